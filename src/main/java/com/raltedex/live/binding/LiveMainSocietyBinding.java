/*
 * Binds view_live_main_society, a LinearLayout root whose only required child is the FrameLayout
 * fl_container. The inflate overloads feed bind, which looks up that one id and either builds the
 * binding or throws a NullPointerException naming flContainer.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class LiveMainSocietyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child field; the LinearLayout root itself is reached through getRoot.
   */
  @NonNull
  public final FrameLayout container;

  private LiveMainSocietyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMainSocietyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true needs a non-null parent. The tree is inflated unattached and added afterwards, so
   * bind always receives the inflated root.
   */
  @NonNull
  public static LiveMainSocietyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live_main_society, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMainSocietyBinding bind(@NonNull View rootView) {
    // Each lookup first notes the name of its view, so a missing view can be reported by it.
    String missingId;
    missingId: {
      missingId = "flContainer";
      FrameLayout container = rootView.findViewById(R.id.fl_container);
      if (container == null) {
        break missingId;
      }

      return new LiveMainSocietyBinding((LinearLayout) rootView, container);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the single SDGridLinearLayout child of the view_live_tab_new_header layout alongside its
 * LinearLayout root, built through inflate or through bind on an existing tree.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.libcore.customview.SDGridLinearLayout;

public final class ViewLiveTabNewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SDGridLinearLayout llTopic;

  private ViewLiveTabNewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull SDGridLinearLayout llTopic) {
    this.rootView = rootView;
    this.llTopic = llTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveTabNewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveTabNewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params. If attachToParent
    // is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.view_live_tab_new_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveTabNewHeaderBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // findViewById searches the root and its descendants. A view with this ID but another type
      // makes the implicit cast throw ClassCastException. An absent view falls to the throw below,
      // with a message ending in llTopic.
      missingId = "llTopic";
      SDGridLinearLayout llTopic = rootView.findViewById(R.id.ll_topic);
      if (llTopic == null) {
        break missingId;
      }

      return new ViewLiveTabNewHeaderBinding((LinearLayout) rootView, llTopic);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

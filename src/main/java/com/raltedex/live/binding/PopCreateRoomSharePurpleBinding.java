/*
 * Looks up the single text view of the pop_create_room_share_purple layout and holds it together
 * with its LinearLayout root. Both inflate overloads end in bind, which fails with a
 * NullPointerException if that view is absent.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class PopCreateRoomSharePurpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPopShareTips;

  private PopCreateRoomSharePurpleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPopShareTips) {
    this.rootView = rootView;
    this.tvPopShareTips = tvPopShareTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCreateRoomSharePurpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCreateRoomSharePurpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_create_room_share_purple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCreateRoomSharePurpleBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block; a missing view throws at once with
    // its name.
    TextView tvPopShareTips = (TextView) rootView.findViewById(R.id.tv_pop_share_tips);
    if (tvPopShareTips == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvPopShareTips"));
    }
    // The cast requires the root to be a LinearLayout; otherwise it throws ClassCastException.
    return new PopCreateRoomSharePurpleBinding((LinearLayout) rootView, tvPopShareTips);
  }
}

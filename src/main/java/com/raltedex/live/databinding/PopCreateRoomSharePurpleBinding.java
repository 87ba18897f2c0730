/*
 * Holds a typed reference to the single TextView in R.layout.pop_create_room_share_purple, a
 * layout rooted at a LinearLayout. inflate creates the tree and passes it to bind. bind requires
 * tv_pop_share_tips and a LinearLayout root before it builds the instance.
 */
package com.raltedex.live.databinding;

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
    // Unattached inflation keeps the returned view the layout's root; attaching below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pop_create_room_share_purple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCreateRoomSharePurpleBinding bind(@NonNull View rootView) {
    String missingId;
    // With only one lookup, missingId can only be "tvPopShareTips" when the throw is reached.
    missingId: {
      missingId = "tvPopShareTips";
      TextView tvPopShareTips = rootView.findViewById(R.id.tv_pop_share_tips);
      if (tvPopShareTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException for any root other than a LinearLayout.
      return new PopCreateRoomSharePurpleBinding((LinearLayout) rootView, tvPopShareTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the follow, private chat and set-black rows and the two text labels of the
 * view_live_user_home_bottom layout, all under a LinearLayout root. inflate produces the view
 * tree, and bind resolves the five children one after another by resource ID. It returns a holder
 * whose fields are all non-null, or throws NullPointerException for the first missing view.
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

public final class ViewLiveUserHomeBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llPrivateChat;

  @NonNull
  public final LinearLayout llSetBlack;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvHasBlack;

  private ViewLiveUserHomeBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFollow, @NonNull LinearLayout llPrivateChat,
      @NonNull LinearLayout llSetBlack, @NonNull TextView tvFollow,
      @NonNull TextView tvHasBlack) {
    this.rootView = rootView;
    this.llFollow = llFollow;
    this.llPrivateChat = llPrivateChat;
    this.llSetBlack = llSetBlack;
    this.tvFollow = tvFollow;
    this.tvHasBlack = tvHasBlack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveUserHomeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveUserHomeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. The optional addView below attaches the root, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_live_user_home_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveUserHomeBottomBinding bind(@NonNull View rootView) {
    // Holds the field name of the lookup in progress, so the message names the view that failed.
    // With ll_follow and ll_private_chat present but ll_set_black absent, it reads "Missing
    // required view with ID: llSetBlack".
    String missingId;
    missingId: {
      missingId = "llFollow";
      LinearLayout llFollow = rootView.findViewById(R.id.ll_follow);
      if (llFollow == null) {
        break missingId;
      }

      missingId = "llPrivateChat";
      LinearLayout llPrivateChat = rootView.findViewById(R.id.ll_private_chat);
      if (llPrivateChat == null) {
        break missingId;
      }

      missingId = "llSetBlack";
      LinearLayout llSetBlack = rootView.findViewById(R.id.ll_set_black);
      if (llSetBlack == null) {
        break missingId;
      }

      missingId = "tvFollow";
      TextView tvFollow = rootView.findViewById(R.id.tv_follow);
      if (tvFollow == null) {
        break missingId;
      }

      missingId = "tvHasBlack";
      TextView tvHasBlack = rootView.findViewById(R.id.tv_has_black);
      if (tvHasBlack == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root cast requires rootView itself to be
      // a LinearLayout.
      return new ViewLiveUserHomeBottomBinding((LinearLayout) rootView, llFollow, llPrivateChat,
          llSetBlack, tvFollow, tvHasBlack);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

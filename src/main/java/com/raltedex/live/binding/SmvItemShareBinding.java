/*
 * Binds the two child views of the smv_item_share_view layout, whose root is a RelativeLayout. The
 * inflate methods inflate and delegate to bind, which checks the icon and then the text view and
 * throws naming whichever is absent first.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class SmvItemShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShareIcon;

  @NonNull
  public final TextView tvShareText;

  /**
   * Private; reached only from bind after both views were found.
   */
  private SmvItemShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivShareIcon,
      @NonNull TextView tvShareText) {
    this.rootView = rootView;
    this.ivShareIcon = ivShareIcon;
    this.tvShareText = tvShareText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmvItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmvItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for LayoutParams only, so the returned root is the layout's own, not the
    // container, whatever attachToParent is.
    View root = inflater.inflate(R.layout.smv_item_share_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root of another class than RelativeLayout fails with ClassCastException only after both
   * lookups succeed.
   */
  @NonNull
  public static SmvItemShareBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of the first required view not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.smv_iv_share_icon;
      ImageView ivShareIcon = rootView.findViewById(id);
      if (ivShareIcon == null) {
        missingId = "smvIvShareIcon";
        break missingId;
      }

      id = R.id.smv_tv_share_text;
      TextView tvShareText = rootView.findViewById(id);
      if (tvShareText == null) {
        missingId = "smvTvShareText";
        break missingId;
      }

      // If both children were missing, the message names "smvIvShareIcon", since that check comes
      // first.
      return new SmvItemShareBinding((RelativeLayout) rootView, ivShareIcon, tvShareText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

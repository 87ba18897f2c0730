/*
 * Binds a search-result user row, rooted at a ConstraintLayout, to a wrapper layout, two image
 * views, a round button and a name text. The two inflate overloads lead into bind, which resolves
 * the five children by ID in declaration order. It either returns a binding that holds all five or
 * throws, naming the first one that is missing. The binding keeps no other state, so a row's views
 * are found once and then read straight from the public fields.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.mirovo.tmui.widget.round.TMUIRoundButton;

public final class ViewSearchResultUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout viewSearchResultUserItemAuthorWrapper;

  @NonNull
  public final ImageView viewSearchResultUserItemIvAuthorIcon;

  @NonNull
  public final ImageView viewSearchResultUserItemIvAuthorIdentityIcon;

  @NonNull
  public final TMUIRoundButton viewSearchResultUserItemTvFocus;

  @NonNull
  public final TextView viewSearchResultUserItemTvName;

  private ViewSearchResultUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout viewSearchResultUserItemAuthorWrapper,
      @NonNull ImageView viewSearchResultUserItemIvAuthorIcon,
      @NonNull ImageView viewSearchResultUserItemIvAuthorIdentityIcon,
      @NonNull TMUIRoundButton viewSearchResultUserItemTvFocus,
      @NonNull TextView viewSearchResultUserItemTvName) {
    this.rootView = rootView;
    this.viewSearchResultUserItemAuthorWrapper = viewSearchResultUserItemAuthorWrapper;
    this.viewSearchResultUserItemIvAuthorIcon = viewSearchResultUserItemIvAuthorIcon;
    this.viewSearchResultUserItemIvAuthorIdentityIcon = viewSearchResultUserItemIvAuthorIdentityIcon;
    this.viewSearchResultUserItemTvFocus = viewSearchResultUserItemTvFocus;
    this.viewSearchResultUserItemTvName = viewSearchResultUserItemTvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchResultUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from. The root's layout
    // attributes from the XML are therefore not applied until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchResultUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root its LayoutParams and still returns
    // the layout root that bind casts.
    View root = inflater.inflate(R.layout.view_search_result_user_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so the two are only valid together
      // with a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchResultUserItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its field name for the error message.
    String missingId;
    // Each failed lookup breaks out with missingId already set to that field's name. One throw
    // after the block therefore serves all five checks.
    missingId: {
      missingId = "viewSearchResultUserItemAuthorWrapper";
      // findViewById searches rootView and every descendant, so these children may sit nested
      // inside the wrapper rather than directly under the root.
      RelativeLayout viewSearchResultUserItemAuthorWrapper =
          rootView.findViewById(R.id.view_search_result_user_item_author_wrapper);
      if (viewSearchResultUserItemAuthorWrapper == null) {
        break missingId;
      }

      missingId = "viewSearchResultUserItemIvAuthorIcon";
      ImageView viewSearchResultUserItemIvAuthorIcon =
          rootView.findViewById(R.id.view_search_result_user_item_iv_author_icon);
      if (viewSearchResultUserItemIvAuthorIcon == null) {
        break missingId;
      }

      missingId = "viewSearchResultUserItemIvAuthorIdentityIcon";
      ImageView viewSearchResultUserItemIvAuthorIdentityIcon =
          rootView.findViewById(R.id.view_search_result_user_item_iv_author_identity_icon);
      if (viewSearchResultUserItemIvAuthorIdentityIcon == null) {
        break missingId;
      }

      missingId = "viewSearchResultUserItemTvFocus";
      TMUIRoundButton viewSearchResultUserItemTvFocus =
          rootView.findViewById(R.id.view_search_result_user_item_tv_focus);
      if (viewSearchResultUserItemTvFocus == null) {
        break missingId;
      }

      missingId = "viewSearchResultUserItemTvName";
      TextView viewSearchResultUserItemTvName =
          rootView.findViewById(R.id.view_search_result_user_item_tv_name);
      if (viewSearchResultUserItemTvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, unlike the LinearLayout roots bound in
      // the neighbouring classes.
      return new ViewSearchResultUserItemBinding((ConstraintLayout) rootView,
          viewSearchResultUserItemAuthorWrapper, viewSearchResultUserItemIvAuthorIcon,
          viewSearchResultUserItemIvAuthorIdentityIcon, viewSearchResultUserItemTvFocus,
          viewSearchResultUserItemTvName);
    }
    // Only a break reaches this point, because the success path returns inside the labelled block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

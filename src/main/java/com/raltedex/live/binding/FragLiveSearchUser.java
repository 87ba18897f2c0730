/*
 * Binds layout frag_live_search_user, a LinearLayout root that holds a single LiveSearchUserView.
 * inflate builds the layout and passes it to bind, which requires that one view before it builds
 * the instance.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.raltedex.live.R;
import com.raltedex.live.appview.LiveSearchUserView;

public final class FragLiveSearchUser implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final LiveSearchUserView viewUser;

  private FragLiveSearchUser(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LiveSearchUserView viewUser) {
    this.rootView = rootView;
    this.viewUser = viewUser;
  }

  @androidx.annotation.NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return getRootView();
  }

  @androidx.annotation.NonNull
  public static FragLiveSearchUser inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragLiveSearchUser inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that parent
    // while leaving the add to the branch below. That branch requires parent to be non-null.
    android.view.View root = inflater.inflate(R.layout.frag_live_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragLiveSearchUser bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Name of the first required view not found in the layout
    String missingId;
    // With a single lookup, missingId can only be "viewUser" when the throw is reached.
    missingId: {
      missingId = "viewUser";
      LiveSearchUserView viewUser = rootView.findViewById(R.id.view_user);
      if (viewUser == null) {
        break missingId;
      }

      return new FragLiveSearchUser((LinearLayout) rootView, viewUser);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

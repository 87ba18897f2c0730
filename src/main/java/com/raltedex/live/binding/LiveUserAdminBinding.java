/*
 * Binds the act_live_user_admin layout to typed fields: a LinearLayout root, a ListView and a
 * TextView. Callers inflate through either inflate overload or wrap an existing view with bind,
 * which resolves both children by ID and fails fast when one is absent.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.raltedex.live.R;

public final class LiveUserAdminBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ListView listAdmin;

  @androidx.annotation.NonNull
  public final TextView tvNumber;

  private LiveUserAdminBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ListView listAdmin, @androidx.annotation.NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.listAdmin = listAdmin;
    this.tvNumber = tvNumber;
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LiveUserAdminBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LiveUserAdminBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. parent only sets layout parameters, and addView
    // runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.act_live_user_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LiveUserAdminBinding bind(@androidx.annotation.NonNull View rootView) {
    String missingId;
    // Each failed lookup breaks out with missingId still holding that view's name, so the thrown
    // message names listAdmin or tvNumber. The cast to LinearLayout below assumes the layout's
    // root is one.
    missingId: {
      missingId = "listAdmin";
      ListView listAdmin = rootView.findViewById(R.id.list_admin);
      if (listAdmin == null) {
        break missingId;
      }

      missingId = "tvNumber";
      TextView tvNumber = rootView.findViewById(R.id.tv_number);
      if (tvNumber == null) {
        break missingId;
      }

      return new LiveUserAdminBinding((LinearLayout) rootView, listAdmin, tvNumber);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

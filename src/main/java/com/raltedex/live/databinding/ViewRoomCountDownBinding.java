/*
 * Turns the view_room_count_down layout into a view tree and holds typed references to it: a
 * LinearLayout root and the one required TextView, tvNumber. The inflate overloads build the tree
 * and pass it to bind, which fails with NullPointerException when tv_number cannot be found.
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

public final class ViewRoomCountDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNumber;

  private ViewRoomCountDownBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The addView below then attaches it, so attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_room_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomCountDownBinding bind(@NonNull View rootView) {
    TextView tvNumber = rootView.findViewById(R.id.tv_number);
    if (tvNumber == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvNumber"));
    }

    // The cast throws ClassCastException if the root view is not a LinearLayout.
    return new ViewRoomCountDownBinding((LinearLayout) rootView, tvNumber);
  }
}

/*
 * Binds the view_unread layout, whose LinearLayout root holds a single text view for the unread
 * number; bind finds that view and either builds the holder or throws.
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

public final class ViewUnreadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUnreadNumber;

  private ViewUnreadBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUnreadNumber) {
    this.rootView = rootView;
    this.tvUnreadNumber = tvUnreadNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUnreadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from its XML until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUnreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout itself. When attachToParent is true, parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.view_unread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUnreadBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if tv_unread_number belongs to a view that is not a
    // TextView. If the view is absent, the NullPointerException below is thrown instead.
    TextView tvUnreadNumber = (TextView) rootView.findViewById(R.id.tv_unread_number);
    if (tvUnreadNumber == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvUnreadNumber"));
    }

    // The holder keeps the views themselves, so text set through tvUnreadNumber appears in the
    // inflated tree.
    return new ViewUnreadBinding((LinearLayout) rootView, tvUnreadNumber);
  }
}

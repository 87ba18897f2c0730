/*
 * Holds the two text views of the view_no_contact layout with its PercentLinearLayout root,
 * obtained either by inflating the layout or by binding an existing tree.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public final class ViewNoContactBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final TextView tvAt;

  @NonNull
  public final TextView tvNoContact;

  private ViewNoContactBinding(@NonNull PercentLinearLayout rootView,
      @NonNull TextView tvAt, @NonNull TextView tvNoContact) {
    this.rootView = rootView;
    this.tvAt = tvAt;
    this.tvNoContact = tvNoContact;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument lets the inflater derive layout params for the root. Attaching is left
    // to the addView below and happens only on request.
    View root = inflater.inflate(R.layout.view_no_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoContactBinding bind(@NonNull View rootView) {
    // Names the view whose lookup is running, so the break can report it. With tv_at found and
    // tv_no_contact missing, the message ends in tvNoContact.
    String missingId;
    missingId: {
      missingId = "tvAt";
      TextView tvAt = rootView.findViewById(R.id.tv_at);
      if (tvAt == null) {
        break missingId;
      }

      missingId = "tvNoContact";
      TextView tvNoContact = rootView.findViewById(R.id.tv_no_contact);
      if (tvNoContact == null) {
        break missingId;
      }

      // The root must itself be a PercentLinearLayout, or the cast throws ClassCastException.
      return new ViewNoContactBinding((PercentLinearLayout) rootView, tvAt, tvNoContact);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

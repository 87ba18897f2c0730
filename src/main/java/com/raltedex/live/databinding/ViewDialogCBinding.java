/*
 * Binds a dialog layout: a LinearLayout root with a confirm text view and a content text view.
 * Each inflate overload creates the tree and passes its root to bind. bind finds both views by ID
 * and throws NullPointerException naming the first missing field.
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

public final class ViewDialogCBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView content;

  private ViewDialogCBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogCBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; without a parent, its layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the return value the new root. The later addView needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_dialog_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogCBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    missingId: {
      missingId = "confirm";
      // ViewDialogCcBinding reads the same confirm and content IDs. Each binding searches only its
      // own root, so the IDs do not clash across layouts.
      TextView confirm = rootView.findViewById(R.id.confirm);
      if (confirm == null) {
        break missingId;
      }

      missingId = "content";
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewDialogCBinding((LinearLayout) rootView, confirm, content);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

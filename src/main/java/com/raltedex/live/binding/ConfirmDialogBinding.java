/*
 * Gives typed access to view_dialog_c, a LinearLayout root with two TextViews, confirm and
 * content. A caller gets a binding from inflate or from bind on an existing root. bind finds
 * confirm and then content by id and throws a NullPointerException naming the first one not found.
 * Unlike CancelConfirmDialogBinding, it holds no cancel view.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;

public final class ConfirmDialogBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final TextView confirm;

  @androidx.annotation.NonNull
  public final TextView content;

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return getRootLayout();
  }

  private ConfirmDialogBinding(@androidx.annotation.NonNull LinearLayout rootLayout,
      @androidx.annotation.NonNull TextView confirm, @androidx.annotation.NonNull TextView content) {
    this.rootLayout = rootLayout;
    this.confirm = confirm;
    this.content = content;
  }

  @androidx.annotation.NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static ConfirmDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ConfirmDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens separately, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_dialog_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ConfirmDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingView: {
      // findViewById checks rootView and all its descendants, so a matching id anywhere under the
      // root is enough.
      TextView confirm = rootView.findViewById(R.id.confirm);
      if (confirm == null) {
        missingId = "confirm";
        break missingView;
      }

      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        missingId = "content";
        break missingView;
      }

      return new ConfirmDialogBinding((LinearLayout) rootView, confirm, content);
    }
    // If the layout has confirm but lacks content, the message ends with "content".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

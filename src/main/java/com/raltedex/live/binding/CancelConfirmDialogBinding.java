/*
 * Binds the dialog layout view_dialog_cc to typed references: a LinearLayout root and three
 * TextViews, cancel, confirm and content. A caller either inflates the layout, which passes the
 * new root to bind, or calls bind on a root it already holds. bind looks up each child by id and
 * throws a NullPointerException naming the first one it cannot find. All references are final and
 * set once in the private constructor, so a binding holds non-null views or is never created.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;

public final class CancelConfirmDialogBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final TextView cancel;

  @androidx.annotation.NonNull
  public final TextView confirm;

  @androidx.annotation.NonNull
  public final TextView content;

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return getRootLayout();
  }

  private CancelConfirmDialogBinding(@androidx.annotation.NonNull LinearLayout rootLayout,
      @androidx.annotation.NonNull TextView cancel, @androidx.annotation.NonNull TextView confirm,
      @androidx.annotation.NonNull TextView content) {
    this.rootLayout = rootLayout;
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
  }

  @androidx.annotation.NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static CancelConfirmDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CancelConfirmDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so calling with attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_dialog_cc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CancelConfirmDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingView: {
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        missingId = "cancel";
        break missingView;
      }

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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CancelConfirmDialogBinding((LinearLayout) rootView, cancel, confirm, content);
    }
    // For example, a root that holds cancel but not confirm ends here with "Missing required view
    // with ID: confirm", and content is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the dialog_user_edit layout: an edit field with a clear control, a text-limit label and
 * a LiveStringDiamondTextView info view. The inflate overloads produce the tree and defer to bind.
 * bind resolves the three children in a fixed order and builds the binding only when all are
 * found, otherwise throwing with the first missing name.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.raltedex.live.view.LiveStringDiamondTextView;
import com.sd.libcore.customview.ClearEditText;

public final class DialogUserEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText editText;

  @NonNull
  public final TextView textLimit;

  @NonNull
  public final LiveStringDiamondTextView nickInfo;

  /**
   * The constructor is private, so every instance passes through bind's checks; no field can start
   * out null.
   */
  private DialogUserEditBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText editText,
      @NonNull TextView textLimit, @NonNull LiveStringDiamondTextView nickInfo) {
    this.rootView = rootView;
    this.editText = editText;
    this.textLimit = textLimit;
    this.nickInfo = nickInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates without attaching. The returned root is the layout's LinearLayout, and the
    // optional add below is the only place the tree joins the parent.
    View root = inflater.inflate(R.layout.dialog_user_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserEditBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view is reported by that name.
    String missingId;
    // Order is edit field, then limit label, then info view. For example, a layout lacking only
    // tv_text_nick_info fails with "Missing required view with ID: tvTextNickInfo" after the first
    // two lookups succeed.
    missingId: {
      missingId = "etEditDialog";
      ClearEditText editText = rootView.findViewById(R.id.et_edit_dialog);
      if (editText == null) {
        break missingId;
      }

      missingId = "tvTextLimit";
      TextView textLimit = rootView.findViewById(R.id.tv_text_limit);
      if (textLimit == null) {
        break missingId;
      }

      missingId = "tvTextNickInfo";
      LiveStringDiamondTextView nickInfo = rootView.findViewById(R.id.tv_text_nick_info);
      if (nickInfo == null) {
        break missingId;
      }

      // All three lookups succeeded. The cast still requires the given root to be a LinearLayout.
      return new DialogUserEditBinding((LinearLayout) rootView, editText, textLimit, nickInfo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

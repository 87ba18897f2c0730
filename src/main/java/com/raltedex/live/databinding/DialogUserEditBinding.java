/*
 * Binds the dialog_user_edit layout: a LinearLayout root with a ClearEditText, a TextView and a
 * LiveStringDiamondTextView. inflate builds the tree and calls bind, which looks up the three
 * children by id in order and throws on the first one that is missing. Otherwise the private
 * constructor stores all three in final fields next to the root.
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
import com.raltedex.live.view.LiveStringDiamondTextView;
import com.sd.libcore.customview.ClearEditText;

public final class DialogUserEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etEditDialog;

  @NonNull
  public final TextView tvTextLimit;

  @NonNull
  public final LiveStringDiamondTextView tvTextNickInfo;

  private DialogUserEditBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etEditDialog, @NonNull TextView tvTextLimit,
      @NonNull LiveStringDiamondTextView tvTextNickInfo) {
    this.rootView = rootView;
    this.etEditDialog = etEditDialog;
    this.tvTextLimit = tvTextLimit;
    this.tvTextNickInfo = tvTextNickInfo;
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
    // With attachToParent true the parent must be non-null, because addView is called on it. When
    // attachToParent is false, any parent given only shapes the layout params of the inflated
    // root.
    View root = inflater.inflate(R.layout.dialog_user_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserEditBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "etEditDialog";
      // The result type is inferred from the variable, so a view of a different class under this
      // id fails with ClassCastException rather than null.
      ClearEditText etEditDialog = rootView.findViewById(R.id.et_edit_dialog);
      if (etEditDialog == null) {
        break missingId;
      }

      missingId = "tvTextLimit";
      TextView tvTextLimit = rootView.findViewById(R.id.tv_text_limit);
      if (tvTextLimit == null) {
        break missingId;
      }

      missingId = "tvTextNickInfo";
      // Same inference applies to this custom TextView type.
      LiveStringDiamondTextView tvTextNickInfo = rootView.findViewById(R.id.tv_text_nick_info);
      if (tvTextNickInfo == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the given root must be a LinearLayout for the
      // cast to pass.
      return new DialogUserEditBinding((LinearLayout) rootView, etEditDialog, tvTextLimit,
          tvTextNickInfo);
    }
    // missingId names the first absent child, such as "tvTextLimit" when only the edit field was
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

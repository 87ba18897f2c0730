/*
 * Holds the views of the dialog_edit_sex layout: two CircleImageViews and two LinearLayouts under
 * a LinearLayout root. The inflate overloads build the tree and pass its root to bind. bind
 * resolves the four views in the order ivFemale, ivMale, llChooseFemale, llChooseMale. It stops at
 * the first absent one with a NullPointerException that names it, so a binding only exists when
 * all four views are present.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.libcore.view.CircleImageView;

public final class DialogEditSexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivFemale;

  @NonNull
  public final CircleImageView ivMale;

  @NonNull
  public final LinearLayout llChooseFemale;

  @NonNull
  public final LinearLayout llChooseMale;

  private DialogEditSexBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivFemale,
      @NonNull CircleImageView ivMale, @NonNull LinearLayout llChooseFemale,
      @NonNull LinearLayout llChooseMale) {
    this.rootView = rootView;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.llChooseFemale = llChooseFemale;
    this.llChooseMale = llChooseMale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used for layout parameters only. addView below
    // attaches it when requested, and fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_edit_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditSexBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "ivFemale";
      CircleImageView ivFemale = rootView.findViewById(R.id.iv_female);
      if (ivFemale == null) {
        break missingId;
      }

      missingId = "ivMale";
      CircleImageView ivMale = rootView.findViewById(R.id.iv_male);
      if (ivMale == null) {
        break missingId;
      }

      missingId = "llChooseFemale";
      LinearLayout llChooseFemale = rootView.findViewById(R.id.ll_choose_female);
      if (llChooseFemale == null) {
        break missingId;
      }

      missingId = "llChooseMale";
      LinearLayout llChooseMale = rootView.findViewById(R.id.ll_choose_male);
      if (llChooseMale == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so bind throws ClassCastException for any other root type.
      return new DialogEditSexBinding((LinearLayout) rootView, ivFemale, ivMale, llChooseFemale,
          llChooseMale);
    }
    // For instance, a layout with both images but no ll_choose_female reports llChooseFemale, and
    // ll_choose_male is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

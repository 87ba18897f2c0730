/*
 * Wraps the dialog_edit_affective_state layout: a FrameLayout root holding one GridView found by
 * ID. Inflation goes through bind. bind returns the binding when the GridView exists, and
 * otherwise throws NullPointerException naming gvEditAffectiveState.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class DialogEditAffectiveStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridView gvEditAffectiveState;

  private DialogEditAffectiveStateBinding(@NonNull FrameLayout rootView,
      @NonNull GridView gvEditAffectiveState) {
    this.rootView = rootView;
    this.gvEditAffectiveState = gvEditAffectiveState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditAffectiveStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditAffectiveStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the caller's attachToParent alone decides whether the
    // root is added to parent. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_edit_affective_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditAffectiveStateBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "gvEditAffectiveState";
      GridView gvEditAffectiveState = rootView.findViewById(R.id.gv_edit_affective_state);
      if (gvEditAffectiveState == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException at this cast.
      return new DialogEditAffectiveStateBinding((FrameLayout) rootView, gvEditAffectiveState);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the photo-selection layout, a LinearLayout root holding one FRecyclerView, so callers
 * reach the list without their own lookup. Both inflate overloads end in bind.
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
import com.sd.lib.views.FRecyclerView;

public final class ViewSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FRecyclerView recyclerView;

  private ViewSelectPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull FRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the layout root; parent only shapes its LayoutParams, and
    // the add below needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectPhotoBinding bind(@NonNull View rootView) {
    // With a single child, no labelled block is needed and the one failed lookup throws directly
    // with the field name.
    FRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("recyclerView"));
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new ViewSelectPhotoBinding((LinearLayout) rootView, recyclerView);
  }
}

/*
 * Binds the dialog_gift_burst layout, a LinearLayout root holding one FRecyclerView looked up by
 * ID. The inflate overloads inflate the layout and pass its root to bind. bind either builds the
 * binding or throws NullPointerException naming rvGiftBurst.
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

public final class DialogGiftBurstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FRecyclerView rvGiftBurst;

  private DialogGiftBurstBinding(@NonNull LinearLayout rootView,
      @NonNull FRecyclerView rvGiftBurst) {
    this.rootView = rootView;
    this.rvGiftBurst = rvGiftBurst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftBurstBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no parent layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftBurstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only shapes layout parameters. Attaching
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_gift_burst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftBurstBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "rvGiftBurst";
      FRecyclerView rvGiftBurst = rootView.findViewById(R.id.rv_gift_burst);
      if (rvGiftBurst == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogGiftBurstBinding((LinearLayout) rootView, rvGiftBurst);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

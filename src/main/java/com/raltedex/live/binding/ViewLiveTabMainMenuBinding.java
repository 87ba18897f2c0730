/*
 * Gives typed access to the image and text views of the view_live_tab_main_menu layout. Both
 * inflate overloads end in bind, which looks up each view by ID under the given root. It builds
 * the holder only when every view is found.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class ViewLiveTabMainMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTabImage;

  @NonNull
  public final TextView tvTabText;

  private ViewLiveTabMainMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTabImage, @NonNull TextView tvTabText) {
    this.rootView = rootView;
    this.ivTabImage = ivTabImage;
    this.tvTabText = tvTabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveTabMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveTabMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent.
    // Attaching is a separate step, so it happens only on request.
    View root = inflater.inflate(R.layout.view_live_tab_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveTabMainMenuBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so the break leaves it naming the first absent view.
    // For example, if iv_tab_image is found but tv_tab_text is not, the message ends in tvTabText.
    missingId: {
      missingId = "ivTabImage";
      ImageView ivTabImage = rootView.findViewById(R.id.iv_tab_image);
      if (ivTabImage == null) {
        break missingId;
      }

      missingId = "tvTabText";
      TextView tvTabText = rootView.findViewById(R.id.tv_tab_text);
      if (tvTabText == null) {
        break missingId;
      }

      return new ViewLiveTabMainMenuBinding((LinearLayout) rootView, ivTabImage, tvTabText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

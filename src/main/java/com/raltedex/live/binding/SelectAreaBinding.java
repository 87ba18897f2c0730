/*
 * Binds the view_live_select_area layout: a RelativeLayout root with two TextViews, one from
 * tv_city_selected and one from tv_number. inflate builds the tree and passes it to bind. bind
 * checks both children in that order and either constructs the binding or throws, naming the first
 * missing id.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class SelectAreaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView citySelectedText;

  @NonNull
  public final TextView numberText;

  private SelectAreaBinding(@NonNull RelativeLayout rootView, @NonNull TextView citySelectedText,
      @NonNull TextView numberText) {
    this.rootView = rootView;
    this.citySelectedText = citySelectedText;
    this.numberText = numberText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A binding made this way is not attached, and its root lacks layout params from the XML root's
   * layout_ attributes.
   */
  @NonNull
  public static SelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached; attachToParent triggers a separate addView, which throws
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.view_live_select_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAreaBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // If both ids are missing, only tvCitySelected is reported, because the block exits at the
      // first failure.
      TextView citySelectedText = rootView.findViewById(R.id.tv_city_selected);
      if (citySelectedText == null) {
        missingId = "tvCitySelected";
        break missingId;
      }

      TextView numberText = rootView.findViewById(R.id.tv_number);
      if (numberText == null) {
        missingId = "tvNumber";
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new SelectAreaBinding((RelativeLayout) rootView, citySelectedText, numberText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the views of one plugin item row: an ImageView, an inner LinearLayout and two TextViews
 * under a LinearLayout root. Callers either inflate a new row, optionally adding it to a parent,
 * or hand an existing view to bind. In both paths bind looks up the four children in a fixed order
 * and fails on the first one that is absent.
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

public final class ItemLiveCreaterPluginBinding
    implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelectedText;

  @NonNull
  @Override
  public View getRoot() {
    return getRootView();
  }

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ItemLiveCreaterPluginBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout llContent, @NonNull TextView tvName, @NonNull TextView tvSelectedText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llContent = llContent;
    this.tvName = tvName;
    this.tvSelectedText = tvSelectedText;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemLiveCreaterPluginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCreaterPluginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_creater_plugin, parent, false);
    // When attachToParent is true, parent is dereferenced here, so a null parent combined with
    // true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCreaterPluginBinding bind(@NonNull View rootView) {
    // findViewById searches rootView and its descendants. For example, if tv_name were absent from
    // the layout, ivImage and llContent would resolve and the exception would then name tvName.
    ImageView ivImage = rootView.findViewById(R.id.iv_image);
    if (ivImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivImage"));
    }
    LinearLayout llContent = rootView.findViewById(R.id.ll_content);
    if (llContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("llContent"));
    }
    TextView tvName = rootView.findViewById(R.id.tv_name);
    if (tvName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvName"));
    }
    TextView tvSelectedText = rootView.findViewById(R.id.tv_selected_text);
    if (tvSelectedText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvSelectedText"));
    }
    return new ItemLiveCreaterPluginBinding((LinearLayout) rootView, ivImage, llContent, tvName,
        tvSelectedText);
  }
}

/*
 * Inflates the load-more layout straight into a parent the caller supplies, then binds its text
 * view and wrapper by searching that parent. Unlike the other bindings, the root it stores is the
 * parent itself, so getRoot returns whatever container was passed in.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class ViewBaseLoadMoreBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView viewBaseLoadMoreContentTv;

  @NonNull
  public final RelativeLayout viewBaseLoadMoreWrapper;

  private ViewBaseLoadMoreBinding(@NonNull View rootView,
      @NonNull TextView viewBaseLoadMoreContentTv,
      @NonNull RelativeLayout viewBaseLoadMoreWrapper) {
    this.rootView = rootView;
    this.viewBaseLoadMoreContentTv = viewBaseLoadMoreContentTv;
    this.viewBaseLoadMoreWrapper = viewBaseLoadMoreWrapper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with NullPointerException("parent"), before any inflation. This is needed
    // because the inflated content is added into parent and bind searches parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the content to the non-null parent. Its return value is
    // unused because the lookups run on parent.
    inflater.inflate(R.layout.view_base_load_more, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBaseLoadMoreBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    missingId: {
      missingId = "viewBaseLoadMoreContentTv";
      TextView viewBaseLoadMoreContentTv =
          rootView.findViewById(R.id.view_base_load_more_content_tv);
      if (viewBaseLoadMoreContentTv == null) {
        break missingId;
      }

      missingId = "viewBaseLoadMoreWrapper";
      RelativeLayout viewBaseLoadMoreWrapper =
          rootView.findViewById(R.id.view_base_load_more_wrapper);
      if (viewBaseLoadMoreWrapper == null) {
        break missingId;
      }

      // rootView is stored without a cast, so bind accepts any View type, matching getRoot's plain
      // View return type.
      return new ViewBaseLoadMoreBinding(rootView, viewBaseLoadMoreContentTv,
          viewBaseLoadMoreWrapper);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the root of the act_init layout: inflate builds the tree and hands it to bind, which holds
 * no child views and so only rejects a null view and casts it to RelativeLayout.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class ActInitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActInitBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. The view is
    // added by hand below, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.act_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInitBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActInitBinding((RelativeLayout) rootView);
  }
}

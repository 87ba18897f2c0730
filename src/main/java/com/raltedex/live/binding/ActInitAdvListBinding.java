/*
 * Gives typed access to the views of the act_init_adv_list layout. inflate builds the view tree,
 * optionally adds it to a parent, and hands the root to bind. bind looks up the two required
 * children, ll and viewpager, and stores them with the root in final fields. A missing child stops
 * bind with a NullPointerException that names it, and a root that is not a RelativeLayout fails
 * the cast in the return statement.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.raltedex.live.R;

public final class ActInitAdvListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ViewPager pager;

  private ActInitAdvListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActInitAdvListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and then calling addView makes inflate return the inflated
   * root rather than the parent, while a non-null parent still supplies layout parameters.
   * attachToParent true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActInitAdvListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_init_adv_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInitAdvListBinding bind(@NonNull View rootView) {
    // Each lookup first notes the name of its view, so a missing view can be reported by it.
    String missingId;
    missingId: {
      missingId = "ll";
      LinearLayout contentLayout = rootView.findViewById(R.id.ll);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "viewpager";
      ViewPager pager = rootView.findViewById(R.id.viewpager);
      if (pager == null) {
        break missingId;
      }

      return new ActInitAdvListBinding((RelativeLayout) rootView, contentLayout, pager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

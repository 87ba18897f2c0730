/*
 * Binds the act_init_adv_list layout, whose root is a RelativeLayout, to typed fields for a
 * LinearLayout named ll and a ViewPager. Both inflate overloads end in bind, which resolves the
 * two children by ID and returns an instance only when both exist; otherwise it throws
 * NullPointerException naming the first absent field.
 */
package com.raltedex.live.databinding;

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
  public final LinearLayout ll;

  @NonNull
  public final ViewPager viewpager;

  private ActInitAdvListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ll,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ll = ll;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActInitAdvListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInitAdvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters; attaching follows
    // only when requested.
    View root = inflater.inflate(R.layout.act_init_adv_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInitAdvListBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first required view that is missing.
    String missingField;
    missingId: {
      missingField = "ll";
      LinearLayout ll = rootView.findViewById(R.id.ll);
      if (ll == null) {
        break missingId;
      }

      missingField = "viewpager";
      ViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // Casting to RelativeLayout means bind accepts only a view whose root is of that type.
      return new ActInitAdvListBinding((RelativeLayout) rootView, ll, viewpager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingField));
  }
}

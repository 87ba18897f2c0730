/*
 * Binds the view_live_room_contribution layout: a ConstraintLayout root holding a MagicIndicator
 * tab strip and an FViewPager content pager. inflate builds the tree and defers to bind, which
 * checks the indicator first, then the pager. The binding only finds the two views; linking the
 * indicator to the pager is left to the caller.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.viewpager.FViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class RoomContributionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final FViewPager contentPager;

  private RoomContributionBinding(@NonNull ConstraintLayout rootView, @NonNull MagicIndicator tabIndicator,
      @NonNull FViewPager contentPager) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no generated layout params and stays unattached; the caller
   * must add it somewhere before it is shown.
   */
  @NonNull
  public static RoomContributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even when not attaching lets the inflater build layout params of the parent's
    // type for the root.
    View root = inflater.inflate(R.layout.view_live_room_contribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomContributionBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The id is tab_indicator_cont, so a missing indicator is reported as tabIndicatorCont,
      // which differs from the field name tabIndicator.
      MagicIndicator tabIndicator = rootView.findViewById(R.id.tab_indicator_cont);
      if (tabIndicator == null) {
        missingId = "tabIndicatorCont";
        break missingId;
      }

      // Reached only when the indicator was found. If both views are missing, only
      // tabIndicatorCont is reported.
      FViewPager contentPager = rootView.findViewById(R.id.vpg_content);
      if (contentPager == null) {
        missingId = "vpgContent";
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // after both lookups succeed.
      return new RoomContributionBinding((ConstraintLayout) rootView, tabIndicator, contentPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

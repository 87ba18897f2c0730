/*
 * Gives typed access to the act_live_ranking layout: a title bar, which is an included layout with
 * its own binding, and a content pager. inflate creates the tree and bind resolves both views,
 * throwing on the first missing one.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.viewpager.FViewPager;

public final class ActLiveRankingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeActTabRanking titleBar;

  @NonNull
  public final FViewPager contentPager;

  private ActLiveRankingBinding(@NonNull FrameLayout rootView, @NonNull IncludeActTabRanking titleBar,
      @NonNull FViewPager contentPager) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLiveRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLiveRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root for bind. The root is
    // added to the parent afterwards only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.act_live_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLiveRankingBinding bind(@NonNull View rootView) {
    String missingId;
    missingView: {
      View titleBar = rootView.findViewById(R.id.view_title);
      if (titleBar == null) {
        missingId = "viewTitle";
        break missingView;
      }
      // The included title view is wrapped by its own binding type, and this runs before the pager
      // lookup.
      IncludeActTabRanking binding_titleBar = IncludeActTabRanking.bind(titleBar);

      FViewPager contentPager = rootView.findViewById(R.id.vpg_content);
      if (contentPager == null) {
        missingId = "vpgContent";
        break missingView;
      }

      // Succeeds only if the root is a FrameLayout.
      return new ActLiveRankingBinding((FrameLayout) rootView, binding_titleBar, contentPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

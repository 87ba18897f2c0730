/*
 * Binds layout frag_live_ranking, which holds a title bar bound through IncludeFragTabRanking and
 * an FViewPager for the content. inflate builds the layout and defers to bind, which resolves both
 * required views before it constructs the instance.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.raltedex.live.R;
import com.sd.lib.viewpager.FViewPager;

public final class FragLiveRanking implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final IncludeFragTabRanking viewTitle;

  @androidx.annotation.NonNull
  public final FViewPager vpgContent;

  private FragLiveRanking(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull IncludeFragTabRanking viewTitle,
      @androidx.annotation.NonNull FViewPager vpgContent) {
    this.rootView = rootView;
    this.viewTitle = viewTitle;
    this.vpgContent = vpgContent;
  }

  @androidx.annotation.NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return getRootView();
  }

  @androidx.annotation.NonNull
  public static FragLiveRanking inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragLiveRanking inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. When attachToParent is true the root is added by hand
    // below, which needs a non-null parent.
    android.view.View root = inflater.inflate(R.layout.frag_live_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragLiveRanking bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Name of the first required view not found in the layout
    String missingId;
    missingId: {
      missingId = "viewTitle";
      android.view.View viewTitle = rootView.findViewById(R.id.view_title);
      if (viewTitle == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside view_title and throws its own
      // NullPointerException if one of its tabs is missing, naming for example "tabRankDay" rather
      // than "viewTitle". This check happens before vpg_content is looked up.
      IncludeFragTabRanking binding_viewTitle = IncludeFragTabRanking.bind(viewTitle);

      missingId = "vpgContent";
      FViewPager vpgContent = rootView.findViewById(R.id.vpg_content);
      if (vpgContent == null) {
        break missingId;
      }

      return new FragLiveRanking((LinearLayout) rootView, binding_viewTitle, vpgContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

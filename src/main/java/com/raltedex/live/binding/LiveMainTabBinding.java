/*
 * Binds view_live_main_tab, a LinearLayout root with a create-live image, a divider View and four
 * LiveTabMainMenuView tabs. inflate produces the tree, and bind resolves six ids and passes them
 * to the private constructor, which stores them in final fields. A missing id makes bind throw a
 * NullPointerException naming it.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.raltedex.live.view.LiveTabMainMenuView;

public final class LiveMainTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView createLiveButton;

  /**
   * Typed as plain View, so any view class at view_divider_line satisfies bind.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final LiveTabMainMenuView firstTab;

  @NonNull
  public final LiveTabMainMenuView secondTab;

  @NonNull
  public final LiveTabMainMenuView thirdTab;

  @NonNull
  public final LiveTabMainMenuView fourthTab;

  /**
   * The constructor takes the tabs as first, fourth, second, third, which is not field order, and
   * bind passes them in that same order. Because all four share one type, a mismatch would compile
   * and could, for example, wire fourthTab to the second tab's view.
   */
  private LiveMainTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView createLiveButton,
      @NonNull View dividerLine, @NonNull LiveTabMainMenuView firstTab,
      @NonNull LiveTabMainMenuView fourthTab, @NonNull LiveTabMainMenuView secondTab,
      @NonNull LiveTabMainMenuView thirdTab) {
    this.rootView = rootView;
    this.createLiveButton = createLiveButton;
    this.dividerLine = dividerLine;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
    this.fourthTab = fourthTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true calls addView on parent, so parent must then be non-null.
   */
  @NonNull
  public static LiveMainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The tab lookups run first, fourth, second, third, the order their names sort. If
   * view_tab_second and view_tab_third are both missing, the message names viewTabSecond.
   */
  @NonNull
  public static LiveMainTabBinding bind(@NonNull View rootView) {
    // Each lookup first notes the name of its view, so a missing view can be reported by it.
    String missingId;
    missingId: {
      missingId = "ivTabCreateLive";
      ImageView createLiveButton = rootView.findViewById(R.id.iv_tab_create_live);
      if (createLiveButton == null) {
        break missingId;
      }

      missingId = "viewDividerLine";
      View dividerLine = rootView.findViewById(R.id.view_divider_line);
      if (dividerLine == null) {
        break missingId;
      }

      missingId = "viewTabFirst";
      LiveTabMainMenuView firstTab = rootView.findViewById(R.id.view_tab_first);
      if (firstTab == null) {
        break missingId;
      }

      missingId = "viewTabFourth";
      LiveTabMainMenuView fourthTab = rootView.findViewById(R.id.view_tab_fourth);
      if (fourthTab == null) {
        break missingId;
      }

      missingId = "viewTabSecond";
      LiveTabMainMenuView secondTab = rootView.findViewById(R.id.view_tab_second);
      if (secondTab == null) {
        break missingId;
      }

      missingId = "viewTabThird";
      LiveTabMainMenuView thirdTab = rootView.findViewById(R.id.view_tab_third);
      if (thirdTab == null) {
        break missingId;
      }

      return new LiveMainTabBinding((LinearLayout) rootView, createLiveButton, dividerLine,
          firstTab, fourthTab, secondTab, thirdTab);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

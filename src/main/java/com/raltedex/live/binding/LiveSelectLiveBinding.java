/*
 * Gives typed, fixed references to the children of the view_live_select_live layout. Both inflate
 * overloads end in bind. bind looks up a city list, a completion text view, a pull-to-refresh
 * view, three LiveSelectSexView views and a state layout under the given root, then hands them to
 * the private constructor. The constructor is private, so bind is the only way to build an
 * instance. It never returns one with a missing child: the first absent ID stops binding with a
 * NullPointerException.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.raltedex.live.view.LiveSelectSexView;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.statelayout.FAutoStateLayout;

public final class LiveSelectLiveBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the interface's View return type to
   * LinearLayout.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ListView cityListView;

  @androidx.annotation.NonNull
  public final TextView completeTextView;

  @androidx.annotation.NonNull
  public final FPullToRefreshView pullToRefreshView;

  /**
   * The three sex views share one type, so only the IDs used in bind tell them apart.
   */
  @androidx.annotation.NonNull
  public final LiveSelectSexView sexAllView;

  @androidx.annotation.NonNull
  public final LiveSelectSexView sexFemaleView;

  @androidx.annotation.NonNull
  public final LiveSelectSexView sexMaleView;

  @androidx.annotation.NonNull
  public final FAutoStateLayout stateLayout;

  private LiveSelectLiveBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ListView cityListView, @androidx.annotation.NonNull TextView completeTextView,
      @androidx.annotation.NonNull FPullToRefreshView pullToRefreshView,
      @androidx.annotation.NonNull LiveSelectSexView sexAllView,
      @androidx.annotation.NonNull LiveSelectSexView sexFemaleView,
      @androidx.annotation.NonNull LiveSelectSexView sexMaleView,
      @androidx.annotation.NonNull FAutoStateLayout stateLayout) {
    this.rootView = rootView;
    this.cityListView = cityListView;
    this.completeTextView = completeTextView;
    this.pullToRefreshView = pullToRefreshView;
    this.sexAllView = sexAllView;
    this.sexFemaleView = sexFemaleView;
    this.sexMaleView = sexMaleView;
    this.stateLayout = stateLayout;
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LiveSelectLiveBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LiveSelectLiveBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. The parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_live_select_live, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LiveSelectLiveBinding bind(@androidx.annotation.NonNull View rootView) {
    String missingId;
    // Lookups run in field order, and the first null records its ID name and breaks out, so the
    // throw after this block is reached only with missingId set. For example, with tv_complete
    // absent, lv_city is found, tvComplete is recorded, and the five later lookups never run.
    missingView: {
      ListView cityListView = rootView.findViewById(R.id.lv_city);
      if (cityListView == null) {
        missingId = "lvCity";
        break missingView;
      }

      TextView completeTextView = rootView.findViewById(R.id.tv_complete);
      if (completeTextView == null) {
        missingId = "tvComplete";
        break missingView;
      }

      FPullToRefreshView pullToRefreshView = rootView.findViewById(R.id.view_pull_to_refresh);
      if (pullToRefreshView == null) {
        missingId = "viewPullToRefresh";
        break missingView;
      }

      LiveSelectSexView sexAllView = rootView.findViewById(R.id.view_sex_all);
      if (sexAllView == null) {
        missingId = "viewSexAll";
        break missingView;
      }

      LiveSelectSexView sexFemaleView = rootView.findViewById(R.id.view_sex_female);
      if (sexFemaleView == null) {
        missingId = "viewSexFemale";
        break missingView;
      }

      LiveSelectSexView sexMaleView = rootView.findViewById(R.id.view_sex_male);
      if (sexMaleView == null) {
        missingId = "viewSexMale";
        break missingView;
      }

      FAutoStateLayout stateLayout = rootView.findViewById(R.id.view_state_layout);
      if (stateLayout == null) {
        missingId = "viewStateLayout";
        break missingView;
      }

      // Because of this cast, a root that is not a LinearLayout fails with ClassCastException even
      // when every child is present.
      return new LiveSelectLiveBinding((LinearLayout) rootView, cityListView, completeTextView,
          pullToRefreshView, sexAllView, sexFemaleView, sexMaleView, stateLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Looks up the views of layout_live_center and holds them as typed final fields, including a
 * nested LiveCenterLiveDataBinding for the included live-data block. Both inflate overloads end in
 * bind, which walks the required ids in a fixed order and returns an object only when every view
 * is found. The first absent view stops the walk with a NullPointerException carrying its name.
 * The nested block is bound from its own root view by LiveCenterLiveDataBinding.bind, so a view
 * missing inside it fails there, with that class's message rather than this one's.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.sd.lib.views.FRecyclerView;

public final class LiveCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btStartLive;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds the binding of the nested block rather than a raw View; its getRoot gives the CardView
   * found under layout_live_data.
   */
  @NonNull
  public final LiveCenterLiveDataBinding layoutLiveData;

  @NonNull
  public final TextView liveCenterStartForcast;

  @NonNull
  public final FRecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View vRoundCorner;

  private LiveCenterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btStartLive,
      @NonNull ImageView ivBack, @NonNull LiveCenterLiveDataBinding layoutLiveData,
      @NonNull TextView liveCenterStartForcast, @NonNull FRecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvTask, @NonNull TextView tvTitle,
      @NonNull View vRoundCorner) {
    this.rootView = rootView;
    this.btStartLive = btStartLive;
    this.ivBack = ivBack;
    this.layoutLiveData = layoutLiveData;
    this.liveCenterStartForcast = liveCenterStartForcast;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvTask = tvTask;
    this.tvTitle = tvTitle;
    this.vRoundCorner = vRoundCorner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. It is added below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_live_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCenterBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found
    String missingView;
    // Each missingView assignment comes before its lookup, so a break reports the view just
    // checked; views after the first absent one are never looked up.
    missingId: {
      missingView = "btStartLive";
      TextView btStartLive = (TextView) rootView.findViewById(R.id.bt_start_live);
      if (btStartLive == null) {
        break missingId;
      }

      missingView = "ivBack";
      ImageView ivBack = (ImageView) rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingView = "layoutLiveData";
      View layoutLiveData = rootView.findViewById(R.id.layout_live_data);
      if (layoutLiveData == null) {
        break missingId;
      }
      // Built right after the null check, before the remaining lookups. Its root must be a
      // CardView, and a view missing inside it throws from LiveCenterLiveDataBinding.bind before
      // the later ids here are checked.
      LiveCenterLiveDataBinding binding_layoutLiveData = LiveCenterLiveDataBinding.bind(layoutLiveData);

      missingView = "liveCenterStartForcast";
      TextView liveCenterStartForcast = (TextView) rootView.findViewById(R.id.live_center_start_forcast);
      if (liveCenterStartForcast == null) {
        break missingId;
      }

      missingView = "recyclerView";
      FRecyclerView recyclerView = (FRecyclerView) rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingView = "scrollview";
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(R.id.scrollview);
      if (scrollView == null) {
        break missingId;
      }

      missingView = "tvTask";
      TextView tvTask = (TextView) rootView.findViewById(R.id.tv_task);
      if (tvTask == null) {
        break missingId;
      }

      missingView = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingView = "vRoundCorner";
      View vRoundCorner = rootView.findViewById(R.id.v_round_corner);
      if (vRoundCorner == null) {
        break missingId;
      }

      // All nine children were found; the root cast requires a ConstraintLayout.
      return new LiveCenterBinding((ConstraintLayout) rootView, btStartLive, ivBack,
          binding_layoutLiveData, liveCenterStartForcast, recyclerView, scrollView, tvTask, tvTitle,
          vRoundCorner);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}

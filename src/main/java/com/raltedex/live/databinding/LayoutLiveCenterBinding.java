/*
 * Holds typed references to the views of R.layout.layout_live_center so callers reach them without
 * repeated lookups. Both inflate overloads create the view tree and hand it to bind. bind looks up
 * each required id, binds the nested live-data card through LayoutLiveCenterLiveDataBinding.bind,
 * and builds the instance only after every lookup succeeds. The root must be a ConstraintLayout;
 * an absent id or a wrong root type makes bind throw, so it never returns a half-filled binding.
 */
package com.raltedex.live.databinding;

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

public final class LayoutLiveCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btStartLive;

  @NonNull
  public final ImageView ivBack;

  /**
   * A nested binding rather than a raw view, so the card's own children are reached through it; it
   * wraps the view found under layout_live_data.
   */
  @NonNull
  public final LayoutLiveCenterLiveDataBinding layoutLiveData;

  @NonNull
  public final TextView liveCenterStartForcast;

  @NonNull
  public final FRecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vRoundCorner;

  private LayoutLiveCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btStartLive, @NonNull ImageView ivBack,
      @NonNull LayoutLiveCenterLiveDataBinding layoutLiveData,
      @NonNull TextView liveCenterStartForcast, @NonNull FRecyclerView recyclerView,
      @NonNull NestedScrollView scrollview, @NonNull TextView tvTask, @NonNull TextView tvTitle,
      @NonNull View vRoundCorner) {
    this.rootView = rootView;
    this.btStartLive = btStartLive;
    this.ivBack = ivBack;
    this.layoutLiveData = layoutLiveData;
    this.liveCenterStartForcast = liveCenterStartForcast;
    this.recyclerView = recyclerView;
    this.scrollview = scrollview;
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
  public static LayoutLiveCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and the caller must add
    // getRoot() to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of the parent, while the
    // parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_live_center, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveCenterBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break leaves it naming the first absent view in
    // this order; if tvTask and tvTitle are both missing, the message ends with "tvTask".
    missingId: {
      missingId = "btStartLive";
      TextView btStartLive = rootView.findViewById(R.id.bt_start_live);
      if (btStartLive == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "layoutLiveData";
      View layoutLiveData = rootView.findViewById(R.id.layout_live_data);
      if (layoutLiveData == null) {
        break missingId;
      }
      // This call can throw on its own, naming a missing child such as "tvNum1", and it needs the
      // found view to be a CardView.
      LayoutLiveCenterLiveDataBinding binding_layoutLiveData = LayoutLiveCenterLiveDataBinding.bind(layoutLiveData);

      missingId = "liveCenterStartForcast";
      TextView liveCenterStartForcast = rootView.findViewById(R.id.live_center_start_forcast);
      if (liveCenterStartForcast == null) {
        break missingId;
      }

      missingId = "recyclerView";
      FRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "scrollview";
      NestedScrollView scrollview = rootView.findViewById(R.id.scrollview);
      if (scrollview == null) {
        break missingId;
      }

      missingId = "tvTask";
      TextView tvTask = rootView.findViewById(R.id.tv_task);
      if (tvTask == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "vRoundCorner";
      View vRoundCorner = rootView.findViewById(R.id.v_round_corner);
      if (vRoundCorner == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even though
      // every lookup passed.
      return new LayoutLiveCenterBinding((ConstraintLayout) rootView, btStartLive, ivBack,
          binding_layoutLiveData, liveCenterStartForcast, recyclerView, scrollview, tvTask, tvTitle,
          vRoundCorner);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

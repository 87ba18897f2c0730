/*
 * Holds typed references to the views of the view_live_chat_c2c layout so callers avoid repeated
 * lookups. Either inflate overload builds the view tree and hands its root to bind, or a caller
 * passes an already inflated root straight to bind. bind resolves all seven child views and
 * returns a binding whose fields stay fixed for its lifetime. The root must be a LinearLayout and
 * every listed child must exist, or bind throws before any binding is created.
 */
package com.raltedex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class ViewLiveChatC2cBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listLeft;

  @NonNull
  public final ListView listRight;

  @NonNull
  public final LinearLayout llRead;

  @NonNull
  public final LinearLayout llTrade;

  @NonNull
  public final RelativeLayout rlAuctionTrade;

  @NonNull
  public final TextView tvLeftTotal;

  @NonNull
  public final TextView tvRightTotal;

  private ViewLiveChatC2cBinding(@NonNull LinearLayout rootView, @NonNull ListView listLeft,
      @NonNull ListView listRight, @NonNull LinearLayout llRead, @NonNull LinearLayout llTrade,
      @NonNull RelativeLayout rlAuctionTrade, @NonNull TextView tvLeftTotal,
      @NonNull TextView tvRightTotal) {
    this.rootView = rootView;
    this.listLeft = listLeft;
    this.listRight = listRight;
    this.llRead = llRead;
    this.llTrade = llTrade;
    this.rlAuctionTrade = rlAuctionTrade;
    this.tvLeftTotal = tvLeftTotal;
    this.tvRightTotal = tvRightTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveChatC2cBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to resolve the root's layout params against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveChatC2cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params;
    // attaching is done by the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_live_chat_c2c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveChatC2cBinding bind(@NonNull View rootView) {
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    // Labeled block: each lookup sets missingId first, so a break after a null result leaves the
    // name of the first absent view. For example, if list_left is found but list_right is not, the
    // message ends in "listRight". Lookups run in field order, so only the first missing view is
    // reported.
    missingId: {
      missingId = "listLeft";
      ListView listLeft = rootView.findViewById(R.id.list_left);
      if (listLeft == null) {
        break missingId;
      }

      missingId = "listRight";
      ListView listRight = rootView.findViewById(R.id.list_right);
      if (listRight == null) {
        break missingId;
      }

      missingId = "llRead";
      LinearLayout llRead = rootView.findViewById(R.id.ll_read);
      if (llRead == null) {
        break missingId;
      }

      missingId = "llTrade";
      LinearLayout llTrade = rootView.findViewById(R.id.ll_trade);
      if (llTrade == null) {
        break missingId;
      }

      missingId = "rlAuctionTrade";
      RelativeLayout rlAuctionTrade = rootView.findViewById(R.id.rl_auction_trade);
      if (rlAuctionTrade == null) {
        break missingId;
      }

      missingId = "tvLeftTotal";
      TextView tvLeftTotal = rootView.findViewById(R.id.tv_left_total);
      if (tvLeftTotal == null) {
        break missingId;
      }

      missingId = "tvRightTotal";
      TextView tvRightTotal = rootView.findViewById(R.id.tv_right_total);
      if (tvRightTotal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; every argument is
      // non-null here because each null check above would have broken out.
      return new ViewLiveChatC2cBinding((LinearLayout) rootView, listLeft, listRight, llRead,
          llTrade, rlAuctionTrade, tvLeftTotal, tvRightTotal);
    }
    // Reached only through a break; the message carries the field name, not the resource id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

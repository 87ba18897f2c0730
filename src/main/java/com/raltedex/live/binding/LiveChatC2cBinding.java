/*
 * Exposes the views of view_live_chat_c2c through final fields under a LinearLayout root. They are
 * two ListViews (listLeft, listRight), two LinearLayouts (llRead, llTrade), a RelativeLayout
 * (rlAuctionTrade) and two TextViews (tvLeftTotal, tvRightTotal). Both inflate overloads lead into
 * bind, which resolves these seven ids in a fixed order. It stops at the first miss with a
 * NullPointerException naming that view. The binding holds no state beyond these references, each
 * looked up once.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltedex.live.R;

public final class LiveChatC2cBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final ListView listLeft;

  @androidx.annotation.NonNull
  public final ListView listRight;

  @androidx.annotation.NonNull
  public final LinearLayout llRead;

  @androidx.annotation.NonNull
  public final LinearLayout llTrade;

  @androidx.annotation.NonNull
  public final RelativeLayout rlAuctionTrade;

  @androidx.annotation.NonNull
  public final TextView tvLeftTotal;

  @androidx.annotation.NonNull
  public final TextView tvRightTotal;

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return getRootLayout();
  }

  private LiveChatC2cBinding(@androidx.annotation.NonNull LinearLayout rootLayout,
      @androidx.annotation.NonNull ListView listLeft, @androidx.annotation.NonNull ListView listRight,
      @androidx.annotation.NonNull LinearLayout llRead, @androidx.annotation.NonNull LinearLayout llTrade,
      @androidx.annotation.NonNull RelativeLayout rlAuctionTrade, @androidx.annotation.NonNull TextView tvLeftTotal,
      @androidx.annotation.NonNull TextView tvRightTotal) {
    this.rootLayout = rootLayout;
    this.listLeft = listLeft;
    this.listRight = listRight;
    this.llRead = llRead;
    this.llTrade = llTrade;
    this.rlAuctionTrade = rlAuctionTrade;
    this.tvLeftTotal = tvLeftTotal;
    this.tvRightTotal = tvRightTotal;
  }

  @androidx.annotation.NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static LiveChatC2cBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LiveChatC2cBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root but is not attached to yet; the manual
    // addView below does that and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_live_chat_c2c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LiveChatC2cBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingView: {
      // A full bind makes seven findViewById searches of the subtree, one per field, in the order
      // the fields are declared.
      ListView listLeft = rootView.findViewById(R.id.list_left);
      if (listLeft == null) {
        missingId = "listLeft";
        break missingView;
      }

      ListView listRight = rootView.findViewById(R.id.list_right);
      if (listRight == null) {
        missingId = "listRight";
        break missingView;
      }

      LinearLayout llRead = rootView.findViewById(R.id.ll_read);
      if (llRead == null) {
        missingId = "llRead";
        break missingView;
      }

      LinearLayout llTrade = rootView.findViewById(R.id.ll_trade);
      if (llTrade == null) {
        missingId = "llTrade";
        break missingView;
      }

      RelativeLayout rlAuctionTrade = rootView.findViewById(R.id.rl_auction_trade);
      if (rlAuctionTrade == null) {
        missingId = "rlAuctionTrade";
        break missingView;
      }

      // The two totals are looked up last, so a layout lacking a list or layout group reports that
      // group and never reaches them.
      TextView tvLeftTotal = rootView.findViewById(R.id.tv_left_total);
      if (tvLeftTotal == null) {
        missingId = "tvLeftTotal";
        break missingView;
      }

      TextView tvRightTotal = rootView.findViewById(R.id.tv_right_total);
      if (tvRightTotal == null) {
        missingId = "tvRightTotal";
        break missingView;
      }

      // The constructor is reached only when all seven lookups returned non-null; the cast
      // requires a LinearLayout root.
      return new LiveChatC2cBinding((LinearLayout) rootView, listLeft, listRight, llRead, llTrade,
          rlAuctionTrade, tvLeftTotal, tvRightTotal);
    }
    // For example, if only tvRightTotal is absent, the first six lookups succeed and the message
    // ends with "tvRightTotal".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

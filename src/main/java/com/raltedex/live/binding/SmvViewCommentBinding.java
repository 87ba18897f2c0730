/*
 * Holds typed references to the views of the smv_view_comment layout, whose root is a
 * RelativeLayout. inflate creates the tree from R.layout.smv_view_comment and passes its root to
 * bind. bind resolves eleven child views by ID, checking each one for null in declaration order,
 * and only then calls the private constructor. Callers reach each child through a public final
 * field and the root through getRoot.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.module_small_video.appview.SMVCommentSendView;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.statelayout.FStateLayout;
import com.sd.lib.views.FRecyclerView;

public final class SmvViewCommentBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView close;

    @androidx.annotation.NonNull
    public final ImageView productIcImage;

    @androidx.annotation.NonNull
    public final RelativeLayout commodityInfo;

    /**
     * Typed as a plain View, so bind looks it up without a cast and accepts any view class at that
     * ID.
     */
    @androidx.annotation.NonNull
    public final View commentDividerLine;

    @androidx.annotation.NonNull
    public final SMVCommentSendView commentSendView;

    @androidx.annotation.NonNull
    public final TextView commentTitle;

    @androidx.annotation.NonNull
    public final FStateLayout commentState;

    @androidx.annotation.NonNull
    public final FRecyclerView commentList;

    @androidx.annotation.NonNull
    public final TextView productPrice;

    @androidx.annotation.NonNull
    public final TextView productTitle;

    @androidx.annotation.NonNull
    public final FPullToRefreshView pullToRefresh;

    /**
     * Private, so a binding can only come from bind, which has already checked every argument for
     * null.
     */
    private SmvViewCommentBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull ImageView close, @androidx.annotation.NonNull ImageView productIcImage, @androidx.annotation.NonNull RelativeLayout commodityInfo, @androidx.annotation.NonNull View commentDividerLine, @androidx.annotation.NonNull SMVCommentSendView commentSendView, @androidx.annotation.NonNull TextView commentTitle, @androidx.annotation.NonNull FStateLayout commentState, @androidx.annotation.NonNull FRecyclerView commentList, @androidx.annotation.NonNull TextView productPrice, @androidx.annotation.NonNull TextView productTitle, @androidx.annotation.NonNull FPullToRefreshView pullToRefresh) {
        this.rootView = rootView;
        this.close = close;
        this.productIcImage = productIcImage;
        this.commodityInfo = commodityInfo;
        this.commentDividerLine = commentDividerLine;
        this.commentSendView = commentSendView;
        this.commentTitle = commentTitle;
        this.commentState = commentState;
        this.commentList = commentList;
        this.productPrice = productPrice;
        this.productTitle = productTitle;
        this.pullToRefresh = pullToRefresh;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SmvViewCommentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SmvViewCommentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the inflated root itself. The
        // parent, when given, is used only for layout params until the explicit addView below. A
        // true flag with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.smv_view_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in declaration order and stop at the first absent ID. For example, if both
     * iv_close and tv_product_title are missing, the exception names only ivClose. The message
     * uses the camel-cased ID rather than the field name, so close is reported as ivClose.
     */
    @androidx.annotation.NonNull
    public static SmvViewCommentBinding bind(@androidx.annotation.NonNull View rootView) {

        // id: iv_close
        ImageView close = (ImageView) rootView.findViewById(R.id.iv_close);
        if (close == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("ivClose"));
        }

        // id: iv_product_ic_image
        ImageView productIcImage = (ImageView) rootView.findViewById(R.id.iv_product_ic_image);
        if (productIcImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("ivProductIcImage"));
        }

        // id: rl_commodity_info
        RelativeLayout commodityInfo = (RelativeLayout) rootView.findViewById(R.id.rl_commodity_info);
        if (commodityInfo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("rlCommodityInfo"));
        }

        // id: smv_comment_divider_line
        View commentDividerLine = rootView.findViewById(R.id.smv_comment_divider_line);
        // There is no cast here because the field is a plain View, but the null check still
        // requires the ID to exist somewhere under rootView.
        if (commentDividerLine == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("smvCommentDividerLine"));
        }

        // id: smv_comment_send_view
        SMVCommentSendView commentSendView = (SMVCommentSendView) rootView.findViewById(R.id.smv_comment_send_view);
        if (commentSendView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("smvCommentSendView"));
        }

        // id: smv_comment_title
        TextView commentTitle = (TextView) rootView.findViewById(R.id.smv_comment_title);
        if (commentTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("smvCommentTitle"));
        }

        // id: smv_fl_comment_state
        FStateLayout commentState = (FStateLayout) rootView.findViewById(R.id.smv_fl_comment_state);
        if (commentState == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("smvFlCommentState"));
        }

        // id: smv_rv_comment_list
        FRecyclerView commentList = (FRecyclerView) rootView.findViewById(R.id.smv_rv_comment_list);
        if (commentList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("smvRvCommentList"));
        }

        // id: tv_product_price
        TextView productPrice = (TextView) rootView.findViewById(R.id.tv_product_price);
        if (productPrice == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvProductPrice"));
        }

        // id: tv_product_title
        TextView productTitle = (TextView) rootView.findViewById(R.id.tv_product_title);
        if (productTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvProductTitle"));
        }

        // id: view_pull_to_refresh
        FPullToRefreshView pullToRefresh = (FPullToRefreshView) rootView.findViewById(R.id.view_pull_to_refresh);
        if (pullToRefresh == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("viewPullToRefresh"));
        }

        // The cast to RelativeLayout happens only after all eleven lookups succeed, so a root of
        // another type fails here with ClassCastException rather than earlier.
        return new SmvViewCommentBinding((RelativeLayout) rootView, close, productIcImage, commodityInfo, commentDividerLine, commentSendView, commentTitle, commentState, commentList, productPrice, productTitle, pullToRefresh);
    }
}

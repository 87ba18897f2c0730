/*
 * Shows a recommended commodity as an overlay: its image, name, description, two viewer avatars
 * and a seen count. setCommodify hides the view if it is showing, fills it and clears
 * closedByUser. showIfAllowed makes it visible unless the user closed it and the new request also
 * comes from the user. The close button sets closedByUser and hides the view, while any other
 * click sends the current commodity to the ProductCallback.
 */
package com.raltedex.module_small_video.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.module.common.image.ImageLoader;
import com.raltedex.module_small_video.model.SMVideoCommodityModel;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FViewBinder;
import com.sd.lib.utils.FViewUtil;

import java.util.List;

public class SMVRecommendProductDialog extends com.sd.lib.dialogview.impl.BaseDialogView
{
    private ImageView closeButton;
    private ImageView productImage;
    private TextView titleView;
    private TextView detailView;
    private ImageView seenAvatar1;
    private ImageView seenAvatar2;
    private TextView seenCountView;
    private ImageView gotoButton;

    /**
     * Set only by the close button and cleared by initViews and setCommodify. showIfAllowed is the
     * only place that reads it.
     */
    private boolean closedByUser;

    private SMVideoCommodityModel commodity;

    public SMVRecommendProductDialog(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_recommend_product);
        initViews();
        bindListeners();
    }

    private void initViews()
    {
        closeButton = (ImageView) findViewById(R.id.iv_close);
        productImage = (ImageView) findViewById(R.id.iv_product);
        titleView = (TextView) findViewById(R.id.tv_product_title);
        detailView = (TextView) findViewById(R.id.tv_product_detail);
        seenAvatar1 = (ImageView) findViewById(R.id.iv_saw_people_1);
        seenAvatar2 = (ImageView) findViewById(R.id.iv_saw_people_2);
        seenCountView = (TextView) findViewById(R.id.tv_saw_count);
        gotoButton = (ImageView) findViewById(R.id.iv_goto);

        closedByUser=false;
    }

    private void bindListeners()
    {
        // The root view also listens, so a tap anywhere except the close button goes to
        // onProductClick, just as a tap on gotoButton does.
        setOnClickListener(this);
        closeButton.setOnClickListener(this);
        gotoButton.setOnClickListener(this);
    }

    public void setCommodify(SMVideoCommodityModel commodity)
    {
        // A visible view is hidden before new data is filled in. The caller must call
        // showIfAllowed to show it again.
        if (isDialogVisible())
        {
            hideView();
        }

        this.commodity = commodity;
        closedByUser=false;
        ImageLoader.loadImage(this.commodity.getCommodity_image()).into(productImage);
        final List<SMVideoCommodityModel.CommodityUserBean> users = this.commodity.getCommodity_user();
        // The two avatars come from positions 0 and 1 of commodity_user.
        ImageLoader.loadImage(FCollectionUtil.get(users, 0).getHead_image()).into(seenAvatar1);
        ImageLoader.loadImage(FCollectionUtil.get(users, 1).getHead_image()).into(seenAvatar2);
        FViewBinder.setTextView(titleView, (CharSequence) this.commodity.getCommodity_name(), (CharSequence) this.commodity.getCommodity_name());
        FViewBinder.setTextView(detailView, (CharSequence) this.commodity.getCommodity_desc(), (CharSequence) this.commodity.getCommodity_desc());
        FViewBinder.setTextView(seenCountView, (CharSequence) this.commodity.getCommodity_seen(), (CharSequence) this.commodity.getCommodity_seen());
    }

    private ProductCallback callback;

    public void setCallback(ProductCallback callback)
    {
        this.callback = callback;
    }

    public ProductCallback getCallback()
    {
        if (callback == null)
        {
            callback = new ProductCallback()
            {
                @Override
                public void onProductClick(SMVideoCommodityModel commodity)
                {

                }
            };
        }
        return callback;
    }

    public boolean isDialogVisible()
    {
        // Only the VISIBLE state counts as visible.
        return getVisibility() == VISIBLE;
    }

    public void showIfAllowed(boolean isFromUser)
    {
        // Returns early only when closedByUser and isFromUser are both true. With isFromUser
        // false, setVisibleOrInvisible is always reached, and setCommodify clears the flag.
        if (this.closedByUser&&isFromUser)
        {
            return;
        }
        FViewUtil.setVisibleOrInvisible(this, true);
    }

    public void hideView()
    {
        FViewUtil.setVisibleOrInvisible(this, false);
    }

    @Override
    public void onClick(View view)
    {
        // The close button is the only view that hides the dialog. Any other click passes the
        // current commodity, which is null if setCommodify was never called.
        if (view.getId()==R.id.iv_close)
        {
            this.closedByUser=true;
            hideView();
        }else {
            getCallback().onProductClick(commodity);
        }
    }

    public interface ProductCallback
    {
        void onProductClick(SMVideoCommodityModel commodity);
    }
}

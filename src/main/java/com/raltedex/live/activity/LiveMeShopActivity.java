/*
 * Shows the mounts section of the personal center as entry rows that open web pages or mounts mall
 * screens. start puts the user and an H5 link model into the intent. onCreate binds the rows, then
 * initData reads both models back, finishing at once without a user, and chooses which rows are
 * shown. Clicks are sorted by view id in onClick. H5 links open through the collect-detail ARouter
 * route when UrlUtils recognises them, and otherwise in LiveWebViewActivity.
 */
package com.raltedex.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.raltedex.live.R;
import com.raltedex.live.utils.UrlUtils;
import com.raltedex.live.model.App_InitH5Model;
import com.raltedex.live.module.carmall.activity.CarMallListActivity;
import com.raltedex.live.module.carmall.activity.CarMyMallListActivity;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.common.model.UserModel;
import com.sd.lib.title.FTitle;

/**
 * 个人中心我的店铺
 */
public class LiveMeShopActivity extends CommonActivity
{
    /**
     * Both extras carry Serializable models and are read back with getSerializableExtra in
     * initData.
     */
    public static final String EXTRA_USER = "extra_key_user";
    public static final String EXTRA_H5_URL = "extra_key_h5_url";
    /**
     * initViews uses this title, so onCreateTitleView must already have set it by the time
     * onCreate calls initViews.
     */
    private FTitle title;
    private LinearLayout myShopLayout;
    private LinearLayout myOrderLayout;
    private LinearLayout mountsShopLayout;
    private LinearLayout myMountsLayout;

    private UserModel user;
    /**
     * May be null. The order entry then returns without opening anything.
     */
    private App_InitH5Model h5Model;

    /**
     * The user must be non-null or the screen closes straight away. h5Model may be null.
     */
    public static void start(Activity activity, UserModel user, App_InitH5Model h5Model)
    {
        Intent intent = new Intent(activity, LiveMeShopActivity.class);
        intent.putExtra(EXTRA_USER, user);
        intent.putExtra(EXTRA_H5_URL, h5Model);
        activity.startActivity(intent);
    }

    @Override
    protected View onCreateTitleView()
    {
        title = new FTitle(this);
        return title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_me_shop);
        // Views are bound and listeners set before initData, so setLayoutVisible has rows to
        // change even if initData then finishes the activity.
        initViews();
        initData();
    }


    private void initViews()
    {
        title.getItemMiddle().a().a("坐骑");
        title.getItemMiddle().a().a(getResources().getColor(R.color.res_text_gray_l));
        title.getItemMiddle().a().a(2, 20);

        myShopLayout = (LinearLayout) findViewById(R.id.ll_shop_my_shop);
        myOrderLayout = (LinearLayout) findViewById(R.id.ll_shop_my_order);
        mountsShopLayout = (LinearLayout) findViewById(R.id.ll_mounts_shop);
        myMountsLayout = (LinearLayout) findViewById(R.id.ll_my_mounts);

        myShopLayout.setOnClickListener(this);
        myOrderLayout.setOnClickListener(this);
        mountsShopLayout.setOnClickListener(this);
        myMountsLayout.setOnClickListener(this);
    }

    private void initData()
    {
        // Without a user the screen closes immediately and no row visibility is set.
        user = (UserModel) getIntent().getSerializableExtra(EXTRA_USER);
        if (user == null)
        {
            finish();
            return;
        }

        h5Model = (App_InitH5Model) getIntent().getSerializableExtra(EXTRA_H5_URL);

        // The own-shop and order rows are always hidden. The two mounts rows share one flag: they
        // are shown only when getShopStatus returns 1 and hidden for any other value.
        setLayoutVisible(myShopLayout, false);
        setLayoutVisible(myOrderLayout, false);
        boolean status = getShopStatus() == 1;
        setLayoutVisible(mountsShopLayout, status);
        setLayoutVisible(myMountsLayout, status);
    }

    /**
     * GONE rather than INVISIBLE, so hidden rows take up no space in the LinearLayout.
     */
    private void setLayoutVisible(LinearLayout ll, boolean visible)
    {
        if (visible)
        {
            ll.setVisibility(View.VISIBLE);
        } else
        {
            ll.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v)
    {
        // The base class handler runs first for every click. Only the four row ids below are
        // handled here, and any other id falls through with no action.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.ll_shop_my_shop)
        {
            // the own shop entry has no action
        } else if (id == R.id.ll_shop_my_order)
        {
            openUserOrder();
        } else if (id == R.id.ll_mounts_shop)
        {
            openMountsShop();
        } else if (id == R.id.ll_my_mounts)
        {
            openMyMounts();
        }
    }

    /**
     * Returns quietly when no H5 model was passed. A collect URL goes to the ARouter route with
     * only the url string. Any other URL starts LiveWebViewActivity with the same value under the
     * "url" extra.
     */
    private void openUserOrder()
    {
        if (h5Model == null)
        {
            return;
        }
        if (UrlUtils.isCollectUrl(h5Model.getUrl_user_order()))
        {
            ARouter.getInstance().build("/base/web/collect/detail")
                    .withString("url", h5Model.getUrl_user_order()).navigation();
        } else
        {
            Intent intent = new Intent(getActivity(), LiveWebViewActivity.class);
            intent.putExtra("url", h5Model.getUrl_user_order());
            getActivity().startActivity(intent);
        }
    }

    private void openMyMounts()
    {
        CarMyMallListActivity.start(this);
    }

    private void openMountsShop()
    {
        CarMallListActivity.start(this);
    }

    private void openPodcastGoods()
    {
        if (h5Model == null)
        {
            return;
        }
        if (UrlUtils.isCollectUrl(h5Model.getUrl_podcast_goods()))
        {
            ARouter.getInstance().build("/base/web/collect/detail")
                    .withString("url", h5Model.getUrl_podcast_goods()).withString("title", "选购商品详情").navigation();

        } else
        {
            Intent intent = new Intent(getActivity(), LiveWebViewActivity.class);
            intent.putExtra("url", h5Model.getUrl_podcast_goods());
            getActivity().startActivity(intent);
        }
    }

    private void openPodcastOrder()
    {
        if (h5Model == null)
        {
            return;
        }
        if (UrlUtils.isCollectUrl(h5Model.getUrl_podcast_order()))
        {
            ARouter.getInstance().build("/base/web/collect/detail")
                    .withString("url", h5Model.getUrl_podcast_order()).withString("title", "选购商品详情").navigation();

        } else
        {
            Intent intent = new Intent(getActivity(), LiveWebViewActivity.class);
            intent.putExtra("url", h5Model.getUrl_podcast_order());
            getActivity().startActivity(intent);
        }
    }

    private int getShopStatus()
    {
        return 0;
    }
}

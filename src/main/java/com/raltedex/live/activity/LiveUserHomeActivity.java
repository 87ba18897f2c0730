/*
 * Shows a user's profile page for the id passed in the launching intent, reloading that user's
 * home data on every resume and filling the tabs, contribution list, bottom bar, title and blurred
 * header from it. Follow and black-list taps on the bottom bar go through CityListApi; the bottom
 * bar is updated from each reply, and the home data is reloaded when the reply's flag is 1. The
 * last loaded model is kept so private chat and contribution screens can take the user id from it,
 * and until a load succeeds those taps do nothing. A new home request cancels the previous one,
 * and onDestroy cancels the last.
 */
package com.raltedex.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.appview.LiveUserHomeTabCommonView;
import com.raltedex.live.appview.userhome.LiveUserHomeBottomView;
import com.raltedex.live.appview.userhome.LiveUserHomeContributionListView;
import com.raltedex.live.appview.userhome.LiveUserHomeTabsView;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.model.App_followActModel;
import com.raltedex.live.model.App_user_homeActModel;
import com.raltedex.live.model.User_set_blackActModel;
import com.raltedex.live.module.chat.activity.PrivateChatActivity;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.view.SlideToBottomScrollView;
import com.raltedex.module_common.e.UserCache;
import com.google.android.material.appbar.AppBarLayout;
import com.sd.lib.http.HttpTask;

public class LiveUserHomeActivity extends CommonActivity
{
    /**
     * Intent key that start() writes and onCreate reads.
     */
    public static final String EXTRA_USER_ID = "extra_user_id";

    private SlideToBottomScrollView scrollView;
    private ImageView blurHeadImage;
    private View closeView;
    private LiveUserHomeTabsView tabsView;
    private LiveUserHomeTabCommonView tabCommonView;
    private LiveUserHomeBottomView bottomView;
    private LiveUserHomeContributionListView contributionView;
    private RelativeLayout titleLayout;
    private TextView titleView;
    private AppBarLayout appBarLayout;

    public SlideToBottomScrollView getScrollView() {
        return scrollView;
    }

    /**
     * 用户id
     */
    private String userId;
    /**
     * Last successful home response; while it is null, openPrivateChat and openContribution return
     * without doing anything.
     */
    private App_user_homeActModel userHomeModel;
    /**
     * Handle of the in-flight home request, kept so it can be cancelled before a new one starts
     * and when the activity is destroyed.
     */
    private HttpTask request;
    /**
     * Set by checkIsSelf when the cached logged-in user matches userId; later passed to
     * tabCommonView.
     */
    private boolean isSelf = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_home);
        // No request is made here; the first load happens in onResume, which follows onCreate.
        userId = getIntent().getStringExtra(EXTRA_USER_ID);
        initViews();
        // Must run after initViews because it hides bottomView, which initViews looks up.
        checkIsSelf();
    }

    public static void start(Activity activity, String userId)
    {
        Intent intent = new Intent(activity, LiveUserHomeActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        activity.startActivity(intent);
    }

    private void initViews()
    {
        scrollView = (SlideToBottomScrollView) findViewById(R.id.lsv);
        blurHeadImage = (ImageView) findViewById(R.id.iv_blur_head);
        closeView = findViewById(R.id.ll_close);
        tabCommonView = findViewById(R.id.view_live_user_home_tab);
        contributionView = (LiveUserHomeContributionListView) findViewById(R.id.view_contribution);
        // Both this view and closeView route clicks to onClick, which tells them apart by
        // reference.
        contributionView.setOnClickListener(this);
        tabsView = (LiveUserHomeTabsView) findViewById(R.id.view_tabs);
        bottomView = (LiveUserHomeBottomView) findViewById(R.id.view_bottom);
        closeView.setOnClickListener(this);
        bottomView.setCallback(new LiveUserHomeBottomView.Callback()
        {
            @Override
            public void onFollowClick(View snapshotView)
            {
                LiveUserHomeActivity.this.onFollowClick();
            }

            @Override
            public void onPrivateChatClick(View view)
            {
                openPrivateChat();
            }

            @Override
            public void onBlackClick(View view)
            {
                LiveUserHomeActivity.this.onBlackClick();
            }
        });
        titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
        titleView = (TextView) findViewById(R.id.tv_title);
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows negative as it
                // collapses, so i is the distance left to full collapse.
                int t = Math.abs(verticalOffset);
                int i = appBarLayout.getTotalScrollRange() - t;
                if (t == 0) {
                    // Here t is 0, so the title is fully transparent while the bar is expanded.
                    titleLayout.setAlpha(t);
                } else if (i <= 100) {
                    //设置渐隐渐现
                    float alpha = ((100 - i) / (float) 100 > 1 ? 1 : (100 - i) / (float) 100);
                    // The title fades in over the last 100 pixels of collapse: with a scroll range
                    // of 300 and offset -250, t is 250, i is 50 and alpha is (100 - 50) / 100 =
                    // 0.5, reaching 1 at full collapse.
                    titleLayout.setAlpha(alpha);
                } else {
                    // More than 100 pixels from collapse, the title stays hidden.
                    titleLayout.setAlpha(0);
                }

            }

        });
    }

    private void checkIsSelf()
    {
        UserModel user = UserCache.getUser();
        // With no cached user the page is treated as someone else's and the bottom bar stays
        // visible.
        if (user != null && user.getUser_id().equals(userId))
        {
            isSelf = true;
            bottomView.setVisibility(View.GONE);
        }
    }

    private void requestFollow()
    {
        // The reply decides the follow state: the bottom bar takes has_focus whatever its value,
        // but home data is reloaded only when it is 1.
        CityListApi.follow(userId, 0, new EncryptedResponseCallback<App_followActModel>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    if (getActModel().getHas_focus() == 1)
                    {
                        requestUserHome();
                    }

                    bottomView.setHasFollow(getActModel().getHas_focus());
                }
            }

        });
    }

    private void requestBlack()
    {
        // Same pattern as requestFollow: the bar always shows has_black from the reply, and a
        // reload happens only when it is 1.
        CityListApi.setBlack(userId, new EncryptedResponseCallback<User_set_blackActModel>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    if (getActModel().getHas_black() == 1)
                    {
                        requestUserHome();
                    }

                    bottomView.setHasBlack(getActModel().getHas_black());
                }
            }

        });
    }

    private void requestUserHome()
    {
        // Cancelling first means only the newest response binds, e.g. when a follow reload starts
        // while the onResume load is still pending.
        cancelUserHomeRequest();

        request = CityListApi.requestUserHome(userId, new EncryptedResponseCallback<App_user_homeActModel>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    userHomeModel = getActModel();
                    bindUserHome(getActModel());
                }
            }
        });
    }

    private void cancelUserHomeRequest()
    {
        // Reads the field into a local before cancelling and clearing it.
        HttpTask loaderTemp = request;
        if (loaderTemp != null)
        {
            loaderTemp.cancel();
            request = null;
        }
    }

    private void bindUserHome(App_user_homeActModel model)
    {
        // A response can arrive after the page starts closing; binding is skipped then.
        if (isFinishing())
        {
            return;
        }

        bottomView.setHasFollow(model.getHas_focus());
        bottomView.setHasBlack(model.getHas_black());
        tabsView.bindModel(model);
        contributionView.bindModel(model);

        UserModel user = model.getUser();
        if (user != null)
        {
            titleView.setText(user.getNick_name());
            // The same head image fills the header background view.
            Glide.with(this)
                    .load(user.getHead_image())
                    .into(blurHeadImage);// 设置用户头像背景
            tabCommonView.setData(user, isSelf, model.getVideo());
        }
    }

    @Override
    public void onClick(View v)
    {
        // The base class handles the click first, then the close and contribution views are
        // checked.
        super.onClick(v);
        if (v == closeView)
        {
            close();
        } else if (v == contributionView)
        {
            openContribution();
        }
    }

    private void close()
    {
        finish();
    }

    private void onFollowClick()
    {
        requestFollow();
    }

    private void openPrivateChat()
    {
        // The recipient id comes from the loaded model's user, not from the userId field.
        App_user_homeActModel model = userHomeModel;
        if (model == null)
        {
            return;
        }

        UserModel user = model.getUser();
        if (user == null)
        {
            return;
        }

        Intent intent = new Intent(getActivity(), PrivateChatActivity.class);
        intent.putExtra("extra_user_id", user.getUser_id());
        startActivity(intent);

    }

    private void onBlackClick()
    {
        requestBlack();
    }

    private void openContribution()
    {
        App_user_homeActModel model = userHomeModel;
        if (model == null)
        {
            return;
        }

        UserModel user = model.getUser();
        if (user == null)
        {
            return;
        }


        // As with private chat, the id passed on is the loaded user's id.
        Intent intent = new Intent(getActivity(), LiveMySelfContActivity.class);
        intent.putExtra("extra_user_id", user.getUser_id());
        startActivity(intent);

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Reloading on every resume refreshes the page when the user returns from chat or
        // contribution screens.
        requestUserHome();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Stops a pending home request so its callback does not bind to a destroyed page.
        cancelUserHomeRequest();
    }
}

/*
 * Settings home screen: onCreate looks up each row from the layout, and initListeners registers
 * this activity as the click listener for them, sets which rows are visible and fills in the
 * version label. Every click goes to onClick, which maps the view id to a single action. That
 * action either opens another activity, opens LiveWebViewActivity with a "url" extra, starts an
 * upgrade check or logs the user out through AppInitializer. initTitleStyle uses titleView, which
 * is only assigned in onCreateTitleView, so that override must have run before initListeners is
 * called.
 */
package com.raltedex.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.module_common.app.AppInitializer;
import com.raltedex.module_common.d.AppConfig;
import com.raltedex.module_common.upgrade.UpgradeChecker;
import com.sd.lib.title.FTitle;
import com.sd.lib.utils.context.FPackageUtil;
import com.sd.lib.utils.FViewUtil;

/**
 * 直播设置首页
 */
public class LiveUserSettingActivity extends CommonActivity
{
    /**
     * Assigned only in onCreateTitleView and read by initTitleStyle; it is null until the title
     * view has been created.
     */
    private FTitle titleView;

    private LinearLayout accountAndSafetyLayout;
    private LinearLayout blackListLayout;
    private LinearLayout pushManageLayout;
    private LinearLayout recommendLayout;
    private LinearLayout helpAndFeedbackLayout;
    private LinearLayout updateLayout;
    private LinearLayout aboutUsLayout;
    private TextView logoutView;

    /**
     * Its text comes from the package info in showVersionName, not from the layout.
     */
    private TextView versionNameView;
    /**
     * Gets its click listener and becomes VISIBLE only when AppConfig.debug is set; otherwise it
     * keeps the visibility given in the layout.
     */
    private TextView testActivityView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call, or every lookup below returns
        // null.
        setContentView(R.layout.act_live_user_setting);
        accountAndSafetyLayout = (LinearLayout) findViewById(R.id.ll_account_and_safety);
        blackListLayout = (LinearLayout) findViewById(R.id.ll_black_list);
        pushManageLayout = (LinearLayout) findViewById(R.id.ll_push_manage);
        recommendLayout = (LinearLayout) findViewById(R.id.ll_recommend);
        helpAndFeedbackLayout = (LinearLayout) findViewById(R.id.ll_help_and_feedback);
        updateLayout = (LinearLayout) findViewById(R.id.ll_update);
        aboutUsLayout = (LinearLayout) findViewById(R.id.ll_about_us);
        logoutView = (TextView) findViewById(R.id.tv_logout);
        versionNameView = (TextView) findViewById(R.id.tv_version_name);
        testActivityView = (TextView) findViewById(R.id.tv_start_test_activity);
        // Called after all lookups because it dereferences every field assigned above.
        initListeners();
    }

    @Override
    protected View onCreateTitleView()
    {
        titleView = new FTitle(this);
        return titleView;
    }

    private void initListeners()
    {
        initTitleStyle();
        accountAndSafetyLayout.setOnClickListener(this);
        blackListLayout.setOnClickListener(this);
        pushManageLayout.setOnClickListener(this);
        recommendLayout.setOnClickListener(this);
        // The recommend row is shown only when the distribution module value is exactly 1; any
        // other value makes it GONE, so it takes no space. The 0 passed below is View.VISIBLE.
        if (LiveModuleHelper.getDistributionModule() == 1) {
            FViewUtil.setVisibility(recommendLayout, 0);
        }else{
            FViewUtil.setVisibility(recommendLayout, View.GONE);
        }
        helpAndFeedbackLayout.setOnClickListener(this);
        updateLayout.setOnClickListener(this);
        aboutUsLayout.setOnClickListener(this);
        logoutView.setOnClickListener(this);
        showVersionName();
        showTestEntry();
    }

    private void showTestEntry()
    {
        // In non-debug builds no listener is attached, so the tv_start_test_activity branch in
        // onClick is never reached from this view.
        if (AppConfig.debug){
            testActivityView.setOnClickListener(this);
            FViewUtil.setVisibility(testActivityView, View.VISIBLE);
        }
    }

    private void initTitleStyle()
    {
        titleView.getItemMiddle().a().a("设置");
        titleView.getItemMiddle().a().a(getResources().getColor(R.color.res_text_gray_l));
        // The size is in sp units, so it scales with the user's font size setting.
        titleView.getItemMiddle().a().a(TypedValue.COMPLEX_UNIT_SP, 20.0F);
    }

    private void showVersionName()
    {
        // Shows the versionName of the package info returned by FPackageUtil.
        versionNameView.setText(FPackageUtil.getPackageInfo().versionName);
    }

    @Override
    public void onClick(View v)
    {
        // The base class handles the click first; ids that match none of the branches below are
        // ignored here.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.ll_account_and_safety)
        {
            openAccountAndSafety();
        }
        else if (id == R.id.ll_black_list)
        {
            openBlackList();
        }
        else if (id == R.id.ll_push_manage)
        {
            openPushManage();
        }
        else if (id == R.id.ll_recommend)
        {
            openRecommend();
        }
        else if (id == R.id.ll_help_and_feedback)
        {
            openHelpAndFeedback();
        }
        else if (id == R.id.ll_update)
        {
            checkUpdate();
        }
        else if (id == R.id.ll_about_us)
        {
            openAboutUs();
        }
        else if (id == R.id.tv_logout)
        {
            logout();
        }
        else if (id == R.id.tv_start_test_activity)
        {
            openTestActivity();
        }
    }

    private void openTestActivity()
    {

    }

    private void logout()
    {
        // Logout is left entirely to AppInitializer; this activity does not finish itself.
        AppInitializer.getInstance().onUserLogout();
    }

    private void openAboutUs()
    {
        // The about page and the help page both use LiveWebViewActivity and differ only in the URL
        // passed under the "url" key.
        Intent intent = new Intent(this, LiveWebViewActivity.class);
        intent.putExtra("url", LiveModuleHelper.getAboutWeUrl());
        startActivity(intent);
    }

    private void openHelpAndFeedback()
    {
       Intent intent = new Intent(this, LiveWebViewActivity.class);
       intent.putExtra("url", LiveModuleHelper.getHelpFeedbackUrl());
       startActivity(intent);
    }

    private void openAccountAndSafety()
    {
        // Opened through the target's own static start helper instead of an explicit Intent built
        // here.
        LiveAccountCenterActivity.start(this);
    }

    private void openBlackList()
    {
        startActivity(new Intent(this, LiveBlackListActivity.class));
    }

    private void checkUpdate()
    {
        // A new checker is created on every tap, so repeated taps each start their own check.
        final UpgradeChecker upgradeChecker = new UpgradeChecker(this);
        upgradeChecker.start(1);
    }

    private void openPushManage()
    {
        startActivity(new Intent(this, LiveCommonSettingActivity.class));
    }

    private void openRecommend()
    {
        startActivity(new Intent(this, LiveRecommendActivity.class));
    }
}

/*
 * Shows a contribution ranking for one user under a transparent title drawn over the status bar.
 * setupRootView turns off fitsSystemWindows and onCreate makes the status bar transparent.
 * initTitle then pushes the title down by the status bar height. onCreate reads the user id extra
 * and adds a RoomContributionView set up for that user to the content frame.
 */
package com.raltedex.live.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.raltedex.live.R;
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.module_init.model.InitActModel;
import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_live.appview.RoomContributionView;
import com.sd.lib.statusbar.FStatusBarUtils;
import com.sd.lib.title.FTitle;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.FViewUtil;

public class LiveMySelfContActivity extends CommonActivity
{
    public static final String EXTRA_USER_ID = "extra_user_id";

    private FrameLayout contentLayout;
    private FTitle title;

    private RoomContributionView contributionView;
    /**
     * Replaced in onCreate by the intent extra. getStringExtra returns null when the extra is
     * absent, so the empty default does not survive a launch without one.
     */
    private String userId = "";

    @Override
    protected void setupRootView(View rootView)
    {
        super.setupRootView(rootView);
        // With fitsSystemWindows off, content extends under the status bar, which is why initTitle
        // adds a top margin equal to the status bar height.
        rootView.setFitsSystemWindows(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_myself_cont);
        FStatusBarUtils.setTransparent(getWindow(), false);
        contentLayout = (FrameLayout) findViewById(R.id.fl_content);
        initTitle();
        // userId must be read before getContributionView, because that method passes it to
        // setUserInfo.
        userId = getIntent().getStringExtra(EXTRA_USER_ID);
        contentLayout.addView(getContributionView());
    }

    private void initTitle()
    {
        title = (FTitle) findViewById(R.id.title);
        FViewUtil.setMarginTop(title, FResUtil.getStatusBarHeight());

        // The title text is the ticket name from LiveModuleHelper followed by 贡献榜.
        title.getItemMiddle().a().a(LiveModuleHelper.getTicketName() + "贡献榜");
        title.getItemMiddle().a().a(2, 17);

        title.getItemLeft().c().a(R.drawable.com_ic_arrow_left_white);

        title.getItemMiddle().a().a(getResources().getColor(R.color.white));

        title.setBackgroundColor(getResources().getColor(R.color.transparent));

        isRankingListOpen();
    }

    /**
     * Builds the view once and keeps it. setUserInfo runs on every call, so a later call
     * reconfigures the same view with the current userId.
     */
    private RoomContributionView getContributionView()
    {
        if (contributionView == null)
        {
            contributionView = new RoomContributionView(getActivity(), null);
        }
        contributionView.setUserInfo(userId, 0);
        return contributionView;
    }

    /**
     * True only when init settings are stored and open_ranking_list equals 1. A missing settings
     * object counts as closed.
     */
    private boolean isRankingListOpen()
    {
        InitActModel initActModel = InitActStorage.queryInitAct();
        boolean isOpen = initActModel != null && initActModel.getOpen_ranking_list() == 1;
        return isOpen;
    }
}

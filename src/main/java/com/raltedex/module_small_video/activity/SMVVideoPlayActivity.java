/*
 * Full-screen player for a list of short videos handed over in the intent, starting at a given
 * index. start refuses empty lists with a toast. onCreate reads the index and list, makes the
 * status bar transparent, and gives the list to an SMVVideoControlView bound to the layout's
 * container. An event observer removes a deleted video from that view and closes the screen once
 * none remain.
 */
package com.raltedex.module_small_video.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltedex.live.R;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.module_small_video.appview.SMVVideoControlView;
import com.raltedex.module_small_video.model.SMVideoInfoModel;
import com.raltedex.module_small_video.state.VideoItem;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.title.FTitle;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.FViewUtil;
import com.obtenor.tmui.common.toast.InteractionToast;

import java.util.ArrayList;

/**
 * 小视频播放
 */
public class SMVVideoPlayActivity extends CommonActivity {

    public static final String EXTRA_KEY_INDEX = "extra_key_index";
    public static final String EXTRA_KEY_LIST = "extra_key_list";
    public static final String EXTRA_COMMENT = "extra_comment";

    private FTitle titleBar;

    private SMVVideoControlView controlView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The index falls back to 0 when the extra is missing; the list extra must be an ArrayList
        // of serializable models, which start provides.
        int index = getIntent().getIntExtra(EXTRA_KEY_INDEX, 0);
        ArrayList<SMVideoInfoModel> list = (ArrayList<SMVideoInfoModel>) getIntent().getSerializableExtra(EXTRA_KEY_LIST);

        setContentView(R.layout.smv_act_video_play);

        com.sd.lib.statusbar.FStatusBarUtils.setTransparent(getWindow(), true);

        titleBar = (FTitle) findViewById(R.id.title);
        titleBar.getItemLeft().c().a(R.drawable.com_ic_arrow_left_white);
        // The title bar is pushed down one status-bar height because the content view does not fit
        // system windows.
        FViewUtil.setMarginTop(titleBar, com.sd.lib.statusbar.FStatusBarUtils.getStatusBarHeight(getActivity()));

        controlView = new SMVVideoControlView(this, null);
        controlView.setContainer(findViewById(R.id.fl_my_small_video));
        controlView.setDataAt(list, index);
        controlView.enableCreateTime();
        controlView.attach(true);
        controlView.setActive(true);
        controlView.refreshCenter();
    }

    @Override
    protected void onContentViewSet(View contentView) {
        super.onContentViewSet(contentView);
        contentView.setFitsSystemWindows(false);
    }

    private FEventObserver<VideoItem> eventListener = new FEventObserver<VideoItem>() {
        @Override
        public void onEvent(VideoItem item) {
            String activity = SMVVideoPlayActivity.this.getActivity().getClass().getSimpleName();
            // Events are acted on only when their videoPath equals this activity's simple class
            // name; events with any other videoPath are skipped.
            if (!activity.equals(item.videoPath)) {
                return;
            }

            int count = controlView.removeData(item.videoInfo);
            // A returned count of 0 closes the screen rather than leaving an empty player.
            if (count == 0) {
                SMVVideoPlayActivity.this.finish();
            }
        }
    }.register(this);

    public static void start(Activity activity, int index, ArrayList<SMVideoInfoModel> list) {
        // An empty list never launches the activity; the toast is shown instead.
        if (FCollectionUtil.isEmpty(list)) {
            InteractionToast.showMessage("Small list not found.");
            return;
        }

        Intent intent = new Intent(activity, SMVVideoPlayActivity.class);
        intent.putExtra(EXTRA_KEY_INDEX, index);
        intent.putExtra(EXTRA_KEY_LIST, list);
        activity.startActivity(intent);
    }
}

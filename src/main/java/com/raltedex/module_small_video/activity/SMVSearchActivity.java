/*
 * Search screen with one text field and three result views, for videos, live rooms and users, of
 * which only the view for the chosen tab is placed in the content frame. Every edit of the field
 * sends the full current text to all three views, not just the visible one, so switching tabs
 * shows results for the same query. Each result view is built on first use, and the same instance
 * is reused whether it is reached from the text watcher or the tab callback. The back view closes
 * the activity.
 */
package com.raltedex.module_small_video.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.raltedex.live.R;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.module_small_video.appview.SearchLiveView;
import com.raltedex.module_small_video.appview.SearchUserView;
import com.raltedex.module_small_video.appview.SearchVideoView;
import com.sd.lib.selection.selector.SelectionListener;
import com.sd.lib.selection.c.FTextState;
import com.sd.lib.selection.c.FViewState;
import com.sd.lib.selection.views.FTabUnderline;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.selectmanager.SimpleSelectManager;
import com.sd.lib.utils.FViewUtil;

public class SMVSearchActivity extends CommonActivity {

    /**
     * Needs no extras; onCreate reads nothing from the intent.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SMVSearchActivity.class));
    }

    private View backView;
    private EditText searchInput;

    private SearchLiveView liveFragment;
    private SearchVideoView videoFragment;
    private SearchUserView userFragment;

    private FTabUnderline videoTab;
    private FTabUnderline liveTab;
    private FTabUnderline userTab;
    private FrameLayout contentLayout;

    private SimpleSelectManager<FTabUnderline> tabSelectManager = new SimpleSelectManager<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smv_act_search);

        findViews();

        // initTabs must follow findViews because its tab setup and callback use the tab and
        // content views found there; setListeners likewise needs backView and searchInput.
        initTabs();

        setListeners();
    }

    private void findViews() {
        backView = findViewById(R.id.rl_back);
        searchInput = (EditText) findViewById(R.id.et_search);
        searchInput.setHint(getString(R.string.smv_search_text_4));
        videoTab = (FTabUnderline) findViewById(R.id.tab_video);
        liveTab = (FTabUnderline) findViewById(R.id.tab_live);
        userTab = (FTabUnderline) findViewById(R.id.tab_user);
        contentLayout = (FrameLayout) findViewById(R.id.fl_content);
    }

    private void setListeners() {
        // Works because the activity itself is the click listener; onClick below handles backView.
        backView.setOnClickListener(this);

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after each change, including a deletion down to an empty field, which sends
                // an empty string to all three views.
                String content = editable.toString();
                getVideoFragment().search(content);
                getLiveFragment().search(content);
                getUserFragment().search(content);
            }
        });
    }

    private void initTabs() {

        // The old tab state gets the gray color value, and the new tab state the main color value.
        SelectionListener textSelectionListener = new SelectionListener<FTextState>() {
            @Override
            public void onSelectionChanged(FTextState unselect, FTextState selected) {
                unselect.a(getResources().getColor(R.color.res_text_gray_l));
                selected.a(getResources().getColor(R.color.res_main_color));
            }
        };
        // Underline states: the old one gets a 13dp width and the value 0, the new one the main
        // color value.
        SelectionListener viewSelectionListener = new SelectionListener<FViewState>() {
            @Override
            public void onSelectionChanged(FViewState unselect, FViewState selected) {
                unselect.setWidth(com.sd.lib.utils.context.FResUtil.dp2px(13.0F));
                unselect.a(0);
                selected.a(getResources().getColor(R.color.res_main_color));
            }
        };

        videoTab.a.setText(getString(R.string.smv_search_text_1));
        com.sd.lib.selection.selector.FSelector.of(videoTab.a)
                .setup(textSelectionListener)
                .select(false);
        com.sd.lib.selection.selector.FSelector.of(videoTab.b)
                .setup(viewSelectionListener)
                .select(false);

        liveTab.a.setText(getString(R.string.smv_search_text_2));
        com.sd.lib.selection.selector.FSelector.of(liveTab.a)
                .setup(textSelectionListener)
                .select(false);
        com.sd.lib.selection.selector.FSelector.of(liveTab.b)
                .setup(viewSelectionListener)
                .select(false);

        userTab.a.setText(getString(R.string.smv_search_text_3));
        com.sd.lib.selection.selector.FSelector.of(userTab.a)
                .setup(textSelectionListener)
                .select(false);
        com.sd.lib.selection.selector.FSelector.of(userTab.b)
                .setup(viewSelectionListener)
                .select(false);

        tabSelectManager.a(new SelectManager.a<FTabUnderline>() {
            @Override
            public void a(boolean selected, FTabUnderline item) {
                // Deselect events return early. A selected tab puts its result view into
                // contentLayout without issuing a new search, since the text watcher already sends
                // each query to all three views.
                if (!selected) {
                    return;
                }

                if (item == videoTab) {
                    FViewUtil.replaceView(contentLayout, getVideoFragment());
                } else if (item == liveTab) {
                    FViewUtil.replaceView(contentLayout, getLiveFragment());
                } else if (item == userTab) {
                    FViewUtil.replaceView(contentLayout, getUserFragment());
                }
            }
        });

        tabSelectManager.a(new FTabUnderline[]{videoTab, liveTab, userTab});
        tabSelectManager.b(videoTab);
    }

    private SearchVideoView getVideoFragment() {
        // Created once on first call; both the watcher and the tab callback rely on getting this
        // same instance.
        if (videoFragment == null) {
            videoFragment = new SearchVideoView(this, null);
        }
        return videoFragment;
    }

    private SearchLiveView getLiveFragment() {
        if (liveFragment == null) {
            liveFragment = new SearchLiveView(this, null);
        }
        return liveFragment;
    }

    private SearchUserView getUserFragment() {
        if (userFragment == null) {
            userFragment = new SearchUserView(this, null);
        }
        return userFragment;
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for every click; only backView additionally closes the
        // screen.
        super.onClick(v);
        if (v == backView) {
            finish();
        }
    }
}

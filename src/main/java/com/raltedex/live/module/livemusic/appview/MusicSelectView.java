/*
 * Song-picking screen that switches between a normal mode showing the user's song list and a
 * search mode showing either search results or past search keywords. Focus landing on the search
 * box enters search mode. The cancel button, the back key or picking a song leaves it, and each
 * switch runs refreshViews and then an animation chain. In search mode every text change goes
 * through doSearch, which stores the keyword and either clears results at once or schedules a
 * delayed search. The back-key observer and focus watcher are bound in onAttachedToWindow and
 * released in onDetachedFromWindow.
 */
package com.raltedex.live.module.livemusic.appview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.raltedex.live.module.livemusic.R;
import com.raltedex.live.module.livemusic.model.MusicModel;
import com.raltedex.live.module.livemusic.model.MusicSearchRecordHolder;
import com.raltedex.live.module.livemusic.model.SearchRecordModel;
import com.sd.lib.animator.FAnimatorChain;
import com.sd.lib.animator.FNodeAnimator;
import com.sd.lib.eventact.observer.ActivityKeyEventObserver;
import com.sd.lib.g.FViewValueWatcher;
import com.sd.lib.title.FTitle;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.extend.FDelayTask;
import com.sd.lib.utils.KeyboardUtils;
import com.sd.lib.utils.FViewUtil;
import com.sd.libcore.view.FAppView;

public class MusicSelectView extends FAppView
{
    /**
     * Milliseconds between a text change and the search request; onRun reads the keyword field
     * when it fires, so it searches whatever text was stored last.
     */
    private static final long SEARCH_DELAY = 200;
    /**
     * Milliseconds for each step of the mode-switch animation chain, used for both steps in both
     * directions.
     */
    private static final long ANIM_DURATION = 200;

    /**
     * Host hooks; both are called without a null check, so setCallback must run before the user
     * can press back or pick a song.
     */
    public interface Callback
    {
        /**
         * 关闭选歌界面
         */
        void onBack();

        /**
         * 选中了一首歌
         */
        void onMusicSelect(MusicModel model);
    }

    private View rootView;
    private FTitle title;
    private EditText searchInput;
    private View cancelView;

    private UserMusicListView userMusicList;
    private SearchMusicListView searchMusicList;
    private SearchRecordView searchRecordView;

    /**
     * Shared record store; the view reloads its whole record list from it after every put and
     * save.
     */
    private MusicSearchRecordHolder searchRecordHolder = MusicSearchRecordHolder.get();

    /**
     * Decides which views are shown and whether text changes trigger searches; only setSearchMode
     * changes it.
     */
    private boolean searchMode = false;
    /**
     * Last text handed to doSearch, null after leaving search mode; read later by the delayed
     * search and by addSearchRecord.
     */
    private String keyword;
    private Callback callback;

    public MusicSelectView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        this.setBackgroundColor(Color.WHITE);
        this.setContentView(R.layout.lmusic_view_live_select_music);

        rootView = findViewById(R.id.view_root);
        title = (FTitle) findViewById(R.id.view_title);
        searchInput = (EditText) findViewById(R.id.et_content);
        cancelView = findViewById(R.id.tv_cancel);
        userMusicList = (UserMusicListView) findViewById(R.id.view_user_music);
        searchMusicList = (SearchMusicListView) findViewById(R.id.view_search_music);
        searchRecordView = (SearchRecordView) findViewById(R.id.view_search_record);

        title.getItemMiddle()
                .a()
                .a("点歌")
                .a(Color.WHITE);

        title.getItemLeft()
                .c()
                .a(R.drawable.com_ic_arrow_left_white)
                .a()
                .setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The left title button closes the screen from either mode without leaving
                        // search mode first.
                        callback.onBack();
                    }
                });

        // Handled in onClick below, which leaves search mode.
        cancelView.setOnClickListener(this);

        bindListeners();

        // Starts in normal mode, so this shows the user list, hides the search views and cancel
        // button, clears the box and hides the keyboard.
        refreshViews();
    }

    public void setCallback(Callback callback)
    {
        this.callback = callback;
    }

    private void bindListeners()
    {
        //监听搜索输入
        searchInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Text changes outside search mode are ignored; this lets refreshViews clear the
                // box with setText("") without starting a search, because searchMode is already
                // false by then.
                if (searchMode)
                {
                    doSearch(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        //监听点歌列表点击
        userMusicList.setCallback(new UserMusicListView.Callback()
        {
            @Override
            public void onPlay(MusicModel model)
            {
                // Playing a song stores the current keyword as a search record; nothing is stored
                // while no keyword is set.
                addSearchRecord(model);
            }

            @Override
            public void onDelete(MusicModel model)
            {
                onMusicPicked(model);
            }
        });

        //监听搜索列表点击
        searchMusicList.setCallback(new SearchMusicListView.Callback()
        {
            @Override
            public void onPlay(MusicModel model)
            {
                addSearchRecord(model);
            }

            @Override
            public void onDownload(MusicModel model)
            {
                // The download action counts as choosing the song: search mode is left and the
                // host is told.
                onMusicPicked(model);
            }
        });

        //搜索记录
        searchRecordView.setData(searchRecordHolder.getAllRecord());
        // The record list is filled once here; later changes reload it after each put.
        searchRecordView.setCallback(new SearchRecordView.Callback()
        {
            @Override
            public void onRecordClick(SearchRecordModel model)
            {
                // The tapped record is put back into the holder and saved, and the list is
                // reloaded from the holder so the view shows what was stored.
                searchRecordHolder.put(model);
                searchRecordHolder.save();
                searchRecordView.setData(searchRecordHolder.getAllRecord());

                String keyword = model.getKeyword();
                // Setting the text fires the watcher; the record list is only visible in search
                // mode, so this runs doSearch with the record's keyword. The caret is then moved
                // to the end.
                searchInput.setText(keyword);
                searchInput.setSelection(keyword.length());
            }
        });
    }

    /**
     * 搜索
     */
    private void doSearch(String keyword)
    {
        // Stored first so refreshSearchResult and the delayed onRun see the new value.
        this.keyword = keyword;

        // Null or empty text clears the results right away, for example after deleting the last
        // letter; any other text waits SEARCH_DELAY ms before searchMusicList.search runs.
        if (TextUtils.isEmpty(this.keyword))
        {
            searchMusicList.search(null);
        } else
        {
            searchRunnable.runDelay(SEARCH_DELAY);
        }
        // Switches between the results list and the record list based on the new keyword.
        refreshSearchResult();
    }

    /**
     * 设置是否是搜索模式
     *
     * @param searchMode true-搜索模式，false-正常模式
     */
    private void setSearchMode(boolean searchMode)
    {
        // A repeated call with the same mode does nothing, so focus events and cancel clicks
        // cannot restart the animation.
        if (this.searchMode == searchMode)
        {
            return;
        }

        this.searchMode = searchMode;
        // On leaving, the keyword is dropped and results cleared before refreshViews hides the
        // search views; the refreshSearchResult inside doSearch does nothing here because
        // searchMode is already false.
        if (!this.searchMode)
        {
            doSearch(null);
        }

        refreshViews();
        // The animation starts after the visibility changes.
        animateSearchMode(this.searchMode);
    }

    private void refreshViews()
    {
        if (searchMode)
        {
            FViewUtil.setVisibility(userMusicList, View.GONE);
            FViewUtil.setVisibility(cancelView, View.VISIBLE);
            refreshSearchResult();
        } else
        {
            FViewUtil.setVisibility(userMusicList, View.VISIBLE);

            // Focus is cleared and the keyboard hidden, so the box can gain focus again later,
            // which is what re-enters search mode.
            searchInput.clearFocus();
            searchInput.setText("");
            KeyboardUtils.hideKeyboard(searchInput);

            FViewUtil.setVisibility(cancelView, View.GONE);
            FViewUtil.setVisibility(searchMusicList, View.GONE);
            FViewUtil.setVisibility(searchRecordView, View.GONE);
        }
    }

    /**
     * Only acts in search mode: with a keyword the results list is shown, with none the search
     * records. For example, typing "a" shows results, and deleting it shows the records again.
     */
    private void refreshSearchResult()
    {
        if (searchMode)
        {
            if (!TextUtils.isEmpty(keyword))
            {
                FViewUtil.setVisibility(searchMusicList, View.VISIBLE);
                FViewUtil.setVisibility(searchRecordView, View.GONE);
            } else
            {
                FViewUtil.setVisibility(searchMusicList, View.GONE);
                FViewUtil.setVisibility(searchRecordView, View.VISIBLE);
            }
        }
    }

    /**
     * 记录搜索记录
     */
    private void addSearchRecord(MusicModel model)
    {
        // Nothing is stored for a null or empty keyword; only the keyword is recorded, not the
        // song model.
        if (!TextUtils.isEmpty(keyword))
        {
            SearchRecordModel searchRecord = new SearchRecordModel();
            searchRecord.setKeyword(keyword);

            searchRecordHolder.put(searchRecord);
            searchRecordHolder.save();
            searchRecordView.setData(searchRecordHolder.getAllRecord());
        }
    }

    /**
     * 选中了一首歌
     */
    private void onMusicPicked(MusicModel model)
    {
        // 退出搜索模式
        setSearchMode(false);
        // 选中了一首歌
        callback.onMusicSelect(model);
    }

    /**
     * 执行动画
     */
    private void animateSearchMode(boolean searchMode)
    {
        // Any running chain is cancelled first, so a quick toggle does not leave two chains acting
        // on the same views.
        cancelAnimation();
        if (searchMode)
        {
            // Offset is minus the title height plus 15dp. With a 150px title and 15dp = 45px at
            // density 3, it is -105; an unlaid-out title has height 0, giving +45.
            float translationY = -title.getHeight() + FResUtil.dp2px(15.0F);
            searchAnimator = new FNodeAnimator(rootView) //
                    .e(translationY)
                    .a(ANIM_DURATION).x()
                    .a(title).a(0.0F)
                    .a(new com.sd.lib.animator.listener.a.OnStartVisible())
                    .a(ANIM_DURATION)
                    .w();
        } else
        {
            // The return chain uses 0 and 1.0F where the search chain uses the offset and 0.0F,
            // with the same durations.
            searchAnimator = new FNodeAnimator(rootView) //
                    .e(0)
                    .a(ANIM_DURATION).x()
                    .a(title).a(1.0F)
                    .a(ANIM_DURATION)
                    .w();
        }
        // Kept in searchAnimator so cancelAnimation can stop it on the next switch or on attach.
        searchAnimator.start();
    }

    /**
     * 取消界面动画
     */
    private void cancelAnimation()
    {
        if (searchAnimator != null)
        {
            searchAnimator.cancel();
            searchAnimator = null;
        }
    }

    /**
     * Holds the chain last started by animateSearchMode; null before any start and after
     * cancelAnimation.
     */
    private FAnimatorChain searchAnimator;

    @Override
    public void onClick(View v)
    {
        // The base class handles the click first; only the cancel view is handled here.
        super.onClick(v);
        if (v == cancelView)
        {
            setSearchMode(false);
        }
    }

    /**
     * Delayed task for the debounced search; removed on detach so it cannot search after the view
     * leaves the window.
     */
    private final FDelayTask searchRunnable = new FDelayTask()
    {
        @Override
        protected void onRun()
        {
            searchMusicList.search(keyword);
        }
    };

    //返回键监听
    private final ActivityKeyEventObserver backKeyListener = new ActivityKeyEventObserver()
    {
        @Override
        public boolean onActivityDispatchKeyEvent(Activity activity, KeyEvent event)
        {
            // Forwards each key event the activity dispatches to backHandler and returns its
            // result.
            return backHandler.dispatchKeyEvent(event);
        }
    };

    //返回事件处理
    private final com.sd.lib.utils.extend.FCancelableViewDetector backHandler = new com.sd.lib.utils.extend.FCancelableViewDetector(this)
    {
        @Override
        protected boolean onBackPressed()
        {
            // Back first leaves search mode, and only a back press in normal mode calls onBack;
            // both branches return true.
            if (searchMode)
            {
                setSearchMode(false);
                return true;
            } else
            {
                callback.onBack();
                return true;
            }
        }
    };

    /**
     * Tracks the focused state of the watched view and reacts only to a change to focused, which
     * enters search mode; losing focus does nothing.
     */
    private final FViewValueWatcher<View, Boolean> focusListener = new FViewValueWatcher<View, Boolean>()
    {
        @Override
        protected Boolean getValue(View v)
        {
            return v.isFocused();
        }

        @Override
        protected void onValueChanged(View view, Boolean oldValue, Boolean newValue)
        {
            if (newValue)
            {
                setSearchMode(true);
            }
        }
    };

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Registered here and unregistered on detach, so the observer is tied to the window
        // lifetime.
        backKeyListener.register(getActivity());
        // Watching the search box starts here; setView(null) on detach stops it.
        focusListener.setView(searchInput);
        // A chain left from a previous attach is dropped.
        cancelAnimation();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        backKeyListener.unregister();
        // The pending search is dropped so no request starts after detach.
        searchRunnable.removeDelay();
        focusListener.setView(null);
    }
}

/*
 * Hosts the music picker: a tab indicator and a pager with one page per music classification, plus
 * a bar naming the chosen music. The constructor registers a classification callback on its
 * MusicLoader and requests list 0. When classifications arrive, setClassifiedData builds the tabs
 * and pages, and each page loads its own list by classification id. A PublishMusicEvent shows the
 * bar, reports the choice to the SelectMusicCallback and passes the audio id to the loader. Close
 * and cancel clicks go to the same callback, and both cancel and detaching call q() on the player.
 */
package com.raltedex.live.module.smv.publish.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.module.smv.R;
import com.raltedex.live.module.smv.publish.business.MusicLoader;
import com.raltedex.live.module.smv.publish.event.PublishMusicEvent;
import com.raltedex.live.module.smv.publish.widget.MusicClassifiedItemView;
import com.raltedex.live.module.smv.publish.model.SmvMusicClassifiedModel;
import com.raltedex.live.module.smv.publish.model.SmvMusicModel;
import com.sd.lib.adapter.FPagerAdapter;
import com.sd.lib.indicator.b.FIndicatorItem;
import com.sd.lib.indicator.view.PagerIndicator;
import com.sd.lib.player.FMediaPlayer;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.viewpager.FViewPager;

import java.util.List;

public class SmvSelectMusicAppView extends com.sd.libcore.view.FViewGroup {

    private View closeView;
    private View playingMusicView;
    private TextView musicNameView;
    private TextView cancelMusicView;

    private PagerIndicator pagerIndicator;
    private FViewPager viewPager;

    private SelectMusicCallback callBack;
    private MusicLoader musicBusiness;
    /**
     * Set by a field initializer before the constructor body runs, so it is non-null when the
     * constructor registers it.
     */
    private MusicLoader.ClassifiedCallback classifiedListener = new MusicLoader.ClassifiedCallback() {

        @Override
        public void onClassifiedList(List<SmvMusicClassifiedModel> list) {
            setClassifiedData(list);
        }
    };

    private FPagerAdapter<SmvMusicClassifiedModel> pagerAdapter = new FPagerAdapter<SmvMusicClassifiedModel>() {

        @Override
        public View getView(ViewGroup parent, int position) {
            BaseMusicAppView view;
            // Classification id 99 gets a SpecialMusicAppView and any other id gets a
            // MusicDownloadAppView. Each page is built fresh and loads its data by that id before
            // it is returned.
            if (d().c(position).getClassified_id() == 99) {
                view = new SpecialMusicAppView(parent.getContext(), null);
            } else {
                view = new MusicDownloadAppView(parent.getContext(), null);
            }
            view.loadData(d().c(position).getClassified_id());
            return view;
        }
    };

    private com.sd.lib.eventbus.FEventObserver<PublishMusicEvent> musicListener = new com.sd.lib.eventbus.FEventObserver<PublishMusicEvent>() {
        @Override
        public void onEvent(PublishMusicEvent event) {
            // event.music must be non-null, since both its name and its audio id are read.
            SmvMusicModel selected = event.music;
            playingMusicView.setVisibility(View.VISIBLE);
            musicNameView.setText(selected.getAudio_name());
            getCallBack().onMusicSelected(event.music, event.type);
            getSmvSelectMusicBusiness().updateMusicState(selected.getAudio_id());
        }
    }.setLifecycle(this);

    public SmvSelectMusicAppView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setContentView(R.layout.smv_appview_select_music);

        findViews();
        bindListeners();
        getSmvSelectMusicBusiness().setClassifiedCallback(classifiedListener);
        // The callback is registered first, so any classification list delivered for this request
        // reaches setClassifiedData.
        getSmvSelectMusicBusiness().loadMusicList(0);
    }

    private void findViews() {
        closeView = findViewById(R.id.ll_close);
        playingMusicView = findViewById(R.id.ll_playing_music);
        musicNameView = (TextView) findViewById(R.id.tv_music_name);
        cancelMusicView = (TextView) findViewById(R.id.tv_cancel_music);

        pagerIndicator = (PagerIndicator) findViewById(R.id.view_pager_indicator);
        viewPager = (FViewPager) findViewById(R.id.vpg_content);

        // The bar stays hidden until a selection event or showSelectedMusic makes it visible.
        playingMusicView.setVisibility(GONE);
    }

    private void bindListeners() {
        closeView.setOnClickListener(this);
        cancelMusicView.setOnClickListener(this);
    }

    /**
     * Rebuilds the indicator and the pager from the list. Each tab is 50 dp wide and takes its
     * title from the same list index as its page.
     */
    private void setClassifiedData(final List<SmvMusicClassifiedModel> classifiedList) {
        com.sd.lib.indicator.a.FIndicatorAdapter adapter = new com.sd.lib.indicator.a.FIndicatorAdapter() {
            @Override
            protected FIndicatorItem onCreateIndicatorItem(int index, ViewGroup parent) {
                MusicClassifiedItemView itemView = new MusicClassifiedItemView(SmvSelectMusicAppView.this.getActivity());
                int width = com.sd.lib.utils.context.FResUtil.dp2px(50.0F);
                itemView.setLayoutParamsWidth(width);
                SmvMusicClassifiedModel item = FCollectionUtil.get(classifiedList, index);
                itemView.setData(item.getTitle());
                return itemView;
            }
        };
        pagerIndicator.setViewPager(viewPager);
        pagerIndicator.setAdapter(adapter);

        pagerAdapter.getDataHolder().a(classifiedList);
        // Keeps up to two pages on each side of the current one, so nearby classification pages
        // are not rebuilt and reloaded when the user swipes back to them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
    }

    private MusicLoader getSmvSelectMusicBusiness() {
        if (musicBusiness == null) {
            musicBusiness = new MusicLoader();
        }
        return musicBusiness;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == closeView) {
            onCloseClicked();
        } else if (v == cancelMusicView) {
            onCancelClicked();
        }
    }

    /**
     * 返回关闭音乐
     */
    private void onCloseClicked() {
        getCallBack().onClose();
    }

    /**
     * 返回不要音乐
     */
    private void onCancelClicked() {
        FMediaPlayer.a().q();
        getCallBack().onCancel();
    }

    /**
     * Falls back to a do-nothing callback when none is set, so clicks and selection events never
     * call through null. Passing null to setCallBack brings back that fallback on the next call.
     */
    private SelectMusicCallback getCallBack() {
        if (callBack == null) {
            callBack = new SelectMusicCallback() {
                @Override
                public void onClose() {

                }

                @Override
                public void onMusicSelected(SmvMusicModel selected, int type) {

                }

                @Override
                public void onCancel() {

                }
            };
        }
        return callBack;
    }

    public void setCallBack(SelectMusicCallback callBack) {
        this.callBack = callBack;
    }

    /**
     * @param audioId 音乐id
     * @param title   音乐标题
     */
    public void showSelectedMusic(String audioId, String title) {
        // Shows the bar with the given title only; it neither plays anything nor touches the
        // loader.
        playingMusicView.setVisibility(VISIBLE);
        musicNameView.setText(title);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Calls q() on the player whenever the picker leaves the window, as cancel does.
        FMediaPlayer.a().q();
    }

    /**
     * Receives the picker's results; onMusicSelected also gets the type carried by the
     * PublishMusicEvent.
     */
    public interface SelectMusicCallback {
        void onClose();

        void onMusicSelected(SmvMusicModel selected, int type);

        void onCancel();
    }
}

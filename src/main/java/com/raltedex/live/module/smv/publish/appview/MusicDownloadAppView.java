/*
 * Shows a music list supplied by MusicLoader for one classification and plays the track that is
 * tapped, downloading it first when the manager has no file for its link. loadData asks the loader
 * for that classification, and the loader's callback passes the list to the adapter's data holder.
 * On a tap, an existing file plays, an unknown link starts a download whose callback plays the
 * file on success, and a link that is still downloading shows a toast. Switching to a different
 * track posts a PublishTextEvent holding the earlier path. This view's observer matches that path
 * against item file paths.
 */
package com.raltedex.live.module.smv.publish.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.module.smv.R;
import com.raltedex.live.module.smv.publish.adapter.MusicAdapter;
import com.raltedex.live.module.smv.publish.business.MusicLoader;
import com.raltedex.live.module.smv.publish.event.PublishTextEvent;
import com.raltedex.live.module.smv.publish.model.SmvMusicModel;
import com.sd.lib.dldmgr.DownloadState;
import com.sd.lib.player.FMediaPlayer;
import com.sd.lib.views.FRecyclerView;

import java.io.File;
import java.util.List;

public class MusicDownloadAppView extends BaseMusicAppView {

    private FRecyclerView recyclerView;
    private MusicAdapter musicAdapter;
    private MusicLoader musicBusiness;

    public MusicDownloadAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.smv_base_recycler_view);
        findViews();
        setupRecycler();
        // The callback field is already set because field initializers run before the constructor
        // body, and setupRecycler has already created the adapter that the callback writes to.
        getSmvSelectMusicBusiness().setMusicListCallback(businessCallback);
    }


    /**
     * Creates the loader on first use and returns that same instance on every later call.
     */
    public MusicLoader getSmvSelectMusicBusiness() {
        if (musicBusiness == null) {
            musicBusiness = new MusicLoader();
        }
        return musicBusiness;
    }

    private MusicLoader.MusicListCallback businessCallback =
            new MusicLoader.MusicListCallback() {

                @Override
                public void onMusicList(List<SmvMusicModel> list) {
                    musicAdapter.getDataHolder().a(list);
                }
            };

    @Override
    public void loadData(int classifyId) {
        getSmvSelectMusicBusiness().loadMusicList(classifyId);
    }


    private void findViews() {
        recyclerView = (FRecyclerView) findViewById(R.id.view_recycler);
    }

    private void setupRecycler() {
        musicAdapter = new MusicAdapter();
        recyclerView.setAdapter(musicAdapter);
        musicAdapter.setItemClickCallback(new com.sd.lib.adapter.callback.ItemClickCallback<SmvMusicModel>() {
            @Override
            public void onItemClick(final int position, final SmvMusicModel model, View v) {
                // When the default download manager returns a file for the link, it plays directly
                // without any download check.
                File musicFile = com.sd.lib.dldmgr.FDefaultDownloadManager.getDefault().getDownloadFile(model.getAudio_link());
                if (musicFile != null) {
                    playMusic(position, musicFile);
                } else {
                    com.sd.lib.dldmgr.DownloadInfo dl = com.sd.lib.dldmgr.FDefaultDownloadManager.getDefault().getDownloadInfo(model.getAudio_link());
                    if (dl == null) {
                        // 音乐需要先下载再播放
                        startDownload(position, model);
                    } else if (dl.getState() == DownloadState.Downloading) {
                        // Only the Downloading state shows this toast; an existing record in any
                        // other state does nothing on the tap.
                        com.obtenor.tmui.common.toast.InteractionToast.showMessage(getContext().getString(R.string.smv_select_music_text_7));
                    }
                }
            }
        });
    }

    /**
     * 下载音乐
     */
    private void startDownload(final int position, final SmvMusicModel model) {
        // The callback is added before addTask so that the new task's first events reach it. It
        // sits on the shared default manager, so it can also hear other downloads, which is why
        // onSuccess checks the file path.
        com.sd.lib.dldmgr.FDefaultDownloadManager.getDefault().addCallback(new com.sd.lib.dldmgr.FDownloadManagerApi.DownloadCallback() {

            @Override
            public void onPrepare(com.sd.lib.dldmgr.DownloadInfo dl) {
                // Rebinds the row at this position with the same model once the download is
                // prepared.
                musicAdapter.getDataHolder().updateData(position, model);
            }

            @Override
            public void onProgress(com.sd.lib.dldmgr.DownloadInfo dl) {
            }

            @Override
            public void onSuccess(com.sd.lib.dldmgr.DownloadInfo dl, File file) {
                File ownFile = com.sd.lib.dldmgr.FDefaultDownloadManager.getDefault().getDownloadFile(model.getAudio_link());
                // Compares the file the manager maps to this model's link with the completed file.
                // A completion for any other link returns early and leaves this callback
                // registered.
                if (ownFile == null || !ownFile.getPath().equals(file.getPath())) {
                    return;
                }
                // This listener passes itself to removeCallback() in both the completion and the onError() callbacks,
                // and only completion goes on to play.
                com.sd.lib.dldmgr.FDefaultDownloadManager.getDefault().removeCallback(this);
                musicAdapter.getDataHolder().updateData(position, model);
                playMusic(position, file);
            }

            @Override
            public void onError(com.sd.lib.dldmgr.DownloadInfo dl) {
                com.sd.lib.dldmgr.FDefaultDownloadManager.getDefault().removeCallback(this);
            }
        });
        com.sd.lib.dldmgr.FDefaultDownloadManager.getDefault().addTask(model.getAudio_link());
    }

    /**
     * Chooses one of three player paths by comparing against the current source, then passes the
     * position to the select manager.
     */
    private void playMusic(int position, File musicFile) {
        if (FMediaPlayer.a().j()) { // 有正在播放的音乐
            String currentPlaying = FMediaPlayer.a().h();
            if (currentPlaying.equals(musicFile.getPath())) { // 是同一个音乐源
                FMediaPlayer.a().q();
            } else {
                PublishTextEvent event = new PublishTextEvent();
                // The event carries currentPlaying, the path read before switching, so observers
                // can match the item that held it.
                event.text = currentPlaying;
                com.sd.lib.eventbus.FEventBus.getDefault().post(event);
                FMediaPlayer.a().a(musicFile.getPath());
                FMediaPlayer.a().o();
            }
        } else { // 原来没有播放
            FMediaPlayer.a().a(musicFile.getPath());
            FMediaPlayer.a().o();
        }
        // Runs on every branch, including the same-source one.
        musicAdapter.getSelectManager().a(position);
    }

    private com.sd.lib.eventbus.FEventObserver<PublishTextEvent> downloadListener
            = new com.sd.lib.eventbus.FEventObserver<PublishTextEvent>() {

        @Override
        public void onEvent(PublishTextEvent event) {
            // Because the event goes through the default bus, each registered observer of this
            // kind runs this loop. Every item whose music file path equals the event text has its
            // index passed to the select manager; items without a file are skipped, and several
            // matches each get a call.
            String audiolink = event.text;
            List<SmvMusicModel> data = musicAdapter.getDataHolder().b();
            for (int i = 0; i < data.size(); i++) {
                SmvMusicModel model = data.get(i);
                File musicFile = model.getMusicPath();
                if (musicFile != null && audiolink.equals(musicFile.getPath())) {
                    musicAdapter.getSelectManager().a(i);
                }
            }
        }
    }.setLifecycle(this);

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Installed on attach and replaced with null on detach, so the player holds this listener
        // only while the view is attached; the listener's callback calls o() on the player.
        FMediaPlayer.a().a(new FMediaPlayer.b() {

            @Override
            public void a(FMediaPlayer mp) {
                FMediaPlayer.a().o();
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FMediaPlayer.a().a((FMediaPlayer.b) null);
    }
}

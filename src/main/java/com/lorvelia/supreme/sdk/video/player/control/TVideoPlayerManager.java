/*
 * Groups Aliyun AliPlayer instances under an integer tag so that all players of one group are
 * released together. putVideo appends a player to its tag's list. releaseByTag releases a
 * one-player group on the calling thread and hands larger groups to a new background thread.
 * releaseVideo removes the list under the manager's lock, then detaches listeners and releases
 * each player outside it, and clears TVideoInteractionCollection when no tags remain.
 */
package com.lorvelia.supreme.sdk.video.player.control;

import android.content.Context;

import com.aliyun.player.AliPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 播放器管理类
 */
public class TVideoPlayerManager {

    private TVideoPlayerManager() {
    }

    private static TVideoPlayerManager instance;

    public static TVideoPlayerManager getInstance() {
        if (instance == null) {
            synchronized (TVideoPlayerManager.class) {
                if (instance == null) {
                    instance = new TVideoPlayerManager();
                }
            }
        }
        return instance;
    }

    /**
     * 播放器列表，按tag(page/type...)分组管理播放器
     */
    private Map<Integer, List<AliPlayer>> map = new HashMap<Integer, List<AliPlayer>>();

    /**
     * 保存播放器
     */
    public synchronized void putVideo(AliPlayer videoPlayer, int tag) {
        // The first player for a tag creates its list; later players are appended in call order,
        // and the same player added twice appears twice.
        if (map.get(tag) == null) {
            List<AliPlayer> videos = new ArrayList<>();
            videos.add(videoPlayer);
            map.put(tag, videos);
        } else {
            map.get(tag).add(videoPlayer);
        }
    }

    /**
     * 释放播放器
     */
    public synchronized void releaseByTag(Context context, int tag) {
        List<AliPlayer> players = map.get(tag);
        if (players != null) {
            // Example: a tag holding one player is released before this method returns, while a
            // tag holding three players is passed to startCleanThread, so this returns before they
            // are released. An unknown tag does nothing.
            if (players.size() == 1) {
                releaseVideo(tag);
            } else {
                startCleanThread(tag);
            }
        }
    }

    // 清理播放器，删除播放器资源
    public void releaseVideo(int tag) {
        List<AliPlayer> players;
        synchronized (this) {
            if (map == null) {
                return;
            }
            // Removal runs under the same monitor as putVideo and releaseByTag, so a second
            // release of the same tag gets null and skips the loop.
            players = map.remove(tag);
            //当最后一个视频释放的时候，要清空视频交互信息
            if (map.isEmpty()) {
                TVideoInteractionCollection.getInstance().release();
            }
        }
        // Listeners are cleared and players released after the lock is dropped, so slow release
        // work does not block putVideo or releases of other tags.
        if (players != null) {
            for (AliPlayer player : players) {
                player.setOnPreparedListener(null);
                player.setOnCompletionListener(null);
                player.setOnLoadingStatusListener(null);
                player.setOnInfoListener(null);
                player.setOnStateChangedListener(null);
                player.setOnVideoSizeChangedListener(null);
                player.setOnErrorListener(null);
                player.setOnSeekCompleteListener(null);
                player.setOnRenderingStartListener(null);
                player.release();
            }
            players.clear();
        }
    }

    /**
     * 在单独的线程中释放播放器
     */
    public void startCleanThread(final int tag) {
        // Each call starts a new unnamed thread that runs releaseVideo once for the tag.
        new Thread(new Runnable() {
            @Override
            public void run() {
                TVideoPlayerManager.getInstance().releaseVideo(tag);

            }
        }).start();
    }
}

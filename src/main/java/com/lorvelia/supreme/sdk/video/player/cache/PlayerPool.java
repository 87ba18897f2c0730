/*
 * Keeps a single shared map from attach key to the AliPlayer instances registered under it. Groups
 * are torn down by detaching each player's listeners and releasing it. Players join through
 * addPlayer and leave only as a whole group, through removeGroup or destroyGroup. When the last
 * group is removed the shared instance is dropped, so the next getInstance call builds a fresh,
 * empty pool.
 */
package com.lorvelia.supreme.sdk.video.player.cache;

import android.content.Context;

import com.aliyun.player.AliPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 播放器池：按 attachKey 分组保存播放器实例，并负责按组销毁
 */
public class PlayerPool {

    private static PlayerPool instance;

    private Map<Integer, List<AliPlayer>> players = new HashMap<>();

    private PlayerPool() {
    }

    public static PlayerPool getInstance() {
        if (null == instance) {
            synchronized (PlayerPool.class) {
                if (null == instance) {
                    instance = new PlayerPool();
                }
            }
        }
        return instance;
    }

    public synchronized void addPlayer(AliPlayer player, int attachKey) {
        // A reference to a pool that was dropped earlier forwards to the current instance, so the
        // player does not land in a discarded map.
        if (instance != this) {
            getInstance().addPlayer(player, attachKey);
            return;
        }
        if (players.get(attachKey) == null) {
            List<AliPlayer> player_list = new ArrayList<>();
            player_list.add(player);
            players.put(attachKey, player_list);
        } else {
            players.get(attachKey).add(player);
        }
    }

    public synchronized void removeGroup(Context context, int attachKey) {
        // 组内只有一个播放器时直接销毁，否则在子线程中销毁
        List<AliPlayer> list_players = players.get(attachKey);
        if (list_players != null) {
            // A group with one player is destroyed on the calling thread; larger groups are
            // destroyed on a new thread.
            if ((list_players.size() == 1)) {
                destroyGroup(attachKey);
            } else {
                destroyGroupAsync(attachKey);
            }
        }
    }

    public void destroyGroup(int attachKey) {
        List<AliPlayer> list_players;
        synchronized (this) {
            if (players == null) {
                return;
            }
            // The map changes under the lock, while listener detaching and release run outside it.
            list_players = players.remove(attachKey);
            // When the last group is gone, the pool itself is released as well.
            if (players.isEmpty()) {
                instance = null;
            }
        }
        if (list_players != null) {
            for (AliPlayer player : list_players) {
                // Every listener is detached before release(), so none of them is called during
                // teardown.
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
            list_players.clear();
        }
    }

    public void destroyGroupAsync(final int attachKey) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Uses getInstance() rather than this; it may already be a new pool if the last
                // group was removed.
                getInstance().destroyGroup(attachKey);
            }
        }).start();
    }
}

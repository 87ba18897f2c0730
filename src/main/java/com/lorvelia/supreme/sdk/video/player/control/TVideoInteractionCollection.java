/*
 * Keeps one process-wide record of whether each author uid has been marked as followed, so a
 * follow state set while one video is showing can be read back for another video by the same
 * author. getAuthorFollow turns the stored value into a -1/0/1 code, and TVideoPlayerManager
 * clears every entry through release once its last player group is removed.
 */
package com.lorvelia.supreme.sdk.video.player.control;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频交互集合，收集视频交互信息
 */

public class TVideoInteractionCollection {
    private TVideoInteractionCollection() {}
    
    private static TVideoInteractionCollection instance;
    /**
     * The single instance is created lazily on the first call, and every later call returns that
     * same object.
     */
    public static TVideoInteractionCollection getInstance() {
        if (instance == null) {
            synchronized (TVideoInteractionCollection.class) {
                if (instance == null) {
                    instance = new TVideoInteractionCollection();
                }
            }
        }
        return instance;
    }
    
    //收集的视频交互信息 isAuthorFollowed Map
    private Map<String, Boolean> followMap = new HashMap<>();
    
    /**
     * 设置当前视频作者的关注状态
     * @param authorUid 作者uid
     * @param isFollow 关注状态 true:关注；false:未关注
     */
    public void setAuthorFollow(String authorUid, boolean isFollow) {
        this.followMap.put(authorUid, isFollow);
    }
    
    /**
     * 获取当前视频作者的关注状态
     * @param authorUid 作者uid
     * @return -1：不存在，未设置过关注状态  0：未关注  1：已关注
     */
    public int getAuthorFollow(String authorUid) {
        // The key is checked first because get on an unknown uid returns null, and unboxing that
        // null in the next test would throw; setAuthorFollow stores a boxed primitive, so stored
        // values are never null.
        if (this.followMap.containsKey(authorUid)) {
            if (this.followMap.get(authorUid)) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return -1;
        }
    }
    
    /**
     * 资源清理，清空所有关注状态
     */
    public void release() {
        this.followMap.clear();
    }
}

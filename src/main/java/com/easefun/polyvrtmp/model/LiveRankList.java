package com.easefun.polyvrtmp.model;

import java.util.List;

/**
 * The viewer ranking of a live (listLiveRank).
 */
public class LiveRankList {

    private List<RankingEntry> list;

    public static class RankingEntry {
        private int rank;
        private String username;
        private int viewers;
        private String avatarUrl;

        public int getRank() {
            return rank;
        }

        public String getUsername() {
            return username;
        }

        public int getViewers() {
            return viewers;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }
}

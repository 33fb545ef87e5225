/*
 * Page of users parsed by Gson; fields without setters keep Java defaults when absent, so a
 * missing list is null and a missing hasMore reads false, which ends paging.
 */
package com.qh.scrblibrary.entity;

import java.util.List;

/**
 * A page of followed users or fans; hasMore tells whether another page follows.
 */
public class FansInfo {

    private boolean hasMore;
    private List<ListBean> list;

    public boolean isHasMore() {
        return hasMore;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private long id;
        private String nickName;
        private String head;
        /**
         * Counts per user; an absent count reads as 0.
         */
        private int talkCount;
        private int fansCount;

        public long getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHead() {
            return head;
        }

        public int getTalkCount() {
            return talkCount;
        }

        public int getFansCount() {
            return fansCount;
        }
    }
}

/*
 * Gson-filled reply of the news flashes: list holds day groups, and each group's lives holds that
 * day's flashes.
 */
package com.qh.scrblibrary.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The 7*24 news flashes, grouped by day in list.
 */
public class Article {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One day's group; getLives returns null when the JSON has no lives, since Gson leaves absent
     * fields at their defaults.
     */
    public static class ListBean {
        private List<LivesBean> lives;

        public List<LivesBean> getLives() {
            return lives;
        }

        /**
         * One flash: content is "【title】text", created_at is in seconds.
         */
        public static class LivesBean implements Serializable {
            private long id;
            private String content;
            private long created_at;

            public long getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public long getCreated_at() {
                return created_at;
            }
        }
    }
}

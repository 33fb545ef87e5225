/*
 * Carries one page of news items; each ListBean holds title, text and picture with getters only,
 * and is Serializable so a single item can be passed on whole in an Intent extra or Bundle.
 */
package com.qh.scrblibrary.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of industry news.
 */
public class NewInfo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String title;
        private String content;
        private String picture;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPicture() {
            return picture;
        }
    }
}

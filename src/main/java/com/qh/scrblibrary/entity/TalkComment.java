/*
 * Holds one page of comments on a talk: the more-pages flag, then entries that each carry text,
 * publish time and the author's nick name and head. Unlike MineTalk's beans these have neither
 * setters nor Serializable, so they can only be read after being filled from outside.
 */
package com.qh.scrblibrary.entity;

import java.util.List;

/**
 * A page of comments; hasMore tells whether another page follows.
 */
public class TalkComment {

    private boolean hasMore;
    private List<ListBean> list;

    public boolean isHasMore() {
        return hasMore;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String content;
        private long publishTime;
        private UserBean user;

        public String getContent() {
            return content;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * The comment's author.
         */
        public static class UserBean {
            private String nickName;
            private String head;

            public String getNickName() {
                return nickName;
            }

            public String getHead() {
                return head;
            }
        }
    }
}

/*
 * Holds one page of a user's talks as read from a server response: the outer object carries the
 * more-pages flag and the entries, and each ListBean carries one talk with its counters and
 * author. Apart from the author, fields have getters only, so their values are set from outside
 * this class's code. ListBean and UserBean implement Serializable, which lets a talk travel with
 * its author inside an Intent extra or Bundle.
 */
package com.qh.scrblibrary.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of talks; hasMore tells whether another page follows.
 */
public class MineTalk {

    private boolean hasMore;
    /**
     * No initializer, so it stays null when the response carries no list; check it before
     * iterating.
     */
    private List<ListBean> list;

    public boolean isHasMore() {
        return hasMore;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One talk. picture holds its image urls separated by commas.
     */
    public static class ListBean implements Serializable {
        private long id;
        private long userId;
        private String content;
        private String picture;
        private long publishTime;
        private int commentCount;
        private int zanCount;
        private int forwardCount;
        private UserBean user;

        public long getId() {
            return id;
        }

        public long getUserId() {
            return userId;
        }

        public String getContent() {
            return content;
        }

        public String getPicture() {
            return picture;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getZanCount() {
            return zanCount;
        }

        public int getForwardCount() {
            return forwardCount;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * The only setter on a talk: the author can be attached or swapped after the rest is
         * filled.
         */
        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * The talk's author.
         */
        public static class UserBean implements Serializable {
            private int id;
            private String nickName;
            private String head;

            /**
             * Unlike its talk, UserBean can be written through setters for id, nick name and head.
             */
            public void setId(int id) {
                this.id = id;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }
        }
    }
}

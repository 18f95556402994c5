/*
 * Holds one comment and its replies. The commentList field holds a single CommentListBean rather
 * than a list. That bean carries the author, date, zanCount, zaned flag and content, and its
 * commentRequestList holds one CommentRequestListBean per reply. Every value is a String.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * One comment with all its replies.
 */
public class AllRequestEntity {

    private CommentListBean commentList;

    public CommentListBean getCommentList() {
        return commentList;
    }

    public static class CommentListBean {

        private String userId;
        private String userPhoto;
        private String nickName;
        private String createDate;
        /**
         * The count comes as a String, so callers must parse it before doing any arithmetic.
         */
        private String zanCount;
        // "1" when the user has liked it
        private String zaned;
        private String content;
        /**
         * Each reply names both sides with an id and a nickname, so a reply line can be built from
         * this object alone.
         */
        private List<CommentRequestListBean> commentRequestList;

        public String getUserId() {
            return userId;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public String getNickName() {
            return nickName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getZanCount() {
            return zanCount;
        }

        public String getZaned() {
            return zaned;
        }

        public String getContent() {
            return content;
        }

        public List<CommentRequestListBean> getCommentRequestList() {
            return commentRequestList;
        }

        /**
         * A reply from userId to beUserId.
         */
        public static class CommentRequestListBean {

            /**
             * The replying user is userId and userNickName; the target is beUserId and
             * beUserNickName.
             */
            private String userId;
            private String userNickName;
            private String beUserId;
            private String beUserNickName;
            private String content;

            public String getUserId() {
                return userId;
            }

            public String getUserNickName() {
                return userNickName;
            }

            public String getBeUserId() {
                return beUserId;
            }

            public String getBeUserNickName() {
                return beUserNickName;
            }

            public String getContent() {
                return content;
            }
        }
    }
}

/*
 * Holds one comment with its author and like data, plus its replies in a nested list; every field
 * except the list is a string. Unlike most entities here it has setters for the displayed fields,
 * so a caller can build or edit one in place. commentId, beUserId and headUrl have only getters.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * A comment with its replies. The comment call answers with one too, carrying commentId,
 * beUserId and headUrl for the new comment.
 */
public class CommentListBean {

    /**
     * ID and commentId are separate fields and nothing here copies one into the other, so read the
     * one that was actually filled.
     */
    private String ID;
    private String userId;
    private String userPhoto;
    private String nickName;
    private String createDate;
    private String content;
    /**
     * Nothing here ties zanCount to zaned, so a caller changing a like must update both, parsing
     * the count and writing it back through setZanCount.
     */
    private String zanCount;
    // "1" when the user has liked it
    private String zaned;
    /**
     * May be null when there are no replies. setCommentRequestList replaces the list reference
     * rather than merging into it.
     */
    private List<CommentRequestListBean> commentRequestList;
    /**
     * These three have no setters, so only reflective filling sets them.
     */
    private String commentId;
    private String beUserId;
    private String headUrl;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getZanCount() {
        return zanCount;
    }

    public void setZanCount(String zanCount) {
        this.zanCount = zanCount;
    }

    public String getZaned() {
        return zaned;
    }

    public void setZaned(String zaned) {
        this.zaned = zaned;
    }

    public List<CommentRequestListBean> getCommentRequestList() {
        return commentRequestList;
    }

    public void setCommentRequestList(List<CommentRequestListBean> commentRequestList) {
        this.commentRequestList = commentRequestList;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getBeUserId() {
        return beUserId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    /**
     * A reply from userId to beUserId.
     */
    public static class CommentRequestListBean {

        /**
         * All five fields are getter-only strings. Names travel with the ids, so a reply can be
         * shown without looking either user up.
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

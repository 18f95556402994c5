package com.belvoro.xym.entity;

import java.util.List;

/**
 * One page of comments on a diary or post.
 */
public class AllCommentEntity {

    private List<CommentListBean> commentList;

    public List<CommentListBean> getCommentList() {
        return commentList;
    }
}

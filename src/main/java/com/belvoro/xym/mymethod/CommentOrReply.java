/*
 * Posts comments and replies: the five-argument constructor sends type, id and content to the
 * comments endpoint, and the six-argument one sends type, commentId, beUserId and content to the
 * commentsRequest endpoint. Each builds a CommonOkhttp, registers a MyGenericsCallback and calls
 * Execute, so the request starts inside new. Both report through CommentInterface, whose two
 * methods split a plain message from a parsed CommentListBean.
 */
package com.belvoro.xym.mymethod;

import android.app.Activity;
import android.content.Context;

import com.belvoro.xym.entity.CommentListBean;
import com.belvoro.xym.entity.EmptyEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;

public class CommentOrReply {

    public CommentOrReply(Context context, String type, String id, String content, final CommentInterface commentInterface) {

        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://app.example/api/authc/common/comments");
        commonOkhttp.putParams("type", type);
        commonOkhttp.putParams("id", id);
        commonOkhttp.putParams("content", content);
        // The callback is typed to CommentListBean, so onSuccess receives the parsed body and
        // passes it to commentSucesse1, while onSuccessMessage passes only the text to
        // commentSucesse.
        commonOkhttp.putCallback(new MyGenericsCallback<CommentListBean>((Activity) context) {
            @Override
            public void onSuccess(CommentListBean success, int msgCode) {
                super.onSuccess(success, msgCode);
                commentInterface.commentSucesse1(success);
            }

            @Override
            public void onSuccessMessage(int requestCode, String success, int msgCode) {
                super.onSuccessMessage(requestCode, success, msgCode);
                commentInterface.commentSucesse(success);
            }
        });
        commonOkhttp.Execute();

    }

    public CommentOrReply(Context context, String type, String commentId, String beUserId, String content, final CommentInterface commentInterface) {

        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://app.example/api/authc/common/commentsRequest");
        commonOkhttp.putParams("type", type);
        commonOkhttp.putParams("commentId", commentId);
        commonOkhttp.putParams("beUserId", beUserId);
        commonOkhttp.putParams("content", content);
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyEntity>((Activity) context) {
            // Parsed as EmptyEntity, and onSuccess only defers to super, so for replies the caller
            // gets the message through commentSucesse and not commentSucesse1.
            @Override
            public void onSuccess(EmptyEntity success, int msgCode) {
                super.onSuccess(success, msgCode);
            }

            @Override
            public void onSuccessMessage(int requestCode, String success, int msgCode) {
                super.onSuccessMessage(requestCode, success, msgCode);
                commentInterface.commentSucesse(success);
            }
        });
        commonOkhttp.Execute();

    }



    /**
     * Callers must implement both methods even when they use only the reply constructor.
     */
    public interface CommentInterface {
        void commentSucesse(String message);
        void commentSucesse1(CommentListBean entity);
    }

}

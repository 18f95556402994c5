/*
 * Sends like requests with isOff passed through as a string: one constructor targets an item by
 * type and id at the zans endpoint, the other targets a comment by commentId and beUserId at the
 * commentZan endpoint. Each sets URL, params and callback on a fresh CommonOkhttp and calls
 * Execute last, so the request goes out during construction and the instance holds nothing.
 */
package com.belvoro.xym.mymethod;

import android.app.Activity;
import android.content.Context;

import com.belvoro.xym.entity.EmptyEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;

public class DianZan {

    public DianZan(Context context, String type, String id, String isOff, final DianzanInterface dianzanInterface) {

        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://app.example/api/authc/common/zans");
        commonOkhttp.putParams("type", type);
        commonOkhttp.putParams("id", id);
        commonOkhttp.putParams("isOff", isOff);
        // Casting context to Activity throws ClassCastException for a non-Activity Context, before
        // any request is made.
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyEntity>((Activity) context) {
            @Override
            public void onSuccessMessage(int requestCode, String success, int msgCode) {
                super.onSuccessMessage(requestCode, success, msgCode);
               dianzanInterface.dianzanSuccess(success);
            }
        });
        commonOkhttp.Execute();

    }

    public DianZan(Context context, String type, String commentId, String beUserId, String isOff, final DianzanInterface dianzanInterface) {

        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://app.example/api/authc/common/commentZan");
        commonOkhttp.putParams("type", type);
        commonOkhttp.putParams("commentId", commentId);
        commonOkhttp.putParams("beUserId", beUserId);
        commonOkhttp.putParams("isOff", isOff);
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyEntity>((Activity) context) {
            @Override
            public void onSuccessMessage(int requestCode, String success, int msgCode) {
                super.onSuccessMessage(requestCode, success, msgCode);
                dianzanInterface.dianzanSuccess(success);
            }
        });
        commonOkhttp.Execute();

    }

    /**
     * Both constructors report only the server's message string through this single method.
     */
    public interface DianzanInterface {
        void dianzanSuccess(String message);
    }
}

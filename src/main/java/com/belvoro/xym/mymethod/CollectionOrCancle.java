/*
 * Wraps two collection requests in constructors: type plus productId posts to the save endpoint,
 * while the two-argument form posts only productId to the delete endpoint. Each constructor fills
 * a fresh CommonOkhttp with URL, params and callback, then calls Execute, so the request starts as
 * a side effect of new and the instance keeps no state. Results reach the caller through
 * CollectionInterface once onSuccessMessage fires.
 */
package com.belvoro.xym.mymethod;

import android.app.Activity;
import android.content.Context;

import com.belvoro.xym.entity.EmptyEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.ToastUtils;

public class CollectionOrCancle {
    /**
     * The context must be an Activity because the callback casts it; any other Context throws
     * ClassCastException here, before Execute runs.
     */
    public CollectionOrCancle(Context context, String type, String productId, final CollectionInterface collectionInterface) {

        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://app.example/api/xym/collection/xymUserCollection/authc/save");
        commonOkhttp.putParams("type", type);
        commonOkhttp.putParams("productId", productId);
        commonOkhttp.putCallback( new MyGenericsCallback<EmptyEntity>((Activity) context) {
            @Override
            public void onSuccessMessage(int requestCode, String success, int msgCode) {
                super.onSuccessMessage(requestCode, success, msgCode);
                // Shows the server message as a toast, then hands the same text to the caller.
                ToastUtils.getInstance(context).showMessage(success);
                collectionInterface.success(success);
            }
        });
        commonOkhttp.Execute();

    }

    public CollectionOrCancle(Context context, String productId, final CollectionInterface collectionInterface) {

        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://app.example/api/xym/collection/xymUserCollection/delete");
        commonOkhttp.putParams("productId", productId);
        commonOkhttp.putCallback( new MyGenericsCallback<EmptyEntity>((Activity) context) {
            @Override
            public void onSuccessMessage(int requestCode, String success, int msgCode) {
                super.onSuccessMessage(requestCode, success, msgCode);
                ToastUtils.getInstance(context).showMessage(success);
                collectionInterface.success(success);
            }
        });
        commonOkhttp.Execute();

    }

    public interface CollectionInterface {
        void success(String message);
    }
}

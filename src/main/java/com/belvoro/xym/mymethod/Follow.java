/*
 * Sends a follow request with type and beFollowId while the constructor runs, calling Execute
 * after the callback is registered, and forwards the server's message through
 * FollowInterface.followSuccess.
 */
package com.belvoro.xym.mymethod;

import android.app.Activity;
import android.content.Context;

import com.belvoro.xym.entity.EmptyEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;

public class Follow {

    public Follow(Context context, String type, String beFollowId, final FollowInterface followInterface) {

        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://app.example/api/authc/common/follow");
        commonOkhttp.putParams("type", type);
        commonOkhttp.putParams("beFollowId", beFollowId);
        // The context must be an Activity for this cast, and followInterface must be non-null or
        // the callback throws NullPointerException when it fires.
        commonOkhttp.putCallback( new MyGenericsCallback<EmptyEntity>((Activity) context) {
            @Override
            public void onSuccessMessage(int requestCode, String success, int msgCode) {
                super.onSuccessMessage(requestCode, success, msgCode);
                followInterface.followSuccess(success);
            }

        });
        commonOkhttp.Execute();

    }

    public interface FollowInterface {
        void followSuccess(String message);
    }
}

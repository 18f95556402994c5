/*
 * Builds a PayReq from the signed order fields passed to the constructor and hands it to the
 * WeChat SDK. registerApp runs with the same appId before sendReq is called. Nothing about the
 * outcome is returned to the caller.
 */
package com.belvoro.xym.wxapi;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Starts a WeChat payment: creating it sends the order the server signed to the WeChat app.
 */
public class WXPay {

    public WXPay(Activity activity, String appId, String partnerId, String prepayId, String packageValue,
                 String nonceStr, String timeStamp, String sign) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        api.sendReq(req);
    }
}

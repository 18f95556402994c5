/*
 * Getter-only set of eight payment Strings for a payment client. RewardResultEntity extends it
 * without adding members, so edits here reach reward payments too.
 */
package com.belvoro.xym.entity;

/**
 * Payment parameters: WeChat pay fields, or the Alipay order string.
 */
public class PaymentEntity {

    /**
     * Any of these may be null when nothing sets it, so check each one before building the pay
     * request.
     */
    private String sign;
    private String timestamp;
    private String nonceStr;
    private String packages;
    private String prepayid;
    private String partnerid;
    private String appid;
    private String zhifubaoBody;

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPackages() {
        return packages;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getAppid() {
        return appid;
    }

    public String getZhifubaoBody() {
        return zhifubaoBody;
    }
}

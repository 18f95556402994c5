/*
 * Holds two read-only ids for the signed-in user, userId and huanxinId.
 */
package com.belvoro.xym.entity;

/**
 * The signed-in user.
 */
public class LoginEntity {

    private String userId;
    private String huanxinId;

    public String getUserId() {
        return userId;
    }

    public String getHuanxinId() {
        return huanxinId;
    }
}

/*
 * Serializable so it can be stored or passed as a whole; only the nickname is read.
 */
package com.belvoro.xym.entity;

import java.io.Serializable;

/**
 * A third-party sign-in user.
 */
public class ThirdUserEntity implements Serializable {

    private String nickName;

    public String getNickName() {
        return nickName;
    }
}

package com.belvoro.xym.entity;

/**
 * Answer holding a token (sent with SMS codes and some order actions).
 */
public class VeCodeEntity {

    private String token;

    public String getToken() {
        return token;
    }
}

/*
 * Mutable holder for phone, code, password and an agreement flag, each set on its own through its
 * setter. Nothing here checks format or presence, so a caller must validate before use.
 */
package com.belvoro.xym.entity;

/**
 * What the user typed on the register, bind-phone and reset-password screens.
 */
public class ComUserEntity {

    private String phone;
    private String code;
    private String password;
    /**
     * A primitive, so it starts false until setAgree(true) is called.
     */
    private boolean agree;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isAgree() {
        return agree;
    }

    public void setAgree(boolean agree) {
        this.agree = agree;
    }
}

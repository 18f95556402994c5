/*
 * Getter-only profile fields, all Strings, each reading as null when unset.
 */
package com.belvoro.xym.entity;

/**
 * The user's own profile.
 */
public class PersonMesEntity {

    private String photo;
    private String nickName;
    /**
     * sex is a String, so choosing between values is a text comparison that must allow null.
     */
    private String sex;
    private String name;
    /**
     * age is text, not a number, so compare or sort it only after parsing.
     */
    private String age;
    private String phoneNumber;
    private String sign;

    public String getPhoto() {
        return photo;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public String getName() {
        return name;
    }

    public String getAge() {
        return age;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSign() {
        return sign;
    }
}

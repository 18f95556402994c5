/*
 * Pairs two String fields, cardNum and cardUser, with plain getters and setters; both stay null
 * until set, and nothing checks their format.
 */
package com.belvoro.xym.entity;

public class CardUserBean {

    private String cardNum;
    private String cardUser;

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getCardUser() {
        return cardUser;
    }

    public void setCardUser(String cardUser) {
        this.cardUser = cardUser;
    }
}

/*
 * Holds a small set of values behind get/set pairs, every one a String including the amounts, so
 * nothing here computes, parses or rounds and each reads back exactly the text it was given.
 */
package com.belvoro.xym.entity;

public class MemberCenterEntity {

    private String level;
    private String balance;
    private String nickName;
    private String nextLevel;
    private String photo;
    private String doneOrderMoney;
    private String preOrderMoney;

    public String getLevel() {
        return level;
    }


    public String getPreOrderMoney() {
        return preOrderMoney;
    }

    public void setPreOrderMoney(String preOrderMoney) {
        this.preOrderMoney = preOrderMoney;
    }

    public String getBalance() {
        return balance;
    }

    /**
     * Because the amount is text, a value such as 12.50 keeps its trailing zero, which a double
     * would lose.
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }


    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(String nextLevel) {
        this.nextLevel = nextLevel;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getDoneOrderMoney() {
        return doneOrderMoney;
    }

    public void setDoneOrderMoney(String doneOrderMoney) {
        this.doneOrderMoney = doneOrderMoney;
    }
}

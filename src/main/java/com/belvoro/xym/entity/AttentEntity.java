/*
 * Wraps one boolean that must be supplied when the object is built, since there is no no-argument
 * constructor; setAttent replaces it later.
 */
package com.belvoro.xym.entity;

/**
 *  @描述: 关注
 */
public class AttentEntity {

    private boolean isAttent;

    public AttentEntity(boolean isAttent) {
        this.isAttent = isAttent;
    }

    public boolean isAttent() {
        return isAttent;
    }

    public void setAttent(boolean attent) {
        isAttent = attent;
    }
}

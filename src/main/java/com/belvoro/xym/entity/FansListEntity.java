/*
 * Holds a page of users as a list. Each row has an id, kind, photo, name, a follow value, a fans
 * number and the follow state. Only fans and isFollow can change after filling.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * One page of followed users or fans.
 */
public class FansListEntity {

    private List<UserListBean> userList;

    public List<UserListBean> getUserList() {
        return userList;
    }

    public static class UserListBean {

        private String ID;
        private String type;
        private String photo;
        private String nickName;
        private String follow;
        /**
         * An int rather than a string like the rest, so setFans can adjust it directly; a missing
         * value reads as 0.
         */
        private int fans;
        // "0" when followed
        private String isFollow;

        public String getID() {
            return ID;
        }

        public String getType() {
            return type;
        }

        public String getPhoto() {
            return photo;
        }

        public String getNickName() {
            return nickName;
        }

        public String getFollow() {
            return follow;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public String getIsFollow() {
            return isFollow;
        }

        /**
         * Changes only this row; nothing here keeps fans in step with it.
         */
        public void setIsFollow(String isFollow) {
            this.isFollow = isFollow;
        }
    }
}

/*
 * Holds every comment of one item as a flat list of rows. Each row has an orderId, the author's
 * name and photo, text, a photo field and four star ratings, all strings filled only reflectively.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * All comments of an item.
 */
public class DetailsCommentEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Rows carry orderId but no userId, the reverse of DetailEntity.ListBean, so code shared
         * between the two cannot rely on either id.
         */
        private String orderId;
        private String userPhoto;
        private String nickName;
        private String createDate;
        private String content;
        private String photo;
        /**
         * The four stars are text, so parse them before display; parsing fails on null or
         * non-numeric values.
         */
        private String environmentStar;
        private String specialtyStar;
        private String serviceStar;
        private String effectStar;

        public String getOrderId() {
            return orderId;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public String getNickName() {
            return nickName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getContent() {
            return content;
        }

        public String getPhoto() {
            return photo;
        }

        public String getEnvironmentStar() {
            return environmentStar;
        }

        public String getSpecialtyStar() {
            return specialtyStar;
        }

        public String getServiceStar() {
            return serviceStar;
        }

        public String getEffectStar() {
            return effectStar;
        }
    }
}

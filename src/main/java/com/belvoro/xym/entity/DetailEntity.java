/*
 * Gathers what one detail screen needs into a single object: a product record, a wrapper around a
 * comment list, a list of diary entries, and two loose fields for cart count and saved state.
 * Inside this file the name CommentListBean means the nested class, which shadows the top-level
 * CommentListBean of the same package. All values are strings except the lists. Only DiaryBean
 * exposes setters, for relation and iszaned, so those two can change after loading while
 * everything else is read-only.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * A detail page (goods, project, group buy, flash sale, point item): the item, its comments
 * and diaries.
 */
public class DetailEntity {

    /**
     * Null when the source omitted it, so check it before calling its getters.
     */
    private ProductBean product;
    /**
     * This is DetailEntity.CommentListBean, not the package's CommentListBean; it carries only a
     * list of ListBean rows.
     */
    private CommentListBean commentList;
    /**
     * Null, not empty, when absent.
     */
    private List<DiaryBean> diary;
    /**
     * carCount and isCollection are text, so a caller must parse them or compare them as strings.
     */
    private String carCount;
    private String isCollection;

    public ProductBean getProduct() {
        return product;
    }

    public CommentListBean getCommentList() {
        return commentList;
    }

    public List<DiaryBean> getDiary() {
        return diary;
    }

    public String getCarCount() {
        return carCount;
    }

    public String getIsCollection() {
        return isCollection;
    }

    /**
     * One class serves every detail variant. Any field the source leaves out stays null. type,
     * activityType and buyType are the fields a caller can branch on.
     */
    public static class ProductBean {

        private String type;
        private String name;
        // image paths joined by "|"
        private String banner;
        /**
         * price, oldPrice, discountPrice, discount, buyIntegral, advanceCharge and couponPrice are
         * all text. Sums or comparisons need parsing, which fails on null or non-numeric values.
         */
        private String price;
        private String oldPrice;
        private String discountPrice;
        private String discount;
        private String buyIntegral;
        /**
         * status1 and the other flag-like fields are raw strings, so compare them with equals
         * rather than ==.
         */
        private String status1;
        private String activitySale;
        private String activityType;
        private String sendType;
        private String firstCategory;
        private String advanceCharge;
        /**
         * beginTime and endTime are unparsed text; any time logic must parse them in the format
         * the source sends.
         */
        private String beginTime;
        private String endTime;
        private String salesVolume;
        private String buyType;
        private String groupNumber;
        private String isDiary;
        private String isCoupon;
        private String useCondition;
        private String couponPrice;
        private String meiQi;
        private String byStages;
        /**
         * The five icon fields are plain strings, and nothing here ties them to the prices or
         * flags above.
         */
        private String rjfIcon;
        private String tgIcon;
        private String fqfIcon;
        private String zkIcon;
        private String xsIcon;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getBanner() {
            return banner;
        }

        public String getPrice() {
            return price;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getDiscount() {
            return discount;
        }

        public String getBuyIntegral() {
            return buyIntegral;
        }

        public String getStatus1() {
            return status1;
        }

        public String getActivitySale() {
            return activitySale;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getSendType() {
            return sendType;
        }

        public String getFirstCategory() {
            return firstCategory;
        }

        public String getAdvanceCharge() {
            return advanceCharge;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getSalesVolume() {
            return salesVolume;
        }

        public String getBuyType() {
            return buyType;
        }

        public String getGroupNumber() {
            return groupNumber;
        }

        public String getIsDiary() {
            return isDiary;
        }

        public String getIsCoupon() {
            return isCoupon;
        }

        public String getUseCondition() {
            return useCondition;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public String getMeiQi() {
            return meiQi;
        }

        public String getByStages() {
            return byStages;
        }

        public String getRjfIcon() {
            return rjfIcon;
        }

        public String getTgIcon() {
            return tgIcon;
        }

        public String getFqfIcon() {
            return fqfIcon;
        }

        public String getZkIcon() {
            return zkIcon;
        }

        public String getXsIcon() {
            return xsIcon;
        }
    }

    /**
     * Its list may be null. The ListBean rows are declared at the outer level, not inside this
     * class.
     */
    public static class CommentListBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }

    /**
     * A comment row whose four star ratings are text, unlike EvaluateSeeEntity, which keeps stars
     * as floats, so parse them before numeric use.
     */
    public static class ListBean {

        private String userId;
        private String userPhoto;
        private String nickName;
        private String createDate;
        private String content;
        private String photo;
        private String environmentStar;
        private String specialtyStar;
        private String serviceStar;
        private String effectStar;

        public String getUserId() {
            return userId;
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

    /**
     * One diary preview. relation and iszaned have setters so these two can be changed after
     * loading; every other field stays as filled.
     */
    public static class DiaryBean {

        /**
         * ID and diaryId are separate fields and nothing here links them, so pass the one the next
         * step needs.
         */
        private String ID;
        private String diaryId;
        private String userId;
        private String photo;
        private String nickName;
        private String userRe;
        private String relation;
        private String newContent;
        private List<LabelListBean> labelList;
        private String name;
        private String price;
        /**
         * viewCount, comment and zan are counts held as text.
         */
        private String newpubDate;
        private String viewCount;
        private String comment;
        private String zan;
        /**
         * Named iszaned here, isZaned in CollectionNoteEntity and zaned in CommentListBean, so
         * code handling likes across these types must call each type's own getter.
         */
        private String iszaned;
        private String photoCount;
        private String markPhoto;

        public String getID() {
            return ID;
        }

        public String getDiaryId() {
            return diaryId;
        }

        public String getUserId() {
            return userId;
        }

        public String getPhoto() {
            return photo;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserRe() {
            return userRe;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public String getNewContent() {
            return newContent;
        }

        public List<LabelListBean> getLabelList() {
            return labelList;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getNewpubDate() {
            return newpubDate;
        }

        public String getViewCount() {
            return viewCount;
        }

        public String getComment() {
            return comment;
        }

        public String getZan() {
            return zan;
        }

        public String getIszaned() {
            return iszaned;
        }

        /**
         * Changes only this object; nothing here notifies anyone.
         */
        public void setIszaned(String iszaned) {
            this.iszaned = iszaned;
        }

        public String getPhotoCount() {
            return photoCount;
        }

        public String getMarkPhoto() {
            return markPhoto;
        }

        /**
         * Its own LabelListBean, the same shape as the one in CollectionNoteEntity but a different
         * type, so instances are not interchangeable.
         */
        public static class LabelListBean {

            private String ID;
            private String content;

            public String getID() {
                return ID;
            }

            public String getContent() {
                return content;
            }
        }
    }
}

/*
 * Holds one page of records together with page-wide totals: three amount fields kept as Strings,
 * paging numbers as ints, and a list of DataBean rows. Nothing here computes the totals from the
 * rows or checks pageNo against count and pageSize; each value is only what was set. Unset ints
 * read as 0, and unset Strings and the list read as null.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 *  @描述: 我的分销
 */
public class DistributionEntity {

    private String doneMoney;
    /**
     * The outer count is an int, while DataBean.count is a String; the two are separate fields and
     * are never summed or compared here.
     */
    private int count;
    /**
     * pageNo and pageSize default to 0. A caller dividing by pageSize, for example 45 / 10 rounded
     * up to 5, must guard against pageSize 0 to avoid division by zero.
     */
    private int pageNo;
    private int pageSize;
    /**
     * doneconsume and preconsume are text like doneMoney; none of the three is parsed or summed
     * here.
     */
    private String doneconsume;
    private String preconsume;
    /**
     * Rows for this page; null until setData is called, and its size need not equal pageSize.
     */
    private List<DataBean> data;

    public String getDoneMoney() {
        return doneMoney;
    }

    public void setDoneMoney(String doneMoney) {
        this.doneMoney = doneMoney;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getDoneconsume() {
        return doneconsume;
    }

    public void setDoneconsume(String doneconsume) {
        this.doneconsume = doneconsume;
    }

    public String getPreconsume() {
        return preconsume;
    }

    public void setPreconsume(String preconsume) {
        this.preconsume = preconsume;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row. Every value, including money and percentages, is a String, so a caller doing
     * arithmetic must parse each one and handle text that is not numeric.
     */
    public static class DataBean {

        private String createDate;
        private String title;
        private String photo;
        private String count;
        private String isProject;
        private String isAll;
        private String isConsume;
        /**
         * percentMoney is held apart from money and distributorPercent; nothing here derives it
         * from them.
         */
        private String percentMoney;
        private String money;
        private String orderDetailsId;
        /**
         * dtype is stored and returned unchanged.
         */
        private String dtype;
        private String distributorPrice;
        private String distributorPercent;
        /**
         * distributorStatus is a free String; no set of allowed values is enforced.
         */
        private String distributorStatus;
        /**
         * finishDate sits beside createDate as unparsed text; nothing checks the order of the two.
         */
        private String finishDate;
        private String ID;

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getIsProject() {
            return isProject;
        }

        public void setIsProject(String isProject) {
            this.isProject = isProject;
        }

        public String getIsAll() {
            return isAll;
        }

        public void setIsAll(String isAll) {
            this.isAll = isAll;
        }

        public String getIsConsume() {
            return isConsume;
        }

        public void setIsConsume(String isConsume) {
            this.isConsume = isConsume;
        }

        public String getPercentMoney() {
            return percentMoney;
        }

        public void setPercentMoney(String percentMoney) {
            this.percentMoney = percentMoney;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getOrderDetailsId() {
            return orderDetailsId;
        }

        public void setOrderDetailsId(String orderDetailsId) {
            this.orderDetailsId = orderDetailsId;
        }

        public String getDtype() {
            return dtype;
        }

        public void setDtype(String dtype) {
            this.dtype = dtype;
        }

        public String getDistributorPrice() {
            return distributorPrice;
        }

        public void setDistributorPrice(String distributorPrice) {
            this.distributorPrice = distributorPrice;
        }

        public String getDistributorPercent() {
            return distributorPercent;
        }

        public void setDistributorPercent(String distributorPercent) {
            this.distributorPercent = distributorPercent;
        }

        public String getDistributorStatus() {
            return distributorStatus;
        }

        public void setDistributorStatus(String distributorStatus) {
            this.distributorStatus = distributorStatus;
        }

        public String getFinishDate() {
            return finishDate;
        }

        public void setFinishDate(String finishDate) {
            this.finishDate = finishDate;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }
    }
}

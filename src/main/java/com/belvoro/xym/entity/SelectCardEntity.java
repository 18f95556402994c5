/*
 * Wraps a list of CardBean records, each a flat set of string fields with a getter and setter
 * apiece and no logic. The outer class only holds the list, and card is null until setCard runs.
 * Neither class is Serializable, and neither has a constructor besides the implicit one, so a
 * CardBean starts with every field null.
 */
package com.belvoro.xym.entity;

import java.util.List;

public class SelectCardEntity {
    private List<CardBean> card;

    /**
     * Returns the stored list itself, so edits by a caller change this entity, and a null check is
     * needed before iterating.
     */
    public List<CardBean> getCard() {
        return card;
    }

    public void setCard(List<CardBean> card) {
        this.card = card;
    }

    /**
     * Every field is a String, including prices, percentages, counts, dates and flags, so any
     * arithmetic, comparison or test must parse or compare text and handle null.
     */
    public static class CardBean {

        /**
         * cardId and ID are separate fields with separate accessors; setting one never changes the
         * other.
         */
        private String cardId;
        private String category;
        /**
         * createDate is text with no format enforced here, so sorting by it is string ordering
         * unless it is parsed.
         */
        private String createDate;
        /**
         * discount and freePart are stored as given; no code here relates them to price.
         */
        private String discount;
        private String effective;
        private String freePart;
        /**
         * giftProductId sits beside isGift, but nothing here requires one to be set when the other
         * is.
         */
        private String giftProductId;
        private String ID;
        private String instruction;
        /**
         * integralPercent and integralPrice share a prefix with isIntegral, and moneyPercent and
         * moneyPrice share one with isMoney. The class keeps no rule between them, so consistency
         * rests on whoever fills the fields.
         */
        private String integralPercent;
        private String integralPrice;
        private String isGift;
        private String isIntegral;
        private String isMoney;
        private String meiQi;
        private String moneyPercent;
        private String moneyPrice;
        private String name;
        /**
         * price and oldPrice are independent strings; no relation between them is checked.
         */
        private String oldPrice;
        private String percentOrMoney;
        private String percentOrPrice;
        private String photo;
        private String price;
        /**
         * remainCount and useCount are separate text counts, and neither is derived from the
         * other, so updating one leaves the other stale unless it is set too.
         */
        private String remainCount;
        private String type;
        private String projectName;
        private String useCount;
        /**
         * isFirst is text, not boolean, so a test on it compares strings, and null means unset;
         * byStages likewise holds plain text.
         */
        private String isFirst;
        private String byStages;

        public String getIsFirst() {
            return isFirst;
        }

        public void setIsFirst(String isFirst) {
            this.isFirst = isFirst;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public void setOldPrice(String oldPrice) {
            this.oldPrice = oldPrice;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getRemainCount() {
            return remainCount;
        }

        public void setRemainCount(String remainCount) {
            this.remainCount = remainCount;
        }

        public String getUseCount() {
            return useCount;
        }

        public void setUseCount(String useCount) {
            this.useCount = useCount;
        }

        public String getEffective() {
            return effective;
        }

        public void setEffective(String effective) {
            this.effective = effective;
        }

        public String getIsGift() {
            return isGift;
        }

        public void setIsGift(String isGift) {
            this.isGift = isGift;
        }

        public String getGiftProductId() {
            return giftProductId;
        }

        public void setGiftProductId(String giftProductId) {
            this.giftProductId = giftProductId;
        }

        public String getIsIntegral() {
            return isIntegral;
        }

        public void setIsIntegral(String isIntegral) {
            this.isIntegral = isIntegral;
        }

        /**
         * percentOrPrice and percentOrMoney are single strings; whatever choice they record is
         * read by the caller, not here.
         */
        public String getPercentOrPrice() {
            return percentOrPrice;
        }

        public void setPercentOrPrice(String percentOrPrice) {
            this.percentOrPrice = percentOrPrice;
        }

        public String getIntegralPercent() {
            return integralPercent;
        }

        public void setIntegralPercent(String integralPercent) {
            this.integralPercent = integralPercent;
        }

        public String getIntegralPrice() {
            return integralPrice;
        }

        public void setIntegralPrice(String integralPrice) {
            this.integralPrice = integralPrice;
        }

        public String getIsMoney() {
            return isMoney;
        }

        public void setIsMoney(String isMoney) {
            this.isMoney = isMoney;
        }

        public String getPercentOrMoney() {
            return percentOrMoney;
        }

        public void setPercentOrMoney(String percentOrMoney) {
            this.percentOrMoney = percentOrMoney;
        }

        public String getMoneyPercent() {
            return moneyPercent;
        }

        public void setMoneyPercent(String moneyPercent) {
            this.moneyPercent = moneyPercent;
        }

        public String getMoneyPrice() {
            return moneyPrice;
        }

        public void setMoneyPrice(String moneyPrice) {
            this.moneyPrice = moneyPrice;
        }

        public String getInstruction() {
            return instruction;
        }

        public void setInstruction(String instruction) {
            this.instruction = instruction;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getByStages() {
            return byStages;
        }

        public void setByStages(String byStages) {
            this.byStages = byStages;
        }

        public String getFreePart() {
            return freePart;
        }

        public void setFreePart(String freePart) {
            this.freePart = freePart;
        }

        public String getMeiQi() {
            return meiQi;
        }

        public void setMeiQi(String meiQi) {
            this.meiQi = meiQi;
        }

        /**
         * getID and setID keep the field's upper-case spelling, so bean tools that derive property
         * names from accessors see a property named ID.
         */
        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }
    }
}

/*
 * Groups an invitation number and a link with one nested settings record, each behind a plain
 * get/set pair that stores and returns the value as given. setXymSystemSetting keeps the reference
 * it receives and getXymSystemSetting returns that same object, so later changes made through
 * either handle show up in both.
 */
package com.belvoro.xym.entity;

public class InvitationEntity {

    private String invitNum;
    private String link;
    /**
     * Null until set, so a caller reading nested values must check getXymSystemSetting for null
     * before calling into it.
     */
    private XymSystemSettingBean xymSystemSetting;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public XymSystemSettingBean getXymSystemSetting() {
        return xymSystemSetting;
    }

    public void setXymSystemSetting(XymSystemSettingBean xymSystemSetting) {
        this.xymSystemSetting = xymSystemSetting;
    }

    public String getInvitNum() {
        return invitNum;
    }

    public void setInvitNum(String invitNum) {
        this.invitNum = invitNum;
    }

    /**
     * Static, so it carries no hidden reference to an InvitationEntity and can be built with new
     * on its own, then attached through setXymSystemSetting.
     */
    public static class XymSystemSettingBean {

        private String createDate;
        private String type;
        private String isOn;
        /**
         * Every val slot is a String whatever its suffix, so numeric and time content has to be
         * parsed by the reader; nothing here records which slot holds the value.
         */
        private String valInt;
        private String valDouble;
        private String valStr;
        private String valStr1;
        private String valChar;
        private String valText;
        private String valTime;
        private String valInts;
        /**
         * Upper-case like the outer entity's key; getID and setID expose it as a bean property
         * named ID.
         */
        private String ID;

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIsOn() {
            return isOn;
        }

        public void setIsOn(String isOn) {
            this.isOn = isOn;
        }

        public String getValInt() {
            return valInt;
        }

        public void setValInt(String valInt) {
            this.valInt = valInt;
        }

        public String getValDouble() {
            return valDouble;
        }

        public void setValDouble(String valDouble) {
            this.valDouble = valDouble;
        }

        public String getValStr() {
            return valStr;
        }

        public void setValStr(String valStr) {
            this.valStr = valStr;
        }

        public String getValStr1() {
            return valStr1;
        }

        public void setValStr1(String valStr1) {
            this.valStr1 = valStr1;
        }

        public String getValChar() {
            return valChar;
        }

        public void setValChar(String valChar) {
            this.valChar = valChar;
        }

        public String getValText() {
            return valText;
        }

        public void setValText(String valText) {
            this.valText = valText;
        }

        public String getValTime() {
            return valTime;
        }

        public void setValTime(String valTime) {
            this.valTime = valTime;
        }

        public String getValInts() {
            return valInts;
        }

        public void setValInts(String valInts) {
            this.valInts = valInts;
        }

        public String getID() {
            return ID;
        }

        public void setID(String id) {
            this.ID = id;
        }
    }
}

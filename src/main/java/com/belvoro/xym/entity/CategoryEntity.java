/*
 * Models a three-level category tree: each CategoryEntity holds a list of SecondListBean nodes,
 * and each of those holds a list of ThirdListBean nodes. All values are stored and returned as
 * given, and no method builds, filters or walks the tree. As a result, a lower node's copies of
 * parent labels are never refreshed from that parent. Only the top level carries the isCheck
 * selection flag.
 */
package com.belvoro.xym.entity;

import java.util.List;

public class CategoryEntity {
    private String createDate;
    private String firstLabel;
    private String icon;
    private String remark;
    private String ID;
    /**
     * Defaults to false for every newly built entity; toggling it does not mark or clear any
     * second- or third-level node, since those have no such flag.
     */
    private boolean isCheck;
    /**
     * Null until setSecondList is called, so code walking the tree must check it before iterating.
     */
    private List<SecondListBean> secondList;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getFirstLabel() {
        return firstLabel;
    }

    public void setFirstLabel(String firstLabel) {
        this.firstLabel = firstLabel;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * The accessors are named isCheck and setCheck, so bean tools see the property as check.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public List<SecondListBean> getSecondList() {
        return secondList;
    }

    public void setSecondList(List<SecondListBean> secondList) {
        this.secondList = secondList;
    }

    /**
     * Middle level of the tree. It repeats the parent's firstLabel as its own field, which can
     * drift from the parent's value if either one is set alone.
     */
    public static class SecondListBean {

        private String createDate;
        /**
         * fkId is a plain String; nothing here checks that it matches the ID of the enclosing
         * CategoryEntity.
         */
        private String fkId;
        private String secondLabel;
        private String remark;
        private String firstLabel;
        private String ID;
        /**
         * Third-level nodes for this entry; null until set.
         */
        private List<ThirdListBean> thirdList;

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getFkId() {
            return fkId;
        }

        public void setFkId(String fkId) {
            this.fkId = fkId;
        }

        public String getSecondLabel() {
            return secondLabel;
        }

        public void setSecondLabel(String secondLabel) {
            this.secondLabel = secondLabel;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getFirstLabel() {
            return firstLabel;
        }

        public void setFirstLabel(String firstLabel) {
            this.firstLabel = firstLabel;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public List<ThirdListBean> getThirdList() {
            return thirdList;
        }

        public void setThirdList(List<ThirdListBean> thirdList) {
            this.thirdList = thirdList;
        }

        /**
         * Leaf level, carrying its own thirdLabel plus copies of secondLabel and firstLabel.
         * Reading one leaf therefore gives the whole label path without consulting parents, as
         * long as whoever filled it kept the copies in step.
         */
        public static class ThirdListBean {

            private String createDate;
            private String fkId;
            private String thirdLabel;
            private String remark;
            private String secondLabel;
            private String firstLabel;
            /**
             * xymProductsecondDict is stored and returned unchanged.
             */
            private String xymProductsecondDict;
            /**
             * ID is uppercase here as at the other two levels, with getID/setID accessors.
             */
            private String ID;

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getFkId() {
                return fkId;
            }

            public void setFkId(String fkId) {
                this.fkId = fkId;
            }

            public String getThirdLabel() {
                return thirdLabel;
            }

            public void setThirdLabel(String thirdLabel) {
                this.thirdLabel = thirdLabel;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getSecondLabel() {
                return secondLabel;
            }

            public void setSecondLabel(String secondLabel) {
                this.secondLabel = secondLabel;
            }

            public String getFirstLabel() {
                return firstLabel;
            }

            public void setFirstLabel(String firstLabel) {
                this.firstLabel = firstLabel;
            }

            public String getXymProductsecondDict() {
                return xymProductsecondDict;
            }

            public void setXymProductsecondDict(String xymProductsecondDict) {
                this.xymProductsecondDict = xymProductsecondDict;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }
        }
    }
}

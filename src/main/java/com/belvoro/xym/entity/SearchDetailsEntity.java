/*
 * Three getter-only lists for the search page, each staying null unless set.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * Search page data: hot words, the user's history and third-level labels.
 */
public class SearchDetailsEntity {

    private List<HotSearchlistBean> hotSearchlist;
    /**
     * These are bare Strings, while hot words come wrapped in HotSearchlistBean, so showing both
     * in one view means calling getValText on one and using the element itself for the other.
     */
    private List<String> userSearchList;
    private List<ThirdListBean> thirdList;

    public List<HotSearchlistBean> getHotSearchlist() {
        return hotSearchlist;
    }

    public List<String> getUserSearchList() {
        return userSearchList;
    }

    public List<ThirdListBean> getThirdList() {
        return thirdList;
    }

    public static class HotSearchlistBean {

        private String valText;

        public String getValText() {
            return valText;
        }
    }

    public static class ThirdListBean {

        private String ID;
        private String thirdLabel;

        public String getID() {
            return ID;
        }

        public String getThirdLabel() {
            return thirdLabel;
        }
    }
}

/*
 * One page of points changes, each a getter-only change, date and label.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * A page of points changes.
 */
public class ScoreDetailEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Held as text, so a sign or a sum needs parsing: "-20" parses to -20.
         */
        private String changeIntegral;
        private String createDate;
        private String typeLabel;

        public String getChangeIntegral() {
            return changeIntegral;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getTypeLabel() {
            return typeLabel;
        }
    }
}

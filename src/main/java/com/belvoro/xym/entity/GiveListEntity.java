/*
 * Carries one page of giveable rewards as DataBean rows. Each row names a project by id, name,
 * image and price and also has a type.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * One page of rewards the user can give away.
 */
public class GiveListEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Only type has a setter, so it is the one value of a row that can change after loading; the
     * project fields keep what was supplied.
     */
    public static class DataBean {

        private String ID;
        private String type;
        private String projectid;
        private String projectname;
        private String projectimage;
        private String projectprice;

        public String getID() {
            return ID;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getProjectid() {
            return projectid;
        }

        public String getProjectname() {
            return projectname;
        }

        public String getProjectimage() {
            return projectimage;
        }

        public String getProjectprice() {
            return projectprice;
        }
    }
}

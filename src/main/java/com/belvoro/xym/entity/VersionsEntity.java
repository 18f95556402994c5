/*
 * Holds one version record as a nested object. The outer class only wraps a single VersionsBean
 * under the versions property, and the bean carries the record's fields as plain strings with
 * getter and setter pairs, so any date or number in it stays text until a caller converts it.
 */
package com.belvoro.xym.entity;

public class VersionsEntity {

    private VersionsBean versions;

    public VersionsBean getVersions() {
        return versions;
    }

    public void setVersions(VersionsBean versions) {
        this.versions = versions;
    }

    /**
     * Every field here is a String, including the creation date and version number; a field that
     * was never set reads back as null.
     */
    public static class VersionsBean {

        private String createDate;
        private String versionsNum;
        private String versions;
        private String versionsType;
        private String ID;

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getVersionsNum() {
            return versionsNum;
        }

        public void setVersionsNum(String versionsNum) {
            this.versionsNum = versionsNum;
        }

        public String getVersions() {
            return versions;
        }

        public void setVersions(String versions) {
            this.versions = versions;
        }

        public String getVersionsType() {
            return versionsType;
        }

        public void setVersionsType(String versionsType) {
            this.versionsType = versionsType;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }
    }
}

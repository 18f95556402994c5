/*
 * Holds a parsed page of doctor entries; each entry keeps every value, counts and rating included,
 * as text with a getter only, so a caller parses before comparing or summing.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * A page of doctors of the specialist team.
 */
public class SpecialistTeamEntity {

    /**
     * Null when the reply has no doctorList key; the getter returns this same list.
     */
    private List<DoctorListBean> doctorList;

    public List<DoctorListBean> getDoctorList() {
        return doctorList;
    }

    public static class DoctorListBean {

        private String nickName;
        private String photo;
        private String positionLabel;
        private String departmentLabel;
        /**
         * cases and caseBase are separate strings; nothing here combines them, so any sum or
         * format is up to the caller.
         */
        private String cases;
        private String caseBase;
        private String apievalStar;
        private String skillInProId;
        private String docId;

        public String getNickName() {
            return nickName;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPositionLabel() {
            return positionLabel;
        }

        public String getDepartmentLabel() {
            return departmentLabel;
        }

        public String getCases() {
            return cases;
        }

        public String getCaseBase() {
            return caseBase;
        }

        public String getApievalStar() {
            return apievalStar;
        }

        public String getSkillInProId() {
            return skillInProId;
        }

        public String getDocId() {
            return docId;
        }
    }
}

/*
 * Carries one page of doctors found by a search. Each read-only row gives name, photo, position
 * and department labels, cases, skillInProId, member level and three star scores.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * One page of doctors found by a search.
 */
public class HomeSearchDoctorEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String ID;
        private String name;
        private String photo;
        private String positionLabel;
        private String departmentLabel;
        private String cases;
        private String skillInProId;
        private String memberLevel;
        /**
         * The three star scores are text, so drawing or averaging them needs parsing, and a
         * missing score stays null. For "4.5", "5" and "4", the sum is 13.5 and the mean is 13.5 /
         * 3 = 4.5.
         */
        private String specialtyStar;
        private String effectStar;
        private String serviceStar;

        public String getID() {
            return ID;
        }

        public String getName() {
            return name;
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

        public String getSkillInProId() {
            return skillInProId;
        }

        public String getMemberLevel() {
            return memberLevel;
        }

        public String getSpecialtyStar() {
            return specialtyStar;
        }

        public String getEffectStar() {
            return effectStar;
        }

        public String getServiceStar() {
            return serviceStar;
        }
    }
}

/*
 * Models a titled group with a totalScore string and a list of TaskCenterList rows. The title and
 * score are fixed at construction, while setList can swap the whole list. Each row has an int
 * icon, content, score text, a completion flag and an optional Intent.
 */
package com.belvoro.xym.entity;

import android.content.Intent;

import java.util.ArrayList;

public class TaskCenterEntity {
    private String title;
    private String totalScore;
    private ArrayList<TaskCenterList> list;

    /**
     * Replaces the list reference, so code that kept the old list keeps seeing the old one.
     */
    public void setList(ArrayList<TaskCenterList> list) {
        this.list = list;
    }

    public TaskCenterEntity(String title, String totalScore, ArrayList<TaskCenterList> list) {
        this.title = title;
        this.totalScore = totalScore;
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public ArrayList<TaskCenterList> getList() {
        return list;
    }

    /**
     * Rows can be built empty and filled through setters, or built in one call. The four-argument
     * constructor leaves intent null, so code that launches it must check first.
     */
    public static class TaskCenterList {
        private int icon;
        private String content;
        private String score;
        private boolean isComplete;
        private Intent intent;

        public TaskCenterList() {
        }

        public TaskCenterList(int icon, String content, String score, boolean isComplete) {
            this.icon = icon;
            this.content = content;
            this.score = score;
            this.isComplete = isComplete;
        }

        public TaskCenterList(int icon, String content, String score, boolean isComplete, Intent intent) {
            this.icon = icon;
            this.content = content;
            this.score = score;
            this.isComplete = isComplete;
            this.intent = intent;
        }

        public int getIcon() {
            return icon;
        }

        public String getContent() {
            return content;
        }

        public String getScore() {
            return score;
        }

        /**
         * The field is named isComplete, and the accessors isComplete and setComplete match the
         * boolean bean pattern for a property called complete.
         */
        public boolean isComplete() {
            return isComplete;
        }

        public Intent getIntent() {
            return intent;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setComplete(boolean complete) {
            isComplete = complete;
        }

        public void setIntent(Intent intent) {
            this.intent = intent;
        }
    }
}

/*
 * Holds a page of diary books, each an id, name, creation date, entry count and upload flag, all
 * strings set only reflectively.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * One page of the user's diary books.
 */
public class DiaryBookListEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Lower-case id here, while most other entities use ID, so read it through getId.
         */
        private String id;
        private String name;
        private String createDate;
        /**
         * diaryCount is text, so parse it before comparing.
         */
        private String diaryCount;
        private String isUpload;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getDiaryCount() {
            return diaryCount;
        }

        public String getIsUpload() {
            return isUpload;
        }
    }
}

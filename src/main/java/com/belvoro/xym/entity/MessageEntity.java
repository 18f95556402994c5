/*
 * Carries one page of system notices, each a read-only pair of creation date and content. The date
 * is kept as text and is not parsed here, so sorting or formatting it is left to the caller.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * A page of system notices for the user.
 */
public class MessageEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String createDate;
        private String content;

        public String getCreateDate() {
            return createDate;
        }

        public String getContent() {
            return content;
        }
    }
}

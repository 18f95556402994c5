package com.belvoro.xym.entity;

import java.util.List;

/**
 * A page of projects found by a search.
 */
public class SearchProjectEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** The same product row as the mall's lists. */
    public static class ListBean extends MallEntity.DataBean {
    }
}

package com.belvoro.xym.entity;

/**
 * EventBus event carrying a team search word.
 */
public class SearchEvent {

    private String search;

    public SearchEvent(String search) {
        this.search = search;
    }

    public String getSearch() {
        return search;
    }
}

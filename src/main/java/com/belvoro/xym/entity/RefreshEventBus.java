/*
 * Event object carrying either a pull-to-refresh request or a search request, depending on which
 * constructor built it. The first form holds the PullToRefreshBase widget, two direction flags and
 * a firstId. The second holds search and type. Fields outside the chosen form stay null or false,
 * so receivers must tell the forms apart before reading them.
 */
package com.belvoro.xym.entity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class RefreshEventBus {
    /**
     * Holding the widget lets a receiver act on the very view that raised the refresh.
     */
    private PullToRefreshBase<ScrollView> refreshView;
    private boolean onPullDownToRefresh;
    private String search;
    private String type;
    private boolean onPullUpToRefresh;
    private String firstId;


    /**
     * The two flags are independent; nothing here stops both being true or both false.
     */
    public RefreshEventBus(PullToRefreshBase<ScrollView> refreshView, boolean onPullDownToRefresh, boolean onPullUpToRefresh, String firstId) {
        this.refreshView = refreshView;
        this.onPullDownToRefresh = onPullDownToRefresh;
        this.onPullUpToRefresh = onPullUpToRefresh;
        this.firstId = firstId;
    }

    public RefreshEventBus(String search, String type) {
        this.search = search;
        this.type = type;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public PullToRefreshBase<ScrollView> getRefreshView() {
        return refreshView;
    }

    public void setRefreshView(PullToRefreshBase<ScrollView> refreshView) {
        this.refreshView = refreshView;
    }

    public boolean isOnPullDownToRefresh() {
        return onPullDownToRefresh;
    }

    public void setOnPullDownToRefresh(boolean onPullDownToRefresh) {
        this.onPullDownToRefresh = onPullDownToRefresh;
    }

    public boolean isOnPullUpToRefresh() {
        return onPullUpToRefresh;
    }

    public void setOnPullUpToRefresh(boolean onPullUpToRefresh) {
        this.onPullUpToRefresh = onPullUpToRefresh;
    }

    public String getFirstId() {
        return firstId;
    }

    public void setFirstId(String firstId) {
        this.firstId = firstId;
    }
}

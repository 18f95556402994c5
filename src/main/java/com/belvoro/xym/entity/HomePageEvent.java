package com.belvoro.xym.entity;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * Tells the home page tab of this type (1 diaries, 2 posts, 3 album) to load a page of the
 * user's items; the tab ends the refresh of pscrollView.
 */
public class HomePageEvent {

    private int page;
    private int type;
    private PullToRefreshScrollView pscrollView;
    private String userId;

    public HomePageEvent(int page, int type, PullToRefreshScrollView pscrollView, String userId) {
        this.page = page;
        this.type = type;
        this.pscrollView = pscrollView;
        this.userId = userId;
    }

    public int getPage() {
        return page;
    }

    public int getType() {
        return type;
    }

    public PullToRefreshScrollView getPscrollView() {
        return pscrollView;
    }

    public String getUserId() {
        return userId;
    }
}

// Stand-in for PullToRefresh's PullToRefreshScrollView (com.handmark.pulltorefresh.library): a
// pull-to-refresh wrapper around a ScrollView that reports its vertical scroll to a listener.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public interface OnScrollViewListener {
        void onScroll(int y);
    }

    private OnScrollViewListener onScrollViewListener;

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView scrollView = new ScrollView(context, attrs) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                if (onScrollViewListener != null) {
                    onScrollViewListener.onScroll(t);
                }
            }
        };
        // No id of its own, so its saved state does not clash with this wrapper's.
        scrollView.setId(NO_ID);
        return scrollView;
    }

    public void setOnScrollChangeListener(OnScrollViewListener listener) {
        onScrollViewListener = listener;
    }
}

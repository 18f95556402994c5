/*
 * Connects CouponListFragment's couponListPlv field to the pull-to-refresh list with id
 * coupon_list_plv. On unbind it sets the field back to null, so a destroyed view is no longer
 * referenced.
 */
package com.belvoro.xym.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;

public class CouponListFragment$$ViewBinder<T extends com.belvoro.xym.fragment.CouponListFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If the layout lacks coupon_list_plv, findRequiredView fails with a message naming the
        // field.
        view = finder.findRequiredView(source, R.id.coupon_list_plv, "field 'couponListPlv'");
        target.couponListPlv = finder.<PullToRefreshListView>castView(view, R.id.coupon_list_plv, "field 'couponListPlv'");
    }

    @Override
    public void unbind(T target) {
        target.couponListPlv = null;
    }
}

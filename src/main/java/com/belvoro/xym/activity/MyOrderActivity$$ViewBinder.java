/*
 * Binds the order screen's tab strip and pager. bind finds each view by id in source and casts it
 * into target.tab or target.vp. findRequiredView fails if either view is missing. unbind sets both
 * fields back to null.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.my_order_tab, "field 'tab'");
        target.tab = finder.castView(view, R.id.my_order_tab, "field 'tab'");
        view = finder.findRequiredView(source, R.id.my_order_vp, "field 'vp'");
        target.vp = finder.castView(view, R.id.my_order_vp, "field 'vp'");
    }

    @Override
    public void unbind(T target) {
        target.tab = null;
        target.vp = null;
    }
}

/*
 * Binds BalanceDetailActivity's tab strip and view pager by id when the activity binds, failing if
 * either view is absent. unbind nulls both fields so the activity stops holding the views.
 */
package com.belvoro.xym.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.belvoro.xym.R;

public class BalanceDetailActivity$$ViewBinder<T extends BalanceDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.balance_detail_tab, "field 'tab'");
        target.tab = finder.castView(view, R.id.balance_detail_tab, "field 'tab'");
        view = finder.findRequiredView(source, R.id.balance_detail_vp, "field 'vp'");
        target.vp = finder.castView(view, R.id.balance_detail_vp, "field 'vp'");
    }

    @Override
    public void unbind(T target) {
        target.tab = null;
        target.vp = null;
    }
}

/*
 * Connects a ServiceFragment to its inflated layout: bind finds the required service_tv_name view
 * in source and stores it in serviceTvName, and unbind resets that field to null.
 */
package com.belvoro.xym.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class ServiceFragment$$ViewBinder<T extends ServiceFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {

        target.serviceTvName = finder.castView((View) finder.findRequiredView(source, R.id.service_tv_name, "field 'serviceTvName'"), R.id.service_tv_name, "field 'serviceTvName'");
    }

    @Override
    public void unbind(T target) {

        target.serviceTvName = null;
    }
}

/*
 * Sets the fragment's pull-to-refresh list field from the inflated layout when onCreateView binds
 * it, and nulls it on unbind, which is why the fragment's network callbacks check that field for
 * null.
 */
package com.belvoro.xym.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class GroupPurchaseCenterFragment$$ViewBinder<T extends GroupPurchaseCenterFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.group_purchase_center_prlv, "field \'flashSalePrlv\'");
        target.flashSalePrlv = finder.castView(view, R.id.group_purchase_center_prlv, "field \'flashSalePrlv\'");
    }

    @Override
    public void unbind(T target) {
        target.flashSalePrlv = null;
    }
}

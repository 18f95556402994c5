/*
 * Finds the single name TextView of a welfare row in the given source and stores it in
 * WelfareAdapter.itemWelfareTvName, failing if the view is missing; unbind sets that field back to
 * null.
 */
package com.belvoro.xym.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class WelfareAdapter$$ViewBinder<T extends WelfareAdapter> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_welfare_tv_name, "field 'itemWelfareTvName'");
        target.itemWelfareTvName = finder.<TextView>castView(view, R.id.item_welfare_tv_name, "field 'itemWelfareTvName'");
    }

    @Override public void unbind(T target) {
        target.itemWelfareTvName = null;
    }
}

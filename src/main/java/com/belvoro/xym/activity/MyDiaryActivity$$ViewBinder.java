/*
 * Binds the diary list view with id plv into target.plv, and unbind nulls it again.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class MyDiaryActivity$$ViewBinder<T extends MyDiaryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.plv, "field 'plv'");
        target.plv = finder.castView(view, R.id.plv, "field 'plv'");
    }

    @Override
    public void unbind(T target) {
        target.plv = null;
    }
}

/*
 * Wires an InquieyFourActivity to its views: bind looks up the required grid view and stores it in
 * the target's field, then puts a debouncing click listener on the commit button that calls
 * onViewClicked.
 */
package com.belvoro.xym.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

public class InquieyFourActivity$$ViewBinder<T extends InquieyFourActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.inquiryfour_gv_pic, "field 'inquiryfourGvPic'");
        target.inquiryfourGvPic = finder.castView(view, R.id.inquiryfour_gv_pic, "field 'inquiryfourGvPic'");
        view = finder.findRequiredView(source, R.id.inquiryfour_btn_commit, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field is cleared here; the click listener set in bind stays attached to the
        // button view.
        target.inquiryfourGvPic = null;
    }
}

/*
 * Connects the password-change screen's views to its fields. bind looks up the old, new and repeat
 * text inputs by id in source and casts each into the matching field on target. It also finds the
 * confirm view and sends its clicks to target.onClick. unbind sets the three field references back
 * to null. Each lookup carries a description naming the field or method it serves.
 */
package com.belvoro.xym.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

public class ModifyPswActivity$$ViewBinder<T extends ModifyPswActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.modify_psw_et_old, "field 'etOld'");
        target.etOld = finder.castView(view, R.id.modify_psw_et_old, "field 'etOld'");
        view = finder.findRequiredView(source, R.id.modify_psw_et_new, "field 'etNew'");
        target.etNew = finder.castView(view, R.id.modify_psw_et_new, "field 'etNew'");
        view = finder.findRequiredView(source, R.id.modify_psw_et_again, "field 'etAgain'");
        target.etAgain = finder.castView(view, R.id.modify_psw_et_again, "field 'etAgain'");
        view = finder.findRequiredView(source, R.id.modify_psw_tv_confirm, "method 'onClick'");
        // The debouncing listener stands between the click and target.onClick, so a burst of rapid
        // taps on confirm does not start several password requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    /**
     * Only the field references are cleared here; the confirm view keeps its click listener.
     */
    @Override
    public void unbind(T target) {
        target.etOld = null;
        target.etNew = null;
        target.etAgain = null;
    }
}

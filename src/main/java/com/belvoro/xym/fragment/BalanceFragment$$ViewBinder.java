/*
 * Wires BalanceFragment's list field: bind finds the plv view in the source, failing when it is
 * absent, and casts it into target.plv, while unbind sets the field back to null.
 */
package com.belvoro.xym.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class BalanceFragment$$ViewBinder<T extends BalanceFragment> implements butterknife.ButterKnife.ViewBinder<T> {

	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.plv, "field 'plv'");
		target.plv = finder.castView(view, R.id.plv, "field 'plv'");
	}

	@Override public void unbind(T target) {
		target.plv = null;
	}
}

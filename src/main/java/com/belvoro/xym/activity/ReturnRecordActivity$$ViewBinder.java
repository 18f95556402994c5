/*
 * When ButterKnife binds, the views return_record_tab and return_record_vp are cast and stored in
 * the target's tab and vp fields; binding fails if either is missing from the layout. Both fields
 * are set to null on unbind.
 */
package com.belvoro.xym.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.belvoro.xym.R;

public class ReturnRecordActivity$$ViewBinder<T extends ReturnRecordActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.tab = (XTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.return_record_tab, "field 'tab'"), R.id.return_record_tab, "field 'tab'");
		target.vp = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.return_record_vp, "field 'vp'"), R.id.return_record_vp, "field 'vp'");
	}

	@Override
	public void unbind(T target) {
		target.tab = null;
		target.vp = null;
	}
}

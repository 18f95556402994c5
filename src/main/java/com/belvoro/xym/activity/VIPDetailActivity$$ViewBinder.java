/*
 * Binds the membership web view and the buy button onto the activity, and makes button taps call
 * the activity's onViewClicked. unbind nulls both fields.
 */
package com.belvoro.xym.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

public class VIPDetailActivity$$ViewBinder<T extends com.belvoro.xym.activity.VIPDetailActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.vip_detail_wv, "field 'vipDetailWv'");
		target.vipDetailWv = finder.castView(view, R.id.vip_detail_wv, "field 'vipDetailWv'");
		view = finder.findRequiredView(source, R.id.vip_detail_tv_btn, "field 'vipDetailTvBtn' and method 'onViewClicked'");
		target.vipDetailTvBtn = finder.castView(view, R.id.vip_detail_tv_btn, "field 'vipDetailTvBtn'");
		// The debouncing listener drops a tap that arrives right after another one, so a quick
		// double tap calls onViewClicked only once.
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.onViewClicked();
				}
			});
	}

	/**
	 * The button's click listener is not removed here; only the two field references are cleared.
	 */
	@Override public void unbind(T target) {
		target.vipDetailWv = null;
		target.vipDetailTvBtn = null;
	}
}

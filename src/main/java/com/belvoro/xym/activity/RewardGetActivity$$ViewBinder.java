/*
 * When ButterKnife binds, the view with id plv is cast and stored in the target's plv field, and
 * binding fails if it is missing. The field is set to null on unbind.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;

public class RewardGetActivity$$ViewBinder<T extends RewardGetActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.plv = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.plv, "field 'plv'"), R.id.plv, "field 'plv'");
	}

	@Override
	public void unbind(T target) {
		target.plv = null;
	}
}

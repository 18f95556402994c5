/*
 * Fetches the pull-to-refresh list view from the fragment's layout into its flashSalePrlv field on
 * bind, throwing if the id is missing, and sets the field back to null on unbind.
 */
package com.belvoro.xym.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;

public class GroupBuyingFragment$$ViewBinder<T extends GroupBuyingFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		target.flashSalePrlv = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.flash_sale_prlv, "field 'flashSalePrlv'"), R.id.flash_sale_prlv, "field 'flashSalePrlv'");
	}

	@Override
	public void unbind(T target) {
		target.flashSalePrlv = null;
	}
}

/*
 * Finds the tab strip and the view pager in the fragment's layout and assigns them to flashSaleTab
 * and flashSaleVp on bind, throwing if either id is missing; unbind sets both fields back to null.
 */
package com.belvoro.xym.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.belvoro.xym.R;

public class GroupPurchaseCenterListFragment$$ViewBinder<T extends GroupPurchaseCenterListFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// The quoted text names the field, so a failed lookup reports which field it was for.
		target.flashSaleTab = (XTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.group_purchase_center_list_tab, "field 'flashSaleTab'"), R.id.group_purchase_center_list_tab, "field 'flashSaleTab'");
		target.flashSaleVp = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.group_purchase_center_list_vp, "field 'flashSaleVp'"), R.id.group_purchase_center_list_vp, "field 'flashSaleVp'");
	}

	@Override
	public void unbind(T target) {
		target.flashSaleTab = null;
		target.flashSaleVp = null;
	}
}

/*
 * Looks up the home screen's views by id and assigns them to the fragment's fields, throwing when
 * a required id is missing. It also attaches click listeners to the title bar, both "more" texts
 * and the service icon. unbind nulls all eighteen fields but leaves the listeners on the views.
 */
package com.belvoro.xym.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.androidkun.xtablayout.XTabLayout;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvoro.xym.R;
import com.belvoro.xym.view.Banner;
import com.belvoro.xym.view.NestingGridView;
import com.belvoro.xym.view.NestingListView;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// Reused for each view that needs both a field and a click listener, so one lookup serves
		// both the cast and the listener.
		View view;
		// Each lookup passes a description of the field, so a missing id is reported with the
		// field name.
		target.homeBanner = (Banner) finder.castView((View) finder.findRequiredView(source, R.id.home_banner, "field 'homeBanner'"), R.id.home_banner, "field 'homeBanner'");
		target.homeNgvType = (NestingGridView) finder.castView((View) finder.findRequiredView(source, R.id.home_ngv_type, "field 'homeNgvType'"), R.id.home_ngv_type, "field 'homeNgvType'");
		target.homeTab = (XTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.home_tab, "field 'homeTab'"), R.id.home_tab, "field 'homeTab'");
		target.homeSl = (PullToRefreshScrollView) finder.castView((View) finder.findRequiredView(source, R.id.home_sl, "field 'homeSl'"), R.id.home_sl, "field 'homeSl'");
		view = (View) finder.findRequiredView(source, R.id.home_ll_title, "field 'homeLlTitle' and method 'onViewClicked'");
		target.homeLlTitle = (LinearLayout) finder.castView(view, R.id.home_ll_title, "field 'homeLlTitle'");
		// DebouncingOnClickListener ignores clicks that follow one another too quickly, so a
		// double tap triggers one handler call.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				// The title bar calls the no-argument onViewClicked, while the other listeners
				// pass the clicked view, so the fragment needs both overloads.
				target.onViewClicked();
			}
		});
		target.homeLlNavigation = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.home_ll_navigation, "field 'homeLlNavigation'"), R.id.home_ll_navigation, "field 'homeLlNavigation'");
		target.homeTab1 = (XTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.home_tab_1, "field 'homeTab1'"), R.id.home_tab_1, "field 'homeTab1'");
		target.homeLlNavigation1 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.home_ll_navigation_1, "field 'homeLlNavigation1'"), R.id.home_ll_navigation_1, "field 'homeLlNavigation1'");
		target.homeLlAds = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.home_ll_ads, "field 'homeLlAds'"), R.id.home_ll_ads, "field 'homeLlAds'");
		// For views with a handler, the description also names onViewClicked, so a missing id
		// names both the field and the method.
		view = (View) finder.findRequiredView(source, R.id.home_tv_more, "field 'homeTvMore' and method 'onViewClicked'");
		target.homeTvMore = (TextView) finder.castView(view, R.id.home_tv_more, "field 'homeTvMore'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				// Shares the one-argument handler with the second "more" text and the service
				// icon, each passing its own view.
				target.onViewClicked(clicked);
			}
		});
		target.homeIvSearch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.home_iv_search, "field 'homeIvSearch'"), R.id.home_iv_search, "field 'homeIvSearch'");
		target.homeTvSearch = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.home_tv_search, "field 'homeTvSearch'"), R.id.home_tv_search, "field 'homeTvSearch'");
		view = (View) finder.findRequiredView(source, R.id.home_tv_more_1, "field 'homeTvMore1' and method 'onViewClicked'");
		target.homeTvMore1 = (TextView) finder.castView(view, R.id.home_tv_more_1, "field 'homeTvMore1'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.homeImgLeft = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.home_img_left, "field 'homeImgLeft'"), R.id.home_img_left, "field 'homeImgLeft'");
		target.homeImgRightTop = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.home_img_right_top, "field 'homeImgRightTop'"), R.id.home_img_right_top, "field 'homeImgRightTop'");
		target.homeImgRightBottom = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.home_img_right_bottom, "field 'homeImgRightBottom'"), R.id.home_img_right_bottom, "field 'homeImgRightBottom'");
		target.homeLv = (NestingListView) finder.castView((View) finder.findRequiredView(source, R.id.home_lv, "field 'homeLv'"), R.id.home_lv, "field 'homeLv'");
		target.homeImgTop = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.home_img_top, "field 'homeImgTop'"), R.id.home_img_top, "field 'homeImgTop'");
		// The service icon is bound only for its click, with no field, so unbind has nothing to
		// clear for it.
		view = (View) finder.findRequiredView(source, R.id.home_iv_service, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	/**
	 * Only fields are cleared here; the listeners attached in bind are left on their views.
	 */
	@Override
	public void unbind(T target) {
		target.homeBanner = null;
		target.homeNgvType = null;
		target.homeTab = null;
		target.homeSl = null;
		target.homeLlTitle = null;
		target.homeLlNavigation = null;
		target.homeTab1 = null;
		target.homeLlNavigation1 = null;
		target.homeLlAds = null;
		target.homeTvMore = null;
		target.homeIvSearch = null;
		target.homeTvSearch = null;
		target.homeTvMore1 = null;
		target.homeImgLeft = null;
		target.homeImgRightTop = null;
		target.homeImgRightBottom = null;
		target.homeLv = null;
		target.homeImgTop = null;
	}
}

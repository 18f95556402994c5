/*
 * When ButterKnife binds, the view with id reward_lv is cast and stored in the target's rewardLv
 * field, and binding fails when it is absent. The field is cleared on unbind.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;

public class RewardActivity$$ViewBinder<T extends RewardActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.rewardLv = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.reward_lv, "field 'rewardLv'"), R.id.reward_lv, "field 'rewardLv'");
	}

	@Override
	public void unbind(T target) {
		target.rewardLv = null;
	}
}

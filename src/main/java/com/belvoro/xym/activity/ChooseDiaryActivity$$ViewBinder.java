/*
 * Binds the activity's pull-to-refresh list from the layout at bind time and clears it at unbind;
 * the quoted field name is used in the error raised when the view is missing.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;

public class ChooseDiaryActivity$$ViewBinder<T extends com.belvoro.xym.activity.ChooseDiaryActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.choosediary_lv, "field 'choosediaryLv'");
    target.choosediaryLv = finder.castView(view, R.id.choosediary_lv, "field 'choosediaryLv'");
  }

  @Override public void unbind(T target) {
    target.choosediaryLv = null;
  }
}

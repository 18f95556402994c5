/*
 * Connects ScoreDetailActivity to its layout: bind looks up the income and consumption tabs and
 * the pull-to-refresh list by id, stores them in the target's fields and sends clicks on both tabs
 * to the same onViewClicked, which tells them apart by view id; unbind clears those fields again.
 */
package com.belvoro.xym.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;

public class ScoreDetailActivity$$ViewBinder<T extends ScoreDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.score_detail_tv_income, "field 'scoreDetailTvIncome' and method 'onViewClicked'");
    target.scoreDetailTvIncome = finder.castView(view, R.id.score_detail_tv_income, "field 'scoreDetailTvIncome'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a fast double tap on a tab calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.score_detail_tv_consumption, "field 'scoreDetailTvConsumption' and method 'onViewClicked'");
    target.scoreDetailTvConsumption = finder.castView(view, R.id.score_detail_tv_consumption, "field 'scoreDetailTvConsumption'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.plv, "field 'plv'");
    target.plv = finder.castView(view, R.id.plv, "field 'plv'");
  }

  @Override
  public void unbind(T target) {
    target.scoreDetailTvIncome = null;
    target.scoreDetailTvConsumption = null;
    target.plv = null;
  }
}

/*
 * Fills ExpertTeamFragment.expertTeamNlv with the pull-to-refresh list from the inflated layout on
 * bind and sets it back to null on unbind.
 */
package com.belvoro.xym.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;

public class ExpertTeamFragment$$ViewBinder<T extends ExpertTeamFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing expert_team_nlv id makes this lookup throw, naming the quoted field.
    view = finder.findRequiredView(source, R.id.expert_team_nlv, "field 'expertTeamNlv'");
    target.expertTeamNlv = finder.<PullToRefreshListView>castView(view, R.id.expert_team_nlv, "field 'expertTeamNlv'");
  }

  @Override public void unbind(T target) {
    target.expertTeamNlv = null;
  }
}

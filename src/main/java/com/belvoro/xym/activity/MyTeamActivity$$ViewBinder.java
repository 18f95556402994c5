/*
 * Finds five required views by id and stores them in the team screen's fields: two count text
 * views, the tab layout, the pager and the search input. Finding and casting fail with the given
 * field description when a view is missing or of the wrong type. The search button is wired
 * straight to the activity's onViewClicked.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

public class MyTeamActivity$$ViewBinder<T extends com.belvoro.xym.activity.MyTeamActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_team_tv_used, "field 'myTeamTvUsed'");
    target.myTeamTvUsed = finder.castView(view, R.id.my_team_tv_used, "field 'myTeamTvUsed'");
    view = finder.findRequiredView(source, R.id.my_team_tv_not_use, "field 'myTeamTvNotUse'");
    target.myTeamTvNotUse = finder.castView(view, R.id.my_team_tv_not_use, "field 'myTeamTvNotUse'");
    view = finder.findRequiredView(source, R.id.my_team_tab, "field 'tab'");
    target.tab = finder.castView(view, R.id.my_team_tab, "field 'tab'");
    view = finder.findRequiredView(source, R.id.my_team_vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.my_team_vp, "field 'vp'");
    view = finder.findRequiredView(source, R.id.my_team_et, "field 'myTeamEt'");
    target.myTeamEt = finder.castView(view, R.id.my_team_et, "field 'myTeamEt'");

    // The search view gets only a debounced click listener and no field, so rapid repeat taps are
    // dropped before they reach onViewClicked.
    view = finder.findRequiredView(source, R.id.my_team_tv_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays attached to its view.
    target.myTeamTvUsed = null;
    target.myTeamTvNotUse = null;
    target.tab = null;
    target.vp = null;
    target.myTeamEt = null;
  }
}

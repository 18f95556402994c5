/*
 * Finds the tab strip and view pager by id when the collection screen binds and assigns them to
 * its fields, then clears both fields at unbind so the activity stops holding those views.
 */
package com.belvoro.xym.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.belvoro.xym.R;

public class CollectionActivity$$ViewBinder<T extends com.belvoro.xym.activity.CollectionActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name if the layout lacks the view.
    view = finder.findRequiredView(source, R.id.collection_tab, "field 'tab'");
    target.tab = finder.castView(view, R.id.collection_tab, "field 'tab'");
    view = finder.findRequiredView(source, R.id.collection_vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.collection_vp, "field 'vp'");
  }

  @Override public void unbind(T target) {
    target.tab = null;
    target.vp = null;
  }
}

/*
 * Binds the tab strip and pager fields of a GroupBuyingActivity and clears them in unbind; no
 * click handlers are attached.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class GroupBuyingActivity$$ViewBinder<T extends GroupBuyingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.group_buying_tab, "field 'groupBuyingTab'");
    target.groupBuyingTab = finder.castView(view, R.id.group_buying_tab, "field 'groupBuyingTab'");
    view = finder.findRequiredView(source, R.id.group_buying_vp, "field 'groupBuyingVp'");
    target.groupBuyingVp = finder.castView(view, R.id.group_buying_vp, "field 'groupBuyingVp'");
  }

  @Override public void unbind(T target) {
    target.groupBuyingTab = null;
    target.groupBuyingVp = null;
  }
}

/*
 * Binds the service screen's tab strip and view pager into the activity's serviceTab and serviceVp
 * fields, and clears both fields on unbind.
 */
package com.belvoro.xym.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.belvoro.xym.R;

public class ServiceActivity$$ViewBinder<T extends com.belvoro.xym.activity.ServiceActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are looked up as required and cast to their field types, so a missing id or a
    // wrong widget type fails during binding.
    view = (View) finder.findRequiredView(source, R.id.service_tab, "field 'serviceTab'");
    target.serviceTab = (XTabLayout) finder.castView(view, R.id.service_tab, "field 'serviceTab'");
    view = (View) finder.findRequiredView(source, R.id.service_vp, "field 'serviceVp'");
    target.serviceVp = (ViewPager) finder.castView(view, R.id.service_vp, "field 'serviceVp'");
  }

  /**
   * After unbind the activity holds no reference to either view.
   */
  @Override
  public void unbind(T target) {
    target.serviceTab = null;
    target.serviceVp = null;
  }
}

/*
 * Binds PersonListActivity's back button, tab layout and view pager from its layout. Only the back
 * button gets a debounced listener, which calls onViewClicked() with no arguments. unbind clears
 * the same three fields.
 */
package com.belvoro.xym.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.androidkun.xtablayout.XTabLayout;
import com.belvoro.xym.R;

public class PersonListActivity$$ViewBinder<T extends PersonListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup, so a layout without this id stops binding with the quoted description.
    view = finder.findRequiredView(source, R.id.person_ib_back, "field 'personIbBack' and method 'onViewClicked'");
    target.personIbBack = finder.castView(view, R.id.person_ib_back, "field 'personIbBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed on, because the activity's handler takes no parameter.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.person_tab, "field 'personTab'");
    target.personTab = finder.castView(view, R.id.person_tab, "field 'personTab'");
    view = finder.findRequiredView(source, R.id.person_vp, "field 'personVp'");
    target.personVp = finder.castView(view, R.id.person_vp, "field 'personVp'");
  }

  @Override
  public void unbind(T target) {
    target.personIbBack = null;
    target.personTab = null;
    target.personVp = null;
  }
}

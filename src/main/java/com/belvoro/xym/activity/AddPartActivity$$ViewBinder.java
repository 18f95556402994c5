/*
 * Binds AddPartActivity's TagFlowLayout and ListView fields from ids addpart_fl and addpart_lv,
 * and clears both fields on unbind.
 */
package com.belvoro.xym.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddPartActivity$$ViewBinder<T extends AddPartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent from the layout, and the message string names
    // the field for the error.
    target.addpartFl = (TagFlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.addpart_fl, "field 'addpartFl'"), R.id.addpart_fl, "field 'addpartFl'");
    target.addpartLv = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.addpart_lv, "field 'addpartLv'"), R.id.addpart_lv, "field 'addpartLv'");
  }

  @Override
  public void unbind(T target) {
    target.addpartFl = null;
    target.addpartLv = null;
  }
}

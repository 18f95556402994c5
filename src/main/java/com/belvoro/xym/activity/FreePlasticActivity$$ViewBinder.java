/*
 * Binds the tab strip and pager fields of a FreePlasticActivity and routes taps on the
 * customer-service icon to its onClick. unbind clears the two fields; the icon itself is not kept
 * in a field.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

public class FreePlasticActivity$$ViewBinder<T extends FreePlasticActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.free_plastic_tab, "field 'freePlasticTab'");
    target.freePlasticTab = finder.castView(view, R.id.free_plastic_tab, "field 'freePlasticTab'");
    view = finder.findRequiredView(source, R.id.free_plastic_vp, "field 'freePlasticVp'");
    target.freePlasticVp = finder.castView(view, R.id.free_plastic_vp, "field 'freePlasticVp'");
    // findRequiredView fails with this description if the icon id is absent from the layout.
    view = finder.findRequiredView(source, R.id.free_plastic_iv_kefu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.freePlasticTab = null;
    target.freePlasticVp = null;
  }
}

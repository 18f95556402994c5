/*
 * Binds DataFragment's five profile text views (sex, age, area, integral, sign) and its project
 * tag layout to their ids in a view hierarchy, and nulls all six fields on unbind. Each lookup
 * uses findRequiredView, so a layout that lacks any of these ids fails at bind time with a message
 * naming the field, instead of leaving the field null. castView then gives each view its field
 * type.
 */
package com.belvoro.xym.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DataFragment$$ViewBinder<T extends com.belvoro.xym.fragment.DataFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_tv_sex, "field 'dataTvSex'");
    target.dataTvSex = finder.<TextView>castView(view, R.id.data_tv_sex, "field 'dataTvSex'");
    view = finder.findRequiredView(source, R.id.data_tv_age, "field 'dataTvAge'");
    target.dataTvAge = finder.<TextView>castView(view, R.id.data_tv_age, "field 'dataTvAge'");
    view = finder.findRequiredView(source, R.id.data_tv_area, "field 'dataTvArea'");
    target.dataTvArea = finder.<TextView>castView(view, R.id.data_tv_area, "field 'dataTvArea'");
    view = finder.findRequiredView(source, R.id.data_tv_integral, "field 'dataTvIntegral'");
    target.dataTvIntegral = finder.<TextView>castView(view, R.id.data_tv_integral, "field 'dataTvIntegral'");
    view = finder.findRequiredView(source, R.id.data_tv_sign, "field 'dataTvSign'");
    target.dataTvSign = finder.<TextView>castView(view, R.id.data_tv_sign, "field 'dataTvSign'");
    view = finder.findRequiredView(source, R.id.data_tab_pj, "field 'dataTabPj'");
    target.dataTabPj = finder.<TagFlowLayout>castView(view, R.id.data_tab_pj, "field 'dataTabPj'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field means the fragment holds no views after onDestroyView calls
    // ButterKnife.unbind.
    target.dataTvSex = null;
    target.dataTvAge = null;
    target.dataTvArea = null;
    target.dataTvIntegral = null;
    target.dataTvSign = null;
    target.dataTabPj = null;
  }
}

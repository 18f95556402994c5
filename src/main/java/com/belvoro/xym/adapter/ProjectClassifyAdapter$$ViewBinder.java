/*
 * Points ProjectClassifyAdapter's icon and label fields at one row's views. Each view must exist
 * and match its cast type. unbind nulls both fields. The adapter reaches this code through
 * ButterKnife.bind once for each row it converts.
 */
package com.belvoro.xym.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class ProjectClassifyAdapter$$ViewBinder<T extends ProjectClassifyAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.itemProjectClassifyIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_project_classify_iv, "field 'itemProjectClassifyIv'"), R.id.item_project_classify_iv, "field 'itemProjectClassifyIv'");
    target.itemProjectClassifyTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_project_classify_tv, "field 'itemProjectClassifyTv'"), R.id.item_project_classify_tv, "field 'itemProjectClassifyTv'");
  }

  @Override
  public void unbind(T target) {
    target.itemProjectClassifyIv = null;
    target.itemProjectClassifyTv = null;
  }
}

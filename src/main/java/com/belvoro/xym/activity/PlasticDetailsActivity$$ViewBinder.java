/*
 * Binds PlasticDetailsActivity's scroll view, web view and nested list view; none of them gets a
 * click listener, and unbind clears the same three fields.
 */
package com.belvoro.xym.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.view.NestingListView;

public class PlasticDetailsActivity$$ViewBinder<T extends PlasticDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the layout must hold all three ids or binding stops with the
    // quoted field description.
    view = finder.findRequiredView(source, R.id.plastic_details_sv, "field 'plastic_details_sv'");
    target.plastic_details_sv = finder.castView(view, R.id.plastic_details_sv, "field 'plastic_details_sv'");
    view = finder.findRequiredView(source, R.id.plastic_details_web, "field 'plasticDetailsWeb'");
    target.plasticDetailsWeb = finder.castView(view, R.id.plastic_details_web, "field 'plasticDetailsWeb'");
    view = finder.findRequiredView(source, R.id.plastic_details_lv, "field 'plasticDetailsLv'");
    target.plasticDetailsLv = finder.castView(view, R.id.plastic_details_lv, "field 'plasticDetailsLv'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the views, the web view included, be released while the activity
    // object lives on.
    target.plastic_details_sv = null;
    target.plasticDetailsWeb = null;
    target.plasticDetailsLv = null;
  }
}

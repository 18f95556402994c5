/*
 * Connects SettingActivity's layout to its fields and its click handler. bind looks up each
 * required view in source by id and casts it into the matching target field. For the seven
 * clickable rows it also attaches a debouncing listener that hands the view to
 * target.onViewClicked. unbind nulls the same nine fields, so the fields hold views only between
 * bind and unbind. findRequiredView fails with an exception naming the described field when the id
 * is absent from source.
 */
package com.belvoro.xym.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single view variable is reassigned before each castView and setOnClickListener pair, so
    // each listener goes on the view that was just looked up.
    View view;
    view = finder.findRequiredView(source, R.id.setting_rl_address, "field 'settingRlAddress' and method 'onViewClicked'");
    target.settingRlAddress = finder.castView(view, R.id.setting_rl_address, "field 'settingRlAddress'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // handled on the main thread, so a rapid double tap on a row opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All seven listeners call the same handler, and onViewClicked tells them apart by the
        // clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_rl_modify, "field 'settingRlModify' and method 'onViewClicked'");
    target.settingRlModify = finder.castView(view, R.id.setting_rl_modify, "field 'settingRlModify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_rl_feedback, "field 'settingRlFeedback' and method 'onViewClicked'");
    target.settingRlFeedback = finder.castView(view, R.id.setting_rl_feedback, "field 'settingRlFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_rl_about, "field 'settingRlAbout' and method 'onViewClicked'");
    target.settingRlAbout = finder.castView(view, R.id.setting_rl_about, "field 'settingRlAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The code and cache labels only display text, so they are found and cast without a listener
    // and without touching the view variable.
    target.settingTvCode = finder.castView((View) finder.findRequiredView(source, R.id.setting_tv_code, "field 'settingTvCode'"), R.id.setting_tv_code, "field 'settingTvCode'");
    view = finder.findRequiredView(source, R.id.setting_rl_version, "field 'settingRlVersion' and method 'onViewClicked'");
    target.settingRlVersion = finder.castView(view, R.id.setting_rl_version, "field 'settingRlVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.settingTvCache = finder.castView((View) finder.findRequiredView(source, R.id.setting_tv_cache, "field 'settingTvCache'"), R.id.setting_tv_cache, "field 'settingTvCache'");
    view = finder.findRequiredView(source, R.id.setting_rl_cache, "field 'settingRlCache' and method 'onViewClicked'");
    target.settingRlCache = finder.castView(view, R.id.setting_rl_cache, "field 'settingRlCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_tv_logout, "field 'settingTvLogout' and method 'onViewClicked'");
    target.settingTvLogout = finder.castView(view, R.id.setting_tv_logout, "field 'settingTvLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the activity no longer holds the views and any later
    // read yields null.
    target.settingRlAddress = null;
    target.settingRlModify = null;
    target.settingRlFeedback = null;
    target.settingRlAbout = null;
    target.settingTvCode = null;
    target.settingRlVersion = null;
    target.settingTvCache = null;
    target.settingRlCache = null;
    target.settingTvLogout = null;
  }
}

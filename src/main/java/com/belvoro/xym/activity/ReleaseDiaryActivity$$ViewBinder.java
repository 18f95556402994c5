/*
 * Connects a ReleaseDiaryActivity to its inflated layout. bind looks up each required view by id
 * through the ButterKnife Finder and casts it into the matching field of the target. It also
 * attaches debouncing click listeners that forward four views' clicks to target.onViewClicked.
 * unbind clears the six view fields afterwards; the listeners stay on the views.
 */
package com.belvoro.xym.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;
import com.belvoro.xym.view.NestingGridView;

public class ReleaseDiaryActivity$$ViewBinder<T extends com.belvoro.xym.activity.ReleaseDiaryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The after-day view is both a field and a click source, so it is found once and reused for
    // the cast and the listener. The description string names both uses in the error the Finder
    // reports if the id is missing.
    view = finder.findRequiredView(source, R.id.releasediary_tv_afterday, "field 'releasediaryTvAfterday' and method 'onViewClicked'");
    target.releasediaryTvAfterday = finder.castView(view, R.id.releasediary_tv_afterday, "field 'releasediaryTvAfterday'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.releasediaryGvPic = finder.castView(finder.findRequiredView(source, R.id.releasediary_gv_pic, "field 'releasediaryGvPic'"), R.id.releasediary_gv_pic, "field 'releasediaryGvPic'");
    target.releaseTvDate = finder.castView(finder.findRequiredView(source, R.id.release_tv_date, "field 'releaseTvDate'"), R.id.release_tv_date, "field 'releaseTvDate'");
    target.releaseTvPj = finder.castView(finder.findRequiredView(source, R.id.release_tv_pj, "field 'releaseTvPj'"), R.id.release_tv_pj, "field 'releaseTvPj'");
    target.releaseEtContent = finder.castView(finder.findRequiredView(source, R.id.release_et_content, "field 'releaseEtContent'"), R.id.release_et_content, "field 'releaseEtContent'");
    target.releaseTvTag = finder.castView(finder.findRequiredView(source, R.id.release_tv_tag, "field 'releaseTvTag'"), R.id.release_tv_tag, "field 'releaseTvTag'");
    // The remaining three views are only click sources with no field, so the found view is kept
    // just long enough to attach its listener.
    view = finder.findRequiredView(source, R.id.releasediary_tv_zzjl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.releasediary_rl_tag, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.releasediary_btn_release, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields assigned in bind are cleared; the click-only views left nothing on the
    // target.
    target.releasediaryTvAfterday = null;
    target.releasediaryGvPic = null;
    target.releaseTvDate = null;
    target.releaseTvPj = null;
    target.releaseEtContent = null;
    target.releaseTvTag = null;
  }
}

/*
 * Fills DiaryFragment.diaryNlv from the inflated layout on bind and sets it back to null on
 * unbind.
 */
package com.belvoro.xym.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.view.NestingListView;

public class DiaryFragment$$ViewBinder<T extends DiaryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing diary_nlv id makes this lookup throw, naming the quoted field, rather than leaving
    // the field null.
    view = finder.findRequiredView(source, R.id.diary_nlv, "field 'diaryNlv'");
    target.diaryNlv = finder.<NestingListView>castView(view, R.id.diary_nlv, "field 'diaryNlv'");
  }

  @Override public void unbind(T target) {
    target.diaryNlv = null;
  }
}

/*
 * Connects a CompleteCommentActivity's four view fields to the views found by id in the given
 * source, then lets go of them again. bind looks up each view, casts it to the field's type and
 * stores it on the target. The send button also gets a click listener that forwards to
 * target.onViewClicked. unbind nulls the same four fields, so it only makes sense after bind.
 */
package com.belvoro.xym.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;

public class CompleteCommentActivity$$ViewBinder<T extends CompleteCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent from source.
    // castView throws when the found view cannot be cast to the field's type. So the layout must
    // hold every one of these ids with matching view classes.
    view = finder.findRequiredView(source, R.id.complete_comment_lv, "field 'completeCommentLv'");
    target.completeCommentLv = finder.castView(view, R.id.complete_comment_lv, "field 'completeCommentLv'");
    view = finder.findRequiredView(source, R.id.complete_comment_et_comment, "field 'completeCommentEtComment'");
    target.completeCommentEtComment = finder.castView(view, R.id.complete_comment_et_comment, "field 'completeCommentEtComment'");
    view = finder.findRequiredView(source, R.id.complete_comment_tv_send, "field 'completeCommentTvSend' and method 'onViewClicked'");
    target.completeCommentTvSend = finder.castView(view, R.id.complete_comment_tv_send, "field 'completeCommentTvSend'");
    // DebouncingOnClickListener drops further clicks until the pending one has been handled, so a
    // quick double tap on send calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.complete_comment_ll_comment, "field 'completeCommentLlComment'");
    target.completeCommentLlComment = finder.castView(view, R.id.complete_comment_ll_comment, "field 'completeCommentLlComment'");
  }

  /**
   * Only the fields are cleared here; the click listener attached in bind stays on the view and
   * still points at the target.
   */
  @Override
  public void unbind(T target) {
    target.completeCommentLv = null;
    target.completeCommentEtComment = null;
    target.completeCommentTvSend = null;
    target.completeCommentLlComment = null;
  }
}

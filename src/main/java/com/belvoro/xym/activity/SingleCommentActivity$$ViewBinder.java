/*
 * Connects the single-comment screen's layout to the activity's fields and click handling. bind
 * looks up each of twelve views by resource id in the source, casts it to its field's type and
 * stores it on the target. Five of those views also get a click listener that forwards to
 * target.onViewClicked. unbind clears the same twelve fields so the target stops holding views.
 * bind must run after the layout is inflated, or the lookups fail.
 */
package com.belvoro.xym.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;
import com.belvoro.xym.view.CircleImageView;
import com.belvoro.xym.view.NestingListView;

public class SingleCommentActivity$$ViewBinder<T extends com.belvoro.xym.activity.SingleCommentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses the same local view, so a view is bound to its field and has its listener
   * attached before the next id is looked up.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its error if the id is absent from the
    // layout. castView then fails if the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.single_comment_civ_head, "field 'singleCommentCivHead' and method 'onViewClicked'");
    target.singleCommentCivHead = finder.castView(view, R.id.single_comment_civ_head, "field 'singleCommentCivHead'");
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled. The clicked view is passed on so onViewClicked can tell callers apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.single_comment_tv_name, "field 'singleCommentTvName' and method 'onViewClicked'");
    target.singleCommentTvName = finder.castView(view, R.id.single_comment_tv_name, "field 'singleCommentTvName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Time, like icon and like count are bound without a listener. Clicks on the like row go
    // through single_comment_ll_zan instead.
    view = finder.findRequiredView(source, R.id.single_comment_tv_time, "field 'singleCommentTvTime'");
    target.singleCommentTvTime = finder.castView(view, R.id.single_comment_tv_time, "field 'singleCommentTvTime'");
    view = finder.findRequiredView(source, R.id.single_comment_iv_zan, "field 'singleCommentIvZan'");
    target.singleCommentIvZan = finder.castView(view, R.id.single_comment_iv_zan, "field 'singleCommentIvZan'");
    view = finder.findRequiredView(source, R.id.single_comment_tv_zan, "field 'singleCommentTvZan'");
    target.singleCommentTvZan = finder.castView(view, R.id.single_comment_tv_zan, "field 'singleCommentTvZan'");
    view = finder.findRequiredView(source, R.id.single_comment_ll_zan, "field 'singleCommentLlZan' and method 'onViewClicked'");
    target.singleCommentLlZan = finder.castView(view, R.id.single_comment_ll_zan, "field 'singleCommentLlZan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.single_comment_tv_pinglun, "field 'singleCommentTvPinglun' and method 'onViewClicked'");
    target.singleCommentTvPinglun = finder.castView(view, R.id.single_comment_tv_pinglun, "field 'singleCommentTvPinglun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.single_comment_lv_huifu, "field 'singleCommentLvHuifu'");
    target.singleCommentLvHuifu = finder.castView(view, R.id.single_comment_lv_huifu, "field 'singleCommentLvHuifu'");
    view = finder.findRequiredView(source, R.id.single_comment_et_comment, "field 'singleCommentEtComment'");
    target.singleCommentEtComment = finder.castView(view, R.id.single_comment_et_comment, "field 'singleCommentEtComment'");
    view = finder.findRequiredView(source, R.id.single_comment_tv_send, "field 'singleCommentTvSend' and method 'onViewClicked'");
    target.singleCommentTvSend = finder.castView(view, R.id.single_comment_tv_send, "field 'singleCommentTvSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.single_comment_ll_comment, "field 'singleCommentLlComment'");
    target.singleCommentLlComment = finder.castView(view, R.id.single_comment_ll_comment, "field 'singleCommentLlComment'");
    // The scroll view's field keeps its underscore name, so the description string names it that
    // way.
    view = finder.findRequiredView(source, R.id.single_comment_sv, "field 'single_comment_sv'");
    target.single_comment_sv = finder.castView(view, R.id.single_comment_sv, "field 'single_comment_sv'");
  }

  /**
   * Every field set in bind is nulled here, so a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.singleCommentCivHead = null;
    target.singleCommentTvName = null;
    target.singleCommentTvTime = null;
    target.singleCommentIvZan = null;
    target.singleCommentTvZan = null;
    target.singleCommentLlZan = null;
    target.singleCommentTvPinglun = null;
    target.singleCommentLvHuifu = null;
    target.singleCommentEtComment = null;
    target.singleCommentTvSend = null;
    target.singleCommentLlComment = null;
    target.single_comment_sv = null;
  }
}

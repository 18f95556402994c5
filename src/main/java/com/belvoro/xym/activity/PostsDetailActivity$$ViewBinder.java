/*
 * Wires the post detail layout's views into PostsDetailActivity's fields and sends clicks to its
 * two click handlers, then clears those fields again. bind looks up each view by id in the source,
 * casts it to the field's declared type and stores it on the target. Nine of the views also get a
 * debounced click listener that calls onViewClicked or onViewClicked2 with the clicked view.
 * unbind nulls the same twenty-four fields, so the activity can only rely on these fields between
 * the two calls.
 */
package com.belvoro.xym.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvoro.xym.R;
import com.belvoro.xym.view.CircleImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Generic over T, so the same binder serves PostsDetailActivity and any subclass of it. Fields are
 * assigned directly on the target, so in the activity they cannot be private.
 */
public class PostsDetailActivity$$ViewBinder<T extends com.belvoro.xym.activity.PostsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws if the id is absent from the source, using the quoted
   * description to name the field (and method) that needed it. A layout missing any of these ids
   * therefore fails here instead of leaving a null field behind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view from the lookup to the
    // cast and, where a handler exists, to setOnClickListener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.posts_details_ll, "field 'linearLayout'");
    // castView throws with the same description if the found view is not of the field's type. For
    // example, it throws if posts_details_ll were declared as a FrameLayout in the layout.
    target.linearLayout = (LinearLayout) finder.castView(view, R.id.posts_details_ll, "field 'linearLayout'");
    view = (View) finder.findRequiredView(source, R.id.posts_detail_pull_refresh_scrollview, "field 'sv'");
    target.sv = (PullToRefreshScrollView) finder.castView(view, R.id.posts_detail_pull_refresh_scrollview, "field 'sv'");
    // The description names both the field and onViewClicked because this one lookup feeds both;
    // the listener goes on the same view object that was just stored.
    view = (View) finder.findRequiredView(source, R.id.posts_detail_civ_head, "field 'postsDetailCivHead' and method 'onViewClicked'");
    target.postsDetailCivHead = (CircleImageView) finder.castView(view, R.id.posts_detail_civ_head, "field 'postsDetailCivHead'");
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // runs the re-enable step it posts after the first click. A fast double tap on the avatar
    // therefore reaches the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // target is final so the anonymous listener can capture it; each listener keeps a
          // reference to the activity for as long as its view holds the listener.
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.posts_detail_tv_name, "field 'postsDetailTvName'");
    target.postsDetailTvName = (TextView) finder.castView(view, R.id.posts_detail_tv_name, "field 'postsDetailTvName'");
    view = (View) finder.findRequiredView(source, R.id.posts_detail_tv_level, "field 'postsDetailTvLevel'");
    target.postsDetailTvLevel = (TextView) finder.castView(view, R.id.posts_detail_tv_level, "field 'postsDetailTvLevel'");
    view = (View) finder.findRequiredView(source, R.id.posts_detail_iv_attention, "field 'postsDetailIvAttention' and method 'onViewClicked'");
    target.postsDetailIvAttention = (ImageView) finder.castView(view, R.id.posts_detail_iv_attention, "field 'postsDetailIvAttention'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.posts_detail_tv_time, "field 'postsDetailTvTime'");
    target.postsDetailTvTime = (TextView) finder.castView(view, R.id.posts_detail_tv_time, "field 'postsDetailTvTime'");
    view = (View) finder.findRequiredView(source, R.id.posts_detail_tab_biaoqian, "field 'postsDetailTabBiaoqian'");
    target.postsDetailTabBiaoqian = (TagFlowLayout) finder.castView(view, R.id.posts_detail_tab_biaoqian, "field 'postsDetailTabBiaoqian'");
    view = (View) finder.findRequiredView(source, R.id.posts_detail_tv_content, "field 'postsDetailTvContent'");
    target.postsDetailTvContent = (TextView) finder.castView(view, R.id.posts_detail_tv_content, "field 'postsDetailTvContent'");
    view = (View) finder.findRequiredView(source, R.id.posts_detail_ll_img, "field 'postsDetailLlImg'");
    target.postsDetailLlImg = (LinearLayout) finder.castView(view, R.id.posts_detail_ll_img, "field 'postsDetailLlImg'");
    // tv_dashang and ll_dashang both call onViewClicked, but that method switches on the view id,
    // so they lead to different actions: the settings request chain and RewardActivity
    // respectively.
    view = (View) finder.findRequiredView(source, R.id.posts_detail_tv_dashang, "field 'postsDetailTvDashang' and method 'onViewClicked'");
    target.postsDetailTvDashang = (TextView) finder.castView(view, R.id.posts_detail_tv_dashang, "field 'postsDetailTvDashang'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.posts_detail_tv_dashang_num, "field 'postsDetailTvDashangNum'");
    target.postsDetailTvDashangNum = (TextView) finder.castView(view, R.id.posts_detail_tv_dashang_num, "field 'postsDetailTvDashangNum'");
    view = (View) finder.findRequiredView(source, R.id.posts_detail_rl_dashang_head, "field 'postsDetailRlDashangHead'");
    target.postsDetailRlDashangHead = (RelativeLayout) finder.castView(view, R.id.posts_detail_rl_dashang_head, "field 'postsDetailRlDashangHead'");
    view = (View) finder.findRequiredView(source, R.id.posts_detail_ll_dashang, "field 'postsDetailLlDashang' and method 'onViewClicked'");
    target.postsDetailLlDashang = (LinearLayout) finder.castView(view, R.id.posts_detail_ll_dashang, "field 'postsDetailLlDashang'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.posts_detail_ll_pinglun, "field 'postsDetailLlPinglun' and method 'onViewClicked'");
    target.postsDetailLlPinglun = (LinearLayout) finder.castView(view, R.id.posts_detail_ll_pinglun, "field 'postsDetailLlPinglun'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.posts_detail_lv_pinglun, "field 'postsDetailLvPinglun'");
    target.postsDetailLvPinglun = (ListView) finder.castView(view, R.id.posts_detail_lv_pinglun, "field 'postsDetailLvPinglun'");
    view = (View) finder.findRequiredView(source, R.id.posts_detail_et_pinglun, "field 'postsDetailEtPinglun'");
    target.postsDetailEtPinglun = (EditText) finder.castView(view, R.id.posts_detail_et_pinglun, "field 'postsDetailEtPinglun'");
    view = (View) finder.findRequiredView(source, R.id.posts_detail_tv_pinglun2, "field 'postsDetailTvPinglun2'");
    target.postsDetailTvPinglun2 = (TextView) finder.castView(view, R.id.posts_detail_tv_pinglun2, "field 'postsDetailTvPinglun2'");
    // The last four click targets call onViewClicked2. Its switch covers exactly these four ids,
    // and onViewClicked's switch covers the other five.
    view = (View) finder.findRequiredView(source, R.id.posts_detail_ll_pinglun2, "field 'postsDetailLlPinglun2' and method 'onViewClicked2'");
    target.postsDetailLlPinglun2 = (LinearLayout) finder.castView(view, R.id.posts_detail_ll_pinglun2, "field 'postsDetailLlPinglun2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked2(p0);
        }
      });
    // The icon and count inside the like control are bound without listeners. Only ll_dianzan2
    // carries the click handler.
    view = (View) finder.findRequiredView(source, R.id.posts_detail_iv_dianzan2, "field 'postsDetailIvDianzan2'");
    target.postsDetailIvDianzan2 = (ImageView) finder.castView(view, R.id.posts_detail_iv_dianzan2, "field 'postsDetailIvDianzan2'");
    view = (View) finder.findRequiredView(source, R.id.posts_detail_tv_dianzan2, "field 'postsDetailTvDianzan2'");
    target.postsDetailTvDianzan2 = (TextView) finder.castView(view, R.id.posts_detail_tv_dianzan2, "field 'postsDetailTvDianzan2'");
    view = (View) finder.findRequiredView(source, R.id.posts_detail_ll_dianzan2, "field 'postsDetailLlDianzan2' and method 'onViewClicked2'");
    target.postsDetailLlDianzan2 = (LinearLayout) finder.castView(view, R.id.posts_detail_ll_dianzan2, "field 'postsDetailLlDianzan2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked2(p0);
        }
      });
    // Here the image view itself carries the listener, not a wrapping layout as for the comment
    // and like controls.
    view = (View) finder.findRequiredView(source, R.id.posts_detail_iv_shoucang2, "field 'postsDetailIvShoucang2' and method 'onViewClicked2'");
    target.postsDetailIvShoucang2 = (ImageView) finder.castView(view, R.id.posts_detail_iv_shoucang2, "field 'postsDetailIvShoucang2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked2(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.posts_detail_tv_send, "field 'postsDetailTvSend' and method 'onViewClicked2'");
    target.postsDetailTvSend = (TextView) finder.castView(view, R.id.posts_detail_tv_send, "field 'postsDetailTvSend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked2(p0);
        }
      });
  }

  /**
   * unbind only nulls the fields; listeners attached in bind stay on the views. It runs from the
   * activity's onDestroy, and afterwards any field read returns null, which the activity's request
   * callbacks guard against by checking sv.
   */
  @Override
  public void unbind(T target) {
    target.linearLayout = null;
    target.sv = null;
    target.postsDetailCivHead = null;
    target.postsDetailTvName = null;
    target.postsDetailTvLevel = null;
    target.postsDetailIvAttention = null;
    target.postsDetailTvTime = null;
    target.postsDetailTabBiaoqian = null;
    target.postsDetailTvContent = null;
    target.postsDetailLlImg = null;
    target.postsDetailTvDashang = null;
    target.postsDetailTvDashangNum = null;
    target.postsDetailRlDashangHead = null;
    target.postsDetailLlDashang = null;
    target.postsDetailLlPinglun = null;
    target.postsDetailLvPinglun = null;
    target.postsDetailEtPinglun = null;
    target.postsDetailTvPinglun2 = null;
    target.postsDetailLlPinglun2 = null;
    target.postsDetailIvDianzan2 = null;
    target.postsDetailTvDianzan2 = null;
    target.postsDetailLlDianzan2 = null;
    target.postsDetailIvShoucang2 = null;
    target.postsDetailTvSend = null;
  }
}

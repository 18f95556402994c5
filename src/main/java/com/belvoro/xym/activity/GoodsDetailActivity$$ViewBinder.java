/*
 * Connects GoodsDetailActivity to its inflated layout: bind looks up each required view by
 * resource id, casts it to the field's declared type and stores it on the activity. For ten of
 * those views it also installs a debouncing click listener that forwards to the activity's single
 * onClick(View). unbind later clears the same thirty-six fields. bind must run after the content
 * view exists, because every lookup is required. The description strings passed along are what
 * ButterKnife quotes in its error when a view is missing or has the wrong type.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

/**
 * The type parameter lets the same binder serve GoodsDetailActivity or a subclass. Fields are
 * written directly on the target, so they must stay non-private in the activity or this class will
 * not compile.
 */
public class GoodsDetailActivity$$ViewBinder<T extends com.belvoro.xym.activity.GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Works through the views in a fixed order, reusing the local view for each lookup. A missing id
   * makes findRequiredView throw at that point, leaving fields bound earlier set and later ones
   * untouched. source is whatever the finder reads views from; the activity passes itself through
   * ButterKnife.bind(this).
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only labels the failure message; it has no effect on which view is found.
    view = finder.findRequiredView(source, R.id.goods_detail_banner, "field 'goodsDetailBanner'");
    // castView returns the view typed to match the field, a Banner here, so a layout that puts
    // another widget type under this id fails at bind time rather than at first use.
    target.goodsDetailBanner = finder.castView(view, R.id.goods_detail_banner, "field 'goodsDetailBanner'");
    view = finder.findRequiredView(source, R.id.goods_detail_tv_name, "field 'goodsDetailTvName'");
    target.goodsDetailTvName = finder.castView(view, R.id.goods_detail_tv_name, "field 'goodsDetailTvName'");
    view = finder.findRequiredView(source, R.id.goods_detail_tv_present, "field 'goodsDetailTvPresent'");
    target.goodsDetailTvPresent = finder.castView(view, R.id.goods_detail_tv_present, "field 'goodsDetailTvPresent'");
    view = finder.findRequiredView(source, R.id.goods_details_tv_original, "field 'goodsDetailsTvOriginal'");
    target.goodsDetailsTvOriginal = finder.castView(view, R.id.goods_details_tv_original, "field 'goodsDetailsTvOriginal'");
    view = finder.findRequiredView(source, R.id.goods_details_tv_num, "field 'goodsDetailsTvNum'");
    target.goodsDetailsTvNum = finder.castView(view, R.id.goods_details_tv_num, "field 'goodsDetailsTvNum'");
    view = finder.findRequiredView(source, R.id.goods_detail_tv_youji, "field 'goodsDetailTvYouji'");
    target.goodsDetailTvYouji = finder.castView(view, R.id.goods_detail_tv_youji, "field 'goodsDetailTvYouji'");
    // The description names both the field and onClick because this one view serves both, so a
    // missing view reports both uses at once.
    view = finder.findRequiredView(source, R.id.goods_detail_tv_share, "field 'goodsDetailTvShare' and method 'onClick'");
    target.goodsDetailTvShare = finder.castView(view, R.id.goods_detail_tv_share, "field 'goodsDetailTvShare'");
    // Clicks pass through ButterKnife's debouncing listener, which swallows rapid repeat clicks so
    // that a double tap runs onClick once. p0 is the clicked view, and onClick tells the views
    // apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_detail_iv_fan, "field 'goodsDetailIvFan'");
    target.goodsDetailIvFan = finder.castView(view, R.id.goods_detail_iv_fan, "field 'goodsDetailIvFan'");
    view = finder.findRequiredView(source, R.id.goods_detail_rl_fan, "field 'goodsDetailRlFan' and method 'onClick'");
    target.goodsDetailRlFan = finder.castView(view, R.id.goods_detail_rl_fan, "field 'goodsDetailRlFan'");
    // Same forwarding as the share button. Every listener in this method calls the one onClick, so
    // a newly clickable view also needs a case in the activity's switch or its taps do nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_detail_ll_service, "field 'goodsDetailLlService'");
    target.goodsDetailLlService = finder.castView(view, R.id.goods_detail_ll_service, "field 'goodsDetailLlService'");
    view = finder.findRequiredView(source, R.id.goods_detail_tv_voucher, "field 'goodsDetailTvVoucher'");
    target.goodsDetailTvVoucher = finder.castView(view, R.id.goods_detail_tv_voucher, "field 'goodsDetailTvVoucher'");
    view = finder.findRequiredView(source, R.id.goods_detail_rl_voucher, "field 'goodsDetailRlVoucher' and method 'onClick'");
    target.goodsDetailRlVoucher = finder.castView(view, R.id.goods_detail_rl_voucher, "field 'goodsDetailRlVoucher'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This layout is both stored and clickable; in the activity its click opens the full
    // evaluation list for the product.
    view = finder.findRequiredView(source, R.id.goods_detail_ll_all, "field 'goodsDetailLlAll' and method 'onClick'");
    target.goodsDetailLlAll = finder.castView(view, R.id.goods_detail_ll_all, "field 'goodsDetailLlAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_detail_civ_head, "field 'goodsDetailCivHead'");
    target.goodsDetailCivHead = finder.castView(view, R.id.goods_detail_civ_head, "field 'goodsDetailCivHead'");
    view = finder.findRequiredView(source, R.id.goods_detail_tv_member_name, "field 'goodsDetailTvMemberName'");
    target.goodsDetailTvMemberName = finder.castView(view, R.id.goods_detail_tv_member_name, "field 'goodsDetailTvMemberName'");
    view = finder.findRequiredView(source, R.id.goods_detail_tv_time, "field 'goodsDetailTvTime'");
    target.goodsDetailTvTime = finder.castView(view, R.id.goods_detail_tv_time, "field 'goodsDetailTvTime'");
    view = finder.findRequiredView(source, R.id.goods_detail_tv_environment, "field 'goodsDetailTvEnvironment'");
    target.goodsDetailTvEnvironment = finder.castView(view, R.id.goods_detail_tv_environment, "field 'goodsDetailTvEnvironment'");
    view = finder.findRequiredView(source, R.id.goods_detail_tv_major, "field 'goodsDetailTvMajor'");
    target.goodsDetailTvMajor = finder.castView(view, R.id.goods_detail_tv_major, "field 'goodsDetailTvMajor'");
    view = finder.findRequiredView(source, R.id.goods_detail_tv_service, "field 'goodsDetailTvService'");
    target.goodsDetailTvService = finder.castView(view, R.id.goods_detail_tv_service, "field 'goodsDetailTvService'");
    view = finder.findRequiredView(source, R.id.goods_detail_tv_result, "field 'goodsDetailTvResult'");
    target.goodsDetailTvResult = finder.castView(view, R.id.goods_detail_tv_result, "field 'goodsDetailTvResult'");
    view = finder.findRequiredView(source, R.id.goods_detail_tv_content, "field 'goodsDetailTvContent'");
    target.goodsDetailTvContent = finder.castView(view, R.id.goods_detail_tv_content, "field 'goodsDetailTvContent'");
    view = finder.findRequiredView(source, R.id.goods_detail_ll_comment, "field 'goodsDetailLlComment'");
    target.goodsDetailLlComment = finder.castView(view, R.id.goods_detail_ll_comment, "field 'goodsDetailLlComment'");
    // The web view goes into goodsDetailWeb, declared as a plain android.webkit.WebView in the
    // activity, which wraps it in an InWebView rather than loading pages into it directly.
    view = finder.findRequiredView(source, R.id.goods_detail_web, "field 'goodsDetailWeb'");
    target.goodsDetailWeb = finder.castView(view, R.id.goods_detail_web, "field 'goodsDetailWeb'");
    view = finder.findRequiredView(source, R.id.goods_detail_sv, "field 'goodsDetailSv'");
    target.goodsDetailSv = finder.castView(view, R.id.goods_detail_sv, "field 'goodsDetailSv'");
    view = finder.findRequiredView(source, R.id.goods_detail_ib_back, "field 'goodsDetailIbBack' and method 'onClick'");
    target.goodsDetailIbBack = finder.castView(view, R.id.goods_detail_ib_back, "field 'goodsDetailIbBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_detail_tv_number, "field 'goodsDetailTvNumber'");
    target.goodsDetailTvNumber = finder.castView(view, R.id.goods_detail_tv_number, "field 'goodsDetailTvNumber'");
    view = finder.findRequiredView(source, R.id.goods_detail_fl_car, "field 'goodsDetailFlCar'");
    target.goodsDetailFlCar = finder.castView(view, R.id.goods_detail_fl_car, "field 'goodsDetailFlCar'");
    // The collect button is bound as a field because the activity swaps its drawable after each
    // reply and scroll change, and it is clickable to toggle the collection state.
    view = finder.findRequiredView(source, R.id.goods_detail_ib_collect, "field 'goodsDetailIbCollect' and method 'onClick'");
    target.goodsDetailIbCollect = finder.castView(view, R.id.goods_detail_ib_collect, "field 'goodsDetailIbCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name differs from the id's naming pattern; the binding follows the id in the
    // annotation, not the field name.
    view = finder.findRequiredView(source, R.id.goods_detail_rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.goods_detail_rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.goods_detail_ll_kefu, "field 'goodsDetailLlKefu' and method 'onClick'");
    target.goodsDetailLlKefu = finder.castView(view, R.id.goods_detail_ll_kefu, "field 'goodsDetailLlKefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_detail_tv_total, "field 'goodsDetailTvTotal'");
    target.goodsDetailTvTotal = finder.castView(view, R.id.goods_detail_tv_total, "field 'goodsDetailTvTotal'");
    view = finder.findRequiredView(source, R.id.goods_detail_ll_voucher, "field 'goodsDetailLlVoucher'");
    target.goodsDetailLlVoucher = finder.castView(view, R.id.goods_detail_ll_voucher, "field 'goodsDetailLlVoucher'");
    view = finder.findRequiredView(source, R.id.goods_detail_ll_detail, "field 'goodsDetailLlDetail'");
    target.goodsDetailLlDetail = finder.castView(view, R.id.goods_detail_ll_detail, "field 'goodsDetailLlDetail'");
    view = finder.findRequiredView(source, R.id.goods_detail_tv_title, "field 'goodsDetailTvTitle'");
    target.goodsDetailTvTitle = finder.castView(view, R.id.goods_detail_tv_title, "field 'goodsDetailTvTitle'");
    view = finder.findRequiredView(source, R.id.goods_detail_ib_car, "field 'goodsDetailIbCar' and method 'onClick'");
    target.goodsDetailIbCar = finder.castView(view, R.id.goods_detail_ib_car, "field 'goodsDetailIbCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_detail_ngv_img, "field 'gv'");
    target.gv = finder.castView(view, R.id.goods_detail_ngv_img, "field 'gv'");
    // The add-to-cart and buy views get only a listener and no field, so nothing for them is
    // cleared in unbind.
    view = finder.findRequiredView(source, R.id.goods_detail_tv_add_shop, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last binding; like add-to-cart, it exists only to route clicks to onClick.
    view = finder.findRequiredView(source, R.id.goods_detail_tv_buy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields bind assigned, so the activity stops referencing those views. The
   * click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    // Order mirrors bind. A field added to bind must also be added here, or it keeps its view
    // after unbind.
    target.goodsDetailBanner = null;
    target.goodsDetailTvName = null;
    target.goodsDetailTvPresent = null;
    target.goodsDetailsTvOriginal = null;
    target.goodsDetailsTvNum = null;
    target.goodsDetailTvYouji = null;
    target.goodsDetailTvShare = null;
    target.goodsDetailIvFan = null;
    target.goodsDetailRlFan = null;
    target.goodsDetailLlService = null;
    target.goodsDetailTvVoucher = null;
    target.goodsDetailRlVoucher = null;
    target.goodsDetailLlAll = null;
    target.goodsDetailCivHead = null;
    target.goodsDetailTvMemberName = null;
    target.goodsDetailTvTime = null;
    target.goodsDetailTvEnvironment = null;
    target.goodsDetailTvMajor = null;
    target.goodsDetailTvService = null;
    target.goodsDetailTvResult = null;
    target.goodsDetailTvContent = null;
    target.goodsDetailLlComment = null;
    target.goodsDetailWeb = null;
    target.goodsDetailSv = null;
    target.goodsDetailIbBack = null;
    target.goodsDetailTvNumber = null;
    target.goodsDetailFlCar = null;
    target.goodsDetailIbCollect = null;
    target.rlTitle = null;
    target.goodsDetailLlKefu = null;
    target.goodsDetailTvTotal = null;
    target.goodsDetailLlVoucher = null;
    target.goodsDetailLlDetail = null;
    target.goodsDetailTvTitle = null;
    target.goodsDetailIbCar = null;
    target.gv = null;
  }
}

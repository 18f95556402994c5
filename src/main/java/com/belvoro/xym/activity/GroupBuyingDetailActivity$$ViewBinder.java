/*
 * Connects a GroupBuyingDetailActivity instance to the views of its layout. bind looks up each
 * view by its R.id through the supplied ButterKnife.Finder, casts it to the declared type of the
 * matching target field and stores it there. For twelve of the views it also installs a click
 * listener that forwards to target.onClick. unbind later sets every stored field back to null.
 * bind must run before the activity reads any of these fields, and the references are only
 * meaningful between bind and unbind.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

/**
 * The type bound lets the binder serve GroupBuyingDetailActivity or a subclass of it. Because
 * every field is written directly through target, each one must be visible from this package, so
 * none of them can be private.
 */
public class GroupBuyingDetailActivity$$ViewBinder<T extends GroupBuyingDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description string that is used only in error messages. findRequiredView
   * throws if no view with that id exists under source, and castView throws if the found view
   * cannot be cast to the field's type. If a layout lacks one of these ids, binding stops at that
   * line and the fields assigned before it stay set. The Finder decides how source is searched,
   * for example an activity's window or a view tree. target is final so the listener classes below
   * can capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView's result type is inferred from the field it is assigned to, so changing a field's
    // declared type in the activity changes the cast here without editing this line. A mismatch
    // with the layout then appears only at run time. getGroupBuyingDetailBanner and the other
    // get-prefixed names are fields assigned directly, not methods.
    target.getGroupBuyingDetailBanner = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_banner, "field 'getGroupBuyingDetailBanner'"), R.id.group_buying_detail_banner, "field 'getGroupBuyingDetailBanner'");
    // Every plain lookup like this one requires the id to exist in the layout, even if the
    // activity never shows or uses the view; nothing in this method treats a view as optional.
    target.tvPresent = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_tv_present, "field 'tvPresent'"), R.id.group_buying_detail_tv_present, "field 'tvPresent'");
    target.tvOriginal = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_tv_original, "field 'tvOriginal'"), R.id.group_buying_detail_tv_original, "field 'tvOriginal'");
    target.tvGroupBuying = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_tv_group_buying, "field 'tvGroupBuying'"), R.id.group_buying_detail_tv_group_buying, "field 'tvGroupBuying'");
    target.groupBuyingDetailTvHour = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_tv_hour, "field 'groupBuyingDetailTvHour'"), R.id.group_buying_detail_tv_hour, "field 'groupBuyingDetailTvHour'");
    target.groupBuyingDetailTvMinute = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_tv_minute, "field 'groupBuyingDetailTvMinute'"), R.id.group_buying_detail_tv_minute, "field 'groupBuyingDetailTvMinute'");
    target.groupBuyingDetailTvSecond = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_tv_second, "field 'groupBuyingDetailTvSecond'"), R.id.group_buying_detail_tv_second, "field 'groupBuyingDetailTvSecond'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_tv_name, "field 'tvName'"), R.id.group_buying_detail_tv_name, "field 'tvName'");
    target.groupBuyingDetailTvWay = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_tv_way, "field 'groupBuyingDetailTvWay'"), R.id.group_buying_detail_tv_way, "field 'groupBuyingDetailTvWay'");
    target.getGroupBuyingDetailLlWay = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_ll_way, "field 'getGroupBuyingDetailLlWay'"), R.id.group_buying_detail_ll_way, "field 'getGroupBuyingDetailLlWay'");
    // One local is reused for every view that gets both a field and a listener. The listener is
    // then attached to exactly the instance stored in the field, with a single lookup per id.
    View view;
    // The description names both the field and onClick, so an error for this id points at both
    // places that depend on it.
    view = finder.findRequiredView(source, R.id.group_buying_detail_tv_share, "field 'groupBuyingDetailTvShare' and method 'onClick'");
    target.groupBuyingDetailTvShare = finder.castView(view, R.id.group_buying_detail_tv_share, "field 'groupBuyingDetailTvShare'");
    // DebouncingOnClickListener keeps one enabled flag shared by all its instances. A click clears
    // the flag, posts a runnable to the view that sets it again, and then calls doClick. A second
    // tap on this view or any other bound view before that runnable runs is therefore dropped. For
    // example, tapping share and then buy in quick succession runs target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Every listener in this method forwards to the same onClick with the clicked view as p0.
        // onClick can tell the views apart only through p0, for example by its id, so a view added
        // here is handled only if onClick recognizes it.
        target.onClick(p0);
      }
    });
    target.groupBuyingDetailTvTuan = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_tv_tuan, "field 'groupBuyingDetailTvTuan'"), R.id.group_buying_detail_tv_tuan, "field 'groupBuyingDetailTvTuan'");
    target.groupBuyingDetailTvNeed = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_tv_need, "field 'groupBuyingDetailTvNeed'"), R.id.group_buying_detail_tv_need, "field 'groupBuyingDetailTvNeed'");
    target.groupBuyingDetailIvTuan = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_iv_tuan, "field 'groupBuyingDetailIvTuan'"), R.id.group_buying_detail_iv_tuan, "field 'groupBuyingDetailIvTuan'");
    // Same pattern as the share view: look up once, store the view in the field, then attach the
    // forwarding listener to that same view.
    view = finder.findRequiredView(source, R.id.group_buying_detail_rl_tuan, "field 'groupBuyingDetailRlTuan' and method 'onClick'");
    target.groupBuyingDetailRlTuan = finder.castView(view, R.id.group_buying_detail_rl_tuan, "field 'groupBuyingDetailRlTuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.groupBuyingDetailIvFan = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_iv_fan, "field 'groupBuyingDetailIvFan'"), R.id.group_buying_detail_iv_fan, "field 'groupBuyingDetailIvFan'");
    view = finder.findRequiredView(source, R.id.group_buying_detail_rl_fan, "field 'groupBuyingDetailRlFan' and method 'onClick'");
    target.groupBuyingDetailRlFan = finder.castView(view, R.id.group_buying_detail_rl_fan, "field 'groupBuyingDetailRlFan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.groupBuyingDetailTvVoucher = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_tv_voucher, "field 'groupBuyingDetailTvVoucher'"), R.id.group_buying_detail_tv_voucher, "field 'groupBuyingDetailTvVoucher'");
    view = finder.findRequiredView(source, R.id.group_buying_detail_rl_voucher, "field 'groupBuyingDetailRlVoucher' and method 'onClick'");
    target.groupBuyingDetailRlVoucher = finder.castView(view, R.id.group_buying_detail_rl_voucher, "field 'groupBuyingDetailRlVoucher'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Here the field and the view share the listener, so a tap anywhere inside this container that
    // no child consumes reaches onClick with this container as p0.
    view = finder.findRequiredView(source, R.id.group_buying_detail_ll_all, "field 'getGroupBuyingDetailLlAll' and method 'onClick'");
    target.getGroupBuyingDetailLlAll = finder.castView(view, R.id.group_buying_detail_ll_all, "field 'getGroupBuyingDetailLlAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.groupBuyingDetailCivHead = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_civ_head, "field 'groupBuyingDetailCivHead'"), R.id.group_buying_detail_civ_head, "field 'groupBuyingDetailCivHead'");
    target.groupBuyingDetailTvMemberName = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_tv_member_name, "field 'groupBuyingDetailTvMemberName'"), R.id.group_buying_detail_tv_member_name, "field 'groupBuyingDetailTvMemberName'");
    target.groupBuyingDetailTvTime = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_tv_time, "field 'groupBuyingDetailTvTime'"), R.id.group_buying_detail_tv_time, "field 'groupBuyingDetailTvTime'");
    target.groupBuyingDetailTvEnvironment = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_tv_environment, "field 'groupBuyingDetailTvEnvironment'"), R.id.group_buying_detail_tv_environment, "field 'groupBuyingDetailTvEnvironment'");
    target.groupBuyingDetailTvMajor = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_tv_major, "field 'groupBuyingDetailTvMajor'"), R.id.group_buying_detail_tv_major, "field 'groupBuyingDetailTvMajor'");
    target.groupBuyingDetailTvService = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_tv_service, "field 'groupBuyingDetailTvService'"), R.id.group_buying_detail_tv_service, "field 'groupBuyingDetailTvService'");
    target.groupBuyingDetailTvResult = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_tv_result, "field 'groupBuyingDetailTvResult'"), R.id.group_buying_detail_tv_result, "field 'groupBuyingDetailTvResult'");
    target.groupBuyingDetailTvContent = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_tv_content, "field 'groupBuyingDetailTvContent'"), R.id.group_buying_detail_tv_content, "field 'groupBuyingDetailTvContent'");
    target.getGroupBuyingDetailLlComment = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_ll_comment, "field 'getGroupBuyingDetailLlComment'"), R.id.group_buying_detail_ll_comment, "field 'getGroupBuyingDetailLlComment'");
    // The diary container is both kept as a field and made clickable; its child views bound below
    // get no listeners of their own here.
    view = finder.findRequiredView(source, R.id.group_buying_detail_ll_diary_all, "field 'groupBuyingDetailLlDiaryAll' and method 'onClick'");
    target.groupBuyingDetailLlDiaryAll = finder.castView(view, R.id.group_buying_detail_ll_diary_all, "field 'groupBuyingDetailLlDiaryAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.getGroupBuyingDetailCivDiaryHead = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_civ_diary_head, "field 'getGroupBuyingDetailCivDiaryHead'"), R.id.group_buying_detail_civ_diary_head, "field 'getGroupBuyingDetailCivDiaryHead'");
    target.getGroupBuyingDetailTvDiaryName = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_tv_diary_name, "field 'getGroupBuyingDetailTvDiaryName'"), R.id.group_buying_detail_tv_diary_name, "field 'getGroupBuyingDetailTvDiaryName'");
    target.getGroupBuyingDetailTvIdentity = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_tv_identity, "field 'getGroupBuyingDetailTvIdentity'"), R.id.group_buying_detail_tv_identity, "field 'getGroupBuyingDetailTvIdentity'");
    target.getGroupBuyingDetailIvFollow = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_iv_follow, "field 'getGroupBuyingDetailIvFollow'"), R.id.group_buying_detail_iv_follow, "field 'getGroupBuyingDetailIvFollow'");
    target.getGroupBuyingDetailTvDiaryContent = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_tv_diary_content, "field 'getGroupBuyingDetailTvDiaryContent'"), R.id.group_buying_detail_tv_diary_content, "field 'getGroupBuyingDetailTvDiaryContent'");
    target.getGroupBuyingDetailCgvDiary = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_cgv_diary, "field 'getGroupBuyingDetailCgvDiary'"), R.id.group_buying_detail_cgv_diary, "field 'getGroupBuyingDetailCgvDiary'");
    target.getGroupBuyingDetailLlLabel = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_ll_label, "field 'getGroupBuyingDetailLlLabel'"), R.id.group_buying_detail_ll_label, "field 'getGroupBuyingDetailLlLabel'");
    target.getGroupBuyingDetailTvActivity = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_tv_activity, "field 'getGroupBuyingDetailTvActivity'"), R.id.group_buying_detail_tv_activity, "field 'getGroupBuyingDetailTvActivity'");
    target.getGroupBuyingDetailTvGou = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_tv_gou, "field 'getGroupBuyingDetailTvGou'"), R.id.group_buying_detail_tv_gou, "field 'getGroupBuyingDetailTvGou'");
    target.getGroupBuyingDetailTvLike = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_tv_like, "field 'getGroupBuyingDetailTvLike'"), R.id.group_buying_detail_tv_like, "field 'getGroupBuyingDetailTvLike'");
    target.getGroupBuyingDetailTvComment = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_tv_comment, "field 'getGroupBuyingDetailTvComment'"), R.id.group_buying_detail_tv_comment, "field 'getGroupBuyingDetailTvComment'");
    target.getGroupBuyingDetailTvDate = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_tv_date, "field 'getGroupBuyingDetailTvDate'"), R.id.group_buying_detail_tv_date, "field 'getGroupBuyingDetailTvDate'");
    target.getGroupBuyingDetailTvViewcount = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_tv_viewcount, "field 'getGroupBuyingDetailTvViewcount'"), R.id.group_buying_detail_tv_viewcount, "field 'getGroupBuyingDetailTvViewcount'");
    target.getGroupBuyingDetailLlDetail = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_ll_detail, "field 'getGroupBuyingDetailLlDetail'"), R.id.group_buying_detail_ll_detail, "field 'getGroupBuyingDetailLlDetail'");
    target.groupBuyingDetailLlDiary = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_ll_diary, "field 'groupBuyingDetailLlDiary'"), R.id.group_buying_detail_ll_diary, "field 'groupBuyingDetailLlDiary'");
    // Only the reference is stored; bind applies no settings to this view, and the only thing it
    // installs on any view is a click listener.
    target.webView = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_web, "field 'webView'"), R.id.group_buying_detail_web, "field 'webView'");
    target.groupBuyingDetailSv = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_sv, "field 'groupBuyingDetailSv'"), R.id.group_buying_detail_sv, "field 'groupBuyingDetailSv'");
    target.tvNumber = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_tv_number, "field 'tvNumber'"), R.id.group_buying_detail_tv_number, "field 'tvNumber'");
    target.groupBuyingDetailFlCar = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_fl_car, "field 'groupBuyingDetailFlCar'"), R.id.group_buying_detail_fl_car, "field 'groupBuyingDetailFlCar'");
    // Lookup, field assignment and listener stay in this order. If the cast fails, the exception
    // leaves the field unset and no listener is attached to this view.
    view = finder.findRequiredView(source, R.id.group_buying_detail_ib_collect, "field 'getGroupBuyingDetailIbCollect' and method 'onClick'");
    target.getGroupBuyingDetailIbCollect = finder.castView(view, R.id.group_buying_detail_ib_collect, "field 'getGroupBuyingDetailIbCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.rlTitle = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_rl_title, "field 'rlTitle'"), R.id.group_buying_detail_rl_title, "field 'rlTitle'");
    target.tvTotal = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_tv_total, "field 'tvTotal'"), R.id.group_buying_detail_tv_total, "field 'tvTotal'");
    target.groupBuyingDetailLlPrice = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_ll_price, "field 'groupBuyingDetailLlPrice'"), R.id.group_buying_detail_ll_price, "field 'groupBuyingDetailLlPrice'");
    target.groupBuyingDetailTvAdvance = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_tv_advance, "field 'groupBuyingDetailTvAdvance'"), R.id.group_buying_detail_tv_advance, "field 'groupBuyingDetailTvAdvance'");
    target.groupBuyingDetailTvAgain = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_tv_again, "field 'groupBuyingDetailTvAgain'"), R.id.group_buying_detail_tv_again, "field 'groupBuyingDetailTvAgain'");
    target.groupBuyingDetailLlPay = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_ll_pay, "field 'groupBuyingDetailLlPay'"), R.id.group_buying_detail_ll_pay, "field 'groupBuyingDetailLlPay'");
    view = finder.findRequiredView(source, R.id.group_buying_detail_ll_kefu, "field 'groupBuyingDetailLlKefu' and method 'onClick'");
    target.groupBuyingDetailLlKefu = finder.castView(view, R.id.group_buying_detail_ll_kefu, "field 'groupBuyingDetailLlKefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.groupBuyingDetailLlVoucher = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_ll_voucher, "field 'groupBuyingDetailLlVoucher'"), R.id.group_buying_detail_ll_voucher, "field 'groupBuyingDetailLlVoucher'");
    target.groupBuyingDetailLlDiaryDetail = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_ll_diary_detail, "field 'groupBuyingDetailLlDiaryDetail'"), R.id.group_buying_detail_ll_diary_detail, "field 'groupBuyingDetailLlDiaryDetail'");
    // The back button goes through the same shared onClick and the same debounce, so a back tap
    // right after another bound click is dropped like any other.
    view = finder.findRequiredView(source, R.id.group_buying_detail_ib_back, "field 'groupBuyingDetailIbBack' and method 'onClick'");
    target.groupBuyingDetailIbBack = finder.castView(view, R.id.group_buying_detail_ib_back, "field 'groupBuyingDetailIbBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.groupBuyingDetailTvTitle = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_tv_title, "field 'groupBuyingDetailTvTitle'"), R.id.group_buying_detail_tv_title, "field 'groupBuyingDetailTvTitle'");
    view = finder.findRequiredView(source, R.id.group_buying_detail_ib_car, "field 'getGroupBuyingDetailIbCar' and method 'onClick'");
    target.getGroupBuyingDetailIbCar = finder.castView(view, R.id.group_buying_detail_ib_car, "field 'getGroupBuyingDetailIbCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.groupBuyingDetailRlPj = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_rl_pj, "field 'groupBuyingDetailRlPj'"), R.id.group_buying_detail_rl_pj, "field 'groupBuyingDetailRlPj'");
    target.getGroupBuyingDetailTvDetail = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_tv_detail, "field 'getGroupBuyingDetailTvDetail'"), R.id.group_buying_detail_tv_detail, "field 'getGroupBuyingDetailTvDetail'");
    target.groupBuyingDetailTvJl = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_tv_jl, "field 'groupBuyingDetailTvJl'"), R.id.group_buying_detail_tv_jl, "field 'groupBuyingDetailTvJl'");
    // The field name does not follow the id suffix, so searching the code for the field name will
    // not reveal which layout id feeds it; the id on this line is the link.
    target.gv = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_ngv_img, "field 'gv'"), R.id.group_buying_detail_ngv_img, "field 'gv'");
    target.tvEndTime = finder.castView(finder.findRequiredView(source, R.id.group_buying_detail_tv_end_time, "field 'tvEndTime'"), R.id.group_buying_detail_tv_end_time, "field 'tvEndTime'");
    // This view and the next get a listener but are stored in no field. The activity can reach
    // them only through the p0 passed to onClick, and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.group_buying_detail_tv_add_shop, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // This is the last lookup. If either of these two ids is missing, every field above is already
    // set, but the listener that would have been attached at or after the failing lookup is never
    // installed.
    view = finder.findRequiredView(source, R.id.group_buying_detail_tv_buy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the activity no longer holds the
   * view references. It does not remove the click listeners, which keep their reference to target.
   * It also does not check whether bind ran, so calling it twice only writes null again.
   */
  @Override public void unbind(T target) {
    // After this call, any code in the activity that reads these fields, such as a callback that
    // arrives late, sees null and must handle that.
    target.getGroupBuyingDetailBanner = null;
    target.tvPresent = null;
    target.tvOriginal = null;
    target.tvGroupBuying = null;
    target.groupBuyingDetailTvHour = null;
    target.groupBuyingDetailTvMinute = null;
    target.groupBuyingDetailTvSecond = null;
    target.tvName = null;
    target.groupBuyingDetailTvWay = null;
    target.getGroupBuyingDetailLlWay = null;
    target.groupBuyingDetailTvShare = null;
    target.groupBuyingDetailTvTuan = null;
    target.groupBuyingDetailTvNeed = null;
    target.groupBuyingDetailIvTuan = null;
    target.groupBuyingDetailRlTuan = null;
    target.groupBuyingDetailIvFan = null;
    target.groupBuyingDetailRlFan = null;
    target.groupBuyingDetailTvVoucher = null;
    target.groupBuyingDetailRlVoucher = null;
    target.getGroupBuyingDetailLlAll = null;
    target.groupBuyingDetailCivHead = null;
    target.groupBuyingDetailTvMemberName = null;
    target.groupBuyingDetailTvTime = null;
    target.groupBuyingDetailTvEnvironment = null;
    target.groupBuyingDetailTvMajor = null;
    target.groupBuyingDetailTvService = null;
    target.groupBuyingDetailTvResult = null;
    target.groupBuyingDetailTvContent = null;
    target.getGroupBuyingDetailLlComment = null;
    target.groupBuyingDetailLlDiaryAll = null;
    target.getGroupBuyingDetailCivDiaryHead = null;
    target.getGroupBuyingDetailTvDiaryName = null;
    target.getGroupBuyingDetailTvIdentity = null;
    target.getGroupBuyingDetailIvFollow = null;
    target.getGroupBuyingDetailTvDiaryContent = null;
    target.getGroupBuyingDetailCgvDiary = null;
    target.getGroupBuyingDetailLlLabel = null;
    target.getGroupBuyingDetailTvActivity = null;
    target.getGroupBuyingDetailTvGou = null;
    target.getGroupBuyingDetailTvLike = null;
    target.getGroupBuyingDetailTvComment = null;
    target.getGroupBuyingDetailTvDate = null;
    target.getGroupBuyingDetailTvViewcount = null;
    target.getGroupBuyingDetailLlDetail = null;
    target.groupBuyingDetailLlDiary = null;
    target.webView = null;
    target.groupBuyingDetailSv = null;
    target.tvNumber = null;
    target.groupBuyingDetailFlCar = null;
    target.getGroupBuyingDetailIbCollect = null;
    target.rlTitle = null;
    target.tvTotal = null;
    target.groupBuyingDetailLlPrice = null;
    target.groupBuyingDetailTvAdvance = null;
    target.groupBuyingDetailTvAgain = null;
    target.groupBuyingDetailLlPay = null;
    target.groupBuyingDetailLlKefu = null;
    target.groupBuyingDetailLlVoucher = null;
    target.groupBuyingDetailLlDiaryDetail = null;
    target.groupBuyingDetailIbBack = null;
    target.groupBuyingDetailTvTitle = null;
    target.getGroupBuyingDetailIbCar = null;
    target.groupBuyingDetailRlPj = null;
    target.getGroupBuyingDetailTvDetail = null;
    target.groupBuyingDetailTvJl = null;
    target.gv = null;
    // A field added to bind must also be added here; otherwise unbind leaves that view reachable
    // from the activity after the rest are cleared.
    target.tvEndTime = null;
  }
}

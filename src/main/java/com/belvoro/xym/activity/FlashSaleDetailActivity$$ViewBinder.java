/*
 * Connects a flash sale detail screen to its layout. bind looks up each required view by resource
 * id, casts it to the type of the matching field on the target activity, and stores it there. It
 * also attaches a debouncing click listener to twelve of those views, and every listener forwards
 * to the single target.onClick(View). Eight of the clickable views are also stored as fields; the
 * other four are only wired for clicks. unbind is the counterpart and sets the sixty stored fields
 * back to null; it has to run after bind, once the views should no longer be reached through the
 * activity.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

/**
 * The binder writes straight into the activity's fields, so those fields cannot be private.
 * Because the class sits in the same package, package-private or wider access is enough. The type
 * bound lets the same binder serve FlashSaleDetailActivity or any subclass of it.
 */
public class FlashSaleDetailActivity$$ViewBinder<T extends FlashSaleDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches, usually the activity itself. target and source are
   * passed separately, so the fields can be filled from a view tree the target does not own.
   * target is final because the anonymous listeners below capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached before the next
    // findRequiredView overwrites view, so moving a setOnClickListener call below the following
    // lookup would put it on the wrong widget.
    View view;
    // findRequiredView fails with an exception if the id is missing from source, and the quoted
    // description is used in that error message. castView then casts to the declared field type
    // and fails if the layout holds a different widget class. A layout change that drops or
    // retypes a view therefore breaks the screen when bind runs, not later.
    view = finder.findRequiredView(source, R.id.flash_sale_detail_banner, "field 'flashSaleBanner'");
    target.flashSaleBanner = finder.castView(view, R.id.flash_sale_detail_banner, "field 'flashSaleBanner'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_tv_present, "field 'flashSaleTvPresent'");
    target.flashSaleTvPresent = finder.castView(view, R.id.flash_sale_detail_tv_present, "field 'flashSaleTvPresent'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_tv_original, "field 'flashSaleTvOriginal'");
    target.flashSaleTvOriginal = finder.castView(view, R.id.flash_sale_detail_tv_original, "field 'flashSaleTvOriginal'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_tv_robbed, "field 'flashSaleDetailTvRobbed'");
    target.flashSaleDetailTvRobbed = finder.castView(view, R.id.flash_sale_detail_tv_robbed, "field 'flashSaleDetailTvRobbed'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_tv_name, "field 'flashSaleTvName'");
    target.flashSaleTvName = finder.castView(view, R.id.flash_sale_detail_tv_name, "field 'flashSaleTvName'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_tv_way, "field 'flashSaleTvWay'");
    target.flashSaleTvWay = finder.castView(view, R.id.flash_sale_detail_tv_way, "field 'flashSaleTvWay'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_ll_share, "field 'flashSaleLlShare'");
    target.flashSaleLlShare = finder.castView(view, R.id.flash_sale_detail_ll_share, "field 'flashSaleLlShare'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_tv_qiang, "field 'flashSaleTvQiang'");
    target.flashSaleTvQiang = finder.castView(view, R.id.flash_sale_detail_tv_qiang, "field 'flashSaleTvQiang'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_tv_need, "field 'flashSaleTvNeed'");
    target.flashSaleTvNeed = finder.castView(view, R.id.flash_sale_detail_tv_need, "field 'flashSaleTvNeed'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_iv_qiang, "field 'flashSaleDetailIvQiang'");
    target.flashSaleDetailIvQiang = finder.castView(view, R.id.flash_sale_detail_iv_qiang, "field 'flashSaleDetailIvQiang'");
    // For views that are both a field and a click target, the description names both the field and
    // onClick. A lookup failure then reports every binding that depends on this id.
    view = finder.findRequiredView(source, R.id.flash_sale_detail_rl_qiang, "field 'flashSaleDetailRlQiang' and method 'onClick'");
    target.flashSaleDetailRlQiang = finder.castView(view, R.id.flash_sale_detail_rl_qiang, "field 'flashSaleDetailRlQiang'");
    // DebouncingOnClickListener gates clicks with one flag shared by all its instances. After one
    // click goes through, further clicks on any debounced view are dropped until a posted task
    // re-enables them. Two of this screen's buttons tapped at nearly the same moment therefore
    // produce a single onClick call.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      // doClick receives the clicked view. That view is the only input onClick gets, so onClick
      // has to tell the twelve wired views apart by the view itself, for example by its id.
      @Override public void doClick(
        View p0
      ) {
        // Each click target on this screen calls this same method, so any new clickable view bound
        // here must also be handled inside onClick.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flash_sale_detail_iv_fan, "field 'flashSaleDetailIvFan'");
    target.flashSaleDetailIvFan = finder.castView(view, R.id.flash_sale_detail_iv_fan, "field 'flashSaleDetailIvFan'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_rl_fan, "field 'flashSaleDetailRlFan' and method 'onClick'");
    target.flashSaleDetailRlFan = finder.castView(view, R.id.flash_sale_detail_rl_fan, "field 'flashSaleDetailRlFan'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flash_sale_detail_tv_voucher, "field 'flashSaleTvVoucher'");
    target.flashSaleTvVoucher = finder.castView(view, R.id.flash_sale_detail_tv_voucher, "field 'flashSaleTvVoucher'");
    // The field name flashSalellVoucher has a lowercase ll, unlike the other Ll fields. The
    // description string repeats it exactly, and renaming the field in the activity means changing
    // it here and in unbind too.
    view = finder.findRequiredView(source, R.id.flash_sale_detail_ll_voucher, "field 'flashSalellVoucher'");
    target.flashSalellVoucher = finder.castView(view, R.id.flash_sale_detail_ll_voucher, "field 'flashSalellVoucher'");
    // This lookup, the diary one further down and the two title-bar buttons follow the same
    // pattern: store the field, then attach the forwarding listener.
    view = finder.findRequiredView(source, R.id.flash_sale_detail_ll_all, "field 'flashSaleLlAll' and method 'onClick'");
    target.flashSaleLlAll = finder.castView(view, R.id.flash_sale_detail_ll_all, "field 'flashSaleLlAll'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flash_sale_detail_civ_head, "field 'flashSaleCivHead'");
    target.flashSaleCivHead = finder.castView(view, R.id.flash_sale_detail_civ_head, "field 'flashSaleCivHead'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_tv_member_name, "field 'flashSaleTvMemberName'");
    target.flashSaleTvMemberName = finder.castView(view, R.id.flash_sale_detail_tv_member_name, "field 'flashSaleTvMemberName'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_tv_time, "field 'flashSaleTvTime'");
    target.flashSaleTvTime = finder.castView(view, R.id.flash_sale_detail_tv_time, "field 'flashSaleTvTime'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_tv_environment, "field 'flashSaleTvEnvironment'");
    target.flashSaleTvEnvironment = finder.castView(view, R.id.flash_sale_detail_tv_environment, "field 'flashSaleTvEnvironment'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_tv_major, "field 'flashSaleTvMajor'");
    target.flashSaleTvMajor = finder.castView(view, R.id.flash_sale_detail_tv_major, "field 'flashSaleTvMajor'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_tv_service, "field 'flashSaleTvService'");
    target.flashSaleTvService = finder.castView(view, R.id.flash_sale_detail_tv_service, "field 'flashSaleTvService'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_tv_result, "field 'flashSaleTvResult'");
    target.flashSaleTvResult = finder.castView(view, R.id.flash_sale_detail_tv_result, "field 'flashSaleTvResult'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_tv_content, "field 'flashSaleTvContent'");
    target.flashSaleTvContent = finder.castView(view, R.id.flash_sale_detail_tv_content, "field 'flashSaleTvContent'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_ll_comment, "field 'flashSaleLlComment'");
    target.flashSaleLlComment = finder.castView(view, R.id.flash_sale_detail_ll_comment, "field 'flashSaleLlComment'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_ll_diary_all, "field 'flashSaleLlDiaryAll' and method 'onClick'");
    target.flashSaleLlDiaryAll = finder.castView(view, R.id.flash_sale_detail_ll_diary_all, "field 'flashSaleLlDiaryAll'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flash_sale_detail_civ_diary_head, "field 'flashSaleCivDiaryHead'");
    target.flashSaleCivDiaryHead = finder.castView(view, R.id.flash_sale_detail_civ_diary_head, "field 'flashSaleCivDiaryHead'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_tv_diary_name, "field 'flashSaleTvDiaryName'");
    target.flashSaleTvDiaryName = finder.castView(view, R.id.flash_sale_detail_tv_diary_name, "field 'flashSaleTvDiaryName'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_tv_identity, "field 'flashSaleTvIdentity'");
    target.flashSaleTvIdentity = finder.castView(view, R.id.flash_sale_detail_tv_identity, "field 'flashSaleTvIdentity'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_iv_follow, "field 'flashSaleIvFollow'");
    target.flashSaleIvFollow = finder.castView(view, R.id.flash_sale_detail_iv_follow, "field 'flashSaleIvFollow'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_tv_diary_content, "field 'flashSaleTvDiaryContent'");
    target.flashSaleTvDiaryContent = finder.castView(view, R.id.flash_sale_detail_tv_diary_content, "field 'flashSaleTvDiaryContent'");
    // Bound by id and cast like any other widget. Whatever adapter or content it shows is set up
    // by the activity, not by this binder.
    view = finder.findRequiredView(source, R.id.flash_sale_detail_cgv_diary, "field 'flashSaleDetailCgvDiary'");
    target.flashSaleDetailCgvDiary = finder.castView(view, R.id.flash_sale_detail_cgv_diary, "field 'flashSaleDetailCgvDiary'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_ll_label, "field 'flashSaleDetailLlLabel'");
    target.flashSaleDetailLlLabel = finder.castView(view, R.id.flash_sale_detail_ll_label, "field 'flashSaleDetailLlLabel'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_tv_activity, "field 'flashSaleDetailTvActivity'");
    target.flashSaleDetailTvActivity = finder.castView(view, R.id.flash_sale_detail_tv_activity, "field 'flashSaleDetailTvActivity'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_tv_gou, "field 'flashSaleTvGou'");
    target.flashSaleTvGou = finder.castView(view, R.id.flash_sale_detail_tv_gou, "field 'flashSaleTvGou'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_tv_like, "field 'flashSaleTvLike'");
    target.flashSaleTvLike = finder.castView(view, R.id.flash_sale_detail_tv_like, "field 'flashSaleTvLike'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_tv_comment, "field 'flashSaleDetailTvComment'");
    target.flashSaleDetailTvComment = finder.castView(view, R.id.flash_sale_detail_tv_comment, "field 'flashSaleDetailTvComment'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_tv_date, "field 'flashSaleDetailTvDate'");
    target.flashSaleDetailTvDate = finder.castView(view, R.id.flash_sale_detail_tv_date, "field 'flashSaleDetailTvDate'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_tv_viewcount, "field 'flashSaleDetailTvViewcount'");
    target.flashSaleDetailTvViewcount = finder.castView(view, R.id.flash_sale_detail_tv_viewcount, "field 'flashSaleDetailTvViewcount'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_ll_diary_detail, "field 'flashSaleDetailLlDetail'");
    target.flashSaleDetailLlDetail = finder.castView(view, R.id.flash_sale_detail_ll_diary_detail, "field 'flashSaleDetailLlDetail'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_ll_diary, "field 'flashSaleLlDiary'");
    target.flashSaleLlDiary = finder.castView(view, R.id.flash_sale_detail_ll_diary, "field 'flashSaleLlDiary'");
    // The id names a web view and the next one a scroll view. The binder only looks them up and
    // casts them; loading content and scroll handling are left to the activity.
    view = finder.findRequiredView(source, R.id.flash_sale_detail_web, "field 'flashSaleWeb'");
    target.flashSaleWeb = finder.castView(view, R.id.flash_sale_detail_web, "field 'flashSaleWeb'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_sv, "field 'flashSaleSv'");
    target.flashSaleSv = finder.castView(view, R.id.flash_sale_detail_sv, "field 'flashSaleSv'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_tv_number, "field 'flashSaleTvNumber'");
    target.flashSaleTvNumber = finder.castView(view, R.id.flash_sale_detail_tv_number, "field 'flashSaleTvNumber'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_fl_car, "field 'flashSaleDetailFlCar'");
    target.flashSaleDetailFlCar = finder.castView(view, R.id.flash_sale_detail_fl_car, "field 'flashSaleDetailFlCar'");
    // The collect button is both a field and a click target. The activity can change its
    // appearance through the field, while taps still reach onClick.
    view = finder.findRequiredView(source, R.id.flash_sale_detail_ib_collect, "field 'flashSaleIbCollect' and method 'onClick'");
    target.flashSaleIbCollect = finder.castView(view, R.id.flash_sale_detail_ib_collect, "field 'flashSaleIbCollect'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // rlTitle, tvEndTime and gv break the flashSale prefix used by most fields. The description
    // strings must match the real field names, so they follow the same spelling.
    view = finder.findRequiredView(source, R.id.flash_sale_detail_rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.flash_sale_detail_rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_ll_kefu, "field 'flashSaleLlKefu' and method 'onClick'");
    target.flashSaleLlKefu = finder.castView(view, R.id.flash_sale_detail_ll_kefu, "field 'flashSaleLlKefu'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flash_sale_detail_tv_total, "field 'flashSaleTvTotal'");
    target.flashSaleTvTotal = finder.castView(view, R.id.flash_sale_detail_tv_total, "field 'flashSaleTvTotal'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_tv_advance, "field 'flashSaleTvAdvance'");
    target.flashSaleTvAdvance = finder.castView(view, R.id.flash_sale_detail_tv_advance, "field 'flashSaleTvAdvance'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_tv_again, "field 'flashSaleTvAgain'");
    target.flashSaleTvAgain = finder.castView(view, R.id.flash_sale_detail_tv_again, "field 'flashSaleTvAgain'");
    // The back button and the ib_car button below are wired the same way as the other click
    // targets. Any special handling for them lives in onClick, not here.
    view = finder.findRequiredView(source, R.id.flash_sale_detail_ib_back, "field 'flashSaleDetailIbBack' and method 'onClick'");
    target.flashSaleDetailIbBack = finder.castView(view, R.id.flash_sale_detail_ib_back, "field 'flashSaleDetailIbBack'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flash_sale_detail_tv_title, "field 'flashSaleDetailTvTitle'");
    target.flashSaleDetailTvTitle = finder.castView(view, R.id.flash_sale_detail_tv_title, "field 'flashSaleDetailTvTitle'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_ib_car, "field 'flashSaleDetailIbCar' and method 'onClick'");
    target.flashSaleDetailIbCar = finder.castView(view, R.id.flash_sale_detail_ib_car, "field 'flashSaleDetailIbCar'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flash_sale_detail_tv_detail, "field 'flashSaleDetailTvDetail'");
    target.flashSaleDetailTvDetail = finder.castView(view, R.id.flash_sale_detail_tv_detail, "field 'flashSaleDetailTvDetail'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_tv_jl, "field 'flashSaleDetailTvJl'");
    target.flashSaleDetailTvJl = finder.castView(view, R.id.flash_sale_detail_tv_jl, "field 'flashSaleDetailTvJl'");
    // The field is tvEndTime while the id is flash_sale_detail_tv_end_time. A field's name and its
    // resource id do not have to match, and only the id decides which view is found.
    view = finder.findRequiredView(source, R.id.flash_sale_detail_tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.flash_sale_detail_tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_ll_price, "field 'flashSaleLlPrice'");
    target.flashSaleLlPrice = finder.castView(view, R.id.flash_sale_detail_ll_price, "field 'flashSaleLlPrice'");
    view = finder.findRequiredView(source, R.id.flash_sale_detail_ll_pay, "field 'flashSaleLlPay'");
    target.flashSaleLlPay = finder.castView(view, R.id.flash_sale_detail_ll_pay, "field 'flashSaleLlPay'");
    // This is the last field binding; every lookup after it is wired for clicks only.
    view = finder.findRequiredView(source, R.id.flash_sale_detail_ngv_img, "field 'gv'");
    target.gv = finder.castView(view, R.id.flash_sale_detail_ngv_img, "field 'gv'");
    // No field receives this view, so the activity cannot reach it through the binder. It can only
    // react to its clicks in onClick. The lookup is still required, so removing the id from the
    // layout fails bind.
    view = finder.findRequiredView(source, R.id.flash_sale_detail_tv_share, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // A click-only binding like the one above. Nothing about this view is stored, and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.flash_sale_detail_rl_voucher, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flash_sale_detail_tv_add_shop, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // This is the last of the twelve listeners. As with the other three click-only bindings, the
    // view is found, given a listener, and not kept.
    view = finder.findRequiredView(source, R.id.flash_sale_detail_tv_buy, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the stored fields are reset here. The listeners attached in bind stay on their views and
   * still hold target, so releasing the activity also depends on the view tree being released.
   */
  @Override public void unbind(T target) {
    // Fields are cleared in the same order they were bound. Each field assigned in bind has a
    // matching null assignment here, sixty in total, so adding a binding above means adding its
    // reset here.
    target.flashSaleBanner = null;
    target.flashSaleTvPresent = null;
    target.flashSaleTvOriginal = null;
    target.flashSaleDetailTvRobbed = null;
    target.flashSaleTvName = null;
    target.flashSaleTvWay = null;
    target.flashSaleLlShare = null;
    target.flashSaleTvQiang = null;
    target.flashSaleTvNeed = null;
    target.flashSaleDetailIvQiang = null;
    target.flashSaleDetailRlQiang = null;
    target.flashSaleDetailIvFan = null;
    target.flashSaleDetailRlFan = null;
    target.flashSaleTvVoucher = null;
    target.flashSalellVoucher = null;
    target.flashSaleLlAll = null;
    target.flashSaleCivHead = null;
    target.flashSaleTvMemberName = null;
    target.flashSaleTvTime = null;
    target.flashSaleTvEnvironment = null;
    target.flashSaleTvMajor = null;
    target.flashSaleTvService = null;
    target.flashSaleTvResult = null;
    target.flashSaleTvContent = null;
    target.flashSaleLlComment = null;
    target.flashSaleLlDiaryAll = null;
    target.flashSaleCivDiaryHead = null;
    target.flashSaleTvDiaryName = null;
    target.flashSaleTvIdentity = null;
    target.flashSaleIvFollow = null;
    target.flashSaleTvDiaryContent = null;
    target.flashSaleDetailCgvDiary = null;
    target.flashSaleDetailLlLabel = null;
    target.flashSaleDetailTvActivity = null;
    target.flashSaleTvGou = null;
    target.flashSaleTvLike = null;
    target.flashSaleDetailTvComment = null;
    target.flashSaleDetailTvDate = null;
    target.flashSaleDetailTvViewcount = null;
    target.flashSaleDetailLlDetail = null;
    target.flashSaleLlDiary = null;
    target.flashSaleWeb = null;
    target.flashSaleSv = null;
    target.flashSaleTvNumber = null;
    target.flashSaleDetailFlCar = null;
    target.flashSaleIbCollect = null;
    // This block resets the title bar and the fields bound around it, including the collect, back
    // and ib_car buttons. Nulling the fields drops the activity's references, but the buttons'
    // listeners remain on the views.
    target.rlTitle = null;
    target.flashSaleLlKefu = null;
    target.flashSaleTvTotal = null;
    target.flashSaleTvAdvance = null;
    target.flashSaleTvAgain = null;
    target.flashSaleDetailIbBack = null;
    target.flashSaleDetailTvTitle = null;
    target.flashSaleDetailIbCar = null;
    target.flashSaleDetailTvDetail = null;
    target.flashSaleDetailTvJl = null;
    target.tvEndTime = null;
    target.flashSaleLlPrice = null;
    target.flashSaleLlPay = null;
    // After this line the activity's view fields are all null. Code that runs after unbind and
    // uses one of them, such as a delayed callback, would get a NullPointerException unless it
    // checks first.
    target.gv = null;
  }
}

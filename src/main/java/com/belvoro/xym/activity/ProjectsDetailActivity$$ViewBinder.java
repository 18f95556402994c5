/*
 * Looks up every required view by its resource id in a source object, casts each one to the type
 * of the matching field on a ProjectsDetailActivity target, and stores it there. Twelve of those
 * views also get a debouncing click listener, and every one of them forwards to the single
 * target.onClick(View) handler, which must tell them apart by the clicked view. bind and unbind
 * share no state of their own; the only shared state is the target's fields, which bind fills and
 * unbind clears. bind only works once the source already holds the inflated layout, and unbind is
 * meant to follow it.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

/**
 * ButterKnife's ViewBinder contract for this target type. The bound fields are written directly,
 * so each must be non-private on ProjectsDetailActivity or a subclass in this package. T is bound
 * to that activity type so that all the field names and onClick resolve at compile time.
 */
public class ProjectsDetailActivity$$ViewBinder<T extends ProjectsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups one after another. The finder interprets source, which is typed as Object so
   * the same code serves any source the finder supports. If any required view is missing or has
   * the wrong class, an exception stops binding at that point. Fields assigned before it stay set,
   * and fields after it keep their previous value. target is final because the anonymous listeners
   * below capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener must be attached before the next
    // findRequiredView call replaces view.
    View view;
    // The quoted description is only used in the error message. If the layout has no
    // projects_detail_banner, the thrown error names field 'projectsDetailBanner', so a maintainer
    // can find the broken binding.
    view = finder.findRequiredView(source, R.id.projects_detail_banner, "field 'projectsDetailBanner'");
    // castView infers its return type from the field being assigned. A layout element whose class
    // does not fit the field type fails here, with the same field name in the message, rather than
    // later at first use.
    target.projectsDetailBanner = finder.castView(view, R.id.projects_detail_banner, "field 'projectsDetailBanner'");
    view = finder.findRequiredView(source, R.id.projects_detail_tv_name, "field 'projectsDetailTvName'");
    target.projectsDetailTvName = finder.castView(view, R.id.projects_detail_tv_name, "field 'projectsDetailTvName'");
    view = finder.findRequiredView(source, R.id.projects_detail_tv_present, "field 'projectsDetailTvPresent'");
    target.projectsDetailTvPresent = finder.castView(view, R.id.projects_detail_tv_present, "field 'projectsDetailTvPresent'");
    view = finder.findRequiredView(source, R.id.projects_detail_tv_original, "field 'projectsDetailTvOriginal'");
    target.projectsDetailTvOriginal = finder.castView(view, R.id.projects_detail_tv_original, "field 'projectsDetailTvOriginal'");
    view = finder.findRequiredView(source, R.id.projects_detail_tv_num, "field 'projectsDetailTvNum'");
    target.projectsDetailTvNum = finder.castView(view, R.id.projects_detail_tv_num, "field 'projectsDetailTvNum'");
    view = finder.findRequiredView(source, R.id.projects_detail_tv_way, "field 'projectsDetailTvWay'");
    target.projectsDetailTvWay = finder.castView(view, R.id.projects_detail_tv_way, "field 'projectsDetailTvWay'");
    view = finder.findRequiredView(source, R.id.projects_detail_tv_mian, "field 'projectsDetailTvMian'");
    target.projectsDetailTvMian = finder.castView(view, R.id.projects_detail_tv_mian, "field 'projectsDetailTvMian'");
    view = finder.findRequiredView(source, R.id.projects_detail_tv_qi, "field 'projectsDetailTvQi'");
    target.projectsDetailTvQi = finder.castView(view, R.id.projects_detail_tv_qi, "field 'projectsDetailTvQi'");
    // The description names both the field and the method, because this one view is stored and
    // also made clickable. A missing view is then reported against both bindings.
    view = finder.findRequiredView(source, R.id.projects_detail_rl_mian, "field 'projectsDetailRlMian' and method 'onClick'");
    target.projectsDetailRlMian = finder.castView(view, R.id.projects_detail_rl_mian, "field 'projectsDetailRlMian'");
    // ButterKnife's debouncing listener swallows a click that arrives before its re-enable, posted
    // to the main thread, has run. That enabled flag is shared by all of its instances, so a tap
    // on one of these controls briefly blocks taps on the others too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The inner parameter shadows the outer local view. onClick therefore receives the view
      // actually clicked, not whatever the local holds when the click happens.
      @Override public void doClick(View view) {
        // Every clickable view in this binder calls this same method. Any new clickable id must be
        // handled by the target's own dispatch on the view, or its taps do nothing.
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.projects_detail_tv_zhe, "field 'projectsDetailTvZhe'");
    target.projectsDetailTvZhe = finder.castView(view, R.id.projects_detail_tv_zhe, "field 'projectsDetailTvZhe'");
    // projectsDetailRlZhe is stored but gets no listener, unlike projectsDetailRlMian and
    // projectsDetailRlFan around it. Taps on it are not forwarded to onClick.
    view = finder.findRequiredView(source, R.id.projects_detail_rl_zhe, "field 'projectsDetailRlZhe'");
    target.projectsDetailRlZhe = finder.castView(view, R.id.projects_detail_rl_zhe, "field 'projectsDetailRlZhe'");
    // Same pattern as above: stored in a field and clickable. It reaches the shared onClick with
    // this view as its argument.
    view = finder.findRequiredView(source, R.id.projects_detail_rl_fan, "field 'projectsDetailRlFan' and method 'onClick'");
    target.projectsDetailRlFan = finder.castView(view, R.id.projects_detail_rl_fan, "field 'projectsDetailRlFan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.projects_detail_tv_voucher, "field 'projectsDetailTvVoucher'");
    target.projectsDetailTvVoucher = finder.castView(view, R.id.projects_detail_tv_voucher, "field 'projectsDetailTvVoucher'");
    // The voucher row is stored and clickable. Its text and its container are separate fields, and
    // only the container forwards clicks.
    view = finder.findRequiredView(source, R.id.projects_detail_rl_voucher, "field 'projectsDetailRlVoucher' and method 'onClick'");
    target.projectsDetailRlVoucher = finder.castView(view, R.id.projects_detail_rl_voucher, "field 'projectsDetailRlVoucher'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // From here to the share view, each view is only stored. None of them gets a listener, so any
    // taps on them are handled elsewhere or not at all.
    view = finder.findRequiredView(source, R.id.projects_detail_civ_head, "field 'projectsDetailCivHead'");
    target.projectsDetailCivHead = finder.castView(view, R.id.projects_detail_civ_head, "field 'projectsDetailCivHead'");
    view = finder.findRequiredView(source, R.id.projects_detail_tv_member_name, "field 'projectsDetailTvMemberName'");
    target.projectsDetailTvMemberName = finder.castView(view, R.id.projects_detail_tv_member_name, "field 'projectsDetailTvMemberName'");
    view = finder.findRequiredView(source, R.id.projects_detail_tv_time, "field 'projectsDetailTvTime'");
    target.projectsDetailTvTime = finder.castView(view, R.id.projects_detail_tv_time, "field 'projectsDetailTvTime'");
    view = finder.findRequiredView(source, R.id.projects_detail_tv_environment, "field 'projectsDetailTvEnvironment'");
    target.projectsDetailTvEnvironment = finder.castView(view, R.id.projects_detail_tv_environment, "field 'projectsDetailTvEnvironment'");
    view = finder.findRequiredView(source, R.id.projects_detail_tv_major, "field 'projectsDetailTvMajor'");
    target.projectsDetailTvMajor = finder.castView(view, R.id.projects_detail_tv_major, "field 'projectsDetailTvMajor'");
    view = finder.findRequiredView(source, R.id.projects_detail_tv_service, "field 'projectsDetailTvService'");
    target.projectsDetailTvService = finder.castView(view, R.id.projects_detail_tv_service, "field 'projectsDetailTvService'");
    view = finder.findRequiredView(source, R.id.projects_detail_tv_result, "field 'projectsDetailTvResult'");
    target.projectsDetailTvResult = finder.castView(view, R.id.projects_detail_tv_result, "field 'projectsDetailTvResult'");
    view = finder.findRequiredView(source, R.id.projects_detail_tv_content, "field 'projectsDetailTvContent'");
    target.projectsDetailTvContent = finder.castView(view, R.id.projects_detail_tv_content, "field 'projectsDetailTvContent'");
    view = finder.findRequiredView(source, R.id.projects_detail_ll_comment, "field 'projectsDetailLlComment'");
    target.projectsDetailLlComment = finder.castView(view, R.id.projects_detail_ll_comment, "field 'projectsDetailLlComment'");
    view = finder.findRequiredView(source, R.id.projects_detail_civ_diary_head, "field 'projectsDetailCivDiaryHead'");
    target.projectsDetailCivDiaryHead = finder.castView(view, R.id.projects_detail_civ_diary_head, "field 'projectsDetailCivDiaryHead'");
    view = finder.findRequiredView(source, R.id.projects_detail_tv_diary_name, "field 'projectsDetailTvDiaryName'");
    target.projectsDetailTvDiaryName = finder.castView(view, R.id.projects_detail_tv_diary_name, "field 'projectsDetailTvDiaryName'");
    view = finder.findRequiredView(source, R.id.projects_detail_tv_identity, "field 'projectsDetailTvIdentity'");
    target.projectsDetailTvIdentity = finder.castView(view, R.id.projects_detail_tv_identity, "field 'projectsDetailTvIdentity'");
    view = finder.findRequiredView(source, R.id.projects_detail_iv_follow, "field 'projectsDetailIvFollow'");
    target.projectsDetailIvFollow = finder.castView(view, R.id.projects_detail_iv_follow, "field 'projectsDetailIvFollow'");
    view = finder.findRequiredView(source, R.id.projects_detail_tv_diary_content, "field 'projectsDetailTvDiaryContent'");
    target.projectsDetailTvDiaryContent = finder.castView(view, R.id.projects_detail_tv_diary_content, "field 'projectsDetailTvDiaryContent'");
    view = finder.findRequiredView(source, R.id.projects_detail_ll_label, "field 'projectsDetailLlLabel'");
    target.projectsDetailLlLabel = finder.castView(view, R.id.projects_detail_ll_label, "field 'projectsDetailLlLabel'");
    view = finder.findRequiredView(source, R.id.projects_detail_tv_activity, "field 'projectsDetailTvActivity'");
    target.projectsDetailTvActivity = finder.castView(view, R.id.projects_detail_tv_activity, "field 'projectsDetailTvActivity'");
    view = finder.findRequiredView(source, R.id.projects_detail_tv_gou, "field 'projectsDetailTvGou'");
    target.projectsDetailTvGou = finder.castView(view, R.id.projects_detail_tv_gou, "field 'projectsDetailTvGou'");
    view = finder.findRequiredView(source, R.id.projects_detail_tv_date, "field 'projectsDetailTvDate'");
    target.projectsDetailTvDate = finder.castView(view, R.id.projects_detail_tv_date, "field 'projectsDetailTvDate'");
    view = finder.findRequiredView(source, R.id.projects_detail_tv_viewcount, "field 'projectsDetailTvViewcount'");
    target.projectsDetailTvViewcount = finder.castView(view, R.id.projects_detail_tv_viewcount, "field 'projectsDetailTvViewcount'");
    view = finder.findRequiredView(source, R.id.projects_detail_tv_comment, "field 'projectsDetailTvComment'");
    target.projectsDetailTvComment = finder.castView(view, R.id.projects_detail_tv_comment, "field 'projectsDetailTvComment'");
    view = finder.findRequiredView(source, R.id.projects_detail_tv_like, "field 'projectsDetailTvLike'");
    target.projectsDetailTvLike = finder.castView(view, R.id.projects_detail_tv_like, "field 'projectsDetailTvLike'");
    // The cast type comes from the field declared on the target. A custom view class in the layout
    // must match that declaration exactly or be a subtype of it.
    view = finder.findRequiredView(source, R.id.projects_detail_cgv_diary, "field 'projectsDetailCgvDiary'");
    target.projectsDetailCgvDiary = finder.castView(view, R.id.projects_detail_cgv_diary, "field 'projectsDetailCgvDiary'");
    view = finder.findRequiredView(source, R.id.projects_detail_ll_diary, "field 'projectsDetailLlDiary'");
    target.projectsDetailLlDiary = finder.castView(view, R.id.projects_detail_ll_diary, "field 'projectsDetailLlDiary'");
    // Like every other lookup, this one is required. A layout variant without this view fails bind
    // outright instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.projects_detail_web, "field 'projectsDetailWeb'");
    target.projectsDetailWeb = finder.castView(view, R.id.projects_detail_web, "field 'projectsDetailWeb'");
    view = finder.findRequiredView(source, R.id.projects_detail_ib_number, "field 'projectsDetailIbNumber'");
    target.projectsDetailIbNumber = finder.castView(view, R.id.projects_detail_ib_number, "field 'projectsDetailIbNumber'");
    view = finder.findRequiredView(source, R.id.projects_detail_fl_car, "field 'projectsDetailFlCar'");
    target.projectsDetailFlCar = finder.castView(view, R.id.projects_detail_fl_car, "field 'projectsDetailFlCar'");
    view = finder.findRequiredView(source, R.id.projects_detail_tv_advance, "field 'projectsDetailTvAdvance'");
    target.projectsDetailTvAdvance = finder.castView(view, R.id.projects_detail_tv_advance, "field 'projectsDetailTvAdvance'");
    view = finder.findRequiredView(source, R.id.projects_detail_tv_again, "field 'projectsDetailTvAgain'");
    target.projectsDetailTvAgain = finder.castView(view, R.id.projects_detail_tv_again, "field 'projectsDetailTvAgain'");
    // The share view is stored and clickable. Its field lets the activity change it, while taps
    // still go through the shared onClick.
    view = finder.findRequiredView(source, R.id.projects_detail_tv_share, "field 'projectsDetailTvShare' and method 'onClick'");
    target.projectsDetailTvShare = finder.castView(view, R.id.projects_detail_tv_share, "field 'projectsDetailTvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.projects_detail_sv, "field 'projectsDetailSv'");
    target.projectsDetailSv = finder.castView(view, R.id.projects_detail_sv, "field 'projectsDetailSv'");
    // The collect view is both stored and clickable. Holding the field lets the target update it
    // after onClick handles a tap.
    view = finder.findRequiredView(source, R.id.projects_detail_iv_collect, "field 'projectsDetailIvCollect' and method 'onClick'");
    target.projectsDetailIvCollect = finder.castView(view, R.id.projects_detail_iv_collect, "field 'projectsDetailIvCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The field name rlTitle does not follow the projectsDetail prefix of its id. The description
    // quotes the field name, so error messages show 'rlTitle' rather than the id's name.
    view = finder.findRequiredView(source, R.id.projects_detail_rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.projects_detail_rl_title, "field 'rlTitle'");
    // The kefu container is stored and clickable, through the same debounced path to onClick.
    view = finder.findRequiredView(source, R.id.projects_detail_ll_kefu, "field 'projectsDetailLlKefu' and method 'onClick'");
    target.projectsDetailLlKefu = finder.castView(view, R.id.projects_detail_ll_kefu, "field 'projectsDetailLlKefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // This stretch of lookups only fills fields. The next listener is attached to
    // projectsDetailLlAll.
    view = finder.findRequiredView(source, R.id.projects_detail_tv_total, "field 'projectsDetailTvTotal'");
    target.projectsDetailTvTotal = finder.castView(view, R.id.projects_detail_tv_total, "field 'projectsDetailTvTotal'");
    view = finder.findRequiredView(source, R.id.projects_detail_ll_price, "field 'projectsDetailLlPrice'");
    target.projectsDetailLlPrice = finder.castView(view, R.id.projects_detail_ll_price, "field 'projectsDetailLlPrice'");
    view = finder.findRequiredView(source, R.id.projects_detail_ll_pay, "field 'projectsDetailLlPay'");
    target.projectsDetailLlPay = finder.castView(view, R.id.projects_detail_ll_pay, "field 'projectsDetailLlPay'");
    view = finder.findRequiredView(source, R.id.projects_detail_iv_mian, "field 'projectsDetailIvMian'");
    target.projectsDetailIvMian = finder.castView(view, R.id.projects_detail_iv_mian, "field 'projectsDetailIvMian'");
    view = finder.findRequiredView(source, R.id.projects_detail_iv_zhe, "field 'projectsDetailIvZhe'");
    target.projectsDetailIvZhe = finder.castView(view, R.id.projects_detail_iv_zhe, "field 'projectsDetailIvZhe'");
    view = finder.findRequiredView(source, R.id.projects_detail_iv_fan, "field 'projectsDetailIvFan'");
    target.projectsDetailIvFan = finder.castView(view, R.id.projects_detail_iv_fan, "field 'projectsDetailIvFan'");
    view = finder.findRequiredView(source, R.id.projects_detail_ll_service, "field 'projectsDetailLlService'");
    target.projectsDetailLlService = finder.castView(view, R.id.projects_detail_ll_service, "field 'projectsDetailLlService'");
    view = finder.findRequiredView(source, R.id.projects_detail_ll_voucher, "field 'projectsDetailLlVoucher'");
    target.projectsDetailLlVoucher = finder.castView(view, R.id.projects_detail_ll_voucher, "field 'projectsDetailLlVoucher'");
    // The ll_all container is stored and clickable. Its sibling ll_detail below is stored only.
    view = finder.findRequiredView(source, R.id.projects_detail_ll_all, "field 'projectsDetailLlAll' and method 'onClick'");
    target.projectsDetailLlAll = finder.castView(view, R.id.projects_detail_ll_all, "field 'projectsDetailLlAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.projects_detail_ll_detail, "field 'projectsDetailLlDetail'");
    target.projectsDetailLlDetail = finder.castView(view, R.id.projects_detail_ll_detail, "field 'projectsDetailLlDetail'");
    // The diary_all container is stored and clickable. ll_diary_detail after it is stored without
    // a listener.
    view = finder.findRequiredView(source, R.id.projects_detail_ll_diary_all, "field 'projectsDetailLlDiaryAll' and method 'onClick'");
    target.projectsDetailLlDiaryAll = finder.castView(view, R.id.projects_detail_ll_diary_all, "field 'projectsDetailLlDiaryAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.projects_detail_ll_diary_detail, "field 'projectsDetailLlDiaryDetail'");
    target.projectsDetailLlDiaryDetail = finder.castView(view, R.id.projects_detail_ll_diary_detail, "field 'projectsDetailLlDiaryDetail'");
    // The back button is stored and clickable. Any action it triggers is carried out by the shared
    // onClick, not by this binder.
    view = finder.findRequiredView(source, R.id.projects_detail_ib_back, "field 'projectsDetailIbBack' and method 'onClick'");
    target.projectsDetailIbBack = finder.castView(view, R.id.projects_detail_ib_back, "field 'projectsDetailIbBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.projects_detail_tv_title, "field 'projectsDetailTvTitle'");
    target.projectsDetailTvTitle = finder.castView(view, R.id.projects_detail_tv_title, "field 'projectsDetailTvTitle'");
    // The car button is stored and clickable. It is the last view that is both a field and a click
    // source.
    view = finder.findRequiredView(source, R.id.projects_detail_ib_car, "field 'projectsDetailIbCar' and method 'onClick'");
    target.projectsDetailIbCar = finder.castView(view, R.id.projects_detail_ib_car, "field 'projectsDetailIbCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Renaming the field means updating the quoted text to match.
    view = finder.findRequiredView(source, R.id.projects_detail_ngv_img, "field 'projectsDetailNgvImg'");
    target.projectsDetailNgvImg = finder.castView(view, R.id.projects_detail_ngv_img, "field 'projectsDetailNgvImg'");
    // The description says "method 'onClick'" with no field, because this view is only made
    // clickable and is never stored on the target. It is still required, so a missing view fails
    // bind.
    view = finder.findRequiredView(source, R.id.projects_detail_tv_add_shop, "method 'onClick'");
    // The listener is attached directly to the located view. This binder keeps no other reference
    // to it, and unbind has nothing to clear for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Like add_shop, this buy view is click-only and has no field. The two views reach onClick
    // with different view arguments, so the handler can tell them apart.
    view = finder.findRequiredView(source, R.id.projects_detail_tv_buy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Reverses bind only for the fields: every field that bind assigned is set back to null. The
   * listeners bind attached stay on their views, and they still capture target. The two click-only
   * views are left untouched, because they have no field.
   */
  @Override public void unbind(T target) {
    // These nulls follow the order of assignment in bind, which makes it easy to check that each
    // bound field has a matching clear.
    target.projectsDetailBanner = null;
    target.projectsDetailTvName = null;
    target.projectsDetailTvPresent = null;
    target.projectsDetailTvOriginal = null;
    target.projectsDetailTvNum = null;
    target.projectsDetailTvWay = null;
    target.projectsDetailTvMian = null;
    target.projectsDetailTvQi = null;
    // Clearing this field does not remove its click listener. A click delivered after unbind still
    // reaches target.onClick, and any handler that reads these fields would then see null.
    target.projectsDetailRlMian = null;
    target.projectsDetailTvZhe = null;
    target.projectsDetailRlZhe = null;
    target.projectsDetailRlFan = null;
    target.projectsDetailTvVoucher = null;
    target.projectsDetailRlVoucher = null;
    target.projectsDetailCivHead = null;
    target.projectsDetailTvMemberName = null;
    target.projectsDetailTvTime = null;
    target.projectsDetailTvEnvironment = null;
    target.projectsDetailTvMajor = null;
    target.projectsDetailTvService = null;
    target.projectsDetailTvResult = null;
    target.projectsDetailTvContent = null;
    target.projectsDetailLlComment = null;
    target.projectsDetailCivDiaryHead = null;
    target.projectsDetailTvDiaryName = null;
    target.projectsDetailTvIdentity = null;
    target.projectsDetailIvFollow = null;
    target.projectsDetailTvDiaryContent = null;
    target.projectsDetailLlLabel = null;
    target.projectsDetailTvActivity = null;
    target.projectsDetailTvGou = null;
    target.projectsDetailTvDate = null;
    target.projectsDetailTvViewcount = null;
    target.projectsDetailTvComment = null;
    target.projectsDetailTvLike = null;
    target.projectsDetailCgvDiary = null;
    target.projectsDetailLlDiary = null;
    target.projectsDetailWeb = null;
    target.projectsDetailIbNumber = null;
    target.projectsDetailFlCar = null;
    target.projectsDetailTvAdvance = null;
    target.projectsDetailTvAgain = null;
    target.projectsDetailTvShare = null;
    target.projectsDetailSv = null;
    target.projectsDetailIvCollect = null;
    // rlTitle is cleared under its own field name, which differs from the id-based names around
    // it. A search for the projectsDetail prefix alone would miss it.
    target.rlTitle = null;
    target.projectsDetailLlKefu = null;
    target.projectsDetailTvTotal = null;
    target.projectsDetailLlPrice = null;
    target.projectsDetailLlPay = null;
    target.projectsDetailIvMian = null;
    target.projectsDetailIvZhe = null;
    target.projectsDetailIvFan = null;
    target.projectsDetailLlService = null;
    target.projectsDetailLlVoucher = null;
    target.projectsDetailLlAll = null;
    target.projectsDetailLlDetail = null;
    target.projectsDetailLlDiaryAll = null;
    target.projectsDetailLlDiaryDetail = null;
    target.projectsDetailIbBack = null;
    target.projectsDetailTvTitle = null;
    target.projectsDetailIbCar = null;
    // This is the last field assigned in bind. Any new field added after it needs its own line
    // below this one.
    target.projectsDetailNgvImg = null;
  }
}

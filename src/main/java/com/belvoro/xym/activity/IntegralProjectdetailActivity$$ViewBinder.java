/*
 * Wires the project detail screen's views to its activity. bind looks up each layout id in the
 * source, casts the view to the field's type and stores it on the target. For eight ids it also
 * attaches a click listener that forwards to the target's single onClick(View). unbind clears
 * every stored field reference; the listeners already set on the views stay in place. Every lookup
 * is required, so bind can only run once the layout containing all these ids is in place.
 */
package com.belvoro.xym.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;
import com.belvoro.xym.view.Banner;
import com.belvoro.xym.view.CanDoBlankGridView;
import com.belvoro.xym.view.CircleImageView;
import com.belvoro.xym.view.NestingWebview;

/**
 * The fields it writes are assigned directly from this class, so they must not be private in the
 * activity; the type parameter lets any subclass of IntegralProjectdetailActivity be bound with
 * the same lookups.
 */
public class IntegralProjectdetailActivity$$ViewBinder<T extends IntegralProjectdetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call takes the id plus a text naming the field or method. ButterKnife
     * puts that text in the error it raises when the id is absent from source, so one missing view
     * ends bind with an exception rather than leaving a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView performs the cast to the field's type and turns a wrong view type into an error
        // carrying the same description; the explicit cast on the lookup only fixes the generic
        // type argument.
        target.integralProdetailBanner = finder.castView((Banner) finder.findRequiredView(source, R.id.integral_prodetail_banner, "field 'integralProdetailBanner'"), R.id.integral_prodetail_banner, "field 'integralProdetailBanner'");
        target.tvTitle = finder.castView((TextView) finder.findRequiredView(source, R.id.integral_prodetail_tv_title, "field 'tvTitle'"), R.id.integral_prodetail_tv_title, "field 'tvTitle'");
        target.tvPresent = finder.castView((TextView) finder.findRequiredView(source, R.id.integral_prodetail_tv_present, "field 'tvPresent'"), R.id.integral_prodetail_tv_present, "field 'tvPresent'");
        target.tvOriginal = finder.castView((TextView) finder.findRequiredView(source, R.id.integral_prodetail_tv_original, "field 'tvOriginal'"), R.id.integral_prodetail_tv_original, "field 'tvOriginal'");
        target.tvAppoint = finder.castView((TextView) finder.findRequiredView(source, R.id.integral_prodetail_tv_appoint, "field 'tvAppoint'"), R.id.integral_prodetail_tv_appoint, "field 'tvAppoint'");
        View view;
        // For a view that is both a field and a click target, the found view is kept in a local so
        // the same instance is stored on the target and given the listener, with one lookup
        // instead of two.
        view = (View) finder.findRequiredView(source, R.id.integral_prodetail_ll_all, "field 'llAll' and method 'onClick'");
        target.llAll = (LinearLayout) finder.castView(view, R.id.integral_prodetail_ll_all, "field 'llAll'");
        // DebouncingOnClickListener calls doClick, then drops further clicks on any view using it
        // until a runnable posted to the main thread re-enables them, so a fast double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same onClick, and the activity tells the sources apart
                // by v.getId(), so each id registered here needs a matching case there or the
                // click has no effect.
                target.onClick(v);
            }
        });
        target.integralProdetailCivHead = finder.castView((CircleImageView) finder.findRequiredView(source, R.id.integral_prodetail_civ_head, "field 'integralProdetailCivHead'"), R.id.integral_prodetail_civ_head, "field 'integralProdetailCivHead'");
        target.tvMemberName = finder.castView((TextView) finder.findRequiredView(source, R.id.integral_prodetail_tv_member_name, "field 'tvMemberName'"), R.id.integral_prodetail_tv_member_name, "field 'tvMemberName'");
        target.tvTime = finder.castView((TextView) finder.findRequiredView(source, R.id.integral_prodetail_tv_time, "field 'tvTime'"), R.id.integral_prodetail_tv_time, "field 'tvTime'");
        target.tvEnvironment = finder.castView((TextView) finder.findRequiredView(source, R.id.integral_prodetail_tv_environment, "field 'tvEnvironment'"), R.id.integral_prodetail_tv_environment, "field 'tvEnvironment'");
        target.tvMajor = finder.castView((TextView) finder.findRequiredView(source, R.id.integral_prodetail_tv_major, "field 'tvMajor'"), R.id.integral_prodetail_tv_major, "field 'tvMajor'");
        target.tvService = finder.castView((TextView) finder.findRequiredView(source, R.id.integral_prodetail_tv_service, "field 'tvService'"), R.id.integral_prodetail_tv_service, "field 'tvService'");
        target.tvResult = finder.castView((TextView) finder.findRequiredView(source, R.id.integral_prodetail_tv_result, "field 'tvResult'"), R.id.integral_prodetail_tv_result, "field 'tvResult'");
        target.tvContent = finder.castView((TextView) finder.findRequiredView(source, R.id.integral_prodetail_tv_content, "field 'tvContent'"), R.id.integral_prodetail_tv_content, "field 'tvContent'");
        target.llDetail = finder.castView((LinearLayout) finder.findRequiredView(source, R.id.integral_prodetail_ll_detail, "field 'llDetail'"), R.id.integral_prodetail_ll_detail, "field 'llDetail'");
        // llComment and llDiary are the sections the activity shows or hides after each detail
        // load; their visibility changes go through these bound references.
        target.llComment = finder.castView((LinearLayout) finder.findRequiredView(source, R.id.integral_prodetail_ll_comment, "field 'llComment'"), R.id.integral_prodetail_ll_comment, "field 'llComment'");
        View view1;
        view1 = (View) finder.findRequiredView(source, R.id.integral_prodetail_ll_diary_all, "field 'llDiaryAll' and method 'onClick'");
        target.llDiaryAll = (RelativeLayout) finder.castView(view1, R.id.integral_prodetail_ll_diary_all, "field 'llDiaryAll'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.integralProdetailCivDiaryhead = finder.castView((CircleImageView) finder.findRequiredView(source, R.id.integral_prodetail_civ_diaryhead, "field 'integralProdetailCivDiaryhead'"), R.id.integral_prodetail_civ_diaryhead, "field 'integralProdetailCivDiaryhead'");
        target.tvDiaryName = finder.castView((TextView) finder.findRequiredView(source, R.id.integral_prodetail_tv_diary_name, "field 'tvDiaryName'"), R.id.integral_prodetail_tv_diary_name, "field 'tvDiaryName'");
        target.tvIdentity = finder.castView((TextView) finder.findRequiredView(source, R.id.integral_prodetail_tv_identity, "field 'tvIdentity'"), R.id.integral_prodetail_tv_identity, "field 'tvIdentity'");
        target.integralProdetailIvFollow = finder.castView((ImageView) finder.findRequiredView(source, R.id.integral_prodetail_iv_follow, "field 'integralProdetailIvFollow'"), R.id.integral_prodetail_iv_follow, "field 'integralProdetailIvFollow'");
        target.tvDiaryContent = finder.castView((TextView) finder.findRequiredView(source, R.id.integral_prodetail_tv_diary_content, "field 'tvDiaryContent'"), R.id.integral_prodetail_tv_diary_content, "field 'tvDiaryContent'");
        target.integralProdetailCgvDiary = finder.castView((CanDoBlankGridView) finder.findRequiredView(source, R.id.integral_prodetail_cgv_diary, "field 'integralProdetailCgvDiary'"), R.id.integral_prodetail_cgv_diary, "field 'integralProdetailCgvDiary'");
        target.llLabel = finder.castView((TextView) finder.findRequiredView(source, R.id.integral_prodetail_ll_label, "field 'llLabel'"), R.id.integral_prodetail_ll_label, "field 'llLabel'");
        target.tvGou = finder.castView((TextView) finder.findRequiredView(source, R.id.integral_prodetail_tv_gou, "field 'tvGou'"), R.id.integral_prodetail_tv_gou, "field 'tvGou'");
        target.tvGouprice = finder.castView((TextView) finder.findRequiredView(source, R.id.integral_prodetail_tv_gouprice, "field 'tvGouprice'"), R.id.integral_prodetail_tv_gouprice, "field 'tvGouprice'");
        target.tvDiarytime = finder.castView((TextView) finder.findRequiredView(source, R.id.integral_prodetail_tv_diarytime, "field 'tvDiarytime'"), R.id.integral_prodetail_tv_diarytime, "field 'tvDiarytime'");
        target.tvLiu = finder.castView((TextView) finder.findRequiredView(source, R.id.integral_prodetail_tv_liu, "field 'tvLiu'"), R.id.integral_prodetail_tv_liu, "field 'tvLiu'");
        target.tvLike = finder.castView((TextView) finder.findRequiredView(source, R.id.integral_prodetail_tv_like, "field 'tvLike'"), R.id.integral_prodetail_tv_like, "field 'tvLike'");
        target.tvPinglun = finder.castView((TextView) finder.findRequiredView(source, R.id.integral_prodetail_tv_pinglun, "field 'tvPinglun'"), R.id.integral_prodetail_tv_pinglun, "field 'tvPinglun'");
        View view2;
        view2 = (View) finder.findRequiredView(source, R.id.integral_prodetail_ll_diary_detail, "field 'llDiaryDetail' and method 'onClick'");
        target.llDiaryDetail = (LinearLayout) finder.castView(view2, R.id.integral_prodetail_ll_diary_detail, "field 'llDiaryDetail'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llDiary = finder.castView((LinearLayout) finder.findRequiredView(source, R.id.integral_prodetail_ll_diary, "field 'llDiary'"), R.id.integral_prodetail_ll_diary, "field 'llDiary'");
        // The activity wraps this web view in an InWebView during initView, so the field must be
        // set here first.
        target.integralProdetailWeb = finder.castView((NestingWebview) finder.findRequiredView(source, R.id.integral_prodetail_web, "field 'integralProdetailWeb'"), R.id.integral_prodetail_web, "field 'integralProdetailWeb'");
        View view3;
        view3 = (View) finder.findRequiredView(source, R.id.integral_prodetail_ll_kefu, "field 'llKefu' and method 'onClick'");
        target.llKefu = (LinearLayout) finder.castView(view3, R.id.integral_prodetail_ll_kefu, "field 'llKefu'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4;
        view4 = (View) finder.findRequiredView(source, R.id.integral_prodetail_tv_collect, "field 'tvCollect' and method 'onClick'");
        // No explicit cast is needed here, because castView's generic return type is inferred from
        // tvCollect's declared TextView type.
        target.tvCollect = finder.castView(view4, R.id.integral_prodetail_tv_collect, "field 'tvCollect'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.integralProdetailRlPj = finder.castView((RelativeLayout) finder.findRequiredView(source, R.id.integral_prodetail_rl_pj, "field 'integralProdetailRlPj'"), R.id.integral_prodetail_rl_pj, "field 'integralProdetailRlPj'");
        target.tvNumber = finder.castView((TextView) finder.findRequiredView(source, R.id.integral_prodetail_tv_number, "field 'tvNumber'"), R.id.integral_prodetail_tv_number, "field 'tvNumber'");
        // The field gv is paired with the id integral_prodetail_ngv_img, so the two names differ;
        // renaming either side must keep this pairing.
        target.gv = finder.castView((CanDoBlankGridView) finder.findRequiredView(source, R.id.integral_prodetail_ngv_img, "field 'gv'"), R.id.integral_prodetail_ngv_img, "field 'gv'");
        ((View) finder.findRequiredView(source, R.id.integral_prodetail_tv_card, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // The tv_card, tv_add_shop and tv_buy ids have no field: each view is looked up only
            // to receive the forwarding listener, which is why unbind has nothing to clear for
            // them.
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.integral_prodetail_tv_add_shop, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.integral_prodetail_tv_buy, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls each field written in bind so the activity stops referencing the views after
     * unbinding; a field left out here would keep its view reachable from the activity, and click
     * listeners are not removed.
     */
    @Override
    public void unbind(T target) {
        // The order mirrors bind, one line per bound field, which makes a missing entry easy to
        // spot when a field is added.
        target.integralProdetailBanner = null;
        target.tvTitle = null;
        target.tvPresent = null;
        target.tvOriginal = null;
        target.tvAppoint = null;
        target.llAll = null;
        target.integralProdetailCivHead = null;
        target.tvMemberName = null;
        target.tvTime = null;
        target.tvEnvironment = null;
        target.tvMajor = null;
        target.tvService = null;
        target.tvResult = null;
        target.tvContent = null;
        target.llDetail = null;
        target.llComment = null;
        target.llDiaryAll = null;
        target.integralProdetailCivDiaryhead = null;
        target.tvDiaryName = null;
        target.tvIdentity = null;
        target.integralProdetailIvFollow = null;
        target.tvDiaryContent = null;
        target.integralProdetailCgvDiary = null;
        target.llLabel = null;
        target.tvGou = null;
        target.tvGouprice = null;
        target.tvDiarytime = null;
        target.tvLiu = null;
        target.tvLike = null;
        target.tvPinglun = null;
        target.llDiaryDetail = null;
        target.llDiary = null;
        target.integralProdetailWeb = null;
        target.llKefu = null;
        target.tvCollect = null;
        target.integralProdetailRlPj = null;
        target.tvNumber = null;
        target.gv = null;
    }
}

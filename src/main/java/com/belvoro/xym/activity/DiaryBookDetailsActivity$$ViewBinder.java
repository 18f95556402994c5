/*
 * Connects DiaryBookDetailsActivity's annotated view fields and its click handler to the views of
 * the inflated layout. bind looks up each id through the Finder, casts the view to the field's
 * declared type and stores it on the target. Six of the views also get a debouncing listener that
 * forwards to target.onViewClicked, and three of those have no field at all. unbind later clears
 * the eighteen view fields, so bind must run before the activity touches any of them.
 */
package com.belvoro.xym.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvoro.xym.R;
import com.belvoro.xym.view.CircleImageView;
import com.belvoro.xym.view.NestingListView;
import com.belvoro.xym.view.RoundRectImageView;
import com.belvoro.xym.view.StarBar;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * T is bounded by DiaryBookDetailsActivity, so every field written and every onViewClicked call
 * below refers to members declared on that activity.
 */
public class DiaryBookDetailsActivity$$ViewBinder<T extends DiaryBookDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for each id that needs both a field and a click listener, so one lookup
        // serves both the cast and the setOnClickListener call.
        View view;
        // findRequiredView fails on a missing id instead of returning null, and the description
        // string names both the field and the method, so that failure says which binding broke.
        view = (View) finder.findRequiredView(source, R.id.dairylist_iv_head, "field 'dairylistIvHead' and method 'onViewClicked'");
        // castView checks the found view against the field's type and reports the same id and
        // field name when they do not match.
        target.dairylistIvHead = (CircleImageView) finder.castView(view, R.id.dairylist_iv_head, "field 'dairylistIvHead'");
        // DebouncingOnClickListener drops a click that follows another too closely, so a quick
        // double tap on the avatar reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this binder routes to the single onViewClicked, which picks
                // the action by switching on v.getId().
                target.onViewClicked(v);
            }
        });
        // Views bound only as fields are looked up and cast in one expression, because nothing
        // else needs the View reference.
        target.diarylistTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.diarylist_tv_name, "field 'diarylistTvName'"), R.id.diarylist_tv_name, "field 'diarylistTvName'");
        target.diarylistTvType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.diarylist_tv_type, "field 'diarylistTvType'"), R.id.diarylist_tv_type, "field 'diarylistTvType'");
        view = (View) finder.findRequiredView(source, R.id.diarylist_iv_attention, "field 'diarylistIvAttention' and method 'onViewClicked'");
        target.diarylistIvAttention = (ImageView) finder.castView(view, R.id.diarylist_iv_attention, "field 'diarylistIvAttention'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.diarylistTabPj = (TagFlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.diarylist_tab_pj, "field 'diarylistTabPj'"), R.id.diarylist_tab_pj, "field 'diarylistTabPj'");
        target.diarylistIvPjimg = (RoundRectImageView) finder.castView((View) finder.findRequiredView(source, R.id.diarylist_iv_pjimg, "field 'diarylistIvPjimg'"), R.id.diarylist_iv_pjimg, "field 'diarylistIvPjimg'");
        target.diarylistTvPjname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.diarylist_tv_pjname, "field 'diarylistTvPjname'"), R.id.diarylist_tv_pjname, "field 'diarylistTvPjname'");
        target.diarylistTvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.diarylist_tv_price, "field 'diarylistTvPrice'"), R.id.diarylist_tv_price, "field 'diarylistTvPrice'");
        target.diarylistRb = (StarBar) finder.castView((View) finder.findRequiredView(source, R.id.diarylist_rb, "field 'diarylistRb'"), R.id.diarylist_rb, "field 'diarylistRb'");
        target.diarylistTvFen = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.diarylist_tv_fen, "field 'diarylistTvFen'"), R.id.diarylist_tv_fen, "field 'diarylistTvFen'");
        target.diarylistIvDoctorimg = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.diarylist_iv_doctorimg, "field 'diarylistIvDoctorimg'"), R.id.diarylist_iv_doctorimg, "field 'diarylistIvDoctorimg'");
        target.diarylistTvDoctorname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.diarylist_tv_doctorname, "field 'diarylistTvDoctorname'"), R.id.diarylist_tv_doctorname, "field 'diarylistTvDoctorname'");
        target.diarylistTvDoctorposition = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.diarylist_tv_doctorposition, "field 'diarylistTvDoctorposition'"), R.id.diarylist_tv_doctorposition, "field 'diarylistTvDoctorposition'");
        target.diarylistRySqpic = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.diarylist_ry_sqpic, "field 'diarylistRySqpic'"), R.id.diarylist_ry_sqpic, "field 'diarylistRySqpic'");
        target.diarylistLvDiary = (NestingListView) finder.castView((View) finder.findRequiredView(source, R.id.diarylist_lv_diary, "field 'diarylistLvDiary'"), R.id.diarylist_lv_diary, "field 'diarylistLvDiary'");
        // The activity's network callbacks check this pull-to-refresh field for null to tell
        // whether unbind has already run.
        target.dairylistSl = (PullToRefreshScrollView) finder.castView((View) finder.findRequiredView(source, R.id.dairylist_sl, "field 'dairylistSl'"), R.id.dairylist_sl, "field 'dairylistSl'");
        view = (View) finder.findRequiredView(source, R.id.diarylist_ll_add, "field 'diarylistLlAdd' and method 'onViewClicked'");
        target.diarylistLlAdd = (LinearLayout) finder.castView(view, R.id.diarylist_ll_add, "field 'diarylistLlAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // After this last field, three lookups only attach listeners: diarylist_ll_doctor,
        // diarylist_rl_pj and diarylist_rl_pingjia have no field on the activity, so unbind has
        // nothing to clear for them.
        target.diarylistTvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.diarylist_tv_time, "field 'diarylistTvTime'"), R.id.diarylist_tv_time, "field 'diarylistTvTime'");
        ((View) finder.findRequiredView(source, R.id.diarylist_ll_doctor, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.diarylist_rl_pj, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.diarylist_rl_pingjia, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * unbind nulls exactly the eighteen fields set in bind. The listeners stay attached to the
     * views, and the activity's null checks on dairylistSl and diarylistIvAttention rely on these
     * assignments.
     */
    @Override
    public void unbind(T target) {
        target.dairylistIvHead = null;
        target.diarylistTvName = null;
        target.diarylistTvType = null;
        target.diarylistIvAttention = null;
        target.diarylistTabPj = null;
        target.diarylistIvPjimg = null;
        target.diarylistTvPjname = null;
        target.diarylistTvPrice = null;
        target.diarylistRb = null;
        target.diarylistTvFen = null;
        target.diarylistIvDoctorimg = null;
        target.diarylistTvDoctorname = null;
        target.diarylistTvDoctorposition = null;
        target.diarylistRySqpic = null;
        target.diarylistLvDiary = null;
        target.dairylistSl = null;
        target.diarylistLlAdd = null;
        target.diarylistTvTime = null;
    }
}

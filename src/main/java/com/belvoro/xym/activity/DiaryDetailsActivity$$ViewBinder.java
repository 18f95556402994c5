/*
 * Connects a DiaryDetailsActivity to its inflated layout. bind looks up each view by resource id,
 * casts it to the declared field type and stores it on the target. For the ten clickable ids it
 * also attaches a listener that forwards the tapped view to target.onViewClicked. Every lookup is
 * required, so bind must run after the activity's content view exists. unbind later clears the
 * same fields so that code running after teardown sees null instead of a detached view.
 */
package com.belvoro.xym.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * The type parameter lets one binder fill any subclass of DiaryDetailsActivity, since it only
 * touches fields and the onViewClicked method declared there. Those fields are package-private, so
 * the binder has to live in the activity's package.
 */
public class DiaryDetailsActivity$$ViewBinder<T extends com.belvoro.xym.activity.DiaryDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single scratch reference is reused for every id that needs both a field and a click
        // listener. Each such view is looked up once, and that same instance is cast, stored and
        // wired.
        View view;
        // findRequiredView throws when the id is absent from the inflated layout. The quoted text
        // names the field and method it was wanted for and only shows up in that error message.
        // castView checks the view against the field type and reports a mismatch in the same way.
        view = (View) finder.findRequiredView(source, R.id.dairydetails_iv_head, "field 'dairydetailsIvHead' and method 'onViewClicked'");
        target.dairydetailsIvHead = (CircleImageView) finder.castView(view, R.id.dairydetails_iv_head, "field 'dairydetailsIvHead'");
        // DebouncingOnClickListener ignores further debounced clicks until the main thread has
        // handled the current one, so a quick double tap reaches onViewClicked once. The tapped
        // view is passed through unchanged, because the activity tells the sources apart by
        // switching on getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that only need a field are found and cast in one expression and get no listener
        // here.
        target.dairydetailsTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dairydetails_tv_name, "field 'dairydetailsTvName'"), R.id.dairydetails_tv_name, "field 'dairydetailsTvName'");
        target.dairydetailsTvType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dairydetails_tv_type, "field 'dairydetailsTvType'"), R.id.dairydetails_tv_type, "field 'dairydetailsTvType'");
        // The follow button is both stored and made clickable; the activity swaps its image
        // between follow and cancel states.
        view = (View) finder.findRequiredView(source, R.id.dairydetails_iv_attention, "field 'dairydetailsIvAttention' and method 'onViewClicked'");
        target.dairydetailsIvAttention = (ImageView) finder.castView(view, R.id.dairydetails_iv_attention, "field 'dairydetailsIvAttention'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the reference is stored here; the tag adapter and tag click handler are installed
        // later by the activity.
        target.dairydetailsTabPj = (TagFlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.dairydetails_tab_pj, "field 'dairydetailsTabPj'"), R.id.dairydetails_tab_pj, "field 'dairydetailsTabPj'");
        target.dairydetailsIvPjimg = (RoundRectImageView) finder.castView((View) finder.findRequiredView(source, R.id.dairydetails_iv_pjimg, "field 'dairydetailsIvPjimg'"), R.id.dairydetails_iv_pjimg, "field 'dairydetailsIvPjimg'");
        target.dairydetailsTvPjname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dairydetails_tv_pjname, "field 'dairydetailsTvPjname'"), R.id.dairydetails_tv_pjname, "field 'dairydetailsTvPjname'");
        target.dairydetailsTvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dairydetails_tv_price, "field 'dairydetailsTvPrice'"), R.id.dairydetails_tv_price, "field 'dairydetailsTvPrice'");
        target.dairydetailsTvFen = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dairydetails_tv_fen, "field 'dairydetailsTvFen'"), R.id.dairydetails_tv_fen, "field 'dairydetailsTvFen'");
        // The rating container is bound as a field only. Its click handler, which opens the full
        // evaluation list, is set in the activity's initView rather than through onViewClicked.
        target.dairydetailsRlPingjia = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.dairydetails_rl_pingjia, "field 'dairydetailsRlPingjia'"), R.id.dairydetails_rl_pingjia, "field 'dairydetailsRlPingjia'");
        target.dairydetailsIvDoctorimg = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.dairydetails_iv_doctorimg, "field 'dairydetailsIvDoctorimg'"), R.id.dairydetails_iv_doctorimg, "field 'dairydetailsIvDoctorimg'");
        target.dairydetailsTvDoctorname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dairydetails_tv_doctorname, "field 'dairydetailsTvDoctorname'"), R.id.dairydetails_tv_doctorname, "field 'dairydetailsTvDoctorname'");
        target.dairydetailsTvDoctorposition = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dairydetails_tv_doctorposition, "field 'dairydetailsTvDoctorposition'"), R.id.dairydetails_tv_doctorposition, "field 'dairydetailsTvDoctorposition'");
        target.dairydetailsTvDay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dairydetails_tv_day, "field 'dairydetailsTvDay'"), R.id.dairydetails_tv_day, "field 'dairydetailsTvDay'");
        target.dairydetailsTvCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dairydetails_tv_count, "field 'dairydetailsTvCount'"), R.id.dairydetails_tv_count, "field 'dairydetailsTvCount'");
        target.dairydetailsLlImg = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.dairydetails_ll_img, "field 'dairydetailsLlImg'"), R.id.dairydetails_ll_img, "field 'dairydetailsLlImg'");
        // The tip text starts the tip flow in onViewClicked, so it gets a field and a forwarding
        // listener.
        view = (View) finder.findRequiredView(source, R.id.dairydetails_tv_dashang, "field 'dairydetailsTvDashang' and method 'onViewClicked'");
        target.dairydetailsTvDashang = (TextView) finder.castView(view, R.id.dairydetails_tv_dashang, "field 'dairydetailsTvDashang'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.dairydetailsTvDashangNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dairydetails_tv_dashang_num, "field 'dairydetailsTvDashangNum'"), R.id.dairydetails_tv_dashang_num, "field 'dairydetailsTvDashangNum'");
        target.dairydetailsRlDashangHead = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.dairydetails_rl_dashang_head, "field 'dairydetailsRlDashangHead'"), R.id.dairydetails_rl_dashang_head, "field 'dairydetailsRlDashangHead'");
        // The comment list's adapter is attached by the activity after binding; this line only
        // supplies the reference.
        target.dairydetailsLvPinglun = (NestingListView) finder.castView((View) finder.findRequiredView(source, R.id.dairydetails_lv_pinglun, "field 'dairydetailsLvPinglun'"), R.id.dairydetails_lv_pinglun, "field 'dairydetailsLvPinglun'");
        target.dairydetailsIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.dairydetails_iv, "field 'dairydetailsIv'"), R.id.dairydetails_iv, "field 'dairydetailsIv'");
        target.dairydetailsLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.dairydetails_ll, "field 'dairydetailsLl'"), R.id.dairydetails_ll, "field 'dairydetailsLl'");
        target.dairydetailsEtPinglun = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.dairydetails_et_pinglun, "field 'dairydetailsEtPinglun'"), R.id.dairydetails_et_pinglun, "field 'dairydetailsEtPinglun'");
        target.dairydetailsTvPinglun2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dairydetails_tv_pinglun2, "field 'dairydetailsTvPinglun2'"), R.id.dairydetails_tv_pinglun2, "field 'dairydetailsTvPinglun2'");
        target.dairydetailsLlPinglun2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.dairydetails_ll_pinglun2, "field 'dairydetailsLlPinglun2'"), R.id.dairydetails_ll_pinglun2, "field 'dairydetailsLlPinglun2'");
        target.dairydetailsIvDianzan2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.dairydetails_iv_dianzan2, "field 'dairydetailsIvDianzan2'"), R.id.dairydetails_iv_dianzan2, "field 'dairydetailsIvDianzan2'");
        target.dairydetailsTvDianzan2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dairydetails_tv_dianzan2, "field 'dairydetailsTvDianzan2'"), R.id.dairydetails_tv_dianzan2, "field 'dairydetailsTvDianzan2'");
        // The like container, the bookmark icon and the send text are stored because the
        // activity's layout listener switches their visibility when the soft keyboard appears or
        // disappears. They also forward taps.
        view = (View) finder.findRequiredView(source, R.id.dairydetails_ll_dianzan2, "field 'dairydetailsLlDianzan2' and method 'onViewClicked'");
        target.dairydetailsLlDianzan2 = (LinearLayout) finder.castView(view, R.id.dairydetails_ll_dianzan2, "field 'dairydetailsLlDianzan2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bookmark icon: its image is swapped by the activity to reflect the current bookmark
        // state, and taps go to onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.dairydetails_iv_shoucang2, "field 'dairydetailsIvShoucang2' and method 'onViewClicked'");
        target.dairydetailsIvShoucang2 = (ImageView) finder.castView(view, R.id.dairydetails_iv_shoucang2, "field 'dairydetailsIvShoucang2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The send text is hidden until the keyboard opens; tapping it submits the comment or
        // reply typed in the edit field.
        view = (View) finder.findRequiredView(source, R.id.dairydetails_tv_send, "field 'dairydetailsTvSend' and method 'onViewClicked'");
        target.dairydetailsTvSend = (TextView) finder.castView(view, R.id.dairydetails_tv_send, "field 'dairydetailsTvSend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.dairydetailsTvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dairydetails_tv_time, "field 'dairydetailsTvTime'"), R.id.dairydetails_tv_time, "field 'dairydetailsTvTime'");
        target.airydetailsRb = (StarBar) finder.castView((View) finder.findRequiredView(source, R.id.airydetails_rb, "field 'airydetailsRb'"), R.id.airydetails_rb, "field 'airydetailsRb'");
        target.diarydetailsTvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.diarydetails_tv_content, "field 'diarydetailsTvContent'"), R.id.diarydetails_tv_content, "field 'diarydetailsTvContent'");
        // The activity's network callbacks test this field for null to detect that unbind has
        // already run, so it has to be assigned here before any request is started.
        target.dairydetailsSl = (PullToRefreshScrollView) finder.castView((View) finder.findRequiredView(source, R.id.dairydetails_sl, "field 'dairydetailsSl'"), R.id.dairydetails_sl, "field 'dairydetailsSl'");
        // The last four ids are looked up only to attach a click listener. No field holds them, so
        // unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.dairydetails_ll_doctor, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.dairydetails_ll_dashang, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.dairydetails_ll_pinglun, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.diarydetails_rl_pj, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.dairydetailsIvHead = null;
        target.dairydetailsTvName = null;
        target.dairydetailsTvType = null;
        target.dairydetailsIvAttention = null;
        target.dairydetailsTabPj = null;
        target.dairydetailsIvPjimg = null;
        target.dairydetailsTvPjname = null;
        target.dairydetailsTvPrice = null;
        target.dairydetailsTvFen = null;
        target.dairydetailsRlPingjia = null;
        target.dairydetailsIvDoctorimg = null;
        target.dairydetailsTvDoctorname = null;
        target.dairydetailsTvDoctorposition = null;
        target.dairydetailsTvDay = null;
        target.dairydetailsTvCount = null;
        target.dairydetailsLlImg = null;
        target.dairydetailsTvDashang = null;
        target.dairydetailsTvDashangNum = null;
        target.dairydetailsRlDashangHead = null;
        target.dairydetailsLvPinglun = null;
        target.dairydetailsIv = null;
        target.dairydetailsLl = null;
        target.dairydetailsEtPinglun = null;
        target.dairydetailsTvPinglun2 = null;
        target.dairydetailsLlPinglun2 = null;
        target.dairydetailsIvDianzan2 = null;
        target.dairydetailsTvDianzan2 = null;
        target.dairydetailsLlDianzan2 = null;
        target.dairydetailsIvShoucang2 = null;
        target.dairydetailsTvSend = null;
        target.dairydetailsTvTime = null;
        target.airydetailsRb = null;
        target.diarydetailsTvContent = null;
        target.dairydetailsSl = null;
    }
}

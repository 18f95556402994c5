/*
 * Connects FindFragment to its inflated layout: bind resolves each required id in the source,
 * casts the view to the type of the matching field and assigns it, and attaches a debouncing click
 * listener that forwards to the fragment's single onViewClicked method on ten views. Only one of
 * those ten, fragmentFindLlDoctor, is also kept as a field. bind has to run after the layout
 * exists and before any bound field is read; unbind later sets all twenty-six fields back to null.
 */
package com.belvoro.xym.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvoro.xym.R;
import com.belvoro.xym.view.Banner;
import com.belvoro.xym.view.NestingGridView;
import com.belvoro.xym.view.NestingListView;
import com.belvoro.xym.view.NoticeView;

/**
 * T is bounded by FindFragment so the same binder serves any subclass; the fields it writes are
 * accessed directly, so they cannot be private on FindFragment.
 */
public class FindFragment$$ViewBinder<T extends FindFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The source argument is whatever the fragment passed to ButterKnife.bind, here the root view
   * inflated in onCreateView; finder hides how ids are resolved inside it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each value is consumed before the next
    // findRequiredView overwrites it.
    View view;
    // findRequiredView fails with an exception naming the quoted description when the id is absent
    // from source, so a layout missing any of these ids stops binding at that point and leaves
    // later fields unassigned.
    view = finder.findRequiredView(source, R.id.fragment_find_rl_title, "field 'fragment_find_rl_title'");
    // castView checks the view against the requested type and reports a mismatch using the same
    // description instead of a bare ClassCastException.
    target.fragment_find_rl_title = finder.<RelativeLayout>castView(view, R.id.fragment_find_rl_title, "field 'fragment_find_rl_title'");
    view = finder.findRequiredView(source, R.id.fragment_find_banner, "field 'fragmentFindBanner'");
    target.fragmentFindBanner = finder.<Banner>castView(view, R.id.fragment_find_banner, "field 'fragmentFindBanner'");
    view = finder.findRequiredView(source, R.id.fragment_find_scrollview, "field 'fragment_find_scrollview'");
    target.fragment_find_scrollview = finder.<PullToRefreshScrollView>castView(view, R.id.fragment_find_scrollview, "field 'fragment_find_scrollview'");
    view = finder.findRequiredView(source, R.id.fragment_find_noticview_new, "field 'fragmentFindNoticviewNew'");
    target.fragmentFindNoticviewNew = finder.<NoticeView>castView(view, R.id.fragment_find_noticview_new, "field 'fragmentFindNoticviewNew'");
    view = finder.findRequiredView(source, R.id.fragment_find_noticview_hot, "field 'fragmentFindNoticviewHot'");
    target.fragmentFindNoticviewHot = finder.<NoticeView>castView(view, R.id.fragment_find_noticview_hot, "field 'fragmentFindNoticviewHot'");
    // The description mentions both a field and a method because this one view is stored on the
    // fragment and also receives the click listener below.
    view = finder.findRequiredView(source, R.id.fragment_find_ll_doctor, "field 'fragmentFindLlDoctor' and method 'onViewClicked'");
    target.fragmentFindLlDoctor = finder.<LinearLayout>castView(view, R.id.fragment_find_ll_doctor, "field 'fragmentFindLlDoctor'");
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick call, so
    // onViewClicked is not started twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through unchanged; onViewClicked tells the ten sources apart
        // by its id.
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_find_gv_doctor, "field 'fragmentFindGvDoctor'");
    target.fragmentFindGvDoctor = finder.<NestingGridView>castView(view, R.id.fragment_find_gv_doctor, "field 'fragmentFindGvDoctor'");
    view = finder.findRequiredView(source, R.id.find_tv_tj, "field 'findTvTj'");
    target.findTvTj = finder.<TextView>castView(view, R.id.find_tv_tj, "field 'findTvTj'");
    // The field is declared as plain View, so no cast is needed and the found view is assigned
    // directly.
    view = finder.findRequiredView(source, R.id.find_v_tj, "field 'findVTj'");
    target.findVTj = view;
    view = finder.findRequiredView(source, R.id.find_tv_rj, "field 'findTvRj'");
    target.findTvRj = finder.<TextView>castView(view, R.id.find_tv_rj, "field 'findTvRj'");
    view = finder.findRequiredView(source, R.id.find_v_rj, "field 'findVRj'");
    target.findVRj = view;
    view = finder.findRequiredView(source, R.id.find_tv_rt, "field 'findTvRt'");
    target.findTvRt = finder.<TextView>castView(view, R.id.find_tv_rt, "field 'findTvRt'");
    view = finder.findRequiredView(source, R.id.find_v_rt, "field 'findVRt'");
    target.findVRt = view;
    view = finder.findRequiredView(source, R.id.find_tv_yss, "field 'findTvYss'");
    target.findTvYss = finder.<TextView>castView(view, R.id.find_tv_yss, "field 'findTvYss'");
    view = finder.findRequiredView(source, R.id.find_v_yss, "field 'findVYss'");
    target.findVYss = view;
    view = finder.findRequiredView(source, R.id.find_lv, "field 'findLv'");
    target.findLv = finder.<NestingListView>castView(view, R.id.find_lv, "field 'findLv'");
    view = finder.findRequiredView(source, R.id.find_ll, "field 'findLl'");
    target.findLl = finder.<LinearLayout>castView(view, R.id.find_ll, "field 'findLl'");
    view = finder.findRequiredView(source, R.id.find_tv_tj1, "field 'findTvTj1'");
    target.findTvTj1 = finder.<TextView>castView(view, R.id.find_tv_tj1, "field 'findTvTj1'");
    view = finder.findRequiredView(source, R.id.find_v_tj1, "field 'findVTj1'");
    target.findVTj1 = view;
    view = finder.findRequiredView(source, R.id.find_tv_rj1, "field 'findTvRj1'");
    target.findTvRj1 = finder.<TextView>castView(view, R.id.find_tv_rj1, "field 'findTvRj1'");
    view = finder.findRequiredView(source, R.id.find_v_rj1, "field 'findVRj1'");
    target.findVRj1 = view;
    view = finder.findRequiredView(source, R.id.find_tv_rt1, "field 'findTvRt1'");
    target.findTvRt1 = finder.<TextView>castView(view, R.id.find_tv_rt1, "field 'findTvRt1'");
    view = finder.findRequiredView(source, R.id.find_v_rt1, "field 'findVRt1'");
    target.findVRt1 = view;
    view = finder.findRequiredView(source, R.id.find_tv_yss1, "field 'findTvYss1'");
    target.findTvYss1 = finder.<TextView>castView(view, R.id.find_tv_yss1, "field 'findTvYss1'");
    view = finder.findRequiredView(source, R.id.find_v_yss1, "field 'findVYss1'");
    target.findVYss1 = view;
    view = finder.findRequiredView(source, R.id.find_ll1, "field 'findLl1'");
    target.findLl1 = finder.<LinearLayout>castView(view, R.id.find_ll1, "field 'findLl1'");
    // From here on each id is bound only for its click; no field receives the view, so unbind has
    // nothing of these to clear.
    view = finder.findRequiredView(source, R.id.fragment_find_tv_publish, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.find_ll_tj, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.find_ll_rj, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.find_ll_rt, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.find_ll_yss, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.find_ll_tj1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.find_ll_rj1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.find_ll_rt1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.find_ll_yss1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears only the field references; the click listeners set in bind stay on their views. Any
   * bound field read after this call is null, which is why callbacks in FindFragment test
   * fragment_find_scrollview for null.
   */
  @Override
  public void unbind(T target) {
    target.fragment_find_rl_title = null;
    target.fragmentFindBanner = null;
    target.fragment_find_scrollview = null;
    target.fragmentFindNoticviewNew = null;
    target.fragmentFindNoticviewHot = null;
    target.fragmentFindLlDoctor = null;
    target.fragmentFindGvDoctor = null;
    target.findTvTj = null;
    target.findVTj = null;
    target.findTvRj = null;
    target.findVRj = null;
    target.findTvRt = null;
    target.findVRt = null;
    target.findTvYss = null;
    target.findVYss = null;
    target.findLv = null;
    target.findLl = null;
    target.findTvTj1 = null;
    target.findVTj1 = null;
    target.findTvRj1 = null;
    target.findVRj1 = null;
    target.findTvRt1 = null;
    target.findVRt1 = null;
    target.findTvYss1 = null;
    target.findVYss1 = null;
    target.findLl1 = null;
  }
}

/*
 * Copies the fragment's layout views into its fields, wires its click handling, and later clears
 * those fields again. bind looks up each id under source through finder, requires the view to
 * exist, casts it to the field's declared type and stores it on target. Four of the views also get
 * a listener that forwards clicks to target.onClick: the open toggle, the group-buying text, the
 * group row and the free text. unbind sets the same thirty fields back to null, so the fragment
 * holds no view after its view is torn down.
 */
package com.belvoro.xym.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

/**
 * T is bounded by ShopProjectFragment so that target's package-private fields can be assigned
 * directly. For the same reason this class sits in the fragment's package.
 */
public class ShopProjectFragment$$ViewBinder<T extends com.belvoro.xym.fragment.ShopProjectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.project_gnv_classify, "field 'projectGnvClassify'");
    target.projectGnvClassify = finder.castView(view, R.id.project_gnv_classify, "field 'projectGnvClassify'");
    view = finder.findRequiredView(source, R.id.project_iv_shadow, "field 'projectIvShadow'");
    target.projectIvShadow = finder.castView(view, R.id.project_iv_shadow, "field 'projectIvShadow'");
    // The description names both the field and onClick because this one view serves both. It is
    // cast into the field first and then given the listener through the same view variable.
    view = finder.findRequiredView(source, R.id.project_tv_open, "field 'projectTvOpen' and method 'onClick'");
    target.projectTvOpen = finder.castView(view, R.id.project_tv_open, "field 'projectTvOpen'");
    // The debouncing listener passes one click through and ignores further clicks until the main
    // thread has run the posted re-enable step, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.project_nlv_special, "field 'projectNlvSpecial'");
    target.projectNlvSpecial = finder.castView(view, R.id.project_nlv_special, "field 'projectNlvSpecial'");
    view = finder.findRequiredView(source, R.id.project_tv_group_buying, "field 'projectTvGroupBuying' and method 'onClick'");
    target.projectTvGroupBuying = finder.castView(view, R.id.project_tv_group_buying, "field 'projectTvGroupBuying'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.project_iv_img, "field 'projectIvImg'");
    target.projectIvImg = finder.castView(view, R.id.project_iv_img, "field 'projectIvImg'");
    view = finder.findRequiredView(source, R.id.project_tv_name, "field 'projectTvName'");
    target.projectTvName = finder.castView(view, R.id.project_tv_name, "field 'projectTvName'");
    view = finder.findRequiredView(source, R.id.project_tv_date, "field 'projectTvDate'");
    target.projectTvDate = finder.castView(view, R.id.project_tv_date, "field 'projectTvDate'");
    view = finder.findRequiredView(source, R.id.what_project_tv_date, "field 'whatProjectTvDate'");
    target.whatProjectTvDate = finder.castView(view, R.id.what_project_tv_date, "field 'whatProjectTvDate'");
    view = finder.findRequiredView(source, R.id.project_tv_num, "field 'projectTvNum'");
    target.projectTvNum = finder.castView(view, R.id.project_tv_num, "field 'projectTvNum'");
    view = finder.findRequiredView(source, R.id.project_tv_persent, "field 'projectTvPersent'");
    target.projectTvPersent = finder.castView(view, R.id.project_tv_persent, "field 'projectTvPersent'");
    // The field name does not follow the id here: the view from project_tv_original goes into
    // tvOriginal, matching the fragment's @Bind.
    view = finder.findRequiredView(source, R.id.project_tv_original, "field 'tvOriginal'");
    target.tvOriginal = finder.castView(view, R.id.project_tv_original, "field 'tvOriginal'");
    view = finder.findRequiredView(source, R.id.project_ll_group, "field 'projectLlGroup' and method 'onClick'");
    target.projectLlGroup = finder.castView(view, R.id.project_ll_group, "field 'projectLlGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.project_tv_cost, "field 'projectTvCost'");
    target.projectTvCost = finder.castView(view, R.id.project_tv_cost, "field 'projectTvCost'");
    view = finder.findRequiredView(source, R.id.project_tv_quota, "field 'projectTvQuota'");
    target.projectTvQuota = finder.castView(view, R.id.project_tv_quota, "field 'projectTvQuota'");
    view = finder.findRequiredView(source, R.id.project_ll_cztg, "field 'projectLlCztg'");
    target.projectLlCztg = finder.castView(view, R.id.project_ll_cztg, "field 'projectLlCztg'");
    view = finder.findRequiredView(source, R.id.project_iv_tg, "field 'projectIvTg'");
    target.projectIvTg = finder.castView(view, R.id.project_iv_tg, "field 'projectIvTg'");
    view = finder.findRequiredView(source, R.id.project_iv_yhq, "field 'projectIvYhq'");
    target.projectIvYhq = finder.castView(view, R.id.project_iv_yhq, "field 'projectIvYhq'");
    view = finder.findRequiredView(source, R.id.project_tv_man, "field 'projectTvMan'");
    target.projectTvMan = finder.castView(view, R.id.project_tv_man, "field 'projectTvMan'");
    view = finder.findRequiredView(source, R.id.project_tv_jian, "field 'projectTvJian'");
    target.projectTvJian = finder.castView(view, R.id.project_tv_jian, "field 'projectTvJian'");
    view = finder.findRequiredView(source, R.id.project_ll_yhq, "field 'projectLlYhq'");
    target.projectLlYhq = finder.castView(view, R.id.project_ll_yhq, "field 'projectLlYhq'");
    view = finder.findRequiredView(source, R.id.project_ll_group_buying, "field 'projectLlGroupBuying'");
    target.projectLlGroupBuying = finder.castView(view, R.id.project_ll_group_buying, "field 'projectLlGroupBuying'");
    view = finder.findRequiredView(source, R.id.project_tv_free, "field 'projectTvFree' and method 'onClick'");
    target.projectTvFree = finder.castView(view, R.id.project_tv_free, "field 'projectTvFree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.project_rv_free, "field 'projectRvFree'");
    target.projectRvFree = finder.castView(view, R.id.project_rv_free, "field 'projectRvFree'");
    view = finder.findRequiredView(source, R.id.project_ll_free, "field 'projectLlFree'");
    target.projectLlFree = finder.castView(view, R.id.project_ll_free, "field 'projectLlFree'");
    view = finder.findRequiredView(source, R.id.project_nlv_buy, "field 'projectNlvBuy'");
    target.projectNlvBuy = finder.castView(view, R.id.project_nlv_buy, "field 'projectNlvBuy'");
    // projectPrsv must be bound here before the fragment's initClassify sets its refresh mode and
    // listener.
    view = finder.findRequiredView(source, R.id.project_prsv, "field 'projectPrsv'");
    target.projectPrsv = finder.castView(view, R.id.project_prsv, "field 'projectPrsv'");
    view = finder.findRequiredView(source, R.id.project_iv_rjf, "field 'projectIvRjf'");
    target.projectIvRjf = finder.castView(view, R.id.project_iv_rjf, "field 'projectIvRjf'");
    view = finder.findRequiredView(source, R.id.project_ll_riji, "field 'projectLlRiji'");
    target.projectLlRiji = finder.castView(view, R.id.project_ll_riji, "field 'projectLlRiji'");
    view = finder.findRequiredView(source, R.id.project_fl_classify, "field 'projectFlClassify'");
    target.projectFlClassify = finder.castView(view, R.id.project_fl_classify, "field 'projectFlClassify'");
  }

  /**
   * Called through ButterKnife.unbind(this) in the fragment's onDestroyView. The fragment's
   * network callbacks test these null fields before touching any view, so nulling every field the
   * bind step set matters.
   */
  @Override
  public void unbind(T target) {
    target.projectGnvClassify = null;
    target.projectIvShadow = null;
    target.projectTvOpen = null;
    target.projectNlvSpecial = null;
    target.projectTvGroupBuying = null;
    target.projectIvImg = null;
    target.projectTvName = null;
    target.projectTvDate = null;
    target.whatProjectTvDate = null;
    target.projectTvNum = null;
    target.projectTvPersent = null;
    target.tvOriginal = null;
    target.projectLlGroup = null;
    target.projectTvCost = null;
    target.projectTvQuota = null;
    target.projectLlCztg = null;
    target.projectIvTg = null;
    target.projectIvYhq = null;
    target.projectTvMan = null;
    target.projectTvJian = null;
    target.projectLlYhq = null;
    target.projectLlGroupBuying = null;
    target.projectTvFree = null;
    target.projectRvFree = null;
    target.projectLlFree = null;
    target.projectNlvBuy = null;
    target.projectPrsv = null;
    target.projectIvRjf = null;
    target.projectLlRiji = null;
    target.projectFlClassify = null;
  }
}

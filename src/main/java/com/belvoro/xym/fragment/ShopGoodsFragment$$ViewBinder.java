/*
 * Connects ShopGoodsFragment to its inflated layout for ButterKnife: bind looks up each required
 * view by id in source, casts it to the type of the matching field and assigns it, and wires three
 * views to the fragment's single onClick. unbind clears every field that bind assigned, so it
 * belongs after bind on the same target; the fragment calls it from onDestroyView. The quoted
 * descriptions only label the field or method in the error raised when a view cannot be found.
 */
package com.belvoro.xym.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

public class ShopGoodsFragment$$ViewBinder<T extends com.belvoro.xym.fragment.ShopGoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws an exception carrying the description if the id is absent from
    // source, so every id below must exist in the fragment layout. Lookups run top to bottom and
    // the first missing one stops binding, leaving every later field unassigned.
    View view;
    view = finder.findRequiredView(source, R.id.goods_gnv_classify, "field 'goodsGnvClassify'");
    target.goodsGnvClassify = finder.castView(view, R.id.goods_gnv_classify, "field 'goodsGnvClassify'");
    view = finder.findRequiredView(source, R.id.goods_iv_shadow, "field 'goodsIvShadow'");
    target.goodsIvShadow = finder.castView(view, R.id.goods_iv_shadow, "field 'goodsIvShadow'");
    // This view gets both a field and a click listener, which is why its description names both.
    view = finder.findRequiredView(source, R.id.goods_tv_open, "field 'goodsTvOpen' and method 'onClick'");
    target.goodsTvOpen = finder.castView(view, R.id.goods_tv_open, "field 'goodsTvOpen'");
    // DebouncingOnClickListener suppresses clicks that follow one another in quick succession, so
    // a double tap opens one screen rather than two. Every wired view forwards to the same
    // onClick, which switches on the view id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_nlv_special, "field 'goodsNlvSpecial'");
    target.goodsNlvSpecial = finder.castView(view, R.id.goods_nlv_special, "field 'goodsNlvSpecial'");
    view = finder.findRequiredView(source, R.id.goods_iv_img, "field 'goodsIvImg'");
    target.goodsIvImg = finder.castView(view, R.id.goods_iv_img, "field 'goodsIvImg'");
    view = finder.findRequiredView(source, R.id.goods_tv_name, "field 'goodsTvName'");
    target.goodsTvName = finder.castView(view, R.id.goods_tv_name, "field 'goodsTvName'");
    view = finder.findRequiredView(source, R.id.goods_tv_date, "field 'goodsTvDate'");
    target.goodsTvDate = finder.castView(view, R.id.goods_tv_date, "field 'goodsTvDate'");
    view = finder.findRequiredView(source, R.id.goods_tv_num, "field 'goodsTvNum'");
    target.goodsTvNum = finder.castView(view, R.id.goods_tv_num, "field 'goodsTvNum'");
    view = finder.findRequiredView(source, R.id.goods_tv_persent, "field 'goodsTvPersent'");
    target.goodsTvPersent = finder.castView(view, R.id.goods_tv_persent, "field 'goodsTvPersent'");
    // The field name does not follow the id's pattern; only the id ties it to the layout, and the
    // field name appears only in the error text.
    view = finder.findRequiredView(source, R.id.goods_tv_original, "field 'tvOriginal'");
    target.tvOriginal = finder.castView(view, R.id.goods_tv_original, "field 'tvOriginal'");
    view = finder.findRequiredView(source, R.id.goods_ll_group, "field 'goodsLlGroup' and method 'onClick'");
    target.goodsLlGroup = finder.castView(view, R.id.goods_ll_group, "field 'goodsLlGroup'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_tv_cost, "field 'goodsTvCost'");
    target.goodsTvCost = finder.castView(view, R.id.goods_tv_cost, "field 'goodsTvCost'");
    view = finder.findRequiredView(source, R.id.goods_tv_quota, "field 'goodsTvQuota'");
    target.goodsTvQuota = finder.castView(view, R.id.goods_tv_quota, "field 'goodsTvQuota'");
    view = finder.findRequiredView(source, R.id.goods_tv_man, "field 'goodsTvMan'");
    target.goodsTvMan = finder.castView(view, R.id.goods_tv_man, "field 'goodsTvMan'");
    view = finder.findRequiredView(source, R.id.goods_tv_jian, "field 'goodsTvJian'");
    target.goodsTvJian = finder.castView(view, R.id.goods_tv_jian, "field 'goodsTvJian'");
    view = finder.findRequiredView(source, R.id.goods_iv_tg, "field 'goodsIvTg'");
    target.goodsIvTg = finder.castView(view, R.id.goods_iv_tg, "field 'goodsIvTg'");
    view = finder.findRequiredView(source, R.id.goods_iv_yhq, "field 'goodsIvYhq'");
    target.goodsIvYhq = finder.castView(view, R.id.goods_iv_yhq, "field 'goodsIvYhq'");
    view = finder.findRequiredView(source, R.id.goods_ll_yhq, "field 'goodsLlYhq'");
    target.goodsLlYhq = finder.castView(view, R.id.goods_ll_yhq, "field 'goodsLlYhq'");
    view = finder.findRequiredView(source, R.id.goods_ll_group_buying, "field 'goodsLlGroupBuying'");
    target.goodsLlGroupBuying = finder.castView(view, R.id.goods_ll_group_buying, "field 'goodsLlGroupBuying'");
    view = finder.findRequiredView(source, R.id.goods_nlv_buy, "field 'goodsNlvBuy'");
    target.goodsNlvBuy = finder.castView(view, R.id.goods_nlv_buy, "field 'goodsNlvBuy'");
    view = finder.findRequiredView(source, R.id.project_prsv, "field 'projectPrsv'");
    target.projectPrsv = finder.castView(view, R.id.project_prsv, "field 'projectPrsv'");
    view = finder.findRequiredView(source, R.id.goods_iv_rjf, "field 'goodsIvRjf'");
    target.goodsIvRjf = finder.castView(view, R.id.goods_iv_rjf, "field 'goodsIvRjf'");
    view = finder.findRequiredView(source, R.id.goods_ll_riji, "field 'goodsLlRiji'");
    target.goodsLlRiji = finder.castView(view, R.id.goods_ll_riji, "field 'goodsLlRiji'");
    // This view gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.goods_tv_group_buying, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the fields so they no longer hold the views after the fragment's view is torn down. The
   * fragment's network callbacks test goodsGnvClassify and projectPrsv for null to detect this
   * state. The click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.goodsGnvClassify = null;
    target.goodsIvShadow = null;
    target.goodsTvOpen = null;
    target.goodsNlvSpecial = null;
    target.goodsIvImg = null;
    target.goodsTvName = null;
    target.goodsTvDate = null;
    target.goodsTvNum = null;
    target.goodsTvPersent = null;
    target.tvOriginal = null;
    target.goodsLlGroup = null;
    target.goodsTvCost = null;
    target.goodsTvQuota = null;
    target.goodsTvMan = null;
    target.goodsTvJian = null;
    target.goodsIvTg = null;
    target.goodsIvYhq = null;
    target.goodsLlYhq = null;
    target.goodsLlGroupBuying = null;
    target.goodsNlvBuy = null;
    target.projectPrsv = null;
    target.goodsIvRjf = null;
    target.goodsLlRiji = null;
  }
}

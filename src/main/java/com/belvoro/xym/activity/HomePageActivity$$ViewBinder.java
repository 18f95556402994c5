/*
 * Binds the views of HomePageActivity's layout into its fields and routes clicks on the attention
 * image to onViewClicked. bind looks up every view by id in source through the finder and casts it
 * to the field's type. unbind sets all eleven of those fields back to null, which is what
 * HomePageActivity's network callbacks check before touching views.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

public class HomePageActivity$$ViewBinder<T extends com.belvoro.xym.activity.HomePageActivity> implements ButterKnife.ViewBinder<T> {
      /**
       * findRequiredView fails immediately if an id is absent from the layout, so a renamed or
       * removed view surfaces at bind time rather than as a later null access.
       */
      @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The attention image is held in a local because it receives both a field assignment and a
    // click listener; every other view only gets a field.
    view = finder.findRequiredView(source, R.id.homepage_iv_attention, "field 'homepageIvAttention' and method 'onViewClicked'");
    target.homepageIvAttention = finder.castView(view, R.id.homepage_iv_attention, "field 'homepageIvAttention'");
    // The debouncing listener drops a second click that arrives while the first is still being
    // handled, so a quick double tap sends one follow request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.personalInfoCivImg = finder.castView(finder.findRequiredView(source, R.id.personal_info_civ_img, "field 'personalInfoCivImg'"), R.id.personal_info_civ_img, "field 'personalInfoCivImg'");
    target.personalInfoTvName = finder.castView(finder.findRequiredView(source, R.id.personal_info_tv_name, "field 'personalInfoTvName'"), R.id.personal_info_tv_name, "field 'personalInfoTvName'");
    target.personalInfoTvAttention = finder.castView(finder.findRequiredView(source, R.id.personal_info_tv_attention, "field 'personalInfoTvAttention'"), R.id.personal_info_tv_attention, "field 'personalInfoTvAttention'");
    target.personalInfoTvFans = finder.castView(finder.findRequiredView(source, R.id.personal_info_tv_fans, "field 'personalInfoTvFans'"), R.id.personal_info_tv_fans, "field 'personalInfoTvFans'");
    target.homepageTab = finder.castView(finder.findRequiredView(source, R.id.homepage_tab, "field 'homepageTab'"), R.id.homepage_tab, "field 'homepageTab'");
    target.homepageVp = finder.castView(finder.findRequiredView(source, R.id.homepage_vp, "field 'homepageVp'"), R.id.homepage_vp, "field 'homepageVp'");
    target.homepageTab1 = finder.castView(finder.findRequiredView(source, R.id.homepage_tab1, "field 'homepageTab1'"), R.id.homepage_tab1, "field 'homepageTab1'");
    target.homepageLlTab = finder.castView(finder.findRequiredView(source, R.id.homepage_ll_tab, "field 'homepageLlTab'"), R.id.homepage_ll_tab, "field 'homepageLlTab'");
    target.homepageLlTab1 = finder.castView(finder.findRequiredView(source, R.id.homepage_ll_tab1, "field 'homepageLlTab1'"), R.id.homepage_ll_tab1, "field 'homepageLlTab1'");
    target.homepageSl = finder.castView(finder.findRequiredView(source, R.id.homepage_sl, "field 'homepageSl'"), R.id.homepage_sl, "field 'homepageSl'");
  }

  /**
   * After this runs, the activity's async callbacks see null views and return early instead of
   * updating a destroyed screen.
   */
  @Override public void unbind(T target) {
    target.homepageIvAttention = null;
    target.personalInfoCivImg = null;
    target.personalInfoTvName = null;
    target.personalInfoTvAttention = null;
    target.personalInfoTvFans = null;
    target.homepageTab = null;
    target.homepageVp = null;
    target.homepageTab1 = null;
    target.homepageLlTab = null;
    target.homepageLlTab1 = null;
    target.homepageSl = null;
  }
}

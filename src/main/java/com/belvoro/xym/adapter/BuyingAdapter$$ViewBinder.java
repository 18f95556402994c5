/*
 * Connects each view of a buying-list row to the matching field of BuyingAdapter, and later
 * releases those references. bind looks up every view by its resource id under the source object,
 * casts it to the field's declared type and assigns it. unbind clears the same fields in the same
 * order. BuyingAdapter.convert calls ButterKnife.bind with a row's convert view, so each call
 * points the adapter's fields at that row. bind has to run before convert touches any field, or
 * the fields still point at the previously bound row or are null.
 */
package com.belvoro.xym.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

// Generated code from Butter Knife. Do not modify!
public class BuyingAdapter$$ViewBinder<T extends com.belvoro.xym.adapter.BuyingAdapter> implements ButterKnife.ViewBinder<T> {
  /**
   * Assigns the target's fields one at a time by pairing findRequiredView with castView. A layout
   * without one of these ids stops binding with an error whose message contains the quoted field
   * description. The fields assigned before that point stay set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup. It only carries each found view from
    // findRequiredView to castView and holds no state between pairs.
    View view;
    // The third argument is text only, used to name the field in the error if the id is missing.
    // The id passed to castView is the same one used for the lookup, so a wrong-type failure names
    // the same field.
    view = finder.findRequiredView(source, R.id.item_buying_iv_img, "field 'ivImg'");
    // castView infers its result type from the field it is assigned to. ivImg is therefore checked
    // as the adapter's CircleImageView, not as a plain ImageView.
    target.ivImg = finder.castView(view, R.id.item_buying_iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.item_buying_iv_free, "field 'itemBuyingIvFree'");
    target.itemBuyingIvFree = finder.castView(view, R.id.item_buying_iv_free, "field 'itemBuyingIvFree'");
    view = finder.findRequiredView(source, R.id.item_buying_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.item_buying_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.item_buying_tv_time, "field 'itemBuyingTvTime'");
    target.itemBuyingTvTime = finder.castView(view, R.id.item_buying_tv_time, "field 'itemBuyingTvTime'");
    view = finder.findRequiredView(source, R.id.item_buying_tv_date, "field 'itemBuyingTvDate'");
    target.itemBuyingTvDate = finder.castView(view, R.id.item_buying_tv_date, "field 'itemBuyingTvDate'");
    // The ll ids are cast to LinearLayout to match the adapter's fields. convert toggles these
    // containers between VISIBLE, INVISIBLE and GONE to show or hide whole groups of a row.
    view = finder.findRequiredView(source, R.id.item_buying_ll_date, "field 'itemBuyingLlDate'");
    target.itemBuyingLlDate = finder.castView(view, R.id.item_buying_ll_date, "field 'itemBuyingLlDate'");
    view = finder.findRequiredView(source, R.id.item_buying_tv_xl, "field 'itemBuyingTvXl'");
    target.itemBuyingTvXl = finder.castView(view, R.id.item_buying_tv_xl, "field 'itemBuyingTvXl'");
    view = finder.findRequiredView(source, R.id.item_buying_tv_bespoke, "field 'tvBespoke'");
    target.tvBespoke = finder.castView(view, R.id.item_buying_tv_bespoke, "field 'tvBespoke'");
    view = finder.findRequiredView(source, R.id.item_buying_tv_present, "field 'tvPresent'");
    target.tvPresent = finder.castView(view, R.id.item_buying_tv_present, "field 'tvPresent'");
    view = finder.findRequiredView(source, R.id.item_buying_tv_original, "field 'tvOriginal'");
    target.tvOriginal = finder.castView(view, R.id.item_buying_tv_original, "field 'tvOriginal'");
    view = finder.findRequiredView(source, R.id.item_buying_iv_fqf, "field 'itemBuyingIvFqf'");
    target.itemBuyingIvFqf = finder.castView(view, R.id.item_buying_iv_fqf, "field 'itemBuyingIvFqf'");
    view = finder.findRequiredView(source, R.id.item_buying_tv_mian, "field 'itemBuyingTvMian'");
    target.itemBuyingTvMian = finder.castView(view, R.id.item_buying_tv_mian, "field 'itemBuyingTvMian'");
    view = finder.findRequiredView(source, R.id.item_buying_tv_qi, "field 'itemBuyingTvQi'");
    target.itemBuyingTvQi = finder.castView(view, R.id.item_buying_tv_qi, "field 'itemBuyingTvQi'");
    // Container for the instalment pair bound just above (the mian and qi text views). It is shown
    // or hidden as a unit.
    view = finder.findRequiredView(source, R.id.item_buying_ll_fenqi, "field 'itemBuyingLlFenqi'");
    target.itemBuyingLlFenqi = finder.castView(view, R.id.item_buying_ll_fenqi, "field 'itemBuyingLlFenqi'");
    view = finder.findRequiredView(source, R.id.item_buying_iv_zk, "field 'itemBuyingIvZk'");
    target.itemBuyingIvZk = finder.castView(view, R.id.item_buying_iv_zk, "field 'itemBuyingIvZk'");
    view = finder.findRequiredView(source, R.id.item_buying_tv_zhe, "field 'itemBuyingTvZhe'");
    target.itemBuyingTvZhe = finder.castView(view, R.id.item_buying_tv_zhe, "field 'itemBuyingTvZhe'");
    view = finder.findRequiredView(source, R.id.item_buying_ll_zhe, "field 'itemBuyingLlZhe'");
    target.itemBuyingLlZhe = finder.castView(view, R.id.item_buying_ll_zhe, "field 'itemBuyingLlZhe'");
    view = finder.findRequiredView(source, R.id.item_buying_iv_rjf, "field 'itemBuyingIvRjf'");
    target.itemBuyingIvRjf = finder.castView(view, R.id.item_buying_iv_rjf, "field 'itemBuyingIvRjf'");
    view = finder.findRequiredView(source, R.id.item_buying_ll_riji, "field 'itemBuyingLlRiji'");
    target.itemBuyingLlRiji = finder.castView(view, R.id.item_buying_ll_riji, "field 'itemBuyingLlRiji'");
    view = finder.findRequiredView(source, R.id.item_buying_iv_tg, "field 'itemBuyingIvTg'");
    target.itemBuyingIvTg = finder.castView(view, R.id.item_buying_iv_tg, "field 'itemBuyingIvTg'");
    view = finder.findRequiredView(source, R.id.item_buying_tv_cost, "field 'itemBuyingTvCost'");
    target.itemBuyingTvCost = finder.castView(view, R.id.item_buying_tv_cost, "field 'itemBuyingTvCost'");
    view = finder.findRequiredView(source, R.id.item_buying_tv_quota, "field 'itemBuyingTvQuota'");
    target.itemBuyingTvQuota = finder.castView(view, R.id.item_buying_tv_quota, "field 'itemBuyingTvQuota'");
    view = finder.findRequiredView(source, R.id.item_buying_ll_tg, "field 'itemBuyingLlTg'");
    target.itemBuyingLlTg = finder.castView(view, R.id.item_buying_ll_tg, "field 'itemBuyingLlTg'");
    view = finder.findRequiredView(source, R.id.item_buying_iv_yhq, "field 'itemBuyingIvYhq'");
    target.itemBuyingIvYhq = finder.castView(view, R.id.item_buying_iv_yhq, "field 'itemBuyingIvYhq'");
    view = finder.findRequiredView(source, R.id.item_buying_tv_man, "field 'itemBuyingTvMan'");
    target.itemBuyingTvMan = finder.castView(view, R.id.item_buying_tv_man, "field 'itemBuyingTvMan'");
    view = finder.findRequiredView(source, R.id.item_buying_tv_jian, "field 'itemBuyingTvJian'");
    target.itemBuyingTvJian = finder.castView(view, R.id.item_buying_tv_jian, "field 'itemBuyingTvJian'");
    view = finder.findRequiredView(source, R.id.item_buying_ll_yhq, "field 'itemBuyingLlYhq'");
    target.itemBuyingLlYhq = finder.castView(view, R.id.item_buying_ll_yhq, "field 'itemBuyingLlYhq'");
    // The flash-sale group starts here: its icon, two text views and its container. convert shows
    // this group only for activity type "4" in status "0" or "1".
    view = finder.findRequiredView(source, R.id.item_buying_iv_xsqg, "field 'itemBuyingIvXsqg'");
    target.itemBuyingIvXsqg = finder.castView(view, R.id.item_buying_iv_xsqg, "field 'itemBuyingIvXsqg'");
    view = finder.findRequiredView(source, R.id.item_buying_tv_recovery, "field 'itemBuyingTvRecovery'");
    target.itemBuyingTvRecovery = finder.castView(view, R.id.item_buying_tv_recovery, "field 'itemBuyingTvRecovery'");
    view = finder.findRequiredView(source, R.id.item_buying_tv_xsqg_quota, "field 'itemBuyingTvXsqgQuota'");
    target.itemBuyingTvXsqgQuota = finder.castView(view, R.id.item_buying_tv_xsqg_quota, "field 'itemBuyingTvXsqgQuota'");
    view = finder.findRequiredView(source, R.id.item_buying_ll_xsqg, "field 'itemBuyingLlXsqg'");
    target.itemBuyingLlXsqg = finder.castView(view, R.id.item_buying_ll_xsqg, "field 'itemBuyingLlXsqg'");
    view = finder.findRequiredView(source, R.id.item_buying_tv_bg, "field 'itemBuyingTvBg'");
    target.itemBuyingTvBg = finder.castView(view, R.id.item_buying_tv_bg, "field 'itemBuyingTvBg'");
    view = finder.findRequiredView(source, R.id.item_buying_tv_end, "field 'itemBuyingTvEnd'");
    target.itemBuyingTvEnd = finder.castView(view, R.id.item_buying_tv_end, "field 'itemBuyingTvEnd'");
    view = finder.findRequiredView(source, R.id.item_buying_tv_status, "field 'itemBuyingTvStatus'");
    target.itemBuyingTvStatus = finder.castView(view, R.id.item_buying_tv_status, "field 'itemBuyingTvStatus'");
    // This view is cast to the adapter's CountdownView. The adapter starts it with a remaining
    // time in milliseconds and registers interval and end listeners on it.
    view = finder.findRequiredView(source, R.id.item_buying_end, "field 'itemBuyingEnd'");
    target.itemBuyingEnd = finder.castView(view, R.id.item_buying_end, "field 'itemBuyingEnd'");
    // This is the last assignment. The time container holds the countdown bound just above and is
    // made visible together with it.
    view = finder.findRequiredView(source, R.id.item_buying_ll_time, "field 'itemBuyingLlTime'");
    target.itemBuyingLlTime = finder.castView(view, R.id.item_buying_ll_time, "field 'itemBuyingLlTime'");
  }

  /**
   * Called when the binding is released. It drops the target's references to the row's views and
   * does not touch the views themselves.
   */
  @Override
  public void unbind(T target) {
    // Setting each field to null means code that reads a field after unbind gets null rather than
    // a view that may belong to a row being reused.
    target.ivImg = null;
    target.itemBuyingIvFree = null;
    target.tvTitle = null;
    target.itemBuyingTvTime = null;
    target.itemBuyingTvDate = null;
    target.itemBuyingLlDate = null;
    target.itemBuyingTvXl = null;
    target.tvBespoke = null;
    target.tvPresent = null;
    target.tvOriginal = null;
    target.itemBuyingIvFqf = null;
    target.itemBuyingTvMian = null;
    target.itemBuyingTvQi = null;
    target.itemBuyingLlFenqi = null;
    target.itemBuyingIvZk = null;
    target.itemBuyingTvZhe = null;
    target.itemBuyingLlZhe = null;
    target.itemBuyingIvRjf = null;
    target.itemBuyingLlRiji = null;
    target.itemBuyingIvTg = null;
    target.itemBuyingTvCost = null;
    target.itemBuyingTvQuota = null;
    target.itemBuyingLlTg = null;
    target.itemBuyingIvYhq = null;
    target.itemBuyingTvMan = null;
    target.itemBuyingTvJian = null;
    target.itemBuyingLlYhq = null;
    target.itemBuyingIvXsqg = null;
    target.itemBuyingTvRecovery = null;
    target.itemBuyingTvXsqgQuota = null;
    target.itemBuyingLlXsqg = null;
    target.itemBuyingTvBg = null;
    target.itemBuyingTvEnd = null;
    target.itemBuyingTvStatus = null;
    target.itemBuyingEnd = null;
    target.itemBuyingLlTime = null;
  }
}

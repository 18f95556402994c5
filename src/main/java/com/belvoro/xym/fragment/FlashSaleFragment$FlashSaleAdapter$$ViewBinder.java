/*
 * Copies thirty-six views out of one list-row layout into the matching fields of the flash-sale
 * adapter, and clears them all again on unbind. ButterKnife finds this class and calls bind each
 * time the adapter binds itself to a row view. After each call, the adapter's fields point at the
 * views of the row just passed in. The field names, ids and view types here must stay in step with
 * the adapter's annotated fields and with the row layout. A missing id or a view of another type
 * stops binding.
 */
package com.belvoro.xym.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.view.CircleImageView;
import com.belvoro.xym.view.CountdownView;

/**
 * T is bounded by the adapter type so the binder can write the adapter's package-visible fields
 * directly.
 */
public class FlashSaleFragment$FlashSaleAdapter$$ViewBinder<T extends FlashSaleFragment.FlashSaleAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each found view is cast to its field's declared
    // type before it is stored.
    View view;
    // The quoted text names the field in the failure message when the lookup or cast fails.
    view = finder.findRequiredView(source, R.id.item_buying_iv_img, "field 'ivImg'");
    // The image is cast to the app's own circular image view, so the row layout must have a view
    // of that type at this id, not a plain image view.
    target.ivImg = finder.<CircleImageView>castView(view, R.id.item_buying_iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.item_buying_iv_free, "field 'itemBuyingIvFree'");
    target.itemBuyingIvFree = finder.<ImageView>castView(view, R.id.item_buying_iv_free, "field 'itemBuyingIvFree'");
    view = finder.findRequiredView(source, R.id.item_buying_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.item_buying_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.item_buying_tv_time, "field 'itemBuyingTvTime'");
    target.itemBuyingTvTime = finder.<TextView>castView(view, R.id.item_buying_tv_time, "field 'itemBuyingTvTime'");
    view = finder.findRequiredView(source, R.id.item_buying_tv_date, "field 'itemBuyingTvDate'");
    target.itemBuyingTvDate = finder.<TextView>castView(view, R.id.item_buying_tv_date, "field 'itemBuyingTvDate'");
    // The adapter makes this container invisible rather than gone for every row, so it keeps its
    // space in the row.
    view = finder.findRequiredView(source, R.id.item_buying_ll_date, "field 'itemBuyingLlDate'");
    target.itemBuyingLlDate = finder.<LinearLayout>castView(view, R.id.item_buying_ll_date, "field 'itemBuyingLlDate'");
    view = finder.findRequiredView(source, R.id.item_buying_tv_xl, "field 'itemBuyingTvXl'");
    target.itemBuyingTvXl = finder.<TextView>castView(view, R.id.item_buying_tv_xl, "field 'itemBuyingTvXl'");
    // The booked count and the current and original prices are text views that the adapter
    // rewrites for every row.
    view = finder.findRequiredView(source, R.id.item_buying_tv_bespoke, "field 'tvBespoke'");
    target.tvBespoke = finder.<TextView>castView(view, R.id.item_buying_tv_bespoke, "field 'tvBespoke'");
    view = finder.findRequiredView(source, R.id.item_buying_tv_present, "field 'tvPresent'");
    target.tvPresent = finder.<TextView>castView(view, R.id.item_buying_tv_present, "field 'tvPresent'");
    // The adapter applies a strike-through paint flag to the original price each time a row is
    // filled.
    view = finder.findRequiredView(source, R.id.item_buying_tv_original, "field 'tvOriginal'");
    target.tvOriginal = finder.<TextView>castView(view, R.id.item_buying_tv_original, "field 'tvOriginal'");
    view = finder.findRequiredView(source, R.id.item_buying_iv_fqf, "field 'itemBuyingIvFqf'");
    target.itemBuyingIvFqf = finder.<ImageView>castView(view, R.id.item_buying_iv_fqf, "field 'itemBuyingIvFqf'");
    view = finder.findRequiredView(source, R.id.item_buying_tv_mian, "field 'itemBuyingTvMian'");
    target.itemBuyingTvMian = finder.<TextView>castView(view, R.id.item_buying_tv_mian, "field 'itemBuyingTvMian'");
    view = finder.findRequiredView(source, R.id.item_buying_tv_qi, "field 'itemBuyingTvQi'");
    target.itemBuyingTvQi = finder.<TextView>castView(view, R.id.item_buying_tv_qi, "field 'itemBuyingTvQi'");
    // The adapter hides this container, and the two bound later at item_buying_ll_zhe and
    // item_buying_ll_tg, on every row.
    view = finder.findRequiredView(source, R.id.item_buying_ll_fenqi, "field 'itemBuyingLlFenqi'");
    target.itemBuyingLlFenqi = finder.<LinearLayout>castView(view, R.id.item_buying_ll_fenqi, "field 'itemBuyingLlFenqi'");
    view = finder.findRequiredView(source, R.id.item_buying_iv_zk, "field 'itemBuyingIvZk'");
    target.itemBuyingIvZk = finder.<ImageView>castView(view, R.id.item_buying_iv_zk, "field 'itemBuyingIvZk'");
    view = finder.findRequiredView(source, R.id.item_buying_tv_zhe, "field 'itemBuyingTvZhe'");
    target.itemBuyingTvZhe = finder.<TextView>castView(view, R.id.item_buying_tv_zhe, "field 'itemBuyingTvZhe'");
    view = finder.findRequiredView(source, R.id.item_buying_ll_zhe, "field 'itemBuyingLlZhe'");
    target.itemBuyingLlZhe = finder.<LinearLayout>castView(view, R.id.item_buying_ll_zhe, "field 'itemBuyingLlZhe'");
    view = finder.findRequiredView(source, R.id.item_buying_iv_rjf, "field 'itemBuyingIvRjf'");
    target.itemBuyingIvRjf = finder.<ImageView>castView(view, R.id.item_buying_iv_rjf, "field 'itemBuyingIvRjf'");
    // The adapter shows or hides the diary container, and the coupon container bound further down,
    // for each row from the item's activity type and flags.
    view = finder.findRequiredView(source, R.id.item_buying_ll_riji, "field 'itemBuyingLlRiji'");
    target.itemBuyingLlRiji = finder.<LinearLayout>castView(view, R.id.item_buying_ll_riji, "field 'itemBuyingLlRiji'");
    view = finder.findRequiredView(source, R.id.item_buying_iv_tg, "field 'itemBuyingIvTg'");
    target.itemBuyingIvTg = finder.<ImageView>castView(view, R.id.item_buying_iv_tg, "field 'itemBuyingIvTg'");
    view = finder.findRequiredView(source, R.id.item_buying_tv_cost, "field 'itemBuyingTvCost'");
    target.itemBuyingTvCost = finder.<TextView>castView(view, R.id.item_buying_tv_cost, "field 'itemBuyingTvCost'");
    view = finder.findRequiredView(source, R.id.item_buying_tv_quota, "field 'itemBuyingTvQuota'");
    target.itemBuyingTvQuota = finder.<TextView>castView(view, R.id.item_buying_tv_quota, "field 'itemBuyingTvQuota'");
    view = finder.findRequiredView(source, R.id.item_buying_ll_tg, "field 'itemBuyingLlTg'");
    target.itemBuyingLlTg = finder.<LinearLayout>castView(view, R.id.item_buying_ll_tg, "field 'itemBuyingLlTg'");
    view = finder.findRequiredView(source, R.id.item_buying_iv_yhq, "field 'itemBuyingIvYhq'");
    target.itemBuyingIvYhq = finder.<ImageView>castView(view, R.id.item_buying_iv_yhq, "field 'itemBuyingIvYhq'");
    // These two coupon texts receive the use condition and the coupon amount when both are
    // present.
    view = finder.findRequiredView(source, R.id.item_buying_tv_man, "field 'itemBuyingTvMan'");
    target.itemBuyingTvMan = finder.<TextView>castView(view, R.id.item_buying_tv_man, "field 'itemBuyingTvMan'");
    view = finder.findRequiredView(source, R.id.item_buying_tv_jian, "field 'itemBuyingTvJian'");
    target.itemBuyingTvJian = finder.<TextView>castView(view, R.id.item_buying_tv_jian, "field 'itemBuyingTvJian'");
    view = finder.findRequiredView(source, R.id.item_buying_ll_yhq, "field 'itemBuyingLlYhq'");
    target.itemBuyingLlYhq = finder.<LinearLayout>castView(view, R.id.item_buying_ll_yhq, "field 'itemBuyingLlYhq'");
    view = finder.findRequiredView(source, R.id.item_buying_iv_xsqg, "field 'itemBuyingIvXsqg'");
    target.itemBuyingIvXsqg = finder.<ImageView>castView(view, R.id.item_buying_iv_xsqg, "field 'itemBuyingIvXsqg'");
    view = finder.findRequiredView(source, R.id.item_buying_tv_recovery, "field 'itemBuyingTvRecovery'");
    target.itemBuyingTvRecovery = finder.<TextView>castView(view, R.id.item_buying_tv_recovery, "field 'itemBuyingTvRecovery'");
    // This text shows the remaining quota, which the adapter computes and clamps at zero.
    view = finder.findRequiredView(source, R.id.item_buying_tv_xsqg_quota, "field 'itemBuyingTvXsqgQuota'");
    target.itemBuyingTvXsqgQuota = finder.<TextView>castView(view, R.id.item_buying_tv_xsqg_quota, "field 'itemBuyingTvXsqgQuota'");
    view = finder.findRequiredView(source, R.id.item_buying_ll_xsqg, "field 'itemBuyingLlXsqg'");
    target.itemBuyingLlXsqg = finder.<LinearLayout>castView(view, R.id.item_buying_ll_xsqg, "field 'itemBuyingLlXsqg'");
    view = finder.findRequiredView(source, R.id.item_buying_tv_bg, "field 'itemBuyingTvBg'");
    target.itemBuyingTvBg = finder.<TextView>castView(view, R.id.item_buying_tv_bg, "field 'itemBuyingTvBg'");
    // The end label gets its text and visibility from the row status, while the status text
    // describes what the countdown measures.
    view = finder.findRequiredView(source, R.id.item_buying_tv_end, "field 'itemBuyingTvEnd'");
    target.itemBuyingTvEnd = finder.<TextView>castView(view, R.id.item_buying_tv_end, "field 'itemBuyingTvEnd'");
    view = finder.findRequiredView(source, R.id.item_buying_tv_status, "field 'itemBuyingTvStatus'");
    target.itemBuyingTvStatus = finder.<TextView>castView(view, R.id.item_buying_tv_status, "field 'itemBuyingTvStatus'");
    // The countdown view is cast to the app's own countdown type, which the adapter starts and
    // listens to for the row's start or end time.
    view = finder.findRequiredView(source, R.id.item_buying_end, "field 'itemBuyingEnd'");
    target.itemBuyingEnd = finder.<CountdownView>castView(view, R.id.item_buying_end, "field 'itemBuyingEnd'");
    // The time container is shown only while a row counts down to its start or end.
    view = finder.findRequiredView(source, R.id.item_buying_ll_time, "field 'itemBuyingLlTime'");
    target.itemBuyingLlTime = finder.<LinearLayout>castView(view, R.id.item_buying_ll_time, "field 'itemBuyingLlTime'");
  }

  /**
   * Unbind nulls every field in the same order, so the adapter holds no references to row views
   * afterwards; the views themselves are not touched.
   */
  @Override
  public void unbind(T target) {
    // Until the next bind the fields stay null, so adapter code that runs between unbind and bind
    // would see null views.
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
    // Unbind does not check for a prior bind, and clearing fields that are already null has no
    // effect.
    target.itemBuyingLlTime = null;
  }
}

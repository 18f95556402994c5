/*
 * Fills the view fields of a SearchResultFragment.BuyingAdapter target from a source view, and
 * clears them again. bind looks up 36 ids, each one required, and casts each view it finds to the
 * type of the field it is stored in. unbind sets the same 36 fields to null. ButterKnife finds
 * this class by its name when binding a target of this type, so the class name, package and
 * generic bound must stay in step with the target class.
 */
package com.belvoro.xym.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belvoro.xym.R;

/**
 * Fields are written directly on the target, so in BuyingAdapter they must not be private and must
 * be visible within com.belvoro.xym.fragment.
 */
public class SearchResultFragment$BuyingAdapter$$ViewBinder<T extends SearchResultFragment.BuyingAdapter> implements ButterKnife.ViewBinder<T> {

    /**
     * Every id is resolved against source, so each one must exist in that view hierarchy. If an id
     * is missing, findRequiredView throws at that line and binding stops there: fields assigned
     * above it stay set and fields below it are left untouched.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {

        // The quoted field description appears only in the error raised when the id is missing or
        // the view has the wrong type; it has no effect on a lookup that succeeds.
        target.ivImg = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_iv_img, "field 'ivImg'"), R.id.item_buying_iv_img, "field 'ivImg'");
        target.itemBuyingIvFree = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_iv_free, "field 'itemBuyingIvFree'"), R.id.item_buying_iv_free, "field 'itemBuyingIvFree'");
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_tv_title, "field 'tvTitle'"), R.id.item_buying_tv_title, "field 'tvTitle'");
        target.itemBuyingTvTime = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_tv_time, "field 'itemBuyingTvTime'"), R.id.item_buying_tv_time, "field 'itemBuyingTvTime'");
        target.itemBuyingTvDate = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_tv_date, "field 'itemBuyingTvDate'"), R.id.item_buying_tv_date, "field 'itemBuyingTvDate'");
        // Ll container fields and the Iv/Tv fields listed before them are each found from source
        // by id, not from one another. The layout nesting can therefore change without touching
        // this code, as long as every id stays in the source and is unique, since a repeated id
        // would bind to the first match.
        target.itemBuyingLlDate = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_ll_date, "field 'itemBuyingLlDate'"), R.id.item_buying_ll_date, "field 'itemBuyingLlDate'");
        target.itemBuyingTvXl = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_tv_xl, "field 'itemBuyingTvXl'"), R.id.item_buying_tv_xl, "field 'itemBuyingTvXl'");
        target.tvBespoke = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_tv_bespoke, "field 'tvBespoke'"), R.id.item_buying_tv_bespoke, "field 'tvBespoke'");
        target.tvPresent = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_tv_present, "field 'tvPresent'"), R.id.item_buying_tv_present, "field 'tvPresent'");
        target.tvOriginal = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_tv_original, "field 'tvOriginal'"), R.id.item_buying_tv_original, "field 'tvOriginal'");
        target.itemBuyingIvFqf = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_iv_fqf, "field 'itemBuyingIvFqf'"), R.id.item_buying_iv_fqf, "field 'itemBuyingIvFqf'");
        target.itemBuyingTvMian = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_tv_mian, "field 'itemBuyingTvMian'"), R.id.item_buying_tv_mian, "field 'itemBuyingTvMian'");
        target.itemBuyingTvQi = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_tv_qi, "field 'itemBuyingTvQi'"), R.id.item_buying_tv_qi, "field 'itemBuyingTvQi'");
        // If a layout element's class stops matching the declared type of its field, the cast
        // fails with a ClassCastException during bind, not later when the adapter uses the field.
        target.itemBuyingLlFenqi = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_ll_fenqi, "field 'itemBuyingLlFenqi'"), R.id.item_buying_ll_fenqi, "field 'itemBuyingLlFenqi'");
        target.itemBuyingIvZk = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_iv_zk, "field 'itemBuyingIvZk'"), R.id.item_buying_iv_zk, "field 'itemBuyingIvZk'");
        target.itemBuyingTvZhe = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_tv_zhe, "field 'itemBuyingTvZhe'"), R.id.item_buying_tv_zhe, "field 'itemBuyingTvZhe'");
        target.itemBuyingLlZhe = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_ll_zhe, "field 'itemBuyingLlZhe'"), R.id.item_buying_ll_zhe, "field 'itemBuyingLlZhe'");
        target.itemBuyingIvRjf = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_iv_rjf, "field 'itemBuyingIvRjf'"), R.id.item_buying_iv_rjf, "field 'itemBuyingIvRjf'");
        target.itemBuyingLlRiji = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_ll_riji, "field 'itemBuyingLlRiji'"), R.id.item_buying_ll_riji, "field 'itemBuyingLlRiji'");
        target.itemBuyingIvTg = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_iv_tg, "field 'itemBuyingIvTg'"), R.id.item_buying_iv_tg, "field 'itemBuyingIvTg'");
        target.itemBuyingTvCost = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_tv_cost, "field 'itemBuyingTvCost'"), R.id.item_buying_tv_cost, "field 'itemBuyingTvCost'");
        target.itemBuyingTvQuota = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_tv_quota, "field 'itemBuyingTvQuota'"), R.id.item_buying_tv_quota, "field 'itemBuyingTvQuota'");
        target.itemBuyingLlTg = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_ll_tg, "field 'itemBuyingLlTg'"), R.id.item_buying_ll_tg, "field 'itemBuyingLlTg'");
        target.itemBuyingIvYhq = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_iv_yhq, "field 'itemBuyingIvYhq'"), R.id.item_buying_iv_yhq, "field 'itemBuyingIvYhq'");
        target.itemBuyingTvMan = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_tv_man, "field 'itemBuyingTvMan'"), R.id.item_buying_tv_man, "field 'itemBuyingTvMan'");
        target.itemBuyingTvJian = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_tv_jian, "field 'itemBuyingTvJian'"), R.id.item_buying_tv_jian, "field 'itemBuyingTvJian'");
        target.itemBuyingLlYhq = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_ll_yhq, "field 'itemBuyingLlYhq'"), R.id.item_buying_ll_yhq, "field 'itemBuyingLlYhq'");
        target.itemBuyingIvXsqg = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_iv_xsqg, "field 'itemBuyingIvXsqg'"), R.id.item_buying_iv_xsqg, "field 'itemBuyingIvXsqg'");
        target.itemBuyingTvRecovery = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_tv_recovery, "field 'itemBuyingTvRecovery'"), R.id.item_buying_tv_recovery, "field 'itemBuyingTvRecovery'");
        target.itemBuyingTvXsqgQuota = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_tv_xsqg_quota, "field 'itemBuyingTvXsqgQuota'"), R.id.item_buying_tv_xsqg_quota, "field 'itemBuyingTvXsqgQuota'");
        target.itemBuyingLlXsqg = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_ll_xsqg, "field 'itemBuyingLlXsqg'"), R.id.item_buying_ll_xsqg, "field 'itemBuyingLlXsqg'");
        target.itemBuyingTvBg = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_tv_bg, "field 'itemBuyingTvBg'"), R.id.item_buying_tv_bg, "field 'itemBuyingTvBg'");
        target.itemBuyingTvEnd = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_tv_end, "field 'itemBuyingTvEnd'"), R.id.item_buying_tv_end, "field 'itemBuyingTvEnd'");
        target.itemBuyingTvStatus = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_tv_status, "field 'itemBuyingTvStatus'"), R.id.item_buying_tv_status, "field 'itemBuyingTvStatus'");
        // itemBuyingEnd and itemBuyingTvEnd use separate ids and separate fields. Adding a field
        // means adding a line here and also a matching null assignment in unbind.
        target.itemBuyingEnd = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_end, "field 'itemBuyingEnd'"), R.id.item_buying_end, "field 'itemBuyingEnd'");
        target.itemBuyingLlTime = finder.castView((View) finder.findRequiredView(source, R.id.item_buying_ll_time, "field 'itemBuyingLlTime'"), R.id.item_buying_ll_time, "field 'itemBuyingLlTime'");
    }

    /**
     * Only clears the 36 references so the target no longer holds the views; it does not detach,
     * hide or reset the views themselves. The list must match the fields that bind sets, or a
     * field left out here keeps pointing at the old view after unbinding.
     */
    @Override
    public void unbind(T target) {

        // From here on, the target's view fields are null, so adapter code that touches them
        // before the next bind would throw a NullPointerException.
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

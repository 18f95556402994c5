/*
 * Binds the fields of an IntegralGoodsdetailActivity to views found by resource id, and sends
 * clicks on seven of those views to the activity's single onClick. For each id, bind looks up the
 * view with findRequiredView and casts it with castView to the field's declared type. It then
 * stores the view on the target. For clickable ids it also attaches a listener that calls
 * target.onClick. The quoted description strings name the field or method each lookup serves, so a
 * failed lookup names what it was for. unbind later sets every stored field back to null, so the
 * target no longer holds the views.
 */
package com.belvoro.xym.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvoro.xym.R;

/**
 * The binder sits in the activity's package, so it can assign the target's package-private fields
 * directly without reflection.
 */
public class IntegralGoodsdetailActivity$$ViewBinder<T extends com.belvoro.xym.activity.IntegralGoodsdetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener receives the clicked view as its own
        // doClick argument, so reassigning this variable later does not change what earlier
        // listeners see.
        View view;
        // Every field follows the same two steps: find the view (required, so a missing id is
        // reported with the description) and then cast it to the field's type.
        view = finder.findRequiredView(source, R.id.integral_goodsdetail_banner, "field 'integralGoodsdetailBanner'");
        target.integralGoodsdetailBanner = finder.castView(view, R.id.integral_goodsdetail_banner, "field 'integralGoodsdetailBanner'");
        view = finder.findRequiredView(source, R.id.integral_goodsdetail_tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.integral_goodsdetail_tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.integral_goodsdetail_tv_present, "field 'tvPresent'");
        target.tvPresent = finder.castView(view, R.id.integral_goodsdetail_tv_present, "field 'tvPresent'");
        view = finder.findRequiredView(source, R.id.integral_goodsdetail_tv_original, "field 'tvOriginal'");
        target.tvOriginal = finder.castView(view, R.id.integral_goodsdetail_tv_original, "field 'tvOriginal'");
        view = finder.findRequiredView(source, R.id.integral_goodsdetail_tv_sale, "field 'tvSale'");
        target.tvSale = finder.castView(view, R.id.integral_goodsdetail_tv_sale, "field 'tvSale'");
        view = finder.findRequiredView(source, R.id.integral_goodsdetail_tv_way, "field 'tvWay'");
        target.tvWay = finder.castView(view, R.id.integral_goodsdetail_tv_way, "field 'tvWay'");
        // This view is both stored as llAll and used as a click source. The listener below is
        // attached to the same view object just assigned.
        view = finder.findRequiredView(source, R.id.integral_goodsdetail_ll_all, "field 'llAll' and method 'onClick'");
        target.llAll = finder.castView(view, R.id.integral_goodsdetail_ll_all, "field 'llAll'");
        // ButterKnife's debouncing listener ignores a further click that arrives before the main
        // thread has finished with the previous one, so a quick double tap runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
        // All listeners forward to the same onClick. The activity tells the sources apart by view
        // id in its switch.
        target.onClick(view);
          }
        });
        view = finder.findRequiredView(source, R.id.integral_goodsdetail_civ_head, "field 'integralGoodsdetailCivHead'");
        target.integralGoodsdetailCivHead = finder.castView(view, R.id.integral_goodsdetail_civ_head, "field 'integralGoodsdetailCivHead'");
        view = finder.findRequiredView(source, R.id.integral_goodsdetail_tv_member_name, "field 'tvMemberName'");
        target.tvMemberName = finder.castView(view, R.id.integral_goodsdetail_tv_member_name, "field 'tvMemberName'");
        view = finder.findRequiredView(source, R.id.integral_goodsdetail_tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.integral_goodsdetail_tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.integral_goodsdetail_tv_environment, "field 'tvEnvironment'");
        target.tvEnvironment = finder.castView(view, R.id.integral_goodsdetail_tv_environment, "field 'tvEnvironment'");
        view = finder.findRequiredView(source, R.id.integral_goodsdetail_tv_major, "field 'tvMajor'");
        target.tvMajor = finder.castView(view, R.id.integral_goodsdetail_tv_major, "field 'tvMajor'");
        view = finder.findRequiredView(source, R.id.integral_goodsdetail_tv_service, "field 'tvService'");
        target.tvService = finder.castView(view, R.id.integral_goodsdetail_tv_service, "field 'tvService'");
        view = finder.findRequiredView(source, R.id.integral_goodsdetail_tv_result, "field 'tvResult'");
        target.tvResult = finder.castView(view, R.id.integral_goodsdetail_tv_result, "field 'tvResult'");
        view = finder.findRequiredView(source, R.id.integral_goodsdetail_tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.integral_goodsdetail_tv_content, "field 'tvContent'");
        // llDetail gets a field and a click listener, just like llAll.
        view = finder.findRequiredView(source, R.id.integral_goodsdetail_ll_detail, "field 'llDetail' and method 'onClick'");
        target.llDetail = finder.castView(view, R.id.integral_goodsdetail_ll_detail, "field 'llDetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
        target.onClick(view);
          }
        });
        view = finder.findRequiredView(source, R.id.integral_goodsdetail_ll_comment, "field 'llComment'");
        target.llComment = finder.castView(view, R.id.integral_goodsdetail_ll_comment, "field 'llComment'");
        // The web view is cast to the activity's NestingWebview field type.
        view = finder.findRequiredView(source, R.id.integral_goodsdetail_web, "field 'integralGoodsdetailWeb'");
        target.integralGoodsdetailWeb = finder.castView(view, R.id.integral_goodsdetail_web, "field 'integralGoodsdetailWeb'");
        view = finder.findRequiredView(source, R.id.integral_goodsdetail_ll_kefu, "field 'llKefu' and method 'onClick'");
        target.llKefu = finder.castView(view, R.id.integral_goodsdetail_ll_kefu, "field 'llKefu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
        target.onClick(view);
          }
        });
        view = finder.findRequiredView(source, R.id.integral_goodsdetail_tv_collect, "field 'tvCollect' and method 'onClick'");
        target.tvCollect = finder.castView(view, R.id.integral_goodsdetail_tv_collect, "field 'tvCollect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
        target.onClick(view);
          }
        });
        view = finder.findRequiredView(source, R.id.integral_goodsdetail_tv_number, "field 'tvNumber'");
        target.tvNumber = finder.castView(view, R.id.integral_goodsdetail_tv_number, "field 'tvNumber'");
        // The comment photo grid is stored in the field gv, whose name differs from its id.
        view = finder.findRequiredView(source, R.id.integral_goodsdetail_ngv_img, "field 'gv'");
        target.gv = finder.castView(view, R.id.integral_goodsdetail_ngv_img, "field 'gv'");
        // These last three ids are click sources only. No field keeps them, which is why unbind
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.integral_goodsdetail_tv_card, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
        target.onClick(view);
          }
        });
        view = finder.findRequiredView(source, R.id.integral_goodsdetail_tv_add_shop, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
        target.onClick(view);
          }
        });
        view = finder.findRequiredView(source, R.id.integral_goodsdetail_tv_buy, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
        target.onClick(view);
          }
        });
    }

    /**
     * unbind nulls exactly the 22 fields set in bind. It does not detach the click listeners,
     * which stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.integralGoodsdetailBanner = null;
        target.tvTitle = null;
        target.tvPresent = null;
        target.tvOriginal = null;
        target.tvSale = null;
        target.tvWay = null;
        target.llAll = null;
        target.integralGoodsdetailCivHead = null;
        target.tvMemberName = null;
        target.tvTime = null;
        target.tvEnvironment = null;
        target.tvMajor = null;
        target.tvService = null;
        target.tvResult = null;
        target.tvContent = null;
        target.llDetail = null;
        target.llComment = null;
        target.integralGoodsdetailWeb = null;
        target.llKefu = null;
        target.tvCollect = null;
        target.tvNumber = null;
        target.gv = null;
    }
}

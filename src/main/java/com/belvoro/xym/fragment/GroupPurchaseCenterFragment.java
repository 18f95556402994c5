/*
 * Shows a paged list of group-buy products for one activity and opens a detail screen when a row
 * is tapped. newInstance stores a category id and an activity id in the arguments; onCreateView
 * binds the views and builds the adapter over a list the fragment owns, and each time the page
 * becomes visible setUserVisibleHint restarts at page 1 and fetches. okhttpSelectTeamBuy sends the
 * page request, and its callback clears or extends that list, advances page and tells the adapter
 * to redraw, where convert fills one row per product from its status, type and price fields. Pull
 * down reloads page 1; pull up fetches the next page.
 */
package com.belvoro.xym.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;
import com.belvoro.xym.activity.GroupBuyingDetailActivity;
import com.belvoro.xym.base.BaseFragment;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.MallEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.view.CircleImageView;
import com.belvoro.xym.view.CountdownView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 拼团活动界面
 */

public class GroupPurchaseCenterFragment extends BaseFragment {
    /**
     * Bound in onCreateView through the generated view binder and set to null by
     * ButterKnife.unbind in onDestroyView, which is why the network callbacks test it before
     * ending the refresh animation.
     */
    @Bind(R.id.group_purchase_center_prlv)
    PullToRefreshListView flashSalePrlv;
    private GroupPurchaseCenterAdapter adapter;
    /**
     * Next page to request, 1-based; reset to 1 on becoming visible and on pull-down, and
     * incremented only when a response for the current page brings at least one item.
     */
    private int page = 1;
    private String pageSize = "10";
    /**
     * Activity id from the arguments; sent unchanged as activityId and compared with two fixed ids
     * to pick typeString.
     */
    private String type = "";
    private View view;
    /**
     * Backing list shared with the adapter by reference, so clear and addAll here followed by
     * notifyDataSetChanged is how rows change; the click handler indexes into it too.
     */
    private List<MallEntity.DataBean> list;
    /**
     * Set to "1" or "0" depending on which fixed id type equals; if type matches neither, it keeps
     * its earlier value, null before the first match.
     */
    private String  typeString;
    /**
     * Category id; the firstCategory parameter is sent only when this is non-empty.
     */
    private String  firstId="";
    public GroupPurchaseCenterFragment() {
    }

    /**
     * The fragment must be created through this factory, because type and firstId are read back
     * from getArguments both when the view is built and on every visibility change.
     */
    public static GroupPurchaseCenterFragment newInstance(String firstId, String s) {
        Bundle args = new Bundle();
        args.putString("firstId",firstId);
        args.putString("type", s);
        GroupPurchaseCenterFragment fragment = new GroupPurchaseCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; ButterKnife.bind has to run before initData, because
        // initAdapter uses flashSalePrlv straight away.
        view = inflater.inflate(R.layout.fragment_group_purchase_center, null);
        AutoUtils.auto(view);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }
    /**
     * Called by the host with the visibility flag; only the visible case acts, re-reading the
     * arguments and restarting from page 1, so coming back to this page always reloads the first
     * page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            page = 1;
            //数据请求
            type = getArguments().getString("type");
            firstId =  getArguments().getString("firstId");
            if(TextUtils.equals(type,"c634165c21704287b9e6ba843eb88c72")){
                typeString = "1";
            }else if(TextUtils.equals(type,"368cb0cea0b541ff9f86a3ad0129ea6d")){
                typeString = "0";
            }
            // The list is not cleared here; the page-1 response clears it when it arrives, so the
            // old rows stay on screen until then.
            okhttpSelectTeamBuy();
        }
    }
    private void initData() {

        initAdapter();
    }


    /**
     * Creates the list and adapter once per view creation, then wires the tap and pull handlers to
     * them.
     */
    private void initAdapter() {
        list = new ArrayList<>();
        type = getArguments().getString("type");
        firstId =  getArguments().getString("firstId");
        if(TextUtils.equals(type,"c634165c21704287b9e6ba843eb88c72")){
            typeString = "1";
        }else if(TextUtils.equals(type,"368cb0cea0b541ff9f86a3ad0129ea6d")){
            typeString = "0";
        }
        // The adapter receives typeString, but convert overwrites its type field from each bean,
        // so the per-row price rules follow each item's own type.
        adapter = new GroupPurchaseCenterAdapter(getActivity(), list, R.layout.item_group_purchase,typeString);
        flashSalePrlv.setAdapter(adapter);
        // Recomputes typeString from type before launching the detail screen with type, photo and
        // groupId extras.
        flashSalePrlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(TextUtils.equals(type,"c634165c21704287b9e6ba843eb88c72")){
                    typeString = "1";
                }else if(TextUtils.equals(type,"368cb0cea0b541ff9f86a3ad0129ea6d")){
                    typeString = "0";
                }
               // The code treats position 1 as list index 0, so tapping position 1 opens the first
               // loaded product.
               startActivity(new Intent(getActivity(), GroupBuyingDetailActivity.class).putExtra("type", typeString).putExtra("photo", list.get(position - 1).getPhoto()).putExtra("groupId", list.get(position - 1).getID()));
            }
        });
        // BOTH enables the pull-down and pull-up gestures handled by the listener below.
        flashSalePrlv.setMode(PullToRefreshBase.Mode.BOTH);
        flashSalePrlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts at page 1; the list itself is cleared only when that response
                // arrives.
                page = 1;
                okhttpSelectTeamBuy();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                // Pull-up requests the current page value, which after a successful load already
                // points past the last loaded page: after pages 1 and 2 have loaded, page is 3.
                okhttpSelectTeamBuy();
            }
        });
    }

    /**
     * Builds and sends one request for the current page; the callback updates list, page and the
     * refresh indicator. Each of the three callback outcomes ends the refresh animation, so the
     * list does not stay in its loading state.
     */
    public void okhttpSelectTeamBuy() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        // Captures the page this request is for. Example: page 2 is in flight and the user pulls
        // down, so page becomes 1; when the page-2 reply arrives, requestPage 2 differs from page
        // 1 and the reply is dropped instead of being appended to the fresh list.
        final int requestPage = page;
        commonOkhttp.putUrl("https://www.mall.example/api/app/product/mallProduct");
        // pageNo is the 1-based page counter as text; pageSize stays at 10.
        commonOkhttp.putParams("pageNo", page + "");
        commonOkhttp.putParams("pageSize", pageSize);
        if (!TextUtils.isEmpty(firstId)) {
            commonOkhttp.putParams("firstCategory", firstId);
        }
        // activityId carries the raw argument, not typeString.
        commonOkhttp.putParams("activityId",type);

        commonOkhttp.putCallback(new MyGenericsCallback<MallEntity>(getActivity()) {
            @Override
            public void onSuccess(MallEntity mallEntity, int id) {
                super.onSuccess(mallEntity, id);
                if (mallEntity != null && requestPage == page) {
                    // A page-1 response replaces the list; later pages append to it. A response
                    // for a page other than the current one is ignored.
                    if (page == 1) {
                        list.clear();
                    }

                    // An empty or missing data list leaves page unchanged, so the next pull-up
                    // asks for the same page again; showNoData receives the current page number.
                    if (mallEntity.getData() == null || mallEntity.getData().size() == 0) {
                        commonOkhttp.showNoData(getActivity(), page);
                    } else {
                        list.addAll(mallEntity.getData());
                        // Advance only after items arrived: page 1 returning 10 items makes page 2
                        // for the next pull-up.
                        page++;
                    }
                    // Runs even when nothing was added, so a cleared page-1 list redraws as empty.
                    adapter.notifyDataSetChanged();
                }
                // Reached also for dropped or null responses, so the indicator stops on every
                // success callback.
                if(flashSalePrlv!=null) {
                    flashSalePrlv.onRefreshComplete();
                }
            }

            @Override
            public void onOther(JsonResult<MallEntity> response, int id) {
                super.onOther(response, id);
                if(flashSalePrlv!=null) {
                    flashSalePrlv.onRefreshComplete();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if(flashSalePrlv!=null) {
                    flashSalePrlv.onRefreshComplete();
                }
            }
        });
        // Execute comes only after the URL, parameters and callback are set.
        commonOkhttp.Execute();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    /**
     * Fills each row from a DataBean. The view fields are not per-row holders: each convert call
     * rebinds them to the current row's views, so they are valid only inside that call and must be
     * bound before use.
     */
    public class GroupPurchaseCenterAdapter extends CommonAdapter<MallEntity.DataBean> {
        @Bind(R.id.item_buying_iv_img)
        CircleImageView ivImg;
        @Bind(R.id.item_buying_iv_free)
        ImageView itemBuyingIvFree;
        @Bind(R.id.item_buying_tv_title)
        TextView tvTitle;
        @Bind(R.id.item_buying_tv_time)
        TextView itemBuyingTvTime;
        @Bind(R.id.item_buying_tv_date)
        TextView itemBuyingTvDate;
        @Bind(R.id.item_buying_ll_date)
        LinearLayout itemBuyingLlDate;
        @Bind(R.id.item_buying_tv_xl)
        TextView itemBuyingTvXl;
        @Bind(R.id.item_buying_tv_bespoke)
        TextView tvBespoke;
        @Bind(R.id.item_buying_tv_present)
        TextView tvPresent;
        @Bind(R.id.item_buying_tv_original)
        TextView tvOriginal;
        @Bind(R.id.item_buying_iv_fqf)
        ImageView itemBuyingIvFqf;
        @Bind(R.id.item_buying_tv_mian)
        TextView itemBuyingTvMian;
        @Bind(R.id.item_buying_tv_qi)
        TextView itemBuyingTvQi;
        @Bind(R.id.item_buying_ll_fenqi)
        LinearLayout itemBuyingLlFenqi;
        @Bind(R.id.item_buying_iv_zk)
        ImageView itemBuyingIvZk;
        @Bind(R.id.item_buying_tv_zhe)
        TextView itemBuyingTvZhe;
        @Bind(R.id.item_buying_ll_zhe)
        LinearLayout itemBuyingLlZhe;
        @Bind(R.id.item_buying_iv_rjf)
        ImageView itemBuyingIvRjf;
        @Bind(R.id.item_buying_ll_riji)
        LinearLayout itemBuyingLlRiji;
        @Bind(R.id.item_buying_iv_tg)
        ImageView itemBuyingIvTg;
        @Bind(R.id.item_buying_tv_cost)
        TextView itemBuyingTvCost;
        @Bind(R.id.item_buying_tv_quota)
        TextView itemBuyingTvQuota;
        @Bind(R.id.item_buying_ll_tg)
        LinearLayout itemBuyingLlTg;
        @Bind(R.id.item_buying_iv_yhq)
        ImageView itemBuyingIvYhq;
        @Bind(R.id.item_buying_tv_man)
        TextView itemBuyingTvMan;
        @Bind(R.id.item_buying_tv_jian)
        TextView itemBuyingTvJian;
        @Bind(R.id.item_buying_ll_yhq)
        LinearLayout itemBuyingLlYhq;
        @Bind(R.id.item_buying_iv_xsqg)
        ImageView itemBuyingIvXsqg;

        @Bind(R.id.item_buying_tv_recovery)
        TextView itemBuyingTvRecovery;
        @Bind(R.id.item_buying_tv_xsqg_quota)
        TextView itemBuyingTvXsqgQuota;
        @Bind(R.id.item_buying_ll_xsqg)
        LinearLayout itemBuyingLlXsqg;
        @Bind(R.id.item_buying_tv_bg)
        TextView itemBuyingTvBg;
        @Bind(R.id.item_buying_tv_end)
        TextView itemBuyingTvEnd;
        @Bind(R.id.item_buying_tv_status)
        TextView itemBuyingTvStatus;
        @Bind(R.id.item_buying_end)
        CountdownView itemBuyingEnd;
        @Bind(R.id.item_buying_ll_time)
        LinearLayout itemBuyingLlTime;
        /**
         * Scratch values for the current row: sale from activitySale and num from groupNumber,
         * both 0 when empty.
         */
        private int sale;
        private int num;
        /**
         * Per-row copies of the bean's buyType and type; convert overwrites both before reading
         * them.
         */
        private String buyType="";
        private String type;

        public GroupPurchaseCenterAdapter(Context context, List<MallEntity.DataBean> datas, int layoutId,String type) {
            // super receives item_buying as the row layout; type seeds the field that convert
            // later replaces per bean.
            super(context, datas, R.layout.item_buying);
            this.type = type;
        }


        @Override
        public void convert(CommonViewHolder holder, MallEntity.DataBean bean, int position) {
            //传递Holder的Convert视图
            ButterKnife.bind(this, holder.getConvertView());
            // OR-ing the flag keeps the paint's other flags and changes nothing when a recycled
            // row already draws the strike-through.
            tvOriginal.getPaint().setFlags(tvOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            buyType = bean.getBuyType();
            type = bean.getType();
            // Status picks the layout and the price. Example: status "1", type "1", buyType "0"
            // and an empty advanceCharge show the end time and "￥0", because the empty value
            // becomes the int 0 in the concatenation.
            switch (bean.getStatus1()) {
                case "0":
                    itemBuyingLlTg.setVisibility(View.VISIBLE);
                    itemBuyingTvBg.setVisibility(View.GONE);
                    itemBuyingTvEnd.setVisibility(View.VISIBLE);
                    itemBuyingTvEnd.setText("未开始");
                    itemBuyingLlDate.setVisibility(View.VISIBLE);
                    itemBuyingTvTime.setText("开始时间");
                    itemBuyingTvDate.setText(bean.getBeginTime());
                    itemBuyingTvXl.setText("已团购:");
                    // type "0" shows discountPrice; any other type shows advanceCharge when
                    // buyType is "0" and discountPrice otherwise.
                    if (TextUtils.equals(type, "0")) {
                        tvPresent.setText("￥"+(TextUtils.isEmpty(bean.getDiscountPrice())?0: bean.getDiscountPrice()));
                    } else {
                        if (TextUtils.equals(buyType, "0")) {

                            tvPresent.setText("￥"+(TextUtils.isEmpty(bean.getAdvanceCharge())?0: bean.getAdvanceCharge()));
                        } else {
                            tvPresent.setText("￥"+(TextUtils.isEmpty(bean.getDiscountPrice())?0: bean.getDiscountPrice()));
                        }
                    }

                    break;
                case "1":
                    itemBuyingLlTg.setVisibility(View.VISIBLE);
                    itemBuyingTvBg.setVisibility(View.GONE);
                    itemBuyingTvEnd.setVisibility(View.GONE);
                    itemBuyingLlDate.setVisibility(View.VISIBLE);
                    itemBuyingTvDate.setText(bean.getEndTime());
                    itemBuyingTvTime.setText("结束时间");
                    itemBuyingTvXl.setText("已团购:");
                    if (TextUtils.equals(type, "0")) {
                        tvPresent.setText("￥"+(TextUtils.isEmpty(bean.getDiscountPrice())?0: bean.getDiscountPrice()));
                    } else {
                        if (TextUtils.equals(buyType, "0")) {

                            tvPresent.setText("￥"+(TextUtils.isEmpty(bean.getAdvanceCharge())?0: bean.getAdvanceCharge()));
                        } else {
                            tvPresent.setText("￥"+(TextUtils.isEmpty(bean.getDiscountPrice())?0: bean.getDiscountPrice()));
                        }
                    }
                    break;
                // Statuses 2, 3, 4 and any unknown value fall through to one layout: group-buy row
                // and status labels hidden, date row INVISIBLE so it keeps its space, and oldPrice
                // takes the place of discountPrice.
                case "2":

                case "3":

                case "4":
                default:
                    itemBuyingLlTg.setVisibility(View.GONE);
                    itemBuyingTvEnd.setVisibility(View.GONE);
                    itemBuyingTvBg.setVisibility(View.GONE);
                    itemBuyingLlDate.setVisibility(View.INVISIBLE);
                    if (TextUtils.equals(type, "0")) {
                        itemBuyingTvXl.setText("已售:");
                        tvPresent.setText("￥"+(TextUtils.isEmpty(bean.getOldPrice())?0: bean.getOldPrice()));
                    } else {
                        itemBuyingTvXl.setText("已预约:");
                        if (TextUtils.equals(buyType, "0")) {

                            tvPresent.setText("￥"+(TextUtils.isEmpty(bean.getAdvanceCharge())?0: bean.getAdvanceCharge()));
                        } else {
                            tvPresent.setText("￥"+(TextUtils.isEmpty(bean.getOldPrice())?0: bean.getOldPrice()));
                        }
                    }

                    break;
            }
            // Relative photo paths are prefixed with the host. Clearing cancels any load still
            // pending for this recycled view, so an earlier row's photo cannot arrive after the
            // placeholder is set.
            if (!TextUtils.isEmpty(bean.getPhoto())) {
                Glide.with(context).load("https://www.mall.example" + bean.getPhoto()).apply(new RequestOptions().placeholder(R.mipmap.img_160_160).error(R.mipmap.img_160_160)).into(ivImg);
            } else {
                Glide.with(context).clear(ivImg);
                ivImg.setImageResource(R.mipmap.img_160_160);
            }
            if (!TextUtils.isEmpty(bean.getName())) {
                tvTitle.setText(bean.getName());
            } else {
                tvTitle.setText("");
            }
            if (!TextUtils.isEmpty(bean.getPrice())) {
                tvOriginal.setText("￥" + bean.getPrice());
            } else {
                tvOriginal.setText("￥0");
            }
            // activitySale and groupNumber must be empty or integer text, since parseInt throws
            // otherwise.
            if (TextUtils.isEmpty(bean.getActivitySale())) {
                sale = 0;
            } else {
                sale = Integer.parseInt(bean.getActivitySale());
            }
            String groupNumber = bean.getGroupNumber();
            if (TextUtils.isEmpty(groupNumber)) {
                num = 0;
            } else {
                num = Integer.parseInt(groupNumber);
            }

            // These five are hidden on every row, whatever the bean holds.
            itemBuyingIvFree.setVisibility(View.GONE);
            itemBuyingLlFenqi.setVisibility(View.GONE);
            itemBuyingLlZhe.setVisibility(View.GONE);
            itemBuyingLlXsqg.setVisibility(View.GONE);
            itemBuyingLlTime.setVisibility(View.GONE);


            if (!TextUtils.isEmpty(bean.getActivitySale())) {
                tvBespoke.setText(bean.getActivitySale());
            } else {
                tvBespoke.setText("0");
            }

            if (!TextUtils.isEmpty(bean.getOldPrice())) {
                itemBuyingTvCost.setText("￥" + bean.getOldPrice());
            } else {
                itemBuyingTvCost.setText("￥0");
            }
            // Remaining quota is num minus sale, floored at 0: 20 and 5 give "15", 20 and 25 give
            // "0".
            if (num - sale <= 0) {
                itemBuyingTvQuota.setText("0");
            } else {
                itemBuyingTvQuota.setText(num - sale + "");
            }
            // Shown only when isCoupon is not "0" and both coupon values are present; every other
            // case hides it, so a recycled row cannot keep an old coupon.
            if (bean.getIsCoupon().equals("0")) {

                itemBuyingLlYhq.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(bean.getUseCondition()) && !TextUtils.isEmpty(bean.getCouponPrice())) {

                    itemBuyingLlYhq.setVisibility(View.VISIBLE);
                    itemBuyingTvMan.setText(bean.getUseCondition());
                    itemBuyingTvJian.setText(bean.getCouponPrice());
                } else {
                    itemBuyingLlYhq.setVisibility(View.GONE);
                }

            }
            // The diary row is VISIBLE only for "1" and hidden for any other value.
            if (bean.getIsDiary().equals("1")) {
                itemBuyingLlRiji.setVisibility(View.VISIBLE);
            } else {
                itemBuyingLlRiji.setVisibility(View.GONE);
            }
            // Each activity icon loads only when its path is non-empty, using one local drawable
            // per icon as both placeholder and error image.
            if (!TextUtils.isEmpty(bean.getRjfIcon())) {
                Glide.with(context).load("https://www.mall.example" + bean.getRjfIcon()).apply(new RequestOptions().placeholder(R.mipmap.fan).error(R.mipmap.fan)).into(itemBuyingIvRjf);
            }
            if (!TextUtils.isEmpty(bean.getFqfIcon())) {
                Glide.with(context).load("https://www.mall.example" + bean.getFqfIcon()).apply(new RequestOptions().placeholder(R.mipmap.mian).error(R.mipmap.mian)).into(itemBuyingIvFqf);
            }
            if (!TextUtils.isEmpty(bean.getZkIcon())) {
                Glide.with(context).load("https://www.mall.example" + bean.getZkIcon()).apply(new RequestOptions().placeholder(R.mipmap.zhe).error(R.mipmap.zhe)).into(itemBuyingIvZk);
            }
            if (!TextUtils.isEmpty(bean.getYhqIcon())) {
                Glide.with(context).load("https://www.mall.example" + bean.getYhqIcon()).apply(new RequestOptions().placeholder(R.mipmap.quan).error(R.mipmap.quan)).into(itemBuyingIvYhq);
            }
            if (!TextUtils.isEmpty(bean.getTgIcon())) {
                Glide.with(context).load("https://www.mall.example" + bean.getTgIcon()).apply(new RequestOptions().placeholder(R.mipmap.tuan).error(R.mipmap.tuan)).into(itemBuyingIvTg);
            }
            if (!TextUtils.isEmpty(bean.getXsIcon())) {
                Glide.with(context).load("https://www.mall.example" + bean.getXsIcon()).apply(new RequestOptions().placeholder(R.mipmap.qiang).error(R.mipmap.qiang)).into(itemBuyingIvXsqg);
            }

        }
    }

}

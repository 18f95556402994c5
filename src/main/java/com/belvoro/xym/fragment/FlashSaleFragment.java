/*
 * Shows one paged list of sale items for a category and an activity type, fetched from the server
 * and refreshed by pulling the list down or up. Each time the fragment becomes visible, or the
 * user pulls down, it resets to page one and requests again; pulling up asks for the next page. A
 * successful reply clears the shared list on page one, appends rows, advances the page counter and
 * notifies the inner adapter. The adapter draws each row from the item's status, prices and start
 * or end time, and runs a per-row countdown. The fragment's type value is read by the request, the
 * click handler and the adapter.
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
import com.belvoro.xym.activity.FlashSaleDetailActivity;
import com.belvoro.xym.activity.GoodsDetailActivity;
import com.belvoro.xym.activity.ProjectsDetailActivity;
import com.belvoro.xym.base.BaseFragment;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.SelectTeamBuyEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.DateUtils;
import com.belvoro.xym.view.CircleImageView;
import com.belvoro.xym.view.CountdownView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FlashSaleFragment extends BaseFragment {
    private View view;
    @Bind(R.id.flash_sale_prlv)
    PullToRefreshListView flashSalePrlv;
    /**
     * The list is shared by the adapter, the click handler and the request callback. It is created
     * in initAdapter and afterwards only cleared or appended to, never replaced.
     */
    private FlashSaleAdapter adapter;
    private List<SelectTeamBuyEntity.DataBean> list;
    /**
     * page is the next page to request: it starts at 1, is reset to 1 on visibility or pull-down,
     * and grows by one only when a reply adds rows.
     */
    private int page = 1;
    /**
     * Page size is kept as a string because it goes straight into the request parameters.
     */
    private String pageSize = "10";
    /**
     * type and firstId stay empty until the fragment first becomes visible and copies them from
     * its arguments.
     */
    private String type = "";
    private String firstId = "";

    /**
     * Stores both values in the arguments bundle, which the fragment keeps across recreation;
     * nothing reads them until setUserVisibleHint.
     */
    public static FlashSaleFragment newInstance(String firstId, String type) {
        Bundle args = new Bundle();
        args.putString("firstId", firstId);
        args.putString("type", type);
        FlashSaleFragment fragment = new FlashSaleFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout parameters are not resolved
        // against the container.
        view = inflater.inflate(R.layout.fragment_flash_sale, null);
        // Adapts the inflated tree's dimensions through the autolayout utility before binding.
        AutoUtils.auto(view);
        // Binding must come before initData, because initAdapter attaches the adapter and
        // listeners only when the list field is non-null.
        ButterKnife.bind(this, view);
        // No request is made here; the first load waits until the fragment is shown.
        initData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a call that makes the fragment visible reloads; a hiding call does nothing beyond
        // the base class.
        if (isVisibleToUser) {
            // Every return to visibility starts over from page one and rereads type and firstId,
            // so the list is replaced by a fresh first page.
            page = 1;
            type = getArguments().getString("type");
            firstId = getArguments().getString("firstId");
            okhttpSelectTeamBuy();
        }
    }

    private void initData() {
        initAdapter();
    }

    /**
     * Builds one request for the current page with optional category and activity filters, then
     * executes it; each of the three callbacks ends the list's refresh animation.
     */
    public void okhttpSelectTeamBuy() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        // Captured so the callback can compare the page it asked for with the page that is current
        // when the reply arrives.
        final int requestPage = page;
        commonOkhttp.putUrl("https://www.mall.example/api/xym/product/mallProduct");
        commonOkhttp.putParams("pageNo", "" + page);
        commonOkhttp.putParams("pageSize", pageSize);
        // The category filter is sent only when an id was given; otherwise the parameter is left
        // out.
        if (!TextUtils.isEmpty(firstId)) {
            commonOkhttp.putParams("firstCategory", firstId);
        }
        // Type "1" and type "0" each select a fixed activity id; any other type sends no activity
        // filter.
        if (TextUtils.equals(type, "1")) {
            commonOkhttp.putParams("activityId", "1ddac497f2844398bbdae4929a1b6a79");
        } else if (TextUtils.equals(type, "0")) {
            commonOkhttp.putParams("activityId", "558042d4a878419381b22c34d4955b2b");
        }
        commonOkhttp.putCallback(new MyGenericsCallback<SelectTeamBuyEntity>(getActivity()) {
            @Override
            public void onSuccess(SelectTeamBuyEntity result, int id) {
                super.onSuccess(result, id);
                // Example: a page-2 request is in flight and the user pulls down, so page becomes
                // 1; the page-2 reply carries requestPage 2, fails this check and is dropped,
                // while the refresh still ends below.
                if (result != null && requestPage == page) {
                    // A first-page result replaces the shown rows; later pages append to them. A
                    // result for a page other than the current one is ignored.
                    if (page == 1) {
                        list.clear();
                    }
                    // An empty page leaves page unchanged, so the next pull-up asks for the same
                    // page again; on page one the list has already been cleared and stays empty.
                    if (result.getData() == null || result.getData().size() == 0) {
                        commonOkhttp.showNoData(getActivity(), page);
                    } else {
                        list.addAll(result.getData());
                        // Example: with pageSize 10, a first reply of 10 rows leaves the list at
                        // 10 and page at 2, so the next pull-up sends pageNo 2.
                        page++;
                    }
                    adapter.notifyDataSetChanged();
                }
                // The field is null after onDestroyView unbinds it, so a reply that lands after
                // the view is gone skips the refresh call.
                if (flashSalePrlv != null) {
                    flashSalePrlv.onRefreshComplete();
                }
            }

            @Override
            public void onOther(JsonResult<SelectTeamBuyEntity> jsonResult, int taskId) {
                super.onOther(jsonResult, taskId);
                if (flashSalePrlv != null) {
                    flashSalePrlv.onRefreshComplete();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (flashSalePrlv != null) {
                    flashSalePrlv.onRefreshComplete();
                }
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Creates the list and adapter on each view creation and wires the click and pull handlers;
     * the adapter is given the same list that the request callback fills.
     */
    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new FlashSaleAdapter(getActivity(), list, R.layout.item_buying);
        if (flashSalePrlv != null) {
            flashSalePrlv.setAdapter(adapter);
            flashSalePrlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Clicked positions are one past the list index because the refreshable list
                    // counts a header row, so position 1 is list entry 0.
                    if (list.get(position - 1).getStatus1().equals("2")) {
                        // For status "2", type "0" opens the goods detail and any other type opens
                        // the project detail; both receive the item id and photo under different
                        // extra keys.
                        if (type.equals("0")) {
                            startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                                    .putExtra("goodsId", list.get(position - 1).getID())
                                    .putExtra("photo", list.get(position - 1).getPhoto())
                            );
                        } else {
                            startActivity(new Intent(getActivity(), ProjectsDetailActivity.class)
                                    .putExtra("projectId", list.get(position - 1).getID())
                                    .putExtra("photo", list.get(position - 1).getPhoto())
                            );
                        }
                    } else {
                        // Every status other than "2" opens the sale detail, which also receives
                        // the fragment's type.
                        startActivity(new Intent(getActivity(), FlashSaleDetailActivity.class)
                                .putExtra("type", type)
                                .putExtra("photo", list.get(position - 1).getPhoto())
                                .putExtra("saleId", list.get(position - 1).getID()));
                    }

                }
            });

            // BOTH enables pull-down and pull-up, which map to the two handler methods below.
            flashSalePrlv.setMode(PullToRefreshBase.Mode.BOTH);
            flashSalePrlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // Pull-down resets to page one so the reply replaces the rows, while pull-up
                    // keeps page, which already points past the last loaded page.
                    page = 1;
                    okhttpSelectTeamBuy();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    okhttpSelectTeamBuy();
                }
            });

        }
    }

    /**
     * Fills each list row from one data item and redraws the whole list when a row's countdown
     * ends. Row views are bound into the adapter's own fields on every convert, so those fields
     * refer to the row currently being filled. The state fields it reads are overwritten at the
     * start of each row.
     */
    public class FlashSaleAdapter extends CommonAdapter<SelectTeamBuyEntity.DataBean> implements CountdownView.OnCountdownEndListener {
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
         * sale and num hold the parsed sold count and group size of the row being drawn; an empty
         * string counts as 0, and non-numeric text makes parseInt throw.
         */
        private int sale = 0;
        private int num = 0;
        /**
         * Copied from the fragment for each row, so rows follow the fragment's current type.
         */
        private String type;
        private String activityType = "";
        private String status = "";
        private String buyType = "";
        private int sellNUm = 0;

        public FlashSaleAdapter(Context context, List<SelectTeamBuyEntity.DataBean> data, int resId) {
            super(context, data, resId);
        }

        @Override
        public void convert(CommonViewHolder holder, final SelectTeamBuyEntity.DataBean data, int position) {
            // Rebinding here points every annotated field at this row's views; because row views
            // are recycled, anything not set below keeps the value left by an earlier row.
            ButterKnife.bind(this, holder.getConvertView());
            // 使用所在页面的类型
            type = FlashSaleFragment.this.type;
            // OR-ing in the strike-through flag keeps the paint's other flags, and setting it
            // again on a recycled row changes nothing.
            tvOriginal.getPaint().setFlags(tvOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The photo path is relative and is appended to the fixed server base; the same
            // drawable serves as placeholder and error image.
            if (!TextUtils.isEmpty(data.getPhoto())) {
                Glide.with(context).load("https://www.mall.example" + data.getPhoto()).apply(new RequestOptions().placeholder(R.mipmap.img_160_160).error(R.mipmap.img_160_160)).into(ivImg);
            }
            if (!TextUtils.isEmpty(data.getName())) {
                tvTitle.setText(data.getName());
            }
            if (!TextUtils.isEmpty(data.getPrice())) {
                tvOriginal.setText("￥" + data.getPrice());
            } else {
                // A missing price shows as zero rather than leaving earlier text in place.
                tvOriginal.setText("￥" + 0);
            }

            if (TextUtils.isEmpty(data.getActivitySale())) {
                sale = 0;
            } else {
                sale = Integer.parseInt(data.getActivitySale());
            }
            String activityNum = data.getGroupNumber();
            if (TextUtils.isEmpty(activityNum)) {
                num = 0;
            } else {
                num = Integer.parseInt(activityNum);
            }
            buyType = TextUtils.isEmpty(data.getBuyType()) ? "" : data.getBuyType();
            status = TextUtils.isEmpty(data.getStatus1()) ? "" : data.getStatus1();
            activityType = TextUtils.isEmpty(data.getActivityType()) ? "" : data.getActivityType();
            // These groups are reset on every row before the status switch, because a recycled row
            // view would otherwise carry over visibility from another item.
            itemBuyingIvFree.setVisibility(View.GONE);
            itemBuyingLlFenqi.setVisibility(View.GONE);
            itemBuyingLlZhe.setVisibility(View.GONE);
            itemBuyingLlTg.setVisibility(View.GONE);
            itemBuyingLlDate.setVisibility(View.INVISIBLE);
            // The booked count shows the parsed sale number, so an empty value displays 0.
            tvBespoke.setText("" + sale);
            itemBuyingTvRecovery.setText("￥" + (TextUtils.isEmpty(data.getOldPrice()) ? 0 : data.getOldPrice()));//回收

            // The remaining quota is group size minus sold, clamped at zero: num 50 and sale 12
            // show 38, while sale 60 shows 0.
            if (num - sale <= 0) {
                itemBuyingTvXsqgQuota.setText("0");
            } else {

                itemBuyingTvXsqgQuota.setText("" + (num - sale));
            }
            // status is never null here, because an empty status1 became "" above and falls to the
            // default case.
            switch (status) {
                case "0"://未开始
                    itemBuyingLlXsqg.setVisibility(View.VISIBLE);
                    itemBuyingTvBg.setVisibility(View.GONE);
                    itemBuyingTvEnd.setVisibility(View.VISIBLE);
                    itemBuyingTvEnd.setText("未开始");
                    itemBuyingLlTime.setVisibility(View.VISIBLE);
                    itemBuyingTvStatus.setText("距离活动开始");
                    itemBuyingTvXl.setText("已抢:");
                    // The parsed begin time is multiplied by 1000 to compare with
                    // currentTimeMillis, so the result is in milliseconds: a begin time 90 seconds
                    // ahead gives 90000.
                    long startLong = DateUtils.dateToTimeStamp(data.getBeginTime(), "yyyy-MM-dd HH:mm:ss") * 1000L;
                    long timeLong = System.currentTimeMillis();
                    // Every 1000 ms the countdown writes its remaining time back into this row's
                    // item, so the stored value follows the visible countdown.
                    itemBuyingEnd.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
                        @Override
                        public void onInterval(CountdownView cv, long remainTime) {
                            if (FlashSaleAdapter.this.data.size() > 0) {
                                data.setRemainingTime(remainTime);
                            }
                        }
                    });
                    // The remaining time is stored on the item before start, so the countdown and
                    // the item begin from the same value.
                    data.setRemainingTime(startLong - timeLong);
                    itemBuyingEnd.start(data.getRemainingTime());
                    // The adapter itself handles the end and redraws the list in onEnd.
                    itemBuyingEnd.setOnCountdownEndListener(this);
                    // Type "0" shows the discount price; other types show the advance charge for
                    // buyType "0" and the discount price otherwise.
                    if (TextUtils.equals(type, "0")) {
                        tvPresent.setText("￥" + (TextUtils.isEmpty(data.getDiscountPrice()) ? 0 : data.getDiscountPrice()));
                    } else {
                        if (TextUtils.equals(buyType, "0")) {//预约
                            tvPresent.setText("￥" + (TextUtils.isEmpty(data.getAdvanceCharge()) ? 0 : data.getAdvanceCharge()));
                        } else {//非预约
                            tvPresent.setText("￥" + (TextUtils.isEmpty(data.getDiscountPrice()) ? 0 : data.getDiscountPrice()));
                        }
                    }

                    break;
                case "1": //进行中
                    itemBuyingTvEnd.setVisibility(View.GONE);
                    itemBuyingTvBg.setVisibility(View.GONE);
                    itemBuyingLlXsqg.setVisibility(View.VISIBLE);
                    itemBuyingLlTime.setVisibility(View.VISIBLE);
                    itemBuyingTvStatus.setText("距离活动结束");
                    itemBuyingTvXl.setText("已抢:");
                    // Same countdown setup as the not-started case, but measured to the end time.
                    long endLong = DateUtils.dateToTimeStamp(data.getEndTime(), "yyyy-MM-dd HH:mm:ss") * 1000L;
                    long timeLong2 = System.currentTimeMillis();
                    itemBuyingEnd.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
                        @Override
                        public void onInterval(CountdownView cv, long remainTime) {
                            if (FlashSaleFragment.this.list.size() > 0) {
                                data.setRemainingTime(remainTime);
                            }
                        }
                    });
                    data.setRemainingTime(endLong - timeLong2);
                    itemBuyingEnd.start(data.getRemainingTime());
                    itemBuyingEnd.setOnCountdownEndListener(this);
                    if (TextUtils.equals(type, "0")) {
                        tvPresent.setText("￥" + (TextUtils.isEmpty(data.getDiscountPrice()) ? 0 : data.getDiscountPrice()));
                    } else {
                        if (TextUtils.equals(buyType, "0")) {//预约
                            tvPresent.setText("￥" + (TextUtils.isEmpty(data.getAdvanceCharge()) ? 0 : data.getAdvanceCharge()));
                        } else {//非预约
                            tvPresent.setText("￥" + (TextUtils.isEmpty(data.getDiscountPrice()) ? 0 : data.getDiscountPrice()));
                        }
                    }
                    break;
                // Sold-out rows hide the time group, so no countdown is shown, and prices switch
                // from the discount price to the old price.
                case "2"://已抢完
                    itemBuyingTvBg.setVisibility(View.GONE);
                    itemBuyingTvEnd.setVisibility(View.VISIBLE);
                    itemBuyingTvEnd.setText("已抢完");
                    itemBuyingLlXsqg.setVisibility(View.GONE);
                    itemBuyingLlTime.setVisibility(View.GONE);
                    itemBuyingTvXl.setText("已抢:");
                    if (TextUtils.equals(type, "0")) {
                        tvPresent.setText("￥" + (TextUtils.isEmpty(data.getOldPrice()) ? 0 : data.getOldPrice()));
                    } else {
                        if (TextUtils.equals(buyType, "0")) {//预约
                            tvPresent.setText("￥" + (TextUtils.isEmpty(data.getAdvanceCharge()) ? 0 : data.getAdvanceCharge()));
                        } else {//非预约
                            tvPresent.setText("￥" + (TextUtils.isEmpty(data.getOldPrice()) ? 0 : data.getOldPrice()));
                        }

                    }
                    break;
                // Statuses "3" and "4" share one branch with no countdown, and the sold label
                // depends on type.
                case "3":
                case "4":
                    itemBuyingTvEnd.setVisibility(View.GONE);
                    itemBuyingTvBg.setVisibility(View.GONE);
                    itemBuyingLlXsqg.setVisibility(View.GONE);
                    itemBuyingLlTime.setVisibility(View.GONE);
                    if (TextUtils.equals(type, "0")) {
                        itemBuyingTvXl.setText("已售:");
                        tvPresent.setText("￥" + (TextUtils.isEmpty(data.getOldPrice()) ? 0 : data.getOldPrice()));
                    } else {
                        if (TextUtils.equals(buyType, "0")) {//预约
                            itemBuyingTvXl.setText("已预约:");
                            tvPresent.setText("￥" + (TextUtils.isEmpty(data.getAdvanceCharge()) ? 0 : data.getAdvanceCharge()));
                        } else {//非预约
                            itemBuyingTvXl.setText("已预约:");
                            tvPresent.setText("￥" + (TextUtils.isEmpty(data.getOldPrice()) ? 0 : data.getOldPrice()));
                        }

                    }
                    break;
                // Any other status, including "", is drawn the same way as "3" and "4".
                default:
                    itemBuyingTvEnd.setVisibility(View.GONE);
                    itemBuyingTvBg.setVisibility(View.GONE);
                    itemBuyingLlXsqg.setVisibility(View.GONE);
                    itemBuyingLlTime.setVisibility(View.GONE);
                    if (TextUtils.equals(type, "0")) {
                        itemBuyingTvXl.setText("已售:");
                        tvPresent.setText("￥" + (TextUtils.isEmpty(data.getOldPrice()) ? 0 : data.getOldPrice()));
                    } else {
                        itemBuyingTvXl.setText("已预约:");
                        if (TextUtils.equals(buyType, "0")) {//预约
                            tvPresent.setText("￥" + (TextUtils.isEmpty(data.getAdvanceCharge()) ? 0 : data.getAdvanceCharge()));
                        } else {//非预约
                            tvPresent.setText("￥" + (TextUtils.isEmpty(data.getOldPrice()) ? 0 : data.getOldPrice()));
                        }
                    }
                    break;
            }

            // Each icon is loaded only when a path is given, and its own drawable serves as
            // placeholder and error image.
            if (!TextUtils.isEmpty(data.getRjfIcon())) {
                Glide.with(context).load("https://www.mall.example" + data.getRjfIcon()).apply(new RequestOptions().placeholder(R.mipmap.fan).error(R.mipmap.fan)).into(itemBuyingIvRjf);
            }
            if (!TextUtils.isEmpty(data.getYhqIcon())) {
                Glide.with(context).load("https://www.mall.example" + data.getYhqIcon()).apply(new RequestOptions().placeholder(R.mipmap.quan).error(R.mipmap.quan)).into(itemBuyingIvYhq);
            }

            if (!TextUtils.isEmpty(data.getXsIcon())) {
                Glide.with(context).load("https://www.mall.example" + data.getXsIcon()).apply(new RequestOptions().placeholder(R.mipmap.qiang).error(R.mipmap.qiang)).into(itemBuyingIvXsqg);
            }

            if (activityType.equals("5")) { //活动类型 5 不显示优惠券和日记
                itemBuyingLlYhq.setVisibility(View.GONE);
                itemBuyingLlRiji.setVisibility(View.GONE);
            } else {

                // The coupon group appears only when isCoupon is not "0" and both the condition
                // and the amount are non-empty; those two strings are written as-is into the two
                // texts.
                if (data.getIsCoupon().equals("0")) {
                    itemBuyingLlYhq.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(data.getUseCondition()) && !TextUtils.isEmpty(data.getCouponPrice())) {
                        itemBuyingLlYhq.setVisibility(View.VISIBLE);
                        itemBuyingTvMan.setText(data.getUseCondition());
                        itemBuyingTvJian.setText(data.getCouponPrice());
                    } else {
                        itemBuyingLlYhq.setVisibility(View.GONE);
                    }
                }

                // Only isDiary "1" shows the diary group; any other value hides it.
                if (data.getIsDiary().equals("1")) {
                    itemBuyingLlRiji.setVisibility(View.VISIBLE);
                } else {
                    itemBuyingLlRiji.setVisibility(View.GONE);
                }
            }

        }

        @Override
        public void onEnd(CountdownView cv) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}

/*
 * Shows the shop's goods tab: a category grid that collapses to its first ten entries, up to six
 * special-activity blocks each with a horizontal goods strip, one featured group-buying card and a
 * paged goods list. onCreateView binds the views, initView creates adapters over the fragment's
 * lists, then homeSearch fills the grid, specials and card while mallProduct appends pages to the
 * goods list; the callbacks copy results into those shared lists and notify the adapters.
 * Pull-down reloads both from page 1, pull-up fetches the next page, and taps open detail screens
 * with ids taken from the loaded data.
 */
package com.belvoro.xym.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvoro.xym.R;
import com.belvoro.xym.activity.AllGoodsActivity;
import com.belvoro.xym.activity.FlashSaleDetailActivity;
import com.belvoro.xym.activity.GoodsDetailActivity;
import com.belvoro.xym.activity.GroupBuyingActivity;
import com.belvoro.xym.activity.GroupBuyingDetailActivity;
import com.belvoro.xym.activity.IntegralGoodsdetailActivity;
import com.belvoro.xym.activity.SpecialFieldActivity;
import com.belvoro.xym.adapter.BuyingAdapter;
import com.belvoro.xym.adapter.ProjectClassifyAdapter;
import com.belvoro.xym.base.BaseFragment;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.commom.RyBaseAdapter;
import com.belvoro.xym.commom.RyBaseHolder;
import com.belvoro.xym.entity.MallEntity;
import com.belvoro.xym.entity.ShopEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.utils.StaticDataUtils;
import com.belvoro.xym.view.CircleImageView;
import com.belvoro.xym.view.NestingGridView;
import com.belvoro.xym.view.NestingListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ShopGoodsFragment extends BaseFragment {


    @Bind(R.id.goods_gnv_classify)
    NestingGridView goodsGnvClassify;
    @Bind(R.id.goods_iv_shadow)
    ImageView goodsIvShadow;
    @Bind(R.id.goods_tv_open)
    TextView goodsTvOpen;
    @Bind(R.id.goods_nlv_special)
    NestingListView goodsNlvSpecial;
    @Bind(R.id.goods_iv_img)
    CircleImageView goodsIvImg;
    @Bind(R.id.goods_tv_name)
    TextView goodsTvName;
    @Bind(R.id.goods_tv_date)
    TextView goodsTvDate;
    @Bind(R.id.goods_tv_num)
    TextView goodsTvNum;
    @Bind(R.id.goods_tv_persent)
    TextView goodsTvPersent;

    @Bind(R.id.goods_tv_original)
    TextView tvOriginal;
    @Bind(R.id.goods_ll_group)
    LinearLayout goodsLlGroup;
    @Bind(R.id.goods_tv_cost)
    TextView goodsTvCost;
    @Bind(R.id.goods_tv_quota)
    TextView goodsTvQuota;
    @Bind(R.id.goods_tv_man)
    TextView goodsTvMan;
    @Bind(R.id.goods_tv_jian)
    TextView goodsTvJian;
    @Bind(R.id.goods_iv_tg)
    ImageView goodsIvTg;
    @Bind(R.id.goods_iv_yhq)
    ImageView goodsIvYhq;
    @Bind(R.id.goods_ll_yhq)
    LinearLayout goodsLlYhq;
    @Bind(R.id.goods_ll_group_buying)
    LinearLayout goodsLlGroupBuying;
    @Bind(R.id.goods_nlv_buy)
    NestingListView goodsNlvBuy;

    @Bind(R.id.project_prsv)
    PullToRefreshScrollView projectPrsv;
    @Bind(R.id.goods_iv_rjf)
    ImageView goodsIvRjf;
    @Bind(R.id.goods_ll_riji)
    LinearLayout goodsLlRiji;

    /**
     * Created in homeSearch's callback, not in initView, so it is null until the first category
     * result arrives; the toggle branch in onClick dereferences it.
     */
    private ProjectClassifyAdapter classifyAdapter;
    /**
     * openList holds every first-level category from the last homeSearch. retractList is what the
     * grid adapter shows when there are more than ten: either the first ten of openList or all of
     * them.
     */
    private List<ShopEntity.FirstListBean> openList = new ArrayList<>();
    private List<ShopEntity.FirstListBean> retractList=new ArrayList<>();
    /**
     * Either "1" (expanded) or "2" (collapsed); onClick writes it to preferences and homeSearch
     * compares the stored value with "1".
     */
    private String isOpen;
    /**
     * True while the grid shows only the first 10 categories. The toggle button and homeSearch set it.
     */
    private boolean mIsShrink = false;
    private SpecialAdapter specialAdapter;
    private List<ShopEntity.Type1Bean> specialList = new ArrayList<>();
    private BuyingAdapter buyingAdapter;
    /**
     * Accumulates goods across pages and is cleared only when a page 1 response arrives.
     */
    private List<MallEntity.DataBean> buyList = new ArrayList<>();
    /**
     * Next page number to request. mallProduct bumps it only after a non-empty page: after pages 1
     * and 2 load it is 3, and an empty page 3 leaves it at 3 for the next pull-up.
     */
    private int page = 1;
    /**
     * These three come from the first group-buying entry in homeSearch and stay null until it
     * returns; the card click and the group-buying link pass them on.
     */
    private String activityId;
    private String groupId;
    private String prjPhoto;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_goods, null);
        // Binding comes first because initView and both requests use the bound fields. initView
        // must also run before the requests, since their callbacks notify the adapters it creates.
        ButterKnife.bind(this, view);
        initView();
        homeSearch();
        // Resetting page before mallProduct makes the first response replace buyList rather than
        // append to it, even if a recreated view inherits a page value from an earlier load.
        page = 1;
        mallProduct();
        return view;
    }

    @OnClick({R.id.goods_tv_open, R.id.goods_ll_group, R.id.goods_tv_group_buying})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goods_tv_open:
                // mIsShrink true means the grid shows ten items, so this branch expands. In the
                // more-than-ten case the adapter holds retractList, so refilling that list in
                // place with all of openList and notifying redraws the full grid.
                if (mIsShrink) {
                    isOpen = "1";
                    classifyAdapter.setSelectItem(-1);
                    retractList.clear();
                    retractList.addAll(openList);
                    goodsTvOpen.setText("收起");
                    goodsIvShadow.setVisibility(View.GONE);
                    Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.xiangshang_hui);
                    goodsTvOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    classifyAdapter.notifyDataSetChanged();
                    mIsShrink = false;
                } else {
                    // Collapsing keeps openList's first ten items, so 14 categories become 10, and
                    // the shadow is shown over the shortened grid.
                    isOpen = "2";
                    classifyAdapter.setSelectItem(-1);
                    retractList.clear();
                    for (int i = 0; i < 10; i++) {
                        goodsIvShadow.setVisibility(View.GONE);
                        retractList.add(openList.get(i));
                    }
                    goodsTvOpen.setText("展开");
                    goodsIvShadow.setVisibility(View.VISIBLE);
                    Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.xiangxia_hui);
                    goodsTvOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    classifyAdapter.notifyDataSetChanged();
                    mIsShrink = true;
                }
                // The stored value lets the next homeSearch result reopen the grid in the same
                // state.
                SPUtils.savePreference(getActivity(), isOpen, "isOpen");
                break;
            case R.id.goods_ll_group:
                // groupId and prjPhoto hold whatever the last homeSearch set, and are null if it
                // has not returned yet.
                startActivity(new Intent(getActivity(), GroupBuyingDetailActivity.class)
                        .putExtra("type","0")
                        .putExtra("groupId",groupId)
                        .putExtra("photo",prjPhoto));
                break;

            case R.id.goods_tv_group_buying:
                startActivity(new Intent(getActivity(),GroupBuyingActivity.class)
                        .putExtra("type","0")
                        .putExtra("activityId",activityId));
                break;
        }
    }


    /**
     * Requests the home data for type 0 and refreshes three sections on its own terms: specials
     * from type1, the category grid from firstList, and the featured group-buying card from type2.
     * When its part of the response is null or empty, a section is left as it was, except the
     * card, which is hidden.
     */
    private void homeSearch() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.mall.example/api/xym/product/mallProduct/homeSearch");
        okhttp.putParams("type", "0");
        okhttp.putCallback(new MyGenericsCallback<ShopEntity>(getActivity()) {
            @Override
            public void onSuccess(ShopEntity shopEntity, int i) {
                super.onSuccess(shopEntity, i);
                // The response may arrive after onDestroyView has nulled the fields or after the
                // fragment has left its activity; returning then keeps the callback away from
                // released views.
                if (goodsGnvClassify == null || getActivity() == null) {
                    return;
                }
                if (shopEntity.getType1() != null && shopEntity.getType1().size() > 0) {
                    specialList.clear();
                    specialList.addAll(shopEntity.getType1());
                    specialAdapter.notifyDataSetChanged();
                }

                if (shopEntity.getFirstList() != null && shopEntity.getFirstList().size() > 0) {
                    openList.clear();
                    openList.addAll(shopEntity.getFirstList());
                    // With more than ten categories, a new retractList with the first ten is
                    // handed to a new adapter. The stored preference then decides whether that
                    // list is refilled with everything ("1") or kept at ten with the toggle
                    // labelled to expand.
                    if (openList.size() > 10) {
                        goodsIvShadow.setVisibility(View.VISIBLE);
                        goodsTvOpen.setVisibility(View.VISIBLE);
                        retractList=new ArrayList<>();
                        for (int j = 0; j < 10; j++) {
                            retractList.add(openList.get(j));
                        }
                        classifyAdapter = new ProjectClassifyAdapter(getActivity(), retractList, R.layout.item_project_classify);
                        goodsGnvClassify.setAdapter(classifyAdapter);
                        // Any stored value other than "1" leads to the collapsed layout, which
                        // also sets mIsShrink so that the next toggle expands.
                        if (SPUtils.getPreference(getActivity(), "isOpen").equals("1")) {
                            classifyAdapter.setSelectItem(-1);
                            retractList.clear();
                            retractList.addAll(openList);
                            goodsTvOpen.setText("收起");
                            goodsIvShadow.setVisibility(View.GONE);
                            Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.xiangshang_hui);
                            goodsTvOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                            classifyAdapter.notifyDataSetChanged();
                        } else {
                            classifyAdapter.setSelectItem(-1);
                            retractList.clear();
                            for (int j = 0; j < 10; j++) {
                                goodsIvShadow.setVisibility(View.GONE);
                                retractList.add(openList.get(j));
                            }
                            goodsTvOpen.setText("展开");
                            goodsIvShadow.setVisibility(View.VISIBLE);
                            Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.xiangxia_hui);
                            goodsTvOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                            classifyAdapter.notifyDataSetChanged();
                            mIsShrink = true;
                        }
                    } else {
                        // With ten or fewer categories, the adapter wraps openList directly and
                        // the toggle and shadow are hidden. This is why the grid's click handler
                        // indexes openList in this case.
                        goodsIvShadow.setVisibility(View.GONE);
                        goodsTvOpen.setVisibility(View.GONE);
                        classifyAdapter = new ProjectClassifyAdapter(getActivity(), openList, R.layout.item_project_classify);
                        goodsGnvClassify.setAdapter(classifyAdapter);
                    }
                }

                // Only the first type2 entry is shown, and its ids and photo are kept for the
                // card's click handlers. Any text field that comes back empty leaves the previous
                // text in place.
                if (shopEntity.getType2() != null && shopEntity.getType2().size()>0) {
                    activityId=shopEntity.getType2().get(0).getActivityId();
                    groupId=shopEntity.getType2().get(0).getID();
                    prjPhoto=shopEntity.getType2().get(0).getPhoto();
                    goodsLlGroupBuying.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(shopEntity.getType2().get(0).getPhoto())){
                        // The photo value is appended to a fixed base address, and the placeholder
                        // is shown both while loading and when loading fails.
                        Glide.with(getActivity()).load("https://www.mall.example" + shopEntity.getType2().get(0).getPhoto())
                                .apply(new RequestOptions()
                                        .placeholder(R.mipmap.img_339_339)
                                        .error(R.mipmap.img_339_339))
                                .into(goodsIvImg);
                    }
                    if (!TextUtils.isEmpty(shopEntity.getType2().get(0).getName())){
                        goodsTvName.setText(shopEntity.getType2().get(0).getName());
                    }
                    if (!TextUtils.isEmpty(shopEntity.getType2().get(0).getActivitySale())){
                        goodsTvNum.setText(shopEntity.getType2().get(0).getActivitySale());
                    }
                    if (!TextUtils.isEmpty(shopEntity.getType2().get(0).getDiscountPrice())){
                        goodsTvPersent.setText("￥"+shopEntity.getType2().get(0).getDiscountPrice());
                    }
                    if (!TextUtils.isEmpty(shopEntity.getType2().get(0).getPrice())){
                        tvOriginal.setText("￥"+shopEntity.getType2().get(0).getPrice());
                    }
                    if (!TextUtils.isEmpty(shopEntity.getType2().get(0).getOldPrice())){
                        goodsTvCost.setText("￥"+shopEntity.getType2().get(0).getOldPrice());
                    }
                    if (!TextUtils.isEmpty(shopEntity.getType2().get(0).getGroupNumber())&&!TextUtils.isEmpty(shopEntity.getType2().get(0).getActivitySale())) {
                        // The remaining quota is the group size minus the number sold, and both
                        // values must parse as int: 20 and 7 show 13.
                        goodsTvQuota.setText((Integer.parseInt(shopEntity.getType2().get(0).getGroupNumber()) - Integer.parseInt(shopEntity.getType2().get(0).getActivitySale())) + "");
                    }
                    if (!TextUtils.isEmpty(shopEntity.getType2().get(0).getEndTime())){
                        goodsTvDate.setText(shopEntity.getType2().get(0).getEndTime());
                    }

                    // The coupon strip shows only when isCoupon is not "0" and both the condition
                    // and the amount are present; in every other case it is hidden.
                    if (shopEntity.getType2().get(0).getIsCoupon().equals("0")) {
                        goodsLlYhq.setVisibility(View.GONE);
                    } else if (!TextUtils.isEmpty(shopEntity.getType2().get(0).getUseCondition()) && !TextUtils.isEmpty(shopEntity.getType2().get(0).getCouponPrice())) {
                        goodsLlYhq.setVisibility(View.VISIBLE);
                        goodsTvMan.setText(shopEntity.getType2().get(0).getUseCondition());
                        goodsTvJian.setText(shopEntity.getType2().get(0).getCouponPrice());
                    } else {
                        goodsLlYhq.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(shopEntity.getType2().get(0).getTgIcon())){
                        Glide.with(getActivity()).load("https://www.mall.example" + shopEntity.getType2().get(0).getTgIcon())
                                .apply(new RequestOptions()
                                        .placeholder(R.mipmap.tuan)
                                        .error(R.mipmap.tuan))
                                .into(goodsIvTg);
                    }
                    if (!TextUtils.isEmpty(shopEntity.getType2().get(0).getYhqIcon())){
                        Glide.with(getActivity()).load("https://www.mall.example" + shopEntity.getType2().get(0).getYhqIcon())
                                .apply(new RequestOptions()
                                        .placeholder(R.mipmap.quan)
                                        .error(R.mipmap.quan))
                                .into(goodsIvYhq);
                    }

                }else {
                    // With no group-buying entry the whole card is hidden.
                    goodsLlGroupBuying.setVisibility(View.GONE);
                }


            }
        });
        okhttp.Execute();
    }


    /**
     * Loads one page of 15 goods for the current page and appends it to buyList. Success, error
     * and the onOther path all end the pull-to-refresh animation, so the list never stays in its
     * loading state.
     */
    private void mallProduct() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.mall.example/api/xym/product/mallProduct");
        okhttp.putParams("type", "0");
        okhttp.putParams("pageNo", page + "");
        okhttp.putParams("pageSize", "15");
        okhttp.putCallback(new MyGenericsCallback<MallEntity>(getActivity()) {
            @Override
            public void onSuccess(MallEntity mallEntity, int i) {
                super.onSuccess(mallEntity, i);
                if (mallEntity != null) {
                    // A page 1 response replaces the list, so a pull-down shows fresh data instead
                    // of duplicates.
                    if (page == 1) {
                        buyList.clear();
                    }
                    // page advances only when items arrived, so an empty page is requested again
                    // on the next pull-up.
                    if (mallEntity.getData() != null && mallEntity.getData().size() != 0) {
                        buyList.addAll(mallEntity.getData());
                        page++;
                    }
                    // buyingAdapter was built in initView over this same buyList, so notifying it
                    // is enough to show the new items.
                    buyingAdapter.notifyDataSetChanged();
                }

                // projectPrsv is null once the view is destroyed, because unbind clears it.
                if (projectPrsv!=null){
                    projectPrsv.onRefreshComplete();
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                super.onError(call, e, i);
                if (projectPrsv!=null){
                    projectPrsv.onRefreshComplete();
                }
            }

            @Override
            public void onOther(JsonResult<MallEntity> jr, int i) {
                super.onOther(jr, i);
                if (projectPrsv!=null){
                    projectPrsv.onRefreshComplete();
                }
            }
        });
        okhttp.Execute();
    }


    /**
     * Wires listeners and adapters over the fragment's lists. It must run after binding and before
     * either request, because the callbacks notify specialAdapter and buyingAdapter without
     * checking them for null.
     */
    private void initView() {

        // The position indexes whichever list the grid adapter holds: retractList when there are
        // more than ten categories, openList otherwise.
        goodsGnvClassify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转到全部分类
                if (openList.size()>10){
                    startActivity(new Intent(getActivity(), AllGoodsActivity.class)
                            .putExtra("firstId", retractList.get(position).getID())
                            .putExtra("firstName", retractList.get(position).getFirstLabel())
                    );
                }else {
                    startActivity(new Intent(getActivity(), AllGoodsActivity.class)
                            .putExtra("firstId", openList.get(position).getID())
                            .putExtra("firstName", openList.get(position).getFirstLabel())
                    );
                }
            }
        });

        specialAdapter = new SpecialAdapter(getActivity(), specialList, R.layout.item_special);
        goodsNlvSpecial.setAdapter(specialAdapter);

        // ORing in the strike-through flag crosses out the original price and keeps the paint's
        // other flags.
        tvOriginal.getPaint().setFlags(tvOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        buyingAdapter = new BuyingAdapter(getActivity(), buyList, R.layout.item_goods_buying, "0");
        goodsNlvBuy.setAdapter(buyingAdapter);

        goodsNlvBuy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Routing by activityType: "2" opens group-buying detail and "4" opens flash-sale
                // detail. "5" opens goods detail or the points item depending on status1, and any
                // other value opens goods detail. Each screen receives the item's id under its own
                // key.
                if (buyList.get(position).getActivityType().equals("2")){
                    startActivity(new Intent(getActivity(),GroupBuyingDetailActivity.class).putExtra("type","0")
                            .putExtra("groupId",buyList.get(position).getID())
                            .putExtra("photo",buyList.get(position).getPhoto()));
                }else if (buyList.get(position).getActivityType().equals("4")){
                    startActivity(new Intent(getActivity(),FlashSaleDetailActivity.class).putExtra("type","0")
                            .putExtra("saleId",buyList.get(position).getID())
                            .putExtra("photo",buyList.get(position).getPhoto()));
                }else if (buyList.get(position).getActivityType().equals("5")){
                    //0 不是积分换购 1 是积分换购
                    if (!buyList.get(position).getStatus1().equals("1")){
                        startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                                .putExtra("goodsId",buyList.get(position).getID())
                                .putExtra("photo",buyList.get(position).getPhoto()));
                    }else {
                        startActivity(new Intent(getActivity(), IntegralGoodsdetailActivity.class)
                                .putExtra("id",buyList.get(position).getID())
                                .putExtra("photo",buyList.get(position).getPhoto()));

                    }

                } else {
                    startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                            .putExtra("goodsId",buyList.get(position).getID())
                            .putExtra("photo",buyList.get(position).getPhoto()));
                }
            }
        });

        // BOTH enables pull-down and pull-up on the scroll view, and the two callbacks below
        // handle them.
        projectPrsv.setMode(PullToRefreshBase.Mode.BOTH);
        projectPrsv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down resets page before mallProduct so its response clears buyList, and
                // homeSearch runs alongside it to refresh the other sections.
                homeSearch();
                page=1;
                mallProduct();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-up requests the current page value, which the last non-empty response has
                // already advanced.
                mallProduct();
            }
        });

    }

    /**
     * Adapter for the special-activity list. Each row shows the activity title, a banner sized
     * from StaticDataUtils.width and a horizontal RecyclerView of its goods; the title and banner
     * open the activity and a strip item opens its goods.
     */
    class SpecialAdapter extends CommonAdapter<ShopEntity.Type1Bean> {

        /**
         * getCount caps the rows at this number, so 9 specials show 6.
         */
        private static final int MAX_ITEM_COUNT = 6;
        @Bind(R.id.item_special_tv_title)
        TextView itemSpecialTvTitle;
        @Bind(R.id.item_special_tv_shape)
        TextView itemSpecialTvShape;
        @Bind(R.id.item_special_iv_shape)
        CircleImageView itemSpecialIvShape;
        @Bind(R.id.item_special_rv_shape)
        RecyclerView itemSpecialRvShape;

        public SpecialAdapter(Context context, List<ShopEntity.Type1Bean> data, int layoutId) {
            // The layoutId argument is not passed on; the row layout is always item_special.
            super(context, data, R.layout.item_special);
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            if (null == data) {
                return 0;
            }
            return Math.min(MAX_ITEM_COUNT, data.size());
        }

        @Override
        public void convert(CommonViewHolder holder, ShopEntity.Type1Bean item, int position) {
            // Binding the adapter itself to the row view repoints the four fields at this row's
            // views, so they stay meaningful only within this call.
            ButterKnife.bind(this, holder.getConvertView());
            // A new manager is made for each row because one LayoutManager cannot be attached to
            // two RecyclerViews.
            final LinearLayoutManager linearLayoutManager =
                    new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            itemSpecialRvShape.setLayoutManager(linearLayoutManager);
            if (!TextUtils.isEmpty(item.getActivityName())) {
                itemSpecialTvTitle.setText(item.getActivityName());
            }
            // The banner spans the width less 48, with a 24 margin on each side, and has a 2:1
            // ratio: a width of 1080 gives 1032 by 516.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(StaticDataUtils.width - 48, (StaticDataUtils.width - 48) / 2);
            layoutParams.setMargins(24, 0, 24, 0);
            itemSpecialIvShape.setLayoutParams(layoutParams);
            if (!TextUtils.isEmpty(item.getIcon())) {
                Glide.with(context).load("https://www.mall.example" + item.getIcon())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.img_750_560)
                                .error(R.mipmap.img_750_560))
                        .into(itemSpecialIvShape);
            }

            // fieldAdapter is a single outer field that is replaced for every row. Each row's
            // RecyclerView keeps the adapter it was given, and the listener below reads the row's
            // own item through its closure.
            fieldAdapter = new SpecialFieldAdapter(R.layout.item_special_field, item.getList());
            itemSpecialRvShape.setAdapter(fieldAdapter);

            // The title link and the banner both open the activity's page with its name and id.
            itemSpecialTvShape.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), SpecialFieldActivity.class)
                            .putExtra("type","0")
                            .putExtra("activityName",item.getActivityName())
                            .putExtra("activityId",item.getActivityId()));
                }
            });
            itemSpecialIvShape.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), SpecialFieldActivity.class)
                            .putExtra("type","0")
                            .putExtra("activityName",item.getActivityName())
                            .putExtra("activityId",item.getActivityId()));
                }
            });

            // The position indexes item.getList(), the same list this row's fieldAdapter was built
            // on.
            fieldAdapter.setItemClickListener(new RyBaseHolder.MyItemClickListener() {
                @Override
                public void onItemClick(View attachView, int position) {
                        startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                                .putExtra("goodsId", item.getList().get(position).getID())
                                .putExtra("photo",item.getList().get(position).getPhoto()));
                }
            });
        }
    }


    private SpecialFieldAdapter fieldAdapter;

    /**
     * Renders one goods card in a special row's horizontal strip: photo, name, struck-through
     * original price, and a current price chosen by status1.
     */
    class SpecialFieldAdapter extends RyBaseAdapter<ShopEntity.Type1Bean.ListBean> {

        public SpecialFieldAdapter(int layoutResId, List<ShopEntity.Type1Bean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(RyBaseHolder holder, ShopEntity.Type1Bean.ListBean item, int position) {
            super.convert(holder, item, position);

            ImageView img = (ImageView) holder.getView(R.id.item_special_field_iv_img);
            TextView tvName = (TextView) holder.getView(R.id.item_special_field_tv_name);
            TextView tvPresent = (TextView) holder.getView(R.id.item_special_field_tv_present);
            TextView tvOriginal = (TextView) holder.getView(R.id.item_special_field_tv_original);
            tvOriginal.getPaint().setFlags(tvOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (!TextUtils.isEmpty(item.getName())) {
                tvName.setText(item.getName());
            }
            if (!TextUtils.isEmpty(item.getPhoto())) {
                Glide.with(getActivity()).load("https://www.mall.example" + item.getPhoto())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.img_160_160)
                                .error(R.mipmap.img_160_160)).into(img);
            } else {
                // Without a photo the pending Glide request is cleared and the placeholder is set,
                // so a reused view does not keep the previous item's image.
                Glide.with(getActivity()).clear(img);
                img.setImageResource(R.mipmap.img_160_160);
            }
            // An empty price leaves the previous text in place, as with the name.
            if (!TextUtils.isEmpty(item.getPrice())) {
                tvOriginal.setText("￥" + item.getPrice());
            }

            //判断是否折扣商品
            if (TextUtils.equals(item.getStatus1(), "0") || TextUtils.equals(item.getStatus1(), "1")) {
                // A status1 of "0" or "1" shows discountPrice, while any other value, null
                // included, shows oldPrice. An empty chosen price shows ￥0; for example status1
                // "1" with discount "59" shows ￥59.
                tvPresent.setText("￥" + (TextUtils.isEmpty(item.getDiscountPrice()) ? "0" : item.getDiscountPrice()));
            } else {
                tvPresent.setText("￥" + (TextUtils.isEmpty(item.getOldPrice()) ? "0" : item.getOldPrice()));
            }

        }
    }

    /**
     * Unbinding nulls the view fields, and the pending network callbacks check them before
     * touching any views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}

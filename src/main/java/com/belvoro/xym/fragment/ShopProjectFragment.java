/*
 * Shows a shopping tab inside a pull-to-refresh scroll view: a category grid, special sections, a
 * horizontal free strip, one group-buying card and a paged list of items. onCreateView binds the
 * views, then initClassify installs adapters and listeners over the fragment's lists. homeSearch
 * then fetches the header sections, and mallProduct fetches page one of the list; each reply
 * refills the lists and notifies the adapters. A pull-down repeats both requests from page 1, and
 * a pull-up asks for the next page. The grid can collapse to ten categories, and the saved choice
 * is restored on each homeSearch reply.
 */
package com.belvoro.xym.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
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
import android.widget.FrameLayout;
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
import com.belvoro.xym.activity.AllProjectsActivity;
import com.belvoro.xym.activity.FlashSaleDetailActivity;
import com.belvoro.xym.activity.FreePlasticActivity;
import com.belvoro.xym.activity.GroupBuyingActivity;
import com.belvoro.xym.activity.GroupBuyingDetailActivity;
import com.belvoro.xym.activity.IntegralProjectdetailActivity;
import com.belvoro.xym.activity.ProjectsDetailActivity;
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

/**
 * 描述：商城项目fragment
 */

public class ShopProjectFragment extends BaseFragment {
    @Bind(R.id.project_gnv_classify)
    NestingGridView projectGnvClassify;
    @Bind(R.id.project_iv_shadow)
    ImageView projectIvShadow;
    @Bind(R.id.project_tv_open)
    TextView projectTvOpen;
    @Bind(R.id.project_nlv_special)
    NestingListView projectNlvSpecial;
    @Bind(R.id.project_tv_group_buying)
    TextView projectTvGroupBuying;
    @Bind(R.id.project_iv_img)
    CircleImageView projectIvImg;
    @Bind(R.id.project_tv_name)
    TextView projectTvName;
    @Bind(R.id.project_tv_date)
    TextView projectTvDate;
    @Bind(R.id.project_tv_num)
    TextView projectTvNum;
    @Bind(R.id.project_tv_persent)
    TextView projectTvPersent;
    @Bind(R.id.project_tv_original)
    TextView tvOriginal;
    @Bind(R.id.project_ll_group)
    LinearLayout projectLlGroup;
    @Bind(R.id.project_tv_cost)
    TextView projectTvCost;
    @Bind(R.id.project_tv_quota)
    TextView projectTvQuota;
    @Bind(R.id.project_ll_cztg)
    LinearLayout projectLlCztg;
    @Bind(R.id.project_iv_tg)
    ImageView projectIvTg;
    @Bind(R.id.project_iv_yhq)
    ImageView projectIvYhq;
    @Bind(R.id.project_tv_man)
    TextView projectTvMan;
    @Bind(R.id.project_tv_jian)
    TextView projectTvJian;
    @Bind(R.id.project_ll_yhq)
    LinearLayout projectLlYhq;
    @Bind(R.id.project_ll_group_buying)
    LinearLayout projectLlGroupBuying;
    @Bind(R.id.project_tv_free)
    TextView projectTvFree;
    @Bind(R.id.project_rv_free)
    RecyclerView projectRvFree;
    @Bind(R.id.project_ll_free)
    LinearLayout projectLlFree;
    @Bind(R.id.project_nlv_buy)
    NestingListView projectNlvBuy;
    @Bind(R.id.project_prsv)
    PullToRefreshScrollView projectPrsv;
    @Bind(R.id.project_iv_rjf)
    ImageView projectIvRjf;
    @Bind(R.id.project_ll_riji)
    LinearLayout projectLlRiji;
    @Bind(R.id.project_fl_classify)
    FrameLayout projectFlClassify;
    @Bind(R.id.what_project_tv_date)
    TextView whatProjectTvDate;
    private ProjectClassifyAdapter classifyAdapter;
    private SpecialAdapter specialAdapter;
    private SpecialFieldAdapter fieldAdapter;
    private FreePlasticAdapter freeAdapter;
    private BuyingAdapter buyingAdapter;
    /**
     * Every category from the latest homeSearch reply. With ten or fewer categories, the grid
     * adapter is built directly on this list.
     */
    private List<ShopEntity.FirstListBean> openList = new ArrayList<>();
    /**
     * With more than ten categories, the grid adapter holds this list, which contains either the
     * first ten categories or all of openList. It is refilled in place so the adapter, which keeps
     * this list object, sees each change. homeSearch only swaps the object just before building a
     * new adapter on it.
     */
    private List<ShopEntity.FirstListBean> retractList = new ArrayList<>();
    /**
     * True while the grid shows only the first ten categories. onClick reads it to decide whether
     * to expand or collapse.
     */
    private boolean mIsShrink = false; //是都收缩
    /**
     * Holds "1" after expanding and "2" after collapsing. This is the value written to
     * preferences.
     */
    private String isOpen;
    private List<ShopEntity.Type1Bean> specialList = new ArrayList<>();
    private List<ShopEntity.Type1Bean.ListBean> eyeList = new ArrayList<>();
    private List<ShopEntity.Type3Bean> freeList = new ArrayList<>();
    private List<MallEntity.DataBean> buyList = new ArrayList<>();
    /**
     * Taken, together with groupId and prjPhoto, from the first group-buying entry of the latest
     * homeSearch reply and passed on by onClick. All three stay null until such a reply arrives.
     */
    private String activityId;
    private String groupId;
    private long time = 24 * 60 * 60;
    /**
     * The page number mallProduct will request next. It is reset to 1 before a full reload and
     * advanced only after a page that returned items.
     */
    private int page = 1;
    private String prjPhoto;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_project, null);
        // Binding must come before initClassify, which uses the bound views. initClassify must
        // create the special, free and buying adapters before the replies call
        // notifyDataSetChanged on them.
        ButterKnife.bind(this, view);
        initClassify();
        homeSearch();
        // page is reset before mallProduct because the request sends it as pageNo, and the reply
        // clears buyList only while page is 1.
        page = 1;
        mallProduct();
        return view;
    }

    @OnClick({R.id.project_tv_open, R.id.project_tv_group_buying, R.id.project_ll_group, R.id.project_tv_free})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.project_tv_open:
                // mIsShrink true means the grid is collapsed, so this branch fills retractList
                // with every category, hides the shadow and shows the upward arrow. The else
                // branch cuts retractList back to the first ten, shows the shadow and the downward
                // arrow.
                if (mIsShrink) {
                    isOpen = "1";
                    classifyAdapter.setSelectItem(-1);
                    retractList.clear();
                    retractList.addAll(openList);
                    projectTvOpen.setText("收起");
                    projectIvShadow.setVisibility(View.GONE);
                    projectTvOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources().getDrawable(R.mipmap.xiangshang_hui), null);
                    classifyAdapter.notifyDataSetChanged();
                    mIsShrink = false;
                } else {
                    isOpen = "2";
                    classifyAdapter.setSelectItem(-1);
                    retractList.clear();
                    // Taking the first ten needs openList to hold at least ten items. The toggle
                    // is made visible only in homeSearch's branch for more than ten categories.
                    for (int i = 0; i < 10; i++) {
                        retractList.add(openList.get(i));
                    }
                    projectTvOpen.setText("展开");
                    projectIvShadow.setVisibility(View.VISIBLE);
                    projectTvOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources().getDrawable(R.mipmap.xiangxia_hui), null);
                    classifyAdapter.notifyDataSetChanged();
                    mIsShrink = true;
                }
                // Saved so that the next homeSearch reply shows the same state. That reply expands
                // the grid only when the stored "isOpen" preference reads "1".
                SPUtils.savePreference(getActivity(), isOpen, "isOpen");
                break;
            case R.id.project_tv_group_buying:
                // Each of the three targets receives type "1". This is the same value both
                // requests in this fragment send as their type parameter.
                startActivity(new Intent(getActivity(), GroupBuyingActivity.class).putExtra("type", "1").putExtra("activityId", activityId));
                break;
            case R.id.project_ll_group:
                startActivity(new Intent(getActivity(), GroupBuyingDetailActivity.class).putExtra("type", "1").putExtra("groupId", groupId).putExtra("photo", prjPhoto));
                break;
            case R.id.project_tv_free:
                startActivity(new Intent(getActivity(), FreePlasticActivity.class).putExtra("type", "1"));
                break;
        }
    }

    private void initClassify() {
        // The position indexes the list the current adapter holds: retractList with more than ten
        // categories, openList otherwise. Example: with 14 categories collapsed, position 3 is
        // retractList.get(3), which is the same category as openList.get(3). When expanded,
        // retractList is a full copy, so all 14 positions resolve.
        projectGnvClassify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (openList.size() > 10) {
                    startActivity(new Intent(getActivity(), AllProjectsActivity.class).putExtra("firstId", retractList.get(i).getID()).putExtra("firstName", retractList.get(i).getFirstLabel()));
                } else {
                    startActivity(new Intent(getActivity(), AllProjectsActivity.class).putExtra("firstId", openList.get(i).getID()).putExtra("firstName", openList.get(i).getFirstLabel()));
                }
            }
        });
        specialAdapter = new SpecialAdapter(getActivity(), specialList, R.layout.item_special);
        projectNlvSpecial.setAdapter(specialAdapter);
        // Adds strike-through to the paint's existing flags.
        tvOriginal.setPaintFlags(tvOriginal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        projectRvFree.setLayoutManager(manager);
        freeAdapter = new FreePlasticAdapter(R.layout.item_free_plastic, freeList);
        // Adds 12 pixels on both sides of every item, so neighbouring cards sit 24 pixels apart
        // and the outer cards keep 12 pixels from the edges.
        projectRvFree.addItemDecoration(new SpaceItemDecoration(12));
        projectRvFree.setAdapter(freeAdapter);
        freeAdapter.setItemClickListener(new RyBaseHolder.MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // freeList is the list the adapter was built on, so the position maps straight to
                // the tapped card.
                startActivity(new Intent(getActivity(), ProjectsDetailActivity.class).putExtra("projectId", freeList.get(position).getID()).putExtra("photo", freeList.get(position).getPhoto()));
            }
        });
        projectNlvBuy.setFocusable(false);
        buyingAdapter = new BuyingAdapter(getActivity(), buyList, R.layout.item_buying, "1");
        projectNlvBuy.setAdapter(buyingAdapter);
        projectNlvBuy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Routes by activity type and status1. For types "2" and "4", status "0" or "1"
                // opens the group-buying or flash-sale detail. For type "5", only status "1" opens
                // IntegralProjectdetailActivity, which takes the ID under the key "id". Every
                // other combination falls back to ProjectsDetailActivity. Example: type "4" with
                // status1 "2" opens ProjectsDetailActivity with the item's ID as projectId.
                if (buyList.get(i).getActivityType().equals("2")) {
                    if (buyList.get(i).getStatus1().equals("0") || buyList.get(i).getStatus1().equals("1")) {
                        startActivity(new Intent(getActivity(), GroupBuyingDetailActivity.class).putExtra("type", "1").putExtra("groupId", buyList.get(i).getID()).putExtra("photo", buyList.get(i).getPhoto()));
                    } else {
                        startActivity(new Intent(getActivity(), ProjectsDetailActivity.class).putExtra("projectId", buyList.get(i).getID()).putExtra("photo", buyList.get(i).getPhoto()));
                    }
                } else if (buyList.get(i).getActivityType().equals("4")) {
                    if (buyList.get(i).getStatus1().equals("0") || buyList.get(i).getStatus1().equals("1")) {
                        startActivity(new Intent(getActivity(), FlashSaleDetailActivity.class).putExtra("type", "1").putExtra("saleId", buyList.get(i).getID()).putExtra("photo", buyList.get(i).getPhoto()));
                    } else {
                        startActivity(new Intent(getActivity(), ProjectsDetailActivity.class).putExtra("projectId", buyList.get(i).getID()).putExtra("photo", buyList.get(i).getPhoto()));
                    }
                } else if(buyList.get(i).getActivityType().equals("5")) {
                    if(buyList.get(i).getStatus1().equals("1")){
                    startActivity(new Intent(getActivity(), IntegralProjectdetailActivity.class).putExtra("id", buyList.get(i).getID()).putExtra("photo", buyList.get(i).getPhoto()));
                    }else{
                        Intent intent = new Intent(getActivity(), ProjectsDetailActivity.class);
                        intent.putExtra("projectId",buyList.get(i).getID());
                        intent.putExtra("photo",buyList.get(i).getPhoto());
                        startActivity(intent);
                    }
                } else {
                    startActivity(new Intent(getActivity(), ProjectsDetailActivity.class).putExtra("projectId", buyList.get(i).getID()).putExtra("photo", buyList.get(i).getPhoto()));
                }
            }
        });

        // BOTH allows pulling down and pulling up. Either gesture ends when mallProduct's reply
        // calls onRefreshComplete, because homeSearch never calls it.
        projectPrsv.setMode(PullToRefreshBase.Mode.BOTH);
        projectPrsv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Reloads the header sections and, with page reset to 1, the first list page. The
                // reply for that page replaces buyList instead of appending to it.
                homeSearch();
                page = 1;
                mallProduct();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Requests page as it stands. After a page that returned items it already points
                // at the next one; after an empty page it repeats the same number.
                mallProduct();
            }
        });
    }

    /**
     * Sends type "1" and redraws the special sections, category grid, free strip and group-buying
     * card from the reply. Each part is handled independently, so a reply that lacks one part
     * still updates the others.
     */
    private void homeSearch() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.shop.example/api/xym/product/mallProduct/homeSearch");
        okhttp.putParams("type", "1");
        okhttp.putCallback(new MyGenericsCallback<ShopEntity>(getActivity()) {
            @Override
            public void onSuccess(ShopEntity shopEntity, int id) {
                super.onSuccess(shopEntity, id);
                // The view may already be unbound, or the fragment detached, when the reply arrives.
                if (projectFlClassify == null || getActivity() == null) {
                    return;
                }
                // Special sections are replaced only when the reply has some. A missing or empty
                // Type1 keeps the sections already shown.
                if (shopEntity.getType1() != null && shopEntity.getType1().size() > 0) {
                    //特色专场
                    specialList.clear();
                    specialList.addAll(shopEntity.getType1());
                    specialAdapter.notifyDataSetChanged();
                }
                if (shopEntity.getFirstList() != null && shopEntity.getFirstList().size() > 0) {
                    //展示项目分类
                    projectFlClassify.setVisibility(View.VISIBLE);
                    // openList is refilled in place rather than replaced, because the ten-or-fewer
                    // branch builds its adapter directly on this object.
                    openList.clear();
                    openList.addAll(shopEntity.getFirstList());
                    // With more than ten categories, the grid gets a new retractList holding the
                    // first ten and a new adapter over it, and then the saved toggle state decides
                    // what it shows. Example: 14 categories with "2" saved show items 0 to 9, the
                    // toggle reads 展开, and mIsShrink becomes true.
                    if (openList.size() > 10) {
                        projectIvShadow.setVisibility(View.VISIBLE);
                        projectTvOpen.setVisibility(View.VISIBLE);
                        retractList = new ArrayList<>();
                        for (int i = 0; i < 10; i++) {
                            retractList.add(openList.get(i));
                        }
                        classifyAdapter = new ProjectClassifyAdapter(getActivity(), retractList, R.layout.item_project_classify);
                        projectGnvClassify.setAdapter(classifyAdapter);
                        // These two branches repeat onClick's expand and collapse steps but do not
                        // write the preference again.
                        if (SPUtils.getPreference(getActivity(), "isOpen").equals("1")) {
                            classifyAdapter.setSelectItem(-1);
                            retractList.clear();
                            retractList.addAll(openList);
                            projectTvOpen.setText("收起");
                            projectIvShadow.setVisibility(View.GONE);
                            projectTvOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources().getDrawable(R.mipmap.xiangshang_hui), null);
                            classifyAdapter.notifyDataSetChanged();
                            mIsShrink = false;
                        } else {
                            classifyAdapter.setSelectItem(-1);
                            retractList.clear();
                            for (int i = 0; i < 10; i++) {
                                retractList.add(openList.get(i));
                            }
                            projectTvOpen.setText("展开");
                            projectIvShadow.setVisibility(View.VISIBLE);
                            projectTvOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources().getDrawable(R.mipmap.xiangxia_hui), null);
                            classifyAdapter.notifyDataSetChanged();
                            mIsShrink = true;
                        }
                    } else {
                        // Ten or fewer categories need no toggle or shadow, so grid positions
                        // index openList directly.
                        projectIvShadow.setVisibility(View.GONE);
                        projectTvOpen.setVisibility(View.GONE);
                        classifyAdapter = new ProjectClassifyAdapter(getActivity(), openList, R.layout.item_project_classify);
                        projectGnvClassify.setAdapter(classifyAdapter);
                    }
                } else {
                    projectFlClassify.setVisibility(View.GONE);
                }
                // The free strip is shown only when Type3 has entries. Its list is refilled in
                // place for freeAdapter, which holds the same object.
                if (shopEntity.getType3() != null && shopEntity.getType3().size() > 0) {
                    projectLlFree.setVisibility(View.VISIBLE);
                    freeList.clear();
                    freeList.addAll(shopEntity.getType3());
                    freeAdapter.notifyDataSetChanged();
                } else {
                    projectLlFree.setVisibility(View.GONE);
                }
                // Only the first group-buying entry is used. Its activity ID, ID and photo are
                // kept for the card's two click targets.
                if (shopEntity.getType2() != null && shopEntity.getType2().size() > 0) {
                    String status1 = shopEntity.getType2().get(0).getStatus1();
                    activityId = shopEntity.getType2().get(0).getActivityId();
                    groupId = shopEntity.getType2().get(0).getID();
                    prjPhoto = shopEntity.getType2().get(0).getPhoto();
                    projectLlGroupBuying.setVisibility(View.VISIBLE);
                    //拼团活动
                    if (!TextUtils.isEmpty(shopEntity.getType2().get(0).getPhoto())) {
                        // Relative paths from the reply are prefixed with the host. The
                        // placeholder image shows while loading and also replaces a failed load.
                        Glide.with(getActivity())
                                .load("https://www.shop.example" + shopEntity.getType2().get(0).getPhoto())
                                .apply(new RequestOptions()
                                        .placeholder(R.mipmap.img_339_339)
                                        .error(R.mipmap.img_339_339))
                                .into(projectIvImg);
                    }
                    if (!TextUtils.isEmpty(shopEntity.getType2().get(0).getName())) {
                        projectTvName.setText(shopEntity.getType2().get(0).getName());
                    }
                    if (!TextUtils.isEmpty(shopEntity.getType2().get(0).getActivitySale())) {
                        projectTvNum.setText(shopEntity.getType2().get(0).getActivitySale());
                    }
                    // buyType "0" shows the deposit, advanceCharge. Otherwise, status1 "1" shows
                    // discountPrice and any other status shows oldPrice. Each case falls back to
                    // "￥0" when the value is empty. Example: buyType "1", status1 "2" and oldPrice
                    // "299" give "￥299".
                    if (shopEntity.getType2().get(0).getBuyType().equals("0")) {//定金产品活动
                        if (!TextUtils.isEmpty(shopEntity.getType2().get(0).getAdvanceCharge())) {
                            projectTvPersent.setText("￥" + shopEntity.getType2().get(0).getAdvanceCharge());
                        } else {
                            projectTvPersent.setText("￥0");
                        }

                    } else {
                        if (shopEntity.getType2().get(0).getStatus1().equals("1")) {//活动中
                            if (!TextUtils.isEmpty(shopEntity.getType2().get(0).getDiscountPrice())) {
                                projectTvPersent.setText("￥" + shopEntity.getType2().get(0).getDiscountPrice());
                            } else {
                                projectTvPersent.setText("￥0");
                            }
                        } else {
                            if (!TextUtils.isEmpty(shopEntity.getType2().get(0).getOldPrice())) {
                                projectTvPersent.setText("￥" + shopEntity.getType2().get(0).getOldPrice());
                            } else {
                                projectTvPersent.setText("￥0");
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(shopEntity.getType2().get(0).getPrice())) {
                        tvOriginal.setText("￥" + shopEntity.getType2().get(0).getPrice());
                    }
                    if (!TextUtils.isEmpty(shopEntity.getType2().get(0).getOldPrice())) {
                        projectTvCost.setText("￥" + shopEntity.getType2().get(0).getOldPrice());
                    }
                    // Shows groupNumber minus activitySale, both parsed as decimal integers, so
                    // both must be numeric when non-empty. Example: groupNumber "10" and
                    // activitySale "3" show "7".
                    String groupNumber = shopEntity.getType2().get(0).getGroupNumber();
                    if (!TextUtils.isEmpty(groupNumber) && !TextUtils.isEmpty(shopEntity.getType2().get(0).getActivitySale())) {
                        projectTvQuota.setText("" + (Integer.parseInt(groupNumber) - Integer.parseInt(shopEntity.getType2().get(0).getActivitySale())));
                    }
                    // status1 "0" labels the begin time. Values "1" to "4" label the end time. Any
                    // other value leaves both texts as they were.
                    if (status1.equals("0")) {
                        whatProjectTvDate.setText("开始时间");
                        projectTvDate.setText(shopEntity.getType2().get(0).getBeginTime());
                    } else if (status1.equals("1") || status1.equals("2")) {
                        projectTvDate.setText(shopEntity.getType2().get(0).getEndTime());
                        whatProjectTvDate.setText("结束时间");
                    } else if (status1.equals("3") || status1.equals("4")) {
                        projectTvDate.setText(shopEntity.getType2().get(0).getEndTime());
                        whatProjectTvDate.setText("结束时间");
                    }
                    // The coupon row is shown only when isCoupon is not "0" and both the condition
                    // and the coupon price are present. Otherwise it is hidden.
                    if (shopEntity.getType2().get(0).getIsCoupon().equals("0")) {
                        projectLlYhq.setVisibility(View.GONE);
                    } else {
                        if(!TextUtils.isEmpty(shopEntity.getType2().get(0).getUseCondition())&&!TextUtils.isEmpty(shopEntity.getType2().get(0).getCouponPrice())){
                        projectLlYhq.setVisibility(View.VISIBLE);
                        projectTvMan.setText(shopEntity.getType2().get(0).getUseCondition());
                        projectTvJian.setText(shopEntity.getType2().get(0).getCouponPrice());
                        }else{
                            projectLlYhq.setVisibility(View.GONE);
                        }
                    }
                    // The diary row is shown only for isDiary "1".
                    if (shopEntity.getType2().get(0).getIsDiary().equals("1")) {
                        projectLlRiji.setVisibility(View.VISIBLE);
                    } else {
                        projectLlRiji.setVisibility(View.GONE);
                    }
                    // Each badge icon is loaded only when its path is non-empty. Otherwise the
                    // view keeps its current image.
                    if (!TextUtils.isEmpty(shopEntity.getType2().get(0).getTgIcon())) {
                        Glide.with(getActivity())
                                .load("https://www.shop.example" + shopEntity.getType2().get(0).getTgIcon())
                                .apply(new RequestOptions()
                                .placeholder(R.mipmap.tuan)
                                .error(R.mipmap.tuan))
                                .into(projectIvTg);
                    }
                    if (!TextUtils.isEmpty(shopEntity.getType2().get(0).getRjfIcon())) {
                        Glide.with(getActivity())
                                .load("https://www.shop.example" + shopEntity.getType2().get(0).getRjfIcon())
                                .apply(new RequestOptions()
                                .placeholder(R.mipmap.fan)
                                .error(R.mipmap.fan))
                                .into(projectIvRjf);
                    }
                    if (!TextUtils.isEmpty(shopEntity.getType2().get(0).getYhqIcon())) {
                        Glide.with(getActivity())
                                .load("https://www.shop.example" + shopEntity.getType2().get(0).getYhqIcon())
                                .apply(new RequestOptions()
                                .placeholder(R.mipmap.quan)
                                .error(R.mipmap.quan))
                                .into(projectIvYhq);
                    }
                } else {
                    projectLlGroupBuying.setVisibility(View.GONE);
                }
            }
        });
        okhttp.Execute();
    }

    /**
     * Requests one page of 15 items for type "1", using page as pageNo. The reply appends to
     * buyList, or replaces it when page is 1.
     */
    private void mallProduct() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.shop.example/api/xym/product/mallProduct");
        okhttp.putParams("type", "1");
        okhttp.putParams("pageNo", page + "");
        okhttp.putParams("pageSize", "15");
        okhttp.putCallback(new MyGenericsCallback<MallEntity>(getActivity()) {
            @Override
            public void onSuccess(MallEntity mallEntity, int id) {
                super.onSuccess(mallEntity, id);
                if (mallEntity != null) {
                    // page is read when the reply arrives, not when the request was sent. At 1,
                    // the list is cleared first so that a reload replaces the old items.
                    if (page == 1) {
                        buyList.clear();
                    }
                    // page advances only when items came back, so an empty page is requested again
                    // on the next pull-up.
                    if (mallEntity.getData() != null && mallEntity.getData().size() != 0) {
                        buyList.addAll(mallEntity.getData());
                        page++;
                    }
                    // The adapter is notified even when nothing was added, so a list cleared for
                    // page 1 is redrawn empty.
                    buyingAdapter.notifyDataSetChanged();
                }
                // The view may already be unbound when the reply arrives, hence the null check
                // before ending the pull gesture.
                if (projectPrsv != null) {
                    projectPrsv.onRefreshComplete();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Errors and the onOther result also end the refresh, so the indicator stops on
                // each of the three outcomes handled here.
                if (projectPrsv != null) {
                    projectPrsv.onRefreshComplete();
                }
            }

            @Override
            public void onOther(JsonResult<MallEntity> result, int id) {
                super.onOther(result, id);
                if (projectPrsv != null) {
                    projectPrsv.onRefreshComplete();
                }
            }
        });
        okhttp.Execute();
    }

    /**
     * Fills one row per special section. The bound fields below point at whichever row was
     * converted last.
     */
    class SpecialAdapter extends CommonAdapter<ShopEntity.Type1Bean> {
        @Bind(R.id.item_special_tv_title)
        TextView itemSpecialTvTitle;
        @Bind(R.id.item_special_iv_shape)
        ImageView itemSpecialIvShape;
        @Bind(R.id.item_special_rv_shape)
        RecyclerView itemSpecialRvShape;
        @Bind(R.id.item_special_tv_shape)
        TextView itemSpecialTvShape;

        /**
         * The layoutId argument is ignored; item_special is always passed to the base class.
         */
        public SpecialAdapter(Context context, List<ShopEntity.Type1Bean> datas, int layoutId) {
            super(context, datas, R.layout.item_special);
        }

        @Override
        public void convert(CommonViewHolder holder, final ShopEntity.Type1Bean item, int position) {
            // Re-binds this adapter's fields to the current row's views on every call, so each
            // step below acts on that row only.
            ButterKnife.bind(this, holder.getConvertView());
            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            itemSpecialRvShape.setLayoutManager(manager);
            if (!TextUtils.isEmpty(item.getActivityName())) {
                itemSpecialTvTitle.setText(item.getActivityName());
            }
            // Sizes the banner to StaticDataUtils.width minus 48, at half that height, with a
            // margin of 24 on each side. Example: a width of 1080 gives 1032 by 516.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(StaticDataUtils.width - 48, (StaticDataUtils.width - 48) / 2);
            params.setMargins(24, 0, 24, 0);
            itemSpecialIvShape.setLayoutParams(params);
            if (!TextUtils.isEmpty(item.getIcon())) {
                Glide.with(context)
                        .load("https://www.shop.example" + item.getIcon())
                        .apply(new RequestOptions()
                        .placeholder(R.mipmap.img_750_560)
                        .error(R.mipmap.img_750_560))
                        .into(itemSpecialIvShape);
            }
            // A new SpecialFieldAdapter is made for each row over that section's list. The
            // fragment's fieldAdapter field ends up holding the last one built.
            fieldAdapter = new SpecialFieldAdapter(R.layout.item_special_field, item.getList());
            itemSpecialRvShape.setAdapter(fieldAdapter);
            // The title text and the banner both open the same section page, passing the section's
            // name and activity ID.
            itemSpecialTvShape.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), SpecialFieldActivity.class).putExtra("type", "1").putExtra("activityName", item.getActivityName()).putExtra("activityId", item.getActivityId()));
                }
            });
            itemSpecialIvShape.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), SpecialFieldActivity.class).putExtra("type", "1").putExtra("activityName", item.getActivityName()).putExtra("activityId", item.getActivityId()));
                }
            });
            // item is this row's section, captured as final, so the position indexes that
            // section's own list.
            fieldAdapter.setItemClickListener(new RyBaseHolder.MyItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // The photo extra is the clicked project's own photo.
                    startActivity(new Intent(getActivity(), ProjectsDetailActivity.class).putExtra("projectId", item.getList().get(position).getID()).putExtra("photo", item.getList().get(position).getPhoto()));
                }
            });
        }

    }

    /**
     * Draws one project card inside a section's horizontal strip.
     */
    class SpecialFieldAdapter extends RyBaseAdapter<ShopEntity.Type1Bean.ListBean> {

        public SpecialFieldAdapter(int layoutId, List<ShopEntity.Type1Bean.ListBean> datas) {
            super(layoutId, datas);
        }

        @Override
        protected void convert(RyBaseHolder holder, ShopEntity.Type1Bean.ListBean item, int position) {
            super.convert(holder, item, position);
            ImageView ivImg = (ImageView) holder.getView(R.id.item_special_field_iv_img);
            TextView tvName = (TextView) holder.getView(R.id.item_special_field_tv_name);
            TextView tvPresent = (TextView) holder.getView(R.id.item_special_field_tv_present);
            TextView tvOriginal = (TextView) holder.getView(R.id.item_special_field_tv_original);
            // OR-ing the flag leaves it unchanged when a recycled view already has it.
            tvOriginal.getPaint().setFlags(tvOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
            if (!TextUtils.isEmpty(item.getName())) {
                tvName.setText(item.getName());
            }
            if (!TextUtils.isEmpty(item.getPhoto())) {
                Glide.with(getActivity())
                        .load("https://www.shop.example" + item.getPhoto())
                        .apply(new RequestOptions()
                        .placeholder(R.mipmap.img_160_160)
                        .error(R.mipmap.img_160_160))
                        .into(ivImg);
            } else {
                // Clearing the view's Glide request before setting the placeholder stops an
                // earlier load for a recycled view from arriving in it later.
                Glide.with(getActivity()).clear(ivImg);
                ivImg.setImageResource(R.mipmap.img_160_160);
            }
            // buyType "0" shows the deposit. Otherwise, status1 "1" shows discountPrice unless
            // activityType is "3", and any other case shows oldPrice, with "0" for an empty value.
            // Example: status1 "1", activityType "3" and oldPrice "88" give "￥88".
            if (item.getBuyType().equals("0")) {//定金产品活动
                tvPresent.setText("￥" + (TextUtils.isEmpty(item.getAdvanceCharge()) ? "0" : item.getAdvanceCharge()));
            } else {
                if (TextUtils.equals(item.getStatus1(), "1") && !TextUtils.equals(item.getActivityType(), "3")) {
                    tvPresent.setText("￥" + (TextUtils.isEmpty(item.getDiscountPrice()) ? "0" : item.getDiscountPrice()));
                } else {
                    tvPresent.setText("￥" + (TextUtils.isEmpty(item.getOldPrice()) ? "0" : item.getOldPrice()));
                }
            }
            // The struck-through price is shown as given, without the ￥ prefix that the present
            // price gets.
            tvOriginal.setText(item.getPrice());
        }
    }

    /**
     * Draws one card in the horizontal free strip from a Type3 entry.
     */
    class FreePlasticAdapter extends RyBaseAdapter<ShopEntity.Type3Bean> {

        public FreePlasticAdapter(int layoutId, List<ShopEntity.Type3Bean> datas) {
            super(layoutId, datas);
        }

        @Override
        protected void convert(RyBaseHolder holder, ShopEntity.Type3Bean item, int position) {
            super.convert(holder, item, position);
            ImageView ivImg = (ImageView) holder.getView(R.id.item_free_plastic_iv_img);
            TextView tvName = (TextView) holder.getView(R.id.item_free_plastic_tv_name);
            TextView tvPresent = (TextView) holder.getView(R.id.item_free_plastic_tv_present);
            TextView tvOriginal = (TextView) holder.getView(R.id.item_free_plastic_tv_original);
            tvOriginal.getPaint().setFlags(tvOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
            if (!TextUtils.isEmpty(item.getName())) {
                tvName.setText(item.getName());
            }
            if (!TextUtils.isEmpty(item.getPhoto())) {
                Glide.with(getActivity())
                        .load("https://www.shop.example" + item.getPhoto())
                        .apply(new RequestOptions()
                        .placeholder(R.mipmap.img_160_160)
                        .error(R.mipmap.img_160_160))
                        .into(ivImg);
            } else {
                Glide.with(getActivity()).clear(ivImg);
                ivImg.setImageResource(R.mipmap.img_160_160);
            }
            // The struck-through text shows oldPrice. A non-empty discountPrice only sets the
            // present price to "￥0", not to its own value.
            if (!TextUtils.isEmpty(item.getOldPrice())) {
                tvOriginal.setText("￥" + item.getOldPrice());
            }
            if (!TextUtils.isEmpty(item.getDiscountPrice())) {
                tvPresent.setText("￥0");
            }
        }
    }

    /**
     * Gives every item the same gap on its left and right. The value is in pixels because outRect
     * is measured in pixels.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        int mSpace;

        public SpaceItemDecoration(int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = mSpace;
            outRect.right = mSpace;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound field to null. The network callbacks test projectFlClassify
        // and projectPrsv for null to notice that the view is gone.
        ButterKnife.unbind(this);
    }
}

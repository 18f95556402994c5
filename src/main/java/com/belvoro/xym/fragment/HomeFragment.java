/*
 * Builds the home screen. One request fills the banner carousel, a grid of at most eight
 * daohangList entries, up to four image tiles from mokuaiList and, on the first load only, two
 * mirrored tab bars of first-level labels. A second, paged request fills the diary list for the
 * selected label. Scrolling fades the title bar and status bar from clear to opaque, and it shows
 * a second copy of the tab bar once a threshold is passed. Pull-down reloads everything from page
 * one, pull-up fetches the next diary page, and a "diary" EventBus event reloads page one. A
 * service button fetches contact details into a dialog.
 */
package com.belvoro.xym.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvoro.xym.R;
import com.belvoro.xym.activity.CommonWebViewActivity;
import com.belvoro.xym.activity.DiaryBookDetailsActivity;
import com.belvoro.xym.activity.ExpertTeamActivity;
import com.belvoro.xym.activity.FlashSaleActivity;
import com.belvoro.xym.activity.FlashSaleDetailActivity;
import com.belvoro.xym.activity.FreePlasticActivity;
import com.belvoro.xym.activity.GoodsDetailActivity;
import com.belvoro.xym.activity.GroupBuyingDetailActivity;
import com.belvoro.xym.activity.GroupPurchaseCenterActivity;
import com.belvoro.xym.activity.IntegralGoodsdetailActivity;
import com.belvoro.xym.activity.IntegralMallActivity;
import com.belvoro.xym.activity.IntegralProjectdetailActivity;
import com.belvoro.xym.activity.LoginActivity;
import com.belvoro.xym.activity.OperationCaseActivity;
import com.belvoro.xym.activity.PlasticDetailsActivity;
import com.belvoro.xym.activity.PostsDetailActivity;
import com.belvoro.xym.activity.ProjectsDetailActivity;
import com.belvoro.xym.activity.SearchActivity;
import com.belvoro.xym.activity.VoucherCenterActivity;
import com.belvoro.xym.adapter.DiaryBookListAdapter;
import com.belvoro.xym.base.BaseFragment;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.commom.FragmentPagerAdapter;
import com.belvoro.xym.entity.HomeDiaryEntity;
import com.belvoro.xym.entity.HomeMessageEntity;
import com.belvoro.xym.entity.KefuEntity;
import com.belvoro.xym.entity.UpdateListEvent;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.hx.ChatActivity;
import com.belvoro.xym.utils.DensityUtil;
import com.belvoro.xym.utils.IsLoginUtil;
import com.belvoro.xym.utils.MyStatusBarUtil;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.view.Banner;
import com.belvoro.xym.view.CustomDialog;
import com.belvoro.xym.view.NestingGridView;
import com.belvoro.xym.view.NestingListView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {
    @Bind(R.id.home_iv_search)
    ImageView homeIvSearch;
    @Bind(R.id.home_banner)
    Banner homeBanner;
    @Bind(R.id.home_ngv_type)
    NestingGridView homeNgvType;
    @Bind(R.id.home_lv)
    NestingListView homeLv;
    /**
     * Outer pull-to-refresh scroll view; every request callback calls onRefreshComplete on it and
     * checks it for null first, because ButterKnife.unbind in onDestroyView clears bound views
     * while a request may still be in flight.
     */
    @Bind(R.id.home_sl)
    PullToRefreshScrollView homeSl;
    /**
     * In-flow tab bar of first-level labels; homeTab1 holds the same tabs, and each bar selects
     * the other's matching position so both always show the same choice.
     */
    @Bind(R.id.home_tab)
    XTabLayout homeTab;
    /**
     * The four image tiles below are filled from mokuaiList by position: index 0 goes to
     * homeImgRightBottom, 1 to homeImgLeft, 2 to homeImgTop and 3 to homeImgRightTop.
     */
    @Bind(R.id.home_img_top)
    ImageView homeImgTop;
    @Bind(R.id.home_img_left)
    ImageView homeImgLeft;
    @Bind(R.id.home_tv_more)
    TextView homeTvMore;
    @Bind(R.id.home_img_right_top)
    ImageView homeImgRightTop;
    @Bind(R.id.home_img_right_bottom)
    ImageView homeImgRightBottom;
    /**
     * Its height is part of the scroll threshold that decides when homeLlNavigation1 appears and
     * where a homeTab1 tap scrolls to.
     */
    @Bind(R.id.home_ll_ads)
    LinearLayout homeLlAds;
    @Bind(R.id.home_tv_search)
    TextView homeTvSearch;
    @Bind(R.id.home_ll_title)
    LinearLayout homeLlTitle;
    @Bind(R.id.home_ll_navigation)
    LinearLayout homeLlNavigation;
    /**
     * Second copy of the label tabs, inside homeLlNavigation1, which is shown only while the
     * scroll position is past the threshold computed in initBar.
     */
    @Bind(R.id.home_tab_1)
    XTabLayout homeTab1;
    @Bind(R.id.home_tv_more_1)
    TextView homeTvMore1;
    @Bind(R.id.home_ll_navigation_1)
    LinearLayout homeLlNavigation1;
    /**
     * Grid adapter over daohangList, created in initData; setDaohangList refills the list and
     * notifies it.
     */
    private CommonAdapter daohangAdapter;
    /**
     * Adapter for the diary list, backed by dList; selectHomeDiary mutates dList in place and then
     * notifies it, so the adapter must keep this same list instance.
     */
    private DiaryBookListAdapter dAdapter;

    /**
     * Current title-bar alpha in the range 0 to 255, kept so onHiddenChanged and initBar can
     * reapply the same status bar colour the scroll listener last set.
     */
    private float alpha = 0f;//透明度

    /**
     * isFirst lets homeTab1's display count and scrollable mode be set only the first time the
     * second tab bar becomes visible.
     */
    private boolean isFirst = true, isFirst1 = true;

    /**
     * Last scroll offset of the inner scroll view, read by homeTab1's selection listener to decide
     * whether to scroll the list back up to the bar.
     */
    private int mScrollY = 0;

    /**
     * Absolute image URLs for the banner, rebuilt by setBanner on each load with one entry per
     * bannerList item.
     */
    private String[] images = new String[]{};
    /**
     * Kept after setBanner so a banner click can look up the title and link of the tapped item by
     * position.
     */
    private List<HomeMessageEntity.BannerListBean> bannerList = new ArrayList<>();
    /**
     * Created in initData rather than here, so setDaohangList must not run before initData or
     * clear() would hit a null list.
     */
    private List<HomeMessageEntity.DaohangListBean> daohangList;
    /**
     * Read by the tile click listeners at click time rather than captured, so each click sees the
     * entries of the latest load.
     */
    private List<HomeMessageEntity.MokuaiListBean> mokuaiList = new ArrayList<>();
    /**
     * Tab model in the same order as both tab bars; index 0 is always the locally inserted entry
     * with an empty id, and the rest come from the server.
     */
    private List<HomeMessageEntity.FirstListBean> firstList = new ArrayList<>();
    private FragmentPagerAdapter mAdapter;

    private List<String> title = new ArrayList<>();

    /**
     * True only until the first successful home request builds the tabs; initTab appends tabs
     * without removing old ones, so building them again would duplicate every label.
     */
    private boolean isRefresh = true;//是否刷新TAB栏标签
    /**
     * Next diary page to request; reset to 1 for a fresh load, and incremented only after a page
     * comes back non-empty.
     */
    private int page = 1;//请求的页数
    /**
     * Id of the selected first-level label used for diary requests; empty means the leading tab,
     * for which selectHomeDiary sends no firstId parameter.
     */
    private String firstId = "";//首页一级标签ID
    /**
     * Replaced with a new list in setAdapter before the adapter is built, so the adapter and this
     * field share one list.
     */
    private List<HomeDiaryEntity.BookListBean> dList = new ArrayList<>();

    /**
     * True while a diary request started from a tab selection is pending; every diary callback
     * resets it, so the tab listeners send at most one request per selection.
     */
    private Boolean isLoad = false;
    /**
     * Contact details from the customer service response, stored by customerUser and read by
     * dialogKefu and its click listeners.
     */
    private String phone, wechat;
    /**
     * Shared by all four tile listeners; an isOn value other than "0", "1" or empty leaves it at
     * whatever an earlier click set.
     */
    private boolean isOwn;
    /**
     * Chat target id, avatar URL and name for the online-chat button; the avatar is stored as a
     * full URL built from the host prefix and the returned photo path.
     */
    private String hxId, toIcon, toName;

    /**
     * Inflates and binds the layout, then runs setup in a fixed order: setAdapter, initBanner and
     * initData create the lists, adapters and listeners that getData's response handlers write
     * into, and getData runs last so those objects already exist when the response arrives.
     */
    @Nullable
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params come from whatever container the
        // fragment is later attached to.
        View view = inflater.inflate(R.layout.fragment_home, null);
        AutoUtils.auto(view);
        ButterKnife.bind(this, view);
        // The fragment object can outlive its view and come back through onCreateView again, so
        // registration is guarded to avoid registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setAdapter();
        initBanner();
        initData();
        initBar();
        // Starts the home request; the first diary request is started later, from initTab, once
        // the tab ids are known.
        getData();
        return view;
    }

    /**
     * Delivered on the main thread, so it may touch page and the adapter directly; any event whose
     * type is not "diary" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshEventBus(UpdateListEvent msg) {
        if (msg.getType().equals("diary")) {
            // Restarting at page 1 makes selectHomeDiary clear dList before adding, so the list is
            // replaced rather than extended.
            page = 1;
            selectHomeDiary(firstId);
        }
    }

    /**
     * Creates the diary list and its adapter; must run before any diary response, because the
     * callbacks add to dList and notify dAdapter.
     */
    private void setAdapter() {
        dList = new ArrayList<>();

        dAdapter = new DiaryBookListAdapter(getActivity(), dList, R.layout.item_diarylist_lv);
        homeLv.setAdapter(dAdapter);
        // Keeps the nested list from taking focus inside the scroll view.
        homeLv.setFocusable(false);
    }

    /**
     * Requests one page of five diary books for the given label and merges it into dList. On page
     * 1 the list is replaced; on later pages results are appended. For example, three non-empty
     * responses after a reset leave 15 items and page at 4. Every callback path completes the
     * pull-to-refresh and clears isLoad.
     */
    public void selectHomeDiary(String id) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.shop.example/api/homeMessage/selectHomeDiray");
        // The leading tab has an empty id, so its request goes out with no label filter at all.
        if (!TextUtils.isEmpty(id)) okhttp.putParams("firstId", id);
        okhttp.putParams("pageNo", page + "");
        okhttp.putParams("pageSize", "5");
        okhttp.putCallback(new MyGenericsCallback<HomeDiaryEntity>(getActivity()) {
            @Override
            public void onSuccess(HomeDiaryEntity response, int id) {
                super.onSuccess(response, id);

                // Clearing only when the response arrives keeps the old items on screen during a
                // reload.
                if (page == 1) dList.clear();
                if (response.getBookList() != null && response.getBookList().size() != 0) {
                    dList.addAll(response.getBookList());
                    // page advances only on a non-empty page, so an empty result leaves page
                    // unchanged and the next pull-up asks for the same page again.
                    page++;
                } else {
                    // An empty page goes to showNoData together with the current page number, so
                    // that method can treat an empty first page differently from running out of
                    // later pages.
                    okhttp.showNoData(HomeFragment.this.getActivity(), page);
                }

                if (dAdapter != null) dAdapter.notifyDataSetChanged();
                // Stops the refresh spinner whether this request came from pull-down, pull-up, a
                // tab change or an event.
                if (homeSl != null) homeSl.onRefreshComplete();
                // Cleared on success, error and the other-result path alike, so a failed request
                // never blocks later tab selections.
                isLoad = false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (homeSl != null) homeSl.onRefreshComplete();
                isLoad = false;
            }

            @Override
            public void onOther(JsonResult<HomeDiaryEntity> response, int id) {
                super.onOther(response, id);
                if (homeSl != null) homeSl.onRefreshComplete();
                isLoad = false;
            }
        });
        okhttp.Execute();
    }

    /**
     * Loads the banner, grid, tiles and label list in one request. Each response refills the
     * banner, grid and tiles, but the tabs are built only from the first successful response.
     */
    private void getData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.shop.example/api/homeMessage/homeMessage");
        okhttp.putCallback(new MyGenericsCallback<HomeMessageEntity>(getActivity(), true) {

            @Override
            public void onSuccess(HomeMessageEntity response, int id) {
                super.onSuccess(response, id);
                // The view may have been destroyed while the request was in flight; without this
                // check the setters below would touch views that ButterKnife has already cleared.
                if (homeSl == null) return;
                setBanner(response);
                setDaohangList(response);
                setMoKuaiList(response);
                // Later responses skip the tabs, so the label list stays as it was on first load
                // even if the server's labels change.
                if (isRefresh) {
                    setTabList(response);
                    isRefresh = false;
                }
                homeSl.onRefreshComplete();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (homeSl != null) homeSl.onRefreshComplete();
            }

            @Override
            public void onOther(JsonResult<HomeMessageEntity> response, int id) {
                super.onOther(response, id);
                if (homeSl != null) homeSl.onRefreshComplete();
            }
        });
        okhttp.Execute();
    }

    /**
     * Rebuilds firstList with a local leading entry followed by the server's labels, then builds
     * both tab bars from it.
     */
    private void setTabList(HomeMessageEntity response) {
        firstList.clear();
        // This entry has an empty id, so tab 0 loads diaries without a label filter.
        firstList.add(0, new HomeMessageEntity.FirstListBean("", "", "精选"));
        firstList.addAll(response.getFirstList());
        initTab();
    }

    /**
     * Copies the banner items and turns each photo path into an absolute URL by prefixing the
     * host. For example, three items give an images array of length three with autoplay on, and a
     * single item disables autoplay.
     */
    private void setBanner(HomeMessageEntity response) {
        bannerList.clear();
        bannerList.addAll(response.getBannerList());
        images = new String[bannerList.size()];
        for (int i = 0; i < bannerList.size(); i++) {
            // Photo paths are relative, so each one is prefixed with the server host.
            images[i] = "https://www.shop.example" + bannerList.get(i).getPhoto();
        }
        homeBanner.setImages(images);
        // Autoplay is on only when more than one image exists; with one image, cycling would show
        // nothing new.
        if (bannerList.size() > 1) {
            homeBanner.isAutoPlay(true);
        } else {
            homeBanner.isAutoPlay(false);
        }
    }

    /**
     * Fills the four image tiles from up to four mokuaiList entries and gives each tile a click
     * listener that opens a screen chosen by the entry's valInt, activityType and activityStatus.
     * A tile is only touched when its entry exists, so three entries leave homeImgRightTop as it
     * was.
     */
    private void setMoKuaiList(HomeMessageEntity response) {
        mokuaiList.clear();
        // An empty or missing list returns right after clearing, without loading images or setting
        // listeners on any tile.
        if (response.getMokuaiList() == null || response.getMokuaiList().size() == 0)
            return;
        mokuaiList.addAll(response.getMokuaiList());
        if (mokuaiList.size() > 0) {
            // getValStr is used both as the tile image path here and as the "photo" extra passed
            // to the detail screens.
            Glide.with(getActivity()).load("https://www.shop.example" + mokuaiList.get(0).getValStr())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.img_750_560)
                            .error(R.mipmap.img_750_560)).into(homeImgRightBottom);
            // Every branch below passes getValStr1 as the target id, under a key chosen by the
            // destination screen.
            homeImgRightBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // valInt "0" opens a diary book, with getValStr1 as the book id, getID as the
                    // diary id and index 0. isOwn is true only for isOn "1"; an empty isOn counts
                    // as "0".
                    if (TextUtils.equals(mokuaiList.get(0).getValInt(), "0")) {
                        String isOnly = mokuaiList.get(0).getIsOn();
                        // A missing isOn is treated as "0", so isOwn becomes false rather than
                        // keeping an earlier value.
                        if (TextUtils.isEmpty(isOnly)) isOnly = "0";
                        if (isOnly.equals("0")) {
                            isOwn = false;
                        } else if (isOnly.equals("1")) {
                            isOwn = true;
                        }
                        startActivity(new Intent(getActivity(), DiaryBookDetailsActivity.class)
                                .putExtra("bookid", mokuaiList.get(0).getValStr1())
                                .putExtra("index", 0)
                                .putExtra("diaryid", mokuaiList.get(0).getID())
                                .putExtra("isOwn", isOwn));
                    } else if (TextUtils.equals(mokuaiList.get(0).getValInt(), "1")) {
                        // valInt "1": for activityType "2" or "4", status "0" or "1" opens the
                        // group-buying or flash-sale detail with type "1", and any other status
                        // opens the project detail. For example, type "4" with status "2" goes to
                        // ProjectsDetailActivity. For type "5", only status "1" opens the points
                        // project detail. Any other type opens the project detail.
                        if (mokuaiList.get(0).getActivityType().equals("2")) {
                            if (!(mokuaiList.get(0).getActivityStatus().equals("0") || mokuaiList.get(0).getActivityStatus().equals("1"))) {
                                startActivity(new Intent(getActivity(), ProjectsDetailActivity.class)
                                        .putExtra("projectId", mokuaiList.get(0).getValStr1())
                                        .putExtra("photo", mokuaiList.get(0).getValStr()));
                            } else {
                                startActivity(new Intent(getActivity(), GroupBuyingDetailActivity.class)
                                        .putExtra("type", "1")
                                        .putExtra("groupId", mokuaiList.get(0).getValStr1())
                                        .putExtra("photo", mokuaiList.get(0).getValStr()));
                            }
                        } else if (mokuaiList.get(0).getActivityType().equals("4")) {
                            if (!(mokuaiList.get(0).getActivityStatus().equals("0") || mokuaiList.get(0).getActivityStatus().equals("1"))) {
                                startActivity(new Intent(getActivity(), ProjectsDetailActivity.class)
                                        .putExtra("projectId", mokuaiList.get(0).getValStr1())
                                        .putExtra("photo", mokuaiList.get(0).getValStr()));
                            } else {
                                startActivity(new Intent(getActivity(), FlashSaleDetailActivity.class)
                                        .putExtra("type", "1")
                                        .putExtra("saleId", mokuaiList.get(0).getValStr1())
                                        .putExtra("photo", mokuaiList.get(0).getValStr()));
                            }
                        } else if (mokuaiList.get(0).getActivityType().equals("5")) {
                            // Only status "1" leads to the points screen; every other status,
                            // including "0", falls back to the ordinary project detail.
                            if (!mokuaiList.get(0).getActivityStatus().equals("1")) {
                                startActivity(new Intent(getActivity(), ProjectsDetailActivity.class)
                                        .putExtra("projectId", mokuaiList.get(0).getValStr1())
                                        .putExtra("photo", mokuaiList.get(0).getValStr()));
                            } else {
                                startActivity(new Intent(getActivity(), IntegralProjectdetailActivity.class)
                                        .putExtra("id", mokuaiList.get(0).getValStr1())
                                        .putExtra("photo", mokuaiList.get(0).getValStr()));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), ProjectsDetailActivity.class)
                                    .putExtra("projectId", mokuaiList.get(0).getValStr1())
                                    .putExtra("photo", mokuaiList.get(0).getValStr()));
                        }
                    } else if (TextUtils.equals(mokuaiList.get(0).getValInt(), "2")) {
                        // valInt "2": types "2" and "4" open group-buying or flash-sale with type
                        // "0" whatever the status. Type "5" opens the points goods detail only for
                        // status "1", otherwise the goods detail, and any other type opens the
                        // goods detail.
                        if (mokuaiList.get(0).getActivityType().equals("2")) {
                            startActivity(new Intent(getActivity(), GroupBuyingDetailActivity.class)
                                    .putExtra("type", "0")
                                    .putExtra("groupId", mokuaiList.get(0).getValStr1())
                                    .putExtra("photo", mokuaiList.get(0).getValStr()));
                        } else if (mokuaiList.get(0).getActivityType().equals("4")) {
                            startActivity(new Intent(getActivity(), FlashSaleDetailActivity.class)
                                    .putExtra("type", "0")
                                    .putExtra("saleId", mokuaiList.get(0).getValStr1())
                                    .putExtra("photo", mokuaiList.get(0).getValStr()));
                        } else if (mokuaiList.get(0).getActivityType().equals("5")) {
                            if (!mokuaiList.get(0).getActivityStatus().equals("1")) {
                                startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                                        .putExtra("goodsId", mokuaiList.get(0).getValStr1())
                                        .putExtra("photo", mokuaiList.get(0).getValStr()));
                            } else {
                                startActivity(new Intent(getActivity(), IntegralGoodsdetailActivity.class)
                                        .putExtra("id", mokuaiList.get(0).getValStr1())
                                        .putExtra("photo", mokuaiList.get(0).getValStr()));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                                    .putExtra("goodsId", mokuaiList.get(0).getValStr1())
                                    .putExtra("photo", mokuaiList.get(0).getValStr()));
                        }
                    } else if (TextUtils.equals(mokuaiList.get(0).getValInt(), "3")) {
                        // valInt "3" passes an empty url and the entry's getValStr1 as thirdId.
                        startActivity(new Intent(getActivity(), PlasticDetailsActivity.class)
                                .putExtra("url", "")
                                .putExtra("thirdId", mokuaiList.get(0).getValStr1()));
                    } else if (TextUtils.equals(mokuaiList.get(0).getValInt(), "4")) {
                        // valInt "4" opens a post using getValStr1 as noteId and forwards getType.
                        // An empty isOn is set to "0" first, so the check after it always passes
                        // and isOwn becomes false for a missing value.
                        String onlyOne = mokuaiList.get(0).getIsOn();
                        if (TextUtils.isEmpty(onlyOne)) onlyOne = "0";
                        if (!TextUtils.isEmpty(onlyOne)) {
                            if (TextUtils.equals(onlyOne, "0")) {
                                isOwn = false;
                            } else if (TextUtils.equals(onlyOne, "1")) {
                                isOwn = true;
                            }
                            startActivity(new Intent(getActivity(), PostsDetailActivity.class)
                                    .putExtra("noteId", mokuaiList.get(0).getValStr1())
                                    .putExtra("isOwn", isOwn)
                                    .putExtra("type", mokuaiList.get(0).getType()));
                        }
                    }
                }
            });
        }
        // Entry 1 fills the left tile with the same dispatch rules as entry 0, except that a post
        // with an empty isOn sets isOwn to false in an else branch instead of rewriting the value.
        if (mokuaiList.size() > 1) {
            Glide.with(getActivity()).load("https://www.shop.example" + mokuaiList.get(1).getValStr())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.img_320)
                            .error(R.mipmap.img_320)).into(homeImgLeft);
            // Reads mokuaiList.get(1) when clicked, so after a refresh it opens whatever entry 1
            // holds then.
            homeImgLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.equals(mokuaiList.get(1).getValInt(), "0")) {
                        String isOnly = mokuaiList.get(1).getIsOn();
                        if (TextUtils.isEmpty(isOnly))
                            isOnly = "0";
                        if (isOnly.equals("0")) {
                            isOwn = false;
                        } else if (isOnly.equals("1")) {
                            isOwn = true;
                        }
                        startActivity(new Intent(getActivity(), DiaryBookDetailsActivity.class)
                                .putExtra("bookid", mokuaiList.get(1).getValStr1())
                                .putExtra("index", 0)
                                .putExtra("diaryid", mokuaiList.get(1).getID())
                                .putExtra("isOwn", isOwn));
                    } else if (TextUtils.equals(mokuaiList.get(1).getValInt(), "1")) {
                        if (mokuaiList.get(1).getActivityType().equals("2")) {
                            if (!(mokuaiList.get(1).getActivityStatus().equals("0") || mokuaiList.get(1).getActivityStatus().equals("1"))) {
                                startActivity(new Intent(getActivity(), ProjectsDetailActivity.class)
                                        .putExtra("projectId", mokuaiList.get(1).getValStr1())
                                        .putExtra("photo", mokuaiList.get(1).getValStr()));
                            } else {
                                startActivity(new Intent(getActivity(), GroupBuyingDetailActivity.class)
                                        .putExtra("type", "1")
                                        .putExtra("groupId", mokuaiList.get(1).getValStr1())
                                        .putExtra("photo", mokuaiList.get(1).getValStr()));
                            }
                        } else if (mokuaiList.get(1).getActivityType().equals("4")) {
                            if (!(mokuaiList.get(1).getActivityStatus().equals("0") || mokuaiList.get(1).getActivityStatus().equals("1"))) {
                                startActivity(new Intent(getActivity(), ProjectsDetailActivity.class)
                                        .putExtra("projectId", mokuaiList.get(1).getValStr1())
                                        .putExtra("photo", mokuaiList.get(1).getValStr()));
                            } else {
                                startActivity(new Intent(getActivity(), FlashSaleDetailActivity.class)
                                        .putExtra("type", "1")
                                        .putExtra("saleId", mokuaiList.get(1).getValStr1())
                                        .putExtra("photo", mokuaiList.get(1).getValStr()));
                            }
                        } else if (mokuaiList.get(1).getActivityType().equals("5")) {
                            if (!mokuaiList.get(1).getActivityStatus().equals("1")) {
                                Intent intent = new Intent(getActivity(), ProjectsDetailActivity.class);
                                intent.putExtra("projectId", mokuaiList.get(1).getValStr1());
                                intent.putExtra("photo", mokuaiList.get(1).getValStr());
                                startActivity(intent);
                            } else {
                                startActivity(new Intent(getActivity(), IntegralProjectdetailActivity.class)
                                        .putExtra("id", mokuaiList.get(1).getValStr1())
                                        .putExtra("photo", mokuaiList.get(1).getValStr()));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), ProjectsDetailActivity.class)
                                    .putExtra("projectId", mokuaiList.get(1).getValStr1())
                                    .putExtra("photo", mokuaiList.get(1).getValStr()));
                        }
                    } else if (TextUtils.equals(mokuaiList.get(1).getValInt(), "2")) {
                        if (mokuaiList.get(1).getActivityType().equals("2")) {
                            startActivity(new Intent(getActivity(), GroupBuyingDetailActivity.class)
                                    .putExtra("type", "0")
                                    .putExtra("groupId", mokuaiList.get(1).getValStr1())
                                    .putExtra("photo", mokuaiList.get(1).getValStr()));
                        } else if (mokuaiList.get(1).getActivityType().equals("4")) {
                            startActivity(new Intent(getActivity(), FlashSaleDetailActivity.class)
                                    .putExtra("type", "0")
                                    .putExtra("saleId", mokuaiList.get(1).getValStr1())
                                    .putExtra("photo", mokuaiList.get(1).getValStr()));
                        } else if (mokuaiList.get(1).getActivityType().equals("5")) {
                            if (!mokuaiList.get(1).getActivityStatus().equals("1")) {
                                startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                                        .putExtra("goodsId", mokuaiList.get(1).getValStr1())
                                        .putExtra("photo", mokuaiList.get(1).getValStr()));
                            } else {
                                startActivity(new Intent(getActivity(), IntegralGoodsdetailActivity.class)
                                        .putExtra("id", mokuaiList.get(1).getValStr1())
                                        .putExtra("photo", mokuaiList.get(1).getValStr()));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                                    .putExtra("goodsId", mokuaiList.get(1).getValStr1())
                                    .putExtra("photo", mokuaiList.get(1).getValStr()));
                        }
                    } else if (TextUtils.equals(mokuaiList.get(1).getValInt(), "3")) {
                        startActivity(new Intent(getActivity(), PlasticDetailsActivity.class)
                                .putExtra("url", "")
                                .putExtra("thirdId", mokuaiList.get(1).getValStr1()));
                    } else if (TextUtils.equals(mokuaiList.get(1).getValInt(), "4")) {
                        // A missing isOn leads to isOwn false; "0" and "1" map to false and true,
                        // and any other value leaves isOwn unchanged.
                        if (!TextUtils.isEmpty(mokuaiList.get(1).getIsOn())) {
                            if (TextUtils.equals(mokuaiList.get(1).getIsOn(), "0")) {
                                isOwn = false;
                            } else if (TextUtils.equals(mokuaiList.get(1).getIsOn(), "1")) {
                                isOwn = true;
                            }
                        } else {
                            isOwn = false;
                        }
                        startActivity(new Intent(getActivity(), PostsDetailActivity.class)
                                .putExtra("noteId", mokuaiList.get(1).getValStr1())
                                .putExtra("isOwn", isOwn)
                                .putExtra("type", mokuaiList.get(1).getType()));
                    }
                }
            });
        }
        // Entry 2 fills the top tile; its click dispatch follows the same valInt, activityType and
        // activityStatus rules as entry 1.
        if (mokuaiList.size() > 2) {
            Glide.with(getActivity()).load("https://www.shop.example" + mokuaiList.get(2).getValStr())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.img_320)
                            .error(R.mipmap.img_320)).into(homeImgTop);
            homeImgTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.equals(mokuaiList.get(2).getValInt(), "0")) {
                        String isOnly = mokuaiList.get(2).getIsOn();
                        if (TextUtils.isEmpty(isOnly)) isOnly = "0";
                        if (isOnly.equals("0")) {
                            isOwn = false;
                        } else if (isOnly.equals("1")) {
                            isOwn = true;
                        }
                        startActivity(new Intent(getActivity(), DiaryBookDetailsActivity.class)
                                .putExtra("bookid", mokuaiList.get(2).getValStr1())
                                .putExtra("index", 0)
                                .putExtra("diaryid", mokuaiList.get(2).getID())
                                .putExtra("isOwn", isOwn));
                    } else if (TextUtils.equals(mokuaiList.get(2).getValInt(), "1")) {
                        if (mokuaiList.get(2).getActivityType().equals("2")) {
                            if (!(mokuaiList.get(2).getActivityStatus().equals("0") || mokuaiList.get(2).getActivityStatus().equals("1"))) {
                                startActivity(new Intent(getActivity(), ProjectsDetailActivity.class)
                                        .putExtra("projectId", mokuaiList.get(2).getValStr1())
                                        .putExtra("photo", mokuaiList.get(2).getValStr()));
                            } else {
                                startActivity(new Intent(getActivity(), GroupBuyingDetailActivity.class)
                                        .putExtra("type", "1")
                                        .putExtra("groupId", mokuaiList.get(2).getValStr1())
                                        .putExtra("photo", mokuaiList.get(2).getValStr()));
                            }
                        } else if (mokuaiList.get(2).getActivityType().equals("4")) {
                            if (!(mokuaiList.get(2).getActivityStatus().equals("0") || mokuaiList.get(2).getActivityStatus().equals("1"))) {
                                startActivity(new Intent(getActivity(), ProjectsDetailActivity.class)
                                        .putExtra("projectId", mokuaiList.get(2).getValStr1())
                                        .putExtra("photo", mokuaiList.get(2).getValStr()));
                            } else {
                                startActivity(new Intent(getActivity(), FlashSaleDetailActivity.class)
                                        .putExtra("type", "1")
                                        .putExtra("saleId", mokuaiList.get(2).getValStr1())
                                        .putExtra("photo", mokuaiList.get(2).getValStr()));
                            }
                        } else if (mokuaiList.get(2).getActivityType().equals("5")) {
                            if (!mokuaiList.get(2).getActivityStatus().equals("1")) {
                                Intent intent = new Intent(getActivity(), ProjectsDetailActivity.class);
                                intent.putExtra("projectId", mokuaiList.get(2).getValStr1());
                                intent.putExtra("photo", mokuaiList.get(2).getValStr());
                                startActivity(intent);
                            } else {
                                startActivity(new Intent(getActivity(), IntegralProjectdetailActivity.class)
                                        .putExtra("id", mokuaiList.get(2).getValStr1())
                                        .putExtra("photo", mokuaiList.get(2).getValStr()));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), ProjectsDetailActivity.class)
                                    .putExtra("projectId", mokuaiList.get(2).getValStr1())
                                    .putExtra("photo", mokuaiList.get(2).getValStr()));
                        }
                    } else if (TextUtils.equals(mokuaiList.get(2).getValInt(), "2")) {
                        if (mokuaiList.get(2).getActivityType().equals("2")) {
                            startActivity(new Intent(getActivity(), GroupBuyingDetailActivity.class)
                                    .putExtra("type", "0")
                                    .putExtra("groupId", mokuaiList.get(2).getValStr1())
                                    .putExtra("photo", mokuaiList.get(2).getValStr()));
                        } else if (mokuaiList.get(2).getActivityType().equals("4")) {
                            startActivity(new Intent(getActivity(), FlashSaleDetailActivity.class)
                                    .putExtra("type", "0")
                                    .putExtra("saleId", mokuaiList.get(2).getValStr1())
                                    .putExtra("photo", mokuaiList.get(2).getValStr()));
                        } else if (mokuaiList.get(2).getActivityType().equals("5")) {
                            if (!mokuaiList.get(2).getActivityStatus().equals("1")) {
                                startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                                        .putExtra("goodsId", mokuaiList.get(2).getValStr1())
                                        .putExtra("photo", mokuaiList.get(2).getValStr()));
                            } else {
                                startActivity(new Intent(getActivity(), IntegralGoodsdetailActivity.class)
                                        .putExtra("id", mokuaiList.get(2).getValStr1())
                                        .putExtra("photo", mokuaiList.get(2).getValStr()));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                                    .putExtra("goodsId", mokuaiList.get(2).getValStr1())
                                    .putExtra("photo", mokuaiList.get(2).getValStr()));
                        }
                    } else if (TextUtils.equals(mokuaiList.get(2).getValInt(), "3")) {
                        startActivity(new Intent(getActivity(), PlasticDetailsActivity.class)
                                .putExtra("url", "")
                                .putExtra("thirdId", mokuaiList.get(2).getValStr1()));
                    } else if (TextUtils.equals(mokuaiList.get(2).getValInt(), "4")) {
                        if (!TextUtils.isEmpty(mokuaiList.get(2).getIsOn())) {
                            if (TextUtils.equals(mokuaiList.get(2).getIsOn(), "0")) {
                                isOwn = false;
                            } else if (TextUtils.equals(mokuaiList.get(2).getIsOn(), "1")) {
                                isOwn = true;
                            }
                        } else {
                            isOwn = false;
                        }
                        startActivity(new Intent(getActivity(), PostsDetailActivity.class)
                                .putExtra("noteId", mokuaiList.get(2).getValStr1())
                                .putExtra("isOwn", isOwn)
                                .putExtra("type", mokuaiList.get(2).getType()));
                    }
                }
            });
        }
        // Entry 3 fills the upper-right tile with the same rules; it is the last tile, so entries
        // beyond index 3 are stored but never shown.
        if (mokuaiList.size() > 3) {
            Glide.with(getActivity()).load("https://www.shop.example" + mokuaiList.get(3).getValStr())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.img_320)
                            .error(R.mipmap.img_320)).into(homeImgRightTop);
            homeImgRightTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.equals(mokuaiList.get(3).getValInt(), "0")) {
                        String isOnly = mokuaiList.get(3).getIsOn();
                        if (TextUtils.isEmpty(isOnly)) isOnly = "0";
                        if (isOnly.equals("0")) {
                            isOwn = false;
                        } else if (isOnly.equals("1")) {
                            isOwn = true;
                        }
                        startActivity(new Intent(getActivity(), DiaryBookDetailsActivity.class)
                                .putExtra("bookid", mokuaiList.get(3).getValStr1())
                                .putExtra("index", 0)
                                .putExtra("diaryid", mokuaiList.get(3).getID())
                                .putExtra("isOwn", isOwn));
                    } else if (TextUtils.equals(mokuaiList.get(3).getValInt(), "1")) {
                        if (mokuaiList.get(3).getActivityType().equals("2")) {
                            if (!(mokuaiList.get(3).getActivityStatus().equals("0") || mokuaiList.get(3).getActivityStatus().equals("1"))) {
                                startActivity(new Intent(getActivity(), ProjectsDetailActivity.class)
                                        .putExtra("projectId", mokuaiList.get(3).getValStr1())
                                        .putExtra("photo", mokuaiList.get(3).getValStr()));
                            } else {
                                startActivity(new Intent(getActivity(), GroupBuyingDetailActivity.class)
                                        .putExtra("type", "1")
                                        .putExtra("groupId", mokuaiList.get(3).getValStr1())
                                        .putExtra("photo", mokuaiList.get(3).getValStr()));
                            }
                        } else if (mokuaiList.get(3).getActivityType().equals("4")) {
                            if (!(mokuaiList.get(3).getActivityStatus().equals("0") || mokuaiList.get(3).getActivityStatus().equals("1"))) {
                                startActivity(new Intent(getActivity(), ProjectsDetailActivity.class)
                                        .putExtra("projectId", mokuaiList.get(3).getValStr1())
                                        .putExtra("photo", mokuaiList.get(3).getValStr()));
                            } else {
                                startActivity(new Intent(getActivity(), FlashSaleDetailActivity.class)
                                        .putExtra("type", "1")
                                        .putExtra("saleId", mokuaiList.get(3).getValStr1())
                                        .putExtra("photo", mokuaiList.get(3).getValStr()));
                            }
                        } else if (mokuaiList.get(3).getActivityType().equals("5")) {
                            if (!mokuaiList.get(3).getActivityStatus().equals("1")) {
                                Intent intent = new Intent(getActivity(), ProjectsDetailActivity.class);
                                intent.putExtra("projectId", mokuaiList.get(3).getValStr1());
                                intent.putExtra("photo", mokuaiList.get(3).getValStr());
                                startActivity(intent);
                            } else {
                                startActivity(new Intent(getActivity(), IntegralProjectdetailActivity.class)
                                        .putExtra("id", mokuaiList.get(3).getValStr1())
                                        .putExtra("photo", mokuaiList.get(3).getValStr()));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), ProjectsDetailActivity.class)
                                    .putExtra("projectId", mokuaiList.get(3).getValStr1())
                                    .putExtra("photo", mokuaiList.get(3).getValStr()));
                        }
                    } else if (TextUtils.equals(mokuaiList.get(3).getValInt(), "2")) {
                        if (mokuaiList.get(3).getActivityType().equals("2")) {
                            startActivity(new Intent(getActivity(), GroupBuyingDetailActivity.class)
                                    .putExtra("type", "0")
                                    .putExtra("groupId", mokuaiList.get(3).getValStr1())
                                    .putExtra("photo", mokuaiList.get(3).getValStr()));
                        } else if (mokuaiList.get(3).getActivityType().equals("4")) {
                            startActivity(new Intent(getActivity(), FlashSaleDetailActivity.class)
                                    .putExtra("type", "0")
                                    .putExtra("saleId", mokuaiList.get(3).getValStr1())
                                    .putExtra("photo", mokuaiList.get(3).getValStr()));
                        } else if (mokuaiList.get(3).getActivityType().equals("5")) {
                            if (!mokuaiList.get(3).getActivityStatus().equals("1")) {
                                startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                                        .putExtra("goodsId", mokuaiList.get(3).getValStr1())
                                        .putExtra("photo", mokuaiList.get(3).getValStr()));
                            } else {
                                startActivity(new Intent(getActivity(), IntegralGoodsdetailActivity.class)
                                        .putExtra("id", mokuaiList.get(3).getValStr1())
                                        .putExtra("photo", mokuaiList.get(3).getValStr()));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                                    .putExtra("goodsId", mokuaiList.get(3).getValStr1())
                                    .putExtra("photo", mokuaiList.get(3).getValStr()));
                        }
                    } else if (TextUtils.equals(mokuaiList.get(3).getValInt(), "3")) {
                        startActivity(new Intent(getActivity(), PlasticDetailsActivity.class)
                                .putExtra("url", "")
                                .putExtra("thirdId", mokuaiList.get(3).getValStr1()));
                    } else if (TextUtils.equals(mokuaiList.get(3).getValInt(), "4")) {
                        if (!TextUtils.isEmpty(mokuaiList.get(3).getIsOn())) {
                            if (TextUtils.equals(mokuaiList.get(3).getIsOn(), "0")) {
                                isOwn = false;
                            } else if (TextUtils.equals(mokuaiList.get(3).getIsOn(), "1")) {
                                isOwn = true;
                            }
                        } else {
                            isOwn = false;
                        }
                        startActivity(new Intent(getActivity(), PostsDetailActivity.class)
                                .putExtra("noteId", mokuaiList.get(3).getValStr1())
                                .putExtra("isOwn", isOwn)
                                .putExtra("type", mokuaiList.get(3).getType()));
                    }
                }
            });
        }
    }

    /**
     * Refills the grid with at most eight entries, sorted in ascending order by valChar read as an
     * integer. For example, ten entries keep indices 2 to 9, the last eight, which are then
     * sorted.
     */
    private void setDaohangList(HomeMessageEntity response) {
        daohangList.clear();
        if (response.getDaohangList() == null || response.getDaohangList().size() == 0)
            return;

        List<HomeMessageEntity.DaohangListBean> temp;
        // subList is a view onto the response's own list, so the sort below reorders that part of
        // the response list in place.
        if (response.getDaohangList().size() > 8) {
            temp = response.getDaohangList().subList(response.getDaohangList().size() - 8, response.getDaohangList().size());
        } else {
            temp = response.getDaohangList();
        }

        // The grid click handler works by position (0 to 7), so this sort decides which entry sits
        // on each screen.
        Collections.sort(temp, new Comparator<HomeMessageEntity.DaohangListBean>() {
            @Override
            public int compare(HomeMessageEntity.DaohangListBean o1, HomeMessageEntity.DaohangListBean o2) {
                // Integer.valueOf throws NumberFormatException for a non-numeric or null valChar,
                // which would abort the whole response handler.
                if (Integer.valueOf(o1.getValChar()) > Integer.valueOf(o2.getValChar())) {
                    return 1;
                } else if (Integer.valueOf(o1.getValChar()).equals(Integer.valueOf(o2.getValChar()))) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });

        daohangList.addAll(temp);
        // The adapter holds daohangList itself, so refilling that list and notifying is enough;
        // replacing the list object would leave the adapter on the old one.
        daohangAdapter.notifyDataSetChanged();
    }

    /**
     * Sets up the scroll-driven title fade, the showing and hiding of the second tab bar, and the
     * pull-to-refresh handlers in both directions.
     */
    private void initBar() {
        //按当前透明度设置状态栏颜色
        MyStatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), homeLlTitle, Color.argb((int) alpha, 107, 177, 165));

        // Maps scroll offset y to the title bar alpha. At or above zero scroll it is clear; up to
        // a threshold of screen width × 50 / 79 (integer maths) alpha grows in proportion; past it
        // the bar is opaque. For example, width 1080 gives a threshold of 683, and y = 341 gives
        // scale 0.499 and alpha 127.
        homeSl.setOnScrollChangeListener(new PullToRefreshScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int y) {
                //将标题栏的透明度初始化为0
                if (y <= 0) {
                    alpha = 0;
                    homeLlTitle.setBackgroundColor(Color.argb(0, 107, 177, 165));
                    MyStatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), homeLlTitle, Color.argb(0, 107, 177, 165));
                } else if (y > 0 && y <= DensityUtil.getScreenSize(getActivity()).x * 50 / 79) {
                    // The cast to float comes before the division; otherwise integer division
                    // would give 0 for every y below the threshold.
                    float scale = (float) y / (DensityUtil.getScreenSize(getActivity()).x * 50 / 79);
                    alpha = (255 * scale);
                    homeLlTitle.setBackgroundColor(Color.argb((int) alpha, 107, 177, 165));
                    MyStatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), homeLlTitle, Color.argb((int) alpha, 107, 177, 165));
                } else {
                    alpha = 255;
                    homeLlTitle.setBackgroundColor(Color.argb(255, 107, 177, 165));
                    MyStatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), homeLlTitle, Color.argb(255, 107, 177, 165));
                }
            }
        });

        // Runs on every scroll of the inner view to show or hide the second tab bar and to record
        // mScrollY.
        homeSl.getRefreshableView().getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Threshold = homeLlNavigation's bottom + ad block height − navigation height +
                // 24. For example, bottom 1500, ads 600 and height 100 give 2024, so the second
                // bar appears from scrollY 2024 onward.
                if (homeSl.getRefreshableView().getScrollY() >= (homeLlNavigation.getBottom() + homeLlAds.getHeight() - homeLlNavigation.getHeight() + 24)) {
                    homeLlNavigation1.setVisibility(View.VISIBLE);
                    // Display count and scrollable mode are set on the second bar once, on its
                    // first appearance, rather than on every scroll event.
                    if (isFirst) {
                        homeTab1.setxTabDisplayNum(5);
                        homeTab1.setTabMode(XTabLayout.MODE_SCROLLABLE);
                        isFirst = false;
                    }
                } else {
                    homeLlNavigation1.setVisibility(View.GONE);
                }
                // Stored after the visibility update so homeTab1's listener can compare the latest
                // offset with the bar's position.
                mScrollY = homeSl.getRefreshableView().getScrollY();
            }
        });

        //添加刷新监听器
        homeSl.setMode(PullToRefreshBase.Mode.BOTH);
        // BOTH mode enables pull-down for a full reload and pull-up for the next diary page.
        homeSl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //刷新
                getData();
                // page is reset before selectHomeDiary so the diary list is replaced; getData runs
                // in parallel and does not rebuild the tabs after the first load.
                page = 1;
                selectHomeDiary(firstId);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //加载
                int i = homeTab.getSelectedTabPosition();
                // Syncs the second bar to the first bar's position, then asks for the next page
                // with the current label. page is not reset, so the request continues from the
                // page left by the last non-empty response.
                homeTab1.getTabAt(i).select();
                selectHomeDiary(firstId);
            }
        });
    }

    /**
     * The status bar belongs to the activity window, so the colour matching this fragment's alpha
     * is reapplied whenever visibility changes; on becoming visible, the diary list is redrawn
     * from its current data.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        MyStatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), homeLlTitle, Color.argb((int) alpha, 107, 177, 165));
        if (!hidden && dAdapter != null) dAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the grid adapter over a new daohangList and maps grid taps to screens by position
     * alone, whatever the entry at that position shows.
     */
    private void initData() {
        daohangList = new ArrayList<>();
        daohangAdapter = new CommonAdapter<HomeMessageEntity.DaohangListBean>(getActivity(), daohangList, R.layout.item_circle) {
            @Override
            public void convert(CommonViewHolder holder, HomeMessageEntity.DaohangListBean o, int position) {
                // Icon paths are relative, so the host is prefixed; the same placeholder is used
                // while loading and on error.
                holder.setImageURL(R.id.ic, "https://www.shop.example" + o.getValStr(), R.mipmap.img_120_120, R.mipmap.img_120_120);
                holder.setText(R.id.tv, o.getValText());
            }
        };
        homeNgvType.setAdapter(daohangAdapter);
        homeNgvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 7 opens the points mall only when IsLoginUtil.isLogin returns true;
                // positions 0 to 6 open their screens with no login check, and position 3 opens a
                // fixed web page without cookies.
                if (i == 7) {
                    if (IsLoginUtil.isLogin(getActivity())) {
                        startActivity(new Intent(getActivity(), IntegralMallActivity.class));
                    }
                } else if (i == 6) {
                    startActivity(new Intent(getActivity(), VoucherCenterActivity.class));
                } else if (i == 5) {
                    startActivity(new Intent(getActivity(), OperationCaseActivity.class));
                } else if (i == 4) {
                    startActivity(new Intent(getActivity(), ExpertTeamActivity.class));
                } else if (i == 3) {
                    startActivity(new Intent(getActivity(), CommonWebViewActivity.class)
                            .putExtra("title", "整形百科")
                            .putExtra("isCookie", false)
                            .putExtra("url", "https://www.shop.example/api/html/zhengxingbaike")
                    );
                } else if (i == 2) {
                    startActivity(new Intent(getActivity(), FlashSaleActivity.class));
                } else if (i == 1) {
                    startActivity(new Intent(getActivity(), GroupPurchaseCenterActivity.class));
                } else if (i == 0) {
                    startActivity(new Intent(getActivity(), FreePlasticActivity.class));
                }
            }
        });
    }

    /**
     * Adds one tab per firstList entry to both bars, picks fixed or scrollable mode, loads diaries
     * for the selected tab and links the two bars. It appends without removing tabs, so it must
     * run once, which isRefresh ensures.
     */
    private void initTab() {
        title.clear();
        for (int i = 0; i < firstList.size(); i++) {
            title.add(firstList.get(i).getFirstLabel());
            // Both bars get tabs in the same order as firstList, so one position means the same
            // label in both bars and in firstList.
            homeTab.addTab(homeTab.newTab().setText(firstList.get(i).getFirstLabel()));
            homeTab1.addTab(homeTab1.newTab().setText(firstList.get(i).getFirstLabel()));
        }
        // Six or more labels make the first bar scrollable; five or fewer share the width. For
        // example, the leading entry plus four server labels gives five tabs, so the bar is fixed.
        if (firstList.size() > 5) {
            homeTab.setTabMode(XTabLayout.MODE_SCROLLABLE);
        } else {
            homeTab.setTabMode(XTabLayout.MODE_FIXED);
        }
        // Starts the first diary request for whichever tab is selected after adding, before any
        // listener is attached, so this load is not subject to the isLoad check.
        selectHomeDiary(firstList.get(homeTab.getSelectedTabPosition()).getId());
        homeTab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Mirrors the selection into the second bar; that bar's own listener may then also
                // try to load, and isLoad lets only the first of the two send a request.
                homeTab1.getTabAt(homeTab.getSelectedTabPosition()).select();

                page = 1;
                firstId = firstList.get(tab.getPosition()).getId();
                // While a request is pending, the selection still updates page and firstId but
                // sends nothing new.
                if (!isLoad) {
                    isLoad = true;
                    selectHomeDiary(firstId);
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        homeTab1.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                homeTab.getTabAt(homeTab1.getSelectedTabPosition()).select();
                // When the second bar is showing and the view is scrolled below it, choosing a tab
                // scrolls back to the threshold where the bar first appears, so the new list
                // starts just below the tabs.
                if (mScrollY > homeLlNavigation1.getTop() && homeLlNavigation1.getVisibility() == View.VISIBLE) {
                    // Uses the same threshold formula as the scroll listener in initBar; the two
                    // must change together or the bar will flicker at the jump target.
                    homeSl.getRefreshableView().scrollTo(0, homeLlNavigation.getBottom() + homeLlAds.getHeight() - homeLlNavigation.getHeight() + 24);
                }
                page = 1;
                firstId = firstList.get(tab.getPosition()).getId();
                if (!isLoad) {
                    isLoad = true;
                    selectHomeDiary(firstId);
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }


    /**
     * Sizes the tiles and banner from screen width, then sets up banner style and click handling.
     * For example, width 1080 gives the left tile 540, the right tiles 270 each, the top tile 360
     * and the banner 720 pixels high.
     */
    private void initBanner() {
        // Integer maths: the multiplication runs before the division, so for odd widths the
        // fractions round down.
        homeImgLeft.getLayoutParams().height = DensityUtil.getScreenSize(getActivity()).x * 1 / 2;
        homeImgRightTop.getLayoutParams().height = DensityUtil.getScreenSize(getActivity()).x * 1 / 4;
        homeImgRightBottom.getLayoutParams().height = DensityUtil.getScreenSize(getActivity()).x * 1 / 4;
        homeImgTop.getLayoutParams().height = DensityUtil.getScreenSize(getActivity()).x * 1 / 3;
        homeBanner.getLayoutParams().height = DensityUtil.getScreenSize(getActivity()).x * 2 / 3;

        //设置banner样式
        homeBanner.setBannerStyle(1);
        //设置指示器位置（当banner模式中有指示器时）
        homeBanner.setIndicatorGravity(6);
        //设置轮播时间
        homeBanner.setDelayTime(3000);
        //设置自动轮播
        homeBanner.isAutoPlay(true);
        // The listener reads bannerList at click time, so it always uses the latest loaded
        // banners.
        homeBanner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
                // The Banner's position is reduced by one to index bannerList, so a reported 1
                // reads entry 0; the link is a path appended to the API prefix.
                intent.putExtra("title", "" + bannerList.get(position - 1).getTitle());
                intent.putExtra("url", "https://www.shop.example/api" + bannerList.get(position - 1).getLink());
                startActivity(intent);
            }
        });
    }

    /**
     * Mirrors onCreateView: unbinds views, which is why the async callbacks check homeSl for null,
     * and unregisters from EventBus so no event reaches a fragment without a view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * The search screen opens on tab 0, and only when IsLoginUtil.isLogin returns true.
     */
    @OnClick(R.id.home_tv_search)
    public void onViewClicked() {
        if (IsLoginUtil.isLogin(getActivity()))
            startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("tab", 0));
    }

    /**
     * Both "more" buttons open the case list at the selected tab position of the bar they belong
     * to; because the bars are kept in sync, both normally send the same index.
     */
    @OnClick({R.id.home_tv_more, R.id.home_tv_more_1, R.id.home_iv_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_tv_more:
                startActivity(new Intent(getActivity(), OperationCaseActivity.class).putExtra("currentPosition", homeTab.getSelectedTabPosition()));
                break;
            case R.id.home_tv_more_1:
                startActivity(new Intent(getActivity(), OperationCaseActivity.class).putExtra("currentPosition", homeTab1.getSelectedTabPosition()));
                break;
            case R.id.home_iv_service:
                // Login is read from the stored "isLogin" preference, which must be "1". Otherwise
                // the login screen opens and no contact data is requested.
                if (SPUtils.getPreference(getActivity(), "isLogin").equals("1")) {
                    customerUser();
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Fetches the service contact and opens the dialog only when the response has a user; no other
     * callback is overridden, so failures fall through to MyGenericsCallback's defaults.
     */
    private void customerUser() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.shop.example/api/authc/common/customerUser");
        okhttp.putCallback(new MyGenericsCallback<KefuEntity>(getActivity()) {

            @Override
            public void onSuccess(KefuEntity response, int id) {
                super.onSuccess(response, id);
                // All five fields are set together before dialogKefu, which reads them, so the
                // dialog never mixes values from two responses.
                if (response.getUser() != null) {
                    phone = response.getUser().getPhoneNumber();
                    wechat = response.getUser().getWeixinNumber();
                    hxId = response.getUser().getHuanxinId();
                    toIcon = "https://www.shop.example" + response.getUser().getPhoto();
                    toName = response.getUser().getName();
                    dialogKefu();
                }
            }
        });
        okhttp.Execute();
    }

    /**
     * Shows the contact dialog from the stored fields. Call, copy and online chat each check their
     * own field and show a message when it is empty; only the chat action closes the dialog.
     */
    private void dialogKefu() {
        CustomDialog dialog = new CustomDialog(getActivity(), R.layout.dialog_kefu);
        dialog.show();
        TextView phoneView = dialog.findViewById(R.id.dialog_kefu_tv_phone);
        TextView callView = dialog.findViewById(R.id.dialog_kefu_tv_call);
        TextView weixinView = dialog.findViewById(R.id.dialog_kefu_tv_weixin);
        TextView copyView = dialog.findViewById(R.id.dialog_kefu_tv_copy);
        TextView onlineView = dialog.findViewById(R.id.dialog_kefu_tv_online);

        // setText receives the raw fields, so a missing phone or WeChat value shows as empty text.
        phoneView.setText(phone);
        weixinView.setText(wechat);

        callView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Without a number, a message is shown and no dial screen opens.
                if (TextUtils.isEmpty(phone)) {
                    showMessage("暂无客服");
                    return;
                }
                // ACTION_DIAL only fills in the dialer; the user still confirms the call, so no
                // call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        copyView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(wechat)) {
                    showMessage("暂无客服");
                    return;
                }
                // Puts the WeChat id on the clipboard as plain text so the user can paste it into
                // another app.
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", wechat);
                cmb.setPrimaryClip(clip);
                showMessage("复制成功");
            }
        });
        onlineView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Chat needs the service's chat id; without it the dialog stays open and shows a
                // message.
                if (TextUtils.isEmpty(hxId)) {
                    showMessage("暂无客服");
                    return;
                }
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("userId", hxId);
                // The user's own avatar comes from preferences, and the other side's avatar and
                // name come from the fields customerUser set.
                intent.putExtra("myIcon", SPUtils.getPreference(getActivity(), "myIcon"));
                intent.putExtra("toIcon", toIcon);
                intent.putExtra("toName", toName);
                startActivity(intent);
                // Dismissed after startActivity, so the dialog is gone when the user comes back
                // from the chat.
                dialog.dismiss();
            }
        });
    }

}

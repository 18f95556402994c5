/*
 * Lists the user's coupons in pages, filtered by a type argument of "1", "2" or "3" that is turned
 * into the isPassed and isUsed query values. A request from page 1 is made each time the fragment
 * becomes visible to the user and on pull-down, while pull-up fetches the next page. The success
 * callback clears the list on page 1, appends non-empty results and advances page; it shares list
 * and mAdapter with initData. The same type-to-filter mapping is repeated in setUserVisibleHint,
 * initData and the pull-down handler.
 */
package com.belvoro.xym.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;
import com.belvoro.xym.adapter.CouponListAdapter;
import com.belvoro.xym.base.BaseFragment;
import com.belvoro.xym.entity.UserCouponEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CouponListFragment extends BaseFragment {

    private View view;

    @Bind(R.id.coupon_list_plv)
    PullToRefreshListView couponListPlv;

    /**
     * Next page to request; it resets to 1 on visibility and pull-down and is incremented only
     * after a non-empty page.
     */
    private int page = 1;

    private String pageSize = "10";

    /**
     * Query filters sent with each request; an empty string means the parameter is left out. The
     * initial values match type "1".
     */
    private String isPassed = "0";

    private String isUsed = "0";

    private List<UserCouponEntity.DataBean> list;

    private CouponListAdapter mAdapter;

    private boolean isViewCreated;
    private boolean isLoadDataCompleted;

    /**
     * The type stored here is read back through getArguments in several places, so the fragment
     * needs a "type" argument, as this factory provides.
     */
    public static CouponListFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        CouponListFragment fragment = new CouponListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without a parent; AutoLayout's sizing is applied before the views are bound.
        view = inflater.inflate(R.layout.fragment_coupon_list, null);
        AutoUtils.auto(view);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Type "2" gives isPassed "" and isUsed "1", so only isUsed=1 is sent; type "3" gives
        // isPassed "1" and isUsed "0". Any other type keeps the previous filter values.
        if (isVisibleToUser) {
            if (TextUtils.equals(getArguments().getString("type"), "1")) {
                isPassed = "0";
                isUsed = "0";
            } else if (TextUtils.equals(getArguments().getString("type"), "2")) {
                isPassed = "";
                isUsed = "1";
            } else if (TextUtils.equals(getArguments().getString("type"), "3")) {
                isPassed = "1";
                isUsed = "0";
            }
            page = 1;
            okhttpXymUserCoupon();
        }
    }

    /*
    * 初始化数据
    * */
    private void initData() {
        if (TextUtils.equals(getArguments().getString("type"), "1")) {
            isPassed = "0";
            isUsed = "0";
        } else if (TextUtils.equals(getArguments().getString("type"), "2")) {
            isPassed = "";
            isUsed = "1";
        } else if (TextUtils.equals(getArguments().getString("type"), "3")) {
            isPassed = "1";
            isUsed = "0";
        }
        // The adapter holds this same list instance, so the clear and addAll in onSuccess change
        // what it shows once notifyDataSetChanged runs.
        list = new ArrayList<>();
        mAdapter = new CouponListAdapter(getActivity(), list);
        // The raw type string is also handed to the adapter through setStatus.
        mAdapter.setStatus(getArguments().getString("type"));
        if (couponListPlv != null) {
            couponListPlv.setAdapter(mAdapter);
            // BOTH enables pull-down (reload from page 1) and pull-up (load the next page) on the
            // list.
            couponListPlv.setMode(PullToRefreshBase.Mode.BOTH);
            // 设置刷新监听
            couponListPlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    page = 1;
                    if (TextUtils.equals(getArguments().getString("type"), "1")) {
                        isPassed = "0";
                        isUsed = "0";
                    } else if (TextUtils.equals(getArguments().getString("type"), "2")) {
                        isPassed = "";
                        isUsed = "1";
                    } else if (TextUtils.equals(getArguments().getString("type"), "3")) {
                        isPassed = "1";
                        isUsed = "0";
                    }
                    okhttpXymUserCoupon();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // page already points at the next unloaded page, since onSuccess increments it
                    // after each non-empty result.
                    okhttpXymUserCoupon();
                }
            });
        }
    }

    /*
    * 优惠券列表
    * */
    public void okhttpXymUserCoupon() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://app.example/api/xym/usercoupon/xymUserCoupon");
        commonOkhttp.putParams("pageNo", page + "");
        commonOkhttp.putParams("pageSize", pageSize);
        // Parameters are skipped when empty, so type "2" filters only by isUsed.
        if (!TextUtils.isEmpty(isPassed)) {
            commonOkhttp.putParams("isPassed", isPassed);
        }
        if (!TextUtils.isEmpty(isUsed)) {
            commonOkhttp.putParams("isUsed", isUsed);
        }
        commonOkhttp.putCallback(new MyGenericsCallback<UserCouponEntity>(getActivity()) {
            @Override
            public void onSuccess(UserCouponEntity response, int id) {
                super.onSuccess(response, id);
                // On page 1 the old rows are dropped even when the new response turns out empty.
                if (page == 1) {
                    list.clear();
                }
                if (response.getData() != null&&response.getData().size() != 0) {
                    list.addAll(response.getData());
                    page++;
                } else {
                    // An empty or null data list leaves page unchanged and hands the current page
                    // to showNoData.
                    commonOkhttp.showNoData(getActivity(), page);
                }
                mAdapter.notifyDataSetChanged();
                // The view may have been unbound before the response arrives, so the refresh
                // indicator is stopped only while couponListPlv is still set.
                if (couponListPlv != null) {
                    couponListPlv.onRefreshComplete();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (couponListPlv != null) {
                    couponListPlv.onRefreshComplete();
                }
            }

            @Override
            public void onOther(JsonResult<UserCouponEntity> response, int id) {
                super.onOther(response, id);
                if (couponListPlv != null) {
                    couponListPlv.onRefreshComplete();
                }
            }
        });
        commonOkhttp.Execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls couponListPlv, which the callbacks test before stopping the refresh.
        ButterKnife.unbind(this);
    }

}

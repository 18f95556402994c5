/*
 * Shows a paged, pull-to-refresh list of coupons and lets a logged-in user claim one. newInstance
 * stores a "type" argument. onCreateView binds the list, and initData maps that type to the
 * isProduct request parameter and wires up the adapter and refresh listener. Each fetch sends
 * pageNo, pageSize and isProduct; its success handler clears the shared list when page is 1,
 * appends any returned coupons and advances page. Pull-down, becoming visible and a successful
 * claim all reset page to 1 before fetching, while pull-up fetches the current page. Every outcome
 * of a fetch ends the refresh animation.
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
import com.belvoro.xym.adapter.VoucherCenterAdapter;
import com.belvoro.xym.base.BaseFragment;
import com.belvoro.xym.entity.VoucherCenterEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.IsLoginUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 优惠券中心
 * 类型 status 1 产品  2 代金券
 */

public class VoucherCenterFragment extends BaseFragment {
    private View view;

    private VoucherCenterAdapter mAdapter;
    /**
     * The adapter is given this list, so coupons added here appear once notifyDataSetChanged is
     * called.
     */
    private List<VoucherCenterEntity.CouponListBean> list;
    /**
     * Holds the next page to request; it starts at 1 and only rises after a load that returned
     * coupons.
     */
    private int page = 1;
    private String pageSize = "10";
    @Bind(R.id.voucher_center_plv)
    PullToRefreshListView voucherCenterPlv;
    /**
     * Sent as isProduct: a type of "2" turns it into "0", while any other type leaves "1".
     */
    private String isProduct = "1";

    public static VoucherCenterFragment newInstance(String status) {
        Bundle bundle = new Bundle();
        bundle.putString("type", status);
        VoucherCenterFragment fragment = new VoucherCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_voucher_center, null);
        AutoUtils.auto(view);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first page is reloaded each time the fragment becomes visible, not only on creation.
        if (isVisibleToUser) {
            page = 1;
            okhttpSelectCouponCenter();
        }
    }

    private void initData() {
        list = new ArrayList<>();
        if (TextUtils.equals(getArguments().getString("type"), "1")) {
            isProduct = "1";
        } else if (TextUtils.equals(getArguments().getString("type"), "2")) {
            isProduct = "0";
        }
        mAdapter = new VoucherCenterAdapter(getActivity(), list);
        voucherCenterPlv.setAdapter(mAdapter);
        mAdapter.setStatus(getArguments().getString("type"));
        if (voucherCenterPlv != null) {
            voucherCenterPlv.setAdapter(mAdapter);
            voucherCenterPlv.setMode(PullToRefreshBase.Mode.BOTH);//设置刷新模式
            voucherCenterPlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    page = 1;
                    okhttpSelectCouponCenter();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // page already points past the last loaded page. For example, after two pages
                    // of 10 it is 3, so this asks for pageNo 3.
                    okhttpSelectCouponCenter();
                }
            });
        }

        mAdapter.setCallback(new VoucherCenterAdapter.CallBack() {
            @Override
            public void onOperateClick(View view, int position) {

                // Taps do nothing for a logged-out user, and a coupon whose number is "0" is
                // skipped. Only an isGet of "1" triggers a claim.
                if (IsLoginUtil.isLogin(getActivity())) {
                    String couponId = list.get(position).getID();
                    if (list.get(position).getNumber().equals("0")) {
                        return;
                    }
                    if (TextUtils.equals(list.get(position).getIsGet(), "1")) {
                        okhttpGetCoupon(couponId);
                    }
                }

            }
        });
    }

    /**
     * Claims couponId, then on success reloads from page 1 so the list shows the coupon's new
     * state.
     */
    public void okhttpGetCoupon(String couponId) {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://coupon-shop.example/api/xym/product/mallProduct/authc/getCoupon");
        commonOkhttp.putParams("couponId", couponId);
        commonOkhttp.putCallback(new MyGenericsCallback<JsonResult>(getActivity()) {
            @Override
            public void onSuccessMessage(int flag, String message, int id) {
                super.onSuccessMessage(flag, message, id);
                page = 1;
                okhttpSelectCouponCenter();
            }
        });
        commonOkhttp.Execute();
    }

    public void okhttpSelectCouponCenter() {
        final CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://coupon-shop.example/api/home/selectCouponCenter");
        commonOkhttp.putParams("pageNo", page + "");
        commonOkhttp.putParams("pageSize", pageSize);
        commonOkhttp.putParams("isProduct", isProduct);
        commonOkhttp.putCallback(new MyGenericsCallback<VoucherCenterEntity>(getActivity()) {

            @Override
            public void onSuccess(VoucherCenterEntity entity, int id) {
                super.onSuccess(entity, id);
                if (entity != null) {
                    // page is read when the reply arrives, so a reset made before the request
                    // replaces the list instead of appending to it.
                    if (page == 1) {
                        list.clear();
                    }
                    // An empty page leaves page unchanged, so the next pull-up asks for the same
                    // page again.
                    if (entity.getCouponList() == null || entity.getCouponList().size() == 0) {
                        commonOkhttp.showNoData(getActivity(), page);
                    } else {
                        list.addAll(entity.getCouponList());
                        page++;
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // The view may have been unbound by the time the reply arrives, hence the null
                // check.
                if (voucherCenterPlv != null) {
                    voucherCenterPlv.onRefreshComplete();
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (voucherCenterPlv != null) {
                    voucherCenterPlv.onRefreshComplete();
                }
            }

            @Override
            public void onOther(JsonResult<VoucherCenterEntity> response, int id) {
                super.onOther(response, id);
                if (voucherCenterPlv != null) {
                    voucherCenterPlv.onRefreshComplete();
                }
            }
        });
        commonOkhttp.Execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets voucherCenterPlv back to null, which the request callbacks check before ending the
        // refresh.
        ButterKnife.unbind(this);
    }
}

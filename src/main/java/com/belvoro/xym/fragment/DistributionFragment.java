/*
 * Shows a paged list of distribution records in a pull-to-refresh list, filtered by the id
 * argument, which is sent as isConsume. onCreateView binds views, sets up the adapter and refresh
 * listeners, then loads page 1. Pulling down reloads page 1, and pulling up requests the current
 * page, which already points past the last loaded one. okhttpDistribution posts the request; on
 * success it passes page-1 totals to the host activity before setData merges the rows. Every
 * callback path stops the refresh indicator when the view is still bound.
 */
package com.belvoro.xym.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;
import com.belvoro.xym.activity.DistributionDetailActivity;
import com.belvoro.xym.base.BaseFragment;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.DistributionEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.DateUtils;
import com.belvoro.xym.utils.ToastUtils;

import java.util.ArrayList;

import okhttp3.Call;

public class DistributionFragment extends BaseFragment {

    @Bind(R.id.plv)
    PullToRefreshListView plv;
    private CommonAdapter<DistributionEntity.DataBean> mAdapter;
    private ArrayList<DistributionEntity.DataBean> mData;
    /**
     * Value of the id argument, read in onCreate and sent as the isConsume request parameter.
     */
    private String id;

    /**
     * The parameter is stored under the key id, which onCreate reads back.
     */
    public static DistributionFragment newInstance(String isConsume) {
        DistributionFragment fragment = new DistributionFragment();
        Bundle args = new Bundle();
        args.putString("id", isConsume);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_distribution, container, false);
        ButterKnife.bind(this, inflate);
        initPlv();
        page = 1;
        okhttpDistribution();
        return inflate;
    }

    private void initPlv() {
        mData = new ArrayList<>();
        mAdapter = new CommonAdapter<DistributionEntity.DataBean>(getActivity(), mData, R.layout.item_distribution_detail) {
            @Override
            public void convert(CommonViewHolder holder, DistributionEntity.DataBean dataBean, int position) {
                TextView title = (TextView) holder.getView(R.id.item_distribution_tv_title);
                TextView money = (TextView) holder.getView(R.id.item_distribution_tv_money);
                TextView time = (TextView) holder.getView(R.id.item_distribution_tv_time);
                // For example, a percentMoney of 3 shows "+3元". The title line joins title and
                // money with the 元 suffix.
                money.setText("+" + dataBean.getPercentMoney() + "元");
                time.setText(dataBean.getCreateDate());
                title.setText(dataBean.getTitle() + dataBean.getMoney() + "元");
            }
        };
        plv.setAdapter(mAdapter);
        plv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                okhttpDistribution();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // No page change here, because setData already advanced page after the last
                // non-empty load.
                okhttpDistribution();
            }
        });
    }

    /**
     * Next page to request. It is reset to 1 on create and on pull-down, and setData raises it
     * only when rows arrive.
     */
    int page = 1;

    private void okhttpDistribution() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app.example/api/xym/distributor/xymDistributorstreamRecord/authc/disList");
        okhttp.putParams("isConsume", id);
        okhttp.putParams("pageNo", "" + page);
        okhttp.putParams("pageSize", "10");
        okhttp.putCallback(new MyGenericsCallback<DistributionEntity>(getActivity()) {
            @Override
            public void onSuccess(DistributionEntity entity, int id) {
                super.onSuccess(entity, id);
                // A response can arrive after onDestroyView has unbound plv and left it null.
                // Returning here keeps the callback from touching the list.
                if (plv == null) return;
                plv.onRefreshComplete();
                // Summary totals are pushed only with the first page. The host activity must be a
                // DistributionDetailActivity or this cast throws.
                if (page == 1) {
                    ((DistributionDetailActivity) getActivity()).
                            setData(DateUtils.formatPrice(entity.getDoneMoney()), entity.getDoneconsume(), entity.getPreconsume());
                }
                DistributionFragment.this.setData(entity);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (plv == null) return;
                plv.onRefreshComplete();
            }

            @Override
            public void onOther(JsonResult<DistributionEntity> result, int id) {
                super.onOther(result, id);
                if (plv == null) return;
                plv.onRefreshComplete();
            }
        });
        okhttp.Execute();
    }

    private void setData(DistributionEntity entity) {
        if (page == 1) {
            mData.clear();
        }
        // An empty page 1 just shows an empty list. An empty later page toasts the list_bottom
        // message and leaves page as it is.
        if (entity == null || entity.getData().size() == 0) {
            if (page != 1)
                ToastUtils.getInstance(getActivity()).showMessage(getString(R.string.list_bottom));
        } else {
            mData.addAll(entity.getData());
            // For example, page 1 with rows makes page 2, so the next pull-up asks for pageNo 2.
            page++;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}

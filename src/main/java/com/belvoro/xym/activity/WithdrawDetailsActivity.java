/*
 * Shows withdrawal records as a paged pull-to-refresh list, each row with a date, a formatted
 * amount and a colored status label. onCreate binds views, builds the adapter and refresh
 * listeners through initData, sets the title, then loads page 1. Three callers share getData: the
 * first load, pull-down (which resets page to 1) and pull-up. Each non-empty page is appended to
 * list and advances page, and every callback stops the refresh indicator.
 */
package com.belvoro.xym.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.WithDrawDetailsEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 提现记录
 */

public class WithdrawDetailsActivity extends BaseActivity {
    @Bind(R.id.plv)
    PullToRefreshListView plv;
    /**
     * Backing rows for adapter. They are cleared only when a page-1 response arrives.
     */
    private List<WithDrawDetailsEntity.DataBean> list;
    private CommonAdapter adapter;
    /**
     * Next page to request. It is raised only after a non-empty response.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_return_detail);
        // Binding must come before initData, because setAdapter uses plv.
        ButterKnife.bind(this);
        initData();
        setIvBack();
        setTvTitle("明细");
        getData();
    }

    // 数据初始化
    private void initData() {
        list = new ArrayList<>();
        setAdapter();
    }


    private void getData() {
        final CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.app.example/api/xym/withdraws/xymWithdrawRecord");
        commonOkhttp.putParams("pageNo", page + "");
        // Ten rows per request. For example, two loads of ten rows each move page from 1 to 3.
        commonOkhttp.putParams("pageSize", "10");
        commonOkhttp.putCallback(new MyGenericsCallback<WithDrawDetailsEntity>(this) {

            @Override
            public void onSuccess(WithDrawDetailsEntity response, int id) {
                // The indicator is stopped first so it ends whichever branch follows.
                plv.onRefreshComplete();
                if (response.getData().size() == 0) {
                    // If a reload's first page is empty, the old rows are cleared and redrawn, so
                    // the list ends up empty instead of showing stale records.
                    if (page == 1) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // On an empty later page, page stays put and the existing rows remain, so the
                    // next pull-up asks for the same page again.
                    commonOkhttp.showNoData(WithdrawDetailsActivity.this, page);
                } else {
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(response.getData());
                    adapter.notifyDataSetChanged();
                    page++;
                }
            }

            @Override
            public void onOther(JsonResult<WithDrawDetailsEntity> response, int id) {
                super.onOther(response, id);
                plv.onRefreshComplete();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                plv.onRefreshComplete();
            }
        });
        commonOkhttp.Execute();
    }


    private void setAdapter() {
        adapter = new CommonAdapter<WithDrawDetailsEntity.DataBean>(this, list, R.layout.item_withdrawdetails) {
            @Override
            public void convert(CommonViewHolder holder, WithDrawDetailsEntity.DataBean net, int position) {
                ((TextView) holder.getView(R.id.withdrawdetails_tv_date)).setText(net.getCreateDate());
                ((TextView) holder.getView(R.id.withdrawdetials_tv_money)).setText(DateUtils.formatPrice(net.getWithdrawMoney()));
                // Status codes "0" to "3" each set their own label and color. Any other value
                // leaves the view's text and color as they were.
                if (net.getWithdrawStatus().equals("0")) {
                    ((TextView) holder.getView(R.id.withdrawdetials_tv_status)).setText("待审核");
                    ((TextView) holder.getView(R.id.withdrawdetials_tv_status)).setTextColor(Color.parseColor("#326ee5"));
                } else if (net.getWithdrawStatus().equals("1")) {
                    ((TextView) holder.getView(R.id.withdrawdetials_tv_status)).setText("待打款");
                    ((TextView) holder.getView(R.id.withdrawdetials_tv_status)).setTextColor(Color.parseColor("#2dcc7c"));
                } else if (net.getWithdrawStatus().equals("2")) {
                    ((TextView) holder.getView(R.id.withdrawdetials_tv_status)).setText("已打款");
                    ((TextView) holder.getView(R.id.withdrawdetials_tv_status)).setTextColor(Color.parseColor("#666666"));
                } else if (net.getWithdrawStatus().equals("3")) {
                    ((TextView) holder.getView(R.id.withdrawdetials_tv_status)).setText("已拒绝");
                    ((TextView) holder.getView(R.id.withdrawdetials_tv_status)).setTextColor(Color.parseColor("#e04852"));
                }
            }
        };
        plv.setAdapter(adapter);

        // BOTH turns on pull-down, which reloads from page 1, and pull-up, which loads the next
        // page.
        plv.setMode(PullToRefreshBase.Mode.BOTH);
        plv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getData();
            }
        });
    }
}

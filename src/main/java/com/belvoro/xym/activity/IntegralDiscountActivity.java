/*
 * Lists points-shop items from the server in a pull-to-refresh list, in one of two modes chosen by
 * the isZero intent extra. The mode sets the title, the adapter's mode and the isFree request
 * value. onCreate wires the adapter, refresh listeners and item clicks, then loads page 1.
 * okhttpSelectJiFenList requests the current page, and its callback appends the results and
 * advances the shared page counter. Tapping an item opens a goods or project detail screen
 * depending on its type.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;
import com.belvoro.xym.adapter.IntegralZeroAdapter;
import com.belvoro.xym.adapter.IntegralZeroEntity;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class IntegralDiscountActivity extends BaseActivity {
    /**
     * Read once in onCreate from the intent extra, defaulting to false. It is passed to the
     * adapter and decides the isFree parameter on every request.
     */
    private boolean isZero;
    @Bind(R.id.exchange_record_ngv_list)
    PullToRefreshListView ngvList;


    /**
     * Next page to request. Pull-down resets it to 1, and each non-empty response increments it.
     */
    private int page = 1;
    private String pageSize = "10";
    private String isFree = "";

    private List<IntegralZeroEntity.JifenListBean> mList;
    private IntegralZeroAdapter mZeroAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_exchange_record);
        ButterKnife.bind(this);
        setIvBack();
        isZero = getIntent().getBooleanExtra("isZero", false);
        if (isZero) {
            isFree = "0";
            setTvTitle("积分0元购");
        } else {
            isFree = "1";
            setTvTitle("积分折扣区");
        }
        mList = new ArrayList<>();
        mZeroAdapter = new IntegralZeroAdapter(IntegralDiscountActivity.this, mList, isZero);
        ngvList.setAdapter(mZeroAdapter);

        // BOTH allows pull-down to refresh from page 1 and pull-up to load the next page.
        ngvList.setMode(PullToRefreshBase.Mode.BOTH);
        ngvList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                okhttpSelectJiFenList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                okhttpSelectJiFenList();
            }
        });
        ngvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // position 0 is the pull-to-refresh header
                if (mList.get(i - 1).getType().equals("0")) {
                    // Tapping the third data row gives i = 3 and reads index 2. Type 0 opens the
                    // goods detail screen, type 1 opens the project detail screen, and any other
                    // type does nothing.
                    startActivity(new Intent(IntegralDiscountActivity.this, IntegralGoodsdetailActivity.class)
                            .putExtra("id", mList.get(i - 1).getID())
                            .putExtra("photo", mList.get(i - 1).getPhoto()));

                } else if (mList.get(i - 1).getType().equals("1")) {
                    startActivity(new Intent(IntegralDiscountActivity.this, IntegralProjectdetailActivity.class)
                            .putExtra("id", mList.get(i - 1).getID())
                            .putExtra("photo", mList.get(i - 1).getPhoto()));
                }
            }
        });
        // The first load starts at page 1, so the callback clears mList before adding.
        page = 1;
        okhttpSelectJiFenList();
    }

    /**
     * Sends the current page, the fixed page size and the activity type. The isFree parameter
     * depends only on isZero.
     */
    public void okhttpSelectJiFenList() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.health-app.example/api/home/selectJiFenList");
        commonOkhttp.putParams("pageNo", page + "");
        commonOkhttp.putParams("pageSize", pageSize);
        commonOkhttp.putParams("activityType", "5");
        if (isZero) {
            commonOkhttp.putParams("isFree", "3");
        } else {
            commonOkhttp.putParams("isFree", "4");
        }
        commonOkhttp.putCallback(new MyGenericsCallback<IntegralZeroEntity>(this) {

            @Override
            public void onSuccess(IntegralZeroEntity response, int id) {
                super.onSuccess(response, id);
                // A null response is skipped entirely, leaving the list and page unchanged, but
                // the refresh indicator is still stopped below.
                if (response != null) {
                    if (page == 1) mList.clear();
                    // A null or empty item list counts as no data: nothing is added and page stays
                    // the same, so the next pull-up asks for the same page. For example, after
                    // pages 1 and 2 page is 3, and an empty page 3 keeps it at 3.
                    if (response.getJifenList() == null || response.getJifenList().size() == 0) {
                        commonOkhttp.showNoData(IntegralDiscountActivity.this, page);
                    } else {
                        mList.addAll(response.getJifenList());
                        page++;
                    }
                    mZeroAdapter.notifyDataSetChanged();
                }
                // The indicator is stopped on the success, error and other paths alike, so the
                // header or footer does not stay in the refreshing state.
                if (ngvList != null)
                    ngvList.onRefreshComplete();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On error or other results, the list and page are left as they were, so a retry
                // asks for the same page.
                super.onError(call, e, id);
                if (ngvList != null)
                    ngvList.onRefreshComplete();
            }

            @Override
            public void onOther(JsonResult<IntegralZeroEntity> response, int id) {
                super.onOther(response, id);
                if (ngvList != null)
                    ngvList.onRefreshComplete();
            }
        });
        commonOkhttp.Execute();
    }
}

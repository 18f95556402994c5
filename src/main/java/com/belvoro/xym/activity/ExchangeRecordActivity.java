/*
 * Shows a paged exchange record in a pull-to-refresh list that loads from both ends. mList is
 * shared by the adapter and the request callback: the callback appends each fetched page and
 * notifies the adapter. Pull-down resets page to 1 so the next result replaces the list, while
 * pull-up fetches the next page. Tapping a row opens a goods or a service detail screen, chosen by
 * the entry's type.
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
import com.belvoro.xym.adapter.ExchangeRecordAdapter;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.entity.ExchangeRecordEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/*
* 兑换记录
* */
public class ExchangeRecordActivity extends BaseActivity {

    @Bind(R.id.exchange_record_ngv_list)
    PullToRefreshListView ngvList;

    /**
     * page is the next page to request. It starts at 1 and advances only after a non-empty result,
     * so an empty page is requested again on the next pull-up.
     */
    private int page = 1;
    private String pageSize = "10";
    private List<ExchangeRecordEntity.JifenListBean> mList;
    private ExchangeRecordAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_exchange_record);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("兑换记录");

        mList = new ArrayList<>();
        // mList is handed to the adapter once and afterwards only cleared and appended to, never
        // reassigned.
        mAdapter = new ExchangeRecordAdapter(this, mList);
        ngvList.setAdapter(mAdapter);
        okhttpSelectDuiHuanList();
        ngvList.setMode(PullToRefreshBase.Mode.BOTH);
        ngvList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                okhttpSelectDuiHuanList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                okhttpSelectDuiHuanList();
            }
        });
        ngvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The refresh list's header row takes position 0, so row position 1 maps to mList
                // index 0. Type "0" opens goods detail, "1" opens service detail, and any other
                // type does nothing.
                if (mList.get(position - 1).getType().equals("0")) {//商品
                    startActivity(new Intent(ExchangeRecordActivity.this, IntegralGoodsdetailActivity.class)
                            .putExtra("id", mList.get(position - 1).getID())
                            .putExtra("photo", mList.get(position - 1).getPhoto()));
                } else if (mList.get(position - 1).getType().equals("1")) {//服务
                    startActivity(new Intent(ExchangeRecordActivity.this, IntegralProjectdetailActivity.class)
                            .putExtra("id", mList.get(position - 1).getID())
                            .putExtra("photo", mList.get(position - 1).getPhoto()));
                }
            }
        });
    }


    public void okhttpSelectDuiHuanList() {
        final CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://app.example/api/home/selectDuiHuanList");
        // The request reads page when it is built; the counter only moves in the success callback
        // below.
        commonOkhttp.putParams("pageNo", "" + page);
        commonOkhttp.putParams("pageSize", pageSize);
        commonOkhttp.putCallback(new MyGenericsCallback<ExchangeRecordEntity>(this) {
            @Override
            public void onSuccess(ExchangeRecordEntity response, int id) {
                super.onSuccess(response, id);
                if (response != null) {
                    // A first-page result clears the list before appending, so a pull-down refresh
                    // replaces the old rows instead of duplicating them.
                    if (page == 1) {
                        mList.clear();
                    }
                    if (response.getJifenList() != null && response.getJifenList().size() != 0) {
                        mList.addAll(response.getJifenList());
                        page++;
                    } else {
                        // On an empty or missing page list, page is not advanced and showNoData
                        // receives the current page number.
                        commonOkhttp.showNoData(ExchangeRecordActivity.this, page);
                    }

                    mAdapter.notifyDataSetChanged();
                    if (ngvList != null) {
                        // Ends the pull indicator after a successful response; the error and other
                        // outcomes below end it too.
                        ngvList.onRefreshComplete();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (ngvList != null) {
                    ngvList.onRefreshComplete();
                }
            }

            // The onOther outcome also ends the refresh, as onError does, leaving the list
            // unchanged.
            @Override
            public void onOther(JsonResult<ExchangeRecordEntity> response, int id) {
                super.onOther(response, id);
                if (ngvList != null) {
                    ngvList.onRefreshComplete();
                }
            }
        });

        commonOkhttp.Execute();
    }

}

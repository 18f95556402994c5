/*
 * Shows a paged list of ask records from the server in a pull-to-refresh list. onCreate wires the
 * adapter, row clicks and refresh listeners, then loads the first page. okhttpSelectAskList
 * requests the page held in the shared page counter, and its callback appends the results and
 * advances that counter. Tapping a row opens a web page for that record, while the adapter's see
 * callback opens InquisitionDetailActivity for a result; an OK result reloads the list from page
 * one.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;
import com.belvoro.xym.adapter.InquisitionAdapter;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.entity.AskListEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class InquisitionActivity extends BaseActivity {
    @Bind(R.id.inquisition_plv)
    PullToRefreshListView inquisitionPlv;

    /**
     * Next page to request, starting at 1. Only a successful non-empty response increments it;
     * pull-down and an OK detail result reset it to 1.
     */
    private int page = 1;
    private String pageSize = "10";

    /**
     * Backing list shared with the adapter. It is changed in place and the adapter is then
     * notified, so the adapter is never replaced.
     */
    private List<AskListEntity.AskListBean> mList;
    private InquisitionAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_inquisition);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("我的问诊");

        mList = new ArrayList<>();
        mAdapter = new InquisitionAdapter(InquisitionActivity.this, mList);
        inquisitionPlv.setAdapter(mAdapter);
        inquisitionPlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // position 0 is the pull-to-refresh header
                System.out.println("--------https://www.health-app.example/api/html/askDetail?id=" + mList.get(i - 1).getID());

                // The offset means tapping the first data row (i = 1) opens the record at mList
                // index 0.
                startActivity(new Intent(InquisitionActivity.this, CommonWebViewActivity.class)
                        .putExtra("title", "我的问诊")
                        .putExtra("isCookie", true)
                        .putExtra("url", "https://www.health-app.example/api/html/askDetail?id=" + mList.get(i - 1).getID()));


            }
        });
        mAdapter.setCallback(new InquisitionAdapter.CallBack() {
            @Override
            public void onSeeClick(View view, int position) {
                // Here position indexes mList directly, with no header offset. The record is
                // passed as JSON so the detail screen can rebuild it, and request code 1000 is the
                // one matched in onActivityResult.
                startActivityForResult(new Intent(InquisitionActivity.this, InquisitionDetailActivity.class)
                        .putExtra("url", "https://www.health-app.example/api/html/askDone2?id=" + mList.get(position).getID())
                        .putExtra("id", mList.get(position).getID())
                        .putExtra("bean", new Gson().toJson(mList.get(position)))
                        .putExtra("isCookie", true), 1000);
            }
        });
        // BOTH enables pull-down to refresh and pull-up to load more.
        inquisitionPlv.setMode(PullToRefreshBase.Mode.BOTH);
        inquisitionPlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Setting page to 1 first makes the success callback clear mList, so the contents
                // are replaced rather than appended.
                page = 1;
                okhttpSelectAskList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up keeps the current page, which already points one past the last page
                // loaded.
                okhttpSelectAskList();
            }
        });
        okhttpSelectAskList();
    }

    /**
     * Sends the current page number and the fixed page size; results arrive later in the callback.
     */
    public void okhttpSelectAskList() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.health-app.example/api/ask/selectAskList");
        commonOkhttp.putParams("pageNo", page + "");
        commonOkhttp.putParams("pageSize", pageSize);
        commonOkhttp.putCallback(new MyGenericsCallback<AskListEntity>(this) {

            @Override
            public void onSuccess(AskListEntity response, int id) {
                super.onSuccess(response, id);
                // On page 1 the old rows are dropped first, so an empty first page leaves the list
                // empty and showNoData is told page 1.
                if (page == 1) mList.clear();
                // Only a non-empty page advances page, so after an empty load-more the next
                // pull-up asks for the same page again. For example, after pages 1 and 2 have
                // loaded, page is 3; if page 3 comes back empty, page stays 3.
                if (response.getAskList().size() > 0) {
                    mList.addAll(response.getAskList());
                    page++;
                } else {
                    commonOkhttp.showNoData(InquisitionActivity.this, page);
                }
                mAdapter.notifyDataSetChanged();
                // onRefreshComplete stops the refresh indicator; the null check guards against the
                // list field being null when the callback runs.
                if (inquisitionPlv != null)
                    inquisitionPlv.onRefreshComplete();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The error and other-result paths leave mList and page unchanged and only stop
                // the indicator, so a retry asks for the same page.
                super.onError(call, e, id);
                if (inquisitionPlv != null)
                    inquisitionPlv.onRefreshComplete();
            }

            @Override
            public void onOther(JsonResult<AskListEntity> response, int id) {
                super.onOther(response, id);
                if (inquisitionPlv != null)
                    inquisitionPlv.onRefreshComplete();
            }
        });
        commonOkhttp.Execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only when the detail screen opened with code 1000 returns RESULT_OK,
        // which its back button does.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            page = 1;
            okhttpSelectAskList();
        }
    }
}

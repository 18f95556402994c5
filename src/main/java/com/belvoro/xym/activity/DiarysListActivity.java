/*
 * Lists diaries in a pull-to-refresh list filtered by the intent extras "id", "lableId" and
 * "isWeb". The page counter, mList and the adapter work together: pull-down resets page to 1 and
 * reloads, and pull-up requests the current page. A non-empty successful response appends to mList
 * and advances page. onDestroy unbinds the views, so each callback first checks rijiLv for null
 * and returns without touching anything once the screen is gone.
 */
package com.belvoro.xym.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;
import com.belvoro.xym.adapter.DiaryBookListAdapter;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.entity.HomeDiaryEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DiarysListActivity extends BaseActivity {

    @Bind(R.id.plv)
    PullToRefreshListView rijiLv;

    private DiaryBookListAdapter adapter;

    /**
     * Created in setAdapter and handed to the adapter by reference, so it must be filled in place
     * rather than replaced.
     */
    private List<HomeDiaryEntity.BookListBean> mList;

    private int page=1;
    private String lableId;
    /**
     * Filter mode read by getData. It stays "0" unless onCreate switches it to "1" based on the
     * isWeb extra.
     */
    private String isWeb ="0";
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_my_post);
        ButterKnife.bind(this);
        setTvTitle("日记列表");
        setIvBack();
        id = getIntent().getStringExtra("id");
        lableId = getIntent().getStringExtra("lableId");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("isWeb"))
                ||TextUtils.equals(getIntent().getStringExtra("isWeb"),"1")) {
            isWeb ="1";
        }
        setAdapter();
        getData();
    }

    private void setAdapter() {
        mList = new ArrayList<>();
        adapter = new DiaryBookListAdapter(this, mList, R.layout.item_diarylist_lv);
        rijiLv.setAdapter(adapter);
        // Mode BOTH enables pulling from both ends; without it the pull-up callback below would
        // never fire.
        rijiLv.setMode(PullToRefreshBase.Mode.BOTH);
        rijiLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page=1;getData();}

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getData();
            }
        });
    }


    /**
     * A fresh CommonOkhttp is built for each request, and the callback captures it to call
     * showNoData when a page comes back empty.
     */
    private void getData() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.app-server.example/api/find/RecommendIndex");
        // Exactly one filter is sent. In web mode it is thirdCategory with lableId; otherwise it
        // is labels with lableId when no id was given, else projectId with id. For example, isWeb
        // "0", id null and lableId "7" send labels=7.
        if (isWeb.equals("1")) {
            commonOkhttp.putParams("thirdCategory",lableId);
        } else if (TextUtils.isEmpty(id)) {
            commonOkhttp.putParams("labels",lableId);
        } else {
            commonOkhttp.putParams("projectId",id);
        }
        commonOkhttp.putParams("pageNo", page + "");
        commonOkhttp.putParams("pageSize", "10");
        commonOkhttp.putCallback(new MyGenericsCallback<HomeDiaryEntity>(this) {

            @Override
            public void onSuccess(HomeDiaryEntity response, int id) {
                super.onSuccess(response, id);
                // Returning here also leaves mList and page untouched for a response that arrives
                // after the screen was destroyed.
                if (rijiLv == null) {
                    return;
                }
                // A page-1 response replaces the list, which is how pull-down refresh discards old
                // entries.
                if (page == 1) {
                    mList.clear();
                }
               // Only a non-empty page is appended and advances the counter. An empty page keeps
               // page as is, so the next pull-up repeats that request.
               if (response.getBookList().size()>0){
                    mList.addAll(response.getBookList());
                   page++;
                }else {
                   commonOkhttp.showNoData(DiarysListActivity.this,page);
               }

                adapter.notifyDataSetChanged();
                rijiLv.onRefreshComplete();
            }

            @Override
            public void onOther(JsonResult<HomeDiaryEntity> response, int id) {
                super.onOther(response, id);
                if (rijiLv == null) {
                    return;
                }
                rijiLv.onRefreshComplete();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (rijiLv == null) {
                    return;
                }
                rijiLv.onRefreshComplete();
            }
        });
        commonOkhttp.Execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy nulls rijiLv, which is the condition the callbacks test
        // before updating the list.
        ButterKnife.unbind(this);
    }
}

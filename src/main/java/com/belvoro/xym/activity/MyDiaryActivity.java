/*
 * Shows the current user's diary books in a pull-to-refresh list loaded 10 at a time. The page
 * field is shared by the pull listeners, the event handler and getData. Pulling down or receiving
 * a "diary" UpdateListEvent resets page to 1; pulling up advances it. getData sends the current
 * page and its callbacks either replace bList (page 1) or add to it. The adapter shows bList
 * directly. The activity registers with EventBus in onCreate and must unregister in onDestroy.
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
import com.belvoro.xym.adapter.DiaryBookListAdapter;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.entity.HomeDiaryEntity;
import com.belvoro.xym.entity.UpdateListEvent;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description : 我的日记
 */
public class MyDiaryActivity extends BaseActivity {


    @Bind(R.id.plv)
    PullToRefreshListView plv;

    /**
     * One-based page number sent as pageNode. Example: on page 2, a pull-up makes it 3; if that
     * request fails, the callbacks step it back to 2.
     */
    private int page = 1;
    /**
     * Holds the position carried by the most recent UpdateListEvent, whatever its type.
     */
    private int index;
    private DiaryBookListAdapter adapter;

    /**
     * The same list instance is handed to the adapter, so it is changed in place with clear and
     * addAll and never reassigned; notifyDataSetChanged then redraws it.
     */
    private List<HomeDiaryEntity.BookListBean> bList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_my_diary);
        ButterKnife.bind(this);
        // Registering before getData means an update event can trigger a reload even while the
        // first load is in flight.
        EventBus.getDefault().register(this);
        initTitle();
        initPlv();
        getData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshEventBus(UpdateListEvent event) {
        index = event.getPosition();
        if (event.getType().equals("diary")) {
            page = 1;
            getData();
        }
    }

    private void initTitle() {
        setIvBack();
        setTvTitle("我的日记");
    }

    private void initPlv() {
        adapter = new DiaryBookListAdapter(this, bList, R.layout.item_diarylist_lv);
        plv.setAdapter(adapter);
        plv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i counts the list's header row
                HomeDiaryEntity.BookListBean item = bList.get(i - 1);
                // Detail screen gets the book and diary ids, isOwn true, and the zero-based list
                // position as index.
                startActivity(new Intent(MyDiaryActivity.this, DiaryBookDetailsActivity.class)
                        .putExtra("bookid", item.getID()).putExtra("isOwn", true).putExtra("index", i - 1).putExtra("diaryid", item.getDiaryId()));
            }
        });
        plv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                getData();
            }
        });
    }

    /**
     * 获取日记数据
     */
    private void getData() {
        final CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://api.example/api/xym/user/xymApiUser/findDiary");
        commonOkhttp.putParams("id", SPUtils.getPreference(this, "userId"));
        commonOkhttp.putParams("pageNode", page + "");
        commonOkhttp.putParams("pageSize", "10");
        commonOkhttp.putCallback(new MyGenericsCallback<HomeDiaryEntity>(this) {
            @Override
            public void onSuccess(HomeDiaryEntity response, int id) {
                super.onSuccess(response, id);
                // Page 1 replaces the list and later pages add to it. For example, a first page of
                // 10 followed by a second page of 4 leaves 14 items.
                if (page == 1) {
                    bList.clear();
                }
                // An empty page adds nothing and shows the no-data hint for that page number; on
                // page 1 the list was already cleared above, so it ends up empty.
                if (response.getBookList().size() > 0) {
                    bList.addAll(response.getBookList());
                } else {
                    commonOkhttp.showNoData(MyDiaryActivity.this, page);
                }
                // plv can be null here because unbind in onDestroy nulls it, and a reply may
                // arrive after the screen is gone.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (plv != null) {
                    plv.onRefreshComplete();
                }

            }

            // Failure paths step a later page back and stop the refresh indicator, so a pull is
            // never left spinning.
            @Override
            public void onOther(JsonResult<HomeDiaryEntity> jsonResult, int id) {
                super.onOther(jsonResult, id);
                // Page 1 is never stepped back, so page stays at least 1.
                if (page > 1) {
                    page--;
                }
                if (plv != null) {
                    plv.onRefreshComplete();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (page > 1) {
                    page--;
                }
                if (plv != null) {
                    plv.onRefreshComplete();
                }
            }
        });
        commonOkhttp.Execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls plv, which the request callbacks check for; unregistering stops further
        // update events reaching this finished screen.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}

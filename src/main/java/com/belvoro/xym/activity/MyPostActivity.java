/*
 * Shows the signed-in user's own posts in a pull-to-refresh list, fetched ten at a time. Pull-down
 * reloads from page 1 and pull-up requests the next page. The network callback then replaces or
 * extends the shared nList and refreshes the adapter. Failed requests undo a page advance. While
 * the screen lives, it also listens on EventBus for list-update events and patches the matching
 * row in place.
 */
package com.belvoro.xym.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;
import com.belvoro.xym.adapter.NoteListAdapter;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.entity.NoteListEntity;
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
 * 类描述：我的帖子
 */
public class MyPostActivity extends BaseActivity {
    @Bind(R.id.plv)
    PullToRefreshListView plv;
    /**
     * Single list instance handed to the adapter; it is only cleared and appended to, never
     * reassigned, so notifyDataSetChanged is enough to show changes.
     */
    private List<NoteListEntity.NoteListBean> nList = new ArrayList<>();
    private NoteListAdapter adapter;
    /**
     * One-based page number sent as pageNode; it is changed before getData runs, so the request
     * always reads the value just set.
     */
    private int page = 1;
    /**
     * Holds the position from the last update event; only the event handler reads it.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_my_post);
        ButterKnife.bind(this);
        // Registration here pairs with the unregister in onDestroy, so events stop reaching the
        // screen once it is destroyed.
        EventBus.getDefault().register(this);
        initTitle();
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshEventBus(UpdateListEvent event) {
        // The event position indexes nList; only a row that holds the event's note is patched, as
        // events from other lists reach here too.
        index = event.getPosition();
        // The size check keeps a position from a longer list from throwing, and the id comparison
        // ignores a row that holds a different note.
        if (index < nList.size() && nList.get(index).getID().equals(event.getNoteId())) {
            nList.get(index).setRelation(event.getRelation());
            nList.get(index).setIsZaned(event.getZaned());
            nList.get(index).setZan(event.getZans());
            nList.get(index).setComment(event.getComments());
            nList.get(index).setView(event.getRownum());
            adapter.notifyDataSetChanged();
        }
    }

    private void initTitle() {
        setIvBack();
        setTvTitle("我的帖子");
        adapter = new NoteListAdapter(MyPostActivity.this, nList, R.layout.item_diarylist_lv, 2);
        plv.setAdapter(adapter);
        plv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up raises page before fetching, e.g. from 2 to 3. If that request fails,
                // onOther or onError lowers it back to 2, so the next pull-up asks for page 3
                // again.
                page++;
                getData();
            }
        });
    }

    private void getData() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.server.example/api/xym/user/xymApiUser/findNote");
        commonOkhttp.putParams("id", SPUtils.getPreference(this, "userId"));
        commonOkhttp.putParams("pageNode", "" + page);
        commonOkhttp.putParams("pageSize", "10");

        commonOkhttp.putCallback(new MyGenericsCallback<NoteListEntity>(this) {
            @Override
            public void onSuccess(NoteListEntity noteListEntity, int position) {
                super.onSuccess(noteListEntity, position);
                // Only a first-page result clears the list, so a pull-down replaces the content
                // while later pages append to it.
                if (page == 1) {
                    nList.clear();
                }
                if (noteListEntity.getNoteList().size() > 0) {
                    nList.addAll(noteListEntity.getNoteList());
                } else {
                    // An empty page leaves page unchanged and reports no data for that page
                    // number. On page 1 the list has already been cleared, so the screen shows as
                    // empty.
                    commonOkhttp.showNoData(MyPostActivity.this, page);
                }
                // The null checks cover a response that arrives after onDestroy has unbound the
                // views and set plv to null.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (plv != null) {
                    plv.onRefreshComplete();
                }
            }

            @Override
            public void onOther(JsonResult<NoteListEntity> result, int position) {
                super.onOther(result, position);
                // Page 1 is never lowered, so a failed refresh keeps requesting the first page.
                if (page > 1) {
                    page--;
                }
                if (plv != null) {
                    plv.onRefreshComplete();
                }
            }

            @Override
            public void onError(Call call, Exception e, int position) {
                super.onError(call, e, position);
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
        ButterKnife.unbind(this);
        // Unbinding nulls plv, which is why the callbacks above check it before use.
        EventBus.getDefault().unregister(this);
    }
}

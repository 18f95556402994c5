/*
 * Lists posts for one label in a pull-to-refresh list, fetched ten per page from a remote list
 * endpoint into nList, which the adapter shows. Pulling down reloads page 1 and clears the list on
 * success. Pulling up asks for the next page and appends it, and a failed request steps page back
 * so that the same page is asked for again. A label click in a row switches labelId and reloads
 * from page 1, and a thumbs-up click toggles the row's isZaned flag through DianZan. The activity
 * also listens on the default EventBus, so UpdateListEvent posts can patch a matching row, and it
 * unregisters in onDestroy.
 */
package com.belvoro.xym.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;
import com.belvoro.xym.adapter.TagPostAdapter;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.entity.TagNoteListEntity;
import com.belvoro.xym.entity.UpdateListEvent;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.mymethod.DianZan;
import com.belvoro.xym.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TagPostListActivity extends BaseActivity {

    @Bind(R.id.plv)
    PullToRefreshListView plv;

    private TagPostAdapter adapter;
    /**
     * The 1-based page last requested; load-more raises it before the request and a failed load
     * lowers it by one, never below 1.
     */
    private int page = 1;
    /**
     * The adapter holds this same list, so it is changed in place and never reassigned;
     * notifyDataSetChanged is then enough to redraw.
     */
    private List<TagNoteListEntity.DataBean> nList = new ArrayList<>();

    /**
     * Starts empty, is set from the "labId" extra in initTitle, and is replaced when a label in a
     * row is clicked.
     */
    private String labelId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_my_post);
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy; without it the default bus would keep a
        // reference to the finished activity.
        EventBus.getDefault().register(this);
        initTitle();
        getData();
    }

    private int index;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshEventBus(UpdateListEvent event) {
        // The event's position indexes nList; only a row that holds the event's note is patched,
        // as events from other lists reach here too.
        index = event.getPosition();
        if (index < nList.size() && nList.get(index).getID().equals(event.getNoteId())) {
            nList.get(index).setRelation(event.getRelation());
            nList.get(index).setIsZaned(event.getZaned());
            nList.get(index).setZanCount(event.getZans());
            nList.get(index).setComment(event.getComments());
            nList.get(index).setViewCount(event.getRownum());

            adapter.notifyDataSetChanged();
        }
    }

    private void initTitle() {
        labelId = getIntent().getStringExtra("labId");
        setIvBack();
        setTvTitle("帖子列表");
        adapter = new TagPostAdapter(this, nList);
        plv.setAdapter(adapter);
        adapter.setCallBack(new TagPostAdapter.CallBack() {
            @Override
            public void onThumbsUpClick(View view, final int position) {
                // The "1" argument and the row's current isZaned value go to DianZan; on success
                // the flag is flipped locally instead of being fetched again.
                new DianZan(TagPostListActivity.this, "1", nList.get(position).getID(), nList.get(position).getIsZaned(), new DianZan.DianzanInterface() {

                    @Override
                    public void dianzanSuccess(String msg) {
                        ToastUtils.getInstance(TagPostListActivity.this).showMessage(msg);

                        // Any value other than "1" becomes "1", so "0" toggles to "1" and "1" goes
                        // back to "0".
                        if (nList.get(position).getIsZaned().equals("1")) {
                            nList.get(position).setIsZaned("0");
                        } else {
                            nList.get(position).setIsZaned("1");
                        }

                        adapter.notifyDataSetChanged();


                    }


                });
            }

            @Override
            public void onLabelClick(View view, int position, int labelPosition) {
                // The row's labelId holds comma-separated ids and labelPosition picks one of them;
                // for example "7,12,30" with labelPosition 1 gives "12". The list is then reloaded
                // from page 1 for that label.
                labelId = nList.get(position).getLabelId().split(",")[labelPosition];
                page = 1;
                getData();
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
                // page is raised before the request; onOther and onError undo the step if the load
                // fails.
                page++;
                getData();
            }
        });
    }


    private void getData() {
        final CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://api.example/api/xym/note/xymNote/list");
        commonOkhttp.putParams("labelId",labelId);
        // The current page goes out as pageNode with pageSize 10, so page 3 asks for the third
        // block of ten.
        commonOkhttp.putParams("pageNode", page + "");
        commonOkhttp.putParams("pageSize", "10");
        commonOkhttp.putCallback(new MyGenericsCallback<TagNoteListEntity>(this) {
            @Override
            public void onSuccess(TagNoteListEntity TagNoteListEntity, int i) {
                super.onSuccess(TagNoteListEntity, i);
                // Only a first-page response clears the list, so the old rows stay visible until
                // new data arrives; later pages are appended.
                if (page == 1) {
                    nList.clear();
                }

                if (TagNoteListEntity.getData().size() > 0) {
                    nList.addAll(TagNoteListEntity.getData());
                } else {
                    // An empty page adds nothing and lets showNoData report it along with the page
                    // number.
                    commonOkhttp.showNoData(TagPostListActivity.this, page);
                }


                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // onDestroy unbinds and sets plv to null, so a response that arrives later must
                // skip the view.
                if (plv != null) {
                    plv.onRefreshComplete();
                }
            }

            @Override
            public void onOther(JsonResult<TagNoteListEntity> result, int i) {
                super.onOther(result, i);
                // Rolling page back makes the next pull-up ask again for the page that just
                // failed; page 1 is left as it is.
                if (page > 1) {
                    page--;
                }
                if (plv != null) {
                    plv.onRefreshComplete();
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                super.onError(call, e, i);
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
        EventBus.getDefault().unregister(this);
    }
}

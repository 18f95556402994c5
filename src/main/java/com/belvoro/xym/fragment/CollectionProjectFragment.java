/*
 * Shows the user's collected products in a pull-to-refresh list, fetched from the server ten at a
 * time. Tapping a row opens a detail screen chosen by the item's activity type. The list reloads
 * from page one when the fragment becomes visible, on pull-down, and after a successful uncollect;
 * pull-up fetches the next page. The list listeners and the asynchronous callbacks share page,
 * list and requestSeq, and only the most recent fetch may change them. Views must be bound before
 * initData runs, and onDestroyView unbinds them.
 */
package com.belvoro.xym.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;
import com.belvoro.xym.activity.FlashSaleDetailActivity;
import com.belvoro.xym.activity.GroupBuyingDetailActivity;
import com.belvoro.xym.activity.IntegralProjectdetailActivity;
import com.belvoro.xym.activity.ProjectsDetailActivity;
import com.belvoro.xym.adapter.CollectionProjectAdapter;
import com.belvoro.xym.base.LazyBaseFragment;
import com.belvoro.xym.entity.CollectionProjectEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CollectionProjectFragment extends LazyBaseFragment {

    @Bind(R.id.collection_project_plv)
    PullToRefreshListView collectionPlv;

    /**
     * Backing list of mAdapter; it is cleared and refilled in place, so the adapter created in
     * initData keeps seeing the same instance.
     */
    private List<CollectionProjectEntity.DataBean> list;
    /**
     * Next page to request, 1-based; it advances only after a non-empty page arrives.
     */
    private int page = 1;
    private String pageSize = "10";
    /**
     * Each fetch increments this counter, and a reply is applied only while its captured number
     * still equals it, so older overlapping replies are dropped.
     */
    private int requestSeq = 0;
    private CollectionProjectAdapter mAdapter;
    /**
     * Product to uncollect; the cancel callback sets it just before okhttpDeleteCollection reads
     * it.
     */
    private String productId = "";

    public CollectionProjectFragment() {
    }

    public static CollectionProjectFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        CollectionProjectFragment fragment = new CollectionProjectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection_project, null);
        AutoUtils.auto(view);
        // Binding has to come before initData, which configures collectionPlv.
        ButterKnife.bind(this, view);
        initData();

        return view;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Resetting page makes every return to visibility a full reload that replaces the list
            // instead of appending to it.
            page = 1;
            okhttpSelectProCollection();
        }
    }

    private void initData() {
        list = new ArrayList<>();
        mAdapter = new CollectionProjectAdapter(getActivity(), list);
        collectionPlv.setAdapter(mAdapter);
        // BOTH enables pull-down (reload from page 1) and pull-up (next page).
        collectionPlv.setMode(PullToRefreshBase.Mode.BOTH);
        collectionPlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                okhttpSelectProCollection();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up leaves page as is, so it requests the page after the last non-empty one
                // loaded.
                okhttpSelectProCollection();
            }
        });
        mAdapter.setCallBack(new CollectionProjectAdapter.CallBack() {
            @Override
            public void onCancelClick(View view, int position) {

                // Here position indexes list directly, unlike the row-click listener below.
                productId = list.get(position).getProductId();
                okhttpDeleteCollection();
            }
        });
        collectionPlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list view's click position is one higher than the index into list, hence
                // position - 1. Activity type "2" opens GroupBuyingDetailActivity, "4"
                // FlashSaleDetailActivity, "5" IntegralProjectdetailActivity, and any other value
                // opens ProjectsDetailActivity.
                if (list.get(position - 1).getActivityType().equals("2")) {
                    startActivity(new Intent(getActivity(), GroupBuyingDetailActivity.class).putExtra("type", "1").putExtra("groupId", list.get(position - 1).getProductId()).putExtra("photo", list.get(position - 1).getPhoto()));
                } else if (list.get(position - 1).getActivityType().equals("4")) {
                    // 限时抢购
                    startActivity(new Intent(getActivity(), FlashSaleDetailActivity.class).putExtra("type", "1").putExtra("saleId", list.get(position - 1).getProductId()).putExtra("photo", list.get(position - 1).getPhoto()));
                } else if (list.get(position - 1).getActivityType().equals("5")) {
                    // 积分商品
                    startActivity(new Intent(getActivity(), IntegralProjectdetailActivity.class).putExtra("id", list.get(position - 1).getProductId()).putExtra("photo", list.get(position - 1).getPhoto()));
                } else {
                    startActivity(new Intent(getActivity(), ProjectsDetailActivity.class).putExtra("projectId", list.get(position - 1).getProductId()).putExtra("photo", list.get(position - 1).getPhoto()));
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 商品收藏列表
     */
    public void okhttpSelectProCollection() {
        final CommonOkhttp commonOkhttp = new CommonOkhttp();
        // Page and sequence are captured now because the fields can change before the reply
        // arrives.
        final int requestPage = page;
        final int seq = ++requestSeq;
        commonOkhttp.putUrl("https://www.shop.example/api/xym/collection/xymUserCollection/authc/proCollection");
        commonOkhttp.putParams("pageNo", requestPage + "");
        commonOkhttp.putParams("pageSize", pageSize);
        commonOkhttp.putParams("type", "1");
        commonOkhttp.putCallback(new MyGenericsCallback<CollectionProjectEntity>(getActivity()) {
            @Override
            public void onSuccess(CollectionProjectEntity response, int id) {
                super.onSuccess(response, id);
                // Example: a pull-up sends seq 3, then a delete's reload sends seq 4. When seq 3's
                // reply lands, requestSeq is already 4, so that reply is discarded.
                if (seq != requestSeq) {
                    return;
                }

                // A reply for page 1 replaces the current rows rather than appending to them.
                if (requestPage == 1) {
                    list.clear();
                }
                if (response.getData().size() > 0) {
                    list.addAll(response.getData());
                    // Derived from requestPage rather than incremented, so a reply for page 2
                    // always sets page to 3.
                    page = requestPage + 1;
                } else {
                    // An empty reply leaves page unchanged, so the next pull-up asks for the same
                    // page again.
                    commonOkhttp.showNoData(getActivity(), page);
                }

                mAdapter.notifyDataSetChanged();
                // collectionPlv is null after onDestroyView unbinds it, so late replies skip
                // stopping the indicator.
                if (collectionPlv != null) {
                    collectionPlv.onRefreshComplete();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                // Errors and other results only stop the refresh indicator; list and page stay as
                // they were.
                if (collectionPlv != null) {
                    collectionPlv.onRefreshComplete();
                }
            }

            @Override
            public void onOther(JsonResult<CollectionProjectEntity> response, int id) {
                super.onOther(response, id);
                if (collectionPlv != null) {
                    collectionPlv.onRefreshComplete();
                }
            }
        });
        commonOkhttp.Execute();
    }

    public void okhttpDeleteCollection() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.shop.example/api/xym/collection/xymUserCollection/delete");
        okhttp.putParams("productId", productId);
        okhttp.putCallback(new MyGenericsCallback<JsonResult>(getActivity()) {
            @Override
            public void onSuccessMessage(int msgCode, String successMsg, int id) {
                super.onSuccessMessage(msgCode, successMsg, id);
                // Once the server confirms the removal, paging restarts at page 1 so the removed
                // product drops out of the list.
                page = 1;
                okhttpSelectProCollection();
            }
        });
        okhttp.Execute();
    }
}

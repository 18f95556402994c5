/*
 * Shows the user's collected products in a pull-to-refresh list, loaded page by page from the
 * proCollection endpoint with type 0. The adapter, the response callbacks and the click handlers
 * share one list instance, which is cleared and refilled in place before the adapter is notified.
 * page is reset to 1 when the fragment becomes visible, on pull-down and after a successful
 * delete, and each non-empty response advances it so that pull-up loads the next page. A tap opens
 * one of four detail screens chosen by the item's activity type, and cancelling stores productId,
 * posts a delete and then reloads from page 1.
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
import com.belvoro.xym.activity.GoodsDetailActivity;
import com.belvoro.xym.activity.GroupBuyingDetailActivity;
import com.belvoro.xym.activity.IntegralGoodsdetailActivity;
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

public class CollectionGoodsFragment extends LazyBaseFragment {
    @Bind(R.id.collection_plv)
    PullToRefreshListView collectionPlv;
    private CollectionProjectAdapter mAdapter;
    /**
     * Next page to request, where 1 makes the next response replace the list instead of extending
     * it.
     */
    private int page = 1;
    private String pageSize = "10";
    private List<CollectionProjectEntity.DataBean> list;
    /**
     * Product whose collection is being removed, set just before okhttpDeleteCollection, which
     * sends it.
     */
    private String productId = "";

    /**
     * Stores the string under the "type" argument, which this class never reads.
     */
    public static CollectionGoodsFragment newInstance(String s) {
        Bundle args = new Bundle();
        args.putString("type", s);

        CollectionGoodsFragment fragment = new CollectionGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection_goods, null);
        AutoUtils.auto(view);
        ButterKnife.bind(this,view);
        // initData needs collectionPlv to be bound already, so it comes after ButterKnife.bind.
        initData();
        return view;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Each time the fragment becomes visible, the list is fetched again from page 1, while
        // hiding it sends nothing.
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            page = 1;
            okhttpSelectProCollection();
        }
    }

    private void initData() {
        list = new ArrayList<>();
        mAdapter = new CollectionProjectAdapter(getActivity(), list);
        collectionPlv.setAdapter(mAdapter);
        // BOTH allows pull-down, which reloads page 1, and pull-up, which requests whatever page
        // currently holds.
        collectionPlv.setMode(PullToRefreshBase.Mode.BOTH);
        collectionPlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                okhttpSelectProCollection();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // page already points one past the last non-empty page, so it is not changed here.
                okhttpSelectProCollection();
            }
        });

        mAdapter.setCallBack(new CollectionProjectAdapter.CallBack() {
            @Override
            public void onCancelClick(View view, int position) {
                // This adapter position indexes the list directly, with no header offset
                // subtracted.
                productId = list.get(position).getProductId();
                okhttpDeleteCollection();
            }
        });

        collectionPlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the pull-to-refresh header takes the first position; the activity type picks the detail screen
                if(list.get(position-1).getActivityType().equals("2")){
                    // Activity type "2" opens the group-buying detail screen, with the product id
                    // passed as groupId and type "0"; for example, position 3 reads list index 2.
                    startActivity(new Intent(getActivity(), GroupBuyingDetailActivity.class)
                            .putExtra("type","0")
                            .putExtra("groupId",list.get(position-1).getProductId())
                            .putExtra("photo",list.get(position-1).getPhoto()));
                }else if (list.get(position-1).getActivityType().equals("4")){
                    // Type "4" opens the flash-sale detail screen, with the product id passed as
                    // saleId and type "0".
                    startActivity(new Intent(getActivity(), FlashSaleDetailActivity.class)
                            .putExtra("type","0")
                            .putExtra("saleId",list.get(position-1).getProductId())
                            .putExtra("photo",list.get(position-1).getPhoto()));
                }else if (list.get(position-1).getActivityType().equals("5")){
                    // Type "5" opens the integral goods detail screen, with the product id passed
                    // as id and no type extra.
                    startActivity(new Intent(getActivity(), IntegralGoodsdetailActivity.class)
                            .putExtra("id",list.get(position-1).getProductId())
                            .putExtra("photo",list.get(position-1).getPhoto()));
                }else{
                    // Any other activity type opens the ordinary goods detail screen, with the
                    // product id passed as goodsId.
                    startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                            .putExtra("goodsId",list.get(position-1).getProductId())
                            .putExtra("photo",list.get(position-1).getPhoto()));
                }
            }
        });

    }

    /**
     * Requests the current page with a fixed type of "0", and the callback reads page only when
     * the response arrives.
     */
    public void okhttpSelectProCollection() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.sample-shop.example/api/app/collection/userCollection/authc/proCollection");
        commonOkhttp.putParams("pageNo", page + "");
        commonOkhttp.putParams("pageSize", pageSize);
        commonOkhttp.putParams("type","0");

        commonOkhttp.putCallback(new MyGenericsCallback<CollectionProjectEntity>(getActivity()) {
            @Override
            public void onSuccess(CollectionProjectEntity entity, int id) {
                super.onSuccess(entity, id);
                // A page-1 response replaces the list and later pages append to it; for example,
                // page 1 with 10 items moves page to 2.
                if (page == 1) {
                    list.clear();
                }
                // When the data is null or empty, page stays unchanged, so a further pull-up asks
                // for the same page again, and showNoData receives that number.
                if (entity.getData() == null || entity.getData().size() == 0) {
                    commonOkhttp.showNoData(getActivity(), page);
                } else {
                    list.addAll(entity.getData());
                    page++;
                }
                mAdapter.notifyDataSetChanged();

                // collectionPlv is null if the view was destroyed before the response arrived, so
                // the indicator is only stopped while the view is still bound.
                if (collectionPlv != null) {
                    collectionPlv.onRefreshComplete();
                }
            }

            @Override
            public void onOther(JsonResult<CollectionProjectEntity> result, int id) {
                // For any other result, only the refresh indicator is stopped, and the list and
                // page are kept.
                super.onOther(result, id);
                if (collectionPlv != null) {
                    collectionPlv.onRefreshComplete();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On a failed request, only the indicator stops, and no retry or state change
                // happens.
                super.onError(call, e, id);
                if (collectionPlv != null) {
                    collectionPlv.onRefreshComplete();
                }
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Posts productId to the delete endpoint, and only a successful response resets page and
     * reloads the list from the first page.
     */
    public void okhttpDeleteCollection() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.sample-shop.example/api/app/collection/userCollection/delete");
        okhttp.putParams("productId", productId);

        okhttp.putCallback(new MyGenericsCallback<JsonResult>(getActivity()) {
            @Override
            public void onSuccess(JsonResult jsonResult, int id) {
                super.onSuccess(jsonResult, id);
                page = 1;
                okhttpSelectProCollection();
            }
        });
        okhttp.Execute();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets collectionPlv to null, which the asynchronous callbacks test before
        // touching the view.
        ButterKnife.unbind(this);
    }
}

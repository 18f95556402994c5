/*
 * Shows a paged product list with pull-down refresh and pull-up loading, filtered by the category
 * id, type and activity id passed to newInstance. initView reads those arguments and wires up the
 * adapter and listeners. Becoming visible or pulling down resets page to 1 and calls mallProduct,
 * while pulling up calls it with the current page. The reply replaces the list on page 1, appends
 * on later pages and advances page only when items arrive. mList is shared with the adapter, so it
 * is changed in place and the adapter is then notified.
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
import com.belvoro.xym.activity.GroupBuyingDetailActivity;
import com.belvoro.xym.adapter.BuyingAdapter;
import com.belvoro.xym.base.LazyBaseFragment;
import com.belvoro.xym.entity.MallEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class GroupBuyingFragment extends LazyBaseFragment {


    @Bind(R.id.flash_sale_prlv)
    PullToRefreshListView flashSalePrlv;
    private BuyingAdapter adapter;
    /**
     * Handed to the adapter in initView, so it must be cleared and filled in place; assigning a
     * new list here would leave the adapter showing the old one.
     */
    private List<MallEntity.DataBean> mList = new ArrayList<>();
    /**
     * The 1-based page the next request asks for. It rises only after a non-empty page arrives, so
     * after an empty reply a further pull-up asks for the same page again.
     */
    private int page = 1;
    private String firstId = "";
    private String type = "";
    private String activityId = "";


    public static GroupBuyingFragment newInstance(String firstId, String type, String activityId) {
        Bundle args = new Bundle();
        args.putString("firstId", firstId);
        args.putString("type", type);
        args.putString("activityId", activityId);

        GroupBuyingFragment fragment = new GroupBuyingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flash_sale, null);
        // Must run before initView, which uses flashSalePrlv.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // These keys match the ones newInstance writes; a fragment created without newInstance has
        // no arguments, and getArguments returns null here.
        firstId = getArguments().getString("firstId");
        type = getArguments().getString("type");
        activityId = getArguments().getString("activityId");
        adapter = new BuyingAdapter(getActivity(), mList, R.layout.item_buying, type);
        flashSalePrlv.setAdapter(adapter);
        flashSalePrlv.setMode(PullToRefreshBase.Mode.BOTH);
        flashSalePrlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Reset before the request so it sends pageNo 1 and the reply clears the list
                // first.
                page = 1;
                mallProduct();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // No reset here, because page already points at the next page not yet loaded.
                mallProduct();
            }
        });

        flashSalePrlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts the pull-to-refresh header, hence the offset
                startActivity(new Intent(getActivity(), GroupBuyingDetailActivity.class).putExtra("type", type).putExtra("groupId", mList.get(position - 1).getID()).putExtra("photo", mList.get(position - 1).getPhoto()));
            }
        });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Every time the fragment turns visible, the list reloads from page 1 and its contents are
        // replaced.
        if (isVisible) {
            page = 1;
            mallProduct();
        }
    }


    private void mallProduct() {

        final CommonOkhttp commonOkhttp = new CommonOkhttp();
        // Captures the page this request is for. If a pull-down resets page to 1 while a page 3
        // request is in flight, the late reply has requestPage 3, which no longer equals page, so
        // it is dropped.
        final int requestPage = page;
        commonOkhttp.putUrl("https://shop.example/api/xym/product/mallProduct");
        commonOkhttp.putParams("type", type);

        commonOkhttp.putParams("pageNo", page + "");
        commonOkhttp.putParams("pageSize", "15");
        commonOkhttp.putParams("firstCategory", firstId);
        commonOkhttp.putParams("activityId", activityId);
        commonOkhttp.putCallback(new MyGenericsCallback<MallEntity>(getActivity()) {
                                     @Override
                                     public void onSuccess(MallEntity entity, int id) {
                                         super.onSuccess(entity, id);
                                         // A null entity, or one for a page other than the current
                                         // one, leaves the list untouched but still stops the
                                         // refresh indicator below.
                                         if (entity != null && requestPage == page) {
                                             if (page == 1) {
                                                 mList.clear();
                                             }
                                             // An empty or missing data list leaves page unchanged
                                             // and hands the current page number to showNoData.
                                             if (entity.getData() == null || entity.getData().size() == 0) {
                                                 commonOkhttp.showNoData(getActivity(), page);
                                             } else {
                                                 mList.addAll(entity.getData());
                                                 // E.g. page 1 returns 15 items: mList holds 15 and
                                                 // page becomes 2, so the next pull-up requests page
                                                 // 2.
                                                 page++;
                                             }
                                             adapter.notifyDataSetChanged();
                                         }
                                         // ButterKnife.unbind in onDestroyView sets this field to
                                         // null, so a reply arriving after the view is gone skips
                                         // the call.
                                         if (flashSalePrlv != null) {
                                             flashSalePrlv.onRefreshComplete();
                                         }
                                     }

                                     @Override
                                     public void onError(Call call, Exception e, int id) {
                                         // This and onOther only stop the refresh indicator; mList
                                         // and page stay as they were, so pulling again retries
                                         // the same page.
                                         super.onError(call, e, id);
                                         if (flashSalePrlv != null) {
                                             flashSalePrlv.onRefreshComplete();
                                         }
                                     }

                                     @Override
                                     public void onOther(JsonResult<MallEntity> result, int id) {
                                         super.onOther(result, id);
                                         if (flashSalePrlv != null) {
                                             flashSalePrlv.onRefreshComplete();
                                         }
                                     }

                                 }

        );
        commonOkhttp.
                Execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}

/*
 * Shows a paged, pull-to-refresh product list for one activity and an optional first-level
 * category, both given as string arguments. Each time the fragment becomes visible it resets to
 * page 1 and fetches. Pulling down fetches page 1 again, and pulling up fetches the next page.
 * Results collect in a list shared with BuyingAdapter, and tapping a row opens the project detail
 * screen for that product.
 */
package com.belvoro.xym.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.belvoro.xym.activity.ProjectsDetailActivity;
import com.belvoro.xym.adapter.BuyingAdapter;
import com.belvoro.xym.base.BaseFragment;
import com.belvoro.xym.entity.MallEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FreePlasticFragment extends BaseFragment {

    @Bind(R.id.flash_sale_prlv)
    PullToRefreshListView flashSalePrlv;
    /**
     * Holds the type argument, which the request sends as activityId; it is read only in
     * setUserVisibleHint.
     */
    private String type;

    /**
     * Next page to request; it advances only after a page that is not empty, so a first load of 10
     * items moves it to 2 and a pull-up then asks for page 2.
     */
    private int page = 1;
    private String pageSize = "10";
    private BuyingAdapter adapter;
    /**
     * Created in initAdapter and shared with the adapter, so changes show up after
     * notifyDataSetChanged.
     */
    private List<MallEntity.DataBean> list;
    /**
     * Optional category; when null or empty, no firstCategory parameter is sent.
     */
    private String firstId;


    public FreePlasticFragment() {
    }

    public static FreePlasticFragment newInstance(String type, String id) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("firstId", id);
        FreePlasticFragment fragment = new FreePlasticFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flash_sale, null);
        ButterKnife.bind(this, view);
        // Must follow ButterKnife.bind, because initAdapter uses the bound list view.
        initAdapter();
        return view;
    }

    private void initAdapter() {
        flashSalePrlv.setFocusable(false);
        list = new ArrayList<>();
        adapter = new BuyingAdapter(getActivity(), list, 0,"1");
        flashSalePrlv.setAdapter(adapter);
        flashSalePrlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the pull-to-refresh header occupies position 0
                String projectId = list.get(position-1).getID();
                // Passes the row's id and photo, with the type extra fixed to "1".
                startActivity(new Intent(getActivity(), ProjectsDetailActivity.class)
                        .putExtra("projectId", projectId)
                        .putExtra("type","1").putExtra("photo",list.get(position-1).getPhoto()));
            }
        });
        // BOTH turns on both gestures, pull-down to reload and pull-up to load more.
        flashSalePrlv.setMode(PullToRefreshBase.Mode.BOTH);
        flashSalePrlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The list is cleared only when page 1 comes back, so the old rows stay visible
                // until the response arrives.
                page = 1;
                okhttpSelectTeamBuy();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Requests whatever page the last good response advanced to.
                okhttpSelectTeamBuy();
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time the fragment becomes visible, the arguments are read again and the list
        // reloads from page 1.
        if (isVisibleToUser) {
            page = 1;
            type = getArguments().getString("type");
            firstId = getArguments().getString("firstId");
            okhttpSelectTeamBuy();
        }
    }

    public void okhttpSelectTeamBuy() {
        final CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://app.example/api/xym/product/mallProduct");
        commonOkhttp.putParams("pageNo", page + "");
        commonOkhttp.putParams("pageSize", pageSize);
        commonOkhttp.putParams("activityId", type);
        if (!TextUtils.isEmpty(firstId)){
            commonOkhttp.putParams("firstCategory", firstId);
        }

        commonOkhttp.putCallback(new MyGenericsCallback<MallEntity>(getActivity()){
            @Override
            public void onSuccess(MallEntity response, int id) {
                super.onSuccess(response, id);
                if (response != null) {
                    // Clearing only on page 1 makes a pull-down replace the rows and a pull-up add
                    // to them.
                    if (page == 1) list.clear();
                    if (response.getData() != null && response.getData().size() != 0) {
                        list.addAll(response.getData());
                        page++;
                    } else {
                        commonOkhttp.showNoData(getActivity(), page);
                    }
                    adapter.notifyDataSetChanged();
                }
                // The field is null once onDestroyView has unbound the view, so a late response
                // only updates the list.
                if (flashSalePrlv != null) {
                    flashSalePrlv.onRefreshComplete();
                }
            }

            // Other responses and errors end the refresh animation and leave page and list
            // unchanged, so the next pull asks for the same page again.
            @Override
            public void onOther(JsonResult<MallEntity> response, int id) {
                super.onOther(response, id);
                if (flashSalePrlv != null) {
                    flashSalePrlv.onRefreshComplete();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (flashSalePrlv != null) {
                    flashSalePrlv.onRefreshComplete();
                }
            }
        });
        commonOkhttp.Execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}

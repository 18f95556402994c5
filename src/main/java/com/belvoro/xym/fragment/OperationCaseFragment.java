/*
 * Shows a paged list of diary books in a pull-to-refresh list, filtered by a category passed in at
 * creation. newInstance stores the category under "type". Each time the fragment becomes visible
 * it reads that argument into firstCategory, resets page to 1 and requests the first page.
 * okhttpRecommendIndex is the one loader: pull-down reloads page 1, pull-up fetches the current
 * page, and its callback fills list, which the adapter reads. page always names the next page to
 * request.
 */
package com.belvoro.xym.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;
import com.belvoro.xym.adapter.DiaryBookListAdapter;
import com.belvoro.xym.base.BaseFragment;
import com.belvoro.xym.entity.HomeDiaryEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class OperationCaseFragment extends BaseFragment {


    @Bind(R.id.operation_case_nlv)
    PullToRefreshListView operationCaseNlv;
    /**
     * Next page to request; it is reset to 1 for a full reload and advanced only after a non-empty
     * response.
     */
    private int page=1;
    /**
     * Empty means no category filter, and in that case no firstCategory parameter is sent.
     */
    private String firstCategory = "";
    private DiaryBookListAdapter mAdapter;
    private List<HomeDiaryEntity.BookListBean> list;

    public static OperationCaseFragment newInstance(String type) {

        Bundle args = new Bundle();
        args.putString("type",type);
        OperationCaseFragment fragment = new OperationCaseFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_operation_case, null);
        AutoUtils.auto(view);
        // Binding has to come before initData, which configures operationCaseNlv.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            firstCategory = getArguments().getString("type");
            page=1;
            okhttpRecommendIndex();
        }
    }

    private void initData() {
        list = new ArrayList<>();
        mAdapter = new DiaryBookListAdapter(getActivity(), list, R.layout.item_diarylist_lv);
        operationCaseNlv.setAdapter(mAdapter);
        // BOTH enables both gestures handled by the listener below: pull-down and pull-up.
        operationCaseNlv.setMode(PullToRefreshBase.Mode.BOTH);
        operationCaseNlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page=1;
                okhttpRecommendIndex();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Leaves page untouched, because it already points at the page after the last one
                // loaded.
                okhttpRecommendIndex();
            }
        });


    }

    private void okhttpRecommendIndex() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.backend.example/api/find/RecommendIndex");
        if (!TextUtils.isEmpty(firstCategory))
            commonOkhttp.putParams("firstCategory", firstCategory);
        commonOkhttp.putParams("pageNo", page + "");
        commonOkhttp.putParams("pageSize", "10");
        commonOkhttp.putCallback(new MyGenericsCallback<HomeDiaryEntity>(getActivity()) {
            @Override
            public void onSuccess(HomeDiaryEntity response, int id) {
                super.onSuccess(response, id);
                // Page 1 replaces the list instead of appending to it, so a pull-down refresh does
                // not duplicate rows.
                if (page == 1) {
                    list.clear();
                }
                if (response.getBookList().size() > 0) {
                    list.addAll(response.getBookList());
                    // Example: after pages 1 and 2 return 10 rows each, list holds 20 rows and
                    // page is 3. An empty result leaves page unchanged, so the next pull-up asks
                    // for the same page again.
                    page++;
                } else {
                    commonOkhttp.showNoData(getActivity(), page);
                }
                mAdapter.notifyDataSetChanged();
                // ButterKnife.unbind nulls this field when the view is destroyed, so a response
                // that arrives later skips stopping the indicator instead of dereferencing null.
                if (operationCaseNlv != null)
                    operationCaseNlv.onRefreshComplete();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (operationCaseNlv != null)
                    operationCaseNlv.onRefreshComplete();
            }

            @Override
            public void onOther(JsonResult<HomeDiaryEntity> result, int id) {
                super.onOther(result, id);
                if (operationCaseNlv != null)
                    operationCaseNlv.onRefreshComplete();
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

/*
 * Shows a paged list of specialist team members for the type argument in a pull-to-refresh list.
 * onCreateView binds views and builds the adapter, while loading starts from setUserVisibleHint.
 * Each time the fragment becomes visible, page resets to 1 and okhttpSpecialistTeam runs. Pulls in
 * both directions call the same request: pull-down after resetting page, pull-up with the already
 * advanced page. Each response path ends the refresh indicator when the list is still bound, and
 * tapping an item opens ExpertTeamHPActivity with that doctor's id.
 */
package com.belvoro.xym.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;
import com.belvoro.xym.activity.ExpertTeamHPActivity;
import com.belvoro.xym.adapter.ExpertTeamAdapter;
import com.belvoro.xym.base.BaseFragment;
import com.belvoro.xym.entity.SpecialistTeamEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ExpertTeamFragment extends BaseFragment {
    @Bind(R.id.expert_team_nlv)
    PullToRefreshListView expertTeamNlv;
    private String pageSize = "10";
    /**
     * Next page to request. It is set to 1 on becoming visible or on pull-down, and raised by one
     * after each non-empty response.
     */
    private int page = 1;
    private List<SpecialistTeamEntity.DoctorListBean> list;
    private ExpertTeamAdapter mAdapter;
    /**
     * Root of the inflated layout, kept after onCreateView returns.
     */
    private View view;
    private boolean isViewCreated;
    private boolean isLoadDataCompleted;

    public static ExpertTeamFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        ExpertTeamFragment expertTeamFragment = new ExpertTeamFragment();
        expertTeamFragment.setArguments(bundle);

        return expertTeamFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_expert_team, null);
        AutoUtils.auto(view);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            page = 1;
            okhttpSpecialistTeam();
        }
    }

    private void initData() {
        list = new ArrayList<>();
        mAdapter = new ExpertTeamAdapter(getActivity(), list);
        if (expertTeamNlv != null) {
            expertTeamNlv.setAdapter(mAdapter);
            // BOTH turns on pull-down and pull-up, which map to the two listener methods below.
            expertTeamNlv.setMode(PullToRefreshBase.Mode.BOTH);
            expertTeamNlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    page = 1;
                    okhttpSpecialistTeam();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    okhttpSpecialistTeam();
                }
            });
        }

        mAdapter.setCallback(new ExpertTeamAdapter.CallBack() {
            @Override
            public void onItemClick(View v, int position) {
                // position indexes list, the same list the adapter was built with.
                startActivity(new Intent(getActivity(), ExpertTeamHPActivity.class).
                        putExtra("id", list.get(position).getDocId()));
            }
        });

    }

    public void okhttpSpecialistTeam() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.app.example/api/home/specialistTeam");
        // The type argument is sent as the firstId parameter.
        commonOkhttp.putParams("firstId", getArguments().getString("type"));
        commonOkhttp.putParams("pageNo", "" + page);
        commonOkhttp.putParams("pageSize", "" + pageSize);
        commonOkhttp.putCallback(new MyGenericsCallback<SpecialistTeamEntity>(getActivity()) {

            @Override
            public void onSuccess(SpecialistTeamEntity specialistTeamEntity, int id) {
                super.onSuccess(specialistTeamEntity, id);
                // Page 1 replaces the list and later pages append. For example, ten doctors on
                // page 1 leave page at 2 for the next pull-up.
                if (page == 1)
                    list.clear();
                if (specialistTeamEntity.getDoctorList() == null || specialistTeamEntity.getDoctorList().size() == 0) {
                    // An empty response leaves page unchanged, so the next pull-up asks for the
                    // same page again.
                    commonOkhttp.showNoData(getActivity(), page);
                } else {
                    list.addAll(specialistTeamEntity.getDoctorList());
                    page++;
                }
                mAdapter.notifyDataSetChanged();
                // The view may have been unbound before the response arrived, which leaves this
                // field null.
                if (expertTeamNlv != null) {
                    expertTeamNlv.onRefreshComplete();
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (expertTeamNlv != null) {
                    expertTeamNlv.onRefreshComplete();
                }
            }

            @Override
            public void onOther(JsonResult<SpecialistTeamEntity> result, int id) {
                super.onOther(result, id);
                if (expertTeamNlv != null) {
                    expertTeamNlv.onRefreshComplete();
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

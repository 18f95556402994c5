/*
 * Shows a paged, pull-to-refresh list of repayment records, filtered by the status string passed
 * to newInstance. Every load goes through okhttpReturnList, which requests ten records for the
 * current page and passes the parsed result to setData. setData appends the rows, advances page
 * and refreshes the adapter. View creation and pull-down reset page to 1 so the next response
 * replaces the list, while pull-up keeps page so the response is appended. Tapping a row opens the
 * detail screen with that record's ID.
 */
package com.belvoro.xym.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;
import com.belvoro.xym.activity.ReturnDetailActivity;
import com.belvoro.xym.base.BaseFragment;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.ReturnListEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.utils.ToastUtils;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 还款记录
 */
public class ReturnRecordFragment extends BaseFragment {


    @Bind(R.id.plv)
    PullToRefreshListView plv;
    /**
     * Status filter read from the arguments under key "id" and sent as the status parameter; it
     * stays null if no arguments were set.
     */
    private String id;
    /**
     * Next page number to request; while it is 1, the next successful response replaces mData
     * instead of appending to it.
     */
    private int page = 1;
    /**
     * Backing list shared with mAdapter and changed in place, so the adapter shows changes after
     * notifyDataSetChanged.
     */
    private ArrayList<ReturnListEntity.DataBean> mData;
    private CommonAdapter<ReturnListEntity.DataBean> mAdapter;

    public static ReturnRecordFragment newInstance(String status) {
        ReturnRecordFragment fragment = new ReturnRecordFragment();
        Bundle args = new Bundle();
        args.putString("id", status);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_return_record, container, false);
        ButterKnife.bind(this, view);
        initPlv();
        // Starts from the first page whenever the view is rebuilt, because page keeps its value
        // while only the view is destroyed.
        page = 1;
        okhttpReturnList();
        return view;
    }

    private void initPlv() {
        mData = new ArrayList<>();
        mAdapter = new CommonAdapter<ReturnListEntity.DataBean>(getActivity(), mData, R.layout.item_return_record) {
            @Override
            public void convert(CommonViewHolder holder, ReturnListEntity.DataBean item, int position) {

                TextView tvCode = holder.getView(R.id.returnrecord_tv_code);//编号
                ImageView ivImg = holder.getView(R.id.item_return_record_iv_img);//图片
                TextView tvTime = holder.getView(R.id.item_return_record_tv_time);//购买时间
                TextView tvNum = holder.getView(R.id.item_return_record_tv_num);//期号
                TextView tvTitle = holder.getView(R.id.item_return_record_tv_title);//标题
                TextView tvMoney = holder.getView(R.id.item_return_record_tv_money);//金额
                tvCode.setText("订单号: " + item.getIndentNum());
                GlideUtils.loadImageView(getActivity(), "https://www.mallapp.example" + item.getPhoto(), ivImg);

                tvTitle.setText(item.getName());
                tvTime.setText(item.getBuyTime() + "购买");
                tvMoney.setText("￥" + item.getTotalMoney());
                // Shows installment progress, so nowNum 3 and byStages 12 display as [3/12].
                tvNum.setText("[" + item.getNowNum() + "/" + item.getByStages() + "]");

            }
        };
        plv.setAdapter(mAdapter);
        plv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull-to-refresh list puts a header row before the data, so click position 1
                // is mData index 0.
                startActivity(new Intent(getActivity(), ReturnDetailActivity.class).putExtra("id", mData.get(position - 1).getID()));
            }
        });

        plv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                okhttpReturnList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Does not reset page: it already points past the last loaded page, so this
                // appends the next one.
                okhttpReturnList();
            }
        });


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Sends one list request with status, pageNo and pageSize 10. Every callback path ends the
     * refresh indicator, and only a successful response changes the data.
     */
    private void okhttpReturnList() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.mallapp.example/api/xym/returnmoney/xymReturnMoneyRecord/authc/list");
        okhttp.putParams("status", id);
        okhttp.putParams("pageNo", "" + page);
        okhttp.putParams("pageSize", "10");
        okhttp.putCallback(new MyGenericsCallback<ReturnListEntity>(getActivity()) {
            @Override
            public void onSuccess(ReturnListEntity returnListEntity, int id) {
                super.onSuccess(returnListEntity, id);
                // The response can arrive after onDestroyView has cleared plv, so return before
                // touching any view.
                if (plv == null) {
                    return;
                }
                plv.onRefreshComplete();
                setData(returnListEntity);
            }

            @Override
            public void onOther(JsonResult<ReturnListEntity> returnListEntityJsonResult, int id) {
                super.onOther(returnListEntityJsonResult, id);
                if (plv != null) {
                    plv.onRefreshComplete();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (plv != null) {
                    plv.onRefreshComplete();
                }
            }
        });
        okhttp.Execute();
    }

    /**
     * A null or empty batch leaves page unchanged, so the next pull-up asks for the same page
     * again. The end-of-list toast appears only past page 1, so an empty first page just shows an
     * empty list. Example: on page 2, a batch of 10 rows takes mData from 10 to 20 rows and moves
     * page to 3.
     */
    private void setData(ReturnListEntity returnListEntity) {
        if (page == 1) {
            mData.clear();
        }
        if (returnListEntity != null && returnListEntity.getData().size() != 0) {
            mData.addAll(returnListEntity.getData());
            page++;
        } else {
            if (page != 1) {
                ToastUtils.getInstance(getActivity()).showMessage(getString(R.string.list_bottom));
            }
        }
        // Runs on every path, including the cleared-and-empty case, so the list never keeps stale
        // rows.
        mAdapter.notifyDataSetChanged();
    }
}

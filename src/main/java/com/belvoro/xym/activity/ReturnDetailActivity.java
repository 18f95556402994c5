/*
 * Shows the refund installments of one record in a pull-to-refresh list; the record is named by
 * the "id" intent extra. onCreate sets up the title and the list, then asks for the details only
 * when that id is non-empty, and a pull-down asks again. The success callback stores the number of
 * returned entries in stages before setData refills mData. That order lets every row label read
 * stage/stages. Every response path, including errors, ends the refresh indicator.
 */
package com.belvoro.xym.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.ReturnDetailsListEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.ToastUtils;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 返款明细
 */
public class ReturnDetailActivity extends BaseActivity {
    /**
     * 返款明细-列表
     */
    @Bind(R.id.plv)
    PullToRefreshListView plv;
    /**
     * Typed raw here, but it is built in initPlv with DataBean rows and is redrawn through
     * notifyDataSetChanged after setData changes mData.
     */
    private CommonAdapter mAdapter;
    /**
     * Created once in initPlv and handed to the adapter. After that, setData only clears and fills
     * it in place and never assigns a new list.
     */
    private ArrayList<ReturnDetailsListEntity.DataBean> mData;
    /**
     * 列表：页码
     */
    private int page = 1;
    /**
     * 总期数
     */
    int stages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up R.id.plv in it
        // and fails if the view is not there yet.
        setBaseContentView(R.layout.activity_return_detail);
        ButterKnife.bind(this);
        initTitle();
        // mData and mAdapter must exist before the request, since the success callback goes
        // through setData into both.
        initPlv();
        String id = getIntent().getStringExtra("id");
        // With no id, or an empty one, no first request is made and the list stays empty.
        if (!TextUtils.isEmpty(id)) {
            okhttpReturnDetailsList();
        }
    }

    private void initTitle() {
        setIvBack();
        setTvTitle("返款明细");
    }

    private void initPlv() {
        // Only the pull-from-start gesture is enabled, so in practice refreshing means a pull-down
        // that reloads the whole list.
        plv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mData = new ArrayList<>();
        mAdapter = new CommonAdapter<ReturnDetailsListEntity.DataBean>(this,
                mData, R.layout.item_return_detail) {
            @Override
            public void convert(CommonViewHolder holder,
                                ReturnDetailsListEntity.DataBean bean, int position) {
                TextView tvState = (TextView) holder.getView(R.id.item_return_detail_tv_state);
                TextView tvMoney = (TextView) holder.getView(R.id.item_return_detail_tv_money);
                TextView tvTime = (TextView) holder.getView(R.id.item_return_detail_tv_time);
                tvTime.setText(bean.getReturnDate());
                tvMoney.setText(bean.getMoney() + "元");
                // Status "1" and "2" each get their own color and label. Any other value,
                // including null or empty, falls to the last branch. For example, with a 5-entry
                // response, stages is 5, and an entry with stage 2 and status "2" reads 【2/5】返款中.
                if (!TextUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("1")) {//已返款
                    tvState.setTextColor(getResources().getColor(R.color.c_666666));
                    tvState.setText("【" + bean.getStage() + "/" + stages + "】已返款");
                } else if (!TextUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("2")) {//返款中
                    tvState.setTextColor(getResources().getColor(R.color.c_d06d6d));
                    tvState.setText("【" + bean.getStage() + "/" + stages + "】返款中");
                } else {//未返款
                    tvState.setTextColor(getResources().getColor(R.color.maincolor));
                    tvState.setText("【" + bean.getStage() + "/" + stages + "】未返款");

                }
            }
        };
        plv.setAdapter(mAdapter);
        plv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to 1 makes setData clear the old rows before adding the new response.
                page = 1;
                okhttpReturnDetailsList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
    }

    /**
     * 返款明细-列表
     */
    private void okhttpReturnDetailsList() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app-server.example/api/xym/returnmoney/xymReturnMoneyRecord/detailsList");
        // The record id is read from the intent again for each request, so a pull-down queries the
        // same record as the first load.
        okhttp.putParams("recordId", getIntent().getStringExtra("id"));
        okhttp.putCallback(new MyGenericsCallback<ReturnDetailsListEntity>(this) {
            @Override
            public void onSuccess(ReturnDetailsListEntity response, int id) {
                super.onSuccess(response, id);
                // stages is set before setData triggers a redraw, so rows drawn afterwards use the
                // new total. A 6-entry response makes every label end in "/6".
                stages = response.getData().size();
                // The refresh indicator is stopped in each callback, so it does not keep spinning
                // after a reply or a failure.
                plv.onRefreshComplete();
                setData(response);
            }

            @Override
            public void onOther(JsonResult<ReturnDetailsListEntity> response, int id) {
                super.onOther(response, id);
                plv.onRefreshComplete();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                plv.onRefreshComplete();
            }
        });
        okhttp.Execute();
    }

    /**
     * 列表数据处理
     *
     * @param entity
     */
    private void setData(ReturnDetailsListEntity entity) {
        // Only the value 1 is ever assigned to page in this class, so each response replaces the
        // list instead of adding to it.
        if (page == 1)
            mData.clear();
        // An empty response leaves the list cleared. The end-of-list toast is shown only when page
        // is not 1.
        if (entity == null || entity.getData().size() == 0) {
            if (page != 1) {
                ToastUtils.getInstance(this).
                        showMessage(getString(R.string.list_bottom));
            }
        } else {
            mData.addAll(entity.getData());
        }
        // The adapter is notified in every branch, so a list that has just been cleared is redrawn
        // empty as well.
        mAdapter.notifyDataSetChanged();
    }
}

/*
 * Shows the user's score history as a paged list with two tabs, income and consumption. onCreate
 * binds the views, builds the adapter and loads the first page. Tab clicks, pull-down and pull-up
 * all call okhttpScoreDetail, which sends the current type and page, and setData merges the reply
 * into mData. The fields type, page, flag and requestSeq are shared by these paths, and page is
 * advanced only by setData after a non-empty reply.
 */
package com.belvoro.xym.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.ScoreDetailEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.ToastUtils;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 积分明细界面
 */
public class ScoreDetailActivity extends BaseActivity {

    @Bind(R.id.score_detail_tv_income)
    TextView scoreDetailTvIncome;
    @Bind(R.id.score_detail_tv_consumption)
    TextView scoreDetailTvConsumption;
    @Bind(R.id.plv)
    PullToRefreshListView plv;
    /**
     * Sent as isPay: 0 for the income tab, 1 for consumption; it starts at 0, matching the initial
     * "+" flag.
     */
    private int type;
    /**
     * Sign put before every row's score when the row is drawn. It is not stored per row, so
     * switching tabs empties the list before the new tab's rows arrive.
     */
    private String flag = "+";
    /**
     * Counts the requests sent; each request keeps its own value so that only the latest one's
     * reply is shown.
     */
    private int requestSeq;
    CommonAdapter<ScoreDetailEntity.DataBean> mAdapter;
    ArrayList<ScoreDetailEntity.DataBean> mData = new ArrayList<>();
    /**
     * Next page to ask for, counted from 1; it is reset to 1 on pull-down or on a tab switch.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_score_detail);
        ButterKnife.bind(this);
        initTitle();
        initPlv();
        okhttpScoreDetail();
    }

    private void initTitle() {
        setIvBack();
        setTvTitle("积分明细");
    }

    private void initPlv() {
        mAdapter = new CommonAdapter<ScoreDetailEntity.DataBean>(this, mData, R.layout.item_score_detail) {
            @Override
            public void convert(CommonViewHolder holder, ScoreDetailEntity.DataBean itemData, int position) {
                TextView tvScore = (TextView) holder.getView(R.id.item_score_detail_tv_score);
                TextView tvTime = (TextView) holder.getView(R.id.item_score_detail_tv_time);
                TextView tvContent = (TextView) holder.getView(R.id.item_score_detail_tv_content);
                // Example: with flag "-" and a change of 20, the row reads "-20积分".
                tvScore.setText(flag + itemData.getChangeIntegral() + "积分");
                tvTime.setText(itemData.getCreateDate());
                tvContent.setText(itemData.getTypeLabel());
            }
        };
        plv.setAdapter(mAdapter);
        plv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Only page is reset here; the old rows stay on screen until setData clears them
                // when the page-1 reply arrives.
                page = 1;
                okhttpScoreDetail();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Keeps page as setData left it, so after pages 1 and 2 came back non-empty this
                // asks for pageNo 3.
                okhttpScoreDetail();
            }
        });
    }


    /**
     * 按钮监听
     */
    @OnClick({R.id.score_detail_tv_income, R.id.score_detail_tv_consumption})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.score_detail_tv_income:
                page = 1;
                type = 0;
                mData.clear();
                mAdapter.notifyDataSetChanged();
                okhttpScoreDetail();
                flag = "+";
                scoreDetailTvIncome.setTextColor(getResources().getColor(R.color.maincolor));
                scoreDetailTvConsumption.setTextColor(getResources().getColor(R.color.c_333333));
                break;
            case R.id.score_detail_tv_consumption:
                type = 1;
                page = 1;
                mData.clear();
                mAdapter.notifyDataSetChanged();
                okhttpScoreDetail();
                flag = "-";
                scoreDetailTvIncome.setTextColor(getResources().getColor(R.color.c_333333));
                scoreDetailTvConsumption.setTextColor(getResources().getColor(R.color.maincolor));
                break;
            default:
                break;
        }
    }

    /**
     * 积分明细接口
     */
    private void okhttpScoreDetail() {
        // Example: a tab switch sends request 3 while request 2 is still pending; when 2 answers,
        // seq 2 differs from requestSeq 3 and its rows are dropped, so the new tab shows only its
        // own rows.
        final int seq = ++requestSeq;
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.app.example/api/xym/integral/xymIntegralstreamRecord/authc/detail");
        commonOkhttp.putParams("isPay", type + "");
        commonOkhttp.putParams("pageNo", page + "");
        commonOkhttp.putParams("pageSize", "10");
        commonOkhttp.putCallback(new MyGenericsCallback<ScoreDetailEntity>(this) {
            @Override
            public void onSuccess(ScoreDetailEntity response, int id) {
                super.onSuccess(response, id);
                // The refresh spinner is stopped for every reply, stale or not, and also in
                // onOther and onError.
                plv.onRefreshComplete();
                if (seq == requestSeq)
                    setData(response);
            }

            @Override
            public void onOther(JsonResult<ScoreDetailEntity> response, int id) {
                super.onOther(response, id);
                plv.onRefreshComplete();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                plv.onRefreshComplete();
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * 给listview动态加载数据
     */
    private void setData(ScoreDetailEntity response) {
        // A page-1 reply replaces the list; later pages are appended.
        if (page == 1)
            mData.clear();
        if (response != null && response.getData().size() != 0) {
            mData.addAll(response.getData());
            // page moves on only after rows arrive, so an empty or failed reply leaves it in place
            // and the next pull-up asks for the same page again.
            page++;
        } else if (page != 1) {
            // Reached only past page 1; an empty first page shows no message and simply leaves the
            // list empty.
            ToastUtils.getInstance(this).showMessage(getString(R.string.list_bottom));
        }
        mAdapter.notifyDataSetChanged();

    }
}

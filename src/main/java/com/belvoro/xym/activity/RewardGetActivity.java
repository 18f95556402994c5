/*
 * Lists claimable rewards ten per page in a pull-to-refresh list and claims one when its button is
 * tapped. okhttpGiveList fetches the current page, and setData merges the result into mData,
 * moving page forward only when rows came back. A tap on an unclaimed row calls giveReward with
 * that row's ID. A successful claim shows the server's message and reloads the list from page 1,
 * so the rows are drawn again from a fresh response.
 */
package com.belvoro.xym.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.belvoro.xym.entity.EmptyEntity;
import com.belvoro.xym.entity.GiveListEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.utils.ToastUtils;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 奖励领取
 */
public class RewardGetActivity extends BaseActivity {
    /**
     * 奖励列表
     */
    @Bind(R.id.plv)
    PullToRefreshListView plv;
    /**
     * Built in initPlv over mData and redrawn after each change that setData makes.
     */
    private CommonAdapter<GiveListEntity.DataBean> mAdapter;
    /**
     * Filled only in place by setData: cleared for page 1, then appended to.
     */
    private ArrayList<GiveListEntity.DataBean> mData;
    /**
     * 列表 页码
     */
    private int page = 1;
    /**
     * 领取奖励 数量
     */
    private ArrayList<String> arrayAmount = new ArrayList<>();
    /**
     * 领取奖励 ID
     */
    private ArrayList<String> arrayId = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_reward_get);
        ButterKnife.bind(this);
        initTitle();
        // The list and adapter must exist before the first request, because its callback goes
        // through setData into both.
        initPlv();
        page = 1;
        okhttpGiveList();
    }

    private void initTitle() {
        setIvBack();
        setTvTitle("奖励领取");
    }

    private void initPlv() {
        mData = new ArrayList<>();
        mAdapter = new CommonAdapter<GiveListEntity.DataBean>(this, mData,
                R.layout.item_reward_get) {
            @Override
            public void convert(CommonViewHolder holder, final GiveListEntity.DataBean item,
                                final int position) {
                ImageView ivImg = (ImageView) holder.getView(R.id.item_reward_get_iv_img);
                TextView tvTitle = (TextView) holder.getView(R.id.item_reward_get_tv_title);
                TextView tvMoney = (TextView) holder.getView(R.id.item_reward_get_tv_money);
                TextView tvGet = (TextView) holder.getView(R.id.item_reward_get_tv_get);
                // A null or empty type is stored as "0" so that the label and the click check both
                // treat the row as unclaimed. "1" shows 已领取, and any other value shows 领取奖励.
                if (TextUtils.isEmpty(item.getType()))
                    item.setType("0");
                if (item.getType().equals("1"))
                    tvGet.setText("已领取");
                else
                    tvGet.setText("领取奖励");
                GlideUtils.loadImageView(RewardGetActivity.this,
                        "https://www.app-server.example" + item.getProjectimage(), ivImg);
                tvTitle.setText(item.getProjectname());
                tvMoney.setText("￥" + item.getProjectprice());
                tvGet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only type "0", or an empty type, sends a claim. A row of type "1"
                        // ignores taps.
                        if (item.getType().equals("0") || TextUtils.isEmpty(item.getType())) {
                            // Both arrays are cleared first, so they only ever hold the latest
                            // claim: amount "1" and the projectid of the row at this position.
                            arrayAmount.clear();
                            arrayId.clear();
                            arrayAmount.add("1");
                            arrayId.add(mData.get(position).getProjectid());
                            // The claim request carries the bean's ID, not the projectid stored
                            // above.
                            giveReward(item.getID());
                        }
                    }
                });
            }
        };
        plv.setAdapter(mAdapter);
        plv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                okhttpGiveList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-up sends the current page, which setData has already moved past the last
                // non-empty page.
                okhttpGiveList();
            }
        });
    }

    /**
     * 奖励列表
     */
    private void okhttpGiveList() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app-server.example/api/xym/giverecord/xymGiveRecord/list");
        okhttp.putParams("pageNo", page + "");
        okhttp.putParams("pageSize", "10");
        okhttp.putCallback(new MyGenericsCallback<GiveListEntity>(this) {
            @Override
            public void onSuccess(GiveListEntity response, int id) {
                super.onSuccess(response, id);
                plv.onRefreshComplete();
                setData(response);
            }

            @Override
            public void onOther(JsonResult<GiveListEntity> response, int id) {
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
    private void setData(GiveListEntity entity) {
        // Page 1 replaces the rows. For example, a first load of 10 rows leaves page at 2. A
        // pull-up that then returns nothing shows the end-of-list toast and leaves page at 2.
        if (page == 1)
            mData.clear();
        // A null or empty response adds nothing and does not move page, so a later pull-up asks
        // for the same page again.
        if (entity == null || entity.getData().size() == 0) {
            if (page != 1) {
                ToastUtils.getInstance(this).
                        showMessage(getString(R.string.list_bottom));
            }
        } else {
            mData.addAll(entity.getData());
            page++;
        }
        // The adapter is notified in every branch, so a cleared first page is redrawn empty.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 领取奖励
     *
     * @param id
     */
    private void giveReward(String id) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app-server.example/api/xym/order/mallOrder/giveReward");
        okhttp.putParams("id", id);
        okhttp.putCallback(new MyGenericsCallback<EmptyEntity>(this) {
            @Override
            public void onSuccessMessage(int code, String response, int id) {
                super.onSuccessMessage(code, response, id);
                // The server's message text is shown first. page is then reset, so the whole list
                // is fetched again from the start and each row's type is redrawn from the new
                // response.
                RewardGetActivity.this.showMessage(response);
                page = 1;
                okhttpGiveList();
            }
        });
        okhttp.Execute();
    }
}

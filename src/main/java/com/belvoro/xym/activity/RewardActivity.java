/*
 * Lists the rewards given for the item named by the "id" intent extra, fifteen per page, in a
 * pull-to-refresh list. Each row shows the giver and a follow toggle. onCreate builds the adapter
 * before the first request; a pull-down resets page to 1, and a pull-up fetches the page that page
 * now points to. page moves forward only when a response has rows. Follow state lives in each row
 * bean's isFollow string and is copied to every row with the same giver id.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.RewardsListEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.mymethod.Follow;
import com.belvoro.xym.utils.DateUtils;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 全部打赏详情
 */
public class RewardActivity extends BaseActivity {


    @Bind(R.id.reward_lv)
    PullToRefreshListView rewardLv;

    /**
     * Handed to the adapter in setAdapter, and after that changed only in place by clearing and
     * adding rows.
     */
    private List<RewardsListEntity.DataBean> list = new ArrayList<>();
    /**
     * This is the next page to request. It is 1 at start and after a pull-down, and goes up by one
     * after each non-empty response.
     */
    private int page = 1;
    private CommonAdapter rewardAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_reward);
        ButterKnife.bind(this);
        setIvBack();

        setTvTitle("全部打赏");
        // The adapter must exist before getData, because the success callback calls
        // rewardAdapter.notifyDataSetChanged.
        setAdapter();
        getData();
    }

    private void getData() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.app-server.example/api/xym/reward/xymRewardRecord/rewardRecordlist");
        commonOkhttp.putParams("fkId", getIntent().getStringExtra("id"));
        // The current page counter is sent as is. After two non-empty pages it is 3, so the next
        // pull-up asks for the third page.
        commonOkhttp.putParams("pageNo", page + "");
        commonOkhttp.putParams("pageSize", "15");
        commonOkhttp.putCallback(new MyGenericsCallback<RewardsListEntity>(this) {
            @Override
            public void onSuccess(RewardsListEntity response, int id) {
                super.onSuccess(response, id);
                // A first-page response replaces the rows, so a pull-down does not duplicate
                // entries.
                if (page == 1) {
                    list.clear();
                }
                if (response.getData().size() > 0) {
                    list.addAll(response.getData());
                    page++;
                } else {
                    // On an empty page the counter stays where it is, so the next pull-up asks for
                    // the same page again.
                    commonOkhttp.showNoData(RewardActivity.this, page);
                }

                rewardAdapter.notifyDataSetChanged();
                // The refresh indicator is stopped on success, on other results and on error
                // alike.
                rewardLv.onRefreshComplete();
            }

            @Override
            public void onOther(JsonResult<RewardsListEntity> response, int id) {
                super.onOther(response, id);
                rewardLv.onRefreshComplete();

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                rewardLv.onRefreshComplete();

            }
        });
        commonOkhttp.Execute();

    }

    private void setAdapter() {
        rewardAdapter = new CommonAdapter<RewardsListEntity.DataBean>(this, list, R.layout.item_reward) {
            @Override
            public void convert(CommonViewHolder holder, RewardsListEntity.DataBean item, int position) {

                GlideUtils.loadImageViewHead(RewardActivity.this, "https://www.app-server.example" + item.getPhoto(), (ImageView) holder.getView(R.id.reward_iv_head));
                holder.setText(R.id.reward_tv_name, item.getNickName());
                holder.setText(R.id.reward_tv_date, item.getCreateDate());
                holder.setText(R.id.reward_tv_money, "打赏了您" + DateUtils.twoDecimal(new BigDecimal(item.getRewardMoney())) + "元");
                final ImageView reward_iv_attention = (ImageView) holder.getView(R.id.reward_iv_attention);
                // An empty isFollow is stored back into the bean as "1". After that, both this
                // render and later clicks treat it like "1".
                if (item.getIsFollow().equals("")) {
                    item.setIsFollow("1");
                }
                // "0" shows button_cancel; any other value shows button_attention.
                if (item.getIsFollow().equals("0")) {
                    reward_iv_attention.setImageResource(R.mipmap.button_cancel);
                } else {
                    reward_iv_attention.setImageResource(R.mipmap.button_attention);
                }
                reward_iv_attention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The giver id is compared with the stored userId preference. When they
                        // match, only a toast is shown and no follow request is sent.
                        if (item.getRewardId().equals(SPUtils.getPreference(RewardActivity.this, "userId"))) {
                            ToastUtils.getInstance(RewardActivity.this).showMessage("您不能关注自己");
                        } else {
                            // The request carries the opposite of the current state: isFollow "0"
                            // sends "1", and anything else sends "0".
                            new Follow(RewardActivity.this, item.getIsFollow().equals("0") ? "1" : "0", item.getRewardId(), new Follow.FollowInterface() {
                                @Override
                                public void followSuccess(String info) {
                                    ToastUtils.getInstance(RewardActivity.this).showMessage(info);
                                    // On success the bean's state and its icon are flipped
                                    // together, so the next tap sends the reverse request.
                                    if (item.getIsFollow().equals("0")) {
                                        reward_iv_attention.setImageResource(R.mipmap.button_attention);
                                        item.setIsFollow("1");
                                    } else {
                                        reward_iv_attention.setImageResource(R.mipmap.button_cancel);
                                        item.setIsFollow("0");
                                    }
                                    // The same giver can appear in several rows. Copying the new
                                    // state to every bean with that rewardId keeps their icons the
                                    // same after the redraw.
                                    for (RewardsListEntity.DataBean dataBean : data) {
                                        if (dataBean.getRewardId().equals(item.getRewardId())) {
                                            dataBean.setIsFollow(item.getIsFollow());
                                        }
                                    }
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    }
                });
                (((ImageView) holder.getView(R.id.reward_iv_head))).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the avatar opens HomePageActivity, with the giver's id passed in
                        // the "userid" extra.
                        context.startActivity(new Intent(context, HomePageActivity.class).putExtra("userid", item.getRewardId()));
                    }
                });
            }
        };
        rewardLv.setAdapter(rewardAdapter);
        rewardLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // No reset is done here, because page already points past the last non-empty page
                // that was received.
                getData();

            }
        });
    }
}

/*
 * Shows a paged, pull-to-refresh list of membership cards as images and opens VIPDetailActivity
 * for the tapped card. onCreate binds views, registers with EventBus, sets the title and list,
 * then fetches page 1. Several callers share one fetch, okhttpVipList: the first load, pull-down
 * (which first resets page to 1), pull-up and paySuccess. The page counter and mData carry state
 * between these calls. A non-empty response appends rows and advances page, and every callback
 * ends the refresh animation.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.VipListEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.utils.StaticDataUtils;
import com.belvoro.xym.view.CircleImageView;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VIPListActivity extends BaseActivity {

    @Bind(R.id.plv)
    PullToRefreshListView plv;
    /**
     * The adapter and mData share one list object, so rows added in okhttpVipList show up after
     * notifyDataSetChanged.
     */
    private CommonAdapter<VipListEntity.ListBean> mAdapter;
    private ArrayList<VipListEntity.ListBean> mData;
    /**
     * Next page to request. It is reset to 1 for a full reload and raised only after a non-empty
     * page.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_viplist);
        ButterKnife.bind(this);
        // The guard is needed because EventBus refuses to register the same subscriber twice.
        // onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initTitle();
        initPlv();
        okhttpVipList();
    }

    @Subscribe
    public void paySuccess(String refrshUsers) {
        page = 1;
        okhttpVipList();
    }


    private void initTitle() {
        setIvBack();
        setTvTitle("高级会员");
        getRlTitle().setBackgroundResource(R.color.white);
    }

    private void initPlv() {
        mData = new ArrayList<>();
        // BOTH replaces this mode further down, after the adapter and click listener are set.
        plv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mAdapter = new CommonAdapter<VipListEntity.ListBean>(this, mData, R.layout.item_vip) {
            @Override
            public void convert(CommonViewHolder holder, VipListEntity.ListBean net, int position) {
                CircleImageView circleImageView = (CircleImageView) holder.getConvertView().findViewById(R.id.vip_iv_bg);
                // Each card is StaticDataUtils.width minus 40 wide, and its height is 3/5 of that
                // width. For example, a width of 1080 gives 1040 x 624, and the 20-pixel side
                // margins take up the remaining 40.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        StaticDataUtils.width - 40, (StaticDataUtils.width - 40) * 3 / 5);
                layoutParams.setMargins(20, 0, 20, 0);
                circleImageView.setLayoutParams(layoutParams);
                // The photo value is a path appended to the fixed host.
                GlideUtils.loadImageView(context, "https://www.app.example" + net.getPhoto(),
                        circleImageView);
            }
        };
        plv.setAdapter(mAdapter);
        plv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull-to-refresh list counts its header row as position 0, so a click at
                // position 1 maps to mData index 0.
                goDetail(position - 1);
            }
        });
        plv.setMode(PullToRefreshBase.Mode.BOTH);
        plv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                okhttpVipList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                okhttpVipList();
            }
        });
    }

    private void goDetail(int position) {
        // An isbuyed value of "1" counts as bought. Null, empty or any other value counts as not
        // bought.
        boolean isVip = TextUtils.isEmpty(mData.get(position).getIsbuyed()) ? false : mData.get(position)
                .getIsbuyed()
                .equals("1") ? true : false;
        // The detail screen receives price and levelCondition as strings, built by concatenating
        // with "".
        startActivity(new Intent(this, VIPDetailActivity.class)
                .putExtra("isBuy", isVip)
                .putExtra("vipId", mData.get(position).getID())
                .putExtra("price", mData.get(position).getPrice() + "")
                .putExtra("levelCondition", mData.get(position).getLevelCondition() + ""));
    }

    private void okhttpVipList() {
        final CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.app.example/api/xym/distributor/xymDistributor/getList");
        commonOkhttp.putParams("pageNo", page + "");
        // Five rows per request. For example, after pages 1 and 2 each return five rows, page is
        // 3.
        commonOkhttp.putParams("pageSize", "5");
        commonOkhttp.putCallback(new MyGenericsCallback<VipListEntity>(this) {
            @Override
            public void onSuccess(VipListEntity response, int id) {
                super.onSuccess(response, id);
                // The list is cleared only after page 1 arrives, so old rows stay visible while a
                // pull-down reload is in flight.
                if (page == 1) mData.clear();
                if (response.getList().size() > 0) {
                    mData.addAll(response.getList());
                    page++;
                } else commonOkhttp.showNoData(VIPListActivity.this, page);
                plv.onRefreshComplete();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Every outcome stops the refresh indicator; otherwise the header would keep
                // spinning after a failure.
                plv.onRefreshComplete();
            }

            @Override
            public void onOther(JsonResult<VipListEntity> response, int id) {
                super.onOther(response, id);
                plv.onRefreshComplete();
            }
        });
        commonOkhttp.Execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Lists package cards in a pull-to-refresh list with two tabs: one for cards on sale, one for the
 * user's own cards. flag holds the current tab; it picks the request URL in okhttpCardList and is
 * also handed to the adapter and to the detail screen. page holds the next page to fetch.
 * Creation, a tab tap, pull-down and any String posted on EventBus all reset page to 1 before
 * calling okhttpCardList. Its callback passes the result to setData, which clears or appends mData
 * and advances page.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;
import com.belvoro.xym.adapter.PackagesCardAdapter;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.entity.CardListEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.ToastUtils;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PackagesCardActivity extends BaseActivity {
    @Bind(R.id.plv)
    PullToRefreshListView plv;
    @Bind(R.id.packages_card_tv_card)
    TextView packagesCardTvCard;
    @Bind(R.id.packages_card_tv_my)
    TextView packagesCardTvMy;
    private PackagesCardAdapter mAdapter;
    /**
     * Rows shown by the adapter. setData only clears or appends to this list before calling
     * notifyDataSetChanged, and goDetail indexes into it.
     */
    private ArrayList<CardListEntity.DataBean> mData = new ArrayList<>();
    /**
     * Selected tab: the buy-now string for cards on sale, or the use-now string for the user's
     * cards. It starts on the sale tab.
     */
    private String flag = "立即购买";
    /**
     * Next page to request; a value of 1 makes the next response replace mData instead of
     * appending to it.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_packages_card);
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initTitle();
        initPlv();
        page = 1;
        okhttpCardList();
    }

    /**
     * Any String event on the default bus, not only a payment message, restarts the current tab's
     * list from page 1.
     */
    @Subscribe
    public void paySuccess(String msg) {
        page = 1;
        okhttpCardList();
    }

    private void initTitle() {
        setIvBack();
        setTvTitle("套餐卡");
    }

    private void initPlv() {
        mAdapter = new PackagesCardAdapter(this, mData, flag);
        plv.setAdapter(mAdapter);
        mAdapter.setCallBack(new PackagesCardAdapter.CallBack() {
            @Override
            public void onClickBtn(int positon) {
                goDetail(positon);
            }
        });
        plv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Item clicks on this list arrive one higher than the mData index, hence the minus
                // one. For example, the first card arrives as position 1 and opens mData.get(0).
                goDetail(position - 1);
            }
        });
        plv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                okhttpCardList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up keeps page as it is, because setData already advanced it to the next
                // unread page.
                okhttpCardList();
            }
        });
    }

    private void goDetail(int positon) {
        // On the sale tab, a card with a non-empty userId opens as already bought, so the detail
        // button only shows the cannot-buy message. On the my-cards tab the flag passes through
        // unchanged.
        String is_buy = flag;
        if (!TextUtils.isEmpty(mData.get(positon).getUserId()) && flag.equals("立即购买")) {
            is_buy = "已购买";
        }
        Intent intent = new Intent(PackagesCardActivity.this, PackagesCardDetailActivity.class)
                .putExtra("flag", is_buy)
                .putExtra("cardId", mData.get(positon).getID())
                .putExtra("price", mData.get(positon).getPrice())
                .putExtra("cardType", mData.get(positon).getType())
                .putExtra("firstId", mData.get(positon).getCategory())
                .putExtra("firstLabel", mData.get(positon).getFirstLabel());
        startActivity(intent);
        System.out.println("url=https://shop.example/api/html/card?id="+mData.get(positon).getID());
    }

    @OnClick({R.id.packages_card_tv_card, R.id.packages_card_tv_my})
    public void onViewClicked(View view) {
        // Both tabs follow the same order: set flag, push it to the adapter, reset page, reload,
        // then swap which label gets the main color.
        switch (view.getId()) {
            case R.id.packages_card_tv_card:
                flag = "立即购买";
                mAdapter.setFlag(flag);
                page = 1;
                okhttpCardList();
                packagesCardTvCard.setTextColor(getResources().getColor(R.color.maincolor));
                packagesCardTvMy.setTextColor(getResources().getColor(R.color.c_333333));
                break;
            case R.id.packages_card_tv_my:
                flag = "立即使用";
                mAdapter.setFlag(flag);
                page = 1;
                okhttpCardList();
                packagesCardTvCard.setTextColor(getResources().getColor(R.color.c_333333));
                packagesCardTvMy.setTextColor(getResources().getColor(R.color.maincolor));
                break;
        }
    }

    private void okhttpCardList() {
        CommonOkhttp okhttp = new CommonOkhttp();
        if (flag.equals("立即购买")) {
            okhttp.putUrl("https://shop.example/api/xym/dinnercard/xymDinnerCard/list");
        } else {
            okhttp.putUrl("https://shop.example/api/xym/dinnercard/xymDinnerCard/myTckList");
        }
        okhttp.putParams("pageNo", "" + page);
        okhttp.putParams("pageSize", "10");
        okhttp.putCallback(new MyGenericsCallback<CardListEntity>(this) {
            @Override
            public void onSuccess(CardListEntity bean, int id) {
                super.onSuccess(bean, id);
                // Each outcome ends the refresh indicator, but only success touches data. On
                // failure mData and page stay as they were, and the next pull retries the same
                // page.
                plv.onRefreshComplete();
                setData(bean);
            }

            @Override
            public void onOther(JsonResult<CardListEntity> bean, int id) {
                super.onOther(bean, id);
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

    private void setData(CardListEntity bean) {
        // Page 1 means a fresh load, so rows from the previous tab or refresh are dropped first.
        if (page == 1) {
            mData.clear();
        }

        // An empty result leaves page unchanged. The end-of-list toast appears only past the first
        // page; an empty first page just leaves the list empty.
        if (bean == null || bean.getData().size() == 0) {
            if (page != 1) {
                ToastUtils.getInstance(PackagesCardActivity.this).showMessage(getString(R.string.list_bottom));
            }
        } else {
            mData.addAll(bean.getData());
            // Example: the first load returns 10 cards, so mData has 10 rows and page becomes 2.
            // The next pull-up sends pageNo=2; if that returns nothing, the toast shows and page
            // stays 2.
            page++;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

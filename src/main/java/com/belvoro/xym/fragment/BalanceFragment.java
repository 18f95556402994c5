/*
 * Lists balance records in a pull-to-refresh list, requested ten per page and filtered by the id
 * argument. newInstance stores the id, onCreate reads it back, and onCreateView builds the adapter
 * and loads page 1. Pulling down resets page to 1 and reloads; pulling up requests the current
 * page. Each successful response goes to setData, which clears the list on page 1, appends
 * otherwise, and advances page only when rows arrived, so page names the next page to fetch.
 */
package com.belvoro.xym.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseFragment;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.BalanceDetailEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.ToastUtils;

import java.util.ArrayList;

import okhttp3.Call;

public class BalanceFragment extends BaseFragment {

    /**
     * page holds the next page to request; setData increments it after each non-empty response.
     */
    int page = 1;
    private String id;
    private ArrayList<BalanceDetailEntity.DataBean> mData;
    CommonAdapter<BalanceDetailEntity.DataBean> mAdapter;
    @Bind(R.id.plv)
    PullToRefreshListView plv;


    /**
     * The id travels in the arguments Bundle so onCreate can read it again, including after the
     * fragment is recreated.
     */
    public static BalanceFragment newInstance(String id) {
        BalanceFragment balanceFragment = new BalanceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        balanceFragment.setArguments(bundle);
        return balanceFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, id stays null.
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_distribution, container, false);
        ButterKnife.bind(this, view);
        initPlv();
        page = 1;
        okhttpMoneystream();
        return view;
    }

    private void initPlv() {
        mData = new ArrayList<>();
        mAdapter = new CommonAdapter<BalanceDetailEntity.DataBean>(getActivity(), mData, R.layout.item_distribution_detail) {
            @Override
            public void convert(CommonViewHolder holder, BalanceDetailEntity.DataBean dataBean, int position) {
                TextView title = (TextView) holder.getView(R.id.item_distribution_tv_title);
                TextView money = (TextView) holder.getView(R.id.item_distribution_tv_money);
                TextView time = (TextView) holder.getView(R.id.item_distribution_tv_time);
                //ispay 0 支入
                // 1：支出
                money.setText((!TextUtils.isEmpty(dataBean.getIsPay()) && dataBean.getIsPay().equals("0") ? "+" : "-") + dataBean.getChangeMoney() + "元");
                time.setText(dataBean.getCreateDate());
                // The label table is rebuilt every time a row is bound.
                String[] strings = {"打赏", "支付宝充值", "微信充值", "后台充值", "购买商品", "购买项目"
                        , "提现", "提现手续费", "分销收入", "免费项目返款", "购买免费卡", "购买项目卡", "免费卡返现", "项目卡返现", "购买分销商", "写日记返现", "退款", "打赏收入", "项目卡赠送", "免费卡赠送"};
                // type 从 1 开始，对应 strings 中的下标 type - 1
                title.setText("");
                if (!TextUtils.isEmpty(dataBean.getType())) {
                    // parseInt throws NumberFormatException on a non-numeric type. Types outside 1
                    // to 20 leave the title empty.
                    int type = Integer.parseInt(dataBean.getType()) - 1;
                    if (type >= 0 && type < strings.length) {
                        title.setText(strings[type]);
                    }
                }
            }
        };
        plv.setAdapter(mAdapter);
        plv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                page = 1;
                okhttpMoneystream();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                // Pull-up does not change page itself; it relies on setData having already moved
                // it past the last loaded page.
                okhttpMoneystream();
            }
        });
    }

    private void okhttpMoneystream() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.shop.example/api/xym/moneystream/xymMoneystreamRecord/authc/list");
        // The fragment's id argument is sent as the isPay filter, together with the page and a
        // fixed page size of 10.
        commonOkhttp.putParams("isPay", id);
        commonOkhttp.putParams("pageNo", page + "");
        commonOkhttp.putParams("pageSize", "10");
        commonOkhttp.putCallback(new MyGenericsCallback<BalanceDetailEntity>(getActivity()) {
            @Override
            public void onSuccess(BalanceDetailEntity balanceDetailEntity, int id) {
                super.onSuccess(balanceDetailEntity, id);
                // plv is null once onDestroyView has unbound the view, so a response arriving
                // after that returns without touching the list.
                if (plv == null) {
                    return;
                }

                plv.onRefreshComplete();
                setData(balanceDetailEntity);
            }

            @Override
            public void onOther(JsonResult<BalanceDetailEntity> response, int id) {
                super.onOther(response, id);
                if (plv == null) {
                    return;
                }
                plv.onRefreshComplete();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (plv == null) {
                    return;
                }

                plv.onRefreshComplete();
            }
        });
        commonOkhttp.Execute();
    }

    private void setData(BalanceDetailEntity balanceDetailEntity) {
        // Page 1 clears first so a pull-down replaces the list instead of appending to it; a null
        // or empty page 1 therefore leaves the list empty with no toast.
        if (page == 1) {
            mData.clear();
        }
        // Example: page 1 returns 10 rows, so page becomes 2; a pull-up then fetches page 2, and
        // if that is empty the bottom-of-list toast shows and page stays 2 for the next attempt.
        if (balanceDetailEntity == null || balanceDetailEntity.getData().size() == 0) {
            if (page != 1) {
                ToastUtils.getInstance(getActivity()).showMessage(getString(R.string.list_bottom));
            }
        } else {
            mData.addAll(balanceDetailEntity.getData());
            page++;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


}

/*
 * Shows a paged consumption-detail list for one category id, which comes from the fragment
 * arguments and is sent to the server as isConsume. Each time the lazy base class reports the
 * fragment visible, and on pull-down, page resets to 1 and the first page is requested; pull-up
 * requests the current page. A response is applied only if page has not changed since its request;
 * setData then replaces or appends rows and advances page. The list view, adapter and data list
 * are shared by the refresh listener, the network callbacks and setData.
 */
package com.belvoro.xym.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;
import com.belvoro.xym.base.LazyBaseFragment;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.ConsumeDetailsListEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.DateUtils;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

import jp.wasabeef.glide.transformations.GrayscaleTransformation;

import okhttp3.Call;

/**
 * 消费明细 消费详情
 */
public class ConsumptionDetailFragment extends LazyBaseFragment {

    /**
     * Bound in onCreateView and nulled by ButterKnife.unbind in onDestroyView; the callbacks test
     * it for null because a response can arrive after the view is gone.
     */
    @Bind(R.id.plv)
    PullToRefreshListView plv;
    CommonAdapter<ConsumeDetailsListEntity.DataBean> mAdapter;
    ArrayList<ConsumeDetailsListEntity.DataBean> mData;
    /**
     * Next page to request, starting at 1; it advances only after a non-empty page has been
     * appended.
     */
    private int page = 1;
    private String id;

    /**
     * The id is stored in the arguments bundle, and onCreate reads it back into the id field.
     */
    public static ConsumptionDetailFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        ConsumptionDetailFragment fragment = new ConsumptionDetailFragment();
        fragment.setArguments(bundle);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_consumption_detail, container, false);
        ButterKnife.bind(this, view);
        initPlv();
        return view;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Every visible change reloads from page 1, so the first page replaces whatever rows were
        // shown before.
        if (isVisible) {
            page = 1;
            okhttpReturnDetailsList();
        }
    }

    private void initPlv() {
        mData = new ArrayList<>();
        mAdapter = new CommonAdapter<ConsumeDetailsListEntity.DataBean>(getActivity(),
                mData,
                R.layout.item_consumption_detail) {
            @Override
            public void convert(CommonViewHolder holder, ConsumeDetailsListEntity.DataBean bean, int position) {
                ImageView imageView = (ImageView) holder.getConvertView().findViewById(R.id.item_consumption_detail_iv_img);
                TextView title = (TextView) holder.getView(R.id.item_consumption_detail_tv_title);
                TextView money_tv = (TextView) holder.getView(R.id.item_consumption_detail_tv_money_tv);
                TextView money = (TextView) holder.getView(R.id.item_consumption_detail_tv_money);
                TextView num = (TextView) holder.getView(R.id.item_consumption_detail_tv_num);
                // Rows for id "1" load the photo with a grayscale transformation; every other id
                // loads it in colour through GlideUtils. id is non-null here only when newInstance
                // supplied it.
                if (id.equals("1")) {
                    Glide.with(getActivity())
                            .load("https://app.example" + bean.getPhoto())
                            .apply(RequestOptions.bitmapTransform(new GrayscaleTransformation()))
                            .into(imageView);
                } else {
                    GlideUtils.loadImageView(getActivity(), "https://app.example" + bean.getPhoto(), imageView);
                }

                title.setText(bean.getTitle());
                num.setText(bean.getCount() + "");
                // The amount is parsed into a BigDecimal, formatted by DateUtils.twoDecimal and
                // prefixed with a yuan sign.
                money.setText("￥" + DateUtils.twoDecimal(new BigDecimal(bean.getMoney())));

                // The amount label shows only for project items: "全款：" (full payment) when isAll
                // is "1", otherwise "预约金：" (deposit); non-project rows hide it.
                if (!TextUtils.isEmpty(bean.getIsProject()) && bean.getIsProject().equals("1")) {
                    money_tv.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(bean.getIsAll()) && bean.getIsAll().equals("1")) {
                        money_tv.setText("全款：");
                    } else {
                        money_tv.setText("预约金：");
                    }
                } else {
                    money_tv.setVisibility(View.GONE);
                }
            }
        };
        plv.setAdapter(mAdapter);
        plv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                okhttpReturnDetailsList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up leaves page unchanged: it requests the page that setData advanced to
                // after the last non-empty result.
                okhttpReturnDetailsList();
            }
        });
    }

    private void okhttpReturnDetailsList() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        // Captures the page this request is for, so the callback can discard a stale reply. For
        // example, if page 3 is in flight and a pull-down resets page to 1, the page-3 reply
        // compares 3 with 1 and is not applied.
        final int requestPage = page;
        commonOkhttp.putUrl("https://app.example/api/xym/consume/xymConsumestreamRecord/authc/list");
        commonOkhttp.putParams("isConsume", id);
        commonOkhttp.putParams("pageNo", page + "");
        commonOkhttp.putParams("pageSize", "10");
        commonOkhttp.putCallback(new MyGenericsCallback<ConsumeDetailsListEntity>(getActivity()) {
            @Override
            public void onSuccess(ConsumeDetailsListEntity response, int id) {
                super.onSuccess(response, id);
                if (plv == null) return;
                // Each outcome (success, other or error) stops the refresh indicator while the
                // view still exists.
                plv.onRefreshComplete();
                if (requestPage == page) setData(response);
            }

            @Override
            public void onOther(JsonResult<ConsumeDetailsListEntity> response, int id) {
                super.onOther(response, id);
                if (plv == null) return;
                plv.onRefreshComplete();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (plv == null) return;
                plv.onRefreshComplete();
            }
        });
        commonOkhttp.Execute();

    }

    private void setData(ConsumeDetailsListEntity response) {
        // Page 1 replaces the list, so the clear happens even when the response is empty, leaving
        // an empty list.
        if (page == 1) {
            mData.clear();
        }
        if (response != null && response.getData().size() != 0) {
            mData.addAll(response.getData());
            // page advances only on non-empty results, so a repeated pull-up after the end asks
            // for the same page again.
            page++;
        } else {
            if (page != 1) {
                // An empty result past page 1 shows the list_bottom toast; an empty first page
                // shows no message.
                ToastUtils.getInstance(getActivity()).showMessage(getString(R.string.list_bottom));
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; plv becomes null, which the network callbacks check before
        // touching it.
        ButterKnife.unbind(this);
    }
}

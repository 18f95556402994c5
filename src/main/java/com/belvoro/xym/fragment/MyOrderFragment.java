/*
 * Shows a paged, pull-to-refresh list of the user's orders, filtered by the id passed to
 * newInstance, and sends each row action either to another screen or to a server call. The first
 * page loads when the fragment becomes visible or resumes. isRequest keeps those two triggers from
 * both starting a load while one is pending. Pulling down reloads page 1 and pulling up fetches
 * the next page. okhttpOrderList sends the request and setData merges the response into mData, the
 * list the adapter shows. Cancel, delete and confirm-receipt each reload page 1 on success.
 */
package com.belvoro.xym.fragment;

import android.content.Intent;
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
import com.belvoro.xym.activity.ApplyRefundActivity;
import com.belvoro.xym.activity.EvaluateActivity;
import com.belvoro.xym.activity.EvaluateSeeActivity;
import com.belvoro.xym.activity.FirmorderGoodsActivity;
import com.belvoro.xym.activity.MyOrderDetailCommodityActivity;
import com.belvoro.xym.activity.MyOrderDetailProjectActivity;
import com.belvoro.xym.activity.PaymentActivity;
import com.belvoro.xym.adapter.MyOrderAdapter;
import com.belvoro.xym.base.LazyBaseFragment;
import com.belvoro.xym.entity.OrderDetailEntity;
import com.belvoro.xym.entity.OrderListEntity;
import com.belvoro.xym.entity.VeCodeEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.ToastUtils;
import com.belvoro.xym.view.CustomDialog;

import java.io.Serializable;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * 我的订单 fragment
 */
public class MyOrderFragment extends LazyBaseFragment {

    @Bind(R.id.my_order_plv)
    PullToRefreshListView plv;//订单 可刷新 列表
    /**
     * Backing list handed to mAdapter; it is cleared and refilled in place, so the adapter keeps
     * the same reference and only needs notifyDataSetChanged.
     */
    private ArrayList<OrderListEntity.DataBean> mData;//订单适配器数据
    private MyOrderAdapter mAdapter;//订单专用适配器
    /**
     * Next page to request, counted from 1; it is reset to 1 before a reload and advanced only
     * after a page returns rows, e.g. after pages 1 and 2 load it holds 3.
     */
    private int page = 1;//当前请求页码
    /**
     * Filter value read from the arguments in onCreate; okhttpOrderList uses it to choose the
     * query parameters.
     */
    private String id;
    private OrderDetailEntity.OrderBean orderBean;
    /**
     * Set to true before a first-page load and back to false by every outcome of a list request,
     * so onFragmentVisibleChange and onResume skip starting a second load while one is pending.
     */
    private boolean isRequest;
    /**
     * Holds the most recent confirmation dialog from showDialog so the cancel and delete success
     * callbacks can dismiss it.
     */
    private CustomDialog dialog;
    private ArrayList<String> arrayAmount = new ArrayList<>();
    private ArrayList<String> arrayId = new ArrayList<>();

    /**
     * 带有参数的实例化fragment方法
     *
     * @param id 订单列表筛选条件
     */
    public static MyOrderFragment newInstance(String id) {
        // The id is stored in the arguments bundle under "id", which onCreate reads back,
        // including when the framework recreates the fragment.
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_order, container, false);
        // Binding must come before initPlv, which uses plv.
        ButterKnife.bind(this, view);
        initPlv();
        return view;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Loads only when becoming visible with no flagged load pending; page is reset so setData
        // replaces the list rather than appending.
        if (isVisible && !isRequest) {
            isRequest = true;
            page = 1;
            okhttpOrderList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same guard as onFragmentVisibleChange: whichever runs first starts the load, and the
        // other sees isRequest true until a callback clears it.
        if (!isRequest) {
            isRequest = true;
            page = 1;
            okhttpOrderList();
        }
    }

    private void initPlv() {
        mData = new ArrayList<>();
        mAdapter = new MyOrderAdapter(getActivity(), mData, R.layout.item_order);
        plv.setAdapter(mAdapter);

        plv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts at page 1, so setData clears mData before adding.
                isRequest = true;
                page = 1;
                okhttpOrderList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up keeps page where setData left it, so the next page is fetched and
                // appended.
                okhttpOrderList();
            }
        });
        mAdapter.setCallBack(new MyOrderAdapter.CallBack() {
            /**
             * item点击事件
             */
            @Override
            public void onClickItem(int pos) {
                // Type "1" opens the project detail screen and any other type opens the commodity
                // detail screen; both receive the order ID and the whole row as a Serializable.
                if (mData.get(pos).getType().equals("1")) {
                    startActivity(new Intent(getActivity(), MyOrderDetailProjectActivity.class)
                            .putExtra("id", mData.get(pos).getID())
                            .putExtra("info", (Serializable) mData.get(pos)));
                } else {
                    startActivity(new Intent(getActivity(), MyOrderDetailCommodityActivity.class)
                            .putExtra("id", mData.get(pos).getID())
                            .putExtra("info", (Serializable) mData.get(pos)));
                }
            }

            /**
             * 评价
             */
            @Override
            public void onClickEvaluate(int pos) {
                startActivity(new Intent(getActivity(), EvaluateActivity.class).putExtra("info0", (Serializable) mData.get(pos))
                        .putExtra("flag", "0"));
            }

            /**
             * 查看评价
             */
            @Override
            public void onClickSeeEvaluate(int pos) {
                startActivity(new Intent(getActivity(), EvaluateSeeActivity.class)
                        .putExtra("id", mData.get(pos).getID()));
            }


            /**
             * 取消订单
             */
            @Override
            public void onClickCancel(int pos) {
                // true makes the dialog's OK button cancel the order; onClickDel passes false for
                // delete.
                showDialog(mData.get(pos).getID(), true);
            }

            /**
             * 删除订单
             */
            @Override
            public void onClickDel(int pos) {
                showDialog(mData.get(pos).getID(), false);
            }

            /**
             * 支付
             */
            @Override
            public void onClickPay(int pos) {
                Intent intent = new Intent(getActivity(), PaymentActivity.class);
                intent.putExtra("become", "firmorder");
                // Concatenating with "" turns the indent number and total into strings, so
                // PaymentActivity receives them as String extras.
                intent.putExtra("orderId", "" + (mData.get(pos).getIndentNum()));
                intent.putExtra("price", "" + (mData.get(pos).getTotal()));
                startActivity(intent);
            }

            /**
             * 确认收货
             */
            @Override
            public void onClickGet(int pos) {
                okhttpGet(mData.get(pos).getID());
            }//收货

            @Override
            public void onClickRefund(int itemPos, int dataPos) {
                // An empty activity type together with a pay amount of "0.00" is refused with a
                // message. Otherwise the refund status decides: "1", "2" and "3" only show a
                // message, an empty or null status opens ApplyRefundActivity for that single item,
                // and any other status does nothing.
                if (mData.get(dataPos).getActivityType().equals("") && mData.get(dataPos).getPayMoney().equals("0.00")) {
                    showMessage("赠送的项目不允许退款");
                } else {
                    if ("1".equals(mData.get(dataPos).getRefundStatus())) {//申请中
                        showMessage("申请中");
                    } else if ("2".equals(mData.get(dataPos).getRefundStatus())) {//已通过
                        showMessage("已通过");
                    } else if ("3".equals(mData.get(dataPos).getRefundStatus())) {//已驳回
                        showMessage("已驳回");
                    } else if (TextUtils.isEmpty(mData.get(dataPos).getRefundStatus())) {
                        //申请退款
                        startActivity(new Intent(getActivity(), ApplyRefundActivity.class)
                                .putExtra("id", mData.get(dataPos).getList().get(itemPos).getID())
                                .putExtra("info", (Serializable) mData.get(dataPos).getList().get(itemPos)));
                    }
                }
            }

            @Override
            public void onClickReBuy(int pos) {
                // Re-buying passes the order ID, send type and order type so the confirm-order
                // screen can rebuild the order.
                startActivity(new Intent(getActivity(), FirmorderGoodsActivity.class)
                        .putExtra("orderId", mData.get(pos).getID())
                        .putExtra("sendType", mData.get(pos).getSendType())
                        .putExtra("type", mData.get(pos).getType()));
            }
        });
    }

    /**
     * 请求订单列表数据
     */
    private void okhttpOrderList() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://app.example/api/xym/order/mallOrder/authc/orderList");
        // 按列表类型添加筛选参数
        switch (id) {
            case "1":
                break;
            case "2":
                okhttp.putParams("orderStatus", "0");
                break;
            case "3":
                okhttp.putParams("orderStatus", "1");
                break;
            case "4":
                okhttp.putParams("orderStatus", "37");
                okhttp.putParams("isEvaluate", "0");
                break;
            case "5":
                okhttp.putParams("refundStatus", "1");
                break;
        }
        // Each request asks for 10 rows; with page 3 it carries pageNo "3" and pageSize "10".
        okhttp.putParams("pageNo", page + "");
        okhttp.putParams("pageSize", "10");
        okhttp.putCallback(new MyGenericsCallback<OrderListEntity>(getActivity()) {
            @Override
            public void onSuccess(OrderListEntity orderListEntity, int i) {
                super.onSuccess(orderListEntity, i);
                // All three outcomes clear isRequest and stop the refresh indicator, so one failed
                // request does not block later loads.
                isRequest = false;
                // plv is null once the view has been destroyed, which can happen before the
                // response arrives.
                if (plv != null) {
                    plv.onRefreshComplete();
                }
                // Only a successful response reaches setData; onOther and onError leave mData as
                // it was.
                setData(orderListEntity);
            }

            @Override
            public void onOther(JsonResult<OrderListEntity> jsonResult, int i) {
                super.onOther(jsonResult, i);
                isRequest = false;
                if (plv != null) {
                    plv.onRefreshComplete();
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                super.onError(call, e, i);
                isRequest = false;
                if (plv != null) {
                    plv.onRefreshComplete();
                }
            }
        });
        okhttp.Execute();
    }

    private void setData(OrderListEntity entity) {
        // A first-page response replaces the list instead of extending it.
        if (page == 1) {
            mData.clear();
        }
        // With a null entity or no rows, page 1 shows the cleared, empty list. A later page shows
        // the list_bottom toast and does not advance page, so the next pull-up asks for the same
        // page again.
        if (entity == null || entity.getData().size() == 0) {//没有数据
            if (page == 1) {
                // 首页无数据：列表已清空，刷新后显示空列表
                mAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.getInstance(getActivity()).showMessage(getString(R.string.list_bottom));
            }
        } else {//确定有数据，去加载进适配器
            if (plv != null) {
                plv.onRefreshComplete();
            }
            mData.addAll(entity.getData());
            // page advances only after rows arrive; e.g. a first page of 10 rows moves page from 1
            // to 2.
            page++;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the ViewBinder's unbind, which sets plv to null so pending callbacks skip it.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 删除我的订单
     */
    private void okhttpDel(final String ids) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://app.example/api/xym/order/mallOrder/deleteOrder");
        // The ids parameter carries the single order ID taken from the tapped row.
        okhttp.putParams("ids", ids);
        okhttp.putCallback(new MyGenericsCallback<VeCodeEntity>(getActivity()) {
            @Override
            public void onSuccess(VeCodeEntity veCodeEntity, int i) {
                super.onSuccess(veCodeEntity, i);
                if (dialog != null)
                    dialog.dismiss();
                // Reloads from page 1 with isRequest set, so a visibility or resume event during
                // the reload does not start a second one.
                isRequest = true;
                page = 1;
                okhttpOrderList();
            }
        });
        okhttp.Execute();
    }

    /**
     * 取消订单
     */
    private void okhttpCancel(final String ids) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://app.example/api/xym/order/mallOrder/cancelOrder");
        okhttp.putParams("ids", ids);
        okhttp.putCallback(new MyGenericsCallback<VeCodeEntity>(getActivity()) {
            @Override
            public void onSuccess(VeCodeEntity veCodeEntity, int i) {
                super.onSuccess(veCodeEntity, i);
                if (dialog != null)
                    dialog.dismiss();
                isRequest = true;
                page = 1;
                okhttpOrderList();
            }
        });
        okhttp.Execute();
    }

    /**
     * 订单收货
     */
    private void okhttpGet(String orderId) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://app.example/api/xym/order/mallOrder/signOrder");
        okhttp.putParams("id", orderId);
        okhttp.putCallback(new MyGenericsCallback<VeCodeEntity>(getActivity()) {
            @Override
            public void onSuccess(VeCodeEntity veCodeEntity, int i) {
                super.onSuccess(veCodeEntity, i);
                // No dialog is involved here, so only a toast confirms success before page 1 is
                // reloaded.
                isRequest = true;
                showMessage("确认收货成功！");
                page = 1;
                okhttpOrderList();
            }
        });
        okhttp.Execute();
    }

    // 公共提示框
    private void showDialog(final String id, final boolean isCancel) {
        // Each call builds a new dialog and replaces the field, so only the latest one can be
        // dismissed by the success callbacks.
        dialog = new CustomDialog(getActivity(), R.layout.dialog_common);
        dialog.setCanceledOnTouchOutside(true);
        TextView tv = (TextView) dialog.findViewById(R.id.dialog_tv);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.dialog_tv_cancel);
        TextView tvOk = (TextView) dialog.findViewById(R.id.dialog_tv_ok);
        if (isCancel) {
            tv.setText("确定要取消吗？");
        } else {
            tv.setText("确定要删除吗？");
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured isCancel and id choose between cancel and delete. OK does not
                // dismiss the dialog itself; the request's success callback does.
                if (isCancel) {
                    okhttpCancel(id);
                } else {
                    okhttpDel(id);
                }
            }
        });
        dialog.show();
    }

}

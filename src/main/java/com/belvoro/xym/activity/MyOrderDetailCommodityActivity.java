/*
 * Shows one mall order's details and the actions allowed on it. Each time the screen comes to the
 * front, it requests the order by the id passed in the intent. It then fills in the address,
 * totals and time, works out the two bottom button labels from the items' refund states, the order
 * status and the delivery fields, and builds the product list. The labels are stored on the shared
 * order object, and the click handlers compare against them, so the label picks the action: cancel
 * or delete through a confirmation dialog, pay, evaluate, view evaluation, rebuy or confirm
 * receipt. Delete and the back key both close the screen and post an order-refresh event.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.adapter.MyOrderProductAdapter;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.entity.OrderDetailEntity;
import com.belvoro.xym.entity.OrderListItemEntity;
import com.belvoro.xym.entity.OrderRefreshEvent;
import com.belvoro.xym.entity.VeCodeEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.view.CustomDialog;
import com.belvoro.xym.view.NestingListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Class: 订单详情
 */

public class MyOrderDetailCommodityActivity extends BaseActivity {

    @Bind(R.id.order_detail_commodity_tv_name_phone)
    TextView orderDetailCommodityTvNamePhone;
    @Bind(R.id.order_detail_commodity_tv_address)
    TextView orderDetailCommodityTvAddress;
    @Bind(R.id.order_detail_commodity_nlv)
    NestingListView orderDetailCommodityNlv;
    @Bind(R.id.order_detail_commodity_tv_price)
    TextView orderDetailCommodityTvPrice;
    @Bind(R.id.order_detail_commodity_tv_num)
    TextView orderDetailCommodityTvNum;
    @Bind(R.id.order_detail_commodity_tv_order_num)
    TextView orderDetailCommodityTvOrderNum;
    @Bind(R.id.order_detail_commodity_tv_time)
    TextView orderDetailCommodityTvTime;
    @Bind(R.id.order_detail_commodity_tv_btn1)
    TextView orderDetailCommodityTvBtn1;
    @Bind(R.id.order_detail_commodity_tv_btn2)
    TextView orderDetailCommodityTvBtn2;
    @Bind(R.id.order_detail_commodity_rl_bottom)
    RelativeLayout orderDetailCommodityRlBottom;
    @Bind(R.id.order_detail_commodity_sv)
    ScrollView orderDetailCommoditySv;
    @Bind(R.id.order_detail_commodity_ll_address)
    LinearLayout orderDetailCommodityLlAddress;

    /**
     * Order id from the launching intent's "id" extra; it is the only parameter of the detail
     * request.
     */
    private String id;

    private List<OrderListItemEntity> listProject;

    /**
     * Null until the first detail response with an order arrives. The click handlers, the refund
     * callback and the cancel, delete and receipt requests all read it.
     */
    private OrderDetailEntity.OrderBean orderBean;
    /**
     * Holds the latest confirmation dialog so that the cancel and delete success callbacks can
     * close it.
     */
    private CustomDialog dialog;

    private ArrayList<String> arrayAmount = new ArrayList<>();
    private ArrayList<String> arrayId = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_my_order_detail_commodity);
        ButterKnife.bind(this);
        // Read in onCreate, before onResume runs, so the first detail request already has the id.
        id = getIntent().getStringExtra("id");
        initTitle();
        orderDetailCommoditySv.smoothScrollTo(0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the labels and list when the user comes back from
        // the payment, evaluation or refund screens.
        okhttpOrderDetail();
    }

    private void initTitle() {
        setIvBack();
        setTvTitle("订单详情");
        getRlTitle().setBackgroundResource(R.color.white);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the press (ACTION_DOWN) of the back key is handled here; returning true stops the
        // default back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finishActivity();
            // Posted on the default bus so that any subscriber can reload its order data after
            // this screen closes.
            EventBus.getDefault().post(new OrderRefreshEvent());
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        orderDetailCommodityTvBtn1.setText(orderBean.getBtn1());
        // An empty label hides the button with GONE, so it takes no space in the bottom bar.
        orderDetailCommodityTvBtn1.setVisibility(TextUtils.isEmpty(orderBean.getBtn1()) ? View.GONE : View.VISIBLE);
        orderDetailCommodityTvBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label alone decides the action, and a label other than these two makes the
                // tap do nothing. Any change to the label strings set in the response handler must
                // be matched here.
                if (orderBean.getBtn1().equals("取消")) {
                    showDialog(true);
                } else if (orderBean.getBtn1().equals("删除")) {
                    showDialog(false);
                }
            }
        });
        orderDetailCommodityTvBtn2.setText(orderBean.getBtn2());
        orderDetailCommodityTvBtn2.setVisibility(TextUtils.isEmpty(orderBean.getBtn2()) ? View.GONE : View.VISIBLE);
        orderDetailCommodityTvBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderBean.getBtn2().equals("去评价")) {
                    startActivity(new Intent(MyOrderDetailCommodityActivity.this, EvaluateActivity.class)
                            .putExtra("info", orderBean)
                            .putExtra("flag", "1"));
                } else if (orderBean.getBtn2().equals("立即付款")) {
                    // The payment screen gets the order's indent number as "orderId" and the total
                    // as "price", both turned into strings by concatenation.
                    startActivity(new Intent(MyOrderDetailCommodityActivity.this, PaymentActivity.class)
                            .putExtra("become", "firmorder")
                            .putExtra("orderId", orderBean.getIndentNum() + "")
                            .putExtra("price", orderBean.getTotal() + ""));
                } else if (orderBean.getBtn2().equals("确认收货")) {
                    okhttpGet();
                } else if (orderBean.getBtn2().equals("重新购买")) {
                    arrayAmount.clear();
                    arrayId.clear();
                    arrayAmount.add("1");
                    arrayId.add(orderBean.getID());
                    startActivity(new Intent(MyOrderDetailCommodityActivity.this, FirmorderGoodsActivity.class)
                            .putExtra("orderId", orderBean.getID())
                            .putExtra("sendType", orderBean.getSendType())
                            .putExtra("type", orderBean.getType()));
                } else if (orderBean.getBtn2().equals("查看评价")){
                    startActivity(new Intent(MyOrderDetailCommodityActivity.this, EvaluateSeeActivity.class)
                            .putExtra("id", orderBean.getID()));
                }
            }
        });
        // The whole bottom bar is hidden only when both labels are empty, for example while some
        // item has a refund in progress.
        orderDetailCommodityRlBottom.setVisibility(TextUtils.isEmpty(orderBean.getBtn1()) && TextUtils.isEmpty(orderBean.getBtn2()) ? View.GONE : View.VISIBLE);
    }

    // 订单详情
    private void okhttpOrderDetail() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.mall.example/api/order/mallOrder/get");
        commonOkhttp.putParams("id", id);
        commonOkhttp.putCallback(new MyGenericsCallback<OrderDetailEntity>(this) {
            @Override
            public void onSuccess(OrderDetailEntity response, int id) {
                // A response without an order leaves the screen as it was: orderBean is not set
                // and initView is not called.
                if (response.getOrder() != null) {
                    // Send type "0" is the only case that shows the address block. It is also the
                    // only case below where confirm receipt also waits for send status "1".
                    if (response.getOrder().getSendType().equals("0")) {
                        orderDetailCommodityLlAddress.setVisibility(View.VISIBLE);
                    } else {
                        orderDetailCommodityLlAddress.setVisibility(View.GONE);
                    }

                    orderBean = response.getOrder();
                    orderDetailCommodityTvNamePhone.setText(response.getOrder().getUserName() + "   " + response.getOrder().getPhone());
                    orderDetailCommodityTvAddress.setText(response.getOrder().getAddress());
                    orderDetailCommodityTvOrderNum.setText(response.getOrder().getIndentNum());
                    orderDetailCommodityTvNum.setText(response.getOrder().getSumProduct());
                    orderDetailCommodityTvPrice.setText("￥" + response.getOrder().getTotal());
                    orderDetailCommodityTvTime.setText(response.getOrder().getCreateDate());

                    // i counts items whose refund status is "2", and i1 counts items with any
                    // non-empty refund status. Example with three items whose statuses are "2", ""
                    // and "": i = 1 and i1 = 1, so the second branch clears both buttons.
                    int i = 0;
                    int i1 = 0;
                    for (int j = 0; j < response.getOrder().getList().size(); j++) {
                        if (!TextUtils.isEmpty(response.getOrder().getList().get(j).getRefundStatus())) {
                            i1++;
                        }
                        if ("2".equals(response.getOrder().getList().get(j).getRefundStatus())) {
                            i++;
                        }
                    }

                    // Example: statuses "2", "2", "2" give i = 3, which equals the size, so only
                    // delete is offered. An empty item list also lands here, since 0 equals a size
                    // of 0.
                    if (i == response.getOrder().getList().size()) {
                        response.getOrder().setBtn1("删除");
                        response.getOrder().setBtn2("");
                    } else if (i > 0 && i < response.getOrder().getList().size()) {
                        response.getOrder().setBtn1("");
                        response.getOrder().setBtn2("");
                    } else if (i1 > 0) {
                        // Reached when no item has status "2" but at least one has another
                        // non-empty status, such as "1"; both buttons are cleared.
                        response.getOrder().setBtn1("");
                        response.getOrder().setBtn2("");
                    } else {
                        // Only orders with no refund activity get status-based buttons. Status "6"
                        // offers delete and rebuy, "0" offers cancel and pay, and "7" offers
                        // delete plus evaluate or view evaluation. Any other status leaves both
                        // labels as they were parsed from the response.
                        if (response.getOrder().getOrderStatus().equals("6")) {
                            response.getOrder().setBtn1("删除");
                            response.getOrder().setBtn2("重新购买");
                        } else if (response.getOrder().getOrderStatus().equals("0")) {
                            response.getOrder().setBtn1("取消");
                            response.getOrder().setBtn2("立即付款");
                        } else if (response.getOrder().getOrderStatus().equals("1")) {
                            // For statuses "1" and "2" only btn2 is set. It becomes confirm
                            // receipt when the send type is not "0", or when it is "0" and the
                            // send status is "1"; btn1 keeps its parsed value.
                            if (response.getOrder().getSendType().equals("0")) {
                                if (response.getOrder().getSendStatus().equals("1")) {
                                    response.getOrder().setBtn2("确认收货");
                                }
                            } else {
                                response.getOrder().setBtn2("确认收货");
                            }
                        } else if (response.getOrder().getOrderStatus().equals("2")) {
                            if (response.getOrder().getSendType().equals("0")) {
                                if (response.getOrder().getSendStatus().equals("1")) {
                                    response.getOrder().setBtn2("确认收货");
                                }
                            } else {
                                response.getOrder().setBtn2("确认收货");
                            }
                        } else if (response.getOrder().getOrderStatus().equals("7")) {
                            response.getOrder().setBtn1("删除");
                            // A missing evaluation flag or "0" means the order has not been
                            // evaluated yet.
                            if (TextUtils.isEmpty(response.getOrder().getIsEvaluate())
                                    || response.getOrder().getIsEvaluate().equals("0")) {
                                response.getOrder().setBtn2("去评价");
                            } else {
                                response.getOrder().setBtn2("查看评价");
                            }
                        }
                    }
                    // Must come after the label decisions, because initView reads the labels from
                    // orderBean, which is the same object as response.getOrder().
                    initView();
                    listProject = response.getOrder().getList();
                    setNlv();
                }
            }
        });
        commonOkhttp.Execute();
    }

    private void setNlv() {
        for (int i = 0; i < listProject.size(); i++) {
            // Each pass builds an adapter over the whole list, with the order status and the
            // refund status of item i, and sets it on the list view. The adapter left in place is
            // therefore the one from the last pass, and an empty list sets none.
            MyOrderProductAdapter productAdapter = new MyOrderProductAdapter(this, listProject, true, orderBean.getOrderStatus(), orderBean.getList().get(i).getRefundStatus());
            orderDetailCommodityNlv.setAdapter(productAdapter);
            productAdapter.setCallBack(new MyOrderProductAdapter.CallBack() {
                @Override
                public void onClickRefund(int position) {
                    // An item with an empty activity type and a payment of exactly the text "0.00"
                    // counts as a gift, and its refund is refused with a message.
                    if (orderBean.getList().get(position).getActivityType().equals("")
                            && orderBean.getList().get(position).getPayment().equals("0.00")) {//赠送（退款金额为0）
                        showMessage("赠送的不允许退款");
                    } else {
                        //退款状态
                        if ("1".equals(orderBean.getList().get(position).getRefundStatus())) {
                            showMessage("申请中");
                        } else if ("2".equals(orderBean.getList().get(position).getRefundStatus())) {
                            showMessage("已通过");
                        } else if ("3".equals(orderBean.getList().get(position).getRefundStatus())) {
                            showMessage("已驳回");
                        } else {
                            // Reached for any refund status other than "1", "2" or "3", including
                            // null or empty; those three only show a status message. Opens the
                            // refund form with the item's ID and the item itself.
                            startActivity(new Intent(MyOrderDetailCommodityActivity.this, ApplyRefundActivity.class)
                                    .putExtra("id", listProject.get(position).getID())
                                    .putExtra("info", (Serializable) listProject.get(position)));
                        }
                    }
                }
            });

        }
    }

    //删除
    private void okhttpDel() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.mall.example/api/order/mallOrder/deleteOrder");
        commonOkhttp.putParams("ids", orderBean.getID());
        commonOkhttp.putCallback(new MyGenericsCallback<VeCodeEntity>(this) {
            @Override
            public void onSuccess(VeCodeEntity response, int id) {
                super.onSuccess(response, id);
                // The confirmation dialog stays open while the request runs and is closed only on
                // success, before the screen finishes.
                if (dialog != null) {
                    dialog.dismiss();
                }
                finishActivity();
                EventBus.getDefault().post(new OrderRefreshEvent());
            }
        });
        commonOkhttp.Execute();
    }

    //取消订单
    private void okhttpCancel() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.mall.example/api/order/mallOrder/cancelOrder");
        commonOkhttp.putParams("ids", orderBean.getID());
        commonOkhttp.putCallback(new MyGenericsCallback<VeCodeEntity>(this) {
            @Override
            public void onSuccess(VeCodeEntity response, int id) {
                super.onSuccess(response, id);
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The new labels go onto the shared orderBean, so the existing click handlers send
                // the next taps to delete and rebuy without being set up again.
                orderBean.setBtn1("删除");
                orderBean.setBtn2("重新购买");

                orderDetailCommodityTvBtn1.setText(orderBean.getBtn1());
                orderDetailCommodityTvBtn2.setText(orderBean.getBtn2());
            }
        });
        commonOkhttp.Execute();
    }

    // 确认收货
    private void okhttpGet() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.mall.example/api/order/mallOrder/signOrder");
        commonOkhttp.putParams("id", orderBean.getID());
        commonOkhttp.putCallback(new MyGenericsCallback<VeCodeEntity>(this) {
            @Override
            public void onSuccess(VeCodeEntity response, int id) {
                super.onSuccess(response, id);
                showMessage("确认收货成功！");
                // Finishing and starting again with the same intent, which still carries the "id"
                // extra, rebuilds the screen from a fresh detail request.
                Intent intent =getIntent();
                finish();
                startActivity(intent);
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * isCancel chooses both the prompt text and which request the OK button sends. Each call
     * replaces the dialog field with a new dialog. Tapping OK does not close the dialog; the
     * success callbacks of the cancel and delete requests do.
     */
    private void showDialog(final boolean isCancel) {
        dialog = new CustomDialog(this, R.layout.dialog_common);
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
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCancel) {
                    okhttpCancel();
                } else {
                    okhttpDel();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}

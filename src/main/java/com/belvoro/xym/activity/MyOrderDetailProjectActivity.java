/*
 * Shows one project order's details and lets the user act on it. onCreate binds the views and
 * reads the order id from the Intent. Every onResume requests the detail again, and its success
 * handler fills the text views, chooses the two bottom button labels from the order status and the
 * items' refund statuses, then calls initView and setNlv. The button listeners read the labels
 * stored on orderBean when clicked, so the cancel and receipt requests, which rewrite those
 * labels, change what the next click does. A successful delete finishes the screen and posts an
 * OrderRefreshEvent.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * 我的订单—项目订单详情
 */
public class MyOrderDetailProjectActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate. They are null before that call.
     */
    @Bind(R.id.order_detail_nlv)
    NestingListView orderDetailNlv;
    @Bind(R.id.order_detail_project_tv_history_phone_tv)
    TextView orderDetailProjectTvHistoryPhoneTv;
    @Bind(R.id.order_detail_project_iv_phone)
    ImageView orderDetailProjectIvPhone;
    @Bind(R.id.order_detail_project_tv_btn1)
    TextView orderDetailProjectTvBtn1;
    @Bind(R.id.order_detail_project_tv_btn2)
    TextView orderDetailProjectTvBtn2;
    @Bind(R.id.order_detail_project_rl_bottom)
    RelativeLayout orderDetailProjectRlBottom;
    @Bind(R.id.order_detail_project_tv_history_phone)
    TextView orderDetailProjectTvHistoryPhone;
    @Bind(R.id.order_detail_project_tv_history_address)
    TextView orderDetailProjectTvHistoryAddress;
    @Bind(R.id.order_detail_project_tv_money_deposit)
    TextView orderDetailProjectTvMoneyDeposit;
    @Bind(R.id.order_detail_project_tv_num)
    TextView orderDetailProjectTvNum;
    @Bind(R.id.order_detail_project_tv_money_come)
    TextView orderDetailProjectTvMoneyCome;
    @Bind(R.id.order_detail_project_tv_time)
    TextView orderDetailProjectTvTime;
    @Bind(R.id.order_detail_project_tv_order_num)
    TextView orderDetailProjectTvOrderNum;
    @Bind(R.id.order_detail_project_tv_phone)
    TextView orderDetailProjectTvPhone;
    @Bind(R.id.order_detail_ll_hospital)
    LinearLayout orderDetailLlHospital;

    /**
     * Order id taken from the launching Intent in onCreate. The detail request sends it, and the
     * lifecycle runs onCreate before the first onResume, so it is always read before that request.
     */
    private String id;
    /**
     * Order from the last detail response that contained one. The click listeners and the cancel,
     * delete and receipt requests all read it, so none of them can work before that response
     * arrives. Each reload replaces it.
     */
    private OrderDetailEntity.OrderBean orderBean;
    private List<OrderListItemEntity> listProject;

    /**
     * Holds the confirmation dialog opened by showDialog, so the cancel and delete callbacks can
     * dismiss it on success. dialogService uses its own local dialog instead.
     */
    private CustomDialog dialog;
    /**
     * Hospital phone, shown and dialed by dialogService. It is set only when the response flags
     * the hospital block and carries hospital data; otherwise it keeps its previous value.
     */
    private String tel;
    private ArrayList<String> arrayAmount = new ArrayList<>();
    private ArrayList<String> arrayId = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_my_order_detail_project);
        ButterKnife.bind(this);

        initTitle();
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from the payment, evaluation or refund
        // screens shows the server's current state. The request runs asynchronously, so the views
        // keep their old content until it succeeds.
        okhttpOrderDetail();
    }

    private void initTitle() {
        setIvBack();
        setTvTitle("订单详情");
        getRlTitle().setBackgroundResource(R.color.white);
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Must run after orderBean is set. Each button shows its label and is hidden when that
        // label is empty. The listeners are replaced on every reload, and they compare the label
        // held at click time, not the one shown when they were set.
        orderDetailProjectTvBtn1.setText(orderBean.getBtn1());
        orderDetailProjectTvBtn1.setVisibility(TextUtils.isEmpty(orderBean.getBtn1()) ? View.GONE : View.VISIBLE);
        orderDetailProjectTvBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only two btn1 labels do anything: one opens the confirmation in cancel mode, the
                // other in delete mode. Any other label does nothing.
                if (orderBean.getBtn1().equals("取消")) {
                    showDialog(true);
                } else if (orderBean.getBtn1().equals("删除")) {
                    showDialog(false);
                }
            }
        });

        orderDetailProjectTvBtn2.setText(orderBean.getBtn2());
        orderDetailProjectTvBtn2.setVisibility(TextUtils.isEmpty(orderBean.getBtn2()) ? View.GONE : View.VISIBLE);
        orderDetailProjectTvBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderBean.getBtn2().equals("去评价")) {
                    startActivity(new Intent(MyOrderDetailProjectActivity.this, EvaluateActivity.class).putExtra("info", orderBean).putExtra("flag", "1"));

                } else if (orderBean.getBtn2().equals("立即付款")) {
                    // Payment receives the order number (indentNum) as orderId and the order total
                    // as price, both turned into strings by concatenation.
                    startActivity(new Intent(MyOrderDetailProjectActivity.this,
                            PaymentActivity.class).putExtra("become", "firmorder")
                            .putExtra("orderId", orderBean.getIndentNum() + "").putExtra("price", orderBean.getTotal() + ""));

                } else if (orderBean.getBtn2().equals("确认收货")) {
                    // The receipt request's success callback rewrites both labels.
                    okhttpGet();

                } else if (orderBean.getBtn2().equals("重新购买")) {
                    arrayAmount.clear();
                    arrayId.clear();
                    arrayAmount.add("1");
                    arrayId.add(orderBean.getID());
                    // Buying again passes the order's ID, not indentNum, together with its send
                    // type and type.
                    startActivity(new Intent(MyOrderDetailProjectActivity.this, FirmorderGoodsActivity.class)
                            .putExtra("orderId", orderBean.getID()).putExtra("sendType", orderBean.getSendType())
                            .putExtra("type", orderBean.getType()));

                } else if (orderBean.getBtn2().equals("查看评价")) {
                    startActivity(new Intent(MyOrderDetailProjectActivity.this, EvaluateSeeActivity.class)
                            .putExtra("id", orderBean.getID()));

                }
            }
        });
        // The bottom bar is hidden only when both labels are empty, for example while any item has
        // a refund status and the order status is not "7".
        orderDetailProjectRlBottom.setVisibility(TextUtils.isEmpty(orderBean.getBtn1()) &&
                TextUtils.isEmpty(orderBean.getBtn2()) ? View.GONE : View.VISIBLE);
        orderDetailProjectIvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogService();
            }
        });
    }

    /**
     * 网络请求：详情
     */
    private void okhttpOrderDetail() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://api.shop.example/api/xym/order/mallOrder/get");
        okhttp.putParams("id", id);
        // Inside onSuccess, the int parameter id shadows the order-id field, so any use of id
        // there means the callback's value.
        okhttp.putCallback(new MyGenericsCallback<OrderDetailEntity>(this) {
            @Override
            public void onSuccess(OrderDetailEntity response, int id) {
                // The flag "1" shows the hospital block. Its phone and address are filled only if
                // hospital data is present; otherwise the block keeps whatever text it held
                // before.
                if (response.getIs().equals("1")) {
                    orderDetailLlHospital.setVisibility(View.VISIBLE);
                    if (response.getHospital() != null) {
                        tel = response.getHospital().getPhone();
                        orderDetailProjectTvHistoryPhone.setText(response.getHospital().getPhone());
                        orderDetailProjectTvHistoryAddress.setText(response.getHospital().getCompanyAddress());
                    }
                } else {
                    orderDetailLlHospital.setVisibility(View.GONE);
                }
                // With no order in the response, nothing below runs, so orderBean, the buttons and
                // the list keep their earlier state. On the first load they stay unset.
                if (response.getOrder() != null) {
                    orderBean = response.getOrder();
                    orderDetailProjectTvMoneyDeposit.setText("￥" + response.getOrder().getTotal());
                    orderDetailProjectTvMoneyCome.setText("￥" + response.getOrder().getTailTotal());
                    orderDetailProjectTvNum.setText(response.getOrder().getSumProduct());
                    orderDetailProjectTvTime.setText(response.getOrder().getCreateDate());
                    orderDetailProjectTvOrderNum.setText(response.getOrder().getIndentNum());
                    orderDetailProjectTvPhone.setText(response.getOrder().getPhone());

                    // z counts items with any refund status, and e counts items whose refund
                    // status is "2". Example: three items with statuses "2", "1" and empty give
                    // z=2 and e=1.
                    int z = 0;
                    int e = 0;
                    for (int i = 0; i < response.getOrder().getList().size(); i++) {
                        if (!TextUtils.isEmpty(response.getOrder().getList().get(i).getRefundStatus())) {
                            z++;
                        }
                        if ("2".equals(response.getOrder().getList().get(i).getRefundStatus())) {
                            e++;
                        }
                    }
                    // The first matching branch sets the labels. All items at "2" leaves only the
                    // delete label. Some but not all items at "2", or any refund status at all,
                    // blanks both labels unless the order status is "7". With the example above
                    // and status "1", e=1 lies between 0 and 3, so both labels are cleared and the
                    // bottom bar is hidden. An empty item list makes e and the size both 0, so the
                    // first branch applies.
                    if (e == response.getOrder().getList().size()) {
                        response.getOrder().setBtn1("删除");
                        response.getOrder().setBtn2("");
                    } else if (e > 0 && e < response.getOrder().getList().size()
                            && !response.getOrder().getOrderStatus().equals("7")) {
                        response.getOrder().setBtn1("");
                        response.getOrder().setBtn2("");
                    } else if (z > 0 && !response.getOrder().getOrderStatus().equals("7")) {
                        response.getOrder().setBtn1("");
                        response.getOrder().setBtn2("");
                    } else if (response.getOrder().getOrderStatus().equals("6")) {
                        response.getOrder().setBtn1("删除");
                        response.getOrder().setBtn2("重新购买");
                    } else if (response.getOrder().getOrderStatus().equals("0")) {
                        response.getOrder().setBtn1("取消");
                        response.getOrder().setBtn2("立即付款");
                    } else if (response.getOrder().getOrderStatus().equals("1")) {
                        // Status "1" offers receipt only when sendType is "0" and sendStatus is
                        // "1". In all other cases btn1 and btn2 keep the values the server sent.
                        if (response.getOrder().getSendType().equals("0") && response.getOrder().getSendStatus().equals("1")) {
                            response.getOrder().setBtn2("确认收货");
                        }
                    } else if (response.getOrder().getOrderStatus().equals("7")) {
                        response.getOrder().setBtn1("删除");
                        // A null, empty or "0" evaluation flag offers writing a review. Any other
                        // value offers viewing the existing one.
                        if (TextUtils.isEmpty(response.getOrder().getIsEvaluate()) || response.getOrder().getIsEvaluate().equals("0")) {
                            response.getOrder().setBtn2("去评价");
                        } else {
                            response.getOrder().setBtn2("查看评价");
                        }
                    }
                    // initView runs before listProject is assigned. setNlv then reads both
                    // orderBean's list and listProject, which refer to the same list from this
                    // response.
                    initView();
                    listProject = response.getOrder().getList();
                    setNlv();
                }
            }
        });
        okhttp.Execute();
    }

    /**
     * 设置listview
     */
    private void setNlv() {
        // Each pass builds a new adapter over the whole list and sets it on the list view,
        // replacing the previous one. The adapter left in place is therefore the one given the
        // last item's refund status. An empty list sets no adapter and no callback.
        for (int i = 0; i < listProject.size(); i++) {
            MyOrderProductAdapter adapter = new MyOrderProductAdapter(this, listProject, true,
                    orderBean.getOrderStatus(), orderBean.getList().get(i).getRefundStatus());
            orderDetailNlv.setAdapter(adapter);
            adapter.setCallBack(new MyOrderProductAdapter.CallBack() {
                @Override
                public void onClickRefund(int pos) {
                    // An item with an empty activityType and a payment of exactly "0.00" is
                    // treated as a gift and refused. The comparison is on the string, so "0" or
                    // "0.0" would not match.
                    if (orderBean.getList().get(pos).getActivityType().equals("") &&
                            orderBean.getList().get(pos).getPayment().equals("0.00")) {
                        showMessage("赠送的项目不允许退款");
                    } else {
                        // Statuses "1", "2" and "3" only show a message. A refund can be applied
                        // for only when the status is null or empty. The item is passed as a
                        // Serializable extra, so the cast throws ClassCastException if
                        // OrderListItemEntity does not implement Serializable.
                        if ("1".equals(orderBean.getList().get(pos).getRefundStatus())) {
                            showMessage("申请中");
                        } else if ("2".equals(orderBean.getList().get(pos).getRefundStatus())) {
                            showMessage("已通过");
                        } else if ("3".equals(orderBean.getList().get(pos).getRefundStatus())) {
                            showMessage("已驳回");
                        } else if (TextUtils.isEmpty(orderBean.getList().get(pos).getRefundStatus())) {
                            startActivity(new Intent(MyOrderDetailProjectActivity.this, ApplyRefundActivity.class)
                                    .putExtra("id", listProject.get(pos).getID()).putExtra("info", (Serializable) listProject.get(pos)));
                        }
                    }
                }
            });
        }
    }

    /**
     * 网络请求：删除
     */
    private void okhttpDel() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://api.shop.example/api/xym/order/mallOrder/deleteOrder");
        // The order ID is sent under the key "ids" for both delete and cancel.
        okhttp.putParams("ids", orderBean.getID());
        okhttp.putCallback(new MyGenericsCallback<VeCodeEntity>(this) {
            @Override
            public void onSuccess(VeCodeEntity response, int id) {
                super.onSuccess(response, id);
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The screen finishes first, then OrderRefreshEvent is posted on the default
                // EventBus so that any subscriber can reload its orders.
                finishActivity();
                EventBus.getDefault().post(new OrderRefreshEvent());
            }
        });
        okhttp.Execute();
    }

    /**
     * 网络请求：取消
     */
    private void okhttpCancel() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://api.shop.example/api/xym/order/mallOrder/cancelOrder");
        okhttp.putParams("ids", orderBean.getID());
        okhttp.putCallback(new MyGenericsCallback<VeCodeEntity>(this) {
            @Override
            public void onSuccess(VeCodeEntity response, int id) {
                super.onSuccess(response, id);
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Cancel leaves the screen open and rewrites the labels locally instead of
                // reloading. Visibility is not changed; both buttons are already showing for an
                // order in status "0" with no refunds. The listeners read the new labels on the
                // next click.
                orderBean.setBtn1("删除");
                orderBean.setBtn2("重新购买");
                orderDetailProjectTvBtn1.setText(orderBean.getBtn1());
                orderDetailProjectTvBtn2.setText(orderBean.getBtn2());
            }
        });
        okhttp.Execute();
    }

    /**
     * 网络请求：收货
     */
    private void okhttpGet() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://api.shop.example/api/xym/order/mallOrder/signOrder");
        okhttp.putParams("id", orderBean.getID());
        okhttp.putCallback(new MyGenericsCallback<VeCodeEntity>(this) {
            @Override
            public void onSuccess(VeCodeEntity response, int id) {
                super.onSuccess(response, id);
                // Receipt rewrites both labels locally. btn1 is made visible explicitly because
                // the status "1" branch may have left it empty and hidden.
                orderBean.setBtn1("删除");
                orderBean.setBtn2("去评价");

                orderDetailProjectTvBtn1.setVisibility(View.VISIBLE);
                orderDetailProjectTvBtn2.setVisibility(View.VISIBLE);
                orderDetailProjectTvBtn1.setText(orderBean.getBtn1());
                orderDetailProjectTvBtn2.setText(orderBean.getBtn2());
            }
        });
        okhttp.Execute();
    }

    /**
     * 弹出对话框
     */
    private void showDialog(final boolean isCancel) {
        // The new dialog replaces any earlier one in the field, so the request callbacks dismiss
        // the dialog that is currently open.
        dialog = new CustomDialog(MyOrderDetailProjectActivity.this, R.layout.dialog_common);
        // Touching outside the dialog closes it without sending any request.
        dialog.setCanceledOnTouchOutside(true);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.dialog_tv);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.dialog_tv_cancel);
        TextView tvOk = (TextView) dialog.findViewById(R.id.dialog_tv_ok);

        if (isCancel) {
            tvMessage.setText("确定要取消吗？");
        } else {
            tvMessage.setText("确定要删除吗？");
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // OK sends the request but does not close the dialog. The dialog closes only in the
        // request's success callback.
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

    /**
     * 拨打电话
     */
    private void dialogService() {
        // This local dialog is separate from the field, so an open call prompt does not affect the
        // cancel and delete callbacks.
        CustomDialog dialog = new CustomDialog(this, R.layout.dialog_common);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.dialog_tv);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.dialog_tv_cancel);
        TextView tvOk = (TextView) dialog.findViewById(R.id.dialog_tv_ok);

        // The message is tel, which is null if no hospital phone has been loaded yet.
        tvMessage.setText(tel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}

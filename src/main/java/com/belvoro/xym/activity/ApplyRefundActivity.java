/*
 * Lets the user request a refund for one order item. onCreate reads the order from the "info"
 * extra, fills the item card, and asks the server for refund causes using the "id" extra. That
 * response sets the refund amount shown on screen. Choosing a reason opens RefundReasonActivity
 * with request code 1005, and its result stores the picked reason and the updated cause data.
 * Submit is refused until a reason exists, then posts the id, amount, reason and typed
 * explanation, and closes the screen on success.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.entity.OrderListItemEntity;
import com.belvoro.xym.entity.RefundCauseEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.view.RoundRectImageView;

public class ApplyRefundActivity extends BaseActivity {

    @Bind(R.id.item_order_item_iv_img)
    RoundRectImageView itemOrderItemIvImg;
    @Bind(R.id.item_order_item_tv_title)
    TextView itemOrderItemTvTitle;
    @Bind(R.id.item_order_item_tv_money_tv)
    TextView itemOrderItemTvMoneyTv;
    @Bind(R.id.item_order_item_tv_money)
    TextView itemOrderItemTvMoney;
    @Bind(R.id.item_order_item_tv_num_tv)
    TextView itemOrderItemTvNumTv;
    @Bind(R.id.item_order_item_tv_num)
    TextView itemOrderItemTvNum;
    @Bind(R.id.item_order_item_ll_num)
    LinearLayout itemOrderItemLlNum;
    @Bind(R.id.item_order_item_tv_time)
    TextView itemOrderItemTvTime;
    @Bind(R.id.item_order_item_tv_btn)
    TextView itemOrderItemTvBtn;
    @Bind(R.id.item_order_item_ll_bottom)
    RelativeLayout itemOrderItemLlBottom;
    @Bind(R.id.apply_refund_tv_reason)
    TextView applyRefundTvReason;
    @Bind(R.id.apply_refund_tv_money)
    TextView applyRefundTvMoney;
    @Bind(R.id.apply_refund_tv_describe)
    EditText applyRefundTvDescribe;
    @Bind(R.id.apply_refund_tv_submit)
    TextView applyRefundTvSubmit;

    /**
     * Order item passed in through the "info" extra. setInfo dereferences it directly, so callers
     * must supply it.
     */
    private OrderListItemEntity listBean;
    /**
     * Stays null until onActivityResult receives a reason, and submit checks it.
     */
    private String refundReason;
    /**
     * Filled in only by the refund-cause response, and sent as refundSum.
     */
    private String money;
    /**
     * Cause data from the server, which is handed to the reason picker and replaced by the copy it
     * returns.
     */
    private RefundCauseEntity info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBaseContentView(R.layout.activity_apply_refund);
        ButterKnife.bind(this);

        listBean = (OrderListItemEntity) getIntent().getSerializableExtra("info");

        // Runs after bind, because it writes into the bound views.
        setInfo();
        initTitle();

        okhttpRefundCause();

    }

    private void initTitle() {
        setIvBack();
        setTvTitle("申请退款");
        // The refund screen hides the quantity row of the shared item card.
        itemOrderItemLlNum.setVisibility(View.GONE);
    }

    /**
     * Fills the item card from listBean and chooses the price label from type and buyType.
     */
    private void setInfo() {
        // The image URL is built by prefixing the host to the stored photo path, and the same
        // mipmap is shown while loading and on error.
        Glide.with(this).load("https://shop.example" + listBean.getProductPhoto())
                .apply(new RequestOptions().placeholder(R.mipmap.img_160_160).error(R.mipmap.img_160_160))
                .into(itemOrderItemIvImg);
        itemOrderItemTvTitle.setText(listBean.getName());
        itemOrderItemTvNum.setText(listBean.getQuantity());

        // Type "1" with buyType "1" shows the full price with its label, and type "1" with buyType
        // "0" shows the advance charge instead. Any other type hides the label and prefixes "￥"
        // directly, so a price of "99" reads "￥99".
        if (listBean.getType().equals("1") && listBean.getBuyType().equals("1")) {
            itemOrderItemTvMoneyTv.setText("全款：￥");
            itemOrderItemTvMoney.setText(listBean.getPrice());
            itemOrderItemTvMoneyTv.setVisibility(View.VISIBLE);
        } else if (listBean.getType().equals("1") && listBean.getBuyType().equals("0")) {
            itemOrderItemTvMoneyTv.setVisibility(View.VISIBLE);
            itemOrderItemTvMoneyTv.setText("预约金：￥");
            itemOrderItemTvMoney.setText(listBean.getAdvanceCharge());
        } else {
            itemOrderItemTvMoneyTv.setVisibility(View.GONE);
            itemOrderItemTvMoney.setText("￥" + listBean.getPrice());
        }
    }

    @OnClick({R.id.apply_refund_tv_reason, R.id.apply_refund_tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_refund_tv_reason:
                // Passes the current cause data to the picker. Request code 1005 must match the
                // check in onActivityResult.
                startActivityForResult(new Intent(this, RefundReasonActivity.class)
                                .putExtra("info", info)
                        , 1005);
                break;
            case R.id.apply_refund_tv_submit:
                // TextUtils.isEmpty treats both null and "" as no reason chosen.
                if (TextUtils.isEmpty(refundReason)) {
                    showMessage("请选择退款原因");
                } else {
                    okhttpRefund();
                }
                break;
        }
    }


    /**
     * Loads refund causes for the order "id". The callback stores the response in info and derives
     * money from the order details.
     */
    private void okhttpRefundCause() {
        CommonOkhttp oh = new CommonOkhttp();
        oh.putUrl("https://shop.example/api/xym/order/mallOrder/refundCause");
        oh.putParams("id", getIntent().getStringExtra("id"));
        oh.putCallback(new MyGenericsCallback<RefundCauseEntity>(this) {
            @Override
            public void onSuccess(RefundCauseEntity response, int id) {
                super.onSuccess(response, id);
                info = response;
                // When the refund status is non-empty, money is the refundSum, and otherwise it is
                // the payment; an empty source falls back to "0.00". For example, an empty status
                // with payment "120.00" shows "120.00元".
                if (info.getOrderDetails() != null) {
                    if (!TextUtils.isEmpty(info.getOrderDetails().getRefundStatus())
                            && !info.getOrderDetails().getRefundStatus().equals("")) {
                        if (!TextUtils.isEmpty(info.getOrderDetails().getRefundSum())) {
                            money = info.getOrderDetails().getRefundSum();
                        } else {
                            money = "0.00";
                        }
                    } else {
                        if (!TextUtils.isEmpty(info.getOrderDetails().getPayment())) {
                            money = info.getOrderDetails().getPayment();
                        } else {
                            money = "0.00";
                        }
                    }
                    applyRefundTvMoney.setText(money + "元");
                }
            }
        });
        oh.Execute();
    }

    /**
     * Posts the refund request. The explanation is trimmed and may be empty, and money is whatever
     * the cause response last set.
     */
    private void okhttpRefund() {
        CommonOkhttp oh = new CommonOkhttp();
        oh.putUrl("https://shop.example/api/xym/order/mallOrder/refund");
        oh.putParams("id", getIntent().getStringExtra("id"));
        oh.putParams("refundSum", money);
        oh.putParams("refundCause", refundReason);
        oh.putParams("refundExplain", applyRefundTvDescribe.getText().toString().trim());
        oh.putCallback(new MyGenericsCallback<JsonResult>(this) {
            @Override
            public void onSuccess(JsonResult response, int id) {
                super.onSuccess(response, id);
                showMessage("退款提交成功，请等待后台审核");
                // Closes the screen only after the server reports success, so a failed request
                // leaves the form open.
                finishActivity();
            }
        });
        oh.Execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the picker's result with RESULT_OK, so a cancelled pick keeps the previous
        // reason and cause data.
        if (requestCode == 1005 && resultCode == RESULT_OK) {
            info = (RefundCauseEntity) data.getSerializableExtra("info");
            refundReason = data.getStringExtra("str");
            applyRefundTvReason.setText("退款原因   " + refundReason);
        }
    }
}

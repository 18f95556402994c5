/*
 * Fills one order-item row with the product picture, title, price and quantity, plus a bottom area
 * holding a time line and a button that reports the row position through CallBack. Each convert
 * first rebinds the annotated fields to the current row through ButterKnife and then sets the
 * text. Visibility comes from the item's type and buyType and from the order and refund statuses
 * given once to the constructor. setCallBack must be called before a bottom button can be tapped,
 * since the click handler calls callBack directly.
 */
package com.belvoro.xym.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belvoro.xym.R;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.OrderListItemEntity;
import com.belvoro.xym.view.RoundRectImageView;

import java.util.List;

public class MyOrderProductAdapter extends CommonAdapter<OrderListItemEntity> {

    private boolean isDetail;
    private String orderStatus;
    private String refundStatus;

    /**
     * The three values apply to every row. When refundStatus is empty, convert compares
     * orderStatus with equals, so in that case orderStatus must not be null.
     */
    public MyOrderProductAdapter(Context context, List<OrderListItemEntity> data, boolean isDetail, String orderStatus, String refundStatus) {
        super(context, data, R.layout.item_order_item);
        this.isDetail = isDetail;
        this.orderStatus = orderStatus;
        this.refundStatus = refundStatus;

    }

    @Override
    public void convert(CommonViewHolder holder, final OrderListItemEntity o, final int position) {
        // The setters and the Glide request below act on this row's views only because this call
        // rebinds the shared fields first.
        ButterKnife.bind(this, holder.getConvertView());
        Glide.with(context)
                .load("https://www.shop.example" + o.getProductPhoto())
                .apply(new RequestOptions().placeholder(R.mipmap.img_339_339).error(R.mipmap.img_339_339))
                .into(itemOrderItemIvImg);

        itemOrderItemTvTitle.setText(o.getName());
        // Starts with the full payment. For a type "1" item whose buyType is not "1", it is
        // overwritten below with the advance charge, and the currency sign moves into the label.
        itemOrderItemTvMoney.setText("￥" + o.getPayment());
        itemOrderItemTvNum.setText(o.getQuantity());

        itemOrderItemTvMoneyTv.setVisibility(o.getType().equals("1") ? View.VISIBLE : View.GONE);
        // Hiding the bottom first means a reused row view never keeps the area visible from an
        // earlier item; only the order status branches below can show it again.
        itemOrderItemLlBottom.setVisibility(View.GONE);
        if (o.getType().equals("1")) {
            if (o.getBuyType().equals("1")) {
                itemOrderItemTvMoneyTv.setText("全款：￥");
            } else {
                itemOrderItemTvMoneyTv.setText("预约金：￥");
                itemOrderItemTvMoney.setText(o.getAdvanceCharge());
            }
        }

        // Any refund status keeps the bottom hidden. Without one, orderStatus "1" and "2" get the
        // same handling, and any other value leaves the bottom hidden. E.g. orderStatus "2", not a
        // detail view, type "0": false or false gives GONE.
        if (!TextUtils.isEmpty(refundStatus)) {
            itemOrderItemLlBottom.setVisibility(View.GONE);
        } else {
            if (orderStatus.equals("1")) {
                // Shown on the detail screen or for type "1" items. The time line is shown only
                // for type "1" items, and the button only on the detail screen.
                itemOrderItemLlBottom.setVisibility(isDetail || o.getType().equals("1") ? View.VISIBLE : View.GONE);
                itemOrderItemTvTime.setVisibility(o.getType().equals("1") ? View.VISIBLE : View.GONE);
                System.out.println("------itemOrderItemLlBottom--" + (isDetail || o.getType().equals("1") ? "VISIBLE" : "GONE"));
                itemOrderItemTvBtn.setVisibility(isDetail ? View.VISIBLE : View.GONE);
                itemOrderItemTvBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.onClickRefund(position);
                    }
                });
            } else if (orderStatus.equals("2")) {
                itemOrderItemLlBottom.setVisibility(isDetail || o.getType().equals("1") ? View.VISIBLE : View.GONE);
                itemOrderItemTvTime.setVisibility(o.getType().equals("1") ? View.VISIBLE : View.GONE);
                System.out.println("------itemOrderItemLlBottom--" + (isDetail || o.getType().equals("1") ? "VISIBLE" : "GONE"));
                itemOrderItemTvBtn.setVisibility(isDetail ? View.VISIBLE : View.GONE);
                itemOrderItemTvBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.onClickRefund(position);
                    }
                });
            }
        }
    }

    /**
     * Lets the host react to the bottom button; the position passed is the row index convert was
     * called with.
     */
    public interface CallBack {
        void onClickRefund(int pos);
    }

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Bind(R.id.item_order_item_iv_img)
    RoundRectImageView itemOrderItemIvImg;        //商品图片
    @Bind(R.id.item_order_item_tv_title)
    TextView itemOrderItemTvTitle;       //商品标题
    @Bind(R.id.item_order_item_tv_money_tv)
    TextView itemOrderItemTvMoneyTv;    //全款，预约金
    @Bind(R.id.item_order_item_tv_money)
    TextView itemOrderItemTvMoney;      //商品价格
    @Bind(R.id.item_order_item_tv_num_tv)
    TextView itemOrderItemTvNumTv;      //数量
    @Bind(R.id.item_order_item_tv_num)
    TextView itemOrderItemTvNum;      //数量
    @Bind(R.id.item_order_item_ll_num)
    LinearLayout itemOrderItemLlNum;   //数量下边
    @Bind(R.id.item_order_item_tv_time)
    TextView itemOrderItemTvTime;    //预约时间
    @Bind(R.id.item_order_item_tv_btn)
    TextView itemOrderItemTvBtn;
    @Bind(R.id.item_order_item_ll_bottom)
    RelativeLayout itemOrderItemLlBottom;//售后


}

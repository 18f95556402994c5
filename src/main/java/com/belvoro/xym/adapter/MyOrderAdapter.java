/*
 * Renders one order row per OrderListEntity.DataBean. convert binds the row's views into the
 * adapter's fields. setState then derives a status label, up to two button captions, an optional
 * paid-amount line and a highlight flag from the order status, item type, delivery fields and the
 * products' refund statuses, and stores them on the item. setStateView draws the row from those
 * item fields, and setProduct fills the nested product list with a MyOrderProductAdapter. Every
 * tap on the row, a button, a product or a refund action is forwarded to CallBack with the row
 * position, so setCallBack has to be called before rows are tapped.
 */
package com.belvoro.xym.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.OrderListEntity;
import com.belvoro.xym.view.NestingListView;

import java.util.List;

public class MyOrderAdapter extends CommonAdapter<OrderListEntity.DataBean> {

    /**
     * These fields hold the views of whichever row convert bound most recently. All rows share
     * them and each convert overwrites them, which is why the listeners set in convert capture the
     * position rather than the views.
     */
    @Bind(R.id.item_order_tv_order_num)
    TextView itemOrderTvOrderNum;
    @Bind(R.id.item_order_tv_order_state)
    TextView itemOrderTvOrderState;
    @Bind(R.id.item_order_nlv)
    NestingListView itemOrderNlv;
    @Bind(R.id.item_order_tv_money)
    TextView itemOrderTvMoney;
    @Bind(R.id.item_order_tv_btn1)
    TextView itemOrderTvBtn1;
    @Bind(R.id.item_order_tv_btn2)
    TextView itemOrderTvBtn2;
    @Bind(R.id.item_order_ll_bottom)
    LinearLayout itemOrderLlBottom;
    @Bind(R.id.item_order_ll)
    LinearLayout itemOrderLl;
    /**
     * Receiver for every click; the listeners call it directly.
     */
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Hands the list and the item_order row layout to CommonAdapter.
     */
    public MyOrderAdapter(Context context, List<OrderListEntity.DataBean> list, int type) {
        super(context, list, R.layout.item_order);
    }

    @Override
    public void convert(CommonViewHolder holder, OrderListEntity.DataBean item, final int position) {
        // Rebinding on every call is needed because the fields are shared; without it they would
        // still point at the previous row's views.
        ButterKnife.bind(this, holder.getConvertView());
        itemOrderTvOrderNum.setText("订单号：" + item.getIndentNum());
        setState(item, position);
        setProduct(item, position);
        // position is captured as final, so a tap reports the row index it had when the row was
        // bound.
        itemOrderLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onClickItem(position);
            }
        });
    }

    //设置状态
    private void setState(final OrderListEntity.DataBean item, final int position) {
        // An empty order status skips all labeling, so the item keeps whatever label and captions
        // it already held before setStateView draws them.
        if (TextUtils.isEmpty(item.getOrderStatus())) {
        } else {
            // Counts products whose refund status is "2", the status the code labels refunded; for
            // example, statuses "2", "2", "1" give num 2.
            int num=0;
            for (int i=0;i<item.getList().size();i++){
                if("2".equals(item.getList().get(i).getRefundStatus())){
                    num++;
                }
            }
            // A single-product order with any non-empty refund status is labeled from that status
            // alone and skips every order-status branch. "1" also sets the red highlight, and a
            // status other than "1", "2" or "3" leaves the label unchanged.
            if(item.getList().size()==1&&!TextUtils.isEmpty(item.getList().get(0).getRefundStatus())){
                if(item.getList().get(0).getRefundStatus().equals("1")){
                    item.setOrderState("退款中");
                    item.setRedState(true);
                }else if(item.getList().get(0).getRefundStatus().equals("2")){
                    item.setOrderState("已退款");
                }else if(item.getList().get(0).getRefundStatus().equals("3")){
                    item.setOrderState("已驳回");
                }
            }else if(num>0&&num==item.getList().size()){
                item.setOrderState("已退款");
            }else if(num>0&&num<item.getList().size()&&!item.getOrderStatus().equals("7")){
                if(!TextUtils.isEmpty(item.getType())&&item.getType().equals("1")){
                    item.setOrderState("项目已付款");
                }else{
                    item.setOrderState("商品已付款");
                }
            }else if (item.getOrderStatus().equals("6")) {//已失效
                item.setOrderState("已失效");
                item.setBtn1("删除");
                item.setBtn2("重新购买");
                itemOrderTvBtn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.onClickDel(position);
                    }
                });
                itemOrderTvBtn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.onClickReBuy(position);
                    }
                });
            } else if (item.getOrderStatus().equals("0")) {
                if(!TextUtils.isEmpty(item.getType())&&item.getType().equals("1")){
                    item.setOrderState("项目等待付款");
                }else{
                    item.setOrderState("商品等待付款");
                }
                item.setBtn1("取消");
                itemOrderTvBtn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.onClickCancel(position);
                    }
                });
                item.setBtn2("立即付款");
                itemOrderTvBtn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.onClickPay(position);
                    }
                });
            } else if (item.getOrderStatus().equals("1")) {//已付款
                if ("1".equals(item.getType())) {//项目
                    item.setOrderState("项目已付款");
                } else {//商品
                    if (item.getSendType().equals("0")) {//需要发货
                        if (item.getSendStatus().equals("1")) {
                            item.setOrderState("商品已发货");
                            itemOrderTvBtn2.setVisibility(View.VISIBLE);
                            item.setBtn2("确认收货");
                        } else {
                            itemOrderTvBtn2.setVisibility(View.GONE);
                            item.setOrderState("商品待发货");
                        }
                    } else {
                        item.setOrderState("商品待取货");
                        itemOrderTvBtn2.setVisibility(View.VISIBLE);
                        item.setBtn2("确认收货");
                    }
                    itemOrderTvBtn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callBack.onClickGet(position);
                        }
                    });
                    item.setPayMoney("实付款：￥" + item.getTotal());
                }
            } else if (item.getOrderStatus().equals("2")) {
                if (!TextUtils.isEmpty(item.getType()) && item.getType().equals("1")) {//项目
                    item.setOrderState("");
                } else {//商品
                    if (item.getSendType().equals("0")) {//需要发货
                        if (item.getSendStatus().equals("1")) {
                            item.setOrderState("商品已发货");
                            itemOrderTvBtn2.setVisibility(View.VISIBLE);
                            item.setBtn2("确认收货");
                        } else {
                            itemOrderTvBtn2.setVisibility(View.GONE);
                            item.setOrderState("商品待发货");
                        }
                    } else {
                        item.setOrderState("商品待取货");
                        itemOrderTvBtn2.setVisibility(View.VISIBLE);
                        item.setBtn2("确认收货");
                    }
                    itemOrderTvBtn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callBack.onClickGet(position);
                        }
                    });
                    item.setPayMoney("实付款：￥" + item.getTotal());
                }

            } else if (item.getOrderStatus().equals("7")||item.getOrderStatus().equals("3")) {//已完成
                if ("1".equals(item.getType())) {//项目
                    item.setOrderState("项目已完成");
                } else {
                    item.setOrderState("商品已完成");
                    item.setPayMoney("实付款：￥" + item.getTotal());
                }
                item.setBtn1("删除");
                itemOrderTvBtn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callBack.onClickDel(position);
                    }
                });
                // An empty or "0" evaluation flag offers writing a review; any other value offers
                // viewing it.
                if (TextUtils.isEmpty(item.getIsEvaluate()) || item.getIsEvaluate().equals("0")) {
                    item.setBtn2("去评价");
                    itemOrderTvBtn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callBack.onClickEvaluate(position);
                        }
                    });
                } else {
                    item.setBtn2("查看评价");
                    itemOrderTvBtn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callBack.onClickSeeEvaluate(position);
                        }
                    });
                }

            }
        }
        // Runs for every item, including one with an empty status, so the row is always redrawn
        // from the item's fields.
        setStateView(item);
    }

    //设置状态view
    private void setStateView(OrderListEntity.DataBean item) {
        itemOrderTvOrderState.setText(item.getOrderState());
        // The red colour appears only when redState is true; setState sets it only for a single
        // product with refund status "1".
        itemOrderTvOrderState.setTextColor(context.getResources().getColor(item.isRedState()?R.color.c_d47777:R.color.c_666666));
        itemOrderTvBtn1.setText(item.getBtn1());
        itemOrderTvBtn1.setVisibility(TextUtils.isEmpty(item.getBtn1()) ? View.GONE : View.VISIBLE);
        itemOrderTvBtn2.setText(item.getBtn2());
        itemOrderTvBtn2.setVisibility(TextUtils.isEmpty(item.getBtn2()) ? View.GONE : View.VISIBLE);
        itemOrderTvMoney.setText(item.getPayMoney());
        itemOrderTvMoney.setVisibility(TextUtils.isEmpty(item.getPayMoney()) ? View.GONE : View.VISIBLE);
        // The bottom bar hides only when both captions and the paid-amount text are empty, for
        // example a project order in status "1" that had no captions set earlier.
        itemOrderLlBottom.setVisibility((TextUtils.isEmpty(item.getBtn1()) && TextUtils.isEmpty(item.getBtn2()) && TextUtils.isEmpty(item.getPayMoney())) ? View.GONE : View.VISIBLE);
    }

    //设置产品
    private void setProduct(final OrderListEntity.DataBean item, final int position) {
        // A null or empty product list clears the nested adapter, so a reused row does not keep
        // the previous order's products.
        if (item.getList() == null || item.getList().size() <= 0) {
            itemOrderNlv.setAdapter(null);
        } else {
            // A new product adapter is built on each convert. It receives the order status and
            // only the first product's refund status.
            MyOrderProductAdapter adapter = new MyOrderProductAdapter(context, item.getList(), false, item.getOrderStatus(),item.getList().get(0).getRefundStatus());
            itemOrderNlv.setAdapter(adapter);
            adapter.setCallBack(new MyOrderProductAdapter.CallBack() {
                @Override
                public void onClickRefund(int pos) {
                    // Passes the product's index within the order as childPosition and this row's
                    // index as parentPosition.
                    callBack.onClickRefund(pos, position);
                }
            });
            // Tapping any product opens the order, reporting the outer row position and ignoring
            // position1.
            itemOrderNlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                    callBack.onClickItem(position);
                }
            });
        }
    }

    /**
     * Each method receives the adapter position of the tapped order row; onClickRefund also
     * receives the product's index within that order.
     */
    public interface CallBack {
        void onClickRefund(int childPosition, int parentPosition);

        void onClickPay(int position);

        void onClickGet(int position);

        void onClickEvaluate(int position);

        void onClickSeeEvaluate(int position);

        void onClickCancel(int position);

        void onClickDel(int position);

        void onClickItem(int position);

        void onClickReBuy(int position);
    }
}

/*
 * Fills each row of the exchange-record list from a JifenListBean. convert binds the row's views
 * into the adapter's own fields and writes the points, name, quantity and original price, using
 * "0" when a value is empty. It shows the discounted-price block only for a usable discount and
 * loads the photo through GlideUtils. The view fields belong to the adapter, not to a holder, so
 * they point at whichever row convert handled last.
 */
package com.belvoro.xym.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.ExchangeRecordEntity;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.view.CircleImageView;

import java.util.List;

public class ExchangeRecordAdapter extends CommonAdapter<ExchangeRecordEntity.JifenListBean> {
    public ExchangeRecordAdapter(Context context, List<ExchangeRecordEntity.JifenListBean> datas) {
        super(context, datas, R.layout.item_exchange_record);
    }
    @Bind(R.id.item_exchange_record_cimg_icon)
    CircleImageView cimgIcon;  //头像
    @Bind(R.id.item_exchange_record_tv_name)
    TextView tvName;  //商品名称
    @Bind(R.id.item_exchange_record_tv_price)
    TextView tvPrice;  //原价
    @Bind(R.id.item_exchange_record_tv_integral)
    TextView tvIntegral;  //积分
    @Bind(R.id.item_exchange_record_tv_surplus_price)
    TextView tvSurplusPrice; //优惠后价格
    @Bind(R.id.item_exchange_record_ll_surplus_price)
    LinearLayout llSurplusPrice; //优惠后价格 layout
    @Bind(R.id.item_exchange_record_tv_prefix)
    TextView tvPrefix; //换购单位
    @Bind(R.id.item_exchange_record_tv_num)
    TextView tvNum;   //次数

    @Override
    public void convert(CommonViewHolder holder, ExchangeRecordEntity.JifenListBean item, int position) {
        // Rebinds the fields to this row's views; it must run before any field is used, or the
        // fields would still refer to another row.
        ButterKnife.bind(this, holder.getConvertView());
        // OR-ing in the strike-through flag keeps the other paint flags and does no harm when a
        // recycled row already has it.
        tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        String buyIntegral = item.getBuyIntegral();
        String name = item.getName();
        String oldPrice = item.getOldPrice();
        String photo = item.getPhoto();
        String quantity = item.getQuantity();

        if (TextUtils.isEmpty(buyIntegral)) {
            tvIntegral.setText("0");
        } else {
            tvIntegral.setText(buyIntegral);
        }
        if (TextUtils.isEmpty(name)) {
            tvName.setText("0");
        } else {
            tvName.setText(name);
        }
        if (TextUtils.isEmpty(quantity)) {
            tvNum.setText("0");
        } else {
            tvNum.setText(quantity);
        }
        if (TextUtils.isEmpty(oldPrice)) {
            tvPrice.setText("0");
        } else {
            tvPrice.setText("" + oldPrice);
        }
        // A discount shows only when it is non-null, non-empty and not the exact text "0"; for
        // example "0" hides the block, while "120" shows it as 120.
        if (item.getDiscountPrice() != null && !item.getDiscountPrice().equals("")&&!item.getDiscountPrice().equals("0")) {
            llSurplusPrice.setVisibility(View.VISIBLE);
            tvSurplusPrice.setText(""+item.getDiscountPrice());
        } else {
            llSurplusPrice.setVisibility(View.GONE);
        }
        // The photo value is appended directly to the fixed host string, and GlideUtils loads the
        // result into the round icon.
        GlideUtils.loadImageView(context,"https://www.app.example"+photo,cimgIcon);

    }
}

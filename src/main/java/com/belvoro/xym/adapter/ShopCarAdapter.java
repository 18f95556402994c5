/*
 * Renders shopping-cart rows from ShopCarEntity.Product0Bean items: the image, name, price text
 * chosen by activity type, quantity, delivery type, a selection checkbox and, in edit mode, reduce
 * and add buttons. convert also writes the chosen show price and score back into the item, so only
 * items that have passed through convert carry those values. setEdit switches every row between
 * the plain quantity and the editor, then refreshes the list. Quantity taps change the item's
 * amount in place and then refresh. Checkbox taps go, with the row position, to the CallBack.
 */
package com.belvoro.xym.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.ShopCarEntity;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.utils.ToastUtils;
import com.belvoro.xym.view.RoundRectImageView;

import java.util.List;

public class ShopCarAdapter extends CommonAdapter<ShopCarEntity.Product0Bean> {
    @Bind(R.id.item_shop_car_iv_sel)
    ImageView itemShopCarIvSel;
    @Bind(R.id.item_shop_car_tv_money_tv)
    TextView itemShopCarTvMoneyTv;
    @Bind(R.id.item_shop_car_tv_title)
    TextView itemShopCarTvTitle;
    @Bind(R.id.item_shop_car_tv_num)
    TextView itemShopCarTvNum;
    @Bind(R.id.num_tv_reduce)
    TextView numTvReduce;
    @Bind(R.id.num_tv_number)
    TextView numTvNumber;
    @Bind(R.id.num_tv_add)
    TextView numTvAdd;
    @Bind(R.id.item_shop_car_ll_num_edt)
    LinearLayout itemShopCarLlNumEdt;
    @Bind(R.id.item_shop_car_iv_img)
    RoundRectImageView itemShopCarIvImg;
    @Bind(R.id.item_shop_car_ll_num)
    LinearLayout itemShopCarLlNum;
    @Bind(R.id.item_shop_car_tv_money)
    TextView itemShopCarTvMoney;
    @Bind(R.id.item_shop_car_tv_deliver_type)
    TextView itemShopCarTvDeliverType;
    private CallBack mCallBack;
    /**
     * When true, rows show the quantity editor and hide the plain count. convert reads this value,
     * which is why setEdit refreshes the list.
     */
    private boolean isEdit;

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public ShopCarAdapter(Context context, List<ShopCarEntity.Product0Bean> dataList) {
        super(context, dataList, R.layout.item_shop_car);
    }

    @Override
    public void convert(CommonViewHolder holder, final ShopCarEntity.Product0Bean item, final int position) {
        // Points the shared fields at this row's views before any of them are written.
        ButterKnife.bind(this, holder.getConvertView());
        GlideUtils.loadImageView(context, "https://www.shop.example" + item.getPhoto(), itemShopCarIvImg);
        itemShopCarTvTitle.setText(item.getName());
        itemShopCarTvMoneyTv.setVisibility(View.GONE);
        // Stays empty for type "3" and for unknown types. In those cases the price text is blank
        // and the show price is not set.
        String showMoney = "";
        if (!TextUtils.isEmpty(item.getActivityType())) {
            switch (item.getActivityType()) {
                case "1":
                case "2":
                case "4":
                    // For types 1, 2 and 4, discountPrice is used only when status1 is exactly
                    // "1". Otherwise nowPrice is used, including when status1 is empty or null.
                    if (TextUtils.isEmpty(item.getStatus1()) || !item.getStatus1().equals("1")) {
                        showMoney = "￥" + item.getNowPrice();
                        item.setShowPrice(item.getNowPrice() + "");
                    } else {
                        showMoney = "￥" + item.getDiscountPrice();
                        item.setShowPrice(item.getDiscountPrice() + "");
                    }
                    break;
                case "5":
                    if (!TextUtils.isEmpty(item.getDiscountPrice())) {
                        // For type 5, a discount price of "0" means points only. For example,
                        // buyIntegral 500 shows "500积分" and sets only the show score. A non-zero
                        // value shows both parts, such as "￥30+500积分", and an empty one falls back
                        // to nowPrice with no score.
                        if (item.getDiscountPrice().equals("0")) {
                            showMoney = item.getBuyIntegral() + "积分";
                            item.setShowScore(item.getBuyIntegral() + "");
                        } else {
                            showMoney = "￥" + item.getDiscountPrice() + "+" + item.getBuyIntegral() + "积分";
                            item.setShowPrice(item.getDiscountPrice() + "");
                            item.setShowScore(item.getBuyIntegral() + "");
                        }
                    } else {
                        showMoney = "￥" + item.getNowPrice();
                        item.setShowPrice(item.getNowPrice() + "");
                    }
                    break;
                case "3":
                default:
                    break;
            }
        } else {
            showMoney = "￥" + item.getNowPrice();
            item.setShowPrice(item.getNowPrice() + "");
        }
        itemShopCarTvMoney.setText(showMoney);
        numTvNumber.setText(item.getAmount() + "");
        itemShopCarTvNum.setText(item.getAmount() + "");
        itemShopCarTvDeliverType.setVisibility(View.VISIBLE);
        // sendType "1" shows self-pickup. Any other value, including null, shows mail delivery.
        if (!TextUtils.isEmpty(item.getSendType()) && item.getSendType().equals("1")) {
            itemShopCarTvDeliverType.setText("发货类型：自提");
        } else {
            itemShopCarTvDeliverType.setText("发货类型：邮寄");
        }
        itemShopCarLlNum.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        itemShopCarLlNumEdt.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        itemShopCarIvSel.setImageResource(item.isSel() ? R.mipmap.check_square_selected : R.mipmap.check_square_unselected);
        itemShopCarIvSel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mCallBack must be set through setmCallBack before a tap.
                mCallBack.onClickSel(position);
            }
        });
        numTvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An amount of "1" cannot go lower, so a toast is shown instead. An empty amount
                // is left unchanged. Otherwise "3" becomes "2" and numChange is set to true.
                // parseInt throws on a non-numeric amount. The list is refreshed in every case.
                if (!TextUtils.isEmpty(item.getAmount())) {
                    if (!TextUtils.equals(item.getAmount(), "1")) {
                        item.setAmount(String.valueOf(Integer.parseInt(item.getAmount()) - 1));
                        item.setNumChange(true);
                    } else {
                        ToastUtils.getInstance(context).showMessage("不能再减了");
                    }
                }
                notifyDataSetChanged();
            }
        });
        numTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper bound: "5" becomes "6" and the item is marked as changed. An
                // empty amount is left unchanged, but the list still refreshes.
                if (!TextUtils.isEmpty(item.getAmount())) {
                    item.setAmount(String.valueOf(Integer.parseInt(item.getAmount()) + 1));
                    item.setNumChange(true);
                }
                notifyDataSetChanged();
            }
        });
    }

    public void setmCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * Receives the position of the row whose checkbox was tapped.
     */
    public interface CallBack {
        void onClickSel(int pos);
    }
}

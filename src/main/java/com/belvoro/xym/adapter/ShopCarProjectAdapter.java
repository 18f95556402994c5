/*
 * Fills the rows of a shopping-car list, one row per product, from a shared row layout. convert
 * binds the view fields to the current row, then shows the product's image, title and price. While
 * doing so it writes the price or points it displayed back onto the item, via setShowPrice and
 * setShowScore. The quantity buttons change the item's amount and redraw the whole list. Tapping
 * the selection box hands the row position to the registered CallBack. setEdit switches every row
 * between the plain quantity display and the plus/minus editor.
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

public class ShopCarProjectAdapter extends CommonAdapter<ShopCarEntity.Product0Bean> {

    /**
     * When true, rows show the plus/minus quantity editor; when false, they show the read-only
     * quantity.
     */
    private boolean isEdit;

    /**
     * Redrawing after the change makes every visible row re-run convert and pick up the new layout
     * visibility.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public ShopCarProjectAdapter(Context context, List<ShopCarEntity.Product0Bean> datas) {
        super(context, datas, R.layout.item_shop_car);
    }

    /**
     * These fields hold views of a single row at a time. They are reassigned at the start of each
     * convert call, so they are only valid during that call.
     */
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

    @Override
    public void convert(CommonViewHolder holder, final ShopCarEntity.Product0Bean item, final int position) {
        // Binding first is required because every view field used below must point at this row's
        // views, not at those of the previously drawn row.
        ButterKnife.bind(this, holder.getConvertView());

        GlideUtils.loadImageView(context, "https://www.shop.example" + item.getPhoto(), itemShopCarIvImg);
        itemShopCarTvTitle.setText(item.getName());


        String money = "";
        itemShopCarTvMoneyTv.setVisibility(View.VISIBLE);
        // A buy type of "1" is a full payment, priced by activity type. Any other value, including
        // empty, shows the advance charge instead.
        if (!TextUtils.isEmpty(item.getBuyType()) && item.getBuyType().equals("1")) {

            itemShopCarTvMoneyTv.setText("全款:");

            // Activity types "1", "2" and "4" use the discount price only when status1 is "1".
            // Type "3" always uses the old price. An activity type not listed leaves money empty,
            // so the price text is blanked.
            if (!TextUtils.isEmpty(item.getActivityType())) {
                switch (item.getActivityType()) {
                    case "1":
                    case "2":
                    case "4":
                        if (!TextUtils.isEmpty(item.getStatus1()) && item.getStatus1().equals("1")) {
                            money = "￥" + item.getDiscountPrice();
                            item.setShowPrice(item.getDiscountPrice() + "");
                        } else {
                            money = "￥" + item.getOldPrice();
                            item.setShowPrice(item.getOldPrice() + "");
                        }
                        break;
                    case "3":
                        money = "￥" + item.getOldPrice();
                        item.setShowPrice(item.getOldPrice() + "");
                        break;
                    // An empty or null discount price falls back to the old price. A discount of
                    // "0" shows points only, for example "200积分". Any other discount shows both,
                    // for example "￥9.9+200积分", and records price and score separately.
                    case "5":
                        if (TextUtils.isEmpty(item.getDiscountPrice()) && !"0.00".equals(item.getDiscountPrice())) {
                            money = "￥" + item.getOldPrice();
                            item.setShowPrice(item.getOldPrice() + "");
                        } else {
                            if (item.getDiscountPrice().equals("0")) {
                                money = item.getBuyIntegral() + "积分";
                                item.setShowScore(item.getBuyIntegral() + "");
                            } else {
                                money = "￥" + item.getDiscountPrice() + "+" + item.getBuyIntegral() + "积分";
                                item.setShowPrice(item.getDiscountPrice() + "");
                                item.setShowScore(item.getBuyIntegral() + "");
                            }
                        }
                        break;
                }
            } else {
                // Without an activity type, the current price is shown; for example, a now price
                // of 59 gives "￥59".
                money = "￥" + item.getNowPrice();
                item.setShowPrice(item.getNowPrice() + "");
            }

            itemShopCarTvMoney.setText(money);

        } else {
            itemShopCarTvMoneyTv.setText("预约金:");
            itemShopCarTvMoney.setText("￥" + item.getAdvanceCharge());
            item.setShowPrice(item.getAdvanceCharge());
        }

        numTvNumber.setText(item.getAmount() + "");
        itemShopCarTvNum.setText(item.getAmount() + "");

        itemShopCarTvDeliverType.setVisibility(View.GONE);

        // Exactly one of the two quantity layouts is visible, depending on edit mode.
        itemShopCarLlNum.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        itemShopCarLlNumEdt.setVisibility(isEdit ? View.VISIBLE : View.GONE);

        itemShopCarIvSel.setImageResource(item.isSel() ? R.mipmap.check_square_selected : R.mipmap.check_square_unselected);
        itemShopCarIvSel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is drawn. setmCallBack must have been
                // called before a tap, since mCallBack is read here without a check.
                mCallBack.onClickSel(position);
            }
        });


        numTvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is kept as a string, so it is parsed, changed and stored back as
                // text; for example, "3" becomes "2". A value of "1" is not lowered and a toast is
                // shown instead. Text that is not a number makes parseInt throw.
                if (!TextUtils.isEmpty(item.getAmount())) {
                    if (TextUtils.equals(item.getAmount(), "1")) {
                        ToastUtils.getInstance(context).showMessage("不能再减了");
                    } else {
                        item.setAmount(String.valueOf(Integer.parseInt(item.getAmount()) - 1));
                        item.setNumChange(true);
                    }
                }
                // The full redraw re-runs convert, which writes the new amount into both quantity
                // text views.
                notifyDataSetChanged();
            }
        });
        numTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(item.getAmount())) {
                    // There is no upper limit here, so "5" simply becomes "6". The numChange flag
                    // marks the item as edited.
                    item.setAmount(String.valueOf(Integer.parseInt(item.getAmount()) + 1));
                    item.setNumChange(true);
                }
                notifyDataSetChanged();
            }
        });
    }

    private CallBack mCallBack;

    public void setmCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * Receives selection-box taps as row positions. Deciding what selection means is left to the
     * implementer.
     */
    public interface CallBack {
        void onClickSel(int position);
    }
}

/*
 * Renders one card package per list row: a background image, the project name, privilege lines, an
 * optional gift line and bonus line, the price with a struck-through old price, and an action
 * button. CommonAdapter inflates item_packages_card and calls convert for each item. convert binds
 * the adapter's own view fields to that row, then fills them from a CardListEntity.DataBean. flag
 * supplies the button label and can be replaced through setFlag. Button taps go, with the row
 * position, to the CallBack registered through setCallBack.
 */
package com.belvoro.xym.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.CardListEntity;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.utils.StaticDataUtils;

import java.util.List;

public class PackagesCardAdapter extends CommonAdapter<CardListEntity.DataBean> {
    @Bind(R.id.item_packages_tv_name)
    TextView itemPackagesTvName;
    @Bind(R.id.item_packages_tv1)
    TextView itemPackagesTv1;
    @Bind(R.id.item_packages_tv2)
    TextView itemPackagesTv2;
    @Bind(R.id.item_packages_tv3)
    TextView itemPackagesTv3;
    @Bind(R.id.item_packages_tv4)
    TextView itemPackagesTv4;
    @Bind(R.id.item_packages_tv_price)
    TextView itemPackagesTvPrice;
    @Bind(R.id.item_packages_card_tv_old_price)
    TextView itemPackagesCardTvOldPrice;
    @Bind(R.id.item_packages_card_tv_btn)
    TextView itemPackagesCardTvBtn;
    @Bind(R.id.ll_card_bg)
    ImageView llCardBg;
    @Bind(R.id.item_packages_fl)
    FrameLayout item_packages_fl;
    /**
     * This is the button text. When it equals "立即购买" and the item has a non-empty user id, convert
     * shows "已购买" instead. convert calls equals on it, so it must be non-null before any row is
     * converted.
     */
    private String flag;

    public PackagesCardAdapter(Context context, List<CardListEntity.DataBean> dataList, String flag) {
        super(context, dataList, R.layout.item_packages_card);
        this.flag = flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    @Override
    public void convert(CommonViewHolder holder, CardListEntity.DataBean data, final int position) {
        // Points the shared fields at this row's views. Every line below writes through those
        // fields, so this step must come first.
        ButterKnife.bind(this, holder.getConvertView());
        // The frame height is 3/7 of StaticDataUtils.width, using integer division. For example, a
        // width of 1080 gives 1080*3/7 = 3240/7 = 462, with the fraction dropped.
        item_packages_fl.setLayoutParams(new LinearLayout.LayoutParams(
                StaticDataUtils.width, StaticDataUtils.width * 3 / 7));
        // The photo path is appended to a fixed host prefix to form the image URL.
        GlideUtils.loadImageView(context, "https://www.shop.example" + data.getPhoto(), llCardBg);
        itemPackagesTvName.setText("适用项目：" + data.getName());
        // Type "1" shows the first privilege line and a generic discount text. Any other type,
        // including empty or null, hides the first line and builds the discount text from the name
        // and the discount.
        if (!TextUtils.isEmpty(data.getType()) && data.getType().equals("1")) {
            itemPackagesTv1.setVisibility(View.VISIBLE);
            itemPackagesTv1.setText("免费特权：免费部分分期返还;");
            itemPackagesTv2.setText("折扣特权：超出免费部分，折扣优惠");
        } else {
            itemPackagesTv1.setVisibility(View.GONE);
            itemPackagesTv2.setText("折扣特权：享受" + data.getName() + "项目" + data.getDiscount() + "折优惠");
        }
        if (!TextUtils.isEmpty(data.getIsGift()) && data.getIsGift().equals("1")) {
            itemPackagesTv3.setVisibility(View.VISIBLE);
            itemPackagesTv3.setText("赠送项目：" + data.getProductName());
        } else {
            itemPackagesTv3.setVisibility(View.GONE);
        }
        // Collects the points text first and then the cash-back text. It stays empty, and the
        // fourth line is hidden, unless isIntegral or isMoney equals "1".
        String discountData = "";
        if (!TextUtils.isEmpty(data.getIsIntegral()) && data.getIsIntegral().equals("1")) {
            if (!TextUtils.isEmpty(data.getPercentOrPrice()) && data.getPercentOrPrice().equals("1")) {
                // In percent mode, points = integralPercent * price / 100. For example, 5 and 200
                // give 5*200/100 = 10.0. Double.parseDouble throws if either string is null or not
                // numeric.
                discountData = "赠送" + (Double.parseDouble(data.getIntegralPercent()) * Double.parseDouble(data.getPrice())) / 100 + "积分；";
            } else {
                discountData = "赠送" + data.getIntegralPrice() + "积分；";
            }
        }
        if (!TextUtils.isEmpty(data.getIsMoney()) && data.getIsMoney().equals("1")) {
            if (!TextUtils.isEmpty(data.getPercentOrMoney()) && data.getPercentOrMoney().equals("1")) {
                // Uses the same percent arithmetic on moneyPercent and appends the result after
                // any points text. For example, 10 and 200 give "返现 ￥20.0".
                discountData += "返现 ￥" + (Double.parseDouble(data.getMoneyPercent()) * Double.parseDouble(data.getPrice())) / 100;
            } else {
                discountData += "返现 ￥" + data.getMoneyPrice();
            }
        }
        if (TextUtils.isEmpty(discountData)) {
            itemPackagesTv4.setVisibility(View.GONE);
        } else {
            itemPackagesTv4.setVisibility(View.VISIBLE);
            itemPackagesTv4.setText(discountData);
        }
        itemPackagesTvPrice.setText("￥" + data.getPrice());
        itemPackagesCardTvOldPrice.setText("原价" + data.getOldPrice() + "元");
        // OR-ing adds the strike-through flag while keeping the paint's other flags.
        itemPackagesCardTvOldPrice.getPaint().setFlags(itemPackagesCardTvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        if (!TextUtils.isEmpty(data.getUserId()) && flag.equals("立即购买")) {
            itemPackagesCardTvBtn.setText("已购买");
        } else {
            itemPackagesCardTvBtn.setText(flag);
        }
        // Each bind creates a new listener that captures this row's position. callBack must be set
        // through setCallBack before a tap.
        itemPackagesCardTvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onClickBtn(position);
            }
        });
    }

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Receives the position of the row whose button was tapped.
     */
    public interface CallBack {
        void onClickBtn(int position);
    }
}

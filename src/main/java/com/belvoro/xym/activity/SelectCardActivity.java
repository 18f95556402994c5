/*
 * Lets the user pick a package card for a product and returns the choice to the caller. onCreate
 * first reads the intent extras and sets up the list adapter. It then requests the product's cards
 * and asks whether the support icon should show; both replies arrive through MyGenericsCallback
 * and fill shared fields. Tapping a row finishes with result code 106 and the card's details.
 * Tapping the support icon fetches contact details and opens a dialog to call, copy the wechat
 * value or start a chat.
 */
package com.belvoro.xym.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.KefuEntity;
import com.belvoro.xym.entity.KefuShowEntity;
import com.belvoro.xym.entity.SelectCardEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.hx.ChatActivity;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.view.CustomDialog;

import java.util.ArrayList;

public class SelectCardActivity extends BaseActivity {

    @Bind(R.id.select_card_plv)
    PullToRefreshListView selectCardPlv;
    @Bind(R.id.select_card_iv_kefu)
    ImageView selectCardIvKefu;

    private CommonAdapter<SelectCardEntity.CardBean> mAdapter;
    /**
     * Backing list shared by the adapter and the row-click handler; projectCard's reply fills it.
     */
    private ArrayList<SelectCardEntity.CardBean> mData = new ArrayList<>();
    /**
     * Row index given by the launcher and passed back unchanged in the result intent.
     */
    private int position = 0;
    private String productId = "";
    /**
     * Count from the launcher; when it is non-empty it replaces each card's remaining count in the
     * surplus text.
     */
    private String cardCount = "";
    /**
     * These contact fields are set by customerUser and read by the dialog's buttons.
     */
    private String phone;
    private String wechat;
    private String hxId;
    private String toIcon;
    private String toName;

    private boolean isClick = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_select_card);
        ButterKnife.bind(this);
        // initView must run first, because projectCard reads productId and its reply uses
        // mAdapter, and both are set there.
        initView();
        projectCard();
        keFu();
    }

    private void keFu() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.clinic-mall.example/api/xym/xymsyssetting/xymSystemSetting/keFu");
        commonOkhttp.putCallback(new MyGenericsCallback<KefuShowEntity>(this) {
            @Override
            public void onSuccess(KefuShowEntity data, int id) {
                super.onSuccess(data, id);
                // Only "1" shows the support icon; any other value hides it.
                if (data.getIsShow().equals("1")) {
                    selectCardIvKefu.setVisibility(View.VISIBLE);
                } else {
                    selectCardIvKefu.setVisibility(View.GONE);
                }
            }
        });
        // The icon's visibility changes only in onSuccess, so until then it keeps its layout
        // default.
        commonOkhttp.Execute();
    }

    @OnClick(R.id.select_card_iv_kefu)
    public void onClick() {
        customerUser();
    }

    private void initView() {
        setIvBack();
        setTvTitle("选择套餐卡");

        productId = getIntent().getStringExtra("productId");
        cardCount = getIntent().getStringExtra("cardCount");
        position = getIntent().getIntExtra("position", 0);
        // Rows reuse the purchase card layout, with its buy button hidden and the surplus count
        // shown.
        mAdapter = new CommonAdapter<SelectCardEntity.CardBean>(this, mData, R.layout.item_packages_card) {
            @Override
            public void convert(CommonViewHolder holder, SelectCardEntity.CardBean cardBean, int position) {

                ImageView llBg = (ImageView) holder.getView(R.id.ll_card_bg);

                // Photo paths are relative, so the site origin is prefixed to them.
                GlideUtils.loadImageView(context, "https://www.clinic-mall.example" + cardBean.getPhoto(), llBg);

                TextView tvBuy = (TextView) holder.getView(R.id.item_packages_card_tv_btn);
                LinearLayout llSurplus = (LinearLayout) holder.getView(R.id.item_packages_card_ll_surplus);
                TextView tvSurplus = (TextView) holder.getView(R.id.item_packages_card_tv_surplus);
                TextView tvName = (TextView) holder.getView(R.id.item_packages_tv_name);
                TextView tv1 = (TextView) holder.getView(R.id.item_packages_tv1);
                TextView tv2 = (TextView) holder.getView(R.id.item_packages_tv2);
                TextView tv3 = (TextView) holder.getView(R.id.item_packages_tv3);
                TextView tv4 = (TextView) holder.getView(R.id.item_packages_tv4);
                TextView tvPrice = (TextView) holder.getView(R.id.item_packages_tv_price);
                TextView tvOriginal = (TextView) holder.getView(R.id.item_packages_card_tv_old_price);

                tvBuy.setVisibility(View.GONE);
                llSurplus.setVisibility(View.VISIBLE);
                //中划线
                tvOriginal.getPaint().setFlags(tvOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                String type = cardBean.getType();
                String projectName = cardBean.getName();
                // An empty discount is shown as 10, e.g. "" reads as 10 in both discount texts
                // below.
                String discount = cardBean.getDiscount().equals("") ? 10 + "" : cardBean.getDiscount();
                // Type "1" shows tv1 and a discount on the part beyond the free allowance; any
                // other type hides tv1 and names the card's project. The tv4 visibility set here
                // is overwritten below by the reward check.
                if (!TextUtils.isEmpty(type) && type.equals("1")) {
                    tv1.setVisibility(View.VISIBLE);
                    tv4.setVisibility(View.GONE);
                    tv2.setText("折扣特权：超出免费部分，" + discount + "折优惠");
                } else {
                    tv1.setVisibility(View.GONE);
                    tv4.setVisibility(View.VISIBLE);
                    tv2.setText("折扣特权：享受" + cardBean.getName() + "项目" + discount + "折优惠");
                }

                if (!TextUtils.isEmpty(cardBean.getIsGift()) && cardBean.getIsGift().equals("1")) {
                    tv3.setVisibility(View.VISIBLE);
                    tv3.setText("赠送项目：" + cardBean.getProjectName());
                } else {
                    tv3.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(cardBean.getName())) {
                    tvName.setText("适用项目:" + projectName);
                }

                // The reward text joins optional points and cash-back parts; e.g. in percent mode
                // integralPercent "5" and price "200" give 5*200/100 = 10.0 points, shown as
                // 赠送10.0积分；.
                String rewardText = "";
                if (!TextUtils.isEmpty(cardBean.getIsIntegral()) && cardBean.getIsIntegral().equals("1")) {
                    if (!TextUtils.isEmpty(cardBean.getPercentOrPrice()) && cardBean.getPercentOrPrice().equals("1")) {
                        double mJifen = Double.parseDouble(cardBean.getIntegralPercent()) * Double.parseDouble(cardBean.getPrice()) / 100;
                        rewardText = "赠送" + mJifen + "积分；";
                    } else {
                        rewardText = "赠送" + cardBean.getIntegralPrice() + "积分；";
                    }
                }

                if (!TextUtils.isEmpty(cardBean.getIsMoney()) && cardBean.getIsMoney().equals("1")) {
                    // Cash back works the same way: moneyPercent "10" on price "200" appends 返现
                    // ￥20.0, while any other percentOrMoney value uses moneyPrice as given.
                    if (!TextUtils.isEmpty(cardBean.getPercentOrMoney()) && cardBean.getPercentOrMoney().equals("1")) {
                        double mReturn = Double.parseDouble(cardBean.getMoneyPercent()) * Double.parseDouble(cardBean.getPrice()) / 100;
                        rewardText = rewardText + "返现 ￥" + mReturn;
                    } else {
                        rewardText = rewardText + "返现 ￥" + cardBean.getMoneyPrice();
                    }
                }

                // Empty reward text hides tv4 whichever type branch ran above.
                if (TextUtils.isEmpty(rewardText)) {
                    tv4.setVisibility(View.GONE);
                } else {
                    tv4.setVisibility(View.VISIBLE);
                    tv4.setText(rewardText);
                }

                if (!TextUtils.isEmpty(cardBean.getOldPrice() + "")) {
                    tvOriginal.setText("原价" + cardBean.getOldPrice() + "元");
                }
                if (!TextUtils.isEmpty(cardBean.getPrice())) {
                    tvPrice.setText("￥" + cardBean.getPrice());
                }
                // With cardCount set, the surplus shows cardCount/useCount, e.g. "2" and useCount
                // "5" give 2/5; otherwise it shows remainCount/useCount. Both of the card's counts
                // must be non-empty, or the text is left as it was.
                if (!TextUtils.isEmpty(cardCount)) {//套餐标示，优先级高
                    if (!TextUtils.isEmpty(cardBean.getRemainCount()) && !TextUtils.isEmpty(cardBean.getUseCount())) {
                        tvSurplus.setText(cardCount + "/" + cardBean.getUseCount());
                    }
                } else {//项目标示
                    if (!TextUtils.isEmpty(cardBean.getRemainCount()) && !TextUtils.isEmpty(cardBean.getUseCount()))
                        tvSurplus.setText(cardBean.getRemainCount() + "/" + cardBean.getUseCount());
                }

            }
        };
        selectCardPlv.setAdapter(mAdapter);
        selectCardPlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The pull-to-refresh list counts its header row in position, so position - 1
                // indexes mData.
                intent.putExtra("cardId", mData.get(position - 1).getID());
                intent.putExtra("discount", mData.get(position - 1).getDiscount());
                intent.putExtra("stage", mData.get(position - 1).getByStages());
                intent.putExtra("price", mData.get(position - 1).getMeiQi());
                intent.putExtra("projectName", mData.get(position - 1).getName());
                intent.putExtra("freePart", mData.get(position - 1).getFreePart());
                intent.putExtra("cardType", mData.get(position - 1).getType());//套餐卡类型
                // The returned count is one below the card's remaining count, e.g. "3" becomes
                // "2"; remainCount must parse as an integer.
                intent.putExtra("cardCount", (Integer.parseInt(mData.get(position - 1).getRemainCount()) - 1) + "");
                intent.putExtra("position", SelectCardActivity.this.position);
                // setResult comes before finishing, because a result set after the activity
                // finishes is not delivered.
                setResult(106, intent);
                finishActivity();
            }
        });
    }

    private void projectCard() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.clinic-mall.example/api/xym/product/mallProduct/authc/orderCard");
        commonOkhttp.putParams("productId", productId);
        commonOkhttp.putCallback(new MyGenericsCallback<SelectCardEntity>(this) {
            @Override
            public void onSuccess(SelectCardEntity data, int id) {
                super.onSuccess(data, id);
                // A non-empty card list replaces mData and refreshes the adapter; a null or empty
                // list only clears mData without notifying.
                if (data.getCard() != null && data.getCard().size() > 0) {
                    mData.clear();
                    mData.addAll(data.getCard());
                    mAdapter.notifyDataSetChanged();
                } else {
                    mData.clear();
                }
            }
        });
        commonOkhttp.Execute();
    }

    private void customerUser() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.clinic-mall.example/api/authc/common/customerUser");
        commonOkhttp.putCallback(new MyGenericsCallback<KefuEntity>(this) {
            @Override
            public void onSuccess(KefuEntity data, int id) {
                super.onSuccess(data, id);
                // The contact fields are stored and the dialog opened only when the reply has a
                // user; otherwise the click has no visible effect.
                if (data.getUser() != null) {
                    isClick = true;
                    phone = data.getUser().getPhoneNumber();
                    wechat = data.getUser().getWeixinNumber();
                    hxId = data.getUser().getHuanxinId();
                    // toIcon gets the site origin prefixed, like the card photos.
                    toIcon = "https://www.clinic-mall.example" + data.getUser().getPhoto();
                    toName = data.getUser().getName();

                    dialogKefu();
                }
            }
        });
        commonOkhttp.Execute();
    }

    private void dialogKefu() {
        final CustomDialog dialog = new CustomDialog(this, R.layout.dialog_kefu);
        dialog.show();
        TextView tvPhone = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_phone);
        TextView tvCall = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_call);
        TextView tvwechat = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_weixin);
        TextView tvCopy = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_copy);
        TextView tvOnline = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_online);

        tvPhone.setText(phone);
        tvwechat.setText(wechat);
        tvCall.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each button checks its own contact field and shows a message when that field is
                // empty, so a partly filled user still opens the dialog.
                if(TextUtils.isEmpty(phone)) {
                    showMessage("暂无客服");
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dialIntent);
            }
        });
        tvCopy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(wechat)) {
                    showMessage("暂无客服");
                    return;
                }
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the wechat value as plain text; the dialog stays open after copying, as
                // it does after dialing.
                ClipData clip = ClipData.newPlainText("Label", wechat);
                cm.setPrimaryClip(clip);
                showMessage("复制成功");
            }
        });
        tvOnline.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(hxId)) {
                    showMessage("暂无客服");
                    return;
                }
                Intent intent = new Intent(SelectCardActivity.this, ChatActivity.class);
                intent.putExtra("userId", hxId);
                // The user's own avatar comes from stored preferences under "myIcon"; only this
                // button dismisses the dialog.
                intent.putExtra("myIcon", SPUtils.getPreference(SelectCardActivity.this, "myIcon"));
                intent.putExtra("toIcon", toIcon);
                intent.putExtra("toName", toName);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

}

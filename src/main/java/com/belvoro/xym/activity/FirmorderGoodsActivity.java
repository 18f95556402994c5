/*
 * Shows a confirm-order screen for the products named in the launching intent, prices each row and
 * passes the result to a submit screen. onCreate binds the views, registers on EventBus, reads the
 * intent in initView and then posts a settlement request. Its callback fills the address block,
 * the contact fields and mList, which the row adapter shares. The adapter's convert computes each
 * row's subtotal, advance, arrive and integral, writes them back into mList and totals them on the
 * last row. onActivityResult stores coupon, card and address picks, and submitOrder turns mList
 * and the totals into extras.
 */
package com.belvoro.xym.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.FirmOrderEntity;
import com.belvoro.xym.entity.OrderRefreshEvent;
import com.belvoro.xym.entity.SubmitEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.RegexUtils;
import com.belvoro.xym.view.CircleImageView;
import com.belvoro.xym.view.CustomDialog;
import com.belvoro.xym.view.NestingListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FirmorderGoodsActivity extends BaseActivity {

    /**
     * The views below are assigned by the binder in ButterKnife.bind; they are null before
     * onCreate binds them.
     */
    @Bind(R.id.firmorder_goods_ll_add)
    LinearLayout firmorderGoodsLlAdd;
    @Bind(R.id.firmorder_goods_tv_name)
    TextView firmorderGoodsTvName;
    @Bind(R.id.firmorder_goods_tv_phone)
    TextView firmorderGoodsTvPhone;
    @Bind(R.id.firmorder_goods_tv_address)
    TextView firmorderGoodsTvAddress;
    @Bind(R.id.firmorder_goods_rl_address)
    RelativeLayout firmorderGoodsRlAddress;
    @Bind(R.id.firmorder_goods_nlv)
    NestingListView firmorderGoodsNlv;
    @Bind(R.id.firmorder_goods_tv_submit)
    TextView firmorderGoodsTvSubmit;
    @Bind(R.id.firmorder_goods_ll_address)
    LinearLayout firmorderGoodsLlAddress;
    /**
     * Despite the Tv in its name, this is an editable field. submitOrder reads its text as the
     * contact phone for the non-"0" type.
     */
    @Bind(R.id.firmorder_goods_tv_tel)
    EditText firmorderGoodsTvTel;
    @Bind(R.id.firmorder_projects_tv_name)
    EditText firmorderProjectsTvName;
    @Bind(R.id.firmorder_goods_et_remark)
    EditText firmorderGoodsEtRemark;
    @Bind(R.id.firmorder_goods_ll_project)
    LinearLayout firmorderGoodsLlProject;
    @Bind(R.id.firmorder_goods_tv_moneyname)
    TextView firmorderGoodsTvMoneyname;
    @Bind(R.id.firmorder_goods_tv_money)
    TextView firmorderGoodsTvMoney;
    @Bind(R.id.firmorder_goods_tv_arrivename)
    TextView firmorderGoodsTvArrivename;
    @Bind(R.id.firmorder_goods_tv_arrive)
    TextView firmorderGoodsTvArrive;
    @Bind(R.id.firmorder_goods_ll_arrive)
    LinearLayout firmorderGoodsLlArrive;
    @Bind(R.id.firmorder_goods_tv_integral)
    TextView firmorderGoodsTvIntegral;

    /**
     * Replaced in initView by the intent's "amount" and "id" lists. The two are paired by index
     * when the settlement request is built.
     */
    private ArrayList<String> amountList = new ArrayList<>();
    private ArrayList<String> idList = new ArrayList<>();
    /**
     * Both come from the intent. "0" takes the goods path (subtotal and freight); any other type
     * value takes the path that uses advance and arrive. For sendType, "0" means the order needs a
     * delivery address.
     */
    private String sendType = "";
    private String type = "";

    private String mes;
    /**
     * The same list instance is given to the adapter. convert writes its computed subtotal,
     * advance, arrive and integral into these beans, and both getTotalPrice and submitOrder read
     * them back.
     */
    private List<FirmOrderEntity.ProductBean> mList = new ArrayList<>();
    private FirmorderAapter apter;
    private List<SubmitEntity> submitBean = new ArrayList<>();
    /**
     * Stays null until the settlement request succeeds, and onClick refuses to submit while it is
     * null.
     */
    private FirmOrderEntity entity;
    /**
     * Freight parsed from the settlement response. It is only set when type is "0"; otherwise it
     * stays 0.00.
     */
    private double feight = 0.00;
    /**
     * Filled from the settlement response's default address or from the address picker's result.
     * submitOrder needs all three of name, phone and address when sendType is "0".
     */
    private String addressId = "";
    private String orderId = "";
    private String addressPhone="";
    private String addressAddress="";
    private String addressName="";
    /**
     * Totals rebuilt from mList by getTotalPrice. allxiaoji is used for type "0", and allOrder and
     * allArrive for other types; allIntegral is used for both.
     */
    private double allOrder=0;
    private double allArrive = 0;
    private int allIntegral = 0;
    private double allxiaoji = 0;
    /**
     * Set from the last card-picker result. The card click listener forwards cardCount only when a
     * different row opens the picker.
     */
    private String cardCount = "";
    private int cardPosition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView, which touches bound views. initView must run
        // before the request, because the request reads the intent lists and the callback reads
        // type and sendType.
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_firmorder_goods);
        ButterKnife.bind(this);
        // Registration is needed for paySuccess to receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        initView();
        okhttpShopCarPay(amountList, idList);
    }

    /**
     * Any String posted on the default EventBus closes this screen. The message content is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(String message) {
        finishActivity();
    }

    /**
     * A back-key press closes the screen and posts an OrderRefreshEvent, as the title-bar back
     * button does, and consumes the key. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按的是返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //调用结束Activity的方法
            finishActivity();
            EventBus.getDefault().post(new OrderRefreshEvent());
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reads the launch parameters and creates the adapter over mList. It must run before the
     * settlement callback, which both reads type and sendType and notifies the adapter.
     */
    private void initView(){
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
                EventBus.getDefault().post(new OrderRefreshEvent());
            }
        });
        setTvTitle("确认订单");
        sendType = getIntent().getStringExtra("sendType");
        type = getIntent().getStringExtra("type");
        // These replace the empty lists assigned at the field declarations. If the intent lacks
        // these extras they become null, and okhttpShopCarPay then adds no product parameters.
        amountList = getIntent().getStringArrayListExtra("amount");
        idList = getIntent().getStringArrayListExtra("id");
        orderId = getIntent().getStringExtra("orderId");
        // The project block (name and phone entry) is shown for every type except "0".
        if(type.equals("0")){
            firmorderGoodsLlProject.setVisibility(View.GONE);
        }else{
            firmorderGoodsLlProject.setVisibility(View.VISIBLE);
        }
        // Keeps the nested list from taking focus away from the remark and contact fields.
        firmorderGoodsNlv.setFocusable(false);
        mList.clear();
        // The layout argument does not matter: the constructor always passes item_firmorder_goods
        // to its superclass.
        apter = new FirmorderAapter(this, mList, R.layout.item_firmorder_goods);
        firmorderGoodsNlv.setAdapter(apter);

    }


    /**
     * Both the address row and the submit button land here through the binder's debounced
     * listeners.
     */
    @OnClick({R.id.firmorder_goods_rl, R.id.firmorder_goods_tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.firmorder_goods_rl:
                Intent intent = new Intent(this, AddressManageActivity.class);
                intent.putExtra("wherefrom","1");
                // Request 107 pairs with result 108 in onActivityResult, which reads the chosen
                // address.
                startActivityForResult(intent,107);
                break;
            case R.id.firmorder_goods_tv_submit://提交订单
                // entity is null until a settlement response arrives. Until then, submitting only
                // shows a message.
                if(entity!=null){
                    submitOrder();
                }else{
                    showMessage("商品已下架，请重新选择");
                }
                break;


        }
    }

    /**
     * Builds one SubmitEntity per row of mList from the values convert stored there. It then
     * validates the address or contact input and starts SubmitOrderActivity. A failed check shows
     * a message and returns before anything is started.
     */
    private void submitOrder(){
        submitBean.clear();
        // For type "0", the payment is the row subtotal, with no tail money and no card. For other
        // types, the payment is the advance, the tail money is the arrive amount, and the card's
        // id and discount are sent.
        if(type.equals("0")){
            for (int i = 0; i < mList.size(); i++) {
                SubmitEntity e = new SubmitEntity();
                e.setProductId(TextUtils.isEmpty(mList.get(i).getID() + "") ? "" : mList.get(i).getID() + "");
                e.setUsedintegral(mList.get(i).getAllIntegral() + "");
                // A row whose subtotal was never set, for example because convert has not bound it
                // yet, is sent with payment "0.00".
                if (!TextUtils.isEmpty(mList.get(i).getSubtotal())) {
                    e.setPayment(mList.get(i).getSubtotal() + "");
                } else {
                    e.setPayment("0.00");
                }
                e.setUserCouponId(TextUtils.isEmpty(mList.get(i).getSelectCouponId()) ? "" : mList.get(i).getSelectCouponId());
                e.setTailMoney("0.00");
                e.setUserCardId("");
                e.setDiscount(mList.get(i).getDiscount() + "");
                submitBean.add(e);
            }

        }else{
            for (int i = 0; i < mList.size(); i++) {
                SubmitEntity e = new SubmitEntity();
                e.setProductId(TextUtils.isEmpty(mList.get(i).getID()) ? "" : mList.get(i).getID());
                e.setUsedintegral(mList.get(i).getAllIntegral() + "");
                if (!TextUtils.isEmpty(mList.get(i).getAdvance())) {
                    e.setPayment(mList.get(i).getAdvance() + "");
                } else {
                    e.setPayment("0.00");
                }
                e.setUserCouponId(TextUtils.isEmpty(mList.get(i).getSelectCouponId()) ? "" : mList.get(i).getSelectCouponId());
                e.setTailMoney(mList.get(i).getArrive() + "");
                e.setUserCardId(TextUtils.isEmpty(mList.get(i).getSelectCardId()) ? "" : mList.get(i).getSelectCardId());
                // A selected card's discount takes precedence over the product's own discount.
                if (!TextUtils.isEmpty(mList.get(i).getSelectCardDiscount())) {
                    e.setDiscount(mList.get(i).getSelectCardDiscount() + "");
                } else {
                    e.setDiscount(mList.get(i).getDiscount() + "");
                }
                submitBean.add(e);
            }
        }


        Intent intent = new Intent(this, SubmitOrderActivity.class);
        intent.putExtra("data", entity);
        intent.putExtra("list", (Serializable) submitBean);
        intent.putExtra("commont", firmorderGoodsEtRemark.getText().toString().trim());
        // Formatted to two places, so a freight of 8.0 is sent as "8.00".
        intent.putExtra("freight", (String.format("%.2f", feight)));
        intent.putExtra("type", type);
        if(type.equals("0")){

            // The total is sent unformatted: a subtotal of 220.0 plus a freight of 8.0 gives
            // "228.0".
            intent.putExtra("total",(allxiaoji+feight)+"");
            intent.putExtra("sendType",sendType);
            // Only delivery orders need an address. Any other sendType skips the check and sends
            // no address extras.
            if(sendType.equals("0")){//等于0  需要邮寄
                if(TextUtils.isEmpty(addressName)||TextUtils.isEmpty(addressPhone)||TextUtils.isEmpty(addressAddress)){
                    showMessage("请选择地址");
                    return;
                }
                intent.putExtra("userName", addressName);
                intent.putExtra("phone",addressPhone);
                intent.putExtra("address",addressAddress);
            }
        }else{
            // The non-"0" types take the contact name and phone from the edit fields. These were
            // prefilled from the settlement response but may have been edited.
            String name = firmorderProjectsTvName.getText().toString();
            String phone = firmorderGoodsTvTel.getText().toString();
            if(TextUtils.isEmpty(name)){
                showMessage("请输入姓名");
                return;
            }
            intent.putExtra("userName", name);
            if(TextUtils.isEmpty(phone)){
                showMessage("请输入联系电话");
                return;
            }
            // The phone is checked in three steps: empty, then the mobile-number pattern. Each
            // failure shows its own message and stops the submit.
            if(!RegexUtils.isMobilePhoneNumber(firmorderGoodsTvTel.getText().toString())){
                showMessage("请输入正确手机号");
                return;
            }
            intent.putExtra("phone",phone);
            intent.putExtra("total",allOrder+"");
        }
        // tailTotal and totalIntegral come from the last getTotalPrice run. For type "0",
        // tailTotal stays "0.00".
        intent.putExtra("tailTotal", (String.format("%.2f", allArrive)));
        intent.putExtra("totalIntegral", (allIntegral + ""));
        intent.putExtra("ios","1");
        startActivity(intent);
    }

    /**
     * Asks the user a question in a two-button dialog. The cancel button submits the order as it
     * stands. The ok button opens PackagesCardActivity with request 104, whose results arrive in
     * onActivityResult.
     */
    private void showDialog(String str){
        final CustomDialog dialog = new CustomDialog(FirmorderGoodsActivity.this, R.layout.dialog_common);
        dialog.setCanceledOnTouchOutside(true);
        TextView tv = (TextView)dialog. findViewById(R.id.dialog_tv);
        TextView tvCancel = (TextView)dialog. findViewById(R.id.dialog_tv_cancel);
        TextView tvOk =  (TextView)dialog.findViewById(R.id.dialog_tv_ok);
        tv. setText(str);
        tvCancel. setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                submitOrder();
                dialog.dismiss();
            }
        });
        tvOk. setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(FirmorderGoodsActivity.this, PackagesCardActivity.class),104);
                dialog.dismiss();
            }
        });
        dialog.show();
    }




    /**
     * Handles three request/result pairs: 104/105 is a coupon choice, 104/106 is a card choice and
     * 107/108 is an address choice. Other combinations are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns the row position it was opened for. The chosen coupon, its threshold
        // and its amount are stored on that row.
        if (requestCode == 104 && resultCode == 105) {
            //选择优惠券回调
            String couponId = data.getStringExtra("couponId");
            String condition = data.getStringExtra("condition");
            String price = data.getStringExtra("price");
            int position = data.getIntExtra("position", 0);
            //一个优惠券只能用在一个商品上
            for (int i = 0; i < mList.size(); i++) {
                if(i!=position){
                    if(couponId.equals(mList.get(i).getSelectCouponId())){
                        mList.get(i).setSelectCouponId("");
                    }
                }
            }
            mList.get(position).setSelectCouponId(couponId);
            mList.get(position).setSelectCouponMan(condition);
            mList.get(position).setSelectCouponJian(price);
            // Rebinding runs convert on every row, which recomputes the amounts with the new
            // coupon and then recomputes the totals.
            apter.notifyDataSetChanged();

        }




        if (requestCode == 104 && resultCode == 106) {
            //选择卡回调
            String cardId = data.getStringExtra("cardId");
            // An empty discount becomes "10". Because convert divides by 10, this gives a factor
            // of 1.0, which means no reduction.
            String discount = data.getStringExtra("discount").equals("")?"10":data.getStringExtra("discount");
            String stage = data.getStringExtra("stage");
            String cardPrice = data.getStringExtra("price");
            String projectName = data.getStringExtra("projectName");
            String freePart = data.getStringExtra("freePart");
            String cardType = data.getStringExtra("cardType");
            // Remembered so the card click listener can tell whether the next row to open the
            // picker is the same row.
            cardPosition = data.getIntExtra("position", 0);
            cardCount = data.getStringExtra("cardCount");
            mList.get(cardPosition).setSelectCardId(cardId);
            mList.get(cardPosition).setSelectCardName(projectName);
            mList.get(cardPosition).setSelectCardDiscount(discount);
            mList.get(cardPosition).setSelectCardStage(stage);
            mList.get(cardPosition).setSelectCardPrice(cardPrice);
            mList.get(cardPosition).setSelectCardFreePart(freePart);
            mList.get(cardPosition).setCardType(cardType);
            mList.get(cardPosition).setIsCard(mList.get(cardPosition).getIsCard());
            mList.get(cardPosition).setUserCard(mList.get(cardPosition).getUserCard());
            mList.get(cardPosition).setActivityType(mList.get(cardPosition).getActivityType());
            // Rebinding recomputes the row's advance and arrive with the card's discount and free
            // part.
            apter.notifyDataSetChanged();
        }


        // An empty addressId from the picker shows the add-address prompt again, and the old name,
        // phone and address stay in the fields.
        if(requestCode==107&&resultCode==108){
            addressId = data.getStringExtra("addressId");
            if(TextUtils.isEmpty(addressId)){
                firmorderGoodsRlAddress.setVisibility(View.GONE);
                firmorderGoodsLlAdd.setVisibility(View.VISIBLE);
            }else{
                firmorderGoodsRlAddress.setVisibility(View.VISIBLE);
                firmorderGoodsLlAdd.setVisibility(View.GONE);
                addressName = data.getStringExtra("addressName");
                firmorderGoodsTvName.setText(addressName);
                addressPhone = data.getStringExtra("addressPhone");
                firmorderGoodsTvPhone.setText(addressPhone);
                addressAddress = data.getStringExtra("addressAddress");
                firmorderGoodsTvAddress.setText(addressAddress);
            }

        }





    }



    /**
     * Posts a settlement request with one productId/quantity pair per index. amountList must
     * therefore have at least as many entries as idList. The response drives the rest of the
     * screen.
     */
    private void okhttpShopCarPay(ArrayList<String> amountList, ArrayList<String> idList) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.mall.example/api/xym/order/mallOrder/settlement");
        if (idList != null && idList.size() > 0) {
            for (int i = 0; i < idList.size(); i++) {
                // For ids [a, b] and amounts [1, 3], this gives list[0].productId=a,
                // list[0].quantity=1, list[1].productId=b and list[1].quantity=3.
                okhttp.putParams("list[" + i + "].productId", idList.get(i));
                okhttp.putParams("list[" + i + "].quantity", amountList.get(i));
            }
        }
        // An existing order id is sent only when the intent carried a non-empty one.
        if (!TextUtils.isEmpty(orderId)) {
            okhttp.putParams("id", orderId);
        }
        okhttp.putCallback(new MyGenericsCallback<FirmOrderEntity>(this) {
            @Override
            public void onSuccess(FirmOrderEntity bean, int id) {
                super.onSuccess(bean, id);
                // Storing the response enables submitting. The rest of this callback fills the
                // views from it.
                entity = bean;
                if(type.equals("0")){
                    firmorderGoodsLlAddress.setVisibility(View.VISIBLE);
                    if(sendType.equals("0")){
                        // The address values are cleared before they are read from the response. A
                        // missing default address therefore leaves them empty, and submitOrder
                        // then asks for an address.
                        addressName = "";
                        addressPhone = "";
                        addressAddress = "";
                        if(TextUtils.isEmpty(bean.getAddress().getID())){
                            firmorderGoodsRlAddress.setVisibility(View.GONE);
                            firmorderGoodsLlAdd.setVisibility(View.VISIBLE);
                        }else{
                            firmorderGoodsRlAddress.setVisibility(View.VISIBLE);
                            firmorderGoodsLlAdd.setVisibility(View.GONE);
                            addressId = bean.getAddress().getID();
                            addressName = bean.getAddress().getUserName();
                            addressPhone = bean.getAddress().getUserPhone();
                            // The region and the street part are joined with no separator.
                            addressAddress = bean.getAddress().getRegion()+bean.getAddress().getInAddress();
                            if(!TextUtils.isEmpty(addressName)){
                                firmorderGoodsTvName.setText(addressName);
                            }
                            if(!TextUtils.isEmpty(addressPhone)){
                                firmorderGoodsTvPhone.setText(addressPhone);
                            }
                            if(!TextUtils.isEmpty(addressAddress)){
                                firmorderGoodsTvAddress.setText(addressAddress);
                            }
                        }
                    }else{
                        firmorderGoodsLlAddress.setVisibility(View.GONE);
                    }

                }else{
                    firmorderGoodsLlAddress.setVisibility(View.GONE);
                }

                // Prefills the contact fields that the non-"0" types submit. Empty values leave
                // the fields as they are.
                if(!TextUtils.isEmpty(bean.getNickName())){
                    firmorderProjectsTvName.setText(bean.getNickName());
                }if(!TextUtils.isEmpty(bean.getPhone())){
                    firmorderGoodsTvTel.setText(bean.getPhone());
                }

                if (bean.getProduct() != null && bean.getProduct().size() > 0) {
                    mList.clear();
                    // Replacing the contents, rather than the list object, keeps the adapter's
                    // reference valid. The notify rebinds the rows, and the last row triggers
                    // getTotalPrice.
                    mList.addAll(bean.getProduct());
                    apter.notifyDataSetChanged();
                } else {
                    mList.clear();
                }
                // The two summary labels switch between amount/freight for type "0" and
                // advance/pay-on-arrival for other types.
                if(type.equals("0")){
                    firmorderGoodsTvMoneyname.setText("金额:");
                    firmorderGoodsTvArrivename.setText("运费:");
                    if(!TextUtils.isEmpty(bean.getFreight())){
                        // The freight string is parsed as a double, so "12" becomes 12.0 and is
                        // shown as "12.00".
                        feight = Double.parseDouble(bean.getFreight());
                    }else{
                        feight = 0.00;
                    }

                    if(!TextUtils.isEmpty(String.valueOf(feight))){
                        firmorderGoodsTvArrive.setText("￥"+String.format("%.2f",feight));
                    }else{
                        firmorderGoodsTvArrive.setText("￥"+"0.00");
                    }

                }else{
                    firmorderGoodsTvMoneyname.setText("预付金:");
                    firmorderGoodsTvArrivename.setText("到院付:");
                }



            }

            @Override
            public void onSuccessMessage(int code, String message, int id) {
                super.onSuccessMessage(code, message, id);
                // Keeps the server message from the response.
                mes = message;


            }
        });
        okhttp.Execute();
    }

    /**
     * Rebuilds the totals from the strings convert stored in mList and shows them. All four totals
     * are reset first, so repeated calls do not add up.
     */
    private void getTotalPrice() {
        allArrive = 0;
        allOrder = 0;
        allIntegral = 0;
        allxiaoji = 0;

        if(type.equals("0")){
            for(FirmOrderEntity.ProductBean p : mList){
                if(!TextUtils.isEmpty(p.getAllIntegral())){
                    // The integral is stored by convert as a whole number, such as "100" from 50
                    // points times 2. Empty values are skipped rather than parsed.
                    allIntegral+=Integer.parseInt(p.getAllIntegral());
                }
                if(!TextUtils.isEmpty(p.getSubtotal())){
                    // For type "0", the shown money is the sum of row subtotals, and freight is
                    // shown separately. Example: subtotals 220.00 and 80.00 show "300.00".
                    allxiaoji+=Double.parseDouble(p.getSubtotal());
                }
            }
            firmorderGoodsTvMoney.setText("￥" + String.format("%.2f",allxiaoji));
            firmorderGoodsTvIntegral.setText(allIntegral + "");
        }else{
            for(FirmOrderEntity.ProductBean p : mList){
                if(!TextUtils.isEmpty(p.getAllIntegral())){
                    allIntegral+=Integer.parseInt(p.getAllIntegral());
                }
                if(!TextUtils.isEmpty(p.getAdvance())){
                    // For other types, advances and arrive amounts are summed separately. Example:
                    // advances 150.00 and 180.00 show 330.00; arrive amounts 600.00 and 800.00
                    // show 1400.00.
                    allOrder+=Double.parseDouble(p.getAdvance());
                }
                if(!TextUtils.isEmpty(p.getArrive())){
                    allArrive+=Double.parseDouble(p.getArrive());
                }
            }
            firmorderGoodsTvMoney.setText("￥" + String.format("%.2f",allOrder));
            firmorderGoodsTvArrive.setText("￥"+String.format("%.2f",allArrive));
            firmorderGoodsTvIntegral.setText(allIntegral + "");
        }




    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so a destroyed screen no longer receives
        // paySuccess events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Row adapter over mList. It is an inner class so it can write computed amounts into mList and
     * call getTotalPrice, cardPosition and cardCount of the enclosing screen.
     */
    class FirmorderAapter extends CommonAdapter<FirmOrderEntity.ProductBean> {

        /**
         * These fields are re-bound to the current row's views at the start of every convert call,
         * so they are only valid within that call.
         */
        @Bind(R.id.item_firmorder_goods_iv_img)
        CircleImageView itemFirmorderGoodsIvImg;
        @Bind(R.id.item_firmorder_goods_tv_title)
        TextView itemFirmorderGoodsTvTitle;
        @Bind(R.id.item_firmorder_goods_tv_sendType)
        TextView itemFirmorderGoodsTvSendType;
        @Bind(R.id.item_firmorder_goods_ll_send)
        LinearLayout itemFirmorderGoodsLlSend;
        @Bind(R.id.item_firmorder_goods_tv_price)
        TextView itemFirmorderGoodsTvPrice;
        @Bind(R.id.item_firmorder_goods_tv_count)
        TextView itemFirmorderGoodsTvCount;
        @Bind(R.id.item_firmorder_goods_tv_coupon)
        TextView itemFirmorderGoodsTvCoupon;
        @Bind(R.id.item_firmorder_goods_rl_coupon)
        RelativeLayout itemFirmorderGoodsRlCoupon;
        @Bind(R.id.item_firmorder_goods_tv_integral)
        TextView itemFirmorderGoodsTvIntegral;
        @Bind(R.id.item_firmorder_goods_rl_integral)
        RelativeLayout itemFirmorderGoodsRlIntegral;
        @Bind(R.id.item_firmorder_goods_tv_card)
        TextView itemFirmorderGoodsTvCard;
        @Bind(R.id.item_firmorder_goods_rl_card)
        RelativeLayout itemFirmorderGoodsRlCard;
        @Bind(R.id.item_firmorder_goods_tv_discount)
        TextView itemFirmorderGoodsTvDiscount;
        @Bind(R.id.item_firmorder_goods_rl_discount)
        RelativeLayout itemFirmorderGoodsRlDiscount;
        @Bind(R.id.item_firmorder_goods_tv_stages)
        TextView itemFirmorderGoodsTvStages;
        @Bind(R.id.item_firmorder_goods_rl_stages)
        RelativeLayout itemFirmorderGoodsRlStages;
        @Bind(R.id.item_firmorder_goods_tv_order)
        TextView itemFirmorderGoodsTvOrder;
        @Bind(R.id.item_firmorder_goods_rl_order)
        RelativeLayout itemFirmorderGoodsRlOrder;
        @Bind(R.id.item_firmorder_goods_tv_arrive)
        TextView itemFirmorderGoodsTvArrive;
        @Bind(R.id.item_firmorder_goods_rl_arrive)
        RelativeLayout itemFirmorderGoodsRlArrive;
        @Bind(R.id.item_firmorder_goods_tv_xioaji)
        TextView itemFirmorderGoodsTvXioaji;
        @Bind(R.id.item_firmorder_goods_rl_xiaoji)
        RelativeLayout itemFirmorderGoodsRlXiaoji;

        /**
         * activityType and cardType are overwritten from each row's item at the top of convert, so
         * no value carries over between rows.
         */
        private String activityType = "";
        private String status = "";
        private String buyType = "";
        private String cardType = "";


        /**
         * The layoutId argument is not used; the row layout is always item_firmorder_goods.
         */
        public FirmorderAapter(Context context, List<FirmOrderEntity.ProductBean> list, int layoutId) {
            super(context, list, R.layout.item_firmorder_goods);
        }

        /**
         * Computes and shows one row. The branch depends on item type ("0" uses a subtotal, "1"
         * uses an advance and an arrive amount) and on activityType. The computed strings are
         * stored back on mList at this position. Any other type value leaves the amounts and the
         * row views unchanged.
         */
        @Override
        public void convert(CommonViewHolder holder, final FirmOrderEntity.ProductBean item, final int position) {
            // This binding must come first, because every field below must refer to this row's
            // views.
            ButterKnife.bind(this, holder.getConvertView());
            //设置商品图片
            Glide.with(context).load("https://www.mall.example" + item.getPhoto()).apply(new RequestOptions().placeholder(R.mipmap.img_339_339).error(R.mipmap.img_339_339)).into(itemFirmorderGoodsIvImg);
            //商品名称
            itemFirmorderGoodsTvTitle.setText(item.getName());
            if (item.getSendType().equals("0")) {
                itemFirmorderGoodsTvSendType.setText("邮寄");
            } else {
                itemFirmorderGoodsTvSendType.setText("自提");
            }

            // Defaults used when a branch does not set a value. couponMoney stays "0.00" unless a
            // coupon is selected, so the subtractions below have no effect without a coupon.
            String string = "";//显示的价格
            String couponMoney = "0.00";//优惠卷金额
            String xioaji = "";//商品显示的小计价格
            String integral = "0";//赠送的积分
            String arrive = "0.00";//到院支付金额
            String courseDiscount = "0";//卡的折扣率
            Double cardFree = 0.00;//卡的免费部分
            // The product's advance charge per unit. An empty value is treated as "0.00" so that
            // it can be parsed later.
            String advance = item.getAdvanceCharge();//预付金
            if (TextUtils.isEmpty(advance)) {
                advance = "0.00";
            }

            // An empty activityType matches none of the listed cases and so takes the default
            // branch.
            activityType = TextUtils.isEmpty(item.getActivityType()) ? "" : item.getActivityType();
            cardType = TextUtils.isEmpty(item.getCardType()) ? "" : item.getCardType();
            String sendTyep = item.getType();
            switch (sendTyep) {
                case "0":
                    itemFirmorderGoodsLlSend.setVisibility(View.VISIBLE);
                    // For type "0", activity types "1", "2" and "4" allow a coupon and use the
                    // status-dependent price. Type "5" is integral buying. Everything else uses
                    // the old price with a coupon.
                    switch (activityType) {
                        case "1":
                        case "2":
                        case "4":
                            //显示优惠券
                            itemFirmorderGoodsRlCoupon.setVisibility(View.VISIBLE);
                            itemFirmorderGoodsRlIntegral.setVisibility(View.GONE);
                            itemFirmorderGoodsRlCard.setVisibility(View.GONE);
                            itemFirmorderGoodsRlDiscount.setVisibility(View.GONE);
                            itemFirmorderGoodsRlStages.setVisibility(View.GONE);
                            itemFirmorderGoodsRlOrder.setVisibility(View.GONE);
                            itemFirmorderGoodsRlArrive.setVisibility(View.GONE);
                            itemFirmorderGoodsRlXiaoji.setVisibility(View.VISIBLE);

                            // The coupon row shows one of three states: no coupons available, none
                            // chosen yet, or threshold and amount of the chosen coupon.
                            if (item.getUserCoupon().size() == 0) {
                                itemFirmorderGoodsTvCoupon.setText("暂无");
                            } else {
                                if (TextUtils.isEmpty(item.getSelectCouponId())) {
                                    itemFirmorderGoodsTvCoupon.setText("请选择");
                                } else {
                                    couponMoney = item.getSelectCouponJian();
                                    itemFirmorderGoodsTvCoupon.setText("满" + item.getSelectCouponMan() + "减" + couponMoney);
                                }

                            }
                            //小计
                            if(!TextUtils.isEmpty(item.getStatus1())&&item.getStatus1().equals("1")){
                                // When status1 is "1" the discounted price is used. Example: price
                                // 80, amount 3 and a coupon of 20 give a subtotal of 80*3-20 =
                                // "220.00".
                                string = "￥" + item.getDiscountPrice();
                                xioaji = (String.format("%.2f", (Double.parseDouble(item.getDiscountPrice()) * Integer.parseInt(item.getAmount()) - Double.parseDouble(couponMoney))));
                            }else{
                                string = "￥" + item.getOldPrice();
                                xioaji = (String.format("%.2f", (Double.parseDouble(item.getOldPrice()) * Integer.parseInt(item.getAmount()) - Double.parseDouble(couponMoney))));
                            }
                            integral = "0";

                            break;
                        // If status1 is not "1", the break inside the if is skipped and control
                        // falls through to the default branch.
                        case "5":
                            //状态不为1时按默认方式处理
                            if(item.getStatus1().equals("1")){
                                itemFirmorderGoodsRlCoupon.setVisibility(View.GONE);
                                itemFirmorderGoodsRlIntegral.setVisibility(View.VISIBLE);
                                itemFirmorderGoodsRlCard.setVisibility(View.GONE);
                                itemFirmorderGoodsRlDiscount.setVisibility(View.GONE);
                                itemFirmorderGoodsRlStages.setVisibility(View.GONE);
                                itemFirmorderGoodsRlOrder.setVisibility(View.GONE);
                                itemFirmorderGoodsRlArrive.setVisibility(View.GONE);
                                itemFirmorderGoodsRlXiaoji.setVisibility(View.VISIBLE);
                                // This compares strings, so only the exact text "0" counts as
                                // zero. In that case the row is priced in integral only and
                                // contributes a subtotal of "0.00".
                                if(item.getDiscountPrice().equals("0")){
                                    //价格为0,直接显示积分
                                    string = item.getBuyIntegral()+"积分";
                                    xioaji = "0.00";
                                }else{
                                    string = "￥" + item.getDiscountPrice() + "+" + item.getBuyIntegral() + "积分";
                                    xioaji = (String.format("%.2f", (Double.parseDouble(item.getDiscountPrice()) * Integer.parseInt(item.getAmount()) - Double.parseDouble(couponMoney))));
                                }
                                // The integral is the per-unit integral times the amount. For
                                // example, 50 points with amount 2 gives "100".
                                integral = Integer.parseInt(item.getBuyIntegral()) * Integer.parseInt(item.getAmount()) + "";

                                break;
                            }

                        default:
                            //显示优惠券
                            itemFirmorderGoodsRlCoupon.setVisibility(View.VISIBLE);
                            itemFirmorderGoodsRlIntegral.setVisibility(View.GONE);
                            itemFirmorderGoodsRlCard.setVisibility(View.GONE);
                            itemFirmorderGoodsRlDiscount.setVisibility(View.GONE);
                            itemFirmorderGoodsRlStages.setVisibility(View.GONE);
                            itemFirmorderGoodsRlOrder.setVisibility(View.GONE);
                            itemFirmorderGoodsRlArrive.setVisibility(View.GONE);
                            itemFirmorderGoodsRlXiaoji.setVisibility(View.VISIBLE);

                            if (item.getUserCoupon().size() == 0) {
                                itemFirmorderGoodsTvCoupon.setText("暂无");
                            } else {
                                if (TextUtils.isEmpty(item.getSelectCouponId())) {
                                    itemFirmorderGoodsTvCoupon.setText("请选择");
                                } else {
                                    couponMoney = item.getSelectCouponJian();
                                    itemFirmorderGoodsTvCoupon.setText("满" + item.getSelectCouponMan() + "减" + couponMoney);
                                }

                            }
                            //商品单价改为商品原价
                            if("".equals("1")){
                                string = "￥" + item.getDiscountPrice();
                            }else{
                                string = "￥" + item.getOldPrice();
                            }

                            // The subtotal here always uses the old price. Example: price 100,
                            // amount 2 and no coupon give "200.00".
                            xioaji = (String.format("%.2f", (Double.parseDouble(item.getOldPrice()) * Integer.parseInt(item.getAmount()) - Double.parseDouble(couponMoney))));
                            integral = "0";
                            break;
                    }
                    itemFirmorderGoodsTvPrice.setText(string);
                    //小计
                    mList.get(position).setSubtotal(xioaji);
                    itemFirmorderGoodsTvXioaji.setText("￥" + xioaji);
                    //赠送的积分
                    mList.get(position).setAllIntegral(integral+"");
                    itemFirmorderGoodsTvIntegral.setText(integral + "积分");
                    break;
                case "1":
                    // Type "1" rows hide the send-type label and show the advance and arrive rows
                    // instead of a subtotal.
                    itemFirmorderGoodsLlSend.setVisibility(View.GONE);
                    switch (activityType) {
                        case "1":
                        case "2":
                        case "4":
                            //显示优惠券
                            itemFirmorderGoodsRlCoupon.setVisibility(View.VISIBLE);
                            itemFirmorderGoodsRlIntegral.setVisibility(View.GONE);
                            itemFirmorderGoodsRlCard.setVisibility(View.GONE);
                            itemFirmorderGoodsRlDiscount.setVisibility(View.GONE);
                            itemFirmorderGoodsRlStages.setVisibility(View.GONE);
                            itemFirmorderGoodsRlOrder.setVisibility(View.VISIBLE);
                            itemFirmorderGoodsRlArrive.setVisibility(View.VISIBLE);
                            itemFirmorderGoodsRlXiaoji.setVisibility(View.GONE);
                            if (item.getUserCoupon().size() == 0) {
                                itemFirmorderGoodsTvCoupon.setText("暂无");
                            } else {
                                if (TextUtils.isEmpty(item.getSelectCouponId())) {
                                    itemFirmorderGoodsTvCoupon.setText("请选择");
                                } else {
                                    couponMoney = item.getSelectCouponJian();
                                    itemFirmorderGoodsTvCoupon.setText("满" + item.getSelectCouponMan() + "减" + couponMoney);
                                }

                            }
                            //设置预付金,到院支付
                            if(!TextUtils.isEmpty(item.getBuyType())&&item.getBuyType().equals("1")){
                                if(!TextUtils.isEmpty(item.getStatus1())&&item.getStatus1().equals("1")){
                                    string = "￥" + item.getDiscountPrice();
                                    advance = String.format("%.2f", (Double.parseDouble(item.getDiscountPrice()) * Integer.parseInt(item.getAmount()) - Double.parseDouble(couponMoney)));
                                }else{
                                    string = "￥" + item.getOldPrice();
                                    advance = String.format("%.2f", (Double.parseDouble(item.getOldPrice()) * Integer.parseInt(item.getAmount()) - Double.parseDouble(couponMoney)));

                                }
                                arrive = "0.00";

                            }else{
                                //商品单价显示预付金
                                string = "￥" + advance;
                                // Here the advance is a per-unit amount. Arrival is (unit price -
                                // unit advance) x amount, and the coupon comes off the advance
                                // only. Example: price 500, advance 100, amount 2 gives arrive
                                // "800.00" and advance "180.00" with a 20 coupon.
                                if(!TextUtils.isEmpty(item.getStatus1())&&item.getStatus1().equals("1")){
                                    arrive = String.format("%.2f", ((Double.parseDouble(item.getDiscountPrice()) - Double.parseDouble(advance)) * Integer.parseInt(item.getAmount())));
                                }else{
                                    arrive = String.format("%.2f", ((Double.parseDouble(item.getOldPrice()) - Double.parseDouble(advance)) * Integer.parseInt(item.getAmount())));
                                }
                                //预付金价格
                                advance = String.format("%.2f", (Double.parseDouble(advance) * Integer.parseInt(item.getAmount()) - Double.parseDouble(couponMoney)));
                            }

                            integral = "0";
                            break;
                        // Activity type "3" adds a card to the coupon. A selected card's discount
                        // and free part change how much goes into advance and arrive.
                        case "3":
                            itemFirmorderGoodsRlCoupon.setVisibility(View.VISIBLE);
                            itemFirmorderGoodsRlIntegral.setVisibility(View.GONE);
                            itemFirmorderGoodsRlCard.setVisibility(View.VISIBLE);
                            itemFirmorderGoodsRlDiscount.setVisibility(View.GONE);
                            itemFirmorderGoodsRlStages.setVisibility(View.GONE);
                            itemFirmorderGoodsRlOrder.setVisibility(View.VISIBLE);
                            itemFirmorderGoodsRlArrive.setVisibility(View.VISIBLE);
                            itemFirmorderGoodsRlXiaoji.setVisibility(View.GONE);
                            if (item.getUserCoupon().size() == 0) {
                                itemFirmorderGoodsTvCoupon.setText("暂无");
                            } else {
                                if (TextUtils.isEmpty(item.getSelectCouponId())) {
                                    itemFirmorderGoodsTvCoupon.setText("请选择");
                                } else {
                                    couponMoney = item.getSelectCouponJian();
                                    itemFirmorderGoodsTvCoupon.setText("满" + item.getSelectCouponMan() + "减" + couponMoney);
                                }

                            }
                            //选择卡
                            if(item.getIsCard().equals("1")){
                                //判断是否有选择卡
                                if (item.getUserCard().size() == 0) {
                                    itemFirmorderGoodsTvCard.setText("暂无");
                                } else {
                                    if (TextUtils.isEmpty(item.getSelectCardId())) {
                                        itemFirmorderGoodsTvCard.setText("请选择");
                                    } else {
                                        itemFirmorderGoodsRlDiscount.setVisibility(View.VISIBLE);
                                        // Instalments are shown only for card type "1".
                                        if(cardType.equals("1")){
                                            itemFirmorderGoodsRlStages.setVisibility(View.VISIBLE);
                                        }else{
                                            itemFirmorderGoodsRlStages.setVisibility(View.GONE);
                                        }
                                        itemFirmorderGoodsTvCard.setText(item.getSelectCardName());
                                        courseDiscount = item.getSelectCardDiscount();
                                        if(!TextUtils.isEmpty(courseDiscount)){
                                            itemFirmorderGoodsTvDiscount.setText(courseDiscount+"折");
                                        }
                                        // The discount is stored in tenths and turned into a
                                        // factor here. "8" becomes 0.8, and the "10" default from
                                        // onActivityResult becomes 1.0.
                                        courseDiscount = ""+(Double.parseDouble(courseDiscount)/10);
                                        cardFree =  !TextUtils.isEmpty(item.getSelectCardFreePart())?Double.parseDouble(item.getSelectCardFreePart()):0.00;
                                        itemFirmorderGoodsTvStages.setText("￥"+item.getSelectCardPrice()+"x"+item.getSelectCardStage() + "期");
                                    }
                                }
                            }else{
                                itemFirmorderGoodsTvCard.setText("不支持使用");
                            }

                            // Any buyType other than "0" pays the full old-price amount in
                            // advance, adjusted by the card, and leaves arrive at "0.00".
                            if(!item.getBuyType().equals("0")){
                                string = "￥" + item.getOldPrice();
                                Double payMoney = Double.parseDouble(item.getOldPrice()) * Integer.parseInt(item.getAmount());
                                switch (cardType){
                                    case"0":
                                        advance = String.format("%.2f", (payMoney * Double.parseDouble(courseDiscount) - Double.parseDouble(couponMoney)));
                                        break;
                                    case"1":
                                        if(payMoney-cardFree>=0){
                                            advance = String.format("%.2f", ((payMoney - cardFree) * Double.parseDouble(courseDiscount) + cardFree - Double.parseDouble(couponMoney)));
                                        }else{
                                            // When the free part exceeds the pay amount, the
                                            // advance is the pay amount in plain double text, such
                                            // as "150.0", with no coupon taken off.
                                            advance = payMoney+"";
                                        }
                                        break;
                                   default:
                                       // When no card type applies, only the coupon comes off the
                                       // full amount.
                                       advance = String.format("%.2f", (payMoney - Double.parseDouble(couponMoney)));
                                       break;
                                }

                                arrive = "0.00";

                            }else{
                                //商品单价显示预付金
                                string = "￥" + item.getAdvanceCharge();
                                //预付金价格
                                Double payAdvance = Double.parseDouble(advance)*Integer.parseInt(item.getAmount());
                                //原价金额
                                Double payMoney1 = 0.00;
                                if(!TextUtils.isEmpty(item.getOldPrice())&&!TextUtils.isEmpty(item.getAmount())){
                                    payMoney1 = Double.parseDouble(item.getOldPrice()) * Integer.parseInt(item.getAmount());
                                }
                                switch (cardType){
                                    case"0":
                                        //原价乘以折扣大于预付金
                                        if(payMoney1*Double.parseDouble(courseDiscount)>payAdvance){
                                            advance = String.format("%.2f", (payAdvance-Double.parseDouble(couponMoney)));
                                            arrive = String.format("%.2f", (payMoney1 * Double.parseDouble(courseDiscount) - payAdvance));
                                        }else{
                                            advance = String.format("%.2f", (payMoney1 * Double.parseDouble(courseDiscount) - Double.parseDouble(couponMoney)));
                                            arrive = "0.00";

                                        }

                                        break;
                                    case"1":
                                        if(cardFree + (payMoney1-cardFree)*Double.parseDouble(courseDiscount)>payAdvance){
                                           //实际支付的价格大于预付金价格
                                            advance = String.format("%.2f", (payAdvance-Double.parseDouble(couponMoney)));
                                            arrive = String.format("%.2f", (cardFree + (payMoney1-cardFree)*Double.parseDouble(courseDiscount)-payAdvance));
                                        }else{
                                            // The card price, less the coupon, is paid up front.
                                            advance = String.format("%.2f", (cardFree + (payMoney1-cardFree)*Double.parseDouble(courseDiscount) - Double.parseDouble(couponMoney)));
                                            arrive = "0.00";
                                        }
                                        break;
                                    default://不使用卡
                                        // Without a card, the coupon comes off the advance and the
                                        // rest of the old-price amount is due on arrival. Example:
                                        // 1000 with an advance of 200 gives arrive "800.00".
                                        advance = String.format("%.2f", (payAdvance - Double.parseDouble(couponMoney)));
                                        arrive = String.format("%.2f", (payMoney1-payAdvance));
                                        break;
                                }

                            }
                            integral = "0";

                            break;
                        // Integral buying for type "1": no coupon is used and nothing is due on
                        // arrival. A status1 other than "1" falls through to the default branch.
                        case "5":
                            //状态不为1时按默认方式处理
                            if(item.getStatus1().equals("1")){
                                itemFirmorderGoodsRlCoupon.setVisibility(View.GONE);
                                itemFirmorderGoodsRlIntegral.setVisibility(View.VISIBLE);
                                itemFirmorderGoodsRlCard.setVisibility(View.GONE);
                                itemFirmorderGoodsRlDiscount.setVisibility(View.GONE);
                                itemFirmorderGoodsRlStages.setVisibility(View.GONE);
                                itemFirmorderGoodsRlOrder.setVisibility(View.VISIBLE);
                                itemFirmorderGoodsRlArrive.setVisibility(View.VISIBLE);
                                itemFirmorderGoodsRlXiaoji.setVisibility(View.GONE);

                                if(item.getDiscountPrice().equals("0")){
                                    //价格为0,直接显示积分
                                    string = item.getBuyIntegral()+"积分";
                                    // An integral-only row gets an advance of "0", without
                                    // decimals, which getTotalPrice still parses as 0.
                                    advance = "0";
                                    arrive = "0.00";
                                }else{
                                    string = "￥" + item.getDiscountPrice()+ "+" + item.getBuyIntegral() + "积分";
                                    // The advance is discounted price times amount. Example: 30
                                    // with amount 2 gives "60.00", and the integral below becomes
                                    // the per-unit points times 2.
                                    advance = String.format("%.2f", (Double.parseDouble(item.getDiscountPrice()) * Integer.parseInt(item.getAmount())));
                                    arrive =  "0.00";
                                }
                                integral = Integer.parseInt(item.getBuyIntegral()) * Integer.parseInt(item.getAmount()) + "";

                                break;
                            }

                        // The default branch for type "1" repeats the card logic of activity type
                        // "3". Here the card's free part falls back to "0.0" when it is empty.
                        default:
                            //显示优惠券
                            itemFirmorderGoodsRlCoupon.setVisibility(View.VISIBLE);
                            itemFirmorderGoodsRlIntegral.setVisibility(View.GONE);
                            itemFirmorderGoodsRlCard.setVisibility(View.VISIBLE);
                            itemFirmorderGoodsRlDiscount.setVisibility(View.GONE);
                            itemFirmorderGoodsRlStages.setVisibility(View.GONE);
                            itemFirmorderGoodsRlOrder.setVisibility(View.VISIBLE);
                            itemFirmorderGoodsRlArrive.setVisibility(View.VISIBLE);
                            itemFirmorderGoodsRlXiaoji.setVisibility(View.GONE);

                            if (item.getUserCoupon().size() == 0) {
                                itemFirmorderGoodsTvCoupon.setText("暂无");
                            } else {
                                if (TextUtils.isEmpty(item.getSelectCouponId())) {
                                    itemFirmorderGoodsTvCoupon.setText("请选择");
                                } else {
                                    couponMoney = item.getSelectCouponJian();
                                    itemFirmorderGoodsTvCoupon.setText("满" + item.getSelectCouponMan() + "减" + couponMoney);
                                }

                            }
                            //选择卡
                            if(item.getIsCard().equals("1")){
                                //判断是否有选择卡
                                if (item.getUserCard().size() == 0) {
                                    itemFirmorderGoodsTvCard.setText("暂无");
                                } else {
                                    if (TextUtils.isEmpty(item.getSelectCardId())) {
                                        itemFirmorderGoodsTvCard.setText("请选择");
                                    } else {
                                        itemFirmorderGoodsRlDiscount.setVisibility(View.VISIBLE);
                                        if(cardType.equals("1")){
                                            itemFirmorderGoodsRlStages.setVisibility(View.VISIBLE);
                                        }else{
                                            itemFirmorderGoodsRlStages.setVisibility(View.GONE);
                                        }
                                        itemFirmorderGoodsTvCard.setText(item.getSelectCardName());
                                        courseDiscount = item.getSelectCardDiscount();
                                        courseDiscount = ""+(Double.parseDouble(courseDiscount)/10);
                                        String atr = TextUtils.isEmpty(item.getSelectCardFreePart())?"0.0":item.getSelectCardFreePart();
                                        cardFree =  Double.parseDouble(atr);
                                        itemFirmorderGoodsTvDiscount.setText(item.getSelectCardDiscount()+"折");
                                        itemFirmorderGoodsTvStages.setText("￥"+item.getSelectCardPrice()+"x"+item.getSelectCardStage() + "期");
                                    }
                                }
                            }else{
                                itemFirmorderGoodsTvCard.setText("不支持使用");
                            }

                            // Unlike the activity type "3" branch, only a buyType of exactly "1"
                            // takes the full-payment path. Empty or other values go to the advance
                            // path below.
                            if(!TextUtils.isEmpty(item.getBuyType())&&item.getBuyType().equals("1")){
                                string = "￥" + item.getOldPrice();
                                Double payMoney = Double.parseDouble(item.getOldPrice()) * Integer.parseInt(item.getAmount());
                                switch (cardType){
                                    case"0":
                                        advance = String.format("%.2f", (payMoney * Double.parseDouble(courseDiscount) - Double.parseDouble(couponMoney)));
                                        break;
                                    case"1":
                                        if(payMoney-cardFree>=0){
                                            advance = String.format("%.2f", ((payMoney - cardFree) * Double.parseDouble(courseDiscount) + cardFree - Double.parseDouble(couponMoney)));
                                        }else{
                                            advance = payMoney+"";
                                        }
                                        break;
                                    default:
                                        advance = String.format("%.2f", (payMoney - Double.parseDouble(couponMoney)));
                                        break;
                                }

                                arrive = "0.00";

                            }else{
                                //商品单价显示预付金
                                string = "￥" + advance;
                                //预付金价格
                                Double payAdvance = Double.parseDouble(advance)*Integer.parseInt(item.getAmount());
                                //原价金额
                                Double payMoney1 = Double.parseDouble(item.getOldPrice()) * Integer.parseInt(item.getAmount());
                                switch (cardType){
                                    case"0":
                                        //原价乘以折扣大于预付金
                                        if(payMoney1*Double.parseDouble(courseDiscount)>payAdvance){
                                            advance = String.format("%.2f", (payAdvance-Double.parseDouble(couponMoney)));
                                            arrive = String.format("%.2f", (payMoney1 * Double.parseDouble(courseDiscount) - payAdvance));
                                        }else{
                                            advance = String.format("%.2f", (payMoney1 * Double.parseDouble(courseDiscount) - Double.parseDouble(couponMoney)));
                                            arrive = "0.00";

                                        }

                                        break;
                                    case"1":
                                        if(cardFree + (payMoney1-cardFree)*Double.parseDouble(courseDiscount)>payAdvance){
                                            //实际支付的价格大于预付金价格
                                            advance = String.format("%.2f", (payAdvance-Double.parseDouble(couponMoney)));
                                            arrive = String.format("%.2f", (cardFree + (payMoney1-cardFree)*Double.parseDouble(courseDiscount)-payAdvance));
                                        }else{
                                            advance = String.format("%.2f", (cardFree + (payMoney1-cardFree)*Double.parseDouble(courseDiscount) - Double.parseDouble(couponMoney)));
                                            arrive = "0.00";
                                        }
                                        break;
                                    default://不使用卡
                                        advance = String.format("%.2f", (payAdvance - Double.parseDouble(couponMoney)));
                                        arrive = String.format("%.2f", (payMoney1-payAdvance));
                                        break;
                                }

                            }
                            integral = "0";
                            break;
                    }
                    // Writes back the values of whichever branch ran. getTotalPrice sums advance
                    // and arrive from these, and submitOrder sends them as payment and tail money.
                    itemFirmorderGoodsTvPrice.setText(string);
                    mList.get(position).setAdvance(advance);
                    itemFirmorderGoodsTvOrder.setText("￥" + advance);
                    mList.get(position).setArrive(arrive);
                    itemFirmorderGoodsTvArrive.setText("￥"+arrive);
                    //赠送的积分
                    mList.get(position).setAllIntegral(integral+"");
                    itemFirmorderGoodsTvIntegral.setText(integral + "积分");
                    break;
            }


            //设置数量
            String count1 = item.getAmount();
            // The count label is left as it is when the amount is empty.
            if (!TextUtils.isEmpty(count1)) {
                itemFirmorderGoodsTvCount.setText("x" + count1);
            }
            // Opens the coupon picker only when this row has coupons. The row position travels
            // with it, so the 104/105 result updates this row. The cast means the adapter can only
            // live in FirmorderGoodsActivity.
            itemFirmorderGoodsTvCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(item.getUserCoupon().size()>0){
                        Intent intent = new Intent(context, SelectCouponActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("couponList", (Serializable) item.getUserCoupon());
                        bundle.putInt("position", position);
                        intent.putExtras(bundle);
                        ((FirmorderGoodsActivity) context).startActivityForResult(intent, 104);
                    }
                }
            });

            // Opens the card picker only for card-enabled products with user cards. The chosen
            // card comes back as the 104/106 result for this position.
            itemFirmorderGoodsTvCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(item.getIsCard().equals("1")&&item.getUserCard().size()>0){
                        Intent intent = new Intent(context, SelectCardActivity.class);
                        intent.putExtra("productId", item.getID());
                        intent.putExtra("position", position);
                        // The previous card count is passed only when a different row opens the
                        // picker. The row that picked last gets no cardCount extra.
                        if (cardPosition != position) {
                            intent.putExtra("cardCount", cardCount);
                        }
                        ((FirmorderGoodsActivity) context).startActivityForResult(intent, 104);
                    }

                }
            });


            // Totals are recomputed when the last position is bound, by which point this pass's
            // rows have stored their values in mList. A row that has not been bound adds whatever
            // its fields held before.
            if(position == mList.size()-1){
                getTotalPrice();
            }




        }



    }

}

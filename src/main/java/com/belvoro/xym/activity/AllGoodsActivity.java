/*
 * Shows a paged, sortable and filterable product list and sends a tapped product to a detail
 * screen chosen by its activity type. Changing the sort key, price range, activity or third-level
 * category resets page to 1 and calls mallProduct, which builds the query from the string fields
 * and refills or extends mList when the response arrives. When the caller passes no firstId, the
 * title bar opens a category picker: productCategory fetches the tree, then popProject shows a
 * two-pane popup. Its LeftAdapter and RightAdapter share fenlei_flag, leftList, rightList and
 * window with the activity. The filter popup keeps its price inputs in shared preferences, and
 * onDestroy clears them.
 */
package com.belvoro.xym.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;
import com.belvoro.xym.adapter.BuyingAdapter;
import com.belvoro.xym.adapter.WelfareAdapter;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.CategoryEntity;
import com.belvoro.xym.entity.KefuEntity;
import com.belvoro.xym.entity.MallEntity;
import com.belvoro.xym.entity.NetBean;
import com.belvoro.xym.entity.WelfareEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.hx.ChatActivity;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.view.CustomDialog;
import com.belvoro.xym.view.SupportPopupWindow;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

//所有商品
public class AllGoodsActivity extends BaseActivity {
    @Bind(R.id.all_goods_tv_sales)
    TextView allGoodsTvSales;
    @Bind(R.id.all_goods_iv_sales)
    ImageView allGoodsIvSales;
    @Bind(R.id.all_goods_tv_price)
    TextView allGoodsTvPrice;
    @Bind(R.id.all_goods_iv_price)
    ImageView allGoodsIvPrice;
    @Bind(R.id.all_goods_tv_score)
    TextView allGoodsTvScore;
    @Bind(R.id.all_goods_iv_score)
    ImageView allGoodsIvScore;
    @Bind(R.id.all_goods_tv_screen)
    TextView allGoodsTvScreen;
    @Bind(R.id.all_goods_iv_screen)
    ImageView allGoodsIvScreen;
    @Bind(R.id.all_goods_ll_filter)
    LinearLayout allGoodsLlFilter;
    @Bind(R.id.all_goods_prlv)
    PullToRefreshListView allGoodsPrlv;

    /**
     * Rows read directly by goodsAdapter; cleared when a page-1 response arrives and appended to
     * on later pages.
     */
    private List<MallEntity.DataBean> mList = new ArrayList<>();
    private BuyingAdapter goodsAdapter;
    /**
     * isShowSales, isShowPrice and isShowScore decide the direction sent on the next tap of their
     * header. isShowScreen and isShowProjects track whether the filter popup or the category popup
     * counts as open.
     */
    private boolean isShowProjects,isShowSales,isShowPrice,isShowScore,isShowScreen;
    /**
     * Holds whichever popup was created last, filter or category; Confirm, tag clicks and the
     * title toggle all dismiss through this reference.
     */
    private SupportPopupWindow window;
    private List<WelfareEntity> welfareList = new ArrayList<>();
    private WelfareAdapter welfareAdapter;
    /**
     * Category tree from the last non-empty productCategory response; popProject and left-pane
     * clicks index into it by first-level position.
     */
    private NetBean.CategoryListEntity entity;
    private List<CategoryEntity> leftList = new ArrayList<CategoryEntity>();
    private List<CategoryEntity.SecondListBean> rightList = new ArrayList<CategoryEntity.SecondListBean>();
    private LeftAdapter leftAdapter;
    /**
     * Index of the selected first-level category, written through LeftAdapter.setSelectPosition
     * and kept across popup openings, so the picker reopens on the last chosen column.
     */
    private int fenlei_flag = 0;
    private RightAdapter rightAdapter;
    /**
     * Query values for mallProduct, where an empty string leaves that parameter out of the
     * request. isSales, isPrice and isScore hold "0" or "1", and after any sort tap at most one of
     * them is non-empty.
     */
    private String isSales = "";
    private String isPrice = "";
    private String isScore = "";
    private String firstId = "";
    private String firstName = "";
    private String secondId = "";
    private String thirdId = "";
    private String beginPrice = "";
    private String endPrice = "";
    private String activityId = "";
    private String isDiary = "";
    /**
     * Next page number to request; it starts at 1 and advances only when a response brings rows.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_all_goods);
        // Binding needs the content view set on the line above, and initView then configures the
        // bound views before the first page is requested.
        ButterKnife.bind(this);
        initView();
        page = 1;
        mallProduct();
    }


    @OnClick({R.id.all_goods_ll_sales, R.id.all_goods_ll_price, R.id.all_goods_ll_score, R.id.all_goods_ll_screen, R.id.all_goods_iv_kefu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_goods_iv_kefu:
                //在线客服
                if(SPUtils.getPreference(AllGoodsActivity.this, "isLogin").equals("1")){
                    customerUser();
                }else{
                    startActivity(new Intent(AllGoodsActivity.this,LoginActivity.class));
                }
                break;
            // Each header alternates direction. With isShowSales false, the first tap sends
            // salesVolume "0" and sets the flag, and the next tap sends "1" and clears it. The
            // other two keys are blanked and their icons greyed, but their flags are kept, so for
            // the sequence sales, price, sales, the second sales tap sends "1".
            case R.id.all_goods_ll_sales:
                //销量
                if(isShowSales){
                    isSales = "1";
                    isShowSales = false;
                    allGoodsIvSales.setImageDrawable(getResources().getDrawable(R.mipmap.paixu_xia));
                }else{
                    isSales = "0";
                    isShowSales = true;
                    allGoodsIvSales.setImageDrawable(getResources().getDrawable(R.mipmap.paixu));
                }
                // Blanking the other keys makes each request carry a single sort parameter.
                isPrice = "";
                allGoodsIvPrice.setImageDrawable(getResources().getDrawable(R.mipmap.paixu_hui));
                isScore = "";
                allGoodsIvScore.setImageDrawable(getResources().getDrawable(R.mipmap.paixu_hui));
                // Resetting to page 1 makes the response replace mList instead of appending to it.
                page = 1;
                mallProduct();
                break;
            case R.id.all_goods_ll_price:
                //价格
                if(isShowPrice){
                    isPrice = "1";
                    isShowPrice = false;
                    allGoodsIvPrice.setImageDrawable(getResources().getDrawable(R.mipmap.paixu_xia));
                }else{
                    isPrice = "0";
                    isShowPrice = true;
                    allGoodsIvPrice.setImageDrawable(getResources().getDrawable(R.mipmap.paixu));
                }
                isSales = "";
                allGoodsIvSales.setImageDrawable(getResources().getDrawable(R.mipmap.paixu_hui));
                isScore = "";
                allGoodsIvScore.setImageDrawable(getResources().getDrawable(R.mipmap.paixu_hui));
                page = 1;
                mallProduct();
                break;
            case R.id.all_goods_ll_score:
                //积分
                if(isShowScore){
                    isScore = "1";
                    isShowScore = false;
                    allGoodsIvScore.setImageDrawable(getResources().getDrawable(R.mipmap.paixu_xia));
                }else{
                    isScore = "0";
                    isShowScore = true;
                    allGoodsIvScore.setImageDrawable(getResources().getDrawable(R.mipmap.paixu));
                }
                isPrice = "";
                allGoodsIvPrice.setImageDrawable(getResources().getDrawable(R.mipmap.paixu_hui));
                isSales = "";
                allGoodsIvSales.setImageDrawable(getResources().getDrawable(R.mipmap.paixu_hui));
                page = 1;
                mallProduct();
                break;
            case R.id.all_goods_ll_screen:
                //筛选
                isShowProjects = false;
                // When the flag says the filter is open, this tap only restores the text color and
                // clears the flag. Otherwise it highlights the tab, builds and shows the popup,
                // and then sets the flag.
                if(isShowScreen){
                    isShowScreen = false;
                    allGoodsTvScreen.setTextColor(getResources().getColor(R.color.c_333333));
                }else{
                    allGoodsTvScreen.setTextColor(getResources().getColor(R.color.maincolor));
                    popScreen();
                    isShowScreen = true;
                }
                break;
        }
    }


    //在线客服
    private void customerUser() {
        // Requests the customer-service contact. On success with a user present, it caches the
        // phone, WeChat id, chat id, avatar and name in fields and opens the dialog, which reads
        // those fields. A response without a user shows nothing.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.mall-app.example/api/authc/common/customerUser");
        okhttp.putCallback(new MyGenericsCallback<KefuEntity>(this) {

            @Override
            public void onSuccess(KefuEntity bean, int position) {
                super.onSuccess(bean, position);
                if(bean.getUser() != null){
                    phone = bean.getUser().getPhoneNumber();
                    wechat = bean.getUser().getWeixinNumber();
                    hxId = bean.getUser().getHuanxinId();
                    // The returned photo path is appended to the service host to form a full
                    // avatar URL for the chat screen.
                    toIcon = "https://www.mall-app.example"+bean.getUser().getPhoto();
                    toName = bean.getUser().getName();
                    dialogKefu();
                }

            }
        });
        okhttp.Execute();
    }


    /**
     * Written by customerUser just before dialogKefu runs, so each dialog shows the values from
     * the latest response.
     */
    private String hxId,wechat,phone,toIcon,toName;
    /**
     * Each of the three actions checks its own field and shows "暂无客服" when that field is empty.
     * Only the chat action closes the dialog.
     */
    private void dialogKefu() {
        final CustomDialog dialog = new CustomDialog(this, R.layout.dialog_kefu);
        dialog.show();

        TextView tvPhone = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_phone);
        TextView tvCall = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_call);
        TextView tvWeiXin = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_weixin);
        TextView tvCopy = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_copy);
        TextView tvOnLine = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_online);

        tvPhone.setText(phone);
        tvWeiXin.setText(wechat);

        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(phone)) {
                    showMessage("暂无客服");
                } else {
                    // ACTION_DIAL opens the dialer with the number filled in and leaves placing
                    // the call to the user.
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(dialIntent);
                }
            }
        });

        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(wechat)) {
                    showMessage("暂无客服");
                } else {
                    // Puts the WeChat id on the system clipboard as plain text.
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label", wechat);
                    cmb.setPrimaryClip(clip);
                    showMessage("复制成功");
                }
            }
        });

        tvOnLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(hxId)) {
                    showMessage("暂无客服");
                } else {
                    // The chat screen gets the service account's chat id as userId, both avatars
                    // and the service name; myIcon comes from preferences.
                    Intent intent = new Intent(AllGoodsActivity.this, ChatActivity.class);
                    intent.putExtra("userId", hxId);
                    intent.putExtra("myIcon", SPUtils.getPreference(AllGoodsActivity.this, "myIcon"));
                    intent.putExtra("toIcon", toIcon);
                    intent.putExtra("toName", toName);
                    startActivity(intent);
                    dialog.dismiss();
                }
            }
        });
    }


    private void initView() {
        // getStringExtra yields null when the extra is absent, and mallProduct passes that value
        // to firstCategory unchanged.
        firstId = getIntent().getStringExtra("firstId");
        firstName = getIntent().getStringExtra("firstName");
        setTvTitle(firstName);
        setIvBack();
        // Without a first-level category from the caller, the title becomes a dropdown: a down
        // arrow is drawn and taps toggle the category popup.
        if(TextUtils.isEmpty(firstId)){
            getTvTitle().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.xiangxia), null);
            getTvTitle().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //所有
                    isShowScreen = false;
                    // Closing dismisses the current window and restores the down arrow. Opening
                    // shows the up arrow and fetches categories, and the popup appears only if
                    // that request returns a non-empty list.
                    if (isShowProjects) {
                        isShowProjects = false;
                        if (window != null) {
                            window.dismiss();
                        }
                        getTvTitle().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.xiangxia), null);
                    } else {
                        getTvTitle().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.xiangshang), null);
                        productCategory();
                        isShowProjects = true;
                    }
                }
            });
        }

        // The adapter works on mList itself, so mallProduct only has to call notifyDataSetChanged
        // after changing the list.
        goodsAdapter = new BuyingAdapter(this,mList,R.layout.item_buying,"0");
        allGoodsPrlv.setAdapter(goodsAdapter);
        // The index is position-1 because position 0 belongs to the pull-to-refresh header row.
        // Types "2" and "4" open the group-buy or flash-sale detail only while status1 is "0" or
        // "1". Type "5" opens the points detail only for status1 "1". Every other case opens the
        // ordinary goods detail.
        allGoodsPrlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //商品详情
                if(mList.get(position-1).getActivityType().equals("2")){
                    //拼团
                    if(mList.get(position-1).getStatus1().equals("0") || mList.get(position-1).getStatus1().equals("1")){
                        startActivity(new Intent(AllGoodsActivity.this,GroupBuyingDetailActivity.class)
                                .putExtra("type","0")
                                .putExtra("groupId",mList.get(position-1).getID())
                                .putExtra("photo",mList.get(position-1).getPhoto()));
                    }else{
                        //普通
                        startActivity(new Intent(AllGoodsActivity.this,GoodsDetailActivity.class)
                                .putExtra("type","0")
                                .putExtra("goodsId",mList.get(position-1).getID())
                                .putExtra("photo",mList.get(position-1).getPhoto()));
                    }
                }else if(mList.get(position-1).getActivityType().equals("4")){
                    //限时抢购
                    if(mList.get(position-1).getStatus1().equals("0") || mList.get(position-1).getStatus1().equals("1")){
                        startActivity(new Intent(AllGoodsActivity.this,FlashSaleDetailActivity.class)
                                .putExtra("type","0")
                                .putExtra("saleId",mList.get(position-1).getID())
                                .putExtra("photo",mList.get(position-1).getPhoto()));
                    }else{
                        //普通
                        startActivity(new Intent(AllGoodsActivity.this,GoodsDetailActivity.class)
                                .putExtra("type","0")
                                .putExtra("goodsId",mList.get(position-1).getID())
                                .putExtra("photo",mList.get(position-1).getPhoto()));
                    }
                }else if(mList.get(position-1).getActivityType().equals("5")){
                    //积分商品
                    if(mList.get(position-1).getStatus1().equals("1")){
                        startActivity(new Intent(AllGoodsActivity.this, IntegralGoodsdetailActivity.class)
                                .putExtra("id", mList.get(position-1).getID())
                                .putExtra("photo",mList.get(position-1).getPhoto()));
                    }else{
                        startActivity(new Intent(AllGoodsActivity.this, GoodsDetailActivity.class)
                                .putExtra("goodsId",mList.get(position-1).getID())
                                .putExtra("photo",mList.get(position-1).getPhoto()));
                    }
                }else{
                    startActivity(new Intent(AllGoodsActivity.this,GoodsDetailActivity.class)
                            .putExtra("type","0")
                            .putExtra("goodsId",mList.get(position-1).getID())
                            .putExtra("photo",mList.get(position-1).getPhoto()));
                }
            }
        });
        // BOTH enables pull-down, which reloads from page 1, and pull-up, which requests the next
        // page.
        allGoodsPrlv.setMode(PullToRefreshBase.Mode.BOTH);
        allGoodsPrlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                mallProduct();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Page is left as is here because each successful load has already advanced it
                // past the last loaded page.
                mallProduct();
            }
        });
    }

    //商城商品列表
    private void mallProduct() {
        // Example: after two full loads of 15 rows, page is 3, so a pull-up asks for pageNo 3. If
        // that page is empty, mList stays at 30 rows, page stays 3 and the end-of-list message
        // shows.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.mall-app.example/api/mall/product/mallProduct");
        okhttp.putParams("type","0");
        okhttp.putParams("pageNo", page+"");
        okhttp.putParams("pageSize", "15");

        // firstCategory is always sent. The filters below are added only when non-empty, so a
        // cleared filter drops out of the query.
        okhttp.putParams("firstCategory", firstId);
        if (!TextUtils.isEmpty(isSales)) {
            okhttp.putParams("salesVolume", isSales);
        }
        if (!TextUtils.isEmpty(isPrice)) {
            // The price sort direction is sent under the key "re".
            okhttp.putParams("re", isPrice);
        }
        if (!TextUtils.isEmpty(isScore)) {
            okhttp.putParams("score", isScore);
        }
        if (!TextUtils.isEmpty(beginPrice)) {
            okhttp.putParams("beginPrice", beginPrice);
        }
        if (!TextUtils.isEmpty(endPrice)) {
            okhttp.putParams("endPrice", endPrice);
        }
        if (!TextUtils.isEmpty(thirdId)) {
            okhttp.putParams("thirdCategory", thirdId);
        }
        if (!TextUtils.isEmpty(activityId)) {
            okhttp.putParams("activityId", activityId);
        }
        okhttp.putCallback(new MyGenericsCallback<MallEntity>(this) {

            @Override
            public void onSuccess(MallEntity bean, int position) {
                super.onSuccess(bean, position);
                if (bean != null) {
                    // Clearing on response rather than on request keeps the old rows visible
                    // during a pull-down until new data arrives.
                    if (page == 1) {
                        mList.clear();
                    }
                    // page advances only when rows arrive, so a further pull-up asks for the same
                    // empty page again.
                    if (bean.getData() != null && bean.getData().size() != 0) {
                        mList.addAll(bean.getData());
                        page++;
                    } else {
                        // An empty first page means nothing matches the current query; an empty
                        // later page means the end of the list.
                        if (page == 1) {
                            if(bean.getData() == null || bean.getData().size()==0){
                                showMessage(getResources().getString(R.string.list_no_data));
                            }
                        } else {
                            showMessage(getString(R.string.list_bottom));
                        }
                    }
                    goodsAdapter.notifyDataSetChanged();
                }
                // Every callback path ends the refresh indicator, since the list stays in its
                // refreshing state until onRefreshComplete is called.
                if(allGoodsPrlv != null){
                    allGoodsPrlv.onRefreshComplete();
                }
            }

            @Override
            public void onOther(JsonResult<MallEntity> result, int id) {
                super.onOther(result, id);
                allGoodsPrlv.onRefreshComplete();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                allGoodsPrlv.onRefreshComplete();
            }
        });
        okhttp.Execute();
    }

    //商品分类
    private void productCategory() {
        // Fetches the category tree. On a non-empty result it stores the tree in entity and calls
        // popProject before filling leftList. The order matters because popProject creates a new
        // leftAdapter over the same leftList, and the notifyDataSetChanged that follows must reach
        // that new adapter.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.mall-app.example/api/mall/product/mallProduct/productCategory");
        okhttp.putParams("type","0");
        okhttp.putCallback(new MyGenericsCallback<NetBean.CategoryListEntity>(this) {

            @Override
            public void onSuccess(NetBean.CategoryListEntity bean, int position) {
                super.onSuccess(bean, position);
                if (bean != null) {
                    if (bean.size() > 0) {
                        entity = bean;
                        popProject();
                        leftList.clear();
                        leftList.addAll(bean);
                        leftAdapter.notifyDataSetChanged();
                    }
                }


            }
        });
        okhttp.Execute();
    }

    //筛选
    private void popScreen() {
        // Builds a new filter popup each time the filter tab opens it.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_screen, null);

        GridView gvWelfare = (GridView) view.findViewById(R.id.pop_screen_gv_welfare);
        final EditText etPriceLow = (EditText) view.findViewById(R.id.pop_screen_et_low);
        final EditText etPriceHigh = (EditText) view.findViewById(R.id.pop_screen_et_high);
        TextView tvReset = (TextView) view.findViewById(R.id.pop_screen_tv_reset);
        TextView tvConfirm = (TextView) view.findViewById(R.id.pop_screen_tv_confirm);

        // The activity options are rebuilt on every opening, and the one whose id equals
        // activityId is pre-checked, so the choice shows again when the popup reopens.
        welfareList.clear();
        welfareList.add(new WelfareEntity("558042d4a878419381b22c34d4955b2b","限时抢购"));
        welfareList.add(new WelfareEntity("368cb0cea0b541ff9f86a3ad0129ea6d","超值团购"));
        welfareAdapter = new WelfareAdapter(this, welfareList, R.layout.item_welfare);
        gvWelfare.setAdapter(welfareAdapter);

        for (int i = 0; i < welfareList.size(); i++) {
            if (TextUtils.equals(activityId, welfareList.get(i).getId())) {
                welfareList.get(i).setCheck(true);
            }
        }
        welfareAdapter.notifyDataSetChanged();

        // The boxes are filled from the preferences that Confirm and Reset write, so they show the
        // last confirmed or reset values.
        etPriceLow.setText(SPUtils.getPreference(this, "beginPrice"));
        etPriceHigh.setText(SPUtils.getPreference(this, "endPrice"));

        // Selecting an option unchecks all others and writes its id to activityId at once. Any
        // later request then includes it, even if the popup is closed without Confirm.
        gvWelfare.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (WelfareEntity entity : welfareList) {
                    entity.setCheck(false);
                }
                welfareList.get(position).setCheck(true);
                activityId = welfareList.get(position).getId();
                welfareAdapter.notifyDataSetChanged();
            }
        });
        // Reset clears the selection, activityId, both boxes and the saved prices, but it leaves
        // beginPrice and endPrice as they were and sends no request.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < welfareList.size(); i++) {
                    if (welfareList.get(i).isCheck()) {
                        welfareList.get(i).setCheck(false);
                    }
                }
                activityId = "";
                welfareAdapter.notifyDataSetChanged();
                etPriceLow.setText("");
                etPriceHigh.setText("");

                SPUtils.savePreference(AllGoodsActivity.this,"beginPrice",etPriceLow.getText().toString());
                SPUtils.savePreference(AllGoodsActivity.this,"endPrice",etPriceHigh.getText().toString());
            }
        });
        // Confirm copies both boxes into the query fields exactly as typed, saves them, closes the
        // popup and reloads from page 1.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beginPrice = etPriceLow.getText().toString();
                endPrice = etPriceHigh.getText().toString();
                SPUtils.savePreference(AllGoodsActivity.this,"beginPrice",etPriceLow.getText().toString());
                SPUtils.savePreference(AllGoodsActivity.this,"endPrice",etPriceHigh.getText().toString());
                // Dismissing also runs the dismiss listener set below, which repeats the color and
                // flag reset.
                window.dismiss();
                allGoodsTvScreen.setTextColor(getResources().getColor(R.color.c_333333));
                isShowScreen = false;
                page = 1;
                mallProduct();
            }
        });

        // window now refers to this full-screen popup, which is shown below the filter bar.
        window = new SupportPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(0x30000000));
        // With a background drawable set, outside-touchable and focusable let a tap outside the
        // content or the back key dismiss the popup.
        window.setOutsideTouchable(true);
        window.setFocusable(true);

        window.showAsDropDown(allGoodsLlFilter);
        // Every dismissal, whatever triggered it, resets the filter flag and the tab's text color.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShowScreen = false;
                allGoodsTvScreen.setTextColor(getResources().getColor(R.color.c_333333));
            }
        });
        
    }

    //分类
    private void popProject() {
        // Runs on each non-empty category fetch. New LeftAdapter and RightAdapter instances
        // replace the fields, but they share leftList and rightList with the activity.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_all_projects, null);

        ListView leftListView = (ListView) view.findViewById(R.id.pop_all_projects_lv_left);
        ListView rightListView = (ListView) view.findViewById(R.id.pop_all_projects_lv_right);

        leftAdapter = new LeftAdapter(this, leftList, R.layout.item_left);

        leftListView.setAdapter(leftAdapter);

        rightAdapter = new RightAdapter(this, rightList, R.layout.item_right);
        rightListView.setAdapter(rightAdapter);

        // Restores the last chosen first-level column; fenlei_flag must be a valid index into the
        // freshly fetched entity.
        leftAdapter.setSelectPosition(fenlei_flag);
        leftAdapter.notifyDataSetChanged();
        // The right pane is replaced only when the selected category has second-level entries.
        if (entity.get(fenlei_flag).getSecondList() != null && entity.get(fenlei_flag).getSecondList().size() > 0) {
            rightList.clear();
            rightList.addAll(entity.get(fenlei_flag).getSecondList());
        }
        rightAdapter.notifyDataSetChanged();

        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //左边的列表
                leftAdapter.setSelectPosition(position);
                leftAdapter.notifyDataSetChanged();
                // Applies the same refill rule as on opening, this time for the tapped first-level
                // category.
                if (entity.get(position).getSecondList() != null && entity.get(position).getSecondList().size() > 0) {
                    rightList.clear();
                    rightList.addAll(entity.get(position).getSecondList());
                }
                rightAdapter.notifyDataSetChanged();

            }
        });

        // Like the filter popup, this one is set focusable.
        window = new SupportPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        window.setBackgroundDrawable(new ColorDrawable(0x30000000));
        // 设置PopupWindow外部区域是否可触摸
        window.setOutsideTouchable(true); //设置非PopupWindow区域可触摸
        window.setFocusable(true);
        // This popup is anchored under the title bar, not the filter bar.
        window.showAsDropDown(getRlTitle());

        // Dismissal clears isShowProjects and restores the down arrow, so the next title tap opens
        // the picker again.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShowProjects = false;
                getTvTitle().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.xiangxia), null);
            }
        });
    }

    //一级分类
    class LeftAdapter extends CommonAdapter<CategoryEntity> {

        public LeftAdapter(Context context, List<CategoryEntity> list, int layoutId) {
            super(context, list, R.layout.item_left);
        }

        @Bind(R.id.item_all_projects_tv_title)
        TextView tvTitle;

        /**
         * Writes the activity's fenlei_flag, so the selection outlives this adapter; convert reads
         * the same field to highlight a row.
         */
        public void setSelectPosition(int position) {
            fenlei_flag = position;
        }

        @Override
        public void convert(CommonViewHolder holder, CategoryEntity entity, int position) {
            // Binding into the adapter's own fields on each call makes tvTitle refer to this row's
            // view for the rest of the call.
            ButterKnife.bind(this, holder.getConvertView());
            if (!TextUtils.isEmpty(entity.getFirstLabel())) {
                tvTitle.setText(entity.getFirstLabel());
            }
            // The selected row gets a white background and the rest get the background color; the
            // text color is the same in both cases.
            if (fenlei_flag == position) {
                tvTitle.setBackgroundColor(Color.WHITE);
                tvTitle.setTextColor(context.getResources().getColor(R.color.c_333333));
            } else {
                tvTitle.setBackgroundColor(context.getResources().getColor(R.color.background));
                tvTitle.setTextColor(context.getResources().getColor(R.color.c_333333));
            }
        }
    }

    //二级分类
    class RightAdapter extends CommonAdapter<CategoryEntity.SecondListBean> {

        public RightAdapter(Context context, List<CategoryEntity.SecondListBean> list, int layoutId) {
            super(context, list, R.layout.item_right);
        }

        @Bind(R.id.item_right_tv_title)
        TextView itemRightTvTitle;
        @Bind(R.id.item_right_fl)
        TagFlowLayout fl;

        @Override
        public void convert(CommonViewHolder holder, CategoryEntity.SecondListBean entity, int position) {
            // Same per-row binding as LeftAdapter, so itemRightTvTitle and fl refer to this row
            // during the call.
            ButterKnife.bind(this, holder.getConvertView());
            itemRightTvTitle.setText(entity.getSecondLabel());

            // Each row gets its own list, captured by that row's tag click listener, so a tag
            // position maps back to the row's own third-level entries.
            final List<CategoryEntity.SecondListBean.ThirdListBean> contentList = new ArrayList<>();
            contentList.clear();
            contentList.addAll(entity.getThirdList());
            TagAdapter<CategoryEntity.SecondListBean.ThirdListBean> adapter = new TagAdapter<CategoryEntity.SecondListBean.ThirdListBean>(contentList) {
                @Override
                public View getView(FlowLayout parent, int position, CategoryEntity.SecondListBean.ThirdListBean s) {
                    // attachToRoot is false because the flow layout adds the returned view itself.
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_hottag, parent, false);
                    tv.setText(s.getThirdLabel());
                    return tv;
                }
            };
            fl.setAdapter(adapter);
            // Choosing a tag shows its label as the title, closes the popup, stores its id in
            // thirdId and reloads from page 1, while firstCategory still carries firstId.
            fl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    setTvTitle(contentList.get(position).getThirdLabel());
                    window.dismiss();
                    isShowProjects = false;
                    getTvTitle().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.xiangxia), null);

                    thirdId = contentList.get(position).getID();
                    page = 1;
                    mallProduct();
                    return false;
                }
            });
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the saved prices makes the next instance open the filter with empty price
        // boxes.
        SPUtils.savePreference(AllGoodsActivity.this,"beginPrice","");
        SPUtils.savePreference(AllGoodsActivity.this,"endPrice","");
    }
}

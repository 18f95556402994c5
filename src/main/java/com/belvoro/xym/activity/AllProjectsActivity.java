/*
 * Shows a paged, pull-to-refresh list of shop products for one category, and lets the user sort
 * it, filter it and reach customer service. Every sort tap, filter confirm, category tag tap or
 * pull calls mallProduct. That method builds the request from shared fields (page, sort flags,
 * price range, activity id, diary flag, category ids) and either replaces or appends to list. The
 * category dropdown and the filter panel are popups that share the window field and the isShow
 * flags, which keep the header icons and colours in step with what is open. Filter prices also
 * pass through preferences, which onDestroy empties.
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
import com.belvoro.xym.utils.StaticDataUtils;
import com.belvoro.xym.view.CustomDialog;
import com.belvoro.xym.view.SupportPopupWindow;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AllProjectsActivity extends BaseActivity {

    @Bind(R.id.all_projects_iv_bespoke)
    ImageView allProjectsIvBespoke;
    @Bind(R.id.all_projects_tv_bespoke)
    TextView allProjectsTvBespoke;
    @Bind(R.id.all_projects_iv_price)
    ImageView allProjectsIvPrice;
    @Bind(R.id.all_projects_tv_price)
    TextView allProjectsTvPrice;
    @Bind(R.id.all_projects_iv_score)
    ImageView allProjectsIvScore;
    @Bind(R.id.all_projects_tv_score)
    TextView allProjectsTvScore;
    @Bind(R.id.all_projects_iv_screen)
    ImageView allProjectsIvScreen;
    @Bind(R.id.all_projects_tv_screen)
    TextView allProjectsTvScreen;
    @Bind(R.id.all_projects_ll_filter)
    LinearLayout allProjectsLlFilter;
    @Bind(R.id.all_projects_prlv)
    PullToRefreshListView allProjectsPrlv;
    /**
     * Backing list of BuyingAdapter; a page-1 reply replaces its contents and later pages append.
     */
    private List<MallEntity.DataBean> list = new ArrayList<>();
    private BuyingAdapter projectsAdapter;
    /**
     * Index of the selected first-level category. LeftAdapter reads it for the highlight and
     * popProject reads it to pick which second-level list to show; it starts at the first
     * category.
     */
    private int fenlei_flag = 0;
    private List<WelfareEntity> welfareList = new ArrayList<>();
    private WelfareAdapter welfareAdapter;
    /**
     * Toggle state for the header controls. Each sort flag decides whether that sort's next tap
     * sends "0" or "1"; isShowScreen and isShowProjects track whether the filter panel or the
     * category dropdown counts as open.
     */
    private boolean isShowScreen;
    private boolean isShowPrice;
    private boolean isShowScore;
    private boolean isShowProjects;
    private boolean isShowBespoke;
    /**
     * Holds whichever popup was created last, filter or category, so every dismiss in this class
     * acts on that one.
     */
    private SupportPopupWindow window;
    private LeftAdapter leftAdapter;
    private List<CategoryEntity> leftList = new ArrayList<>();
    private RightAdapter rightAdapter;
    private List<CategoryEntity.SecondListBean> rightList = new ArrayList<>();
    /**
     * Sort parameters. At most one is non-empty at a time, because each sort tap blanks the other
     * two, and empty ones are left out of the request.
     */
    private String isBespoke = "";
    private String isPrice = "";
    private String isScore = "";
    /**
     * Next page to request; reset to 1 before a fresh load and increased only after a page returns
     * rows.
     */
    private int page = 1;
    /**
     * Category and filter criteria for mallProduct. firstId and firstName come from the launching
     * Intent, a left-column tap can replace firstId, and thirdId comes from a tag in the category
     * popup.
     */
    private String firstId = "";
    private String firstName = "";
    private String secondId = "";
    private String thirdId = "";
    private String beginPrice = "";
    private String endPrice = "";
    /**
     * activityId holds the chosen welfare entry's id. isDiary is "1" when the entry with id "1" is
     * picked, "0" for any other entry, and empty when none is picked.
     */
    private String activityId = "";
    private String isDiary = "";
    /**
     * Category tree from the last non-empty category reply, read by popProject and by the left
     * column's click handler.
     */
    private NetBean.CategoryListEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_all_projects);

        // Binding must follow setBaseContentView, since every bound view is required and must
        // already be in the layout.
        ButterKnife.bind(this);

        initView();

        // Loads the first page with no sort or filter set.
        page = 1;
        mallProduct();
    }

    /**
     * A sort row flips its own flag, sending "0" on the first tap and "1" on the next, then greys
     * the other two arrows, blanks their parameters and reloads from page 1. Other sort flags are
     * left untouched, so each sort keeps its own alternation: taps on price, price, score, price
     * send re=0, re=1, score=0, re=0.
     */
    @OnClick({R.id.all_projects_iv_kefu, R.id.all_projects_ll_bespoke, R.id.all_projects_ll_price, R.id.all_projects_ll_score, R.id.all_projects_ll_screen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_projects_ll_bespoke:
                if (isShowBespoke) {
                    isBespoke = "1";
                    isShowBespoke = false;
                    allProjectsIvBespoke.setImageDrawable(getResources().getDrawable(R.mipmap.paixu_xia));
                } else {
                    isBespoke = "0";
                    isShowBespoke = true;
                    allProjectsIvBespoke.setImageDrawable(getResources().getDrawable(R.mipmap.paixu));
                }

                isPrice = "";
                allProjectsIvPrice.setImageDrawable(getResources().getDrawable(R.mipmap.paixu_hui));

                isScore = "";
                allProjectsIvScore.setImageDrawable(getResources().getDrawable(R.mipmap.paixu_hui));

                page = 1;
                mallProduct();
                break;
            case R.id.all_projects_ll_price:
                if (isShowPrice) {
                    isPrice = "1";
                    isShowPrice = false;
                    allProjectsIvPrice.setImageDrawable(getResources().getDrawable(R.mipmap.paixu_xia));
                } else {
                    isPrice = "0";
                    isShowPrice = true;
                    allProjectsIvPrice.setImageDrawable(getResources().getDrawable(R.mipmap.paixu));
                }

                isBespoke = "";
                allProjectsIvBespoke.setImageDrawable(getResources().getDrawable(R.mipmap.paixu_hui));

                isScore = "";
                allProjectsIvScore.setImageDrawable(getResources().getDrawable(R.mipmap.paixu_hui));

                page = 1;
                mallProduct();
                break;
            case R.id.all_projects_ll_score:
                if (isShowScore) {
                    isScore = "1";
                    isShowScore = false;
                    allProjectsIvScore.setImageDrawable(getResources().getDrawable(R.mipmap.paixu_xia));
                } else {
                    isScore = "0";
                    isShowScore = true;
                    allProjectsIvScore.setImageDrawable(getResources().getDrawable(R.mipmap.paixu));
                }

                isBespoke = "";
                allProjectsIvBespoke.setImageDrawable(getResources().getDrawable(R.mipmap.paixu_hui));

                isPrice = "";
                allProjectsIvPrice.setImageDrawable(getResources().getDrawable(R.mipmap.paixu_hui));

                page = 1;
                mallProduct();
                break;
            case R.id.all_projects_ll_screen:

                // Tapping the filter row marks the category dropdown as closed, since both popups
                // share window.
                isShowProjects = false;

                // When the flag is set, this branch only greys the label and clears the flag; it
                // does not dismiss window.
                if (isShowScreen) {
                    isShowScreen = false;
                    allProjectsTvScreen.setTextColor(getResources().getColor(R.color.c_333333));
                } else {
                    allProjectsTvScreen.setTextColor(getResources().getColor(R.color.maincolor));
                    popScreen();
                    isShowScreen = true;
                }
                break;
            case R.id.all_projects_iv_kefu:
                // Only a stored isLogin of "1" counts as logged in; anything else opens the login
                // screen instead.
                if (SPUtils.getPreference(this, "isLogin").equals("1")) {
                    customerUser();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Contact details from the last customerUser reply, read by the buttons in dialogKefu.
     */
    private String phone, wechat, hxId, toIcon, toName;

    /**
     * Fetches the customer-service contact. When the reply carries a user, it stores phone,
     * wechat, chat id, avatar URL and name in the fields above and then shows the contact dialog;
     * with no user, nothing is shown.
     */
    private void customerUser() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.shop-host.example/api/authc/common/customerUser");
        okhttp.putCallback(new MyGenericsCallback<KefuEntity>(this) {
            @Override
            public void onSuccess(KefuEntity kefuEntity, int id) {
                super.onSuccess(kefuEntity, id);
                if (kefuEntity.getUser() != null) {
                    phone = kefuEntity.getUser().getPhoneNumber();
                    wechat = kefuEntity.getUser().getWeixinNumber();
                    hxId = kefuEntity.getUser().getHuanxinId();
                    // The photo value is a path, so the host is prefixed to form the avatar URL
                    // passed on to the chat screen.
                    toIcon = "https://www.shop-host.example" + kefuEntity.getUser().getPhoto();
                    toName = kefuEntity.getUser().getName();
                    dialogKefu();
                }
            }
        });
        okhttp.Execute();
    }

    /**
     * Shows the stored contact details with three actions. Each action first checks its own field
     * and shows a no-service message when it is empty. Only starting an online chat dismisses the
     * dialog.
     */
    private void dialogKefu() {
        final CustomDialog dialog = new CustomDialog(this, R.layout.dialog_kefu);
        dialog.show();

        TextView tvPhone = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_phone);
        TextView tvCall = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_call);
        TextView tvWeixin = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_weixin);
        TextView tvCopy = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_copy);
        TextView tvOnline = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_online);

        tvPhone.setText(phone);
        tvWeixin.setText(wechat);

        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(phone)) {
                    showMessage("暂无客服");
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(wechat)) {
                    showMessage("暂无客服");
                    return;
                }
                ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clipboard receives the wechat value as plain text.
                ClipData clipData = ClipData.newPlainText("Label", wechat);
                manager.setPrimaryClip(clipData);
                showMessage("复制成功");
            }
        });

        tvOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(hxId)) {
                    showMessage("暂无客服");
                    return;
                }
                // The chat screen gets the peer's chat id, name and avatar, plus this user's own
                // avatar from preferences.
                startActivity(new Intent(AllProjectsActivity.this, ChatActivity.class)
                        .putExtra("userId", hxId)
                        .putExtra("myIcon", SPUtils.getPreference(AllProjectsActivity.this, "myIcon"))
                        .putExtra("toIcon", toIcon)
                        .putExtra("toName", toName));
                dialog.dismiss();
            }
        });
    }

    /**
     * Reads the category from the Intent, sets the title and back button, and wires up the list.
     * Without a firstId, the title becomes a toggle for the category dropdown.
     */
    private void initView() {
        firstId = getIntent().getStringExtra("firstId");
        firstName = getIntent().getStringExtra("firstName");
        setTvTitle(firstName);

        setIvBack();

        if (TextUtils.isEmpty(firstId)) {
            getTvTitle().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.xiangxia), null);

            getTvTitle().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Opening or closing the category dropdown marks the filter panel as closed.
                    isShowScreen = false;

                    if (isShowProjects) {
                        isShowProjects = false;

                        if (window != null) {
                            window.dismiss();
                        }
                        getTvTitle().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.xiangxia), null);
                    } else {
                        // The arrow and the flag change at once, but the popup only appears after
                        // productCategory returns a non-empty tree.
                        getTvTitle().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.xiangshang), null);
                        productCategory();
                        isShowProjects = true;
                    }
                }
            });
        }

        projectsAdapter = new BuyingAdapter(this, list, R.layout.item_buying, "1");
        allProjectsPrlv.setAdapter(projectsAdapter);
        allProjectsPrlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position is shifted by one because PullToRefreshListView puts its loading
                // header in front of the rows, so a tap on the first product arrives as i = 1.
                // Type "2" opens GroupBuyingDetailActivity and "4" opens FlashSaleDetailActivity
                // while status1 is "0" or "1". Type "5" opens IntegralProjectdetailActivity only
                // while status1 is "1". Every other case opens ProjectsDetailActivity.
                if (list.get(i - 1).getActivityType().equals("2")) {
                    if (list.get(i - 1).getStatus1().equals("0") || list.get(i - 1).getStatus1().equals("1")) {
                        startActivity(new Intent(AllProjectsActivity.this, GroupBuyingDetailActivity.class)
                                .putExtra("type", "1")
                                .putExtra("groupId", list.get(i - 1).getID())
                                .putExtra("photo", list.get(i - 1).getPhoto()));
                    } else {
                        startActivity(new Intent(AllProjectsActivity.this, ProjectsDetailActivity.class)
                                .putExtra("projectId", list.get(i - 1).getID())
                                .putExtra("photo", list.get(i - 1).getPhoto()));
                    }
                } else if (list.get(i - 1).getActivityType().equals("4")) {
                    if (list.get(i - 1).getStatus1().equals("0") || list.get(i - 1).getStatus1().equals("1")) {
                        startActivity(new Intent(AllProjectsActivity.this, FlashSaleDetailActivity.class)
                                .putExtra("type", "1")
                                .putExtra("saleId", list.get(i - 1).getID())
                                .putExtra("photo", list.get(i - 1).getPhoto()));
                    } else {
                        startActivity(new Intent(AllProjectsActivity.this, ProjectsDetailActivity.class)
                                .putExtra("projectId", list.get(i - 1).getID())
                                .putExtra("photo", list.get(i - 1).getPhoto()));
                    }
                } else if (list.get(i - 1).getActivityType().equals("5")) {
                    if (list.get(i - 1).getStatus1().equals("1")) {
                        startActivity(new Intent(AllProjectsActivity.this, IntegralProjectdetailActivity.class)
                                .putExtra("id", list.get(i - 1).getID())
                                .putExtra("photo", list.get(i - 1).getPhoto()));
                    } else {
                        Intent intent = new Intent(AllProjectsActivity.this, ProjectsDetailActivity.class);
                        intent.putExtra("projectId", list.get(i - 1).getID());
                        intent.putExtra("photo", list.get(i - 1).getPhoto());
                        startActivity(intent);
                    }
                } else {
                    startActivity(new Intent(AllProjectsActivity.this, ProjectsDetailActivity.class)
                            .putExtra("projectId", list.get(i - 1).getID())
                            .putExtra("photo", list.get(i - 1).getPhoto()));
                }
            }
        });
        allProjectsPrlv.setFocusable(false);
        // BOTH enables pull-down to reload and pull-up to fetch more.
        allProjectsPrlv.setMode(PullToRefreshBase.Mode.BOTH);
        allProjectsPrlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts at page 1, so the reply replaces the list.
                page = 1;
                mallProduct();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up keeps page as it is, which already points past the last page that
                // returned rows.
                mallProduct();
            }
        });
    }

    /**
     * Builds one product-page request from the current fields and applies the reply to list. Type
     * "1", the page number and a page size of 15 are always sent. The optional filter and sort
     * params are added only when non-empty, so a blank field means no constraint. Every outcome
     * ends the pull-to-refresh spinner.
     */
    private void mallProduct() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.shop-host.example/api/xym/product/mallProduct");
        okhttp.putParams("type", "1");
        okhttp.putParams("pageNo", page + "");
        okhttp.putParams("pageSize", "15");
        // firstCategory is sent even when it is empty, as in the all-categories view.
        okhttp.putParams("firstCategory", firstId);

        if (!TextUtils.isEmpty(isDiary)) {
            okhttp.putParams("isDiary", isDiary);
        }

        if (!TextUtils.isEmpty(activityId)) {
            okhttp.putParams("activityId", activityId);
        }

        if (!TextUtils.isEmpty(isBespoke)) {
            okhttp.putParams("salesVolume", isBespoke);
        }

        if (!TextUtils.isEmpty(isPrice)) {
            // The price sort is sent under the key "re".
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

        okhttp.putCallback(new MyGenericsCallback<MallEntity>(this) {
            @Override
            public void onSuccess(MallEntity mallEntity, int id) {
                super.onSuccess(mallEntity, id);
                // The spinner is stopped before anything else, so it ends even when the body is
                // null.
                allProjectsPrlv.onRefreshComplete();
                if (mallEntity != null) {
                    if (page == 1) {
                        list.clear();
                    }
                    // page advances only when rows arrive. Example: page 1 returns 15 rows, so
                    // list holds 15 and page becomes 2. A pull-up then asks for page 2; if that
                    // comes back empty, the end-of-list message shows and page stays 2 for the
                    // next try.
                    if (mallEntity.getData() != null && mallEntity.getData().size() != 0) {
                        list.addAll(mallEntity.getData());
                        page++;
                    } else {
                        // An empty first page leaves the list cleared and shows the no-data
                        // message.
                        if (page == 1) {
                            if (mallEntity.getData() == null || mallEntity.getData().size() == 0)
                                showMessage(getResources().getString(R.string.list_no_data));
                        } else {
                            showMessage(getString(R.string.list_bottom));
                        }
                    }

                    // Notifying even after an empty first page is what empties the visible list.
                    projectsAdapter.notifyDataSetChanged();
                }
            }

            // Non-success results and network errors also end the spinner, and the list is left as
            // it was.
            @Override
            public void onOther(JsonResult<MallEntity> jsonResult, int id) {
                super.onOther(jsonResult, id);
                allProjectsPrlv.onRefreshComplete();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                allProjectsPrlv.onRefreshComplete();
            }
        });
        okhttp.Execute();
    }

    /**
     * Loads the category tree, whose reply is a list of CategoryEntity, and opens the category
     * popup with it; a null or empty reply opens nothing.
     */
    private void productCategory() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.shop-host.example/api/xym/product/mallProduct/productCategory");
        okhttp.putParams("type", "1");
        okhttp.putCallback(new MyGenericsCallback<NetBean.CategoryListEntity>(this) {
            @Override
            public void onSuccess(NetBean.CategoryListEntity entityBean, int id) {
                super.onSuccess(entityBean, id);
                if (entityBean != null) {
                    if (entityBean.size() > 0) {
                        // entity is stored first because popProject reads entity.get(fenlei_flag).
                        // popProject runs before the left list is filled because it is what
                        // creates leftAdapter, which is still null on the first call.
                        entity = entityBean;
                        popProject();
                        leftList.clear();
                        leftList.addAll(entityBean);
                        leftAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        okhttp.Execute();
    }


    /**
     * Builds and shows the filter panel below the filter bar: four fixed welfare options in a
     * grid, a low/high price range, and reset and confirm buttons. Grid taps change activityId and
     * isDiary at once, but only confirm reloads; any later reload, such as a sort tap, also picks
     * them up.
     */
    private void popScreen() {
        View viewPop = LayoutInflater.from(this).inflate(R.layout.pop_screen, null);
        GridView gvWelfare = (GridView) viewPop.findViewById(R.id.pop_screen_gv_welfare);
        final EditText etLow = (EditText) viewPop.findViewById(R.id.pop_screen_et_low);
        final EditText etHigh = (EditText) viewPop.findViewById(R.id.pop_screen_et_high);

        TextView tvReset = (TextView) viewPop.findViewById(R.id.pop_screen_tv_reset);
        TextView tvConfirm = (TextView) viewPop.findViewById(R.id.pop_screen_tv_confirm);

        // The options are rebuilt on each opening, so their check marks are restored below from
        // activityId and isDiary rather than kept in the entities.
        welfareList.clear();
        welfareList.add(new WelfareEntity("6e81414906684574b7ffe9c87d5634d4", "免费整形"));
        welfareList.add(new WelfareEntity("1ddac497f2844398bbdae4929a1b6a79", "限时抢购"));
        welfareList.add(new WelfareEntity("c634165c21704287b9e6ba843eb88c72", "超值团购"));
        // Id "1" is not sent as an activity id; picking it sends isDiary=1 and leaves activityId
        // out.
        welfareList.add(new WelfareEntity("1", "日记返现"));

        welfareAdapter = new WelfareAdapter(this, welfareList, R.layout.item_welfare);
        gvWelfare.setAdapter(welfareAdapter);

        // Restores the previous choice. The entry whose id equals activityId is checked and
        // isDiary is set to "0". With no activityId but isDiary set, the last entry is checked and
        // isDiary becomes "1". With both empty, nothing is checked.
        for (int i = 0; i < welfareList.size(); i++) {
            if (TextUtils.equals(activityId, welfareList.get(i).getId())) {
                welfareList.get(i).setCheck(true);
                isDiary = "0";
            } else if (TextUtils.isEmpty(activityId) && !TextUtils.isEmpty(isDiary)) {
                welfareList.get(3).setCheck(true);
                isDiary = "1";
            }
        }

        welfareAdapter.notifyDataSetChanged();

        // The price boxes are refilled from preferences, where confirm and reset store them;
        // onDestroy empties them.
        etLow.setText(SPUtils.getPreference(this, "beginPrice"));
        etHigh.setText(SPUtils.getPreference(this, "endPrice"));

        gvWelfare.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Single choice: every check is cleared before the tapped entry is checked.
                for (WelfareEntity entity : welfareList) {
                    entity.setCheck(false);
                }
                welfareList.get(i).setCheck(true);
                if (welfareList.get(i).getId().equals("1")) {
                    activityId = "";
                    isDiary = "1";
                } else {
                    activityId = welfareList.get(i).getId();
                    isDiary = "0";
                }
                welfareAdapter.notifyDataSetChanged();

            }
        });

        // Clears the check marks, price boxes, stored prices and the activity and diary fields,
        // and greys the filter label. It neither reloads nor closes the panel, so the cleared
        // criteria apply at the next request.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < welfareList.size(); i++) {
                    if (welfareList.get(i).isCheck()) {
                        welfareList.get(i).setCheck(false);
                    }
                }
                welfareAdapter.notifyDataSetChanged();
                etLow.setText("");
                etHigh.setText("");

                allProjectsTvScreen.setTextColor(getResources().getColor(R.color.c_333333));

                isShowScreen = false;
                beginPrice = "";
                endPrice = "";
                SPUtils.savePreference(AllProjectsActivity.this, "beginPrice", beginPrice);
                SPUtils.savePreference(AllProjectsActivity.this, "endPrice", endPrice);
                activityId = "";
                isDiary = "";
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Prices are taken as trimmed text; an empty box drops that bound from the
                // request.
                beginPrice = etLow.getText().toString().trim();
                endPrice = etHigh.getText().toString().trim();
                SPUtils.savePreference(AllProjectsActivity.this, "beginPrice", beginPrice);
                SPUtils.savePreference(AllProjectsActivity.this, "endPrice", endPrice);
                window.dismiss();
                // The highlight is set after dismiss() because the dismiss listener greys this
                // label; set the other way round it would be overwritten, so a confirmed filter
                // keeps the label highlighted.
                allProjectsTvScreen.setTextColor(getResources().getColor(R.color.maincolor));
                isShowScreen = false;
                page = 1;
                mallProduct();
            }
        });

        // Full screen width from StaticDataUtils and full height. The translucent background
        // shades the list below, and a background together with outside-touchable lets a tap
        // outside close the panel.
        window = new SupportPopupWindow(viewPop, StaticDataUtils.width, ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(0x30000000);
        window.setBackgroundDrawable(dw);
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.showAsDropDown(allProjectsLlFilter);
        // Any close, whether by outside tap, back key or confirm, clears the open flag and greys
        // the label.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShowScreen = false;
                allProjectsTvScreen.setTextColor(getResources().getColor(R.color.c_333333));
            }
        });


    }

    /**
     * Shows the two-pane category popup under the title bar: first-level categories on the left,
     * and on the right the selected category's second-level groups with their third-level tags. It
     * reuses leftList and rightList, so both keep their contents between openings.
     */
    private void popProject() {
        View viewPop = LayoutInflater.from(this).inflate(R.layout.pop_all_projects, null);
        ListView lvLeft = (ListView) viewPop.findViewById(R.id.pop_all_projects_lv_left);
        ListView lvRight = (ListView) viewPop.findViewById(R.id.pop_all_projects_lv_right);

        leftAdapter = new LeftAdapter(this, leftList, R.layout.item_left);
        lvLeft.setAdapter(leftAdapter);

        rightAdapter = new RightAdapter(this, rightList, R.layout.item_right);
        lvRight.setAdapter(rightAdapter);


        // The last selected category is highlighted again and its groups fill the right pane; if
        // that category has none, the right pane keeps its old groups.
        leftAdapter.setSelectPosition(fenlei_flag);
        leftAdapter.notifyDataSetChanged();

        if (entity.get(fenlei_flag).getSecondList() != null) {
            rightList.clear();
            rightList.addAll(entity.get(fenlei_flag).getSecondList());
        }

        rightAdapter.notifyDataSetChanged();

        lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                leftAdapter.setSelectPosition(i);
                leftAdapter.notifyDataSetChanged();
                // A left tap only records firstId and swaps the right pane; nothing reloads until
                // a tag is picked.
                firstId = entity.get(i).getID();

                if (entity.get(i).getSecondList() != null) {
                    rightList.clear();
                    rightList.addAll(entity.get(i).getSecondList());
                }

                rightAdapter.notifyDataSetChanged();
            }
        });

        window = new SupportPopupWindow(viewPop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(0x30000000);
        window.setBackgroundDrawable(dw);
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        // The popup is placed 100 pixels below the title bar.
        window.showAsDropDown(getRlTitle(), 0, 100);
        // Closing the popup, however it happens, marks it closed and restores the down arrow.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShowProjects = false;
                getTvTitle().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.xiangxia), null);
            }
        });
    }


    /**
     * Adapter for the first-level category column. tvTitle is rebound to the row being converted
     * on every convert call, so the field is only meaningful inside convert. The layoutId argument
     * is not used; item_left is always passed up.
     */
    class LeftAdapter extends CommonAdapter<CategoryEntity> {
        @Bind(R.id.item_all_projects_tv_title)
        TextView tvTitle;

        public LeftAdapter(Context context, List<CategoryEntity> list, int layoutId) {
            super(context, list, R.layout.item_left);
        }

        @Override
        public void convert(CommonViewHolder holder, CategoryEntity entity, int position) {
            ButterKnife.bind(this, holder.getConvertView());

            if (!TextUtils.isEmpty(entity.getFirstLabel()))
                tvTitle.setText(entity.getFirstLabel());
            // The row at fenlei_flag gets a white background and the others the background colour;
            // both use the same text colour.
            if (fenlei_flag == position) {
                tvTitle.setBackgroundColor(Color.WHITE);
                tvTitle.setTextColor(context.getResources().getColor(R.color.c_333333));
            } else {
                tvTitle.setBackgroundColor(context.getResources().getColor(R.color.background));
                tvTitle.setTextColor(context.getResources().getColor(R.color.c_333333));
            }
        }

        /**
         * Writes the activity's fenlei_flag, so the selection survives the popup being rebuilt.
         */
        public void setSelectPosition(int position) {
            fenlei_flag = position;
        }
    }

    /**
     * Adapter for the right pane: one row per second-level group, holding its label and a tag flow
     * of its third-level categories. Fields are rebound to each row in convert; the layoutId
     * argument is not used, and item_right is always passed up.
     */
    class RightAdapter extends CommonAdapter<CategoryEntity.SecondListBean> {
        @Bind(R.id.item_right_tv_title)
        TextView itemRightTvTitle;
        @Bind(R.id.item_right_fl)
        TagFlowLayout fl;

        public RightAdapter(Context context, List<CategoryEntity.SecondListBean> list, int layoutId) {
            super(context, list, R.layout.item_right);
        }

        @Override
        public void convert(CommonViewHolder holder, CategoryEntity.SecondListBean entity, int position) {
            ButterKnife.bind(this, holder.getConvertView());

            itemRightTvTitle.setText(entity.getSecondLabel());

            // A per-row copy of the third-level list is captured by the tag click listener below,
            // so each row's taps index into its own tags.
            final List<CategoryEntity.SecondListBean.ThirdListBean> contentList = new ArrayList<>();
            contentList.clear();
            contentList.addAll(entity.getThirdList());

            TagAdapter tagAdapter = new TagAdapter<CategoryEntity.SecondListBean.ThirdListBean>(contentList) {

                @Override
                public View getView(FlowLayout parent, int position, CategoryEntity.SecondListBean.ThirdListBean list) {
                    TextView tv = (TextView) LayoutInflater.from(RightAdapter.this.context).inflate(R.layout.item_hottag, parent, false);
                    tv.setText(list.getThirdLabel());
                    return tv;
                }
            };

            fl.setAdapter(tagAdapter);

            fl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Picking a tag makes its label the title, closes the popup and resets the
                    // dropdown state, then reloads from page 1 filtered by that third-level id
                    // together with the firstId chosen on the left.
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
        // A popup still showing is dismissed before the activity goes away. The stored price range
        // is cleared afterwards, so the next visit starts without a price filter.
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
        super.onDestroy();
        SPUtils.savePreference(AllProjectsActivity.this, "beginPrice", "");
        SPUtils.savePreference(AllProjectsActivity.this, "endPrice", "");
    }
}

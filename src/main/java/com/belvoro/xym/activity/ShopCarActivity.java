/*
 * Shopping cart screen: it fetches the cart from the server, keeps project rows in mDataProject
 * and goods rows (product0 followed by product1) in mDataCommodity, and shows each list through
 * its own adapter, which shares the list object. Tapping a row opens a detail page chosen by
 * activity type and status. Checkbox taps in the rows and in the headers keep the per-group and
 * overall select flags in step and recompute the total. The title button toggles isEdit: in edit
 * mode the bottom button deletes, and leaving edit mode posts changed quantities; outside edit
 * mode the bottom button validates the selection and opens the order confirmation screen.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xym.R;
import com.belvoro.xym.adapter.ShopCarAdapter;
import com.belvoro.xym.adapter.ShopCarProjectAdapter;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.entity.ShopCarEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.DateUtils;
import com.belvoro.xym.view.NestingListView;

import java.util.ArrayList;

/**
 * 购物车
 *
 */
public class ShopCarActivity extends BaseActivity {

    @Bind(R.id.shop_car_iv_sel_project)
    ImageView shopCarIvSelProject;
    @Bind(R.id.shop_car_nlv_project)
    NestingListView shopCarNlvProject;
    @Bind(R.id.shop_car_iv_sel_commodity)
    ImageView shopCarIvSelCommodity;
    @Bind(R.id.shop_car_nlv_commodity)
    NestingListView shopCarNlvCommodity;
    @Bind(R.id.shop_car_iv_sel_all)
    ImageView shopCarIvSelAll;
    @Bind(R.id.shop_car_ll_sel_all)
    LinearLayout shopCarLlSelAll;
    @Bind(R.id.shop_car_tv_total_money)
    TextView shopCarTvTotalMoney;
    @Bind(R.id.shop_car_ll_total_money)
    LinearLayout shopCarLlTotalMoney;
    @Bind(R.id.shop_car_tv_pay_del)
    TextView shopCarTvPayDel;
    @Bind(R.id.shop_car_rl_bottom)
    RelativeLayout shopCarRlBottom;

    private boolean isEdit; // 购物车是否处于编辑模式【true：是】
    private boolean isSelProject; // 项目是否全选【true：是】
    private boolean isSelCommodity; // 商品是否全选【true：是】
    private boolean isSelAll; // 所有商品与项目是否全选【true：是】
    /**
     * Each adapter is built around the current list object, so a list and its adapter must always
     * be replaced together, as initNlvProject and initNlvCommodity do; everywhere else the lists
     * are only cleared and refilled in place.
     */
    private ShopCarProjectAdapter mAdapterProject;
    private ShopCarAdapter mAdapterCommodity;
    private ArrayList<ShopCarEntity.Product0Bean> mDataProject;
    private ArrayList<ShopCarEntity.Product0Bean> mDataCommodity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set before ButterKnife.bind, which looks the ids up in it; the
        // list setup then needs the bound NestingListViews, and the fetch comes last because its
        // callback fills the lists the adapters were just given.
        setBaseContentView(R.layout.activity_shop_car);
        ButterKnife.bind(this);
        initTitle();
        initNlvProject();
        initNlvCommodity();
        okhttpShopCarList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Outside edit mode every return to the screen rebuilds both lists and adapters and
        // fetches again, which drops all selections; in edit mode the rows are kept, so unsaved
        // quantity changes and selections survive leaving the screen.
        if (!isEdit) {
            initNlvProject();
            initNlvCommodity();
            okhttpShopCarList();
            // Runs on the freshly emptied lists, so it shows a zero total; the fetch callback does
            // not recompute it.
            getTotalPrice();
        }
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        setIvBack();
        setTvTitle("购物车");
        getTvRight().setText("编辑");
        getRlTitle().setBackgroundResource(R.color.white);
        getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving edit mode restores the total and the pay label, then btnOk sends only
                // the rows whose quantity changed; entering edit mode hides the total and turns
                // the same bottom button into delete, which onViewClicked decides by reading
                // isEdit.
                if (isEdit) {
                    isEdit = false;
                    getTvRight().setText("编辑");
                    shopCarLlTotalMoney.setVisibility(View.VISIBLE);
                    shopCarTvPayDel.setBackgroundResource(R.color.maincolor);
                    shopCarTvPayDel.setText("结算");
                    btnOk();
                } else {
                    isEdit = true;
                    getTvRight().setText("完成");
                    shopCarLlTotalMoney.setVisibility(View.GONE);
                    shopCarTvPayDel.setBackgroundResource(R.color.c_d47777);
                    shopCarTvPayDel.setText("删除");
                }
                // Both adapters receive the new mode after the flag flips, in either branch.
                mAdapterProject.setEdit(isEdit);
                mAdapterCommodity.setEdit(isEdit);
            }
        });
    }

    /**
     * 初始化项目列表
     */
    private void initNlvProject() {
        mDataProject = new ArrayList<>();
        mAdapterProject = new ShopCarProjectAdapter(this, mDataProject);
        shopCarNlvProject.setAdapter(mAdapterProject);
        mAdapterProject.setmCallBack(new ShopCarProjectAdapter.CallBack() {
            @Override
            public void onClickSel(int position) {
                // Flips one row, then rescans the whole project list for the group flag before
                // setIsSelAll, which reads that flag; the total is recomputed last so it sees the
                // new selection.
                mDataProject.get(position).setSel(!mDataProject.get(position).isSel());
                mAdapterProject.notifyDataSetChanged();
                isSelProject = judgeProjectSelAll();
                shopCarIvSelProject.setImageResource(getSelIcon(isSelProject));
                setIsSelAll();
                getTotalPrice();
            }
        });
        shopCarNlvProject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 非编辑模式
                if (!isEdit) {
                    // Only rows with a non-empty ID open a page; otherwise a not-found message is
                    // shown.
                    if (!TextUtils.isEmpty(mDataProject.get(position).getID())) {

                        // Routing by activity type: "2" and "4" open the group-buy or flash-sale
                        // page only while status1 is "0" or "1", passing type "1" to mark a
                        // project, and fall back to the plain project page for any other status;
                        // "5" opens the points project page, and every other type opens the plain
                        // project page. For example, type "4" with status1 "2" opens
                        // ProjectsDetailActivity.
                        if (mDataProject.get(position).getActivityType().equals("2")) {
                            if (mDataProject.get(position).getStatus1().equals("0") ||
                                    mDataProject.get(position).getStatus1().equals("1")) {


                                /**
                                 * 拼购
                                 */
                                startActivity(new Intent(ShopCarActivity.this, GroupBuyingDetailActivity.class)
                                        .putExtra("type", "1")
                                        .putExtra("groupId", mDataProject.get(position).getID())
                                        .putExtra("photo",mDataProject.get(position).getPhoto())
                                );


                            } else {
                                /**
                                 * 项目
                                 */
                                startActivity(new Intent(ShopCarActivity.this, ProjectsDetailActivity.class)
                                        .putExtra("projectId", mDataProject.get(position).getID())
                                        .putExtra("photo",mDataProject.get(position).getPhoto())

                                );
                            }

                        } else if (mDataProject.get(position).getActivityType().equals("4")) {


                            if (mDataProject.get(position).getStatus1().equals("0") ||
                                    mDataProject.get(position).getStatus1().equals("1")) {

                                /**
                                 * 限购
                                 */
                                startActivity(new Intent(ShopCarActivity.this, FlashSaleDetailActivity.class)
                                        .putExtra("type", "1")
                                        .putExtra("saleId", mDataProject.get(position).getID())
                                        .putExtra("photo", mDataProject.get(position).getPhoto())
                                );


                            } else {

                                /**
                                 * 项目
                                 */
                                startActivity(new Intent(ShopCarActivity.this, ProjectsDetailActivity.class)
                                        .putExtra("projectId", mDataProject.get(position).getID())
                                        .putExtra("photo", mDataProject.get(position).getPhoto())
                                );
                            }
                        } else if (mDataProject.get(position).getActivityType().equals("5")) {
                            startActivity(new Intent(ShopCarActivity.this, IntegralProjectdetailActivity.class)
                                    .putExtra("id", mDataProject.get(position).getID())
                                    .putExtra("photo", mDataProject.get(position).getPhoto())

                            );
                        } else {
                            /**
                             * 项目
                             */
                            startActivity(new Intent(ShopCarActivity.this, ProjectsDetailActivity.class)
                                    .putExtra("projectId", mDataProject.get(position).getID())
                                    .putExtra("photo", mDataProject.get(position).getPhoto())
                            );

                        }
                    } else {
                        showMessage("商品不存在");
                    }
                }
            }
        });
    }

    /**
     * 初始化商品列表
     */
    private void initNlvCommodity() {
        mDataCommodity = new ArrayList<>();
        mAdapterCommodity = new ShopCarAdapter(this, mDataCommodity);
        shopCarNlvCommodity.setAdapter(mAdapterCommodity);
        mAdapterCommodity.setmCallBack(new ShopCarAdapter.CallBack() {
            @Override
            public void onClickSel(int position) {
                // Same flow as the project callback: flip the row, rescan the goods list for its
                // group flag, update the overall flag, then recompute the total.
                mDataCommodity.get(position).setSel(!mDataCommodity.get(position).isSel());
                mAdapterCommodity.notifyDataSetChanged();
                isSelCommodity = judgeCommoditySelAll();
                shopCarIvSelCommodity.setImageResource(getSelIcon(isSelCommodity));
                setIsSelAll();
                getTotalPrice();
            }
        });
        shopCarNlvCommodity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 非编辑模式
                if (!isEdit) {


                    // Same routing as the project list, but passing type "0" and opening the goods
                    // pages instead of the project pages.
                    if (mDataCommodity.get(position).getActivityType().equals("2")) {
                        if (mDataCommodity.get(position).getStatus1().equals("0") ||
                                mDataCommodity.get(position).getStatus1().equals("1")) {
                            /**
                             * 拼购
                             */
                            startActivity(new Intent(ShopCarActivity.this, GroupBuyingDetailActivity.class)
                                    .putExtra("type", "0")
                                    .putExtra("groupId", mDataCommodity.get(position).getID())
                                    .putExtra("photo",mDataCommodity.get(position).getPhoto())
                            );

                        } else {
                            /**
                             * 商品
                             */
                            startActivity(new Intent(ShopCarActivity.this, GoodsDetailActivity.class)
                                    .putExtra("goodsId", mDataCommodity.get(position).getID())
                                    .putExtra("photo",mDataCommodity.get(position).getPhoto())
                            );
                        }
                    } else if (mDataCommodity.get(position).getActivityType().equals("4")) {
                        if (mDataCommodity.get(position).getStatus1().equals("0") ||
                                mDataCommodity.get(position).getStatus1().equals("1")) {

                            /*
                             * 限购
                             */
                            startActivity(new Intent(ShopCarActivity.this, FlashSaleDetailActivity.class)
                                    .putExtra("type", "0")
                                    .putExtra("saleId", mDataCommodity.get(position).getID())
                                    .putExtra("photo",mDataCommodity.get(position).getPhoto())
                            );

                        } else {
                            /**
                             * 商品
                             */
                            startActivity(new Intent(ShopCarActivity.this, GoodsDetailActivity.class)
                                    .putExtra("goodsId", mDataCommodity.get(position).getID())
                                    .putExtra("photo",mDataCommodity.get(position).getPhoto())
                            );
                        }
                    } else if (mDataCommodity.get(position).getActivityType().equals("5")) {
                        startActivity(new Intent(ShopCarActivity.this, IntegralGoodsdetailActivity.class)
                                .putExtra("id", mDataCommodity.get(position).getID())
                                .putExtra("photo",mDataCommodity.get(position).getPhoto())
                        );
                    } else {
                        /**
                         * 商品
                         */
                        startActivity(new Intent(ShopCarActivity.this, GoodsDetailActivity.class)
                                .putExtra("goodsId", mDataCommodity.get(position).getID())
                                .putExtra("photo",mDataCommodity.get(position).getPhoto())
                        );
                    }
                }
            }
        });
    }

    @OnClick({R.id.shop_car_iv_sel_project, R.id.shop_car_iv_sel_commodity, R.id.shop_car_iv_sel_all,
            R.id.shop_car_tv_pay_del})
    public void onViewClicked(View view) {
        // Each branch updates a flag and its icon before forcing the rows, and recomputes the
        // total last.
        switch (view.getId()) {
            case R.id.shop_car_iv_sel_project:// 项目选择
                // The project header flips its own flag and forces every project row to match,
                // then derives the overall flag from both group flags.
                isSelProject = !isSelProject;
                shopCarIvSelProject.setImageResource(getSelIcon(isSelProject));
                setmDataProjectSel(isSelProject);
                setIsSelAll();
                getTotalPrice();
                break;
            case R.id.shop_car_iv_sel_commodity:// 商品选择
                isSelCommodity = !isSelCommodity;
                shopCarIvSelCommodity.setImageResource(getSelIcon(isSelCommodity));
                setmDataCommoditySel(isSelCommodity);
                setIsSelAll();
                getTotalPrice();
                break;
            // Select-all sets both group flags to its own new value and forces every row in both
            // lists, so setIsSelAll is not needed here.
            case R.id.shop_car_iv_sel_all:// 全选
                isSelAll = !isSelAll;
                shopCarIvSelAll.setImageResource(getSelIcon(isSelAll));
                isSelCommodity = isSelAll;
                shopCarIvSelCommodity.setImageResource(getSelIcon(isSelCommodity));
                isSelProject = isSelAll;
                shopCarIvSelProject.setImageResource(getSelIcon(isSelProject));
                setmDataCommoditySel(isSelCommodity);
                setmDataProjectSel(isSelProject);
                getTotalPrice();
                break;
            // The same button deletes in edit mode and settles otherwise.
            case R.id.shop_car_tv_pay_del:// 结算或删除
                // 编辑模式 --- 删除
                if (isEdit) {
                    btnDel();
                } else {
                    btnPay();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 计算总价
     */
    private void getTotalPrice() {
        // Sums price times amount and points times amount over the selected rows of both lists. An
        // empty price or points value is skipped, but amount is always parsed, so an empty or
        // non-numeric amount on a selected row makes Integer.parseInt throw.
        int totalScoreProject = 0;
        int totalScoreCommodity = 0; // 总积分
        double totalPriceProject = 0;// 项目总金额
        double totalPriceCommodity = 0;// 商品总金额

        for (ShopCarEntity.Product0Bean bean : mDataProject) {
            if (bean.isSel()) {
                String showPrice = bean.getShowPrice();
                String showScore = bean.getShowScore();
                String amount = bean.getAmount();
                if (!TextUtils.isEmpty(showPrice)) {
                    totalPriceProject += Double.parseDouble(showPrice) * Integer.parseInt(amount);
                }
                if (!TextUtils.isEmpty(showScore)) {
                    totalScoreProject += Integer.parseInt(showScore) * Integer.parseInt(amount);
                }

            }
        }

        for (ShopCarEntity.Product0Bean bean : mDataCommodity) {
            if (bean.isSel()) {
                String showPrice = bean.getShowPrice();
                String showScore = bean.getShowScore();
                String amount = bean.getAmount();
                if (!TextUtils.isEmpty(showPrice)) {
                    totalPriceCommodity += Double.parseDouble(showPrice) * Integer.parseInt(amount);
                }
                if (!TextUtils.isEmpty(showScore)) {
                    totalScoreCommodity += Integer.parseInt(showScore) * Integer.parseInt(amount);
                }
            }
        }

        // Example: one selected row with price "12.5" and amount "2", and another with no price,
        // points "100" and amount "3", give 25.0 and 300, so the text is ￥ plus
        // formatPrice("25.0") followed by +300积分.
        int  totalScore=totalScoreProject+totalScoreCommodity;

        // With zero points only the money part is shown; concatenating the double passes a string
        // such as "25.0" to formatPrice.
        if (totalScore == 0 || totalScore == 0.0) {
            shopCarTvTotalMoney.setText("￥" + DateUtils.formatPrice((totalPriceProject + totalPriceCommodity) + ""));
        } else {
            shopCarTvTotalMoney.setText("￥" + DateUtils.formatPrice((totalPriceProject + totalPriceCommodity) + "") + "+" + (totalScoreProject + totalScoreCommodity) + "积分");
        }
    }

    /**
     * 编辑完成 --- 确定 --- 修改购物车商品数量
     */
    private void btnOk() {
        // carIds and amounts are parallel lists, matched index for index, which okhttpShopCarEdit
        // turns into indexed request fields; nothing is sent when no row changed.
        ArrayList<String> carIds = new ArrayList<>();
        ArrayList<String> amounts = new ArrayList<>();
        for (ShopCarEntity.Product0Bean bean : mDataProject) {
            if (bean.isNumChange()) {
                carIds.add(bean.getCarId());
                amounts.add(bean.getAmount());
            }
        }
        for (ShopCarEntity.Product0Bean bean : mDataCommodity) {
            if (bean.isNumChange()) {
                carIds.add(bean.getCarId());
                amounts.add(bean.getAmount());
            }
        }
        if (carIds.size() > 0) {
            okhttpShopCarEdit(carIds, amounts);
        }

    }

    /**
     * 删除购物车商品
     */
    private void btnDel() {
        // Builds a string of cart ids from the selected rows of both lists, each followed by a
        // comma; the substring drops the last comma, so "a1,b2," is sent as "a1,b2".
        String ids = "";
        for (ShopCarEntity.Product0Bean bean : mDataProject) {
            if (bean.isSel()) {
                ids += bean.getCarId() + ",";
            }
        }
        for (ShopCarEntity.Product0Bean bean : mDataCommodity) {
            if (bean.isSel()) {
                ids += bean.getCarId() + ",";
            }
        }
        // With nothing selected the string stays empty and no request is made.
        if (TextUtils.isEmpty(ids)) {
            showMessage("请选择");
        } else {
            okhttpShopCarDel(ids.substring(0, ids.length() - 1));
        }
    }

    /**
     * 结算
     */
    private void btnPay() {
        //只有拼购、限购、并且在活动期间、才验证库存，其他类型不验证
        ArrayList<String> amountsProject = new ArrayList<>();
        // Project rows are collected first; selecting both projects and goods is rejected in the
        // goods loop, so at most one of the two groups reaches the order screen.
        ArrayList<String> proIdsProject = new ArrayList<>();
        ArrayList<String> amountsCommodity = new ArrayList<>();
        ArrayList<String> proIdsCommodity = new ArrayList<>();
        String sendType = "";
        String projectActivityType = "";
        String commodityActivityType = "";
        String status1 = "";

        for (int i = 0; i < mDataProject.size(); i++) {

            if (mDataProject.get(i).isSel()) {

                // An empty or null type or status becomes "", so the equals checks below never see
                // null.
                if (TextUtils.isEmpty(mDataProject.get(i).getActivityType())) {
                    projectActivityType="";
                }else {
                    projectActivityType=mDataProject.get(i).getActivityType();
                }


                if (TextUtils.isEmpty(mDataProject.get(i).getStatus1())) {
                    status1="";
                }else {
                    status1=mDataProject.get(i).getStatus1();
                }
                // Only rows of type "1", "3", "4" or "5" whose status1 is "0" or "1" reach the
                // stock check in the else branch; every other selected row goes straight into the
                // lists.
                if (! (projectActivityType.equals("1") || projectActivityType.equals("3") || projectActivityType.equals("4") || projectActivityType.equals("5")) || !(status1.equals("0") || status1.equals("1"))) {//不是拼购、限购、限时非秒杀、积分
                } else {
                    String groupNumber = mDataProject.get(i).getGroupNumber();
                    int number;
                    if (TextUtils.isEmpty(groupNumber)) {
                        number = 0;
                    } else {
                        number = Integer.parseInt(groupNumber);
                    }
                    // Stock rule: the amount may not exceed groupNumber minus activitySale. For
                    // example, groupNumber "10", activitySale 7 and amount "4" give 4 > 3, so the
                    // message is shown and the whole settlement stops; an empty groupNumber counts
                    // as 0.
                    if (Integer.parseInt(mDataProject.get(i).getAmount()) > (number - mDataProject.get(i).getActivitySale())) {
                        showMessage("活动数量不足");
                        amountsProject.clear();
                        return;
                    }
                }
                amountsProject.add(mDataProject.get(i).getAmount());
                proIdsProject.add(mDataProject.get(i).getID());
            }
        }
        for (int j = 0; j < mDataCommodity.size(); j++) {
            //购物车商品只能一起结算
            if (mDataCommodity.get(j).isSel()) {//选中
                // Any selected goods row stops the settlement once project rows have been
                // collected.
                if (amountsProject.size() > 0) {
                    showMessage("请分开结算商品与项目");
                    return;
                } else {
                    // The first non-empty sendType among the selected goods becomes the reference,
                    // and every later selected row must match it exactly; while the reference is
                    // still empty, the next row's sendType is taken instead.
                    if (TextUtils.isEmpty(sendType)) {
                        sendType = mDataCommodity.get(j).getSendType();
                    } else {
                        if (!sendType.equals(mDataCommodity.get(j).getSendType())) {
                            showMessage("邮寄商品和自提商品不可以同时购买");
                            return;
                        }
                    }
                    if (TextUtils.isEmpty(mDataCommodity.get(j).getActivityType())) {
                        commodityActivityType="";
                    }else {
                        commodityActivityType=mDataCommodity.get(j).getActivityType();
                    }


                    if (TextUtils.isEmpty(mDataCommodity.get(j).getStatus1())) {
                        status1="";
                    }else {
                        status1=mDataCommodity.get(j).getStatus1();
                    }
                    if (! (commodityActivityType.equals("1") || commodityActivityType.equals("3") || commodityActivityType.equals("4") || commodityActivityType.equals("5")) || !(status1.equals("0") || status1.equals("1"))) {//不是拼购、限购、限时非秒杀、积分

                    } else {
                        String groupNumber = mDataCommodity.get(j).getGroupNumber();
                        int number;
                        if (TextUtils.isEmpty(groupNumber)) {
                            number = 0;
                        } else {
                            number = Integer.parseInt(groupNumber);
                        }
                        // Same stock rule as for projects.
                        if (Integer.parseInt(mDataCommodity.get(j).getAmount()) > (number - mDataCommodity.get(j).getActivitySale())) {
                            showMessage("活动数量不足");
                            amountsProject.clear();
                            return;
                        }
                    }
                    amountsCommodity.add(mDataCommodity.get(j).getAmount());
                    proIdsCommodity.add(mDataCommodity.get(j).getID());
                }
            }
        }
        // Reached only when no check returned early; an empty selection in both lists ends here.
        if (amountsProject.size() == 0 && amountsCommodity.size() == 0) {
            showMessage("请选择");
            return;
        }
        if (amountsProject.size() > 0) {// 项目
            // For projects sendType is still "", because it is only set in the goods loop, and
            // that loop returns on any selected goods row once projects are collected.
            startActivity(new Intent(ShopCarActivity.this, FirmorderGoodsActivity.class)
                    .putStringArrayListExtra("amount", amountsProject)
                    .putStringArrayListExtra("id", proIdsProject)
                    .putExtra("sendType", sendType)
                    .putExtra("type", "1"));
        } else if (amountsCommodity.size() > 0) {// 商品
            // Goods go to the same screen with type "0" and the shared sendType.
            startActivity(new Intent(ShopCarActivity.this, FirmorderGoodsActivity.class)
                    .putStringArrayListExtra("amount", amountsCommodity)
                    .putStringArrayListExtra("id", proIdsCommodity)
                    .putExtra("sendType", sendType)
                    .putExtra("type", "0"));
        }
    }

    /**
     * 项目组 --- 全选 --- 取消全选
     *
     * @param isSel true:选
     *              false：不选
     */
    private void setmDataProjectSel(boolean isSel) {
        // Forces every row to the given state and then redraws once; an empty list only triggers
        // the redraw.
        for (ShopCarEntity.Product0Bean bean : mDataProject) {
            bean.setSel(isSel);
        }
        mAdapterProject.notifyDataSetChanged();
    }

    /**
     * 商品组 --- 全选 --- 取消全选
     *
     * @param isSel true:选
     *              false：不选
     */
    private void setmDataCommoditySel(boolean isSel) {
        // Same as setmDataProjectSel, applied to the goods list and its adapter.
        for (ShopCarEntity.Product0Bean bean : mDataCommodity) {
            bean.setSel(isSel);
        }
        mAdapterCommodity.notifyDataSetChanged();
    }

    /**
     * 项目判断 全选
     *
     * @return true 全选，false 未全选
     */
    private boolean judgeProjectSelAll() {
        // Returns true for an empty list, since no row fails the check.
        for (ShopCarEntity.Product0Bean bean : mDataProject) {
            if (!bean.isSel()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 商品判断 全选
     *
     * @return true 全选，false 未全选
     */
    private boolean judgeCommoditySelAll() {
        // Same rule as judgeProjectSelAll: true for an empty list, false at the first unselected
        // row.
        for (ShopCarEntity.Product0Bean bean : mDataCommodity) {
            if (!bean.isSel()) {
                return false;
            }
        }
        return true;
    }

    private void setIsSelAll() {
        // The overall flag comes from the two group flags, not from the rows.
        isSelAll = isSelCommodity && isSelProject;
        shopCarIvSelAll.setImageResource(getSelIcon(isSelAll));
    }

    /**
     * 获取购物车列表
     */
    private void okhttpShopCarList() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.mall-app.example/api/xym/shopping/xymShoppingCar/shoppingCarList");
        commonOkhttp.putCallback(new MyGenericsCallback<ShopCarEntity>(this) {
            @Override
            public void onSuccess(ShopCarEntity response, int id) {
                super.onSuccess(response, id);
                boolean isNodata = true;
                // The callback reads the fields when it runs, so it refills whichever lists the
                // adapters currently hold; they are cleared in place rather than replaced, which
                // keeps the adapters pointing at them.
                mDataProject.clear();
                mDataCommodity.clear();
                // 全选初始化
                shopCarIvSelAll.setImageResource(R.mipmap.check_square_unselected);
                shopCarIvSelCommodity.setImageResource(R.mipmap.check_square_unselected);
                shopCarIvSelProject.setImageResource(R.mipmap.check_square_unselected);
                // Headers and flags start unselected on every load, including the reload after a
                // delete.
                isSelAll = isSelCommodity = isSelProject = false;
                // 项目
                if (response.getProject() != null) {
                    mDataProject.addAll(response.getProject());
                    isNodata = false;
                }
                // 商品
                if (response.getProduct0() != null) {
                    // Goods rows are product0 followed by product1 in one list; the error message
                    // appears only when project, product0 and product1 are all null.
                    mDataCommodity.addAll(response.getProduct0());
                    isNodata = false;
                }
                if (response.getProduct1() != null) {
                    mDataCommodity.addAll(response.getProduct1());
                    isNodata = false;
                }
                if (isNodata) {
                    showMessage("数据解析失败");
                }
                mAdapterProject.notifyDataSetChanged();
                mAdapterCommodity.notifyDataSetChanged();
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * 删除购物车商品
     */
    private void okhttpShopCarDel(String ids) {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.mall-app.example/api/xym/shopping/xymShoppingCar/delete");
        // ids is the comma-separated string from btnDel; on success the cart is fetched again,
        // which rebuilds the rows and resets all selection.
        commonOkhttp.putParams("ids", ids);
        commonOkhttp.putCallback(new MyGenericsCallback<JsonResult>(this) {
            @Override
            public void onSuccessMessage(int httpCode, String message, int id) {
                super.onSuccessMessage(httpCode, message, id);
                showMessage(message);
                okhttpShopCarList();
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * 编辑完成 --- 确定 --- 修改购物车商品数量
     */
    private void okhttpShopCarEdit(ArrayList<String> carIds, ArrayList<String> amounts) {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.mall-app.example/api/xym/shopping/xymShoppingCar/authc/save1");
        for (int i = 0; i < carIds.size(); i++) {
            // Example: carIds [c1, c2] with amounts [2, 5] become list[0].id=c1, list[0].amount=2,
            // list[1].id=c2, list[1].amount=5; both lists must have the same length.
            commonOkhttp.putParams("list[" + i + "].id", carIds.get(i));
            commonOkhttp.putParams("list[" + i + "].amount", amounts.get(i));
        }
        commonOkhttp.putCallback(new MyGenericsCallback<JsonResult>(this) {
            @Override
            public void onSuccessMessage(int httpCode, String message, int id) {
                super.onSuccessMessage(httpCode, message, id);
                showMessage(message);
                // Recomputes the total from the local amounts; the cart is not fetched again.
                getTotalPrice();
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * 结算
     */
    private void okhttpShopCarPay(ArrayList<String> amounts, ArrayList<String> proIds) {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.mall-app.example/api/xym/order/mallOrder/settlement");
        for (int i = 0; i < proIds.size(); i++) {
            // Same indexed scheme with productId and quantity, read from proIds and amounts at the
            // same index.
            commonOkhttp.putParams("list[" + i + "].productId", proIds.get(i));
            commonOkhttp.putParams("list[" + i + "].quantity", amounts.get(i));
        }
        commonOkhttp.putCallback(new MyGenericsCallback<JsonResult>(this) {
            @Override
            public void onSuccessMessage(int httpCode, String message, int id) {
                super.onSuccessMessage(httpCode, message, id);
                showMessage(message);
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * 获取选择图标
     *
     * @param isSel true:选
     *              false：不选
     * @return 图标资源id
     */
    private int getSelIcon(boolean isSel) {
        // Maps a select flag to the checked or unchecked square icon used by all three headers.
        int rid = isSel ? R.mipmap.check_square_selected : R.mipmap.check_square_unselected;
        return rid;
    }

}

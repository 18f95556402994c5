/*
 * Shows the logged-in user's member page: profile, level, balance and order amounts fetched from
 * the server, a grid of service shortcuts, and buttons leading to balance, recharge, withdrawal
 * and consumption pages. onCreate binds the views, builds the grid and makes the first request,
 * and onRestart repeats the request so the figures refresh on return from another page. The
 * balance from the latest reply is kept in a field and passed to the withdrawal page. One grid
 * entry opens a dialog that reports a new customer under the current user's id.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.EmptyEntity;
import com.belvoro.xym.entity.MemberCenterEntity;
import com.belvoro.xym.entity.MyClassifyEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.DateUtils;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.view.CustomDialog;
import com.belvoro.xym.view.NestingGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * 会员中心
 */

public class MemberCenterActivity extends BaseActivity {
    /**
     * Each annotation names the layout id that the generated binder looks up. Changing an id or a
     * field type here without matching the layout makes binding fail.
     */
    @Bind(R.id.member_center_tv_next_grade)
    TextView memberCenterTvNextGrade;
    @Bind(R.id.my_civ_img)
    CircleImageView myCivImg;
    @Bind(R.id.my_tv_name)
    TextView myTvName;
    @Bind(R.id.my_tv_level)
    TextView myTvLevel;
    @Bind(R.id.member_center_ll_yue_detail)
    TextView memberCenterLlYueDetail;
    @Bind(R.id.member_center_tv_yue)
    TextView memberCenterTvYue;
    @Bind(R.id.member_center_tv_recharge)
    TextView memberCenterTvRecharge;
    @Bind(R.id.member_center_tv_whithdraw)
    TextView memberCenterTvWhithdraw;
    @Bind(R.id.member_center_tv_not_use)
    TextView memberCenterTvNotUse;
    @Bind(R.id.member_center_tv_not_use_detail)
    TextView memberCenterTvNotUseDetail;
    @Bind(R.id.member_center_tv_used)
    TextView memberCenterTvUsed;
    @Bind(R.id.member_center_tv_used_detail)
    TextView memberCenterTvUsedDetail;
    @Bind(R.id.member_center_ngv_classify)
    NestingGridView memberCenterNgvClassify;
    @Bind(R.id.member_center_sv)
    ScrollView memberCenterSv;
    /*余额*/
    private String balance;
    /**
     * Holds the most recently shown report dialog. A successful report dismisses whatever dialog
     * this field holds at that moment, so opening a second dialog replaces the one the callback
     * will close.
     */
    private CustomDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every bound id in it and
        // throws if one is absent. Every later step uses the bound fields.
        setBaseContentView(R.layout.activity_member_center);
        ButterKnife.bind(this);
        memberCenterSv.smoothScrollTo(0,0);
        initTitle();
        initClassify();
        okhttpMemberCenter();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Requesting again on every return to this page means values changed elsewhere meanwhile
        // are shown again from the server.
        okhttpMemberCenter();
    }

    /*初始化服务分类*/
    private void initClassify() {
        // Order matters here. The click listener below picks the report dialog by position 5, so
        // inserting or moving entries changes which one opens it. The two trailing entries have
        // icon 0 and a blank label and fill grid cells without an icon.
        final List<MyClassifyEntity> list = new ArrayList<>();
        list.add(new MyClassifyEntity(R.mipmap.mine_fkjl, "返款记录", new Intent(this, ReturnRecordActivity.class)));
        list.add(new MyClassifyEntity(R.mipmap.mine_tuand, "我的团队", new Intent(this, MyTeamActivity.class)));
        list.add(new MyClassifyEntity(R.mipmap.mine_fxmx, "分销明细", new Intent(this, DistributionDetailActivity.class)));
        list.add(new MyClassifyEntity(R.mipmap.mine_jllq, "奖励领取", new Intent(this, RewardGetActivity.class)));
        list.add(new MyClassifyEntity(R.mipmap.mine_set, "支付设置", new Intent(this, PaySettingActivity.class)));
        list.add(new MyClassifyEntity(R.mipmap.minedaifk, "新客报单"));
        list.add(new MyClassifyEntity(0, " "));
        list.add(new MyClassifyEntity(0, " "));
        memberCenterNgvClassify.setAdapter(new CommonAdapter<MyClassifyEntity>(this, list, R.layout.item_my_icon) {
            @Override
            public void convert(CommonViewHolder holder, MyClassifyEntity myIconData, int position) {
                ImageView itemMyIconIv = (ImageView) holder.getView(R.id.item_my_icon_iv);
                TextView itemMyIconTvNum = (TextView) holder.getView(R.id.item_my_icon_tv_num);
                TextView itemMyIconTv = (TextView) holder.getView(R.id.item_my_icon_tv);
                itemMyIconTvNum.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the icon's space in the cell layout for the
                // blank entries.
                if (myIconData.getIcon() != 0) {
                    itemMyIconIv.setVisibility(View.VISIBLE);
                    itemMyIconIv.setImageResource(myIconData.getIcon());
                } else {
                    itemMyIconIv.setVisibility(View.INVISIBLE);
                }
                itemMyIconTv.setText(myIconData.getTv());
            }
        });
        memberCenterNgvClassify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An entry carrying an intent opens its page. Entries without one fall through to
                // the position test, where only index 5 does anything.
                if (list.get(position).getIntent() != null) {
                    startActivity(list.get(position).getIntent());
                }
                if (position==5){
                    showDialog();
                }
            }
        });

    }

    /*初始化标题*/
    private void initTitle() {
        setIvBack();
        getIvBack().setImageResource(R.mipmap.nav_back_bai);
        setTvTitle("会员中心");
        getTvTitle().setTextColor(getResources().getColor(R.color.white));
        getRlTitle().setBackgroundResource(R.color.maincolor);

    }

    /**
     * ButterKnife wires these five ids through the generated binder. The switch needs a case for
     * each id; an id added here without a case is silently ignored.
     */
    @OnClick({R.id.member_center_ll_yue_detail, R.id.member_center_tv_recharge, R.id.member_center_tv_whithdraw, R.id.member_center_tv_not_use_detail, R.id.member_center_tv_used_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.member_center_ll_yue_detail:
                startActivity(new Intent(this, BalanceDetailActivity.class));
                break;
            case R.id.member_center_tv_recharge:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.member_center_tv_whithdraw:
                // balance is null until the first reply succeeds, so a tap on withdraw before then
                // passes a null money extra.
                startActivity(new Intent(this, WhithdrawActivity.class).putExtra("money", balance));
                break;
            case R.id.member_center_tv_not_use_detail:
                // flag 0 here and 1 below are the only difference between the two detail taps.
                startActivity(new Intent(this, ConsumptionDetailsActivity.class).putExtra("flag", 0));
                break;
            case R.id.member_center_tv_used_detail:
                startActivity(new Intent(this, ConsumptionDetailsActivity.class).putExtra("flag", 1));
                break;
        }
    }

    /*会员中心请求*/
    private void okhttpMemberCenter() {
        // A fresh request object is built on each call and nothing cancels an earlier one.
        // onCreate and onRestart can therefore each have a request in flight, and the reply that
        // arrives last sets the page.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.member-app.example/api/xym/user/xymApiUser/authc/memberCenter");
        okhttp.putCallback(new MyGenericsCallback<MemberCenterEntity>(this) {
            @Override
            public void onSuccess(MemberCenterEntity memberCenterEntity, int i) {
                super.onSuccess(memberCenterEntity, i);
                // A reply that arrives after the page is closed is dropped: Glide refuses a
                // destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                // The photo value is a path appended to the site root. Each amount goes through
                // new BigDecimal, which throws on null or non-numeric text, so every amount field
                // in the reply must hold a number string.
                GlideUtils.loadImageViewHead(MemberCenterActivity.this, "https://www.member-app.example" + memberCenterEntity.getPhoto(), myCivImg);
                myTvName.setText(memberCenterEntity.getNickName());
                myTvLevel.setText(memberCenterEntity.getLevel());
                memberCenterTvNextGrade.setText("距离下一等级还差" + DateUtils.twoDecimal(new BigDecimal(memberCenterEntity.getNextLevel())) + "元");
                // Stored before formatting, so the withdrawal page receives the server's raw
                // string and not the displayed text.
                balance = memberCenterEntity.getBalance();
                memberCenterTvYue.setText(DateUtils.twoDecimal(new BigDecimal(balance)));
                memberCenterTvNotUse.setText(DateUtils.twoDecimal(new BigDecimal(memberCenterEntity.getPreOrderMoney())));
                memberCenterTvUsed.setText(DateUtils.twoDecimal(new BigDecimal(memberCenterEntity.getDoneOrderMoney())));
            }
        });
        okhttp.Execute();
    }

    /*弹窗*/
    private void showDialog() {
        // A new dialog is built on every tap, and its fields are looked up from it after show().
        dialog = new CustomDialog(this, R.layout.dialog_xkbd, true);
        dialog.show();
        final EditText etname = (EditText) dialog.findViewById(R.id.dialog_et_gkname);
        final EditText etphone = (EditText) dialog.findViewById(R.id.dialog_et_gkphone);
        Button btn = (Button) dialog.findViewById(R.id.dialog_btn_sure);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty rejects only zero-length text, so a name or phone made of
                // spaces passes.
                if (TextUtils.isEmpty(etname.getText().toString())){
                    showMessage("请输入顾客姓名");
                    return;
                }
                if (TextUtils.isEmpty(etphone.getText().toString())){
                    showMessage("请输入手机号");
                    return;
                }
                baodan(etname.getText().toString(),etphone.getText().toString());
            }
        });
    }

    /*报单*/
    private void baodan(String name,String phone) {
        /*昵称为手机号中间四位变为****/
        StringBuilder sb = new StringBuilder(phone);
        // The masked phone becomes the new account's nickname. replace clamps an end beyond the
        // length, so 13812345678 becomes 138****5678, 12345 becomes 123****, and a phone shorter
        // than three characters is kept unchanged.
        if (sb.length() >= 3) {
            sb.replace(3,7,"****");
        }
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.member-app.example/api/xym/user/xymApiUser/baodan");
        okhttp.putParams("name",name);
        okhttp.putParams("phoneNumber",phone);
        // The reporting user's saved id is sent as the parent id.
        okhttp.putParams("parent.id", SPUtils.getPreference(this,"userId"));
        okhttp.putParams("nickName",sb.toString());
        okhttp.putParams("photo","/static/wx/images/suoluetu2.jpg");
        // Each new account gets a random password of its own; the customer sets one through
        // 忘记密码 with a code sent to the phone.
        okhttp.putParams("password",new BigInteger(64, new SecureRandom()).toString(36));
        // The password above is a random 64-bit number written in base 36. It is at most 13
        // characters long because 2^64 is below 36^13, and shorter when leading digits are zero.
        // The remaining fields set fixed values: type 0, memberLevel 1, and zero balance and
        // integral.
        okhttp.putParams("type","0");
        okhttp.putParams("memberLevel","1");
        okhttp.putParams("balance","0");
        okhttp.putParams("integral","0");
        okhttp.putParams("isBackstage","0");
        okhttp.putCallback(new MyGenericsCallback<EmptyEntity>(this){
            @Override
            public void onSuccess(EmptyEntity emptyEntity, int i) {
                super.onSuccess(emptyEntity, i);
                // Only success dismisses the dialog here, so after a failed request the entered
                // name and phone remain for another tap.
                dialog.dismiss();
                showMessage("报单成功");
            }
        });
        okhttp.Execute();
    }
}

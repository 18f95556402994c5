/*
 * Runs the withdrawal form. A settings request shows or hides the weixin and zhifubao rows and
 * selects the first visible option. Each selection stores its code ("0", "1" or "2") in type,
 * reshapes the form and fetches that option's fee, which is kept in charge, along with its
 * schedule text. Confirming checks the fields and the balance from the intent extra "money", then
 * a dialog shows the amount after fees. Option "0" gets an openid through Umeng authorization and
 * sends it with wxWithdraw; the other options send with okHttpWithdraw. Either success dismisses
 * the dialog and sets RESULT_OK.
 */
package com.belvoro.xym.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.entity.CardUserBean;
import com.belvoro.xym.entity.EmptyEntity;
import com.belvoro.xym.entity.SyssetingEntity;
import com.belvoro.xym.entity.WithdrawExplainEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.BankInfoUtils;
import com.belvoro.xym.utils.DateUtils;
import com.belvoro.xym.utils.ScreenManagerUtils;
import com.belvoro.xym.view.CustomDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WhithdrawActivity extends BaseActivity {

    @Bind(R.id.withdraw_tv1)
    TextView withdrawTv1;
    @Bind(R.id.withdraw_et_money)
    EditText withdrawEtMoney;
    @Bind(R.id.withdraw_tv2)
    TextView withdrawTv2;
    @Bind(R.id.withdrawals_iv_weixin)
    ImageView withdrawalsIvWeixin;
    @Bind(R.id.withdrawals_ll_weixin)
    LinearLayout withdrawalsLlWeixin;
    @Bind(R.id.withdrawals_iv_zhifubao)
    ImageView withdrawalsIvZhifubao;
    @Bind(R.id.withdrawals_ll_zhifubao)
    LinearLayout withdrawalsLlZhifubao;
    @Bind(R.id.withdrawals_iv_yinhangka)
    ImageView withdrawalsIvYinhangka;
    @Bind(R.id.withdrawals_ll_yinhangka)
    LinearLayout withdrawalsLlYinhangka;
    @Bind(R.id.withdraw_et_name)
    EditText withdrawEtName;
    @Bind(R.id.withdraw_et_num)
    EditText withdrawEtNum;
    @Bind(R.id.withdraw_et_hang)
    TextView withdrawEtHang;
    @Bind(R.id.withdraw_tv_confirm)
    TextView withdrawTvConfirm;
    @Bind(R.id.withdrawal_ll_yhk)
    LinearLayout withdrawalLlYhk;
    @Bind(R.id.withdrawal_tv_name)
    TextView withdrawTvName;
    @Bind(R.id.withdraw_ll_hang)
    LinearLayout withdrawalLlHang;
    @Bind(R.id.withdrawal_tv_account)
    TextView withdrawTvAccount;
    @Bind(R.id.withdraw_tv_explain1)
    TextView withdrawTvExplain1;
    @Bind(R.id.withdraw_tv_explain2)
    TextView withdrawTvExplain2;
    @Bind(R.id.withdraw_tv_explain3)
    TextView withdrawTvExplain3;

    /**
     * Selected option code: "0" for the weixin row, "1" for zhifubao, "2" for yinhangka. It is "0"
     * until the settings response picks a default, and confirm reads it to choose the checks, the
     * request fields and the payout path.
     */
    private String type = "0";
    /**
     * Kept as a field so the success callbacks can dismiss the confirmation; every confirm
     * replaces it with a new dialog.
     */
    CustomDialog dialog;
    /**
     * Fee percentage text from the latest explain response. While it is still empty, the dialog
     * shows the entered amount unchanged.
     */
    String charge="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_whithdraw);
        // Binding comes after the layout is set and before initTitle and xymSystemSetting, because
        // both of those touch bound views.
        ButterKnife.bind(this);
        initTitle();
        xymSystemSetting();
    }

    /**
     * Sends type "24" to the settings endpoint and reads the first two entries of the result.
     * Entry 0's isOn controls the weixin row and entry 1's controls the zhifubao row: "0" hides
     * the row and any other value shows it. Nothing here hides the yinhangka row.
     */
    private void xymSystemSetting() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.app.example/api/app/syssetting/systemSetting");
        commonOkhttp.putParams("type", "24");

        commonOkhttp.putCallback(new MyGenericsCallback<SyssetingEntity>(this) {
            @Override
            public void onSuccess(SyssetingEntity result, int id) {
                super.onSuccess(result, id);
                if(result.getData().get(0).getIsOn().equals("0")){
                    withdrawalsLlWeixin.setVisibility(View.GONE);
                }else{
                    withdrawalsLlWeixin.setVisibility(View.VISIBLE);
                }
                if(result.getData().get(1).getIsOn().equals("0")){
                    withdrawalsLlZhifubao.setVisibility(View.GONE);
                }else{
                    withdrawalsLlZhifubao.setVisibility(View.VISIBLE);
                }
                // Selects the first visible option as the default. If weixin is shown, "0" is
                // selected; if only zhifubao is shown, "1"; if both are hidden, "2", which also
                // starts the saved-card lookup.
                if (withdrawalsLlWeixin.getVisibility()==View.VISIBLE){
                    selectType("0");
                } else if (withdrawalsLlZhifubao.getVisibility()==View.VISIBLE){
                    selectType("1");
                }else {
                    selectType("2");
                }
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Fills name and number from the user's saved card, but only when the returned cardUser is
     * non-empty; otherwise the fields keep what was typed. selectType calls this on every switch
     * to "2".
     */
    private void getCardByUser() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.app.example/api/app/withdraws/withdrawRecord/authc/getCardByUser");
        commonOkhttp.putCallback(new MyGenericsCallback<CardUserBean>(this) {
            @Override
            public void onSuccess(CardUserBean result, int id) {
                super.onSuccess(result, id);
                if (!TextUtils.isEmpty(result.getCardUser())){
                    withdrawEtName.setText(result.getCardUser());
                    withdrawEtNum.setText(result.getCardNum());
                }
            }
        });
        commonOkhttp.Execute();
    }

    private void initTitle() {
        setIvBack();
        setTvTitle("提现");
        getTvRight().setText("提现明细");
        getTvRight().setTextColor(getResources().getColor(R.color.maincolor));
        getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToActivity(WithdrawDetailsActivity.class);
            }
        });
        getRlTitle().setBackgroundResource(R.color.white);

        // The watcher runs under every option, but the bank row it fills is visible only under
        // "2".
        withdrawEtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears the bank name when an edit starts past index 16 and inserts fewer than 16
                // characters. For example, deleting the last digit of a 19-digit number gives
                // start 18 and after 0, so the name is cleared.
                if (after < 16 && start > 16) {
                    withdrawEtHang.setText("");
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A bank lookup happens only once the text reaches 19 characters and checkBankCard
                // accepts it. At 16 to 18 characters the bank field keeps its current text.
                int length = s.length();
                if (length >= 16) {
                    if (length >= 19) {
                        if (BankInfoUtils.checkBankCard(s.toString())) {
                            BankInfoUtils bankInfoUtils = new BankInfoUtils(s.toString());
                            withdrawEtHang.setText(bankInfoUtils.getBankName());
                        }
                    }
                }
            }
        });
    }

    /**
     * All four ids share this handler through the binder's debounced listeners. The option rows
     * pass their code to selectType, and the confirm view starts the checks.
     */
    @OnClick({R.id.withdraw_tv_confirm, R.id.withdrawals_ll_weixin, R.id.withdrawals_ll_zhifubao, R.id.withdrawals_ll_yinhangka})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.withdraw_tv_confirm:
                judgeEmply();
                break;
            case R.id.withdrawals_ll_weixin:
                selectType("0");
                break;
            case R.id.withdrawals_ll_zhifubao:
                selectType("1");
                break;
            case R.id.withdrawals_ll_yinhangka:
                selectType("2");
                break;
            default:
                break;
        }
    }

    /**
     * Checks fields in order and stops at the first failure, showing that field's hint as the
     * message, so the hints set by selectType also serve as error texts. The amount is always
     * required. "1" also needs a name and a number. "2" also needs a number that checkBankCard
     * accepts and a non-empty bank name. "0" needs only the amount.
     */
    private void judgeEmply() {
        if (TextUtils.isEmpty(withdrawEtMoney.getText())) {
            showMessage(withdrawEtMoney.getHint().toString());
            return;
        }
        if (type.equals("1")) {//支付宝
            if (TextUtils.isEmpty(withdrawEtName.getText())) {
                showMessage(withdrawEtName.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(withdrawEtNum.getText())) {
                showMessage(withdrawEtNum.getHint().toString());
                return;
            }
        } else if (type.equals("2")) {//银行卡
            if (TextUtils.isEmpty(withdrawEtName.getText())) {
                showMessage(withdrawEtName.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(withdrawEtNum.getText())) {
                showMessage(withdrawEtNum.getHint().toString());
                return;
            }
            if (!BankInfoUtils.checkBankCard(withdrawEtNum.getText().toString().trim())) {
                showMessage("请正确输入银行卡号");
                return;
            }
            if (TextUtils.isEmpty(withdrawEtHang.getText())) {
                showMessage(withdrawEtHang.getHint().toString());
                return;
            }
        }
        // Compares the balance from the intent extra "money" with the entered amount. Equal values
        // pass, so a balance of "50" allows "50" but stops "60".
        if (Double.parseDouble(getIntent().getStringExtra("money")) < Double.parseDouble(withdrawEtMoney.getText().toString())) {
            showMessage("余额不能小于提现金额");
            return;
        }
        popWithdraw();
    }

    /**
     * Stores the code, swaps the check icons and reshapes the account block. "0" hides the block.
     * "1" shows name and account labels and hides the bank row. "2" shows the bank row and loads
     * the saved card. okHttpExplain runs after the switch for any code, so the fee and schedule
     * lines follow the latest selection.
     */
    private void selectType(String type) {
        this.type = type;
        switch (type) {
            case "0":
                withdrawalsIvWeixin.setImageResource(R.mipmap.check_button_selected);
                withdrawalsIvZhifubao.setImageResource(R.mipmap.check_button_unselected);
                withdrawalsIvYinhangka.setImageResource(R.mipmap.check_button_unselected);
                withdrawalLlYhk.setVisibility(View.GONE);
                break;
            case "1":
                withdrawalsIvZhifubao.setImageResource(R.mipmap.check_button_selected);
                withdrawalsIvWeixin.setImageResource(R.mipmap.check_button_unselected);
                withdrawalsIvYinhangka.setImageResource(R.mipmap.check_button_unselected);
                withdrawalLlYhk.setVisibility(View.VISIBLE);
                withdrawTvName.setText("真实姓名");
                withdrawEtName.setHint("输入真实姓名");
                withdrawTvAccount.setText("支付宝账号");
                withdrawEtNum.setHint("输入支付宝账号");
                withdrawalLlHang.setVisibility(View.GONE);
                break;
            case "2":
                withdrawalsIvYinhangka.setImageResource(R.mipmap.check_button_selected);
                withdrawalsIvZhifubao.setImageResource(R.mipmap.check_button_unselected);
                withdrawalsIvWeixin.setImageResource(R.mipmap.check_button_unselected);
                withdrawalLlYhk.setVisibility(View.VISIBLE);
                withdrawTvName.setText("持卡人");
                withdrawEtName.setHint("输入持卡人姓名");
                withdrawTvAccount.setText("账户账号");
                withdrawEtNum.setHint("输入账户");
                withdrawalLlHang.setVisibility(View.VISIBLE);
                getCardByUser();
                break;
        }
        okHttpExplain();
    }

    private void popWithdraw() {
        // Touching outside the dialog cancels it; only the success callbacks dismiss it through
        // the field.
        dialog = new CustomDialog(this, R.layout.dialog_common);
        dialog.setCanceledOnTouchOutside(true);
        TextView tv = (TextView) dialog.findViewById(R.id.dialog_tv);
        TextView cancel = (TextView) dialog.findViewById(R.id.dialog_tv_cancel);
        TextView ok = (TextView) dialog.findViewById(R.id.dialog_tv_ok);
        String money=withdrawEtMoney.getText().toString().trim();
        if (TextUtils.isEmpty(charge)) {
            tv.setText("实际到账" + money + "元，确定要提现吗？");
        } else {
            // The payout is the amount less charge percent: an amount of 200 with charge "0.6"
            // gives 200 × 99.4 / 100, about 198.8, which is passed through DateUtils.deletePrice
            // before display.
            double price= Double.parseDouble(money)*((100.0-Double.parseDouble(charge))/100.0);
            tv.setText("实际到账" + DateUtils.deletePrice(""+price) +
                    "元，确定要提现吗？");
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The dialog stays open while the request runs. Option "0" goes on only if UMShareAPI
        // reports SHARE_MEDIA.WEIXIN installed, then waits for authListener; "1" and "2" send at
        // once.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("0")){
                    if (UMShareAPI.get(WhithdrawActivity.this).isInstall(WhithdrawActivity.this, SHARE_MEDIA.WEIXIN)) {
                        UMShareAPI.get(WhithdrawActivity.this).getPlatformInfo(WhithdrawActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                    } else {
                        showMessage( "请先安装微信");
                    }
                }else {
                    okHttpWithdraw();
                }
            }
        });

        dialog.show();
    }

    /**
     * Gets the result of getPlatformInfo. A non-null map passes its "openid" to wxWithdraw, a null
     * map does nothing, and an error or a cancel only shows a toast.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (data != null) {
                wxWithdraw(data.get("openid"));
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(WhithdrawActivity.this, "授权失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(WhithdrawActivity.this, "授权取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Sends the amount and type, plus the fields for the option: account and name for "1", or bank
     * name, card number and card user for "2". On success it shows the server message, dismisses
     * the dialog, sets RESULT_OK and passes the activity to ScreenManagerUtils.removeActivity.
     */
    public void okHttpWithdraw() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.app.example/api/app/withdraws/withdrawRecord/withdrawRecord");
        commonOkhttp.putParams("withdrawMoney", withdrawEtMoney.getText().toString().trim());
        commonOkhttp.putParams("type", type);
        if (type.equals("1")) {
            commonOkhttp.putParams("alipayNumber", withdrawEtNum.getText().toString().trim());
            commonOkhttp.putParams("name", withdrawEtName.getText().toString().trim());
        } else if (type.equals("2")) {
            commonOkhttp.putParams("bank", withdrawEtHang.getText().toString());
            commonOkhttp.putParams("bankNumber", withdrawEtNum.getText().toString().trim());
            commonOkhttp.putParams("cardUser", withdrawEtName.getText().toString().trim());
        }
        commonOkhttp.putCallback(new MyGenericsCallback<JsonResult>(this) {
            @Override
            public void onSuccessMessage(int code, String message, int id) {
                super.onSuccessMessage(code, message, id);
                showMessage(message);
                if (dialog != null) {
                    dialog.dismiss();
                }
                setResult(RESULT_OK);
                ScreenManagerUtils.getInstance().removeActivity(WhithdrawActivity.this);
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Fetches the fee and schedule for the current type and stores the fee in charge, which
     * popWithdraw reads.
     */
    public void okHttpExplain() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.app.example/api/app/withdraws/withdrawRecord/explain");
        commonOkhttp.putParams("type", type);
        commonOkhttp.putCallback(new MyGenericsCallback<WithdrawExplainEntity>(this) {
            @Override
            public void onSuccess(WithdrawExplainEntity result, int id) {
                super.onSuccess(result, id);
                charge=result.getCharge();
                withdrawTvExplain1.setText("1、提现收取" + result.getCharge() + "%手续费");
                String billDay;
                // A bill type of "1" uses the weekly form; anything else, including null or empty,
                // uses the monthly form. For example, billDay "3" with type "1" gives "周3", and
                // billDay "15" with type "2" gives "月15号". The repay date below follows the same
                // rule.
                if (!TextUtils.isEmpty(result.getBillType())&&result.getBillType().equals("1")){//周
                    billDay="周"+result.getBillDay();
                }else{//月
                    billDay="月"+result.getBillDay()+"号";
                }
                withdrawTvExplain2.setText("2、账单日期为每" + billDay+"，不可提现");

                String repayDay;
                if (!TextUtils.isEmpty(result.getRepayType())&&result.getRepayType().equals("1")){//周
                    repayDay="周"+result.getRepayDay();
                }else {//月
                    repayDay="月"+result.getRepayDay()+"号";
                }
                withdrawTvExplain3.setText("3、返款日期为每" + repayDay);
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * 微信提现
     */
    private void wxWithdraw(String openid) {
        // Sends the entered amount with the openid from authorization. Success is handled as in
        // okHttpWithdraw: the dialog is dismissed and RESULT_OK is set.
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.app.example/api/app/user/apiUser/weixinTransfer");
        commonOkhttp.putParams("amount", withdrawEtMoney.getText().toString().trim());
        commonOkhttp.putParams("openid", openid);
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyEntity>(this) {
            @Override
            public void onSuccessMessage(int code, String message, int id) {
                super.onSuccessMessage(code, message, id);
                showMessage(message);
                if (dialog != null) {
                    dialog.dismiss();
                }
                setResult(RESULT_OK);
                ScreenManagerUtils.getInstance().removeActivity(WhithdrawActivity.this);
            }
        });
        commonOkhttp.Execute();
    }
}

/*
 * Shows one membership card's detail page in a web view, with a buy button. It reads isBuy, vipId,
 * price and levelCondition from the launching intent. Tapping buy, when the card is not yet
 * bought, first fetches the user's current level and checks it against levelCondition. It then
 * creates an order and opens the payment screen with the returned value. A String posted on
 * EventBus marks the card as bought, and both back paths step through web history before closing
 * the screen.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.ScreenManagerUtils;
import com.belvoro.xym.view.InWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VIPDetailActivity extends BaseActivity {
    @Bind(R.id.vip_detail_wv)
    WebView vipDetailWv;
    @Bind(R.id.vip_detail_tv_btn)
    TextView vipDetailTvBtn;

    /**
     * Wraps vipDetailWv. It is created only after the views are bound and is released in
     * onDestroy.
     */
    private InWebView wv;
    private boolean isBuy;
    String vipId;
    private String levelCondition;
    String price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_vipdetail);
        ButterKnife.bind(this);
        // The check prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))//加上判断
            EventBus.getDefault().register(this);
        isBuy = getIntent().getBooleanExtra("isBuy", false);
        vipId = getIntent().getStringExtra("vipId");
        price = getIntent().getStringExtra("price");
        levelCondition = getIntent().getStringExtra("levelCondition");

        initView();
        wv = new InWebView(vipDetailWv, this);
        wv.loadUrl(this, "https://www.app-host.example/api/html/memberDetail?id=" + vipId + "&isMobile=true");
    }

    /**
     * Any String posted on the default bus reaches this method, whatever its content.
     */
    @Subscribe
    public void paySuccess(String event) {
        vipDetailTvBtn.setText("已购买");
        isBuy = true;
    }

    private void initView() {
        setTvTitle("购买会员");
        if (isBuy)
            vipDetailTvBtn.setText("已购买");
        else
            vipDetailTvBtn.setText("确认购买");
        // The back icon steps back through the web page history first and only closes the activity
        // when there is no history left.
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vipDetailWv.canGoBack()) {
                    vipDetailWv.goBack();// 返回上一页面
                } else {
                    ScreenManagerUtils.getInstance().removeActivity(VIPDetailActivity.this);
                }
            }
        });
    }

    @OnClick(R.id.vip_detail_tv_btn)
    public void onViewClicked() {
        // Once the card is marked bought, further taps do nothing.
        if (isBuy) {
            return;
        } else {
            memberLevel();
        }
    }

    private void memberLevel() {
        CommonOkhttp mCommon = new CommonOkhttp();
        mCommon.putUrl("https://www.app-host.example/api/xym/order/xymDistributorOrder/memberLevel");
        mCommon.putCallback(new MyGenericsCallback<String>(this) {
            @Override
            public void onSuccess(String response, int id) {
                super.onSuccess(response, id);
                // Both strings must parse as numbers. For example, levelCondition "0" always
                // proceeds; with levelCondition "3", a response of "2" proceeds while "4" shows
                // the message.
                if ((Double.parseDouble(levelCondition) == 0 || Double.parseDouble(response) <= Double.parseDouble(levelCondition))) {
                    confirmDistributorOrder();
                } else {
                    showMessage("无法购买低等级的会员卡");
                }
            }
        });
        mCommon.Execute();
    }

    private void confirmDistributorOrder() {
        CommonOkhttp mCommon = new CommonOkhttp();
        mCommon.putUrl("https://www.app-host.example/api/pay/confirmDistributorOrder");
        // This reads the same extra that was stored in vipId.
        mCommon.putParams("distributorId", getIntent().getStringExtra("vipId"));
        mCommon.putParams("money", price + "");
        mCommon.putCallback(new MyGenericsCallback<String>(this) {
            @Override
            public void onSuccess(String response, int id) {
                super.onSuccess(response, id);
                // The order response is forwarded as intentNum, together with the card id, the
                // price and a "vip" marker.
                startActivity(new Intent(VIPDetailActivity.this, PaymentActivity.class)
                        .putExtra("intentNum", response)
                        .putExtra("vipId", vipId)
                        .putExtra("price", getIntent().getStringExtra("price"))
                        .putExtra("become", "vip"));
            }
        });
        mCommon.Execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate ended before wv was assigned.
        if (wv != null)
            wv.myDestroy();
        // This pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of the back key acts. When there is no web history, the
        // activity is removed and the event still goes on to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (vipDetailWv.canGoBack()) {
                vipDetailWv.goBack();// 返回上一页面
                return true;
            } else {
                ScreenManagerUtils.getInstance().removeActivity(this);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Shows one package card's detail page in a WebView and drives its single action button from the
 * flag passed by the list screen. onCreate reads the card extras, sets the button text and loads
 * the card's page through InWebView. A button tap then does one of three things: creates a card
 * order and opens payment, opens a screen for using the card, or shows a message. Any String event
 * on EventBus switches the state to bought, so later taps show the cannot-buy message.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

public class PackagesCardDetailActivity extends BaseActivity {
    @Bind(R.id.packages_card_detail_wv)
    WebView packagesCardDetailWv;
    @Bind(R.id.packages_card_detail_btn)
    TextView packagesCardDetailBtn;
    /**
     * Holds buy-now, use-now or bought as sent by the list screen. It must be present, since
     * onViewClicked compares against it.
     */
    private String flag;
    private String cardId;
    private String price;
    private String cardType;

    private InWebView wv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_packages_card_detail);
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        flag = getIntent().getStringExtra("flag");
        cardId = getIntent().getStringExtra("cardId");
        price = getIntent().getStringExtra("price");
        cardType = getIntent().getStringExtra("cardType");
        initView();
        // Wraps the bound WebView after initView has run; onDestroy releases it through myDestroy.
        wv = new InWebView(packagesCardDetailWv, this);
        wv.loadUrl(this, "https://shop.example/api/html/card?id=" + cardId);
    }

    @Subscribe
    public void paySuccess(String msg) {
        // Any String event marks the card as bought, so both the label and the next tap treat it
        // as no longer purchasable.
        flag = "已购买";
        packagesCardDetailBtn.setText(flag);
    }

    private void initView() {
        setTvTitle("详情");
        packagesCardDetailBtn.setText(flag);

        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title's back arrow steps back through web history first and closes the
                // screen only when no history is left.
                if (packagesCardDetailWv.canGoBack()) {
                    packagesCardDetailWv.goBack();
                } else {
                    ScreenManagerUtils.getInstance().removeActivity(PackagesCardDetailActivity.this);
                }
            }
        });
    }

    @OnClick(R.id.packages_card_detail_btn)
    public void onViewClicked() {
        //立即购买显示，点击再次购买  跳往支付页
        if (flag.equals("立即购买") && !TextUtils.isEmpty(cardId) && !TextUtils.isEmpty(cardType)) {
            confirmCardOrder();
        }
        //购买之后，点击使用
        else if (flag.equals("立即使用")) {
            //免费棉塑卡，跳往简单使用详情页
            if (cardType.equals("1")) {
                startActivity(new Intent(PackagesCardDetailActivity.this, FreePlasticActivity.class));
            }
            //项目卡，跳往项目卡下项目
            else if (cardType.equals("0")) {
                startActivity(new Intent(PackagesCardDetailActivity.this, AllProjectsActivity.class)
                        .putExtra("firstId", getIntent().getStringExtra("firstId"))
                        .putExtra("firstName", getIntent().getStringExtra("firstLabel")));
            }
        } else {
            showMessage("无法再次购买");
        }
    }

    //生成卡订单
    private void confirmCardOrder() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://shop.example/api/pay/confirmCardOrder");
        // These read the same extras that onCreate copied into the cardId and cardType fields.
        okhttp.putParams("cardId", getIntent().getStringExtra("cardId"));
        okhttp.putParams("cardType", getIntent().getStringExtra("cardType"));
        okhttp.putCallback(new MyGenericsCallback<String>(this) {
            @Override
            public void onSuccess(String result, int id) {
                super.onSuccess(result, id);
                // The server's response string is forwarded as intentNum along with the card's id,
                // price and type. become is set to packetCard for PaymentActivity to read.
                startActivity(new Intent(PackagesCardDetailActivity.this, PaymentActivity.class)
                        .putExtra("intentNum", result)
                        .putExtra("cardId", cardId)
                        .putExtra("price", price)
                        .putExtra("cardType", cardType)
                        .putExtra("become", "packetCard")
                );
            }
        });
        okhttp.Execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wv != null) {
            wv.myDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    //按返回键时，网页后退
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (packagesCardDetailWv.canGoBack()) {
                packagesCardDetailWv.goBack();
                // Returning true consumes the key and keeps the screen open. Without web history,
                // the activity is removed through ScreenManagerUtils and the key still goes to the
                // default handling.
                return true;
            } else {
                ScreenManagerUtils.getInstance().removeActivity(PackagesCardDetailActivity.this);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}

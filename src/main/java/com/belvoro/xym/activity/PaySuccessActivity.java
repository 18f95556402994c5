/*
 * Payment completion screen with a title, a back arrow and one button that opens MainActivity and
 * clears the activity stack kept by ScreenManagerUtils.
 */
package com.belvoro.xym.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.utils.ScreenManagerUtils;

/**
 * 客户  支付成功页面
 */

public class PaySuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_paysuccess);
        // Bound only for the success button's click. onDestroy releases the binding through
        // ButterKnife.unbind.
        ButterKnife.bind(this);

        setIvBack();
        setTvTitle("支付完成");
    }

    /**
     * 返回首页，并清除activity
     */
    @OnClick(R.id.success_btn)
    public void onViewClicked() {
        goToActivity(MainActivity.class);
        ScreenManagerUtils.getInstance().clearActivityStack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}

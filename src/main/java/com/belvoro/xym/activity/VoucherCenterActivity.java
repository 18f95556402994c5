/*
 * Shows two VoucherCenterFragment pages in a ViewPager under a fixed tab strip, titled project
 * discounts and product discounts. onCreate binds the views, sets the back button and title, then
 * builds the pages in initTab.
 */
package com.belvoro.xym.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.FragmentPagerAdapter;
import com.belvoro.xym.fragment.VoucherCenterFragment;

import java.util.Arrays;

public class VoucherCenterActivity extends BaseActivity {

    @Bind(R.id.coupon_tab)
    XTabLayout couponTab;
    @Bind(R.id.coupon_vp)
    ViewPager  couponVp;
    private FragmentPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_voucher_center);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("领券中心");
        initTab();
    }

    private void initTab() {
        String[] titles = new String[]{"项目优惠", "商品优惠"};
        // ids[i] goes with titles[i], so fragment i is created with id "1" or "2". Both arrays
        // must be the same length because the loop runs over titles.
        String[] ids = new String[]{"1", "2"};
        Fragment[] fragments = new Fragment[titles.length];
        for (int i = 0; i < titles.length; i++) {
            fragments[i] = VoucherCenterFragment.newInstance(ids[i]);
        }
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), Arrays.asList(fragments), Arrays.asList(titles));
        couponVp.setAdapter(mAdapter);
        couponTab.setTabMode(XTabLayout.MODE_FIXED);
        // This runs after the adapter is set because the tabs are built from the pager's adapter
        // and its titles.
        couponTab.setupWithViewPager(couponVp);
    }
}

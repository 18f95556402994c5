/*
 * Shows the user's coupons in three tabs, each a CouponListFragment created with type "1", "2" or
 * "3" matching the order of the titles. onCreate binds the views, sets the back icon and title,
 * and then builds the pager and its tab strip.
 */
package com.belvoro.xym.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.FragmentPagerAdapter;
import com.belvoro.xym.fragment.CouponListFragment;

import java.util.Arrays;

public class CouponListActivity extends BaseActivity {

    @Bind(R.id.coupon_tab)
    XTabLayout tab;
    @Bind(R.id.coupon_vp)
    ViewPager vp;
    private FragmentPagerAdapter mAdapter;
    /**
     * RequiresApi marks this method and initTab as needing API level 23. It only drives lint
     * checks and does not stop the code from running on older devices.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_coupon_list);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("我的优惠券");
        initTab();
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initTab() {

        String[] titles= {"未使用","已使用","已过期"};
        String[] types={"1","2","3"};
        // fragments, titles and types share indices, so index i pairs one fragment with its title
        // and type code.
        Fragment[] fragments = new Fragment[titles.length];
        for (int i = 0; i < titles.length; i++){
            fragments[i] = CouponListFragment.newInstance(types[i]);
        }
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), Arrays.<Fragment>asList(fragments), Arrays.asList(titles));
        vp.setAdapter(mAdapter);
        // Scrollable mode lets the three tabs keep their natural widths and scroll when they do
        // not fit.
        tab.setTabMode(XTabLayout.MODE_SCROLLABLE);
        tab.setupWithViewPager(vp);
    }
}

/*
 * Builds the service screen as four swipeable pages, each a ServiceFragment, with a tab strip
 * linked to the pager. initTab makes one fragment per tab title, passes the fragments and titles
 * to a pager adapter, sets that adapter on the pager and then links the tab strip to the pager.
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
import com.belvoro.xym.fragment.ServiceFragment;

import java.util.Arrays;

public class ServiceActivity extends BaseActivity {

    @Bind(R.id.service_tab)
    XTabLayout serviceTab;
    @Bind(R.id.service_vp)
    ViewPager serviceVp;

    private FragmentPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_service);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("服务");

        initTab();
    }

    private void initTab() {
        String arrayTabTitle[] = new String[]{"写日记返现", "超值团购", "限时抢购", "免费整形"};
        // There are five ids but only four titles, and the loop is bounded by the titles, so ids
        // "1" to "4" are used and "5" never is.
        String arrtTabId[] = new String[]{"1", "2", "3", "4", "5"};

        Fragment[] fragments = new Fragment[arrayTabTitle.length];
        for (int i = 0; i < arrayTabTitle.length; i++) {
            fragments[i] = ServiceFragment.newInstance(arrtTabId[i]);
        }
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), Arrays.asList(fragments), Arrays.asList(arrayTabTitle));
        serviceVp.setAdapter(mAdapter);
        serviceTab.setTabMode(0);
        serviceTab.setupWithViewPager(serviceVp);
        // Each tab is at least one fifth of the display width; for example, a 1080-pixel-wide
        // display gives 216.
        serviceTab.setMinimumWidth(getWindow().getWindowManager().getDefaultDisplay().getWidth() / 5);
    }
}

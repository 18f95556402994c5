/*
 * Shows a distribution-detail screen: three amounts in text views above a two-page pager of
 * DistributionFragment instances, switched by a fixed tab bar. onCreate sets the layout through
 * the base class, binds the annotated views, styles the title bar in white on the main colour,
 * then builds the pages. setData only writes the three text views, so it needs the bind in
 * onCreate to have run first.
 */
package com.belvoro.xym.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.FragmentPagerAdapter;
import com.belvoro.xym.fragment.DistributionFragment;

import java.util.ArrayList;

/*
* 分销明细
* */
public class DistributionDetailActivity extends BaseActivity {
    @Bind(R.id.distribution_tv_total)
    TextView distributionTvTotal;
    @Bind(R.id.distribution_tv_used)
    TextView distributionTvUsed;
    @Bind(R.id.distribution_tv_not_use)
    TextView distributionTvNotUse;
    @Bind(R.id.distribution_tab)
    XTabLayout tab;
    @Bind(R.id.distribution_vp)
    ViewPager vp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_distribution_detail);
        // Binding must follow setBaseContentView because the views are looked up in the layout
        // just set; initTab then uses the bound pager and tab bar.
        ButterKnife.bind(this);
        initTitle();
        initTab();
    }
    private void initTitle(){
        setIvBack();
        setTvTitle("分销明细");

        getIvBack().setImageResource(R.mipmap.nav_back_bai);

        getTvTitle().setTextColor(getResources().getColor(R.color.white));

        getRlTitle().setBackgroundResource(R.color.maincolor);
    }


    public void setData(String allBreach,String alreadyBreach,String notBreach){
        distributionTvTotal.setText(allBreach);
        // The total is shown as passed, while used and pending amounts get a label prefix and a 元
        // suffix; alreadyBreach "12.5" shows as 已消耗：12.5元.
        distributionTvUsed.setText("已消耗："+alreadyBreach+"元");
        distributionTvNotUse.setText("待消耗："+notBreach+"元");
    }

    private void initTab() {

        ArrayList<String> titleList = new ArrayList<>();
        titleList.add("待消耗");
        titleList.add("已消耗");

        // types is indexed in step with titleList, so page 0 (待消耗) gets type "0" and page 1 (已消耗)
        // gets type "1"; adding a title without a matching type makes the loop throw
        // ArrayIndexOutOfBoundsException.
        String[] types = new String[]{"0","1"};
        //设置碎片布局
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titleList.size(); i++) {
            fragments.add(DistributionFragment.newInstance(types[i]));
        }
        //创建adapter并绑定到vp上
        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragments, titleList);
        vp.setAdapter(mAdapter);
        //顶部tablayout绑定vp
        tab.setTabMode(XTabLayout.MODE_FIXED);
        // Called after the pager's adapter is set, so the tab bar is built from the pages that
        // adapter provides.
        tab.setupWithViewPager(vp);
    }

}

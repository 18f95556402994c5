/*
 * Builds the home page: a banner, two grids, a search bar and a scrollable tab strip over a pager
 * of diary lists. onCreateView inflates the layout, scales it with AutoUtils and binds the views,
 * then initTab fills the pager. initTab makes one DiaryFragment per category title and hands them
 * to a pager adapter with the titles as page labels. It then links the tab layout to the pager so
 * that each title becomes a tab. The views are unbound in onDestroyView.
 */
package com.belvoro.xym.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseFragment;
import com.belvoro.xym.commom.FragmentPagerAdapter;
import com.belvoro.xym.fragment.DiaryFragment;
import com.belvoro.xym.view.CustomViewPager;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 主页
 */

public class LayoutFragment extends BaseFragment {
    @Bind(R.id.imageView_banner)
    ImageView imageViewBanner;
    @Bind(R.id.gridView_brand)
    GridView gridViewBrand;
    @Bind(R.id.gridView_shops)
    GridView gridViewShops;
    @Bind(R.id.home_iv_search)
    ImageView homeIvSearch;
    @Bind(R.id.home_tv_search)
    TextView homeTvSearch;
    @Bind(R.id.home_ll_title)
    LinearLayout homeLlTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tabLayout_brand)
    TabLayout tabLayoutBrand;
    @Bind(R.id.viewpager_brand)
    CustomViewPager viewpagerBrand;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_home, null);
        // Scales the inflated views to the screen before binding, so the bound fields refer to the
        // already-adjusted views.
        AutoUtils.auto(view);
        ButterKnife.bind(this, view);

        // initTab runs after bind because it uses viewpagerBrand and tabLayoutBrand.
        initTab();
        return view;
    }

    private void initTab() {
        String[] brand1 = {"精选", "眼部", "鼻部", "面部微整", "美体塑形"};
        String[] brand2 = {"1", "2", "3", "4", "5", "6"};
        List<Fragment> tabFragments = new ArrayList<>();
        // The loop runs over brand1, so its five titles produce five pages; index i goes to each
        // page's newInstance, which gives values 0 to 4.
        for (int i = 0; i < brand1.length; i++) {
            DiaryFragment diaryFragment = new DiaryFragment(viewpagerBrand);
            // The fragment added to the list is the one newInstance returns, called on a fragment
            // that was built with the pager.
            diaryFragment = diaryFragment.newInstance(i, 1, "");
            tabFragments.add(diaryFragment);
        }
        // The adapter takes brand1 as its titles, so page i is labelled brand1[i], for example
        // page 0 becomes "精选".
        FragmentPagerAdapter brandAdapter = new FragmentPagerAdapter(getActivity().getSupportFragmentManager(), tabFragments, Arrays.asList(brand1));
        viewpagerBrand.setAdapter(brandAdapter);
        tabLayoutBrand.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Called after setAdapter, so the tabs are built from the adapter's five titles;
        // scrollable mode lets the strip be wider than the screen.
        tabLayoutBrand.setupWithViewPager(viewpagerBrand);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the nine bound fields when the view is destroyed, so they are null until
        // onCreateView binds them again.
        ButterKnife.unbind(this);
    }

}

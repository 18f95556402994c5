/*
 * Shows a tab strip and pager with one GroupPurchaseCenterFragment per first-level category of an
 * activity. newInstance stores the activity value under the "type" argument. Each time the
 * fragment becomes visible to the user, okhttpSelectAllFirst sends that value as activityId, plus
 * a type parameter for two known values, and the reply rebuilds the pager adapter and tabs. An
 * empty or missing category list hides the tab strip.
 */
package com.belvoro.xym.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseFragment;
import com.belvoro.xym.commom.FragmentPagerAdapter;
import com.belvoro.xym.entity.IndicatorEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Arrays;

public class GroupPurchaseCenterListFragment extends BaseFragment {

    @Bind(R.id.group_purchase_center_list_tab)
    XTabLayout flashSaleTab;
    @Bind(R.id.group_purchase_center_list_vp)
    ViewPager flashSaleVp;
    private FragmentPagerAdapter mAdapter;
    private View view;

    public static GroupPurchaseCenterListFragment newInstance(String type) {

        Bundle args = new Bundle();
        args.putString("type", type);
        GroupPurchaseCenterListFragment fragment = new GroupPurchaseCenterListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_group_purchase_center_list, null);
        AutoUtils.auto(view);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every switch to visible, so tabs and pages are rebuilt from a fresh request each
        // time.
        if (isVisibleToUser) {
            initTab();
        }
    }

    private void initTab() {
        okhttpSelectAllFirst();
    }

    /**
     * Builds a new request on every call, so repeated visibility changes send repeated requests.
     */
    public void okhttpSelectAllFirst() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://shop.example/api/xym/product/mallProduct/activityFirst");
        // The activity id decides which product type is requested
        if (TextUtils.equals(getArguments().getString("type"), "c634165c21704287b9e6ba843eb88c72")) {
            commonOkhttp.putParams("type", "1");
        } else if (TextUtils.equals(getArguments().getString("type"), "368cb0cea0b541ff9f86a3ad0129ea6d")) {
            commonOkhttp.putParams("type", "0");
        }
        commonOkhttp.putParams("activityId", getArguments().getString("type"));
        commonOkhttp.putCallback(new MyGenericsCallback<IndicatorEntity>(getActivity()) {
                                     @Override
                                     public void onSuccess(IndicatorEntity entity, int id) {
                                         super.onSuccess(entity, id);
                                         if (entity != null) {
                                             // With no categories the strip is hidden, and the
                                             // pager keeps whatever adapter it already had.
                                             if (entity.getFirstList() == null || entity.getFirstList().size() == 0) {
                                                 flashSaleTab.setVisibility(View.GONE);
                                             } else {
                                                 flashSaleTab.setVisibility(View.VISIBLE);
                                                 // titles and ids are parallel: index i holds the
                                                 // name and id of the same category, and that
                                                 // category becomes page i.
                                                 String[] titles = new String[entity.getFirstList().size()];
                                                 String[] ids = new String[entity.getFirstList().size()];
                                                 for (int i = 0; i < entity.getFirstList().size(); i++) {
                                                     titles[i] = entity.getFirstList().get(i).getFirstName();
                                                     ids[i] = entity.getFirstList().get(i).getFirstId();
                                                 }

                                                 Fragment[] pages = new Fragment[titles.length];
                                                 for (int i = 0; i < titles.length; i++) {
                                                     // Each page gets its own category id and the same
                                                     // activity value this fragment was created with.
                                                     pages[i] = GroupPurchaseCenterFragment.newInstance(ids[i], GroupPurchaseCenterListFragment.this.getArguments().getString("type"));
                                                 }


                                                 // The child fragment manager is used because the
                                                 // pages live inside this fragment.
                                                 mAdapter = new FragmentPagerAdapter(getChildFragmentManager(), Arrays.asList(pages), Arrays.asList(titles));
                                                 flashSaleVp.setAdapter(mAdapter);
                                                 // The condition reduces to fewer than five: 4
                                                 // categories give fixed tabs, while 5 or more
                                                 // scroll.
                                                 if (entity.getFirstList().size() <= 5 && entity.getFirstList().size() != 5) {
                                                     flashSaleTab.setTabMode(XTabLayout.MODE_FIXED);
                                                 } else {
                                                     flashSaleTab.setTabMode(XTabLayout.MODE_SCROLLABLE);
                                                 }
                                                 // Linked after setAdapter so the tabs are built for
                                                 // the new adapter's pages.
                                                 flashSaleTab.setupWithViewPager(flashSaleVp);
                                             }
                                         }
                                     }
                                 }

        );
        commonOkhttp.
                Execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null.
        ButterKnife.unbind(this);
    }

}

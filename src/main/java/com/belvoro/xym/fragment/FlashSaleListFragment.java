/*
 * Hosts a tab strip over a view pager with one FlashSaleFragment page per first-level category
 * fetched from the server, filtered by the string type argument. The root view is inflated once
 * and cached, so a later onCreateView detaches and rebinds it instead of inflating again. initTab
 * runs from onActivityCreated when the fragment is already visible, or from setUserVisibleHint
 * once the view exists and nothing has loaded yet. The success callback builds parallel arrays of
 * names and ids, then the page fragments and the adapter, and then links the tabs to the pager.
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

public class FlashSaleListFragment extends BaseFragment {

    @Bind(R.id.flash_sale_list_tab)
    XTabLayout flashSaleTab;
    @Bind(R.id.flash_sale_list_vp)
    ViewPager flashSaleVp;

    /**
     * Cached root view, reused by every later onCreateView.
     */
    private View view;
    private FragmentPagerAdapter mAdapter;
    /**
     * mDataId, mDataIndicator and mDataFragment are parallel: index i in each refers to the same
     * category.
     */
    private String[] mDataId;
    private String[] mDataIndicator;
    private Fragment[] mDataFragment;
    /**
     * True after a fresh inflate; it turns false when a cached view is taken from a parent, and
     * then setUserVisibleHint no longer starts a load.
     */
    private boolean isViewCreated;
    /**
     * Set before the request is sent, so a failed request is not sent again by later
     * setUserVisibleHint calls.
     */
    private boolean isLoadDataCompleted;

    public FlashSaleListFragment() {
    }

    public static FlashSaleListFragment newInstance( String type) {
        Bundle args = new Bundle();
        args.putString("type",type);
        FlashSaleListFragment fragment = new FlashSaleListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                // A view can have only one parent, so the cached view is detached before it is
                // returned for the new container.
                parent.removeView(view);
                isViewCreated = false;
            }
            // onDestroyView unbound the fields, so the reused view has to be bound again.
            ButterKnife.bind(this, view);
            return view;
        }
        view = inflater.inflate(R.layout.fragment_flash_sale_list, null);
        AutoUtils.auto(view);
        ButterKnife.bind(this, view);
        isViewCreated = true;
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only for the first visible hint that arrives after the view exists.
        if (isVisibleToUser && isViewCreated && !isLoadDataCompleted) {
            isLoadDataCompleted = true;
            initTab();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a fragment that is already visible when its activity is created, since its
        // visible hint may have come before the view existed.
        if (getUserVisibleHint()) {
            isLoadDataCompleted = true;
            initTab();
        }
    }

    private void initTab() {
        okhttpSelectAllFirst();
    }

    /**
     * 最上级列表
     */
    public void okhttpSelectAllFirst() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://app.example/api/xym/product/mallProduct/activityFirst");
        // The type argument is sent as is; "1" and "0" also send a fixed activityId, and any other
        // value sends none.
        commonOkhttp.putParams("type",getArguments().getString("type"));
        if (TextUtils.equals(getArguments().getString("type"),"1")){
            commonOkhttp.putParams("activityId","1ddac497f2844398bbdae4929a1b6a79");
        }else if (TextUtils.equals(getArguments().getString("type"),"0")){
            commonOkhttp.putParams("activityId","558042d4a878419381b22c34d4955b2b");
        }
        commonOkhttp.putCallback(new MyGenericsCallback<IndicatorEntity>(getActivity()){
            @Override
            public void onSuccess(IndicatorEntity response, int id) {
                super.onSuccess(response, id);
                // A null tab field means the view was unbound before the response came back;
                // nothing is updated then.
                if (response != null && flashSaleTab != null){
                    if (response.getFirstList() != null && response.getFirstList().size() != 0){
                        flashSaleTab.setVisibility(View.VISIBLE);
                        mDataIndicator = new String[response.getFirstList().size()];
                        mDataId = new String[response.getFirstList().size()];
                        for (int i = 0; i < response.getFirstList().size(); i++) {
                            mDataIndicator[i] = response.getFirstList().get(i).getFirstName();
                            mDataId[i] = response.getFirstList().get(i).getFirstId();
                        }
                        mDataFragment = new Fragment[mDataIndicator.length];
                        for (int i = 0; i < mDataIndicator.length; i++) {
                            // Each page gets its category id and the same type this fragment was
                            // given.
                            mDataFragment[i] = FlashSaleFragment.newInstance(mDataId[i],getArguments().getString("type"));
                        }

                        // Child fragment manager, because the pages are nested inside this
                        // fragment.
                        mAdapter = new FragmentPagerAdapter(getChildFragmentManager(), Arrays.asList(mDataFragment), Arrays.asList(mDataIndicator));
                        flashSaleVp.setAdapter(mAdapter);
                        // Five or more tabs scroll: 4 categories give fixed tabs, while 5 or 7
                        // give a scrollable strip.
                        if (response.getFirstList().size() > 5 || response.getFirstList().size() == 5) {
                            flashSaleTab.setTabMode(XTabLayout.MODE_SCROLLABLE);
                        } else {
                            flashSaleTab.setTabMode(XTabLayout.MODE_FIXED);
                        }
                        // Runs after the adapter is set, so the tabs take their titles from the
                        // adapter.
                        flashSaleTab.setupWithViewPager(flashSaleVp);
                    }else {
                        // An empty or missing category list hides the strip and leaves the pager
                        // as it was.
                        flashSaleTab.setVisibility(View.GONE);
                    }
                }
            }
        });
        commonOkhttp.Execute();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}

/*
 * Shows surgery cases grouped into scrollable tabs, one per first-level category fetched from the
 * server, with an extra "精选" tab put first. The tabs and pager stay empty until the request
 * succeeds. A successful response is turned into parallel title and id arrays, then one
 * OperationCaseFragment per id. These are wired to the pager, and the tab named by the caller's
 * "currentPosition" extra is selected.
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
import com.belvoro.xym.entity.NetBean;
import com.belvoro.xym.entity.SelectAllFirstBean;
import com.belvoro.xym.fragment.OperationCaseFragment;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;

import java.util.Arrays;
import java.util.List;

/**
 * 类描述：手术案例
 */
public class OperationCaseActivity extends BaseActivity {

    @Bind(R.id.common_tab)
    XTabLayout commonTab;
    @Bind(R.id.common_vp)
    ViewPager commonVp;
    /**
     * Set only after a non-empty response; before that it is null and the pager has no adapter.
     */
    private FragmentPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_operation_case);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("手术案例");
        initTab();
    }

    private void initTab() {
        okhttpSelectAllFirst();
    }

    public void okhttpSelectAllFirst() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.server.example/api/homeMessage/selectAllFirst");
        okhttp.putCallback(new MyGenericsCallback<NetBean.SelectAllFirstEntity>(this) {
            @Override
            public void onSuccess(NetBean.SelectAllFirstEntity selectAllFirstEntity, int position) {
                super.onSuccess(selectAllFirstEntity, position);
                List<SelectAllFirstBean> selectAllFirstList = selectAllFirstEntity;
                // An empty or missing category list returns early, leaving the pager without an
                // adapter and no tabs shown.
                if (selectAllFirstList == null || selectAllFirstList == null || selectAllFirstList.size() == 0) {
                    return;
                }
                //在最前面增加“精选”标签
                selectAllFirstList.add(0, new SelectAllFirstBean("", "", "精选"));

                //创建标签组
                String[] listTabTitleArr = new String[selectAllFirstList.size()];
                // The prepended entry is added to the response list itself, so the arrays hold one
                // more slot than the server sent; titles and ids share each index.
                String[] listTabIdArr = new String[selectAllFirstList.size()];
                for (int i = 0; i < selectAllFirstList.size(); i++) {
                    listTabTitleArr[i] = selectAllFirstList.get(i).getFirstLabel();
                    listTabIdArr[i] = selectAllFirstList.get(i).getId();
                }
                //创建碎片组
                Fragment[] listFragmentArr = new Fragment[listTabTitleArr.length];
                // Each fragment gets the id at its own index, so the first fragment receives the
                // prepended entry's id.
                for (int i = 0; i < listTabTitleArr.length; i++) {
                    listFragmentArr[i] = OperationCaseFragment.newInstance(listTabIdArr[i]);
                }
                mAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), Arrays.asList(listFragmentArr), Arrays.asList(listTabTitleArr));
                commonVp.setAdapter(mAdapter);
                // Scrollable mode lets any number of categories fit, unlike the fixed three tabs
                // elsewhere.
                commonTab.setTabMode(XTabLayout.MODE_SCROLLABLE);
                commonTab.setupWithViewPager(commonVp);
                // The index counts the prepended tab, so 0 selects "精选". For example, with 4
                // server categories there are 5 tabs, and currentPosition 2 selects the server's
                // second category.
                commonVp.setCurrentItem(getIntent().getIntExtra("currentPosition", 0));
            }
        });
        okhttp.Execute();
    }
}

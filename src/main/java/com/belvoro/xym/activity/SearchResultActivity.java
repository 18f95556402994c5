/*
 * Shows search results for one query in four paged tabs, each a SearchResultFragment built for a
 * type id, and lets the user edit and resubmit the query. onCreate binds views, reads the query
 * and starting tab from the launching intent, builds the pages and then attaches listeners. The
 * keyboard search action re-runs only the visible page. Cancel and back both finish with result
 * code 103 and unregister the activity from ScreenManagerUtils.
 */
package com.belvoro.xym.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.FragmentPagerAdapter;
import com.belvoro.xym.fragment.SearchResultFragment;
import com.belvoro.xym.utils.ScreenManagerUtils;

import java.util.Arrays;

public class SearchResultActivity extends BaseActivity {


    /**
     * Static reference that each onCreate updates to the newest instance.
     */
    public static SearchResultActivity instance;


    /**
     * Type id for each page, index-aligned with mDataFragment and the tab titles.
     */
    String[] mDataId;

    @Bind(R.id.search_result_edt_key)
    EditText edtKey;
    @Bind(R.id.search_result_tv_cancel)
    TextView tvCancel;
    @Bind(R.id.search_result_tab)
    XTabLayout searchResultTab;
    @Bind(R.id.search_result_vp)
    ViewPager searchResultVp;
    Fragment mDataFragment[];
    @Bind(R.id.search_result_iv_clear)
    ImageView ivClear;
    private FragmentPagerAdapter mAdapter;
    private int tab = 0;
    /**
     * Current query, held statically; initTab hands it to every fragment and the search action
     * overwrites it.
     */
    public static String word = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        instance = this;
        hideTitleBar();
        // word must be read before initTab, which passes it to each new fragment; tab is the page
        // index to open, 0 when the extra is missing.
        word = getIntent().getStringExtra("word");
        tab = getIntent().getIntExtra("tab", 0);
        edtKey.setText(word);
        initTab();
        // The watcher is added after setText, so it does not run for the initial query and only
        // later edits change the clear icon.
        edtKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed length decides, so text made only of spaces hides the clear icon.
                if (edtKey.getText().toString().trim().length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else
                    ivClear.setVisibility(View.GONE);
            }
        });
        edtKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    word = edtKey.getText().toString().toString();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edtKey.getWindowToken(), 0);
                    // Only the page now shown is refreshed, e.g. on page 1 it gets word with type
                    // id "0"; the other pages keep the query they were built with.
                    int currentTab = searchResultVp.getCurrentItem();
                    SearchResultFragment searchResultFragment = (SearchResultFragment) mDataFragment[currentTab];
                    searchResultFragment.refresh(word, mDataId[currentTab]);
                    return true;
                }
                return false;
            }
        });
    }

    private void initTab() {
        String[] mDataTitle = {"项目", "商品", "医生", "日记"};
        // Ids are not in page order: page 0 uses "1", page 1 uses "0", page 2 uses "3" and page 3
        // uses "4".
        mDataId = new String[]{"1", "0", "3", "4"};
        mDataFragment = new Fragment[mDataTitle.length];
        for (int i = 0; i < mDataTitle.length; i++) {
            mDataFragment[i] = SearchResultFragment.newInstance(mDataId[i], word);
        }
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), Arrays.asList(mDataFragment), Arrays.asList(mDataTitle));
        searchResultVp.setAdapter(mAdapter);
        searchResultTab.setTabMode(XTabLayout.MODE_SCROLLABLE);
        searchResultTab.setupWithViewPager(searchResultVp);
        // Runs after setAdapter so the pages exist; ViewPager clamps an index past 3 to the last
        // page.
        searchResultVp.setCurrentItem(tab);
    }

    @OnClick({R.id.search_result_tv_cancel, R.id.search_result_tab, R.id.search_result_iv_clear})
    public void onViewClicked(View view) {
        // The tab id is bound to this handler but has no case, so a click on it does nothing here.
        switch (view.getId()) {
            case R.id.search_result_tv_cancel:
                setResult(103);
                finishActivity();
                ScreenManagerUtils.getInstance().removeActivity(this);
                break;
            case R.id.search_result_iv_clear:
                edtKey.setText("");
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key-down is consumed with true after finishing, so super never sees it and the
        // default back handling does not run.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    setResult(103);
                    finishActivity();
                    ScreenManagerUtils.getInstance().removeActivity(this);
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}

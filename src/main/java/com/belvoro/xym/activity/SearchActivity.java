/*
 * Search entry screen with three grids: hot terms, the user's recent searches and a label list,
 * all filled from one details request. A term that is typed or tapped goes to
 * SearchResultActivity. onCreate binds the views and builds the three lists and their adapters,
 * wires the input listeners, then shows a progress dialog and calls okhttpSearchDetails. That
 * request's success callback appends to the shared lists, notifies the adapters and shows each
 * section only when its list has entries. Clearing history, or coming back from a result with code
 * 103, empties all three lists before fetching again, so a reload replaces the lists instead of
 * appending to them.
 */
package com.belvoro.xym.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.SearchDetailsEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.ScreenManagerUtils;
import com.hyphenate.easeui.http.MyProgressDialog;
import com.belvoro.xym.view.NestingGridView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SearchActivity extends BaseActivity {


    @Bind(R.id.search_edt_key)
    EditText searchEdtKey;
    @Bind(R.id.search_ngv_hot)
    NestingGridView ngvHot;
    @Bind(R.id.search_ngv_history)
    NestingGridView ngvHistory;
    @Bind(R.id.search_ngv_used)
    NestingGridView ngvUsed;
    @Bind(R.id.search_ll_hot)
    LinearLayout searchLlHot;
    @Bind(R.id.search_ll_history)
    LinearLayout searchLlHistory;
    @Bind(R.id.search_ll_used)
    LinearLayout searchLlUsed;

    @Bind(R.id.search_iv_clear)
    ImageView ivClear;
    /**
     * The list given to mHotAdapter; the code changes it in place and then calls
     * notifyDataSetChanged, and never replaces it with a new list.
     */
    private List<SearchDetailsEntity.HotSearchlistBean> hotList;
    private HotAdapter mHotAdapter;

    private List<SearchDetailsEntity.ThirdListBean> usedList;
    private UsedAdapter mUsedAdapter;

    /**
     * Filled only in onSuccess, with at most 8 entries per response; the clear-history button also
     * checks it to decide whether a server call is needed.
     */
    private List<String> historyList;
    private HistoryAdapter mHistoryAdapter;
    /**
     * The last term submitted with the keyboard's search action.
     */
    private String word;
    /**
     * Created and shown once in onCreate; each of the details callbacks (success, error, other)
     * dismisses it.
     */
    private MyProgressDialog myProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which needs the ids to exist
        // already.
        setBaseContentView(R.layout.activity_serach);
        ButterKnife.bind(this);
        hideTitleBar();
        // initData must run before okhttpSearchDetails, because the request's callback appends to
        // the lists and notifies the adapters created there.
        initData();
        initView();

        myProgressDialog = new MyProgressDialog(this);
        myProgressDialog.show();
        okhttpSearchDetails();
    }

    private void initView() {
        searchEdtKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false for any other action lets the
                // default editor handling go on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The raw text, untrimmed, becomes the term passed to the result screen.
                    word = searchEdtKey.getText().toString().toString();
                    //隐藏键盘
                    InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                    manager.hideSoftInputFromWindow(SearchActivity.this.searchEdtKey.getWindowToken(), 0);
                    Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                    intent.putExtra("word", word);
                    // The tab value that started this screen, 0 if absent, is passed on unchanged
                    // to the result screen.
                    intent.putExtra("tab", getIntent().getIntExtra("tab", 0));
                    // Request code 102 is the one onActivityResult checks for a reload.
                    startActivityForResult(intent, 102);
                    return true;
                }
                return false;
            }
        });
        searchEdtKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The clear icon shows only when the trimmed text is non-empty; for example, "  "
                // hides it.
                if (searchEdtKey.getText().toString().trim().length() > 0) {

                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initData() {
        hotList = new ArrayList<>();
        mHotAdapter = new HotAdapter(this, hotList);
        ngvHot.setAdapter(mHotAdapter);

        ngvHot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a hot term fills the box and opens the result screen just as a typed
                // search would, with the same tab value and request code.
                searchEdtKey.setText(hotList.get(position).getValText());
                Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                intent.putExtra("word", hotList.get(position).getValText());
                intent.putExtra("tab", getIntent().getIntExtra("tab", 0));
                startActivityForResult(intent, 102);
            }
        });


        historyList = new ArrayList<>();
        mHistoryAdapter = new HistoryAdapter(this, historyList);
        ngvHistory.setAdapter(mHistoryAdapter);

        ngvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                searchEdtKey.setText(historyList.get(position));
                Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                intent.putExtra("tab", getIntent().getIntExtra("tab", 0));
                intent.putExtra("word", historyList.get(position));
                startActivityForResult(intent, 102);
            }
        });

        usedList = new ArrayList<>();
        mUsedAdapter = new UsedAdapter(this, usedList);
        ngvUsed.setAdapter(mUsedAdapter);
        ngvUsed.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Label entries open AllProjectsActivity with the entry's ID and label as firstId
                // and firstName, not a search; they use plain startActivity, so no result comes
                // back to this screen.
                startActivity(new Intent(SearchActivity.this, AllProjectsActivity.class)
                        .putExtra("firstId", usedList.get(position).getID())
                        .putExtra("firstName", usedList.get(position).getThirdLabel()));
            }
        });

        // The three lists have just been created empty, so every section starts hidden; onSuccess
        // works out the visibility again once data arrives.
        if (hotList == null || hotList.size() == 0) {
            searchLlHot.setVisibility(View.GONE);
        } else {
            searchLlHot.setVisibility(View.VISIBLE);


        }
        if (historyList == null || historyList.size() == 0) {
            searchLlHistory.setVisibility(View.GONE);
        } else {
            searchLlHistory.setVisibility(View.VISIBLE);

        }
        if (usedList == null || usedList.size() == 0) {
            searchLlUsed.setVisibility(View.GONE);
        } else {
            searchLlUsed.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 接口  搜索详情
     */
    public void okhttpSearchDetails() {
        // A new request object is built for each call; the callback below writes into the same
        // activity lists on every call.
        CommonOkhttp mCommonOkhttp = new CommonOkhttp();

        mCommonOkhttp.putUrl("https://www.shop.example/api/search/searchDetails");

        mCommonOkhttp.putCallback(new MyGenericsCallback<SearchDetailsEntity>(this, false) {
            @Override
            public void onSuccess(SearchDetailsEntity response, int id) {
                super.onSuccess(response, id);
                myProgressDialog.dismiss();
                // A null response leaves the lists unchanged, but the adapters are still notified
                // and the section visibility is still recomputed below.
                if (response != null) {
                    List<SearchDetailsEntity.HotSearchlistBean> hotSearchlist = response.getHotSearchlist();
                    if (hotSearchlist != null && hotSearchlist.size() != 0) {
                        hotList.addAll(hotSearchlist);
                    }
                    List<String> userSearchList = response.getUserSearchList();
                    if (userSearchList != null && userSearchList.size() != 0) {
                        // Only the first 8 history terms are kept; for example, 12 entries give
                        // subList(0, 8), which is indices 0 to 7.
                        if (userSearchList.size() > 8) {
                            historyList.addAll(userSearchList.subList(0, 8));
                        } else {
                            historyList.addAll(userSearchList);
                        }

                    }
                    List<SearchDetailsEntity.ThirdListBean> thirdList = response.getThirdList();
                    if (thirdList != null && thirdList.size() != 0) {
                        usedList.addAll(thirdList);

                    }

                }
                mHotAdapter.notifyDataSetChanged();
                mHistoryAdapter.notifyDataSetChanged();
                mUsedAdapter.notifyDataSetChanged();
                // Visibility follows list size after the append: an empty list hides its whole
                // section, including its header layout.
                searchLlHot.setVisibility(hotList.size() == 0 ? View.GONE : View.VISIBLE);
                searchLlHistory.setVisibility(historyList.size() == 0 ? View.GONE : View.VISIBLE);
                searchLlUsed.setVisibility(usedList.size() == 0 ? View.GONE : View.VISIBLE);

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Errors only dismiss the dialog; the lists and sections keep whatever they showed
                // before.
                myProgressDialog.dismiss();
            }

            @Override
            public void onOther(JsonResult<SearchDetailsEntity> response, int id) {
                super.onOther(response, id);
                // Like onError, this only dismisses the dialog and leaves the displayed data
                // unchanged.
                myProgressDialog.dismiss();
            }


        });


        mCommonOkhttp.Execute();
    }


    /**
     * The row's text view is bound onto the adapter itself; each convert binds it again to the
     * current row's view before writing, so the field always refers to the row being filled.
     */
    public class HotAdapter extends CommonAdapter<SearchDetailsEntity.HotSearchlistBean> {
        @Bind(R.id.item_tv_hot_history)
        TextView tvHotHistory;

        public HotAdapter(Context context, List<SearchDetailsEntity.HotSearchlistBean> mList) {
            super(context, mList, R.layout.item_hot_history);
        }

        @Override
        public void convert(CommonViewHolder holder, SearchDetailsEntity.HotSearchlistBean item, int position) {
            ButterKnife.bind(this, holder.getConvertView());
            String hot = item.getValText();
            tvHotHistory.setText(hot);

        }
    }

    /**
     * Same row layout and field as HotAdapter, but the items are plain strings shown as they are.
     */
    public class HistoryAdapter extends CommonAdapter<String> {
        @Bind(R.id.item_tv_hot_history)
        TextView tvHotHistory;

        public HistoryAdapter(Context context, List<String> mList) {
            super(context, mList, R.layout.item_hot_history);
        }

        @Override
        public void convert(CommonViewHolder holder, String item, int position) {
            ButterKnife.bind(this, holder.getConvertView());

            tvHotHistory.setText(item);

        }
    }

    /**
     * Shows label entries in rows whose colored background depends on their position.
     */
    public class UsedAdapter extends CommonAdapter<SearchDetailsEntity.ThirdListBean> {
        @Bind(R.id.item_tv_used)
        TextView tvUsed;


        public UsedAdapter(Context context, List<SearchDetailsEntity.ThirdListBean> mList) {
            super(context, mList, R.layout.item_used);
        }

        @Override
        public void convert(CommonViewHolder holder, SearchDetailsEntity.ThirdListBean item, int position) {
            ButterKnife.bind(this, holder.getConvertView());
            // The background cycles by position: 0 is pink, 1 is orange and 2 is green; for
            // example, position 7 gives 7 % 3 = 1, which is orange.
            int flag = position % 3;
            if (flag == 0) {
                tvUsed.setBackgroundDrawable(getResources().getDrawable(R.drawable.pink_radius));
            }
            if (flag == 1) {
                tvUsed.setBackgroundDrawable(getResources().getDrawable(R.drawable.orange_radius));
            }
            if (flag == 2) {
                tvUsed.setBackgroundDrawable(getResources().getDrawable(R.drawable.green_radius));
            }
            String usedStr = item.getThirdLabel();
            tvUsed.setText(usedStr);
            // Caps the label's width at four ems.
            tvUsed.setMaxEms(4);

        }
    }


    /**
     * 清空历史记录
     */
    public void okhttpDeleteRecord() {
        // Unlike okhttpSearchDetails, this request shows no progress dialog of its own.
        CommonOkhttp mCommonOkhttp = new CommonOkhttp();

        mCommonOkhttp.putUrl("https://www.shop.example/api/search/deleteRecord");


        mCommonOkhttp.putCallback(new MyGenericsCallback<JsonResult>(this) {
            @Override
            public void onSuccessMessage(int code, String response, int id) {
                super.onSuccessMessage(code, response, id);
                // All three lists are cleared, not just history, because the refetch below appends
                // every section again from scratch.
                hotList.clear();
                historyList.clear();
                usedList.clear();
                okhttpSearchDetails();
            }
        });


        mCommonOkhttp.Execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 102 coming back with result code 103 triggers a reload; any other result,
        // including a plain back press, leaves the screen as it is.
        if (requestCode == 102 && resultCode == 103) {
            // The box is filled from the static SearchResultActivity.word, not from the returned
            // Intent.
            searchEdtKey.setText(SearchResultActivity.word);
            hotList.clear();
            historyList.clear();
            usedList.clear();
            okhttpSearchDetails();
        }
    }

    @OnClick({R.id.search_iv_clear, R.id.search_tv_cancel, R.id.search_tv_clear})
    public void onViewClicked(View view) {
        // Clearing the text also hides ivClear itself through the text watcher; cancel finishes
        // the screen and removes it from ScreenManagerUtils' list.
        switch (view.getId()) {
            case R.id.search_iv_clear:
                searchEdtKey.setText("");
                break;
            case R.id.search_tv_cancel:
                finish();
                ScreenManagerUtils.getInstance().removeActivity(this);
                break;
            case R.id.search_tv_clear:
                // The server is asked to delete history only when the local history has entries;
                // otherwise a notice is shown instead.
                if (historyList == null || historyList.size() == 0) {
                    showMessage("暂无搜索历史");
                } else {
                    okhttpDeleteRecord();
                }

                break;
        }
    }
}

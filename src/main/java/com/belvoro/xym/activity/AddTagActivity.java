/*
 * Lets the user pick up to 10 tags, either from a server-fetched hot-tag flow layout or from a
 * search popup, and returns the picks to the caller. selList is the working selection: selAdapter
 * displays it, and every change path recomputes sameList (the selected tags whose IDs appear in
 * hotlist). The same paths also rebuild hTagAdapter's selected index set, so the hot layout
 * mirrors selList. onCreate must create the adapters before it fills selList from the intent and
 * requests the hot tags. The "tagType" extra chooses between the note and diary endpoints for both
 * the hot-tag list and the search.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.NetBean;
import com.belvoro.xym.entity.TagBean;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.LogUtils;
import com.belvoro.xym.view.SupportPopupWindow;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AddTagActivity extends BaseActivity {
    @Bind(R.id.addtag_fl_seltag)
    TagFlowLayout addtagFlSeltag;
    @Bind(R.id.addtag_fl_hottag)
    TagFlowLayout addtagFlHottag;
    @Bind(R.id.addtag_tv)
    TextView addtagTv;
    @Bind(R.id.addtag_et_search)
    EditText addtagEtSearch;
    @Bind(R.id.addtag_ll_search)
    LinearLayout addtagLlSearch;
    /**
     * Renders hotlist; its selected set holds positions in hotlist, not tag IDs.
     */
    private TagAdapter hTagAdapter;
    private TagAdapter selAdapter;
    private SupportPopupWindow window;
    private List<TagBean> hotlist = new ArrayList<>();
    /**
     * Held by reference inside selAdapter, so it is only mutated in place and each mutation is
     * followed by selAdapter.notifyDataChanged().
     */
    private List<TagBean> selList = new ArrayList<>();
    /**
     * Selected tags that also appear in hotlist, matched by ID. A hot-tag click compares its size
     * with the layout's selection count to tell an add from a removal.
     */
    List<TagBean> sameList = new ArrayList<>();
    /**
     * "1" selects the note endpoints; any other value selects the diary endpoints.
     */
    private String type = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_addtag);
        ButterKnife.bind(this);
        hideTitleBar();
        type = getIntent().getStringExtra("tagType");
        setAdapter();
        setListener();
        // Fills the existing list instead of replacing it, so selAdapter keeps seeing the same
        // list object.
        selList.addAll((List<TagBean>) getIntent().getSerializableExtra("seltag"));
        selAdapter.notifyDataChanged();
        getIsSel(selList);
        gethotTag();
    }


    /**
     * The request is asynchronous, so the hot layout starts empty and is filled when onSuccess
     * appends to hotlist.
     */
    private void gethotTag() {
        CommonOkhttp okhttp = new CommonOkhttp();
        if (type.equals("1")) {
            //笔记、标签
            okhttp.putUrl("https://api.tagservice.example/api/note/noteLabel/addLabelList");
        } else {
            //日记、标签
            okhttp.putUrl("https://api.tagservice.example/api/diary/diaryLabel/addLabelList");
        }

        okhttp.putCallback(new MyGenericsCallback<NetBean.TagEntity>(this) {
            @Override
            public void onSuccess(NetBean.TagEntity response, int id) {
                super.onSuccess(response, id);
                hotlist.addAll(response);
                Set<Integer> set = new HashSet<>();
                sameList.clear();
                // Marks every hotlist index whose ID matches a selected tag. For example, selected
                // IDs {5, 9} and hot IDs [3, 5, 7] give the set {1} and a sameList holding the hot
                // tag 5.
                for (int i = 0; i < selList.size(); i++) {
                    for (int j = 0; j < hotlist.size(); j++) {
                        if (selList.get(i).getID().equals(hotlist.get(j).getID())) {
                            set.add(j);
                            sameList.add(hotlist.get(j));
                        }
                    }
                }
                hTagAdapter.setSelectedList(set);
                hTagAdapter.notifyDataChanged();

            }
        });
        okhttp.Execute();
    }

    private void setAdapter() {

        hTagAdapter = new TagAdapter<TagBean>(hotlist) {
            @Override
            public View getView(FlowLayout parent, int position, TagBean s) {
                TextView tv = (TextView) LayoutInflater.from(AddTagActivity.this).inflate(R.layout.item_hottag, parent, false);
                tv.setText(s.getContent());
                return tv;
            }
        };
        addtagFlHottag.setAdapter(hTagAdapter);
        addtagFlHottag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                //已满10个时撤销本次选中
                if (selList.size() == 10 && addtagFlHottag.getSelectedList().size() > 10 && selList.size() == sameList.size()) {
                    showMessage("最多添加10个");
                    Set<Integer> set2 = new HashSet<>();
                    for (Integer integer : addtagFlHottag.getSelectedList()) {
                        if (position == integer) {
                        } else {
                            set2.add(integer);
                        }
                    }
                    hTagAdapter.setSelectedList(set2);
                    hTagAdapter.notifyDataChanged();

                    return true;
                } else if (selList.size() == 10 && addtagFlHottag.getSelectedList().size() > sameList.size()) {
                    showMessage("最多添加10个");
                    Set<Integer> set2 = new HashSet<>();
                    for (Integer integer : addtagFlHottag.getSelectedList()) {
                        if (position == integer) {
                        } else {
                            set2.add(integer);
                        }
                    }
                    hTagAdapter.setSelectedList(set2);
                    hTagAdapter.notifyDataChanged();

                    return true;
                } else {
                    // Collects the hot tags the layout now shows as selected, after the click.
                    List<TagBean> models = new ArrayList<TagBean>();
                    LogUtils.logE("======", addtagFlHottag.getSelectedList() + "");
                    for (Integer integer : addtagFlHottag.getSelectedList()) {
                        models.add(hotlist.get(integer));
                    }
                    //筛选出已选标签中属于热门标签的
                    sameList.clear();

                    for (int j = 0; j < selList.size(); j++) {
                        for (int k = 0; k < hotlist.size(); k++) {
                            if (hotlist.get(k).getID().equals(selList.get(j).getID())) {
                                sameList.add(hotlist.get(k));
                            }
                        }
                    }

                    // More hot tags selected than sameList holds means one was added, so it is
                    // appended to selList. Otherwise one was deselected, so every sameList entry
                    // missing from models is removed. For example, sameList [A, B] and models [A]
                    // removes B.
                    if (models.size() > sameList.size()) {
                        for (int j = 0; j < models.size(); j++) {
                            if (!isContanis(sameList, models.get(j))) {
                                selList.add(models.get(j));
                            }

                        }
                    } else {
                        for (int j = 0; j < sameList.size(); j++) {
                            if (!isContanis(models, sameList.get(j))) {
                                selList.remove(sameList.get(j));
                            }

                        }
                    }

                    selAdapter.notifyDataChanged();
                    getIsSel(selList);

                    return false;

                }

            }

        });
        // Renders each selected tag with a delete icon. The RequiresApi annotation covers
        // setBackground, which needs API 16.
        selAdapter = new TagAdapter<TagBean>(selList) {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public View getView(FlowLayout parent, final int position, TagBean s) {
                View v = LayoutInflater.from(AddTagActivity.this).inflate(R.layout.item_addpart, parent, false);
                TextView tv = (TextView) v.findViewById(R.id.addpart_tv_name);
                tv.setBackground(getResources().getDrawable(R.drawable.bg_maincolor_rounded40));
                tv.setTextColor(getResources().getColor(R.color.white));
                tv.setText(s.getContent());
                ImageView iv = (ImageView) v.findViewById(R.id.addpart_iv_delete);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by the position captured when this item view was built. It then
                        // rebuilds the hot selection set and sameList so the hot layout and later
                        // add/remove detection match the shortened list.
                        selList.remove(position);
                        Set<Integer> set = new HashSet<>();
                        for (int i = 0; i < selList.size(); i++) {
                            for (int j = 0; j < hotlist.size(); j++) {
                                if (selList.get(i).getID().equals(hotlist.get(j).getID())) {
                                    set.add(j);
                                }
                            }
                        }
                        hTagAdapter.setSelectedList(set);
                        hTagAdapter.notifyDataChanged();
                        notifyDataChanged();
                        getIsSel(selList);
                        sameList.clear();
                        for (int j = 0; j < selList.size(); j++) {
                            for (int k = 0; k < hotlist.size(); k++) {
                                if (hotlist.get(k).getID().equals(selList.get(j).getID())) {
                                    sameList.add(hotlist.get(k));
                                }
                            }
                        }
                    }
                });
                return v;
            }
        };
        addtagFlSeltag.setAdapter(selAdapter);
    }

    /**
     * Shows the placeholder text when nothing is selected, and the selected-tag layout otherwise.
     */
    private void getIsSel(List<TagBean> list) {
        if (list.size() > 0) {
            addtagTv.setVisibility(View.GONE);
            addtagFlSeltag.setVisibility(View.VISIBLE);
        } else {
            addtagTv.setVisibility(View.VISIBLE);
            addtagFlSeltag.setVisibility(View.GONE);
        }
    }

    /**
     * 判断列表中是否已有与model相同ID的标签
     */
    private boolean isContanis(List<TagBean> selList, TagBean model) {
        for (int i = 0; i < selList.size(); i++) {
            if (model.getID().equals(selList.get(i).getID())) {
                return true;
            }
        }
        return false;
    }

    private void setListener() {
        addtagEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text only closes an open popup. Any non-empty edit starts a new search
                // request, so each keystroke sends one.
                if (TextUtils.isEmpty(s)) {
                    if (null != window && window.isShowing()) {
                        window.dismiss();
                    }
                } else {
                    getRsult();
                }
            }
        });
    }

    /**
     * Sends the current search text as "content" to the type-specific search endpoint. A non-empty
     * result opens the popup; an empty result only shows a message.
     */
    private void getRsult() {
        CommonOkhttp okhttp = new CommonOkhttp();
        if (type.equals("1")) {
            okhttp.putUrl("https://api.tagservice.example/api/note/noteLabel/findListByContent");
        } else {
            okhttp.putUrl("https://api.tagservice.example/api/diary/diaryLabel/findListByContent");
        }
        okhttp.putParams("content", addtagEtSearch.getText().toString());
        okhttp.putCallback(new MyGenericsCallback<NetBean.TagEntity>(this) {
            @Override
            public void onSuccess(NetBean.TagEntity response, int id) {
                super.onSuccess(response, id);
                if (response.size() > 0) {
                    showResult(response);
                } else {
                    showMessage("暂无相关结果");
                }
            }
        });
        okhttp.Execute();
    }


    private void showResult(final List<TagBean> list) {
        // Closes any earlier popup first, so only the newest result list is ever shown.
        if (null != window && window.isShowing()) {
            window.dismiss();
        }
        View pop = LayoutInflater.from(this).inflate(R.layout.pop_tag_search, null);
        // -1 is MATCH_PARENT for both width and height.
        window = new SupportPopupWindow(pop, -1, -1);
        ListView tagLv = (ListView) pop.findViewById(R.id.pop_tag_lv);
        CommonAdapter adapter = new CommonAdapter<TagBean>(this, list, R.layout.item_pop_tag) {
            @Override
            public void convert(CommonViewHolder holder, TagBean model, int position) {
                holder.setText(R.id.pop_tag_tv, model.getContent());
            }
        };
        tagLv.setAdapter(adapter);
        tagLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rejects the pick when 10 tags are already selected, or when a tag with the same
                // ID is already selected; both cases close the popup.
                if (selList.size() == 10) {
                    showMessage("最多添加10个");
                    window.dismiss();
                    return;
                }
                if (selList.size() > 0) {
                    if (isContanis(selList, list.get(position))) {
                        showMessage("已添加过该标签");
                        window.dismiss();
                        return;
                    } else {
                        selList.add(list.get(position));
                    }
                } else {
                    selList.add(list.get(position));
                }
                selAdapter.notifyDataChanged();
                getIsSel(selList);
                //筛选出已选标签中属于热门标签的
                sameList.clear();
                // Recomputes sameList and the hot selection set, so that if the searched tag is
                // also a hot tag, it shows as selected in the hot layout.
                for (int j = 0; j < selList.size(); j++) {
                    for (int k = 0; k < hotlist.size(); k++) {
                        if (hotlist.get(k).getID().equals(selList.get(j).getID())) {
                            sameList.add(hotlist.get(k));
                        }
                    }
                }

                Set<Integer> set = new HashSet<>();
                for (int i = 0; i < selList.size(); i++) {
                    for (int j = 0; j < hotlist.size(); j++) {
                        if (selList.get(i).getID().equals(hotlist.get(j).getID())) {
                            set.add(j);
                        }
                    }
                }
                hTagAdapter.setSelectedList(set);
                hTagAdapter.notifyDataChanged();
                window.dismiss();
                // Clearing the box fires afterTextChanged with empty text, which takes the dismiss
                // path instead of starting another search.
                addtagEtSearch.setText("");
            }
        });
        // Adds a translucent backdrop, and setOutsideTouchable lets a tap outside the list close
        // the popup.
        window.setBackgroundDrawable(new ColorDrawable(0x30000000));
        window.setOutsideTouchable(true);
        window.showAsDropDown(addtagLlSearch);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.addtag_tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addtag_tv_sure:
                //将选择的标签传过去
                Intent intent = new Intent();
                // Returns selList under the same "seltag" key that onCreate reads, with result
                // code 1001 for the caller to check.
                intent.putExtra("seltag", (Serializable) selList);
                setResult(1001, intent);
                finishActivity();
                break;
        }
    }
}

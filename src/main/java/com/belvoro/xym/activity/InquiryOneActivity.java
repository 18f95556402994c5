/*
 * Runs the first step of an inquiry: the user picks parts to improve and, after answering yes to
 * prior experience, which of those parts it applied to. list1 and list2 back two tag flow layouts,
 * and each may end with a blank entry that renders as an add button instead of a label. Parts come
 * from AddPartActivity (request 2) or, for an existing recordId, from the record-details request.
 * The experience list picks from list1 through a popup. The next button joins both lists into
 * comma-separated strings, saves them and opens InquiryTwoActivity with the returned record id.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.AskDetailsEntity;
import com.belvoro.xym.entity.PartBean;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InquiryOneActivity extends BaseActivity {

    @Bind(R.id.inquiry_one_rg)
    RadioGroup inquiryOneRg;
    @Bind(R.id.inquiry_one_fl_immprove)
    TagFlowLayout inquiryOneFlImmprove;
    @Bind(R.id.inquiry_one_fl_jingli)
    TagFlowLayout inquiryOneFlJingli;
    @Bind(R.id.inquiy_one_ll_jingli)
    LinearLayout inquiyOneLlJingli;
    /**
     * prjAdapter1 renders list1 and prjAdapter2 renders list2; both are created in initView and
     * must exist before getRcord's callback calls notifyDataChanged on them.
     */
    private TagAdapter prjAdapter1;
    private TagAdapter prjAdapter2;
    /**
     * Parts to improve; whenever it is loaded with fewer than three entries a blank SecondListBean
     * is appended as the add slot, recognised elsewhere by its empty ID or label.
     */
    private List<PartBean.SecondListBean> list1 = new ArrayList<>();
    /**
     * Parts with prior experience, picked from list1's entries; it ends with a blank add slot
     * while it is shorter than list1's real entries.
     */
    private List<PartBean.SecondListBean> list2 = new ArrayList<>();
    /**
     * Empty, or null from the intent, means a new record; replaced by InquiryTwoActivity's result
     * and sent as id by save.
     */
    private String recordId = "";
    /**
     * wpart, wpartId and firstId are parallel comma-separated strings of list1's labels, IDs and
     * first IDs, and zpart holds list2's labels the same way.
     */
    private String wpart = "";
    private String wpartId = "";
    private String firstId = "";
    private String zpart = "";
    /**
     * "1" means yes, "0" means no, and empty means unanswered, which onViewClicked rejects.
     */
    private String isZx = "";
    private AskDetailsEntity datas;
    private boolean isContinue = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_inquiry_one);
        // Binding follows setting the layout so the fields point at the inflated views that
        // initView and setListener use next.
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("问诊");
        recordId = getIntent().getStringExtra("recordId");
        initView();
        setListener();
        // The record is loaded only after initView, because its callback refreshes both adapters.
        if (!TextUtils.isEmpty(recordId)) {
            getRcord();
        }
    }

    /**
     * Fetches an existing record and rebuilds both lists from its fields. Example: labels "A,B",
     * ids "1,2", first ids "9,9" give list1 [A, B]; experience "A" gives list2 [A] plus a blank
     * since 1 < 2, then list1 gets its blank since 2 < 3.
     */
    private void getRcord() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://app.example/api/ask/askDetails");
        commonOkhttp.putParams("recordId", recordId);
        commonOkhttp.putCallback(new MyGenericsCallback<AskDetailsEntity>(this) {

            @Override
            public void onSuccess(AskDetailsEntity response, int id) {
                super.onSuccess(response, id);
                datas = response;
                wpart = response.getCateGorys();
                wpartId = response.getCateGorysIds();
                firstId = response.getFirstDict();
                list1.clear();
                // The three strings are split in parallel and indexed by the label count, so each
                // must hold the same number of items.
                if (!TextUtils.isEmpty(wpart) && !TextUtils.isEmpty(wpartId) && !TextUtils.isEmpty(firstId)) {
                    String[] wCl = wpart.split(",");
                    String[] wId = wpartId.split(",");
                    String[] fId = firstId.split(",");
                    for (int i = 0; i < wCl.length; i++) {
                        list1.add(new PartBean.SecondListBean(wId[i], wCl[i], fId[i]));
                    }
                }
                isZx = response.getPlastiCundergo();
                // check() fires the listener from setListener, which sets isZx and the section's
                // visibility again; any value other than "0" shows as yes.
                if (isZx.equals("0")) {
                    inquiryOneRg.check(R.id.inquiry_one_rb_no);
                } else {
                    inquiryOneRg.check(R.id.inquiry_one_rb_yes);
                    inquiyOneLlJingli.setVisibility(View.VISIBLE);
                }
                list2.clear();
                zpart = response.getPlasticGorys();
                if (!TextUtils.isEmpty(zpart)) {
                    String[] zC = zpart.split(",");
                    for (int i = 0; i < zC.length; i++) {
                            list2.add(new PartBean.SecondListBean(zC[i]));
                    }
                }
                // list2's blank is decided before list1 gets its own, so the comparison counts
                // list1's real entries only.
                if (list2.size() < list1.size()) {
                    list2.add(new PartBean.SecondListBean());
                }
                prjAdapter2.notifyDataChanged();
                if (list1.size() < 3) {
                    list1.add(new PartBean.SecondListBean());
                }
                prjAdapter1.notifyDataChanged();


            }
        });
        commonOkhttp.Execute();
    }

    private void initView() {
        // Starting with the add slot lets an empty list still show the add button.
        if (list1.size() < 3) {
            list1.add(new PartBean.SecondListBean());
        }
        prjAdapter1 = new TagAdapter<PartBean.SecondListBean>(list1) {
            @Override
            public View getView(FlowLayout parent, final int position, PartBean.SecondListBean secondListBean) {
                View view = LayoutInflater.from(InquiryOneActivity.this).inflate(R.layout.item_addpart, null);
                TextView tvAdd = (TextView) view.findViewById(R.id.addpart_tv_add);
                FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.addpart_rl);
                TextView tvName = (TextView) view.findViewById(R.id.addpart_tv_name);
                tvName.setText(secondListBean.getSecondLabel());
                // An entry with an empty label is the add slot, so only tvAdd shows; any other
                // entry shows only its label frame with the delete icon.
                if (TextUtils.isEmpty(secondListBean.getSecondLabel())) {
                    tvAdd.setVisibility(View.VISIBLE);
                    frameLayout.setVisibility(View.GONE);
                } else {
                    tvAdd.setVisibility(View.GONE);
                    frameLayout.setVisibility(View.VISIBLE);
                }
                ImageView ivDelete = (ImageView) view.findViewById(R.id.addpart_iv_delete);
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deleting a part also drops every list2 entry with the same label; when
                        // list2 held three entries with a real third one, a blank is appended so
                        // its add slot returns.
                        for (int i = 0; i < list2.size(); i++) {
                                if (list1.get(position).getSecondLabel().equals(list2.get(i).getSecondLabel())) {
                                    if (list2.size() == 3 && !TextUtils.isEmpty(list2.get(2).getID())) {
                                        list2.remove(i);
                                        list2.add(new PartBean.SecondListBean());
                                    } else {
                                        list2.remove(i);
                                    }
                                }

                        }
                        // A new blank is appended only when list1 had none: three entries with a
                        // real third, or a single entry. Example: [A,B,C] minus B gives
                        // [A,C,blank]; [A,B,blank] minus A gives [B,blank], reusing the existing
                        // blank.
                        if (list1.size() == 3 && !TextUtils.isEmpty(list1.get(2).getID()) || list1.size() == 1) {
                            list1.remove(position);
                            list1.add(new PartBean.SecondListBean());
                        } else {
                            list1.remove(position);
                        }
                        notifyDataChanged();
                        prjAdapter2.notifyDataChanged();
                    }
                });
                tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The add slot is stripped so AddPartActivity receives only real parts as
                        // the current choice.
                        if (list1.size() > 0 && TextUtils.isEmpty(list1.get(list1.size() - 1).getID())) {
                            list1.remove(list1.size() - 1);
                        }
                        Intent intent = new Intent(InquiryOneActivity.this, AddPartActivity.class);
                        intent.putExtra("choosepart", (Serializable) list1);
                        startActivityForResult(intent, 2);

                    }
                });
                return view;
            }
        };
        inquiryOneFlImmprove.setAdapter(prjAdapter1);

        prjAdapter2 = new TagAdapter<PartBean.SecondListBean>(list2) {
            @Override
            public View getView(FlowLayout parent, final int position, PartBean.SecondListBean partBean) {
                View view = LayoutInflater.from(InquiryOneActivity.this).inflate(R.layout.item_addpart, null);
                TextView tvAdd = (TextView) view.findViewById(R.id.addpart_tv_add);
                FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.addpart_rl);
                TextView tvName = (TextView) view.findViewById(R.id.addpart_tv_name);
                tvName.setText(partBean.getSecondLabel());
                ImageView ivDelete = (ImageView) view.findViewById(R.id.addpart_iv_delete);
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A labelled last entry means list2 had no add slot, so one is appended
                        // after the removal; otherwise the existing blank stays last.
                        if (!TextUtils.isEmpty(list2.get(list2.size() - 1).getSecondLabel())) {
                            list2.remove(position);
                            list2.add(new PartBean.SecondListBean());
                        } else {
                            list2.remove(position);
                        }
                        notifyDataChanged();
                    }
                });
                if (TextUtils.isEmpty(partBean.getSecondLabel())) {
                    tvAdd.setVisibility(View.VISIBLE);
                    frameLayout.setVisibility(View.GONE);
                } else {
                    tvAdd.setVisibility(View.GONE);
                    frameLayout.setVisibility(View.VISIBLE);
                }
                tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Experience parts can only be chosen from list1, through the popup in
                        // showResult.
                        showResult(list1);
                    }
                });
                return view;
            }

        };
        inquiryOneFlJingli.setAdapter(prjAdapter2);

    }

    private void setListener() {
        // Keeps isZx in step with the radio buttons and shows the experience section only for yes.
        inquiryOneRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.inquiry_one_rb_yes://有整形经历
                        isZx = "1";
                        inquiyOneLlJingli.setVisibility(View.VISIBLE);
                        break;
                    case R.id.inquiry_one_rb_no://无整形经历
                        isZx = "0";
                        inquiyOneLlJingli.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    @OnClick(R.id.inquiry_one_btn_next)
    public void onViewClicked() {
        // The strings are rebuilt on every click, so values from getRcord or an earlier click are
        // not carried into the request.
        wpart = "";
        wpartId = "";
        firstId = "";
        // Rejects an empty list or one holding only the add slot before list1 is changed.
        if (list1.size() == 0 || list1.size() == 1 && TextUtils.isEmpty(list1.get(list1.size() - 1).getID())) {
            showMessage("请选择您希望改善的部位");
            return;
        }
        // Dropping the trailing add slot keeps an empty item out of the joined strings.
        if (TextUtils.isEmpty(list1.get(list1.size() - 1).getID())) {
            list1.remove(list1.size() - 1);
        }
        // A comma follows every item but the last. Example: [A/1/9, B/2/9] gives wpart "A,B",
        // wpartId "1,2" and firstId "9,9".
        for (int i = 0; i < list1.size(); i++) {
            if (i == list1.size() - 1) {
                wpart = wpart + list1.get(i).getSecondLabel();
                wpartId = wpartId + list1.get(i).getID();
                firstId = firstId + list1.get(i).getFirstId();
            } else {
                wpart = wpart + list1.get(i).getSecondLabel() + ",";
                wpartId = wpartId + list1.get(i).getID() + ",";
                firstId = firstId + list1.get(i).getFirstId() + ",";
            }
        }
        if (TextUtils.isEmpty(wpart)) {
            showMessage("请选择您希望改善的部位");
            return;
        }
        if (TextUtils.isEmpty(isZx)) {
            showMessage("请选择以上部位是否有整形经历");
            return;
        }
        // Experience parts are sent only for yes; for no, zpart is sent empty whatever list2
        // holds.
        if (isZx.equals("1")) {
            zpart = "";
            // list2's trailing blank is recognised by its empty label and removed before its
            // labels are joined like list1's.
            if (TextUtils.isEmpty(list2.get(list2.size() - 1).getSecondLabel())) {
                list2.remove(list2.size() - 1);
            }
            for (int j = 0; j < list2.size(); j++) {
                if (j == list2.size() - 1) {
                    zpart = zpart + list2.get(j).getSecondLabel();
                } else {
                    zpart = zpart + list2.get(j).getSecondLabel() + ",";
                }
            }
        } else {
            zpart = "";
        }
        save();
    }

    /**
     * Posts the collected fields with recordId as id; the response body is taken as the saved
     * record's id and handed to InquiryTwoActivity under request code 109.
     */
    private void save() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://app.example/api/ask/saveAskRecord");
        commonOkhttp.putParams("id", recordId);
        commonOkhttp.putParams("cateGorys", wpart);
        commonOkhttp.putParams("firstDict", firstId);
        commonOkhttp.putParams("cateGorysIds", wpartId);
        commonOkhttp.putParams("plastiCundergo", isZx);
        commonOkhttp.putParams("plasticGorys", zpart);
        commonOkhttp.putCallback(new MyGenericsCallback<String>(this) {
            @Override
            public void onSuccess(String response, int id) {
                super.onSuccess(response, id);
                startActivityForResult(new Intent(InquiryOneActivity.this, InquiryTwoActivity.class).putExtra("recordId", response), 109);
            }
        });
        commonOkhttp.Execute();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 from AddPartActivity carries the chosen parts under "part" as an ArrayList.
        // Both lists are replaced, with list2 starting as a full copy so every chosen part is
        // pre-marked. Only list1 gets an add slot, because list2 is as long as list1.
        if (requestCode == 2 && resultCode == 1) {
            list1.clear();
            list2.clear();
            list1.addAll((ArrayList<PartBean.SecondListBean>) data.getSerializableExtra("part"));
            list2.addAll(list1);
            if (list1.size() < 3) {
                list1.add(new PartBean.SecondListBean());
            }
            prjAdapter1.notifyDataChanged();
            prjAdapter2.notifyDataChanged();
        }else if (requestCode==109&&resultCode==109){
            recordId=data.getStringExtra("recordId");
        }
    }

    /**
     * Offers the real entries of list in a full-screen popup below the experience section. The
     * trailing blank is left out of the offered copy, so list1 keeps its add slot.
     */
    private void showResult(final List<PartBean.SecondListBean> list) {
        final List<PartBean.SecondListBean> bean=new ArrayList<>();
        bean.addAll(list);
        if (TextUtils.isEmpty(bean.get(bean.size() - 1).getID())) {
            bean.remove(bean.size() - 1);
        }
        final View view = LayoutInflater.from(this).inflate(R.layout.pop_tag_search, null);
        // -1 is MATCH_PARENT, used here for both the width and the height.
        final PopupWindow window = new PopupWindow(view, -1, -1);
        ListView listView = (ListView) view.findViewById(R.id.pop_tag_lv);
        listView.setAdapter(new CommonAdapter<PartBean.SecondListBean>(this, bean, R.layout.item_pop_tag) {

            @Override
            public void convert(CommonViewHolder holder, PartBean.SecondListBean response, int position) {
                holder.setText(R.id.pop_tag_tv, response.getSecondLabel());
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The loop stops with a message if the tapped label is already in list2, and it
                // removes the blank it meets, so the chosen part is appended after the real
                // entries. Example: list1 [A,B], list2 [A,blank]; choosing B removes the blank and
                // appends B.
                for (int i = 0; i < list2.size(); i++) {
                    if (bean.get(position).getSecondLabel().equals(list2.get(i).getSecondLabel())) {
                        showMessage("此部位已选");
                        return;
                    }else if (TextUtils.isEmpty(list2.get(i).getSecondLabel())){
                        list2.remove(i);
                    }
                }
                list2.add(bean.get(position));
                // A new add slot follows only while list2 is still shorter than the offered parts;
                // in the example above, 2 is not below 2, so none is added.
                if (list2.size()<bean.size()) {
                    list2.add(new PartBean.SecondListBean());
                }
                prjAdapter2.notifyDataChanged();
                window.dismiss();
            }
        });
        // The translucent background together with setOutsideTouchable lets a touch outside the
        // list close the popup, and picking an item also closes it.
        window.setBackgroundDrawable(new ColorDrawable(0x30000000));
        window.setOutsideTouchable(true);
        window.showAsDropDown(inquiyOneLlJingli);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields through the ViewBinder's unbind.
        ButterKnife.unbind(this);
    }

}

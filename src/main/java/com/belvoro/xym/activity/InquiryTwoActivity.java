/*
 * Second inquiry step: the user picks a treatment way and a price standard from two radio groups,
 * ticks past conditions in a ten-item check grid, and types a free-text history. Radio listeners
 * copy the selection into cureWay and priceNorm as the codes "0" to "2". Grid taps toggle the
 * CheckEntity flags in list. When a recordId extra is present, askDetails is fetched and setData
 * pushes the stored values back into the same widgets. Next validates the inputs, joins the ticked
 * names into medicalHistory, posts everything to saveAskRecord and opens InquiryThreeActivity with
 * the id the server returns.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.AskDetailsEntity;
import com.belvoro.xym.entity.CheckEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.ScreenManagerUtils;
import com.belvoro.xym.view.NestingGridView;

import java.util.ArrayList;
import java.util.List;

public class InquiryTwoActivity extends BaseActivity {

    @Bind(R.id.inquiry_two_rg_way)
    RadioGroup inquiryTwoRgWay;
    @Bind(R.id.inquiry_two_rg_price)
    RadioGroup inquiryTwoRgPrice;
    @Bind(R.id.inquiry_two_gv)
    NestingGridView inquiryTwoGv;
    @Bind(R.id.inquiry_two_et_medicalhistory)
    EditText inquiryTwoEtMedicalhistory;
    @Bind(R.id.inquiry_two_ll_other)
    LinearLayout inquiryTwoLlOther;

    /**
     * Declared with a raw type. It adapts list, so changing an entry's check flag and calling
     * notifyDataSetChanged redraws that entry's tick icon.
     */
    private CommonAdapter adapter;
    /**
     * Filled once by setAdapter. The last entry is the "other" item that controls
     * inquiryTwoLlOther's visibility. setData and onViewClicked match conditions by entry name.
     */
    private List<CheckEntity> list = new ArrayList<>();

    private AskDetailsEntity datas;

    private String recordId = "";
    /**
     * Holds the code of the checked radio button. Empty means nothing has been chosen yet, and
     * onViewClicked then refuses to save.
     */
    private String cureWay = "";
    private String priceNorm = "";
    /**
     * Comma-joined names of the ticked conditions, rebuilt on each tap of next.
     */
    private String medicalHistory = "";
    private String greatHistory = "";
    private boolean isContinue = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_inquiry_two);
        ButterKnife.bind(this);
        // Null when the extra is absent; the isEmpty check below covers both null and empty.
        recordId = getIntent().getStringExtra("recordId");
        initTitle();
        // setAdapter fills list and setListener attaches the radio listeners before any fetch
        // starts. Because of this order, setData's check calls fire the listeners, and its name
        // matching can find all ten entries.
        setAdapter();
        setListener();
        if (!TextUtils.isEmpty(recordId)) {
            getRcord();
        }
    }

    private void getRcord() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://app-server.example/api/ask/askDetails");
        okhttp.putParams("recordId", recordId);
        okhttp.putCallback(new MyGenericsCallback<AskDetailsEntity>(this) {
            @Override
            public void onSuccess(AskDetailsEntity obj, int code) {
                super.onSuccess(obj, code);
                datas = obj;
                setData();
            }
        });
        okhttp.Execute();
    }

    private void setData() {
        // A code outside "0" to "2" checks no radio button but stays in cureWay, so the empty
        // check in onViewClicked still passes. The same holds for priceNorm.
        cureWay = datas.getCureWay();
        if (cureWay.equals("0")) {
            inquiryTwoRgWay.check(R.id.inquiry_two_rb_weizhewng);
        } else if (cureWay.equals("1")) {
            inquiryTwoRgWay.check(R.id.inquiry_two_rb_operation);
        } else if (cureWay.equals("2")) {
            inquiryTwoRgWay.check(R.id.inquiry_two_rb_allok);
        }
        priceNorm = datas.getPriceNorm();
        if (priceNorm.equals("0")) {
            inquiryTwoRgPrice.check(R.id.inquiry_two_rb_cheap);
        } else if (priceNorm.equals("1")) {
            inquiryTwoRgPrice.check(R.id.inquiry_two_rb_moderate);
        } else if (priceNorm.equals("2")) {
            inquiryTwoRgPrice.check(R.id.inquiry_two_rb_quality);
        }

        medicalHistory = datas.getMedicalHistory();
        if (!TextUtils.isEmpty(medicalHistory)) {
            // split drops trailing empty strings, so the saved form "气道异常,高血压," yields only the
            // two names. Each name ticks every entry whose name equals it.
            String MedicalHistory[] = medicalHistory.split(",");
            for (int i = 0; i < MedicalHistory.length; i++) {
                for (int j = 0; j < list.size(); j++) {
                    if (MedicalHistory[i].equals(list.get(j).getName())) {
                        list.get(j).setCheck(true);
                        // Ticking the last entry (其他) also shows inquiryTwoLlOther, the same as a
                        // grid tap on that entry.
                        if (j == list.size() - 1) {
                            inquiryTwoLlOther.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
        // A single refresh after all flags are set redraws every tick icon.
        adapter.notifyDataSetChanged();
        greatHistory = datas.getGreatHistory();
        inquiryTwoEtMedicalhistory.setText(greatHistory);
    }

    private void initTitle() {
        setTvTitle("问诊");
        getTvRight().setText("上一步");
        getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns recordId in the result intent under code 109 before finishing.
                setResult(109, new Intent().putExtra("recordId", recordId));
                finishActivity();
            }
        });
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenManagerUtils instance = ScreenManagerUtils.getInstance();
                // Pops the top activity until MainActivity is on top. The stack size limit is
                // read once before the first pass.
                for (int i = 0, size = ScreenManagerUtils.getInstance().getActivityStack().size();
                     i < size; i++) {
                    if (MainActivity.class.equals(instance.currentActivity().getClass())) {
                        break;
                    }
                    instance.removeActivity(instance.currentActivity());
                }
            }
        });
    }

    private void setAdapter() {
        list.add(new CheckEntity("特殊体质", false));
        list.add(new CheckEntity("气道异常", false));
        list.add(new CheckEntity("出血倾向", false));
        list.add(new CheckEntity("高血压", false));
        list.add(new CheckEntity("低血压", false));
        list.add(new CheckEntity("糖尿病", false));
        list.add(new CheckEntity("心脏疾病", false));
        list.add(new CheckEntity("呼吸道疾病", false));
        list.add(new CheckEntity("肾脏疾病", false));
        list.add(new CheckEntity("其他", false));
        adapter = new CommonAdapter<CheckEntity>(this, list, R.layout.item_jibing_gv) {
            @Override
            public void convert(CommonViewHolder holder, CheckEntity item, int position) {
                holder.setText(R.id.jbgv_tv_name, item.getName());
                if (item.isCheck()) {
                    holder.setImage(R.id.jbgv_iv_check, R.mipmap.check_square_selected);
                } else {
                    holder.setImage(R.id.jbgv_iv_check, R.mipmap.check_square_unselected);
                }
            }
        };
        inquiryTwoGv.setAdapter(adapter);
    }

    private void setListener() {
        inquiryTwoRgWay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checkedId of -1, sent when the group is cleared, matches no case and leaves
                // cureWay unchanged.
                switch (checkedId) {
                    case R.id.inquiry_two_rb_weizhewng:
                        cureWay = "0";
                        break;
                    case R.id.inquiry_two_rb_operation:
                        cureWay = "1";
                        break;
                    case R.id.inquiry_two_rb_allok:
                        cureWay = "2";
                        break;
                }
            }
        });
        inquiryTwoRgPrice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.inquiry_two_rb_cheap:
                        priceNorm = "0";
                        break;
                    case R.id.inquiry_two_rb_moderate:
                        priceNorm = "1";
                        break;
                    case R.id.inquiry_two_rb_quality:
                        priceNorm = "2";
                        break;
                }
            }
        });
        inquiryTwoGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the tapped entry's flag. For the last position, the "other" panel is
                // shown or hidden to match the new flag.
                if (list.get(position).isCheck()) {
                    if (position == list.size() - 1) {
                        inquiryTwoLlOther.setVisibility(View.GONE);
                    }
                    list.get(position).setCheck(false);
                } else {
                    if (position == list.size() - 1) {
                        inquiryTwoLlOther.setVisibility(View.VISIBLE);
                    }
                    list.get(position).setCheck(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.inquiry_two_btn_next)
    public void onViewClicked() {
        if (TextUtils.isEmpty(cureWay)) {
            showMessage("请选择您希望治疗的方式");
            return;
        }
        if (TextUtils.isEmpty(priceNorm)) {
            showMessage("请选择您希望的价格标准");
            return;
        }
        // Reset first so that repeated taps do not append to the previous join.
        medicalHistory = "";
        // Ticked entries before the last get a trailing comma, and the last entry gets none.
        // Ticking items 1, 3 and 9 gives "气道异常,高血压,其他", while items 1 and 3 alone give
        // "气道异常,高血压,".
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                if (list.get(i).isCheck()) {
                    medicalHistory += list.get(i).getName();
                }
            } else {
                if (list.get(i).isCheck()) {
                    medicalHistory += list.get(i).getName() + ",";
                }
            }
        }
        // At least one condition must be ticked; an empty join blocks the save.
        if (TextUtils.isEmpty(medicalHistory)) {
            showMessage("请选择您对否有以下疾病史或经历");
            return;
        }
        save();
    }

    private void save() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://app-server.example/api/ask/saveAskRecord");
        // id is null or empty for a new record. greatHistory is read from the EditText at send
        // time, not from the greatHistory field.
        okhttp.putParams("id", recordId);
        okhttp.putParams("cureWay", cureWay);
        okhttp.putParams("priceNorm", priceNorm);
        okhttp.putParams("medicalHistory", medicalHistory);
        okhttp.putParams("greatHistory", inquiryTwoEtMedicalhistory.getText().toString());
        okhttp.putCallback(new MyGenericsCallback<String>(this) {
            @Override
            public void onSuccess(String obj, int code) {
                super.onSuccess(obj, code);
                // The server's string reply is passed on as the recordId of step three.
                startActivity(new Intent(InquiryTwoActivity.this, InquiryThreeActivity.class).putExtra("recordId", obj));
            }
        });
        okhttp.Execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields after the base class has finished its teardown.
        ButterKnife.unbind(this);
    }
}

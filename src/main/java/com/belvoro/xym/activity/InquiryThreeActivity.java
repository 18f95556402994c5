/*
 * Third inquiry step: the user edits the medication, allergy and extra-question texts of an ask
 * record. When a recordId extra is present, the texts are preloaded from the askDetails endpoint.
 * onCreate binds the views, sets up the title bar and then fetches the record. Tapping next posts
 * the three texts with the id to saveAskRecord and opens InquieyFourActivity with the id the
 * server returns, so the same record is carried on to the next step.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.entity.AskDetailsEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.ScreenManagerUtils;

public class InquiryThreeActivity extends BaseActivity {

    @Bind(R.id.inquiry_three_et_medicine)
    EditText inquiryThreeEtMedicine;
    @Bind(R.id.inquiry_three_et_allergy)
    EditText inquiryThreeEtAllergy;
    @Bind(R.id.inquiry_three_et_add)
    EditText inquiryThreeEtAdd;

    private AskDetailsEntity datas;

    private String recordId = "";

    private boolean isContinue = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_inquirythree);
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is missing, which replaces the empty default.
        // TextUtils.isEmpty treats null and empty alike, so no fetch runs for a new record.
        recordId = getIntent().getStringExtra("recordId");
        initTitle();
        if (!TextUtils.isEmpty(recordId)) {
            getRcord();
        }
    }

    private void getRcord(){
        CommonOkhttp okhttp=new CommonOkhttp();
        // The request is set up with putUrl, putParams and putCallback and is only sent by
        // Execute, so all setup has to come before that call.
        okhttp.putUrl("https://app-server.example/api/ask/askDetails");
        okhttp.putParams("recordId",recordId);
        okhttp.putCallback(new MyGenericsCallback<AskDetailsEntity>(this) {
            @Override
            public void onSuccess(AskDetailsEntity obj, int code) {
                super.onSuccess(obj, code);
                // The response can arrive after onDestroy, when unbind has nulled the bound
                // fields. Returning here keeps the callback from writing to views that are gone.
                if (inquiryThreeEtMedicine == null) {
                    return;
                }
                datas=obj;
                inquiryThreeEtMedicine.setText(datas.getMedicine());
                inquiryThreeEtAllergy.setText(datas.getAllergy());
                inquiryThreeEtAdd.setText(datas.getQuestion());
            }
        });
        okhttp.Execute();
    }

    private void initTitle() {
        setTvTitle("问诊");
        // The right-hand title action works as the previous-step button and simply finishes this
        // screen.
        getTvRight().setText("上一步");
        getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenManagerUtils.getInstance().saveOnlyActivity(MainActivity.class);
            }
        });
    }


    @OnClick(R.id.inquiry_two_btn_next)
    public void onViewClicked() {
        save();
    }

    private void save(){
        CommonOkhttp okhttp=new CommonOkhttp();
        okhttp.putUrl("https://app-server.example/api/ask/saveAskRecord");
        // id may be null when no recordId extra was supplied. The texts are read at tap time with
        // no validation, so empty fields are sent as empty strings.
        okhttp.putParams("id",recordId);
        okhttp.putParams("medicine",inquiryThreeEtMedicine.getText().toString());
        okhttp.putParams("allergy",inquiryThreeEtAllergy.getText().toString());
        okhttp.putParams("question",inquiryThreeEtAdd.getText().toString());
        okhttp.putCallback(new MyGenericsCallback<String>(this) {
            @Override
            public void onSuccess(String obj, int code) {
                super.onSuccess(obj, code);
                // The server's string reply becomes the recordId extra for step four.
                startActivity(new Intent(InquiryThreeActivity.this,InquieyFourActivity.class).putExtra("recordId",obj));
            }
        });
        okhttp.Execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the EditText fields, and the record callback relies on that to detect
        // teardown.
        ButterKnife.unbind(this);
    }

}

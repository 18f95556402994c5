/*
 * Shows three radio groups of three options each, coded "0", "1" and "2". It preselects them from
 * string extras of the launching intent and hands the current codes back to the caller when the
 * commit button is pressed. onCreate binds the views before initView checks buttons, and
 * setListener attaches the listeners only after that, so the preselection never passes through
 * them; the fields are already set from the intent. Each listener maps the checked button id back
 * to its code. onViewClicked puts the three codes into the result under the same keys that were
 * read as input.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;

public class SymptomRecordsActivity extends BaseActivity {


    @Bind(R.id.symptomrecords_rg_zzd)
    RadioGroup symptomrecordsRgZzd;
    @Bind(R.id.symptomrecords_rg_ttg)
    RadioGroup symptomrecordsRgTtg;
    @Bind(R.id.symptomrecords_rg_bhd)
    RadioGroup symptomrecordsRgBhd;
    /**
     * Holds the current code for each group, kept in step with the checked button by the listeners
     * and sent back on commit; initView replaces these "0" starting values with the intent extras.
     */
    private String zzd = "0";
    private String ttg = "0";
    private String bhd = "0";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_symptomrecords);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        setIvBack();
        setTvTitle("症状记录");
        // The extras are read under the same keys the result intent uses, so a previous result can
        // be passed straight back in.
        zzd = getIntent().getStringExtra("zzd");
        ttg = getIntent().getStringExtra("ttg");
        bhd = getIntent().getStringExtra("bhd");
        // A code outside "0" to "2" matches no case, so the group keeps whatever the layout
        // defines, while the field keeps the unmatched value until the user picks an option.
        switch (zzd) {
            case "0":
                symptomrecordsRgZzd.check(R.id.symptomrecords_rb_zzd1);
                break;
            case "1":
                symptomrecordsRgZzd.check(R.id.symptomrecords_rb_zzd2);
                break;
            case "2":
                symptomrecordsRgZzd.check(R.id.symptomrecords_rb_zzd3);
                break;
        }
        switch (ttg) {
            case "0":
                symptomrecordsRgTtg.check(R.id.symptomrecords_rb_ttg1);
                break;
            case "1":
                symptomrecordsRgTtg.check(R.id.symptomrecords_rb_ttg2);
                break;
            case "2":
                symptomrecordsRgTtg.check(R.id.symptomrecords_rb_ttg3);
                break;
        }
        switch (bhd) {
            case "0":
                symptomrecordsRgBhd.check(R.id.symptomrecords_rb_bhd1);
                break;
            case "1":
                symptomrecordsRgBhd.check(R.id.symptomrecords_rb_bhd2);
                break;
            case "2":
                symptomrecordsRgBhd.check(R.id.symptomrecords_rb_bhd3);
                break;
        }
    }

    private void setListener() {
        // These listeners only see later changes made by the user, because the check calls in
        // initView ran before they were attached.
        symptomrecordsRgZzd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking the second zzd button, for example, sets zzd to "1"; an id that matches
                // no case leaves the field unchanged.
                switch (checkedId) {
                    case R.id.symptomrecords_rb_zzd1:
                        zzd = "0";
                        break;
                    case R.id.symptomrecords_rb_zzd2:
                        zzd = "1";
                        break;
                    case R.id.symptomrecords_rb_zzd3:
                        zzd = "2";
                        break;
                }
            }
        });
        symptomrecordsRgTtg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.symptomrecords_rb_ttg1:
                        ttg = "0";
                        break;
                    case R.id.symptomrecords_rb_ttg2:
                        ttg = "1";
                        break;
                    case R.id.symptomrecords_rb_ttg3:
                        ttg = "2";
                        break;
                }
            }
        });
        symptomrecordsRgBhd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.symptomrecords_rb_bhd1:
                        bhd = "0";
                        break;
                    case R.id.symptomrecords_rb_bhd2:
                        bhd = "1";
                        break;
                    case R.id.symptomrecords_rb_bhd3:
                        bhd = "2";
                        break;
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.symptomrecords_btn_commit)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("zzd",zzd);
        intent.putExtra("ttg",ttg);
        intent.putExtra("bhd",bhd);
        // Result code 1002 is what the caller receives in onActivityResult, together with the
        // three codes as extras.
        setResult(1002, intent);
        finishActivity();
    }
}

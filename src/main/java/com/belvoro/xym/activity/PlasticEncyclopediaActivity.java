/*
 * Displays the encyclopedia layout with no bound views and no logic of its own.
 */
package com.belvoro.xym.activity;

import android.os.Bundle;

import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;

public class PlasticEncyclopediaActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plastic_encyclopedia);
    }
}

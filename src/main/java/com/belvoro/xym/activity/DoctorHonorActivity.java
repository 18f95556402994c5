/*
 * Shows a static honor screen; unlike the other screens here it calls setContentView rather than
 * setBaseContentView and binds no views.
 */
package com.belvoro.xym.activity;

import android.os.Bundle;

import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;

/*
* 荣誉
* */
public class DoctorHonorActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_honor);

    }

}

/*
 * Shows a doctor-introduction screen: onCreate sets the layout through the base class, binds six
 * views and sets up the back button and title. The bound name, position, project grid, background,
 * hire time and profile views keep whatever the layout defines, since nothing here fills them.
 */
package com.belvoro.xym.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.view.NestingGridView;

/*
* 医生介绍
* */
public class DoctorIntroductionActivity extends BaseActivity {

    @Bind(R.id.doctor_introduction_tv_name)
    TextView tvName;
    @Bind(R.id.doctor_introduction_tv_hold_position)
    TextView tvHoldPosition;
    @Bind(R.id.doctor_introduction_ngv_good_projects)
    NestingGridView ngvGoodProjects;
    @Bind(R.id.doctor_introduction_tv_teaching_background)
    TextView tvTeachingBackground;
    @Bind(R.id.doctor_introduction_tv_employment_time)
    TextView tvEmploymentTime;
    @Bind(R.id.doctor_introduction_tv_personal_profile)
    TextView tvPersonalProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBaseContentView(R.layout.activity_doctor_introduction);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("医生介绍");


    }


}

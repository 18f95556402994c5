/*
 * Fills each row of a doctor list from a DoctorListBean. convert rebinds the adapter's view fields
 * to the current row and wires the optional click callback. It then sets the star rating, up to
 * four skill tags in a nested grid, the name, title and department labels, the summed case count
 * and the head photo. Every row shares the CallBack set through setCallback, which receives the
 * row position. The view fields are adapter-wide, so they are valid only during the convert call
 * that bound them.
 */
package com.belvoro.xym.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvoro.xym.R;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.SpecialistTeamEntity;
import com.belvoro.xym.utils.DateUtils;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.view.CircleImageView;
import com.belvoro.xym.view.NestingGridView;
import com.belvoro.xym.view.StarBar;

import java.util.Arrays;
import java.util.List;

/**
 * 专家团队
 */
public class ExpertTeamAdapter extends CommonAdapter<SpecialistTeamEntity.DoctorListBean> {
    @Bind(R.id.item_expert_team_cimg_head)
    CircleImageView cimgHead;
    @Bind(R.id.item_expert_team_tv_doctor_name)
    TextView tvDoctorName;
    @Bind(R.id.item_expert_team_tv_doctor_position)
    TextView tvDoctorPosition;
    @Bind(R.id.item_expert_team_img_identification)
    ImageView imgIdentification;
    @Bind(R.id.item_expert_team_tv_hospital_name)
    TextView tvHospitalName;
    @Bind(R.id.item_expert_team_tv_case_num)
    TextView tvCaseNum;
    @Bind(R.id.item_expert_team_ngv_project)
    NestingGridView ngvProject;
    @Bind(R.id.item_expert_team_ll_score)
    StarBar llScore;
    @Bind(R.id.item_expert_team_ll_click)
    LinearLayout llClick;  //点击事件


    public ExpertTeamAdapter(Context context, List<SpecialistTeamEntity.DoctorListBean> datas) {
        super(context, datas, R.layout.item_expert_team);
    }

    /**
     * Null until setCallback is called; rows converted while it is null get no click listener from
     * this method.
     */
    private CallBack callback;

    public void setCallback(CallBack callback) {
        this.callback = callback;
    }

    @Override
    public void convert(CommonViewHolder holder, SpecialistTeamEntity.DoctorListBean item, final int position) {
        // Must come first: every field used below refers to this row only after this call.
        ButterKnife.bind(this, holder.getConvertView());
        if (callback != null) {
            // The listener captures the final position parameter, so the callback gets the index
            // this row had when it was converted.
            llClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onItemClick(v, position);
                }
            });
        }
        String nickName = item.getNickName();
        String photo = item.getPhoto();   //头像
        String positionLabel = item.getPositionLabel();  //职称
        String departmentLabel = item.getDepartmentLabel();   //医院名
        String cases = item.getCases();   //体验案例数量
        String caseBase = item.getCaseBase(); //数据库案例数量
        // The rating is parsed as a float from the text that DateUtils.formatPrice returns and
        // passed to the star bar, which is then made non-clickable so it only displays.
        float apievalStar = Float.parseFloat(DateUtils.formatPrice(item.getApievalStar()));  //星星
        llScore.setStar(apievalStar);
        llScore.setClickable(false);
        String skillInProId = item.getSkillInProId();  //擅长项目
        if (!TextUtils.isEmpty(skillInProId)) {
            // Skills arrive as comma-separated text; for example "a,b,c,d,e" splits into five
            // entries, and only a, b, c and d are shown.
            String[] split = skillInProId.split(",");
            List<String> projectList = Arrays.asList(split);
            List<String> listProject = null;
            if (projectList.size() > 0 && projectList.size() > 4) {
                listProject = projectList.subList(0, 4);
            } else {
                listProject = projectList;
            }
            // Each tag uses the hot-history item layout, restyled with a white background and
            // main-color text.
            ngvProject.setAdapter(new CommonAdapter<String>(context, listProject, R.layout.item_hot_history) {
                @Override
                public void convert(CommonViewHolder holder, String item, int position) {
                    TextView tv = (TextView) holder.getView(R.id.item_tv_hot_history);
                    tv.setText(item);
                    tv.setBackgroundColor(context.getResources().getColor(R.color.white));
                    tv.setTextColor(context.getResources().getColor(R.color.maincolor));
                }
            });
        } else {
            // With no skills the grid's adapter is set to null, so a recycled row does not keep
            // earlier tags.
            ngvProject.setAdapter(null);
        }
        if (!TextUtils.isEmpty(nickName)) {
            tvDoctorName.setText(nickName);
        }
        if (!TextUtils.isEmpty(positionLabel)) {
            tvDoctorPosition.setText(positionLabel);
        }
        if (!TextUtils.isEmpty(departmentLabel)) {   //科室
            tvHospitalName.setText(departmentLabel);
        }
        if (!TextUtils.isEmpty(nickName)) {   //名字
            tvDoctorName.setText(nickName);
        }
        /**
         * 案例数
         */
        if (TextUtils.isEmpty(cases)) {
            cases = "0";
        }
        if (TextUtils.isEmpty(caseBase)) {
            caseBase = "0";
        }
        // Empty counts became "0" above, so cases "3" and caseBase "12" show as 15.
        tvCaseNum.setText("" + (Integer.valueOf(cases) + Integer.valueOf(caseBase)));

        GlideUtils.loadImageView(context, "https://www.app.example" + photo, cimgHead);
    }

    public interface CallBack {
        void onItemClick(View view, int positon);
    }
}

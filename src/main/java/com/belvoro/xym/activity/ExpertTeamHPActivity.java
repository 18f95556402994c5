/*
 * Shows one expert's profile page: header data, three score lines, a star rating and a paged list
 * of that expert's entries below. onCreate binds the views, initView sets up the title bar and
 * share button, and initData wires the pull-to-refresh and makes the first request.
 * okhttpSelectDoctorDetails fetches one page per call and fills both the header and the list. It
 * shares page, relation, photo, id and docId with the click handlers, which read the most recent
 * server values, so follow and the web-page rows depend on a finished load.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvoro.xym.R;
import com.belvoro.xym.adapter.DiaryListAdapter;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.entity.SelectDoctorDetailsEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.mymethod.Follow;
import com.belvoro.xym.utils.DateUtils;
import com.belvoro.xym.utils.IsLoginUtil;
import com.belvoro.xym.utils.MyShareUtil;
import com.belvoro.xym.utils.ToastUtils;
import com.belvoro.xym.view.CircleImageView;
import com.belvoro.xym.view.NestingListView;
import com.belvoro.xym.view.StarBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ExpertTeamHPActivity extends BaseActivity {

    @Bind(R.id.expert_team_hp_img_attention)
    ImageView expertTeamHpImgAttention;
    @Bind(R.id.expert_team_hp_civ_img)
    CircleImageView expertTeamHpCivImg;
    @Bind(R.id.expert_team_hp_tv_doctor_name)
    TextView tvDoctorName;
    @Bind(R.id.expert_team_hp_tv_doctor_position)
    TextView tvDoctorPosition;
    @Bind(R.id.expert_team_hp_tv_year)
    TextView tvYear;
    @Bind(R.id.expert_team_hp_ll_level)
    StarBar llLevel;
    @Bind(R.id.expert_team_hp_tv_comment_num)
    TextView tvCaseNum;
    @Bind(R.id.expert_team_hp_tv_effect_score)
    TextView tvEffectScore;
    @Bind(R.id.expert_team_hp_tv_major_score)
    TextView tvMajorScore;
    @Bind(R.id.expert_team_hp_tv_service_score)
    TextView tvServiceScore;
    @Bind(R.id.expert_team_hp_ngv_zero)
    NestingListView ngvZero;
    @Bind(R.id.expert_team_hp_psv)
    PullToRefreshScrollView expertTeamHpPsv;
    /**
     * This is the next page to request. It is reset to 1 on pull-down and advanced only after a
     * page brings back entries.
     */
    private int page=1;
    private String pageSize="10";
    /**
     * Follow state as the server reports it, "0" or "1". It is seeded from each response and
     * flipped locally after a successful follow call.
     */
    private String relation="0";
    /**
     * This is the same list instance that the adapter holds, so items are cleared and added in
     * place and then the adapter is notified, rather than the list being replaced.
     */
    private List<SelectDoctorDetailsEntity.BookListBean> mList;
    private DiaryListAdapter mAdapter;
    /**
     * This is a path relative to the site host. It stays null until a response carries a user with
     * a photo, which decides which share constructor is used.
     */
    private String photo;
    /**
     * id is sent to the follow request, and docId is used to build the introduction and honor page
     * addresses. Both stay empty until the first successful load.
     */
    private String id="";
    private String docId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_expert_team_hp);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        setIvBack();
        setTvTitle("");
        getIvBack().setImageDrawable(getResources().getDrawable(R.mipmap.nav_back_bai));
        getIvRight().setImageDrawable(getResources().getDrawable(R.mipmap.nav_share_bai));
        getRlTitle().setBackgroundColor(getResources().getColor(R.color.maincolor));
        // Sharing is offered only to logged-in users, and the share target is keyed by the id
        // extra the activity was started with.
        getIvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsLoginUtil.isLogin(ExpertTeamHPActivity.this)){
                    // A share image URL is added only once a photo path is known. Otherwise the
                    // overload without an image is used.
                    if (photo!=null){
                        MyShareUtil shareUtile=new MyShareUtil(ExpertTeamHPActivity.this, ExpertTeamHPActivity.this ,
                                tvDoctorName.getText().toString(),tvDoctorPosition.getText().toString()
                                ,"https://www.sample-host.example/api/html/allShare?id="+getIntent().getStringExtra("id")+"&type=2",
                                "https://www.sample-host.example" +photo);
                    }else {
                        new MyShareUtil(ExpertTeamHPActivity.this, ExpertTeamHPActivity.this ,
                                tvDoctorName.getText().toString(),tvDoctorPosition.getText().toString()
                                ,"https://www.sample-host.example/api/html/allShare?id="+getIntent().getStringExtra("id")+"&type=2");
                    }

                }

            }
        });
        ngvZero.setFocusable(false);
    }

    private void initData() {
        mList=new ArrayList<>();
        mAdapter=new DiaryListAdapter(this,mList,R.layout.item_diarylist_lv);
        ngvZero.setAdapter(mAdapter);
        // BOTH mode enables both gestures: pull-down reloads from the first page, and pull-up
        // loads the page held in page.
        expertTeamHpPsv.setMode(PullToRefreshBase.Mode.BOTH);
        expertTeamHpPsv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page=1;
                okhttpSelectDoctorDetails();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // page is not changed here, because a successful load has already advanced it. For
                // example, after the first load returns 10 entries page is 2, so the next pull-up
                // requests pageNo=2.
                okhttpSelectDoctorDetails();
            }
        });

        page=1;
        okhttpSelectDoctorDetails();
    }

    /**
     * Every call re-sends the expert's id together with the current page. The header views are
     * refilled from each response, not only from the first page's response.
     */
    public void okhttpSelectDoctorDetails() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.sample-host.example/api/home/selectDoctorDetails");
        commonOkhttp.putParams("id", getIntent().getStringExtra("id"));
        commonOkhttp.putParams("pageNo", "" + page);
        commonOkhttp.putParams("pageSize", pageSize );
        commonOkhttp.putCallback(new MyGenericsCallback<SelectDoctorDetailsEntity>(this){
            @Override
            public void onSuccess(SelectDoctorDetailsEntity result, int i) {
                super.onSuccess(result, i);
                // A reply that arrives after the page is closed is dropped: Glide refuses a
                // destroyed activity.
                if (result!=null && !isDestroyed()){
                    // An empty relation is treated as not followed ("0"). A value other than "0"
                    // or "1" leaves the button image unchanged.
                    relation = result.getRelation();
                    if (TextUtils.isEmpty(relation)){
                        relation="0";
                    }
                    //0是没关注 1是关注
                    if (TextUtils.equals(relation,"0")){
                        expertTeamHpImgAttention.setImageDrawable(getResources().getDrawable(R.mipmap.button_attention));
                    }else if(TextUtils.equals(relation,"1")){
                        expertTeamHpImgAttention.setImageDrawable(getResources().getDrawable(R.mipmap.button_cancel));
                    }


                    // photo is updated before the header image loads and is later read by the
                    // share button. The placeholder image shows while loading and also replaces
                    // the image if the load fails.
                    photo = result.getXymApiUser() != null ? result.getXymApiUser().getPhoto() : null;
                    expertTeamHpCivImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(ExpertTeamHPActivity.this).
                            load("https://www.sample-host.example"+photo)
                            .apply(new RequestOptions()
                                    .placeholder(R.mipmap.head_96_96)
                                    .error(R.mipmap.head_96_96)).into(expertTeamHpCivImg);
                    SelectDoctorDetailsEntity.XymApiUserBean xymApiUser = result.getXymApiUser();
                    if (xymApiUser!=null){
                        id=xymApiUser.getID();
                        docId=xymApiUser.getDocId();
                        String name = xymApiUser.getName();
                        String commentBase = xymApiUser.getCommentBase();
                        String departmentLabel = xymApiUser.getDepartmentLabel();
                        String positionLabel = xymApiUser.getPositionLabel();
                        String workingLife = xymApiUser.getWorkingLife();
                        String memberLevel = xymApiUser.getMemberLevel();
                        String effectStar = xymApiUser.getEffectStar();
                        String effectStarBase = xymApiUser.getEffectStarBase();
                        String serviceStar = xymApiUser.getServiceStar();
                        String serviceStarBase = xymApiUser.getServiceStarBase();
                        String specialtyStar = xymApiUser.getSpecialtyStar();
                        String specialtyStarBase = xymApiUser.getSpecialtyStarBase();
                        // Each missing star value becomes "0" so that the numeric parsing below
                        // and the score sums have a number to work with.
                        if (TextUtils.isEmpty(specialtyStar)){
                            specialtyStar="0";
                        }
                        if (TextUtils.isEmpty(effectStar)){
                            effectStar="0";
                        }
                        if (TextUtils.isEmpty(serviceStar)){
                            serviceStar="0";
                        }
                        if (TextUtils.isEmpty(effectStarBase)){
                            effectStarBase="0";
                        }
                        if (TextUtils.isEmpty(serviceStarBase)){
                            serviceStarBase="0";
                        }
                        if (TextUtils.isEmpty(specialtyStarBase)){
                            specialtyStarBase="0";
                        }
                        float totalStar=Float.valueOf(effectStar)+Float.valueOf(effectStarBase)/2+Float.valueOf(specialtyStar) +Float.valueOf(specialtyStarBase)/2+Float.valueOf(serviceStar) +Float.valueOf(serviceStarBase)/2;
                        if (totalStar==5){
                            totalStar=5;
                        }
                        // The rating bar uses the server's overall value, defaulting to "0",
                        // passed through DateUtils.formatPrice. The rating bar is then made
                        // non-clickable so it acts only as a display.
                        String totalScore = xymApiUser.getApievalStar();
                        if (TextUtils.isEmpty(totalScore)){totalScore="0";}
                        llLevel.setStar(Float.parseFloat(DateUtils.formatPrice(totalScore)));
                        llLevel.setClickable(false);
                        if (!TextUtils.isEmpty(name)){
                            tvDoctorName.setText(name);
                        }

                        tvCaseNum.setText(""+commentBase);
                        if (!TextUtils.isEmpty(positionLabel)){
                            tvDoctorPosition.setText(positionLabel);
                        }
                        tvYear.setText("从业"+workingLife+"余年");
                        // Each score is its star value plus its base value, shown as a double. For
                        // example, specialtyStar "3.5" and specialtyStarBase "1" display as 4.5.
                        tvMajorScore.setText(""+(0+Double.valueOf(specialtyStar)+Double.valueOf(specialtyStarBase)));
                        tvEffectScore.setText(""+(0+Double.valueOf(effectStar)+Double.valueOf(effectStarBase)));
                        tvServiceScore.setText(""+(0+Double.valueOf(serviceStar)+Double.valueOf(serviceStarBase)));

                    }

                    // A first-page response replaces the list, and later pages append to it. The
                    // clear happens even if the first page then comes back empty.
                    if (page==1){
                        mList.clear();
                    }
                    // An empty or missing page is handed to showNoData with the current page
                    // number and does not advance page, so the next pull-up asks for the same page
                    // again.
                    if (result.getBookList()==null||result.getBookList().size()==0){
                        commonOkhttp.showNoData(ExpertTeamHPActivity.this,page);
                    }else {
                        mList.addAll(result.getBookList());
                        page++;
                    }
                    mAdapter.notifyDataSetChanged();

                }
                    // The refresh indicator is stopped whether or not the result was used. onOther
                    // and onError do the same, so every outcome ends the pull gesture.
                    if (expertTeamHpPsv!=null){
                        expertTeamHpPsv.onRefreshComplete();
                    }
            }

            @Override
            public void onOther(JsonResult<SelectDoctorDetailsEntity> result, int id) {
                super.onOther(result, id);
                if (expertTeamHpPsv!=null){
                    expertTeamHpPsv.onRefreshComplete();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (expertTeamHpPsv!=null){
                    expertTeamHpPsv.onRefreshComplete();
                }
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Clicks reach this method through the listeners set in the view binder. The view id selects
     * the branch.
     */
    @OnClick({R.id.expert_team_hp_img_attention, R.id.expert_team_hp_ll_doctor_introduce, R.id.expert_team_hp_ll_doctor_honor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.expert_team_hp_img_attention:
                //关注
                if (IsLoginUtil.isLogin(ExpertTeamHPActivity.this)){
                    // Follow receives the current relation and the profile id, so it depends on a
                    // finished load. On success the button image and relation are flipped together
                    // so the next tap sends the opposite request.
                    new Follow(this,relation, id, new Follow.FollowInterface() {
                        @Override
                        public void followSuccess(String msg) {
                            ToastUtils.getInstance(ExpertTeamHPActivity.this).showMessage(msg);
                            if (relation.equals("1")){
                                expertTeamHpImgAttention.setImageResource(R.mipmap.button_attention);
                                relation="0";
                            }else {
                                expertTeamHpImgAttention.setImageResource(R.mipmap.button_cancel);
                                relation="1";
                            }
                        }
                    });
                }

                break;
            case R.id.expert_team_hp_ll_doctor_introduce:
                // Both rows open the same web view with cookies enabled and differ only in title
                // and path. docId is empty if no load has finished yet.
                startActivity(new Intent(this,CommonWebViewActivity.class)
                        .putExtra("title","医生介绍")
                        .putExtra("isCookie",true)
                        .putExtra("url", "https://www.sample-host.example/api/html/doctorIntroduce?id="+docId));
                break;
            case R.id.expert_team_hp_ll_doctor_honor:
                startActivity(new Intent(this,CommonWebViewActivity.class)
                        .putExtra("title","医生荣誉")
                        .putExtra("isCookie",true)
                        .putExtra("url", "https://www.sample-host.example/api/html/honor?id="+docId));
                break;

        }
    }

}

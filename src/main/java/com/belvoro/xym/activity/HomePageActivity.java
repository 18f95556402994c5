/*
 * Shows one user's profile page. The header holds the avatar, name, follow and fan counts and a
 * follow button, above a four-page ViewPager inside a pull-to-refresh scroll view. onCreate reads
 * the user id, initView installs the scroll and refresh listeners, and getData fetches the
 * profile; each successful fetch rebuilds the tabs and fragments through initTab. A second tab
 * strip, homepageTab1 in homepageLlTab1, appears once the inline strip scrolls out of view, and
 * the two strips are kept in step with the pager. currentIndex carries the selected page across
 * rebuilds.
 */
package com.belvoro.xym.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.commom.FragmentPagerAdapter;
import com.belvoro.xym.entity.HomePageEvent;
import com.belvoro.xym.entity.PersonInfoEntity;
import com.belvoro.xym.fragment.AlbumFragment;
import com.belvoro.xym.fragment.DataFragment;
import com.belvoro.xym.fragment.PostFragment;
import com.belvoro.xym.fragment.RijiFragment;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.mymethod.Follow;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.utils.ToastUtils;
import com.belvoro.xym.view.CircleImageView;
import com.belvoro.xym.view.CustomViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class HomePageActivity extends BaseActivity {
    @Bind(R.id.homepage_iv_attention)
    ImageView homepageIvAttention;
    @Bind(R.id.homepage_tab)
    XTabLayout homepageTab;
    @Bind(R.id.homepage_vp)
    CustomViewPager homepageVp;
    @Bind(R.id.personal_info_civ_img)
    CircleImageView personalInfoCivImg;
    @Bind(R.id.personal_info_tv_name)
    TextView personalInfoTvName;
    @Bind(R.id.personal_info_tv_attention)
    TextView personalInfoTvAttention;
    @Bind(R.id.personal_info_tv_fans)
    TextView personalInfoTvFans;
    @Bind(R.id.homepage_tab1)
    XTabLayout homepageTab1;
    /**
     * Reused across rebuilds; initTab clears and refills it in the same order as mDataIndicator.
     */
    private List<Fragment> mDataFragment = new ArrayList<>();
    /**
     * The order of these four labels fixes the page indices 0 to 3 that the refresh listener
     * switches on, with 0 being DataFragment.
     */
    private String[] mDataIndicator = {"资料", "日记", "帖子", "相册"};
    @Bind(R.id.homepage_ll_tab)
    LinearLayout homepageLlTab;
    @Bind(R.id.homepage_sl)
    PullToRefreshScrollView homepageSl;
    @Bind(R.id.homepage_ll_tab1)
    LinearLayout homepageLlTab1;
    private FragmentPagerAdapter mAdapter;
    private DataFragment dataFragment;
    private RijiFragment rijiFragment;
    private PostFragment postFragment;
    private AlbumFragment albumFragment;
    /**
     * Last scroll offset recorded by the scroll listener; the tab listener reads it to decide
     * whether to jump back up.
     */
    private int mScrollY = 0;
    private List<Integer> scrolly;
    private String userid = "";
    /**
     * Page counters for pages 1 to 3. Each starts at 1, is reset to 1 on pull-down and is
     * incremented on pull-up; page 0 has no counter because pull-up loads nothing there.
     */
    private int pageriji = 1;
    private int pagepost = 1;
    private int pagealbum = 1;
    private int currentIndex = 0;
    /**
     * "1" means the profile is already followed. onSuccess and followSuccess both choose the
     * button image from this value, and the follow request sends it.
     */
    private String IsFollow = "";
    /**
     * Latest profile from getData, handed to every fragment through the shared bundle.
     */
    private PersonInfoEntity infoBean;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_homepage);
        // Binding must happen before initView, which dereferences homepageSl and the other bound
        // views.
        ButterKnife.bind(this);
        getIntent();
        // The id of the profile being shown; it is sent in the profile request, every
        // HomePageEvent and the follow call.
        userid = getIntent().getStringExtra("userid");
        initView();
        getData();
    }

    private void initView() {
        setIvBack();
        setTvTitle("个人主页");
        getRlTitle().setBackgroundColor(getResources().getColor(R.color.maincolor));
        getTvTitle().setTextColor(getResources().getColor(R.color.white));
        getIvBack().setImageResource(R.mipmap.nav_back_bai);
        // Shows the pinned strip once the scroll offset reaches the inline strip's top. For
        // example, if homepageLlTab's top is 600, an offset of 600 shows it and 599 hides it.
        homepageSl.getRefreshableView().getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (homepageSl.getRefreshableView().getScrollY()>=homepageLlTab.getTop()){
                    homepageLlTab1.setVisibility(View.VISIBLE);
                }else {
                    homepageLlTab1.setVisibility(View.GONE);

                }
                mScrollY = homepageSl.getRefreshableView().getScrollY();
            }
        });
        // BOTH enables pull-down, which refreshes, as well as pull-up, which loads the next page.
        homepageSl.setMode(PullToRefreshBase.Mode.BOTH);
        homepageSl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                getData();
                if (homepageVp.getCurrentItem()==1){
                    pageriji=1;
                    EventBus.getDefault().post(new HomePageEvent(pageriji, 1, homepageSl, userid));
                }else if (homepageVp.getCurrentItem()==2){
                    pagepost=1;
                    EventBus.getDefault().post(new HomePageEvent(pagepost, 2, homepageSl, userid));
                }else if (homepageVp.getCurrentItem()==3){
                    pagealbum=1;
                    EventBus.getDefault().post(new HomePageEvent(pagealbum, 3, homepageSl, userid));
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

                if (homepageVp.getCurrentItem()==1){
                    pageriji++;
                    EventBus.getDefault().post(new HomePageEvent(pageriji, 1, homepageSl, userid));
                }else if (homepageVp.getCurrentItem()==2){
                    pagepost++;
                    EventBus.getDefault().post(new HomePageEvent(pagepost, 2, homepageSl, userid));
                }else if (homepageVp.getCurrentItem()==3){
                    pagealbum++;
                    EventBus.getDefault().post(new HomePageEvent(pagealbum, 3, homepageSl, userid));
                }else {
                    homepageSl.onRefreshComplete();

                }

            }
        });
    }

    /**
     * Sends an asynchronous profile request with the user id as "id"; the results arrive in the
     * callbacks below.
     */
    private void getData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app-host.example/api/xym/user/xymApiUser/findPerson");
        okhttp.putParams("id", userid);
        okhttp.putCallback(new MyGenericsCallback<PersonInfoEntity>(HomePageActivity.this) {
            @Override
            public void onSuccess(PersonInfoEntity entity, int what) {
                super.onSuccess(entity, what);
                // The views are null once unbind has run, so a response that arrives after the
                // activity is destroyed is ignored.
                if (personalInfoTvName == null) {
                    return;
                }
                // The returned photo value is appended to the host to form the full image address.
                GlideUtils.loadImageViewHead(HomePageActivity.this, "https://www.app-host.example" + entity.getPhoto(), personalInfoCivImg);
                personalInfoTvName.setText(entity.getNickName());
                personalInfoTvAttention.setText(entity.getFollowNumber());
                personalInfoTvFans.setText(entity.getFansNumber());
                IsFollow = entity.getIsFollow();
                if (entity.getIsFollow().equals("1")) {
                    homepageIvAttention.setImageResource(R.mipmap.button_cancel);
                } else {
                    homepageIvAttention.setImageResource(R.mipmap.button_attention);
                }
                infoBean = entity;
                // Tabs and fragments are rebuilt on every successful fetch, including each
                // pull-down, so the fragments receive the fresh profile.
                initTab();
                homepageSl.onRefreshComplete();
            }

            @Override
            public void onOther(JsonResult<PersonInfoEntity> t, int what) {
                super.onOther(t, what);
                if (homepageSl == null) {
                    return;
                }
                homepageSl.onRefreshComplete();
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                super.onError(call, e, i);
                if (homepageSl == null) {
                    return;
                }
                homepageSl.onRefreshComplete();
            }
        });
        okhttp.Execute();
    }

    private void initTab() {
        // The page shown before the rebuild is captured first and restored further down, so a
        // pull-down refresh stays on the same tab.
        int index = currentIndex;
        homepageTab1.removeAllTabs();
        // 添加tab文本
        homepageTab1.addTab(homepageTab1.newTab().setText(mDataIndicator[0]));
        homepageTab1.addTab(homepageTab1.newTab().setText(mDataIndicator[1]));
        homepageTab1.addTab(homepageTab1.newTab().setText(mDataIndicator[2]));
        homepageTab1.addTab(homepageTab1.newTab().setText(mDataIndicator[3]));
        // One bundle carrying the profile and userid is shared by all four fragments.
        Bundle bundle = new Bundle();
        bundle.putSerializable("info",infoBean);
        bundle.putString("userid", userid);
        dataFragment = new DataFragment();
        dataFragment.setArguments(bundle);
        rijiFragment = new RijiFragment();
        rijiFragment.setArguments(bundle);
        postFragment = new PostFragment();
        postFragment.setArguments(bundle);
        albumFragment = new AlbumFragment();
        albumFragment.setArguments(bundle);
        // Clearing prevents repeated rebuilds from stacking extra fragments into the adapter.
        mDataFragment.clear();
        mDataFragment.add(dataFragment);
        mDataFragment.add(rijiFragment);
        mDataFragment.add(postFragment);
        mDataFragment.add(albumFragment);
        mAdapter = new
                FragmentPagerAdapter(getSupportFragmentManager(), mDataFragment, Arrays.asList(mDataIndicator));
        homepageVp.setAdapter(mAdapter);
        // Only the inline strip is tied to the pager here; the pinned strip homepageTab1 is
        // synchronised by hand through the two listeners below.
        homepageTab.setupWithViewPager(homepageVp);// 将TabLayout和ViewPager关联起来。

        homepageVp.setCurrentItem(index);
        homepageVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors a swipe into the pinned strip and records the page so the next rebuild
                // can restore it.
                homepageTab1.getTabAt(position).select();
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        homepageTab1.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Moves the pager to the tapped tab. If the page is scrolled past the pinned strip
                // and that strip is visible, the scroll view returns to the inline strip's top so
                // the new page starts just under the tabs.
                homepageVp.setCurrentItem(tab.getPosition());
                if (mScrollY>homepageLlTab1.getTop()&&homepageLlTab1.getVisibility()==View.VISIBLE) {
                    homepageSl.getRefreshableView().scrollTo(0, homepageLlTab.getTop());
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the bound views here is what makes the null checks in getData's callbacks return
        // early.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.homepage_iv_attention)
    public void onViewClicked() {
        // Following yourself is refused when the shown id equals the stored logged-in "userId".
        if (userid.equals(SPUtils.getPreference(this, "userId"))) {
            ToastUtils.getInstance(this).showMessage("您不能关注自己");
            return;
        }
        // Follow acts on the current IsFollow state. On success the state and the button image are
        // flipped together: "1" becomes "0" with the follow image, and anything else becomes "1"
        // with the cancel image.
        new Follow(this, IsFollow, userid, new Follow.FollowInterface() {
            @Override
            public void followSuccess(String msg) {
                showMessage(msg);
                if (IsFollow.equals("1")) {
                    homepageIvAttention.setImageResource(R.mipmap.button_attention);
                    IsFollow = "0";
                } else {
                    homepageIvAttention.setImageResource(R.mipmap.button_cancel);
                    IsFollow = "1";
                }
            }
        });
    }
}

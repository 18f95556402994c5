/*
 * Lists either the users someone follows or their fans, depending on the id argument: "1" selects
 * the follow list and any other value the fan list. When the fragment turns visible, or on
 * pull-down, page resets to 1 and getData loads 15 users into gList. Pull-up loads the next page.
 * Each row shows avatar, name, counts and a button whose image and action depend on the row's
 * isFollow flag, and tapping it follows or unfollows through Follow and updates the row in place.
 * Tapping a row opens an expert page or a user home page.
 */
package com.belvoro.xym.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;
import com.belvoro.xym.activity.ExpertTeamHPActivity;
import com.belvoro.xym.activity.HomePageActivity;
import com.belvoro.xym.base.LazyBaseFragment;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.FansListEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.mymethod.Follow;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.view.DialogCommon;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/*
* 关注和粉丝 列表
* */
public class PersonListFragment extends LazyBaseFragment {
    private static final String ARG_PARAM = "id";
    /**
     * List mode read from the arguments in onCreate; getData and the row logic compare it with
     * "1", the follow list.
     */
    private String id;
    @Bind(R.id.plv)
    PullToRefreshListView plv;
    private CommonAdapter mAdapter;
    /**
     * Next page to request; it is advanced only after a non-empty result.
     */
    private int page=1;
    private List<FansListEntity.UserListBean> gList=new ArrayList<>();
    public static PersonListFragment newInstance(String param1) {
        PersonListFragment fragment = new PersonListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString(ARG_PARAM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_person_list, container, false);
        // initPlv uses plv, so binding has to happen first.
        ButterKnife.bind(this, view);
        initPlv();
        return view;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible){
            // Every time the fragment becomes visible the list is reloaded from page 1.
            page=1;
            getData();
        }
    }

    private void initPlv() {
        mAdapter = new CommonAdapter<FansListEntity.UserListBean>(getActivity(),
                gList,R.layout.item_person) {
            @Override
            public void convert(CommonViewHolder holder, final FansListEntity.UserListBean item, final int position) {
                ImageView civ= (ImageView) (holder.getConvertView()).findViewById(R.id.my_civ_img);
                // The photo value is appended to the backend host, so it is expected to be a path
                // on that host.
                GlideUtils.loadImageViewHead(getActivity(), "https://www.backend.example"+item.getPhoto(),civ);
                holder.setText(R.id.item_person_tv_name,item.getNickName());
                holder.setText(R.id.item_person_tv_num,"关注："+item.getFollow()+"  粉丝："+item.getFans());
                ImageView iv=  holder.getView(R.id.item_person_iv_attent);
                // On the follow list every shown user is followed, so isFollow is forced to "0"
                // before the button image is chosen.
                if (id.equals("1")){//关注页面
                    item.setIsFollow("0");
                }
                // "0" means already followed and shows the cancel button; any other value shows
                // the follow button.
                if (item.getIsFollow().equals("0")){
                    iv.setImageResource(R.mipmap.button_cancel);
                }else {
                    iv.setImageResource(R.mipmap.button_attention);
                }


                /**
                 * follow  关注点击事件
                 * */
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unfollowing first asks for confirmation in a dialog, while following in
                        // the else branch happens immediately.
                        if (item.getIsFollow().equals("0")){
                            final DialogCommon dialog=new DialogCommon(getActivity(),"确定要取消关注吗?","确定");
                            dialog.getDialog().show();
                            dialog.getTvOk().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.getDialog().dismiss();
                                    // Follow is called with "1" here to unfollow and with "0"
                                    // below to follow; the outcome comes back through
                                    // followSuccess.
                                    new Follow(getActivity(), "1", item.getID(), new Follow.FollowInterface() {
                                        @Override
                                        public void followSuccess(String msg) {
                                            // On the follow list the unfollowed user no longer
                                            // belongs, so the row at position is removed. On the
                                            // fan list the row stays: its fan count drops by one
                                            // (10 becomes 9) and isFollow becomes "1", so the
                                            // follow button shows again.
                                            if (id.equals("1")){//关注页面移除
                                                showMessage(msg);
                                                gList.remove(position);
                                                // This is the adapter's own notifyDataSetChanged,
                                                // because the code runs inside the anonymous
                                                // CommonAdapter.
                                                notifyDataSetChanged();
                                            }else {
                                                showMessage(msg);
                                                item.setFans(item.getFans()-1);
                                                item.setIsFollow("1");
                                                notifyDataSetChanged();
                                            }

                                        }
                                    });
                                }
                            });
                        }else {
                            new Follow(getActivity(), "0", item.getID(), new Follow.FollowInterface() {
                                @Override
                                public void followSuccess(String msg) {
                                    showMessage(msg);
                                    // Mirror of the unfollow case: the fan count rises by one (9
                                    // becomes 10), and isFollow "0" switches the button back to
                                    // cancel.
                                    item.setFans(item.getFans()+1);
                                    item.setIsFollow("0");
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    }
                });

            }
        };
        plv.setAdapter(mAdapter);
        plv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts at page 1 so the reply replaces gList.
                page=1;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up keeps the current page, which already points past the last loaded page.
                getData();
            }
        });
        plv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracts one from the list-view position to index gList, so position 1 reads
                // gList.get(0). The long id parameter here shadows the fragment's id field.
                int type=position-1;
                // Type "1" opens ExpertTeamHPActivity with extra "id"; any other type opens
                // HomePageActivity with extra "userid".
                if("1".equals(gList.get(type).getType())){//专家
                    startActivity(new Intent(getActivity(), ExpertTeamHPActivity.class)
                            .putExtra("id",gList.get(type).getID()));
                }else {
                    startActivity(new Intent(getActivity(), HomePageActivity.class)
                            .putExtra("userid",gList.get(type).getID()));

                }
            }
        });
    }

    private void getData() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        // Here id is still the fragment field, since no parameter shadows it in getData.
        if (id.equals("1")){//关注列表
            commonOkhttp.putUrl("https://www.backend.example/api/xym/followrelation/xymFollowRelation/follow");
        }else {//粉丝列表
            commonOkhttp.putUrl("https://www.backend.example/api/xym/followrelation/xymFollowRelation/fans");
        }

        commonOkhttp.putParams("pageNo",page+"");
        commonOkhttp.putParams("pageSize","15");
        commonOkhttp.putCallback(new MyGenericsCallback<FansListEntity>(getActivity()) {
            @Override
            public void onSuccess(FansListEntity response, int id) {
                super.onSuccess(response, id);
                // Page 1 clears gList first so a refresh replaces rows instead of duplicating
                // them.
                if (page==1){
                    gList.clear();
                }
                if (response.getUserList().size()>0){
                    gList.addAll(response.getUserList());
                    // Example: two full pages of 15 leave gList with 30 users and page at 3. An
                    // empty result keeps page unchanged, so the next pull-up retries that page.
                    page++;
                }else {
                    commonOkhttp.showNoData(getActivity(),page);
                }
                mAdapter.notifyDataSetChanged();
                // plv becomes null after ButterKnife.unbind, and a late response must not touch
                // it.
                if (plv != null) {
                    plv.onRefreshComplete();
                }
            }

            @Override
            public void onOther(JsonResult<FansListEntity> result, int id) {
                // Other results and errors only end the refresh indicator, leaving gList and page
                // as they were.
                super.onOther(result, id);
                if (plv != null) {
                    plv.onRefreshComplete();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (plv != null) {
                    plv.onRefreshComplete();
                }
            }
        });
        commonOkhttp.Execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}

/*
 * Shows a paged list of the user's team members for one level, picked by the "id" argument: "1",
 * "2" or "3" select the first-, second- or third-level endpoint. A reload from page 1 starts when
 * the fragment becomes visible, on pull-down and on a SearchEvent. Pull-up asks for the next page.
 * Each request sends the page number, a page size of 10 and the search term kept in preferences.
 * Every response goes through setData, which clears the list for page 1 and advances page. On page
 * 1 the team totals are also pushed to the hosting MyTeamActivity. Each row can open a dialog that
 * saves a remark name and then updates that row in place.
 */
package com.belvoro.xym.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;
import com.belvoro.xym.activity.MyTeamActivity;
import com.belvoro.xym.base.LazyBaseFragment;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.EmptyEntity;
import com.belvoro.xym.entity.MyFirstTeamEntity;
import com.belvoro.xym.entity.MySecondTeamEntity;
import com.belvoro.xym.entity.MyThirdTeamEntity;
import com.belvoro.xym.entity.SearchEvent;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.utils.ToastUtils;
import com.belvoro.xym.view.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyTeamFragment extends LazyBaseFragment {


    /**
     * Set by the generated ViewBinder and nulled by ButterKnife.unbind in onDestroyView, so
     * network callbacks check it for null before touching it.
     */
    @Bind(R.id.plv)
    PullToRefreshListView plv;

    /**
     * Next page number to request; set back to 1 for a full reload, and moved forward only by
     * setData when a non-empty page arrives.
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter; it is changed in place and then followed by
     * notifyDataSetChanged, so it must not be replaced after initPlv.
     */
    ArrayList<MyFirstTeamEntity.FirstTeamListBean> mData;
    CommonAdapter<MyFirstTeamEntity.FirstTeamListBean> mAdapter;
    /**
     * Chooses the endpoint in every dispatch below; a value other than "1", "2" or "3" makes those
     * dispatches send nothing.
     */
    private String id;
    /**
     * Holds the latest search term, but the requests read the term from preferences, not from this
     * field.
     */
    private String search="";

    public MyTeamFragment() {
    }

    /**
     * Puts id into the arguments bundle so it survives fragment recreation; onCreate reads it
     * back.
     */
    public static MyTeamFragment newInstance(String id) {
        MyTeamFragment fragment = new MyTeamFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_team, container, false);
        // Must run before initPlv, which uses plv straight away.
        ButterKnife.bind(this, view);
        // EventBus throws when the same subscriber registers twice, hence the check; onDestroyView
        // unregisters to match.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initPlv();
        return view;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Every time the fragment becomes visible, the list reloads from page 1, so returning to
        // this tab shows fresh data.
        if (isVisible){
            page = 1;
            if (id.equals("1")){
                okhttpMyFirstTeam();
            }else if (id.equals("2")){
                okhttpMySecondTeam();
            }else if (id.equals("3")){
                okhttpMyThirdTeam();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SearchBus(SearchEvent searchEvent) {
        search=searchEvent.getSearch();
        SPUtils.savePreference(getActivity(),"teamsearch",search);
        page=1;
        if (id.equals("1")){
            okhttpMyFirstTeam();
        }else if (id.equals("2")){
            okhttpMySecondTeam();
        }else if (id.equals("3")){
            okhttpMyThirdTeam();
        }
    }

    private void initPlv() {
        mData = new ArrayList<>();
        // Rows are drawn from mData by convert, which the adapter calls for each visible position.
        mAdapter = new CommonAdapter<MyFirstTeamEntity.FirstTeamListBean>(getActivity(), mData, R.layout.item_my_team) {
            @Override
            public void convert(CommonViewHolder holder, final MyFirstTeamEntity.FirstTeamListBean item, final int position) {
                ImageView ivIcon = (ImageView) holder.getView(R.id.my_team_civ_img);
                TextView tvName = (TextView) holder.getView(R.id.my_team_tv_name);
                TextView tvGrade = (TextView) holder.getView(R.id.my_team_tv_grade);
                TextView tvSubTitle1 = (TextView) holder.getView(R.id.my_team_tv1);
                TextView tvSubTitle2 = (TextView) holder.getView(R.id.my_team_tv2);
                // The item's photo path is appended to the server base address to form the avatar
                // location.
                GlideUtils.loadImageViewHead(getActivity(), "https://www.app.example" + item.getPhoto(), ivIcon);
                tvName.setText(item.getNickName());
                tvGrade.setText(item.getLevel());
                // Builds two summary lines: team size with total completed amount, then the member
                // counts for levels one to three.
                tvSubTitle1.setText("团队：" + item.getTeamNum() + "人  总成交：" + item.getTotalDoneMoney() + "元");
                tvSubTitle2.setText("一级：" + item.getFirstTeamNum() + "人  二级：" + item.getSecondTeamNum() + "人  三级：" + item.getThirdTeamNum() + "人");
                // A null or empty remark name shows as just the label, with nothing after it.
                holder.setText(R.id.my_team_tv_remark,"备注: "+(TextUtils.isEmpty(item.getRemarkName())?"":item.getRemarkName()));

                // The listener is set again on each bind because row views are recycled; it
                // captures this row's item and position for the edit dialog.
                holder.getConvertView().findViewById(R.id.my_team_tv_edit).setOnClickListener(new View.OnClickListener (){
                    @Override
                    public void onClick(View v) {
                        showEditDialog(item.getRemarkName(),item.getNextId(),item.getID(),position);
                    }
                });
            }
        };
        plv.setAdapter(mAdapter);
        // Pull-down resets page to 1 before loading. Pull-up leaves page alone, since setData has
        // already moved it past the last page loaded.
        plv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                if (id.equals("1")){
                    okhttpMyFirstTeam();
                }else if (id.equals("2")){
                    okhttpMySecondTeam();
                }else if (id.equals("3")){
                    okhttpMyThirdTeam();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (id.equals("1")){
                    okhttpMyFirstTeam();
                }else if (id.equals("2")){
                    okhttpMySecondTeam();
                }else if (id.equals("3")){
                    okhttpMyThirdTeam();
                }
            }
        });
    }

    /**
     * 我的一级团队
     */
    private void okhttpMyFirstTeam() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.app.example/api/xym/user/xymApiUser/authc/myFirstTeam");
        // Takes a copy of page at send time. The callback writes it back before setData, so
        // setData's page-1 check and its increment apply to the page this request asked for.
        // Example: page is 1 when sent and 10 rows return, so the list is cleared and filled, and
        // page becomes 2.
        final int requestPage = page;
        commonOkhttp.putParams("pageNo", "" + page);
        commonOkhttp.putParams("pageSize", "10");
        // The term comes from preferences, so it is shared by all level tabs and survives fragment
        // recreation.
        commonOkhttp.putParams("search", SPUtils.getPreference(getActivity(),"teamsearch"));
        commonOkhttp.putCallback(new MyGenericsCallback<MyFirstTeamEntity>(getActivity()) {
            @Override
            public void onSuccess(MyFirstTeamEntity response, int id) {
                super.onSuccess(response, id);
                // The view may already be destroyed when the response arrives; the null check
                // stops the refresh indicator only while the view exists.
                if (plv!=null){
                    plv.onRefreshComplete();
                }
                page = requestPage;
                // Team totals are pushed only on a first-page load, so paging further does not
                // reset them. The cast needs the host to be MyTeamActivity.
                if (page == 1 && getActivity() != null) {
                    ((MyTeamActivity) getActivity()).setData("" + response.getTeamDoneOrderMoney(),
                            "" + response.getTeamPreOrderMoney());
                }
                setData(response.getFirstTeamList());
            }

            // A result with code 200 is handled like onSuccess, using result.getData(); any other
            // code shows the server message. Either way the refresh indicator is then stopped.
            @Override
            public void onOther(JsonResult<MyFirstTeamEntity> result, int id) {
                if (result.getCode() == 200) {
                    page = requestPage;
                    if (page == 1 && getActivity() != null) {
                        ((MyTeamActivity) getActivity()).setData("" + result.getData().getTeamDoneOrderMoney(),
                                "" + result.getData().getTeamPreOrderMoney());
                    }
                    setData(result.getData().getFirstTeamList());
                }else {
                    showMessage(result.getMessage());
                }
                if (plv!=null){
                    plv.onRefreshComplete();
                }
            }

            // After the base error handling, the pull indicator is stopped so the list does not
            // stay in its refreshing state.
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (plv!=null){
                    plv.onRefreshComplete();
                }
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * 我的二级团队
     */
    private void okhttpMySecondTeam() {
        // Same flow as the first-level request, sent to the second-level endpoint; its list also
        // goes through setData.
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.app.example/api/xym/user/xymApiUser/authc/mySecondTeam");
        final int requestPage = page;
        commonOkhttp.putParams("pageNo", "" + page);
        commonOkhttp.putParams("pageSize", "10");
        commonOkhttp.putParams("search", SPUtils.getPreference(getActivity(),"teamsearch"));
        commonOkhttp.putCallback(new MyGenericsCallback<MySecondTeamEntity>(getActivity()) {
            @Override
            public void onSuccess(MySecondTeamEntity response, int id) {
                super.onSuccess(response, id);
                if (plv!=null){
                    plv.onRefreshComplete();
                }
                page = requestPage;
                if (page == 1 && getActivity() != null) {
                    ((MyTeamActivity) getActivity()).setData("" + response.getTeamDoneOrderMoney(),
                            "" + response.getTeamPreOrderMoney());
                }
                // The second-level list is fed into the same shared list and adapter.
                setData(response.getSecondTeamList());

            }

            @Override
            public void onOther(JsonResult<MySecondTeamEntity> result, int id) {
                if (result.getCode() == 200) {
                    page = requestPage;
                    if (page == 1 && getActivity() != null) {
                        ((MyTeamActivity) getActivity()).setData("" + result.getData().getTeamDoneOrderMoney(),
                                "" + result.getData().getTeamPreOrderMoney());
                    }
                    setData(result.getData().getSecondTeamList());
                }else {
                    showMessage(result.getMessage());
                }
                if (plv!=null){
                    plv.onRefreshComplete();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (plv!=null){
                    plv.onRefreshComplete();
                }
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * 我的三级团队
     */
    private void okhttpMyThirdTeam() {
        // Same flow again, for the third-level endpoint.
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.app.example/api/xym/user/xymApiUser/authc/myThirdTeam");
        final int requestPage = page;
        commonOkhttp.putParams("pageNo", "" + page);
        commonOkhttp.putParams("pageSize", "10");
        commonOkhttp.putParams("search", SPUtils.getPreference(getActivity(),"teamsearch"));
        commonOkhttp.putCallback(new MyGenericsCallback<MyThirdTeamEntity>(getActivity()) {
            @Override
            public void onSuccess(MyThirdTeamEntity response, int id) {
                super.onSuccess(response, id);
                if (plv!=null){
                    plv.onRefreshComplete();
                }
                page = requestPage;
                if (page == 1 && getActivity() != null) {
                    ((MyTeamActivity) getActivity()).setData("" + response.getTeamDoneOrderMoney(),
                            "" + response.getTeamPreOrderMoney());
                }
                // The third-level list is fed into the same shared list and adapter.
                setData(response.getThirdTeamList());
            }

            @Override
            public void onOther(JsonResult<MyThirdTeamEntity> result, int id) {
                if (result.getCode() == 200) {
                    page = requestPage;
                    if (page == 1 && getActivity() != null) {
                        ((MyTeamActivity) getActivity()).setData("" + result.getData().getTeamDoneOrderMoney(),
                                "" + result.getData().getTeamPreOrderMoney());
                    }
                    setData(result.getData().getThirdTeamList());
                }else {
                    showMessage(result.getMessage());
                }
                if (plv!=null){
                    plv.onRefreshComplete();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (plv!=null){
                    plv.onRefreshComplete();
                }
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Merges one page into mData. Page 1 replaces the list; later pages are appended. Example:
     * page is 2 and 10 rows arrive, so they are appended and page becomes 3.
     */
    private void setData(List<MyFirstTeamEntity.FirstTeamListBean> firstTeamList) {
        if (page == 1) {
            mData.clear();
        }
        // A null or empty page adds nothing and leaves page unchanged, so the next pull-up asks
        // for the same page again. A toast appears only past page 1, and an empty first page just
        // shows an empty list.
        if (firstTeamList == null || firstTeamList.size() == 0) {
            if (page != 1) {
                ToastUtils.getInstance(getActivity()).showMessage(getString(R.string.list_bottom));
            }
        } else {
            mData.addAll(firstTeamList);
            page++;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views, which sets plv to null; the network callbacks rely on that.
        ButterKnife.unbind(this);
        // Pairs with the registration in onCreateView, so SearchEvents stop reaching a fragment
        // that has no view.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Opens the remark dialog pre-filled with the current remark. Cancel closes it; confirm checks
     * the input and then sends the save request.
     */
    private void showEditDialog(String remarkName,String nextId,String userId,int position){
        CustomDialog dialog  =new CustomDialog(getActivity(),R.layout.dialog_editremark);
        dialog.show();
        EditText etName = (EditText) dialog.findViewById(R.id.remark_et_name);
        etName.setText(remarkName);
        dialog.findViewById(R.id.remark_tv_cancle).setOnClickListener(new View.OnClickListener (){
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.findViewById(R.id.remark_tv_sure).setOnClickListener(new View.OnClickListener (){
            @Override
            public void onClick(View v) {
                // Empty input shows a prompt and keeps the dialog open without sending anything.
                if (TextUtils.isEmpty(etName.getText().toString())){
                    showMessage("请输入备注昵称");
                    return;
                }
                remarksave(etName.getText().toString(),nextId,userId,dialog,position);
            }
        });
    }

    /**
     * 保存备注
     */
    private void remarksave(String name,String id,String userId,CustomDialog dialog,int position){
        // The row's next id goes as id, the stored logged-in user id as cuserId, the row's ID as
        // userId, and the typed text as remark.
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.app.example/api/xym/teamremark/xymTeamRemark/save");
        commonOkhttp.putParams("id", id);
        commonOkhttp.putParams("cuserId", SPUtils.getPreference(getActivity(),"userId"));
        commonOkhttp.putParams("userId", userId);
        commonOkhttp.putParams("remark", name);
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyEntity>(getActivity()) {
            @Override
            public void onSuccess(EmptyEntity response, int id) {
                super.onSuccess(response, id);
                // The dialog is closed only on success. The row at the captured position gets the
                // new name locally, so no reload is needed to show it.
                dialog.dismiss();
                showMessage("修改备注成功");
                mData.get(position).setRemarkName(name);
                mAdapter.notifyDataSetChanged();
            }
        });
        commonOkhttp.Execute();
    }


}

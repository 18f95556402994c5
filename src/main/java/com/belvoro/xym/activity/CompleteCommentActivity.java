/*
 * Shows the paged comment list for a diary or note named by the intent extras "zantype" and "Id",
 * and lets the user reply to a comment or to a reply under it. onCreate builds the adapter and
 * loads page 1. Pull-down resets page to 1 and reloads; pull-up fetches the current page; each
 * non-empty successful response appends to cList, which the adapter reads. The adapter's reply
 * callbacks open the input bar and record commentId and beUserId, which onViewClicked sends
 * through CommentOrReply. A successful send reloads from page 1, and any scroll-state change
 * closes the bar.
 */
package com.belvoro.xym.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;
import com.belvoro.xym.adapter.DiaryCommentAdapter;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.entity.AllCommentEntity;
import com.belvoro.xym.entity.CommentListBean;
import com.belvoro.xym.entity.UpdateEvent;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.mymethod.CommentOrReply;
import com.belvoro.xym.runtimepermissions.PermissionsManager;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class CompleteCommentActivity extends BaseActivity {


    @Bind(R.id.complete_comment_lv)
    PullToRefreshListView completeCommentLv;
    @Bind(R.id.complete_comment_et_comment)
    EditText completeCommentEtComment;
    @Bind(R.id.complete_comment_tv_send)
    TextView completeCommentTvSend;
    @Bind(R.id.complete_comment_ll_comment)
    LinearLayout completeCommentLlComment;
    /**
     * Intent extra "zantype". "0" selects the diary endpoint and any other value the note
     * endpoint, and the value is also handed to the adapter and CommentOrReply. getData calls
     * equals on it, so the extra must be present.
     */
    private String type;
    /**
     * Next page to request, starting at 1. It advances only when a page returns at least one
     * comment, so after an empty page the next pull-up asks for that same page again.
     */
    private int page=1;
    private DiaryCommentAdapter adapter;
    /**
     * The list the adapter displays, handed to it by reference. It is cleared and refilled in
     * place so the adapter always sees the current contents.
     */
    private List<CommentListBean> cList=new ArrayList<>();
    /**
     * Top-level comment being answered and the user being addressed, set by the adapter's reply
     * callbacks and read by onViewClicked. Both stay null until a reply has been started.
     */
    private String commentId;
    private String beUserId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_complete_comment);
        ButterKnife.bind(this);
        type=getIntent().getStringExtra("zantype");
        getIvBack().setVisibility(View.VISIBLE);
        getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Besides finishing, the back icon posts an UpdateEvent on the default EventBus so
                // its subscribers can refresh.
                finishActivity();
                EventBus.getDefault().post(new UpdateEvent());
            }
        });
        setTvTitle("全部评论");

        setAdapter();
        getData();

    }

    private void getData() {
        CommonOkhttp commonOkhttp=new CommonOkhttp();
        if(type.equals("0")){//日记
            commonOkhttp.putUrl("https://www.app-server.example/api/xym/diary/xymDiary/allRequest");
        }else {
            commonOkhttp.putUrl("https://www.app-server.example/api/xym/note/xymNote/authc/allRequest");
        }
        // pageNo carries the page counter as text, so page 3 is sent as "3"; pageSize is fixed at
        // "10".
        commonOkhttp.putParams("id",getIntent().getStringExtra("Id"));
        commonOkhttp.putParams("pageNo",page+"");
        commonOkhttp.putParams("pageSize","10");
        commonOkhttp.putCallback(new MyGenericsCallback<AllCommentEntity>(this){
            @Override
            public void onSuccess(AllCommentEntity response, int id) {
                super.onSuccess(response, id);
                // A page-1 response replaces the list instead of appending to it, which is how
                // pull-down refresh and the reload after sending drop stale comments.
                if(page==1){
                    cList.clear();
                }
                // Only a non-empty page is appended and advances the counter. An empty one leaves
                // page unchanged and passes it to showNoData.
                if(response.getCommentList().size()>0){
                    cList.addAll(response.getCommentList());
                    page++;
                }else {
                    commonOkhttp.showNoData(CompleteCommentActivity.this,page);
                }
                adapter.notifyDataSetChanged();
                // The refresh indicator is stopped in onSuccess, onOther and onError alike, so the
                // list never stays stuck in its refreshing state.
                completeCommentLv.onRefreshComplete();

            }

            @Override
            public void onOther(JsonResult<AllCommentEntity> response, int id) {
                super.onOther(response, id);
                completeCommentLv.onRefreshComplete();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                completeCommentLv.onRefreshComplete();
            }
        });
        commonOkhttp.Execute();

    }


    private void setAdapter() {
        // Both callbacks receive a position into cList, which is why they can read the tapped
        // comment straight from the shared list.
        adapter=new DiaryCommentAdapter(this, cList, R.layout.item_tiezi_pinglun, type, new DiaryCommentAdapter.GetOnClickInteface() {
            @Override
            public void repalyToComment(int position, String name) {
                completeCommentLlComment.setVisibility(View.VISIBLE);
                completeCommentEtComment.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Focus is requested before showSoftInput so the keyboard attaches to the comment
                // field.
                inputManager.showSoftInput(completeCommentEtComment, InputMethodManager.SHOW_FORCED);
                completeCommentEtComment.setHint("回复" + name + ":");
                // Text typed for an earlier target is discarded whenever a new reply target is
                // picked.
                completeCommentEtComment.setText("");
                // commentId is always the top-level comment's id; only the addressed user differs
                // between the two callbacks.
                commentId = cList.get(position).getID();
                beUserId = cList.get(position).getUserId();
            }

            @Override
            public void replyToReply(int position, int replyPosition, String beUserName) {
                completeCommentLlComment.setVisibility(View.VISIBLE);
                completeCommentEtComment.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(completeCommentEtComment, InputMethodManager.SHOW_FORCED);
                completeCommentEtComment.setHint("回复" + beUserName + ":");
                completeCommentEtComment.setText("");
                commentId = cList.get(position).getID();
                // A reply to a reply still targets the parent comment's id, but addresses the
                // author of the entry at replyPosition in that comment's request list.
                beUserId = cList.get(position).getCommentRequestList().get(replyPosition).getUserId();
            }

        });
        completeCommentLv.setAdapter(adapter);
        completeCommentLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting page first makes onSuccess clear cList before adding the fresh
                // results.
                page = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Requests whatever page the counter holds, which is one past the last non-empty
                // page received.
                getData();
            }
        });
        completeCommentLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Every scroll-state change, settling to idle included, hides the bar, drops
                // focus, hides the keyboard and erases the draft. commentId and beUserId keep
                // their last values.
                completeCommentLlComment.setVisibility(View.GONE);
                completeCommentEtComment.clearFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(completeCommentEtComment.getWindowToken(), 0);
                completeCommentEtComment.setText("");
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });

    }

    @OnClick(R.id.complete_comment_tv_send)
    public void onViewClicked() {
        // Only space characters are stripped before the check, so text made only of spaces is
        // rejected while other whitespace such as line breaks passes.
        if (completeCommentEtComment.getText().toString().replace(" ","").equals("")){
            showMessage("请输入内容");
            return;
        }
        // The unstripped text is sent with the type and the target ids recorded by the most recent
        // reply callback.
        new CommentOrReply(this, type, commentId, beUserId, completeCommentEtComment.getText().toString(), new CommentOrReply.CommentInterface() {
            @Override
            public void commentSucesse(String response) {
                completeCommentLlComment.setVisibility(View.GONE);
                completeCommentEtComment.clearFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(completeCommentEtComment.getWindowToken(), 0);
                completeCommentEtComment.setText("");
                // After a successful send, reloading from page 1 replaces the list so the new
                // reply appears in place.
                page=1;
                getData();
            }

            @Override
            public void commentSucesse1(CommentListBean cLIst) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        /**
         * 使用新的运行时权限管理来监听用户对权限的选择情况。调用这一句。
         */
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to UMShareAPI, which needs them to deliver the results of flows
        // it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}

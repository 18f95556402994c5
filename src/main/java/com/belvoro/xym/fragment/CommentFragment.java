/*
 * Lists the comments, likes or rewards the user has received, chosen by the id argument ("2", "3"
 * or "4"), in a pull-to-refresh list paged ten items at a time. The id picks the endpoint in
 * okhttpRewardList, the text, icon and picture of each row, and the screen a row opens. page is
 * shared by the refresh listeners, the visibility hook and setData. A reply is applied only if
 * page has not moved since its request was sent. The fragment must come from newInstance so that
 * onCreate reads id before any row or request uses it.
 */
package com.belvoro.xym.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;
import com.belvoro.xym.activity.DiaryDetailsActivity;
import com.belvoro.xym.activity.PostsDetailActivity;
import com.belvoro.xym.base.LazyBaseFragment;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.RewardListEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.DateUtils;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.utils.ToastUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import okhttp3.Call;

public class CommentFragment extends LazyBaseFragment {
    @Bind(R.id.plv)
    PullToRefreshListView plv;
    /**
     * Backing list of mAdapter, cleared and refilled in place.
     */
    ArrayList<RewardListEntity.DataBean> mData;
    CommonAdapter<RewardListEntity.DataBean> mAdapter;
    /**
     * Next page to request, 1-based; setData advances it after a non-empty reply.
     */
    private int page = 1;

    /**
     * 2 评论;3 赞;4 打赏;
     */
    private String id;

    public static CommentFragment newInstance(String id) {
        CommentFragment fragment = new CommentFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    public CommentFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read here, before onCreateView, because the row code and every request branch on id.
            id = getArguments().getString("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment, container, false);
        // Binding has to come before initPlv, which uses plv.
        ButterKnife.bind(this, view);
        initPlv();
        return view;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Every return to visibility reloads from page 1.
            page = 1;
            okhttpRewardList();
        }
    }

    private void initPlv() {
        mData = new ArrayList<>();
        mAdapter = new CommonAdapter<RewardListEntity.DataBean>(getActivity(), mData, R.layout.item_comment) {
            @Override
            public void convert(CommonViewHolder holder, final RewardListEntity.DataBean item, int i) {
                TextView tvContent = (TextView) holder.getView(R.id.item_comment_tv_content);
                ImageView ivIcon = (ImageView) holder.getView(R.id.item_comment_iv_icon);
                ImageView civImg = (ImageView) holder.getView(R.id.item_my_message_civ_img);
                TextView tvName = (TextView) holder.getView(R.id.item_my_message_tv_name);
                TextView tvTime = (TextView) holder.getView(R.id.item_my_message_tv_time);
                ImageView ivPic = (ImageView) holder.getView(R.id.item_comment_iv_pic);
                TextView tvContent2 = (TextView) holder.getView(R.id.item_comment_tv_content2);
                // Reward rows take their picture from dnPhoto; comment and like rows take it from
                // picture.
                if (id.equals("4")) {
                    String dnPhoto = item.getDnPhoto();
                    // Starts empty, so a dnPhoto without "|" falls to the clearing branch.
                    // Example: "a|b" splits into ["a","b"] and ss[1], "b", is appended to the
                    // host, while "a" alone leaves ss empty.
                    String[] ss = new String[]{};
                    if (dnPhoto.contains("|")) {
                        ss = dnPhoto.split("\\|");
                    }
                    if (ss.length > 1) {
                        GlideUtils.loadImageView(getActivity(), "https://www.shop.example" + ss[1], ivPic);
                    } else {
                        // The list reuses rows, so clearing the pending load and the drawable
                        // stops a previous row's picture from showing here.
                        Glide.with(getActivity()).clear(ivPic);
                        ivPic.setImageDrawable(null);
                    }
                } else {
                    GlideUtils.loadImageView(getActivity(), "https://www.shop.example" + item.getPicture(), ivPic);
                }
                tvContent2.setText(item.getContent());
                GlideUtils.loadImageViewHead(getActivity(), "https://www.shop.example" + item.getPhoto(), civImg);
                tvName.setText(item.getNickName());
                tvTime.setText(item.getCreateDate());
                if (id.equals("2")) {
                    // 评论
                    ivIcon.setVisibility(View.GONE);
                    tvContent.setText(item.getCommentContent());
                } else if (id.equals("3")) {
                    // 赞
                    ivIcon.setVisibility(View.VISIBLE);
                    ivIcon.setImageResource(R.mipmap.like_seleceted);
                    // For likes, type "1" reads as a liked post and "2" as a liked diary.
                    if (item.getType().equals("1")) {
                        tvContent.setText("赞了您的帖子");
                    } else if (item.getType().equals("2")) {
                        tvContent.setText("赞了您的日记");
                    }
                } else if (id.equals("4")) {
                    // 打赏
                    ivIcon.setVisibility(View.VISIBLE);
                    ivIcon.setImageResource(R.mipmap.mine_das);
                    // The reward amount is formatted by DateUtils.formatPrice and followed by the
                    // yuan unit.
                    tvContent.setText("打赏了您" + DateUtils.formatPrice(item.getRewardMoney()) + "元");
                }

                LinearLayout llNote = (LinearLayout) holder.getView(R.id.item_comment_ll_note);
                // A new listener is set on every bind and captures this row's item, so a reused
                // row never opens the previous item.
                llNote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Reward rows use a different type coding and target id. Type "0" is a
                        // post and "1" a diary, both opened by getFkId. Comment and like rows use
                        // "1" for a post and "2" for a diary, opened by getID. Other types open
                        // nothing.
                        if (id.equals("4")) {
                            // 打赏
                            if (item.getType().equals("0")) {
                                // 帖子
                                context.startActivity(new Intent(context, PostsDetailActivity.class).putExtra("noteId", item.getFkId()).putExtra("type", "2").putExtra("isOwn", true).putExtra("index", -1));
                            } else if (item.getType().equals("1")) {
                                // 日记
                                context.startActivity(new Intent(context, DiaryDetailsActivity.class).putExtra("id", item.getFkId()).putExtra("index", -1));
                            }
                        } else {
                            if (item.getType().equals("1")) {
                                // 帖子
                                context.startActivity(new Intent(context, PostsDetailActivity.class).putExtra("noteId", item.getID()).putExtra("type", "2").putExtra("isOwn", true).putExtra("index", -1));
                            } else if (item.getType().equals("2")) {
                                // 日记
                                context.startActivity(new Intent(context, DiaryDetailsActivity.class).putExtra("id", item.getID()).putExtra("index", -1));
                            }
                        }
                    }
                });
            }
        };
        plv.setAdapter(mAdapter);
        plv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                okhttpRewardList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up leaves page unchanged, so it fetches the page after the last non-empty
                // one.
                okhttpRewardList();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 评论、赞、打赏列表
     */
    private void okhttpRewardList() {
        CommonOkhttp okhttp = new CommonOkhttp();
        // Captured so the callback can tell whether page moved while the request was in flight.
        final int requestPage = page;
        if (id.equals("2")) {
            okhttp.putUrl("https://www.shop.example/api/xym/diary/xymDiaryComment/commentList");
        } else if (id.equals("3")) {
            okhttp.putUrl("https://www.shop.example/api/xym/diary/xymDiaryComment/zanList");
        } else if (id.equals("4")) {
            okhttp.putUrl("https://www.shop.example/api/xym/diary/xymDiaryComment/rewardList");
        }
        okhttp.putParams("pageNo", page + "");
        okhttp.putParams("pageSize", "10");
        okhttp.putCallback(new MyGenericsCallback<RewardListEntity>(getActivity()) {
            // Inside these callbacks id is the int callback parameter, which shadows the type
            // field.
            @Override
            public void onSuccess(RewardListEntity response, int id) {
                super.onSuccess(response, id);
                // plv is null after onDestroyView unbinds it, so a reply arriving after that is
                // dropped entirely.
                if (plv == null) {
                    return;
                }
                // The indicator stops before the page check, so even a discarded reply ends the
                // refresh.
                plv.onRefreshComplete();
                // Example: a pull-up sends page 2, then a pull-down resets page to 1 before the
                // reply arrives. Since requestPage 2 no longer equals page 1, that reply is
                // ignored.
                if (requestPage == page) setData(response);
            }

            @Override
            public void onOther(JsonResult<RewardListEntity> response, int id) {
                super.onOther(response, id);
                // Other results and errors only stop the indicator; data and page are unchanged.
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
        okhttp.Execute();
    }

    private void setData(RewardListEntity response) {
        // page still equals the requested page here, so a first-page reply replaces the old rows.
        if (page == 1) {
            mData.clear();
        }
        // Example: a first reply with 10 items fills the list and sets page to 2. An empty reply
        // for page 3 leaves page at 3 and shows the end-of-list toast, so the next pull-up asks
        // for page 3 again.
        if (response != null && response.getData().size() != 0) {
            mData.addAll(response.getData());
            page++;
        } else {
            // An empty first page shows no toast; the list simply stays empty.
            if (page != 1) {
                ToastUtils.getInstance(getActivity()).showMessage(getString(R.string.list_bottom));
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}

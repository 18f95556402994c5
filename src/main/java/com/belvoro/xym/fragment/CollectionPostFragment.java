/*
 * Shows the user's collected posts as a paged pull-to-refresh list and lets each row be removed
 * from the collection. Loading goes through selectNoteCollection, which requests page number page
 * and either replaces the list (page 1) or appends to it, then advances page. Pull-down, becoming
 * visible and a successful delete all reset page to 1 first, while pull-up asks for the next page.
 * The adapter draws each row and reports cancel taps through its CallBack, which stores the row's
 * ID in id before okhttpDeleteCollection sends it.
 */
package com.belvoro.xym.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.xym.R;
import com.belvoro.xym.activity.HomePageActivity;
import com.belvoro.xym.activity.PostsDetailActivity;
import com.belvoro.xym.activity.TagPostListActivity;
import com.belvoro.xym.base.LazyBaseFragment;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.CollectionNoteEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.mymethod.DianZan;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.utils.ToastUtils;
import com.belvoro.xym.view.CanDoBlankGridView;
import com.belvoro.xym.view.CircleImageView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CollectionPostFragment extends LazyBaseFragment {
    @Bind(R.id.collection_post_plv)
    PullToRefreshListView collectionPlv;

    private CollectionDiaryAdapter mAdapter;
    /**
     * Backing list handed to mAdapter. Responses clear and fill this same object before calling
     * notifyDataSetChanged.
     */
    private List<CollectionNoteEntity.NoteListBean> list;
    /**
     * Next page number to request. It starts at 1 and grows by one only after a non-empty
     * response, so after an empty page the next pull-up asks for the same number again.
     */
    private int page = 1;
    private String pageSize = "10";
    /**
     * Counts load requests. Each call takes the next value, and only the response whose value
     * still matches applies its data, so an older reply that arrives late is ignored.
     */
    private int requestSeq = 0;
    /**
     * Set by the cancel callback just before okhttpDeleteCollection reads it as the productId
     * parameter.
     */
    private String id = "";

    /**
     * Returns a new fragment with the given string stored under the "type" argument key.
     */
    public static CollectionPostFragment newInstance(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("type", str);
        CollectionPostFragment fragment = new CollectionPostFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing a null root means the layout's own layout_ attributes are not applied here, and
        // the container decides the size.
        View view = inflater.inflate(R.layout.fragment_collection_post, null);
        AutoUtils.auto(view);
        // Binding has to happen before initData, because initData configures collectionPlv
        // immediately.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Each time the fragment becomes visible, the list is reloaded from page 1, so the rows
        // are replaced rather than appended.
        if (isVisible) {
            //相当于Fragment的onResume
            page = 1;
            selectNoteCollection();
        }
    }

    private void initData() {
        // initData runs once per created view and builds a fresh list and adapter each time.
        list = new ArrayList<>();
        mAdapter = new CollectionDiaryAdapter(getActivity(), list);
        collectionPlv.setAdapter(mAdapter);
        // BOTH enables pull-down (reload from page 1) and pull-up (load the next page), as handled
        // by the listener below.
        collectionPlv.setMode(PullToRefreshBase.Mode.BOTH);
        collectionPlv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                selectNoteCollection();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // page is not reset here, so this requests the page after the last non-empty one.
                selectNoteCollection();
            }
        });
        mAdapter.setCallBack(new CollectionDiaryAdapter.CallBack() {
            @Override
            public void onCancelClick(View view, int pos) {
                // pos indexes list directly. The ID is kept in the id field because
                // okhttpDeleteCollection takes no argument.
                id = list.get(pos).getID();
                okhttpDeleteCollection();
            }
        });
        collectionPlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    public void selectNoteCollection() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        // The page and sequence number are captured now, so the callback works with this request's
        // values even if later calls change the fields.
        final int requestPage = page;
        final int seq = ++requestSeq;
        commonOkhttp.putUrl("https://www.app-host.example/api/app/collection/appUserCollection/authc/noteCollection");
        commonOkhttp.putParams("pageNo", requestPage + "");
        commonOkhttp.putParams("pageSize", pageSize);
        commonOkhttp.putCallback(new MyGenericsCallback<CollectionNoteEntity>(getActivity()) {
            @Override
            public void onSuccess(CollectionNoteEntity response, int id) {
                super.onSuccess(response, id);
                // Example: pull-down starts request 1, then pull-up starts request 2. If request 1
                // replies afterwards, seq 1 differs from requestSeq 2, so the reply is dropped
                // without touching list or the refresh indicator, and request 2's reply ends the
                // indicator instead.
                if (seq != requestSeq) {
                    return;
                }
                // Only a first-page reply clears the old rows; later pages append.
                if (requestPage == 1) {
                    list.clear();
                }
                // A non-empty page advances page to requestPage + 1, so loading page 3 leaves page
                // at 4. An empty page leaves page unchanged and shows the no-data notice.
                if (response.getNoteList().size() > 0) {
                    list.addAll(response.getNoteList());
                    page = requestPage + 1;
                } else {
                    commonOkhttp.showNoData(getActivity(), page);
                }
                mAdapter.notifyDataSetChanged();
                // collectionPlv is null after onDestroyView unbinds, so replies that arrive later
                // skip ending the refresh indicator.
                if (collectionPlv != null)
                    collectionPlv.onRefreshComplete();
            }

            @Override
            public void onOther(JsonResult<CollectionNoteEntity> response, int id) {
                super.onOther(response, id);
                if (collectionPlv != null)
                    collectionPlv.onRefreshComplete();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (collectionPlv != null)
                    collectionPlv.onRefreshComplete();
            }
        });
        commonOkhttp.Execute();
    }

    public void okhttpDeleteCollection() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app-host.example/api/app/collection/appUserCollection/delete");
        // The collected note's ID is sent under the productId key.
        okhttp.putParams("productId", id);
        okhttp.putCallback(new MyGenericsCallback<JsonResult>(getActivity()) {
            @Override
            public void onSuccessMessage(int code, String msg, int id) {
                super.onSuccessMessage(code, msg, id);
                page = 1;
                selectNoteCollection();
            }
        });
        okhttp.Execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls collectionPlv, which is why the network callbacks check it before use.
        ButterKnife.unbind(this);
    }

    //    列表Adapter
    public static class CollectionDiaryAdapter extends CommonAdapter<CollectionNoteEntity.NoteListBean> {
        /**
         * These view fields describe one row only. convert rebinds them to the row being drawn, so
         * each one holds the views of the most recently converted row.
         */
        @Bind(R.id.item_collection_diary_cimg_head)
        CircleImageView cimgHead;
        @Bind(R.id.item_collection_diary_tv_name)
        TextView tvName;
        @Bind(R.id.item_collection_diary_tv_level)
        TextView tvLevel;
        @Bind(R.id.item_collection_diary_tv_cancel)
        TextView tvCancel;
        @Bind(R.id.item_collection_diary_tv_content)
        TextView tvContent;
        @Bind(R.id.item_collection_diary_ngv_photo)
        CanDoBlankGridView ngvPhoto;
        @Bind(R.id.item_collection_diary_img_status)
        ImageView imgStatus;
        @Bind(R.id.item_collection_diary_tv_part)
        TextView tvPart;
        @Bind(R.id.item_collection_diary_tv_subject)
        TextView tvSubject;
        @Bind(R.id.item_collection_diary_tv_price)
        TextView tvPrice;
        @Bind(R.id.item_collection_diary_tv_time)
        TextView tvTime;
        @Bind(R.id.item_collection_diary_tv_browse_num)
        TextView tvBrowseNum;
        @Bind(R.id.item_collection_diary_tv_comment_num)
        TextView tvCommentNum;
        @Bind(R.id.item_collection_diary_tv_thumbs_up_num)
        TextView tvThumbsUpNum;
        @Bind(R.id.collection_ll_post)
        LinearLayout collectionLlPost;
        /**
         * Receives cancel taps. When it is null, convert attaches no listener to tvCancel.
         */
        private CollectionDiaryAdapter.CallBack callBack;//使用回调


        public CallBack getCallBack() {
            return callBack;
        }

        public void setCallBack(CallBack callBack) {
            this.callBack = callBack;
        }

        public interface CallBack {
            void onCancelClick(View view, int pos);
        }

        /**
         * Passes the item_collection_diary layout id to CommonAdapter along with the row data.
         */
        public CollectionDiaryAdapter(Context context, List<CollectionNoteEntity.NoteListBean> datas) {
            super(context, datas, R.layout.item_collection_diary);
        }

        @Override
        public void convert(CommonViewHolder viewHolder, final CollectionNoteEntity.NoteListBean item, final int position) {
            // Rebinding on every call points the view fields at the row being drawn. The listeners
            // below must be set after this so that they attach to that row.
            ButterKnife.bind(this, viewHolder.getConvertView());
            if (callBack != null) {
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the row index that the fragment uses to look up the ID in
                        // its list.
                        callBack.onCancelClick(tvCancel, position);
                    }
                });
            }
            cimgHead.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (item != null) {
                // The user photo path is appended to the server base address to form the image
                // URL.
                GlideUtils.loadImageViewHead(context, "https://www.app-host.example" + item.getUserPhoto(), cimgHead);
            }
            cimgHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the avatar opens the author's home page, passing the user id as the
                    // "userid" extra.
                    context.startActivity(new Intent(context, HomePageActivity.class)
                            .putExtra("userid", item.getUserId()));
                }
            });
            tvName.setText(item.getNickName());
            tvLevel.setText(item.getUserLevel());
            tvContent.setText(item.getContent());
            int allnum = 0;
            // photoCount must be empty or a decimal integer string, because Integer.parseInt
            // throws on anything else. An empty count leaves allnum at 0.
            if (!TextUtils.isEmpty(item.getPhotoCount())) {
                allnum = Integer.parseInt(item.getPhotoCount());
            }
            if (!TextUtils.isEmpty(item.getPhoto())) {
                // Photo holds '|'-separated paths. The escape is needed because split takes a
                // regular expression, where a bare '|' would match the empty string.
                String[] mUrls = item.getPhoto().split("\\|");
                List<String> list = new ArrayList<>();
                // index caps the loop at 4, and the loop starts at 1, so split entries 1 to 3 are
                // shown and entry 0 never is. Five parts give index 4 and three tiles; two parts
                // give index 2 and one tile.
                int index = 4;
                if (mUrls.length <= 4) {
                    index = mUrls.length;
                }
                for (int i = 1; i < index; i++) {
                    list.add(mUrls[i]);
                }
                // The count is copied into a final local so the anonymous adapter can read it.
                final int finalAllnum = allnum;
                ngvPhoto.setAdapter(new CommonAdapter<String>(context, list, R.layout.item_image) {
                    @Override
                    public void convert(CommonViewHolder viewHolder, String str, int position) {
                        ImageView imgHead = (ImageView) viewHolder.getView(R.id.item_image);
                        TextView tv = (TextView) viewHolder.getView(R.id.item_tv_num);
                        if (!TextUtils.isEmpty(str)) {
                            viewHolder.setImageURL(R.id.item_image, "https://www.app-host.example" + str, R.mipmap.img_120_120, R.mipmap.img_120_120);
                        }
                        // When the total photo count exceeds 3, the third tile (position 2) shows
                        // how many more there are: a count of 7 shows "4图". Counts of 3 or less
                        // hide the label, which also resets it on reused tiles.
                        if (Integer.valueOf(finalAllnum) > 3 && position == 2) {
                            tv.setVisibility(View.VISIBLE);
                            tv.setText(Integer.valueOf(finalAllnum) - 3 + "图");
                        } else {
                            tv.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                ngvPhoto.setAdapter(null);
            }
            ngvPhoto.setOnTouchInvalidPositionListener(new CanDoBlankGridView.OnTouchInvalidPositionListener() {
                @Override
                public boolean onTouchInvalidPosition(int motionEvent) {
                    return false;
                }
            });
            ngvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                    // A grid tap opens the post detail at the tapped photo's index. isOwn is true
                    // when the author's id equals the stored "userId" preference.
                    context.startActivity(new Intent(context, PostsDetailActivity.class).putExtra("noteId",item.getID()).putExtra("type","2")
                            .putExtra("isOwn",item.getUserId().equals(SPUtils.getPreference(context,"userId"))).putExtra("index",position2));
                }
            });
            // This label view is not among the bound fields, so it is looked up in the row
            // directly.
            TextView tvPjName = (TextView) viewHolder.getConvertView().findViewById(R.id.item_collection_diary_tv_pjname);
            //处理点评评价跳转
            List<CollectionNoteEntity.NoteListBean.LabelListBean> clist = new ArrayList<>();
            clist.addAll(item.getLabelList());
            // 清空复用视图中的旧标签
            tvPjName.setText("");
            // Each label becomes one clickable span over its whole text, with two spaces between
            // labels and none after the last. Labels "A" and "B" give "A  B".
            for (int i = 0; i < clist.size(); i++) {
                SpannableString ss = new SpannableString(clist.get(i).getContent());
                ss.setSpan(new Clickable(clist.get(i).getID(), 2), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (i == (clist.size() - 1)) {
                    tvPjName.append(ss);
                } else {
                    tvPjName.append(ss);
                    tvPjName.append(new SpannableString("  "));
                }
            }
            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            tvPjName.setMovementMethod(LinkMovementMethod.getInstance());
            tvTime.setText(item.getCreateDate());
            tvBrowseNum.setText(item.getView() + "");
            tvCommentNum.setText(item.getComment() + "");
            tvThumbsUpNum.setText(item.getZan() + "");

            Resources resources1=context.getResources();
            Drawable drawable=resources1.getDrawable(R.mipmap.like_seleceted);
            // Bounds are set by hand because setCompoundDrawables draws with the drawable's
            // current bounds, which are empty for a freshly loaded drawable.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            Drawable drawable2=resources1.getDrawable(R.mipmap.like);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            String isZan = item.getIsZaned();
            // A missing flag counts as not liked. Any value other than "0" selects the liked icon.
            if (TextUtils.isEmpty(isZan)){
                isZan="0";
            }
            if (isZan.equals("0")) {
                tvThumbsUpNum.setCompoundDrawables(drawable2, null, null, null);
            } else {
                tvThumbsUpNum.setCompoundDrawables(drawable, null, null, null);
            }

            tvThumbsUpNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current flag goes to DianZan with type "1" and the note ID. On success,
                    // only the local flag is flipped and the list is redrawn, so the icon changes
                    // on the next convert.
                    new DianZan(context, "1",item.getID(), item.getIsZaned(), new DianZan.DianzanInterface() {
                        @Override
                        public void dianzanSuccess(String msg) {
                            ToastUtils.getInstance(context).showMessage(msg);
                            if ("1".equals(item.getIsZaned())) {
                                item.setIsZaned("0");
                            } else {
                                item.setIsZaned("1");
                            }
                            notifyDataSetChanged();
                        }
                    });


                }
            });
            collectionLlPost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row opens the same detail screen, but index carries the row
                    // position instead of a photo index.
                    context.startActivity(new Intent(context, PostsDetailActivity.class).putExtra("noteId",item.getID()).putExtra("type","2")
                            .putExtra("isOwn",item.getUserId().equals(SPUtils.getPreference(context,"userId"))).putExtra("index",position));
                }
            });
        }

        /**
         * Span that opens the tag's post list, carrying the label ID and the given type (2 from
         * convert).
         */
        class Clickable extends ClickableSpan {
            private String labId = "";
            private int type = 0;

            public Clickable(String labId, int type) {
                this.labId = labId;
                this.type = type;
            }

            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, TagPostListActivity.class)
                        .putExtra("labId", labId).putExtra("type", type));
            }

            /**
             * Left empty, so the default link colour and underline of ClickableSpan are not
             * applied and the labels keep the TextView's own style.
             */
            @Override
            public void updateDrawState(TextPaint ds) {

            }
        }
    }
}

/*
 * Shows a user's photo album as a paged image grid that opens a multi-image preview on tap. Loads
 * start in three ways: when the fragment becomes visible (page reset to 1), through refresh called
 * with a page, or through a type-3 HomePageEvent delivered on the main thread; each sets the
 * shared page field and then calls getData. getData posts the user id and page, adds the returned
 * photo paths to picList as ImageItems and refreshes the adapter that reads the same list. The
 * fragment registers on the EventBus when its view is created and unregisters when the view is
 * destroyed.
 */
package com.belvoro.xym.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lzy.imagepicker.bean.ImageItem;
import com.belvoro.xym.R;
import com.belvoro.xym.base.LazyBaseFragment;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.AlbumEntity;
import com.belvoro.xym.entity.HomePageEvent;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.PicMethodUtil;
import com.belvoro.xym.view.NestingGridView;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 相册界面
 */
public class AlbumFragment extends LazyBaseFragment {

    @Bind(R.id.album_gv)
    NestingGridView albumGv;
    /**
     * page is never advanced in this class; each caller chooses the page before getData runs.
     */
    private int page = 1;

    private CommonAdapter adapter;

    /**
     * picList backs the adapter and is also the list handed to the preview, so a grid position and
     * its preview index match.
     */
    private ArrayList<ImageItem> picList = new ArrayList<>();
    private PullToRefreshScrollView scrollView;
    private String userId = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_album, null);
        ButterKnife.bind(this, view);
        // The isRegistered check stops a recreated view from registering the same instance twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setAdapter();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // userid comes from the arguments set by whoever created the fragment; it is read once and
        // used only for the loads triggered by visibility.
        userId = getArguments().getString("userid");
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            page = 1;
            // scrollView is passed through as it is; getData skips onRefreshComplete whenever the
            // view is null.
            getData(scrollView, userId);

        }
    }


    /**
     * 刷新数据
     *
     * @param refresh 页数
     */
    public void refresh(int refresh, PullToRefreshScrollView scrollView, String userId) {
        page = refresh;
        getData(scrollView, userId);
    }

    /**
     * eventBus消息处理
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homePageEventBus(HomePageEvent event) {
        // Only type 3 is handled, so this fragment ignores events of any other type.
        if (event.getType() == 3) {
            page = event.getPage();
            getData(event.getPscrollView(), event.getUserId());
        }
    }

    private void getData(final PullToRefreshScrollView pscrollView, String userId) {
        final CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.shop.example/api/xym/user/xymApiUser/findPhotoAlbum");
        commonOkhttp.putParams("id", userId);
        // The page is captured so the callback checks the page that was actually requested, even
        // if page changes before the response arrives.
        final int requestPage = page;
        commonOkhttp.putParams("pageNo", requestPage + "");
        commonOkhttp.putParams("pageSize", "10");
        commonOkhttp.putCallback(new MyGenericsCallback<AlbumEntity>(getActivity()) {
            @Override
            public void onSuccess(AlbumEntity albumEntity, int id) {
                super.onSuccess(albumEntity, id);
                if (requestPage == 1) {
                    // Page 1 replaces the list; any other page appends to it.
                    picList.clear();
                }
                // On an empty page nothing is added and showNoData gets the requested page.
                if (albumEntity.getPhotoStr().size() > 0) {
                    for (String url : albumEntity.getPhotoStr()) {
                        // Each returned path is joined to the server origin before being wrapped
                        // in an ImageItem.
                        picList.add(new ImageItem("https://www.shop.example" + url));
                    }
                } else {
                    commonOkhttp.showNoData(AlbumFragment.this.getActivity(), requestPage);
                }
                // Notification is skipped when no adapter has been created yet.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (pscrollView != null) {
                    pscrollView.onRefreshComplete();
                }
            }

            @Override
            public void onOther(JsonResult<AlbumEntity> response, int id) {
                super.onOther(response, id);

                // Every outcome, including non-success results and errors, ends the
                // pull-to-refresh animation so it does not keep spinning.
                if (pscrollView != null) {
                    pscrollView.onRefreshComplete();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (pscrollView != null) {
                    pscrollView.onRefreshComplete();
                }
            }
        });
        commonOkhttp.Execute();

    }


    private void setAdapter() {
        adapter = new CommonAdapter<ImageItem>(getActivity(), picList, R.layout.item_gv_pic) {
            @Override
            public void convert(CommonViewHolder holder, ImageItem item, int position) {
                holder.setImageURL(R.id.gv_pic_iv_type, item.getPath(), R.mipmap.img_218_218, R.mipmap.img_218_218);
            }
        };
        albumGv.setAdapter(adapter);
        albumGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                PicMethodUtil.previewMulti(getActivity(), picList, i);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}

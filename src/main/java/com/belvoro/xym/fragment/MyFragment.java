/*
 * Builds the account screen. onCreateView binds the views, fills two in-memory lists (four
 * counters for the top grid and three titled sections of icon entries for the nested list) and
 * attaches adapters to them. On each resume, getMy posts an AllUnReadEvent and requests the
 * personal-center data, whose callback writes counts into fixed list positions. getMy also takes
 * the private-message count from the chat client. A tap starts the Intent stored on the entry;
 * three entries are matched by label instead and run a member check, a customer-service request
 * chain that ends in a dialog, or an invitation request.
 */
package com.belvoro.xym.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.belvoro.xym.R;
import com.belvoro.xym.activity.CollectionActivity;
import com.belvoro.xym.activity.CouponListActivity;
import com.belvoro.xym.activity.InquisitionActivity;
import com.belvoro.xym.activity.InviteFriendsActivity;
import com.belvoro.xym.activity.MemberCenterActivity;
import com.belvoro.xym.activity.MyDiaryActivity;
import com.belvoro.xym.activity.MyMessageActivity;
import com.belvoro.xym.activity.MyOrderActivity;
import com.belvoro.xym.activity.MyPostActivity;
import com.belvoro.xym.activity.PackagesCardActivity;
import com.belvoro.xym.activity.PersonInfoActivity;
import com.belvoro.xym.activity.PersonListActivity;
import com.belvoro.xym.activity.SettingActivity;
import com.belvoro.xym.activity.ShopCarActivity;
import com.belvoro.xym.activity.SignInActivity;
import com.belvoro.xym.activity.TaskCenterActivity;
import com.belvoro.xym.activity.VIPListActivity;
import com.belvoro.xym.base.LazyBaseFragment;
import com.belvoro.xym.commom.CommonAdapter;
import com.belvoro.xym.commom.CommonViewHolder;
import com.belvoro.xym.entity.AllUnReadEvent;
import com.belvoro.xym.entity.InvitationEntity;
import com.belvoro.xym.entity.KefuEntity;
import com.belvoro.xym.entity.KefuShowEntity;
import com.belvoro.xym.entity.MyClassifyEntity;
import com.belvoro.xym.entity.MyInfoEntity;
import com.belvoro.xym.entity.PersonalCenterEntity;
import com.belvoro.xym.entity.UnReadEvent;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.hx.ChatActivity;
import com.belvoro.xym.utils.DateUtils;
import com.belvoro.xym.utils.GlideUtils;
import com.belvoro.xym.utils.MyStatusBarUtil;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.view.CustomDialog;
import com.belvoro.xym.view.NestingGridView;
import com.belvoro.xym.view.NestingListView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MyFragment extends LazyBaseFragment {
    @Bind(R.id.my_tv_sign_in)
    TextView myTvSignIn;
    @Bind(R.id.my_civ_img)
    CircleImageView myCivImg;
    @Bind(R.id.my_tv_name)
    TextView myTvName;
    @Bind(R.id.my_ll_info)
    LinearLayout myLlInfo;
    @Bind(R.id.my_ll_sign_in)
    LinearLayout myLlSignIn;
    @Bind(R.id.my_ngv_classify_num)
    NestingGridView myNgvClassifyNum;
    @Bind(R.id.my_nlv_info)
    NestingListView myNlvInfo;
    @Bind(R.id.my_tv_level)
    TextView myTvLevel;
    @Bind(R.id.my_tv_yue)
    TextView myTvYue;
    /**
     * The four grid counters. getData writes indices 0 to 3 in the order initClassify adds them,
     * so reordering those adds changes which number lands under which label.
     */
    private ArrayList<MyClassifyEntity> classifyEntities = new ArrayList<>();
    /**
     * The three sections: index 0 holds messages (five entries), index 1 orders and index 2
     * services. getMy, refreshHxUnRead and getData all index into these fixed positions.
     */
    private ArrayList<MyInfoEntity> infoEntities = new ArrayList<>();
    private CommonAdapter gvAdapter;
    /**
     * True from onCreateView until onDestroyView. getMy and the personal-center callback check it
     * before touching views that ButterKnife.unbind has set to null.
     */
    private Boolean isOnCreateView = false;
    /**
     * Member flag from the last personal-center response. It is null until the first success, and
     * only "1" opens the member center.
     */
    private String isMember;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, null);

        ButterKnife.bind(this, view);
        // Applies maincolor through the status-bar helper, using myLlSignIn as the view.
        // onHiddenChanged repeats this call.
        MyStatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), myLlSignIn, getResources().getColor(R.color.maincolor));

        isOnCreateView = true;
        // The lists are fields that outlive the view. Without clearing, a second onCreateView on
        // the same instance would append again and give eight grid entries instead of four.
        classifyEntities.clear();
        infoEntities.clear();
        initClassify();
        initInfo();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // getMy does nothing until the view exists, so an early resume is harmless.
        getMy();
    }

    public void getMy() {
        if (isOnCreateView) {
            // Announces a global unread refresh before the server request starts.
            EventBus.getDefault().post(new AllUnReadEvent());
            getData();

            // The private-message entry (section 0, entry 0) is filled from the chat client rather
            // than from the server response, which fills only entries 1 to 4. For example, a count
            // of 3 becomes the text "3".
            int unreadMsgsCount = EMClient.getInstance().chatManager().getUnreadMsgsCount();
            infoEntities.get(0).getList().get(0).setNum(unreadMsgsCount + "");
            lvAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 只刷新未读消息数
     */
    public void refreshHxUnRead() {
        // Updates only the private-message badge and then posts UnReadEvent. It indexes
        // infoEntities and uses lvAdapter directly, so initInfo must already have run.
        int unreadMsgsCount = EMClient.getInstance().chatManager().getUnreadMsgsCount();
        infoEntities.get(0).getList().get(0).setNum(unreadMsgsCount + "");
        lvAdapter.notifyDataSetChanged();

        EventBus.getDefault().post(new UnReadEvent());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        MyStatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), myLlSignIn, getResources().getColor(R.color.maincolor));
    }

    private void initClassify() {
        // Every counter starts as "0" until getData replaces it; each entry carries the Intent the
        // grid click starts.
        classifyEntities.add(new MyClassifyEntity("0", "日记", new Intent(getActivity(), MyDiaryActivity.class)));
        classifyEntities.add(new MyClassifyEntity("0", "帖子", new Intent(getActivity(), MyPostActivity.class)));
        // Both entries open PersonListActivity, and the "flag" extra of 0 or 1 selects which list.
        classifyEntities.add(new MyClassifyEntity("0", "关注", new Intent(getActivity(), PersonListActivity.class).putExtra("flag", 0)));
        classifyEntities.add(new MyClassifyEntity("0", "粉丝", new Intent(getActivity(), PersonListActivity.class).putExtra("flag", 1)));
        gvAdapter = new CommonAdapter<MyClassifyEntity>(getActivity(), classifyEntities, R.layout.item_my_classify) {
            @Override
            public void convert(CommonViewHolder holder, MyClassifyEntity item, int position) {
                TextView num = holder.getView(R.id.item_my_classify_tv_num);
                TextView tv = holder.getView(R.id.item_my_classify_tv);
                num.setText(item.getNum());
                tv.setText(item.getTv());
            }
        };
        myNgvClassifyNum.setAdapter(gvAdapter);
        myNgvClassifyNum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Entries without an Intent do nothing when tapped.
                if (classifyEntities.get(position).getIntent() != null) {
                    startActivity(classifyEntities.get(position).getIntent());
                }
            }
        });
    }

    private void initInfo() {
        ArrayList<MyClassifyEntity> list0 = new ArrayList<>();
        // Section 0 has five entries, each opening MyMessageActivity with a distinct "flag" from 0
        // to 4.
        list0.add(new MyClassifyEntity("0", R.mipmap.mine_six, "私信", new Intent(getActivity(), MyMessageActivity.class).putExtra("flag", 0)));
        list0.add(new MyClassifyEntity("0", R.mipmap.mine_pingl, "评论", new Intent(getActivity(), MyMessageActivity.class).putExtra("flag", 1)));
        list0.add(new MyClassifyEntity("0", R.mipmap.mine_dianz, "点赞", new Intent(getActivity(), MyMessageActivity.class).putExtra("flag", 2)));
        list0.add(new MyClassifyEntity("0", R.mipmap.mine_das, "打赏", new Intent(getActivity(), MyMessageActivity.class).putExtra("flag", 3)));
        list0.add(new MyClassifyEntity("0", R.mipmap.mine_tongz, "通知", new Intent(getActivity(), MyMessageActivity.class).putExtra("flag", 4)));
        infoEntities.add(new MyInfoEntity("我的消息", true, list0));

        ArrayList<MyClassifyEntity> list1 = new ArrayList<>();
        list1.add(new MyClassifyEntity("0", R.mipmap.minedaifk, "待付款", new Intent(getActivity(), MyOrderActivity.class).putExtra("flag", 1)));
        // These entries are built without a count string; the icon adapter hides the badge for a
        // null or empty count as well as for "0".
        list1.add(new MyClassifyEntity(R.mipmap.mine_yifuk, "已付款", new Intent(getActivity(), MyOrderActivity.class).putExtra("flag", 2)));
        list1.add(new MyClassifyEntity(R.mipmap.mine_daipj, "待评价", new Intent(getActivity(), MyOrderActivity.class).putExtra("flag", 3)));
        list1.add(new MyClassifyEntity(R.mipmap.mine_tuik, "退款", new Intent(getActivity(), MyOrderActivity.class).putExtra("flag", 4)));
        infoEntities.add(new MyInfoEntity("我的订单", true, list1));

        ArrayList<MyClassifyEntity> list2 = new ArrayList<>();
        // "会员中心", "邀请好友" and "我的客服" get no Intent here; the item click handler acts on them by
        // matching their labels.
        list2.add(new MyClassifyEntity(R.mipmap.mine_rank, "会员中心"));
        list2.add(new MyClassifyEntity(R.mipmap.mine_gjhy, "高级会员", new Intent(getActivity(), VIPListActivity.class)));
        list2.add(new MyClassifyEntity(R.mipmap.mine_shop, "购物车", new Intent(getActivity(), ShopCarActivity.class)));
        list2.add(new MyClassifyEntity(R.mipmap.mine_collect, "收藏", new Intent(getActivity(), CollectionActivity.class)));
        list2.add(new MyClassifyEntity(R.mipmap.mine_wenz, "问诊", new Intent(getActivity(), InquisitionActivity.class)));
        list2.add(new MyClassifyEntity(R.mipmap.mine_coupon, "优惠券", new Intent(getActivity(), CouponListActivity.class)));
        list2.add(new MyClassifyEntity(R.mipmap.mine_place, "套餐卡", new Intent(getActivity(), PackagesCardActivity.class)));
        list2.add(new MyClassifyEntity(R.mipmap.mine_invite, "邀请好友"));
        list2.add(new MyClassifyEntity(R.mipmap.mine_renw, "任务中心", new Intent(getActivity(), TaskCenterActivity.class)));
        list2.add(new MyClassifyEntity(R.mipmap.mine_kef, "我的客服"));
        list2.add(new MyClassifyEntity(R.mipmap.mine_set, "设置", new Intent(getActivity(), SettingActivity.class)));
        // With this blank entry the section has 12 entries, which fill exactly three rows of the
        // four-column grid.
        list2.add(new MyClassifyEntity("", "  "));
        infoEntities.add(new MyInfoEntity("我的服务", false, list2));

        // The outer adapter renders one row per section, with a title, an optional "more" link and
        // an inner grid of icons.
        lvAdapter = new CommonAdapter<MyInfoEntity>(getActivity(), infoEntities, R.layout.item_my_nlv) {
            @Override
            public void convert(CommonViewHolder holder, final MyInfoEntity item, final int position) {
                TextView tvTitle = holder.getView(R.id.item_my_nlv_tv_title);
                TextView tvMore = holder.getView(R.id.item_my_nlv_tv_more);
                NestingGridView ngv = holder.getView(R.id.item_my_nlv_ngv_item);

                tvTitle.setText(item.getTitle());
                // haveMore is true for sections 0 and 1 only, so the link is gone for the services
                // section.
                tvMore.setVisibility(item.isHaveMore() ? View.VISIBLE : View.GONE);
                tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The "more" link opens the message or order list without a "flag" extra;
                        // position 2 has no branch, and its link is hidden.
                        if (position == 0) {
                            startActivity(new Intent(getActivity(), MyMessageActivity.class));
                        } else if (position == 1) {
                            startActivity(new Intent(getActivity(), MyOrderActivity.class));
                        }
                    }
                });
                // Section 0's five message entries need five columns. The four order entries fill
                // one four-column row.
                ngv.setNumColumns(position == 0 ? 5 : 4);
                // A fresh inner adapter is built on each convert over the section's own list, so
                // lvAdapter.notifyDataSetChanged is enough to redraw changed counts.
                ngv.setAdapter(new CommonAdapter<MyClassifyEntity>(getActivity(), item.getList(), R.layout.item_my_icon) {
                    @Override
                    public void convert(CommonViewHolder holder, MyClassifyEntity entity, int position) {
                        ImageView iv = holder.getView(R.id.item_my_icon_iv);
                        TextView num = holder.getView(R.id.item_my_icon_tv_num);
                        TextView tv = holder.getView(R.id.item_my_icon_tv);
                        // An icon of 0 means none. INVISIBLE rather than GONE keeps the cell's
                        // space, so labels stay aligned.
                        if (entity.getIcon() != 0) {
                            iv.setVisibility(View.VISIBLE);
                            iv.setImageResource(entity.getIcon());
                        } else {
                            iv.setVisibility(View.INVISIBLE);
                        }
                        // The badge is hidden when the count is empty, null or "0"; e.g. "5" shows
                        // and "0" hides.
                        num.setVisibility(TextUtils.isEmpty(entity.getNum()) || entity.getNum().equals("0") ? View.GONE : View.VISIBLE);
                        num.setText(entity.getNum());
                        tv.setText(entity.getTv());
                    }
                });
                ngv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The Intent start and the label checks below are independent; none of the
                        // three matched labels was given an Intent in initInfo.
                        if (item.getList().get(position).getIntent() != null) {
                            startActivity(item.getList().get(position).getIntent());
                        }

                        if (item.getList().get(position).getTv().equals("会员中心")) {
                            // A null or empty isMember (no successful response yet) gets the same
                            // refusal as a value other than "1".
                            if (!TextUtils.isEmpty(isMember)) {
                                if (isMember.equals("1")) {
                                    startActivity(new Intent(getActivity(), MemberCenterActivity.class));
                                } else {
                                    showMessage("不是高级会员不能进入会员中心");
                                }
                            } else {
                                showMessage("不是高级会员不能进入会员中心");
                            }
                        } else if (item.getList().get(position).getTv().equals("我的客服")) {
                            keFu();
                        } else if (item.getList().get(position).getTv().equals("邀请好友")) {
                            okhttpInvite();
                        }
                    }
                });
            }
        };
        myNlvInfo.setAdapter(lvAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before unbind, so a network callback arriving later returns before using the
        // nulled view fields.
        isOnCreateView = false;
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.my_tv_sign_in, R.id.my_civ_img, R.id.my_ll_info})
    public void onViewClicked(View view) {
        // The avatar and the info row both open PersonInfoActivity.
        switch (view.getId()) {
            case R.id.my_civ_img:
            case R.id.my_ll_info:
                startActivity(new Intent(getActivity(), PersonInfoActivity.class));
                break;
            case R.id.my_tv_sign_in:
                startActivity(new Intent(getActivity(), SignInActivity.class));
                break;
        }
    }

    /**
     * Support contact details are set by customerUser and read by the dialogKefu listeners at
     * click time.
     */
    private String phone;
    private String wechat;
    private String hxId;
    private String toIcon;
    private String toName;

    private void getData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app.example/api/xym/user/xymApiUser/personalCenter");
        // On success, updates header views and writes counts into classifyEntities and
        // infoEntities at fixed indices.
        okhttp.putCallback(new MyGenericsCallback<PersonalCenterEntity>(getActivity()) {
            @Override
            public void onSuccess(PersonalCenterEntity entity, int flag) {
                super.onSuccess(entity, flag);

                // Stored before the view check, so the member gate uses the latest flag even when
                // the response arrives after the view is destroyed.
                isMember = entity.getPersonal().getIsMember();//是否是会员
                if (!isOnCreateView) {
                    return;
                }
                // The photo path is appended to the base host. The same full URL is saved as the
                // "myIcon" preference, which the online chat later passes to ChatActivity.
                GlideUtils.loadImageViewHead(getActivity(), "https://www.app.example" + entity.getPersonal().getPhoto(), myCivImg);
                SPUtils.savePreference(getActivity(), "myIcon", "https://www.app.example" + entity.getPersonal().getPhoto());
                myTvName.setText(entity.getPersonal().getNickName());
                myTvLevel.setText(entity.getPersonal().getMemberLevel());
                // The balance string is parsed as a BigDecimal, so it must be a valid decimal;
                // otherwise the constructor throws NumberFormatException. It is then formatted by
                // twoDecimal and prefixed with "¥".
                myTvYue.setText("¥" + DateUtils.twoDecimal(new BigDecimal(entity.getPersonal().getBalance())));//余额

                // Indices 0 to 3 follow the add order in initClassify.
                classifyEntities.get(0).setNum(entity.getPersonal().getDiary());//日记
                classifyEntities.get(1).setNum(entity.getPersonal().getNote());//帖子
                classifyEntities.get(2).setNum(entity.getPersonal().getFollow());//关注
                classifyEntities.get(3).setNum(entity.getPersonal().getFans());//粉丝
                gvAdapter.notifyDataSetChanged();

                // Fills section 0 entries 1 to 4 and section 1 entry 0; section 0 entry 0 is left
                // to the chat-client count.
                infoEntities.get(0).getList().get(1).setNum(entity.getPersonal().getComment());//评论
                infoEntities.get(0).getList().get(2).setNum(entity.getPersonal().getZan());//点赞
                infoEntities.get(0).getList().get(3).setNum(entity.getPersonal().getReward());//打赏
                infoEntities.get(0).getList().get(4).setNum(entity.getPersonal().getMessage());//系统消息
                infoEntities.get(1).getList().get(0).setNum(entity.getPersonal().getOrder());//待付款的订单
                lvAdapter.notifyDataSetChanged();
            }
        });
        // Sends the request; results arrive only through onSuccess above.
        okhttp.Execute();
    }

    /**
     * Assigned in initInfo and refreshed by getMy, refreshHxUnRead and the personal-center
     * callback.
     */
    private CommonAdapter lvAdapter;

    /**
     * First step of the customer-service chain keFu, customerUser, dialogKefu: each step starts
     * only after the previous one succeeds.
     */
    private void keFu() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app.example/api/xym/xymsyssetting/xymSystemSetting/keFu");
        okhttp.putCallback(new MyGenericsCallback<KefuShowEntity>(getActivity()) {
            @Override
            public void onSuccess(KefuShowEntity entity, int flag) {
                super.onSuccess(entity, flag);
                // Only an isShow of "1" continues to customerUser; any other value shows the
                // maintenance message.
                if (entity.getIsShow().equals("1")) {
                    customerUser();
                } else {
                    showMessage("该功能维护中");
                }
            }
        });
        okhttp.Execute();
    }

    private void customerUser() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app.example/api/authc/common/customerUser");
        okhttp.putCallback(new MyGenericsCallback<KefuEntity>(getActivity()) {
            @Override
            public void onSuccess(KefuEntity entity, int flag) {
                super.onSuccess(entity, flag);
                // A response with no user ends the chain without showing the dialog.
                if (entity.getUser() != null) {
                    phone = entity.getUser().getPhoneNumber();
                    wechat = entity.getUser().getWeixinNumber();
                    hxId = entity.getUser().getHuanxinId();
                    toIcon = "https://www.app.example" + entity.getUser().getPhoto();
                    toName = entity.getUser().getName();
                    dialogKefu();
                }
            }
        });
        okhttp.Execute();
    }

    private void dialogKefu() {
        final CustomDialog dialog = new CustomDialog(getActivity(), R.layout.dialog_kefu);
        dialog.show();
        TextView tvPhone = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_phone);
        TextView tvCall = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_call);
        TextView tvWeixin = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_weixin);
        TextView tvCopy = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_copy);
        TextView tvOnline = (TextView) dialog.findViewById(R.id.dialog_kefu_tv_online);

        // The phone and WeChat fields are shown as they are; an empty value shows as blank text.
        tvPhone.setText(phone);
        tvWeixin.setText(wechat);
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three actions check their own field and show "暂无客服" when it is empty, so a
                // partly filled contact still allows the others.
                if (TextUtils.isEmpty(phone)) {
                    showMessage("暂无客服");
                } else {
                    //用intent启动拨打电话
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(wechat)) {
                    showMessage("暂无客服");
                } else {
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // The WeChat id is copied to the clipboard as plain text.
                    ClipData clip = ClipData.newPlainText("Label", wechat);
                    cmb.setPrimaryClip(clip);

                    showMessage("复制成功");
                }
            }
        });
        tvOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(hxId)) {
                    showMessage("暂无客服");
                } else {
                    // The chat screen gets the support user's id, icon and name, along with this
                    // user's icon saved by getData.
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("userId", hxId);
                    intent.putExtra("myIcon", SPUtils.getPreference(getActivity(), "myIcon"));
                    intent.putExtra("toIcon", toIcon);
                    intent.putExtra("toName", toName);
                    startActivity(intent);

                    // Only the online-chat action dismisses the dialog; calling and copying leave
                    // it open.
                    dialog.dismiss();
                }
            }
        });
    }

    private void okhttpInvite() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app.example/api/xym/user/xymApiUser/authc/invitNum");
        okhttp.putCallback(new MyGenericsCallback<InvitationEntity>(getActivity()) {
            @Override
            public void onSuccess(InvitationEntity entity, int flag) {
                super.onSuccess(entity, flag);
                // The response entity is not read; any success simply opens InviteFriendsActivity.
                startActivity(new Intent(getActivity(), InviteFriendsActivity.class));
            }
        });
        okhttp.Execute();
    }
}

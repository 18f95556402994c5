/*
 * Shows the user's invitation code and invite page, and shares an invite to QQ, Qzone, WeChat or
 * WeChat Moments. onCreate binds the views, styles the title bar and requests the code; the reply
 * fills the code text and loads its link into the embedded web view. A tap on a share row runs
 * onClick, then shareType, then getData, which fetches an image URL. It then asks for storage
 * permission, checks that the needed client is installed and calls share, whose listener shows a
 * toast and calls addIntegral after a success. The shared isCanClick flag blocks new taps while a
 * request is in flight.
 */
package com.belvoro.xym.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.entity.EmptyEntity;
import com.belvoro.xym.entity.InvitationEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.runtimepermissions.PermissionUtils;
import com.belvoro.xym.utils.LogUtils;
import com.belvoro.xym.view.InWebView;
import com.belvoro.xym.view.NestingWebview;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import okhttp3.Call;

/**
 * <p/>
 * 邀请好友
 */
public class InviteFriendsActivity extends BaseActivity {
    /**
     * Filled by the view binder during ButterKnife.bind in onCreate and cleared again by its
     * unbind.
     */
    @Bind(R.id.invite_friends_tv_code)
    TextView tvCode;
    @Bind(R.id.invite_friends_wb)
    NestingWebview inviteFriendsWb;
    /**
     * Created only when the invite-code request succeeds, so it stays null until then.
     */
    private InWebView wb;
    private String url = "";
    /**
     * Stays empty unless the server returns a non-empty code; share appends it to the share title.
     */
    private String invitation_code = "";
    /**
     * Set false by onClick and set true again when the image request ends in onSuccess, onOther or
     * onError, and again when the share listener reports result, error or cancel.
     */
    private boolean isCanClick = true;
    /**
     * Set from getData's response; share uses it both as the shared image and as its thumbnail.
     */
    private String imageUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_invite_friends);
        ButterKnife.bind(this);
        initTitle();
        okhttpInvite();
    }

    private void initTitle() {
        setIvBack();
        setTvTitle("邀请好友");
        getIvBack().setImageResource(R.mipmap.nav_back_bai);
        getTvTitle().setTextColor(getResources().getColor(R.color.white));
        getRlTitle().setBackgroundResource(R.color.maincolor);
    }

    @OnClick({R.id.invite_friends_ll_kj, R.id.invite_friends_ll_qq,
            R.id.invite_friends_ll_pyq, R.id.invite_friends_ll_wx})
    public void onClick(View view) {
        if (isCanClick) {
            isCanClick = false;
            switch (view.getId()) {
                case R.id.invite_friends_ll_kj:
                    shareType(1);
                    break;
                case R.id.invite_friends_ll_qq:
                    shareType(2);
                    break;
                case R.id.invite_friends_ll_pyq:
                    shareType(3);
                    break;
                case R.id.invite_friends_ll_wx:
                    shareType(4);
                    break;
            }
        }
    }

    /**
     * On success the code text is changed only for a non-empty code, but the web view is created
     * and loaded with getLink() either way.
     */
    private void okhttpInvite() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.app.example/api/xym/user/xymApiUser/authc/invitNum");
        commonOkhttp.putCallback(new MyGenericsCallback<InvitationEntity>(this) {
            @Override
            public void onSuccess(InvitationEntity invitationEntity, int id) {
                super.onSuccess(invitationEntity, id);
                if (!TextUtils.isEmpty(invitationEntity.getInvitNum())) {
                    tvCode.setText(invitationEntity.getInvitNum());
                    invitation_code = invitationEntity.getInvitNum();
                }
                wb = new InWebView(inviteFriendsWb, InviteFriendsActivity.this);
                wb.loadUrl(invitationEntity.getLink());
            }
        });
        commonOkhttp.Execute();
    }

    /*
    type:1.qq空间;2.qq好友;3.微信朋友圈;4.微信好友
     */
    public void shareType(int type) {
        // Every share type first goes through the image request, so no share starts until imageUrl
        // has been refreshed.
        getData(type);
    }

    private void share(SHARE_MEDIA share_media) {
        // Both UMImage objects point at the same URL, and SCALE compression shrinks the image by
        // scaling.
        UMImage image = new UMImage(this, imageUrl);
        UMImage thumb = new UMImage(this, imageUrl);
        image.setThumb(thumb);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        UMWeb web = new UMWeb(url);
        // For a code "AB12" the title becomes the fixed prefix followed by AB12, and an empty code
        // leaves just the prefix.
        web.setTitle("邀请你加入班蝶." + invitation_code);
        web.setThumb(thumb);
        // Reads the code back from tvCode, which matches invitation_code when the server returned
        // one and otherwise shows whatever text the view already held.
        web.setDescription("我的邀请码是：" + tvCode.getText().toString());
        new ShareAction(this)
                .setPlatform(share_media)
                .withMedia(image)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Called only from the share listener's onResult, so it reports only successful shares; it
     * sends no parameters, and the reply body is ignored while the server message is logged.
     */
    private void addIntegral() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl("https://www.app.example/api/xym/user/xymApiUser/authc/fenxiang");
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyEntity>(this) {
            @Override
            public void onSuccess(EmptyEntity emptyEntity, int id) {

            }

            @Override
            public void onSuccessMessage(int code, String msgSuccess, int id) {
                Log.e("=======", msgSuccess);
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Each of the three end-of-share callbacks sets isCanClick back to true; onStart only logs.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.logE("=====", "========");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            isCanClick = true;
            showShareRsult(share_media, "分享成功");
            addIntegral();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            isCanClick = true;
            showShareRsult(share_media, "分享失败:" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            showShareRsult(share_media, "分享取消");
            isCanClick = true;
            LogUtils.logE("++++++", "++++++++++++");
        }
    };

    /**
     * Puts a platform label in front of the message. For example, WEIXIN with "分享成功" gives
     * "微信分享成功". A platform not in the switch leaves the prefix empty, so the toast shows only the
     * message.
     */
    private void showShareRsult(SHARE_MEDIA share_media, String s) {
        String platForm = "";
        switch (share_media) {
            case QQ:
                platForm = "QQ";
                break;
            case QZONE:
                platForm = "QQ空间";
                break;
            case WEIXIN_CIRCLE:
                platForm = "微信朋友圈";
                break;
            case WEIXIN:
                platForm = "微信";
                break;
            case SINA:
                platForm = "新浪微博";
                break;
        }
        Toast.makeText(this, platForm + s, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the share SDK so it can finish shares that went through another app
        // and call umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * type=1qq空间,2qq好友,3微信朋友圈,4微信好友
     *
     * @param type
     */
    private void getData(final int type) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app.example/api/xym/user/xymApiUser/qRCode");
        // The request always carries isAddIn=1, and its reply is the image URL as a plain string.
        okhttp.putParams("isAddIn", "1");
        okhttp.putCallback(new MyGenericsCallback<String>(this) {
            @Override
            public void onSuccess(String imgUrl, int id) {
                super.onSuccess(imgUrl, id);
                imageUrl = imgUrl;
                // The tap gate opens again as soon as the URL arrives, before the permission
                // prompt or the share runs.
                isCanClick = true;
                // Storage permission is requested before every share. The platform switch runs
                // only in onGranted, so a refusal ends the flow without sharing.
                PermissionUtils.multiplePermission(InviteFriendsActivity.this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, "您需要同意存储权限以使用分享功能", new PermissionUtils.OnPermissionResult() {
                    @Override
                    public void onGranted() {
                        switch (type) {
                            case 1:
                                // Qzone shares need the QQ client, so type 1 checks for QQ, just
                                // as type 3 (Moments) checks for WeChat.
                                if (!UMShareAPI.get(InviteFriendsActivity.this).isInstall(InviteFriendsActivity.this, SHARE_MEDIA.QQ)) {
                                    Toast.makeText(InviteFriendsActivity.this, "请先安装QQ客户端", Toast.LENGTH_SHORT).show();
                                    isCanClick = true;
                                    return;
                                }
                                share(SHARE_MEDIA.QZONE);
                                break;
                            case 2:
                                if (!UMShareAPI.get(InviteFriendsActivity.this).isInstall(InviteFriendsActivity.this, SHARE_MEDIA.QQ)) {
                                    Toast.makeText(InviteFriendsActivity.this, "请先安装QQ客户端", Toast.LENGTH_SHORT).show();
                                    isCanClick = true;
                                    return;
                                }
                                share(SHARE_MEDIA.QQ);
                                break;
                            case 3:
                                if (!UMShareAPI.get(InviteFriendsActivity.this).isInstall(InviteFriendsActivity.this, SHARE_MEDIA.WEIXIN)) {
                                    Toast.makeText(InviteFriendsActivity.this, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
                                    isCanClick = true;
                                    return;
                                }
                                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                                break;
                            case 4:
                                if (!UMShareAPI.get(InviteFriendsActivity.this).isInstall(InviteFriendsActivity.this, SHARE_MEDIA.WEIXIN)) {
                                    Toast.makeText(InviteFriendsActivity.this, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
                                    isCanClick = true;
                                    return;
                                }
                                share(SHARE_MEDIA.WEIXIN);
                                break;

                        }
                    }
                });
            }

            @Override
            public void onOther(JsonResult<String> json, int id) {
                // Covers replies that are neither success nor transport error, and reopens the tap
                // gate so the user can retry.
                super.onOther(json, id);
                isCanClick = true;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                isCanClick = true;
            }
        });
        okhttp.Execute();
    }
}

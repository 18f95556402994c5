/*
 * Shows the settings screen, whose rows open the address, password, feedback and about screens,
 * display the installed version, measure and clear the cache, check for an update and log out. For
 * an update, okhttpVersions stores the server's download path in versionsUrl and compares version
 * strings. On a mismatch, showDialogUpdate offers the download and showDownloadDialog queues it
 * with the system DownloadManager. The completion broadcast makes checkStatus verify the archive
 * with isOwnPackageArchive before it launches the installer. Logout calls the server first and
 * only then hxLogout, which clears stored login data and returns to MainActivity, while isCanClick
 * is shared across the update paths to block a second download.
 */
package com.belvoro.xym.activity;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.belvoro.xym.R;
import com.belvoro.xym.base.BaseActivity;
import com.belvoro.xym.entity.EmptyEntity;
import com.belvoro.xym.entity.VersionsEntity;
import com.belvoro.xym.http.CommonOkhttp;
import com.belvoro.xym.http.JsonResult;
import com.belvoro.xym.http.MyGenericsCallback;
import com.belvoro.xym.utils.DataCleanManagerUtils;
import com.belvoro.xym.utils.SPUtils;
import com.belvoro.xym.utils.ScreenManagerUtils;
import com.belvoro.xym.utils.StaticDataUtils;
import com.belvoro.xym.utils.ToastUtils;
import com.belvoro.xym.view.CustomDialog;
import com.hyphenate.easeui.http.MyProgressDialog;
import com.tencent.mm.opensdk.utils.Log;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.Arrays;
import java.util.Set;

import okhttp3.Call;
import okhttp3.CookieJar;

/**
 * 设置页面
 */

public class SettingActivity extends BaseActivity {

    /**
     * These nine views are filled by ButterKnife.bind in onCreate and set to null by the binder's
     * unbind, so they can be used only between those calls.
     */
    @Bind(R.id.setting_rl_address)
    RelativeLayout settingRlAddress;
    @Bind(R.id.setting_rl_modify)
    RelativeLayout settingRlModify;
    @Bind(R.id.setting_rl_feedback)
    RelativeLayout settingRlFeedback;
    @Bind(R.id.setting_rl_about)
    RelativeLayout settingRlAbout;
    @Bind(R.id.setting_tv_code)
    TextView settingTvCode;
    @Bind(R.id.setting_rl_version)
    RelativeLayout settingRlVersion;
    @Bind(R.id.setting_tv_cache)
    TextView settingTvCache;
    @Bind(R.id.setting_rl_cache)
    RelativeLayout settingRlCache;
    @Bind(R.id.setting_tv_logout)
    TextView settingTvLogout;
    private ProgressDialog dialog;
    /**
     * Download path of the newest package as returned by the version check, appended to the server
     * base when a download starts, so it stays null until okhttpVersions has succeeded once.
     */
    private String versionsUrl;
    /**
     * Rebuilt on every showDialogUpdate call, and both showDownloadDialog and downloadFile dismiss
     * it, so they must run after it has been created.
     */
    private CustomDialog dialogUpdate;
    private TextView tvContent;
    private ProgressBar progressBar;
    private int pro;
    private boolean isCancel;
    /**
     * Loading indicator for logout, shown when the logout row is tapped and dismissed on each exit
     * path of exitLogon and hxLogout.
     */
    private MyProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_setting);
        // bind must follow setBaseContentView because it looks the views up in that layout, and
        // must precede initTitle, which writes to settingTvCache and settingTvCode.
        ButterKnife.bind(this);
        initTitle();

    }

    private void initTitle() {
        // Created once here so the same instance shown in onViewClicked is the one dismissed later
        // from the network and chat callbacks.
        progressDialog = new MyProgressDialog(this);

        setIvBack();
        setTvTitle("设置");
        getRlTitle().setBackgroundResource(R.color.white);
        try {
            // If the size lookup throws, the catch leaves the cache label with its layout text and
            // still goes on to set the version label.
            settingTvCache.setText(DataCleanManagerUtils.getTotalCacheSize(getApplicationContext()));
            System.out.println("------huacun-------"+DataCleanManagerUtils.getTotalCacheSize(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called for its side effect of writing the version label, and the returned string is
        // ignored here.
        getVersionName();
    }

    @OnClick({R.id.setting_rl_address, R.id.setting_rl_modify,
            R.id.setting_rl_feedback, R.id.setting_rl_about,
            R.id.setting_rl_version, R.id.setting_rl_cache,
            R.id.setting_tv_logout})
    public void onViewClicked(View view) {
        // Each case matches one of the ids wired in the binder, and a tap on any other view does
        // nothing.
        switch (view.getId()) {
            case R.id.setting_rl_address:
                startActivity(new Intent(SettingActivity.this, AddressManageActivity.class).putExtra("wherefrom", "0"));
                break;
            case R.id.setting_rl_modify:
                startActivity(new Intent(SettingActivity.this, ModifyPswActivity.class));

                break;
            case R.id.setting_rl_feedback:
                startActivity(new Intent(SettingActivity.this, FeedbackActivity.class));

                break;
            case R.id.setting_rl_about:
                startActivity(new Intent(SettingActivity.this, CommonWebViewActivity.class).putExtra("title", "关于我们").putExtra("url", "https://www.app-server.example/api/html/aboutUs").putExtra("isCookie", true));
                break;
            case R.id.setting_rl_version:
                okhttpVersions(); //获取版本信息
                break;
            case R.id.setting_rl_cache:
                try {
                    // Only the exact text "0.00M" counts as empty, so this check depends on the
                    // size format DataCleanManagerUtils returns, and any other text for an empty
                    // cache leads to a clean.
                    if (DataCleanManagerUtils.getTotalCacheSize(getApplicationContext()).equals("0.00M")){
                        showMessage("暂无可清理内容");
                    }else{
                        try {
                            DataCleanManagerUtils.cleanApplicationData(getApplicationContext());
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If cleaning throws, break leaves the switch at once, so the label
                            // keeps the old size instead of being refreshed.
                            break;
                        }
                        try {
                            // Re-reads the size after cleaning so the label shows what remains.
                            settingTvCache.setText(DataCleanManagerUtils.getTotalCacheSize(getApplicationContext()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.setting_tv_logout:
                // The dialog is shown before the request and stays up until a callback in
                // exitLogon or hxLogout dismisses it.
                progressDialog.show();
                exitLogon();
                break;
        }
    }


    //退出接口

    public void exitLogon(){
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app-server.example/api/xym/user/xymApiUser/exitLogon");
        // Only a successful server response goes on to the chat logout, while onOther and onError
        // just hide the dialog and leave all local login data in place.
        okhttp.putCallback(new MyGenericsCallback<EmptyEntity>(this, false) {
            @Override
            public void onSuccess( EmptyEntity response, int id) {                super.onSuccess(response, id);
                //退出环信登录
                hxLogout();
            }



            @Override
            public void onOther(JsonResult<EmptyEntity> jsonResult, int id) {
                super.onOther(jsonResult, id);
                progressDialog.dismiss();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                progressDialog.dismiss();
            }
        });
        // Execute sends the request and returns, and the callbacks above run later, so nothing
        // after this call can rely on logout having happened.
        okhttp.Execute();
    }

    /**
     * 获取当前用户APP版本信息
     */
    public String getVersionName() {
        // Fallback returned when the package lookup throws, and in that case the version label is
        // not updated.
        String versionNam = "v1.0.0";
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = getPackageManager();
            // getPackageName()是你当前类的包名，0代表是获取版本信息
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            String s = "v" + packInfo.versionName + "." + packInfo.versionCode;
            settingTvCode.setText(s);
            return s;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionNam;
    }


    //服务器获取最高版本号
    private void okhttpVersions() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl("https://www.app-server.example/api/sys/versions/sysVersions/versions");
        okhttp.putParams("type", "0");
        okhttp.putCallback(new MyGenericsCallback<VersionsEntity>(this) {
            @Override
            public void onSuccess(VersionsEntity response, int id) {
                super.onSuccess(response, id);
                try {
                    // Each path that does not offer an update shows the same up-to-date message,
                    // including a missing versions object, an empty number or an exception in this
                    // block.
                    if (response.getVersions() != null) {
                        String versionsNum = response.getVersions().getVersionsNum();

                        // Stored before the comparison, so versionsUrl is set even when no update
                        // is offered.
                        versionsUrl = response.getVersions().getVersions();
                        //版本不同则提示更新
                        if (!TextUtils.isEmpty(versionsNum)) {
                            if (!TextUtils.isEmpty(versionsNum)) {
                                if (TextUtils.equals(versionsNum, getVersionName())) {
                                    showMessage("当前已是最新版本");
                                } else {
                                    showDialogUpdate();
                                }
                            } else {
                                showMessage("当前已是最新版本");
                            }
                        } else {
                            showMessage("当前已是最新版本");
                        }
                    } else {
                        showMessage("当前已是最新版本");
                    }
                } catch (Exception e) {
                    showMessage("当前已是最新版本");
                    e.printStackTrace();
                }


            }

        });
        // The response is handled asynchronously in onSuccess, so this method returns before any
        // message or dialog appears.
        okhttp.Execute();
    }

    //更新版本的功能
    private void showDialogUpdate() {
        // A new dialog is built for each check, so the listeners and view fields refer to the
        // latest one.
        dialogUpdate = new CustomDialog(SettingActivity.this, R.layout.dialog_update);
        progressBar = (ProgressBar) dialogUpdate.findViewById(R.id.dialog_progress);
        TextView cancelView = (TextView) dialogUpdate.findViewById(R.id.dialog_tv_cancel);
        tvContent=(TextView) dialogUpdate.findViewById(R.id.dialog_tv);
        TextView okView = (TextView) dialogUpdate.findViewById(R.id.dialog_tv_ok);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog and leaves isCanClick unchanged.
                dialogUpdate.dismiss();
            }
        });
       okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isCanClick starts true and goes back to true only when a download finishes or
                // fails, so taps during a running download show a wait message instead of queuing
                // another.
                if (isCanClick){
                    isCanClick=false;
                    showDownloadDialog("https://www.app-server.example"+versionsUrl);
                }else{
                    showMessage("正在更新，请稍后...");
                }
            }
        });
        dialogUpdate.show();
    }



    /*********************通过系统 DownloadManager 下载更新****************/
    private DownloadManager mDownloadManager;
    /**
     * Id returned by enqueue, which checkStatus and MyContentObserver use to query only this
     * download.
     */
    private long downloadId;
    private boolean isCanClick=true;
    private void showDownloadDialog(String url) {
        // Dismissed before queueing, so from then on progress appears only in the system
        // notification.
        dialogUpdate.dismiss();
        mDownloadManager = (DownloadManager) this.getSystemService(DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedOverRoaming(false); //设置漫游的条件下
        // Asks for a fixed name in the public Downloads folder. An older file there makes the
        // download manager pick another name, so checkStatus reads the path it reports.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "xym.apk"); //存储位置

        // Together with setAllowedOverRoaming(false), the download runs over mobile data or Wi-Fi
        // but not while roaming.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setMimeType("application/vnd.android.package-archive");
        // The notification stays after completion, so the finished file can still be opened from
        // it.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle("新医美");
        request.setDescription("正在下载中...");
        request.setVisibleInDownloadsUi(true);
        // enqueue returns at once, and the transfer continues inside the system download service
        // rather than in this activity.
        downloadId = mDownloadManager.enqueue(request);

        //注册广播
        registerReceiver(mReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    }


    /**
     * Runs checkStatus for each download-complete broadcast without reading the id from the
     * intent, so matching the right download relies on the id filter in checkStatus.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkStatus();
        }
    };

    private void checkStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        //通过下载的id查找
        query.setFilterById(downloadId);
        Cursor c = mDownloadManager.query(query);
        // An empty cursor skips the switch, and statuses such as pending or paused match no case,
        // so both leave isCanClick unchanged.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_RUNNING:
                    //正在下载
                    isCanClick=false;
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    // Reset before the checks below, so another download can be started even when
                    // this file is rejected.
                    isCanClick=true;
                    //完成
                    File file = new File(Uri.parse(c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).getPath());
                    // A file whose package name or signatures differ from this app's is reported
                    // as a failure and never handed to the installer.
                    if (!isOwnPackageArchive(file)) {
                        Toast.makeText(this, "下载失败", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (Build.VERSION.SDK_INT >= 24) {
                        //判读版本是否在7.0以上
                        Uri apkUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileProvider", file);
                        Intent install = new Intent(Intent.ACTION_VIEW);
                        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        install.setDataAndType(apkUri, "application/vnd.android.package-archive");
                        startActivity(install);
                    } else {
                        //7.0以下
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setDataAndType(Uri.parse("file://" + file.getAbsolutePath()), "application/vnd.android.package-archive");
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    }
                    break;
                case DownloadManager.STATUS_FAILED:
                    isCanClick=true;
                    Toast.makeText(this, "下载失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
        // Closes the cursor on every path, including when it is empty.
        c.close();

    }

    /**
     * 校验安装包的包名和签名与当前应用一致
     */
    private boolean isOwnPackageArchive(File file) {
        // Returns false when the archive cannot be parsed, has no signatures or declares another
        // package name, and also when any lookup throws.
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the signature arrays element by element in order, so both
            // need the same count and the same signature at each position.
            return own.signatures != null && Arrays.equals(own.signatures, archive.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /*********************通过 OkHttp 下载更新****************/

    public void downloadFile() {
        // Runs the same verify-then-install flow as checkStatus, but downloads with OkHttp into
        // StaticDataUtils.outDir plus "/xym" and shows its own progress dialog.
        dialogUpdate.dismiss();

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setTitle("正在下载");
        // The dialog cannot be cancelled, so it stays until onError or onResponse dismisses it.
        dialog.setCancelable(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.show();
        OkHttpUtils.get()//
                .url("https://www.app-server.example" + versionsUrl)//
                .build()//
                .execute(new FileCallBack(StaticDataUtils.outDir + "/xym", "xym.apk")//
                {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                        isCanClick=true;
                        Toast.makeText(SettingActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(File file, int id) {
                        // Reset before the package check, so a rejected file still re-enables the
                        // update button.
                        isCanClick=true;
                        dialog.dismiss();
                        if (!isOwnPackageArchive(file)) {
                            Toast.makeText(SettingActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(SettingActivity.this, "下载成功！", Toast.LENGTH_SHORT).show();
                        if (Build.VERSION.SDK_INT >= 24) {
                            //判读版本是否在7.0以上
                            Uri apkUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileProvider", file);
                            Intent install = new Intent(Intent.ACTION_VIEW);
                            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
                            startActivity(install);
                        } else {
                            //7.0以下
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setDataAndType(Uri.parse("file://" + file.getAbsolutePath()), "application/vnd.android.package-archive");
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                        }
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        // progress runs from 0 to 1, so a value of 0.375 shows as 37 on the
                        // dialog's default scale of 0 to 100.
                        dialog.setProgress((int) (100 * progress));
                        com.tencent.mm.opensdk.utils.Log.e("--------progress---", progress + "");
                        com.tencent.mm.opensdk.utils.Log.e("-------total----", total + "");

                    }
                });
    }

    /**
     * 退出环信的代码，统一写
     */
    private void hxLogout() {
        // Without an earlier login, the SDK logout is skipped and only the local logout runs.
        // These steps mirror the onSuccess branch below, and the two must be kept in step.
        if (!EMClient.getInstance().isLoggedInBefore()) {
            progressDialog.dismiss();
            ToastUtils.getInstance(this).showMessage("退出登录成功");
            // Removes the stored user id, chat account and password, the same three keys that
            // onSuccess below clears.
            SPUtils.removePreference(SettingActivity.this, "userId");
            SPUtils.removePreference(SettingActivity.this, "hxaccount");
            SPUtils.removePreference(SettingActivity.this, "pwd");
            // Resets the push alias and tags for this device, and the result callback is ignored.
            JPushInterface.setAliasAndTags(getApplicationContext(), "", null, new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {

                }
            });
            // Cookies are cleared only when the shared OkHttp client uses a PersistentCookieJar,
            // and any other jar keeps its cookies.
            CookieJar cookieJar = OkHttpUtils.getInstance().getOkHttpClient().cookieJar();
            if (cookieJar instanceof PersistentCookieJar) {
                ((PersistentCookieJar) cookieJar).clear();
            }
            SPUtils.savePreference(SettingActivity.this,"isLogin","0");

            startActivity(new Intent(SettingActivity.this, MainActivity.class));
            ScreenManagerUtils.getInstance().clearActivityStack();
            return;
        }
        // logout is asynchronous, so each callback posts its work with runOnUiThread, which makes
        // the dialog, toast and activity calls run on the main thread whichever thread delivers
        // the result.
        EMClient.getInstance().logout(EMClient.getInstance().isConnected(), new EMCallBack() {

            @Override
            public void onSuccess() {

                runOnUiThread(new Runnable() {
                    public void run() {
                        progressDialog.dismiss();
                        android.util.Log.d("main", "环信退出登录成功！");
                        ToastUtils.getInstance(SettingActivity.this).showMessage("退出登录成功");
                        SPUtils.removePreference(SettingActivity.this, "userId");
                        SPUtils.removePreference(SettingActivity.this, "hxaccount");
                        SPUtils.removePreference(SettingActivity.this, "pwd");
                        JPushInterface.setAliasAndTags(getApplicationContext(), "", null, new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {

                            }
                        });
                        CookieJar cookieJar = OkHttpUtils.getInstance().getOkHttpClient().cookieJar();
                        if (cookieJar instanceof PersistentCookieJar) {
                            ((PersistentCookieJar) cookieJar).clear();
                        }
                        SPUtils.savePreference(SettingActivity.this,"isLogin","0");
                        startActivity(new Intent(SettingActivity.this, MainActivity.class));
                        ScreenManagerUtils.getInstance().clearActivityStack();
                    }
                });
            }

            @Override
            public void onError(int i, String error) {

                // On failure only the dialog is hidden and the error shown. The server logout call
                // has already succeeded, yet the stored login data, push alias and cookies are
                // left as they were.
                runOnUiThread(new Runnable() {
                    public void run() {
                        progressDialog.dismiss();
                        android.util.Log.d("main", "环信退出登录失败！");
                        ToastUtils.getInstance(SettingActivity.this).showMessage("环信退出登录失败:" + error);
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }


    /**
     * 通过ContentObserver来进行监听进度
     * MyContentObserver
     */
    class MyContentObserver extends ContentObserver {

        public MyContentObserver(Handler handler) {
            super(handler);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onChange(boolean selfChange) {
            // Reads byte counts for downloadId from DownloadManager and turns them into a whole
            // percentage for the progress dialog on each change notification.
            DownloadManager.Query query = new DownloadManager.Query();
            //通过下载的id查找
            query.setFilterById(downloadId);
            DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            Cursor c = dm.query(query);
            if (c != null && c.moveToFirst()) {
                int totalIndex = c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                int currentIndex = c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                Long total = c.getLong(totalIndex);
                Long current = c.getLong(currentIndex);
                Log.e("-------total----", total.toString());

                // For example, 3,145,728 of 6,291,456 bytes gives 0.5, which is floored to 50. A
                // total of 0 makes the float division yield NaN or infinity instead of throwing.
                float mProgress = (float) current / (float) total;
                Log.e("--------progress---", mProgress + "");
                //获得进度值
                float res = (float) Math.floor(mProgress * 100);
                dialog.setProgress((int) res);
                // The dialog is dismissed only when the floored value reaches exactly 100, that
                // is, once every byte has been reported as downloaded.
                if (res == 100) {
                    dialog.dismiss();
                }
            }

        }

    }
}

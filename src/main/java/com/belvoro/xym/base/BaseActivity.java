/*
 * Gives every screen a shared title bar and keeps ScreenManagerUtils' stack in step with live
 * activities. onCreate initialises StaticDataUtils and pushes the activity, and onDestroy takes it
 * out, whether the screen finished itself or the system destroyed it. A subclass must call
 * setBaseContentView before any title-bar method, because the bar's fields are only looked up
 * there. Permission results are passed on to PermissionsManager.
 */
package com.belvoro.xym.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvoro.xym.R;
import com.belvoro.xym.runtimepermissions.PermissionsManager;
import com.belvoro.xym.utils.ScreenManagerUtils;
import com.belvoro.xym.utils.StaticDataUtils;
import com.belvoro.xym.utils.ToastUtils;

/**
 * Base of the app's screens: a title bar (back, title, right text/image) above the screen's
 * layout, and the activity kept in ScreenManagerUtils' stack while it lives.
 */
public class BaseActivity extends FragmentActivity {

    private RelativeLayout rlTitle;
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivRight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StaticDataUtils.init(this);
        ScreenManagerUtils.getInstance().pushActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, so a screen leaves the stack even when finishActivity was never
        // called.
        ScreenManagerUtils.getInstance().getActivityStack().remove(this);
    }

    /**
     * Shows the title bar with layoutId below it.
     */
    public void setBaseContentView(int layoutId) {
        // base_activity becomes the whole content view. The screen's own layout is then inflated
        // into base_fl_content and attached at once, because the attach flag is true.
        setContentView(R.layout.base_activity);
        rlTitle = (RelativeLayout) findViewById(R.id.base_rl_title);
        ivBack = (ImageView) findViewById(R.id.base_iv_back);
        tvTitle = (TextView) findViewById(R.id.base_tv_title);
        tvRight = (TextView) findViewById(R.id.base_tv_right);
        ivRight = (ImageView) findViewById(R.id.base_iv_right);
        // Only the image is set here; the arrow stays hidden until setIvBack makes it visible.
        ivBack.setImageResource(R.mipmap.nav_back);
        getLayoutInflater().inflate(layoutId, (ViewGroup) findViewById(R.id.base_fl_content), true);
    }

    /**
     * Shows the back arrow; a tap closes the screen.
     */
    public void setIvBack() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through finishActivity so that subclass overrides, such as LoginActivity's,
                // also apply to arrow taps.
                finishActivity();
            }
        });
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    public void hideTitleBar() {
        // GONE rather than INVISIBLE, so the content moves up into the bar's space.
        rlTitle.setVisibility(View.GONE);
    }

    public RelativeLayout getRlTitle() {
        return rlTitle;
    }

    public ImageView getIvBack() {
        return ivBack;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public ImageView getIvRight() {
        return ivRight;
    }

    public void showMessage(String message) {
        ToastUtils.getInstance(this).showMessage(message);
    }

    public void goToActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Finishes this screen and drops it from the activity stack.
     */
    public void finishActivity() {
        // Back-arrow taps and subclass overrides end here, which keeps the stack and the visible
        // screens in step.
        ScreenManagerUtils.getInstance().removeActivity(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers requests made through PermissionUtils.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}

package com.belvoro.xym.runtimepermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and runs an action once they are all granted.
 */
public class PermissionUtils {

    private static final int REQUEST_CODE = 1001;

    /**
     * Runs result.onGranted() now if every permission is held; otherwise asks the user for the
     * missing ones (the answer arrives through PermissionsManager) and shows message on a denial.
     */
    public static void multiplePermission(Activity activity, String[] permissions, String message, OnPermissionResult result) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            result.onGranted();
            return;
        }
        String[] asked = missing.toArray(new String[0]);
        PermissionsManager.getInstance().addRequest(activity, asked, message, result);
        ActivityCompat.requestPermissions(activity, asked, REQUEST_CODE);
    }

    public interface OnPermissionResult {
        void onGranted();
    }
}

/*
 * Queues permission requests in one shared instance until the user answers. addRequest adds a
 * request; notifyPermissionsChange passes each answered permission to every queued request. A
 * request is dropped once all its permissions are granted (its callback runs) or one is denied
 * (its message is toasted).
 */
package com.belvoro.xym.runtimepermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the permission requests still waiting for the user's answer. Screens hand the answers
 * over with notifyPermissionsChange from onRequestPermissionsResult.
 */
public class PermissionsManager {

    private static PermissionsManager instance;
    /**
     * Requests still unsettled, in the order added; a request naming none of the answered
     * permissions stays here.
     */
    private final List<Request> pending = new ArrayList<>();

    public static synchronized PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    /**
     * Waits for permissions; result runs once all are granted, message is shown if one is denied.
     */
    void addRequest(Activity activity, String[] permissions, String message, PermissionUtils.OnPermissionResult result) {
        pending.add(new Request(activity, permissions, message, result));
    }

    /**
     * permissions and results are the parallel arrays from onRequestPermissionsResult: results[i]
     * is read for permissions[i], so both must be the same length.
     */
    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        for (int i = 0; i < permissions.length; i++) {
            Permissions answer = results[i] == PackageManager.PERMISSION_GRANTED ? Permissions.GRANTED : Permissions.DENIED;
            // Walks a copy so removing a settled request inside the loop doesn't break the
            // iteration.
            for (Request request : new ArrayList<>(pending)) {
                if (request.onResult(permissions[i], answer)) {
                    pending.remove(request);
                }
            }
        }
    }

    private static class Request {
        final Activity activity;
        final Set<String> waiting;
        final String message;
        final PermissionUtils.OnPermissionResult result;

        Request(Activity activity, String[] permissions, String message, PermissionUtils.OnPermissionResult result) {
            this.activity = activity;
            this.waiting = new HashSet<>(Arrays.asList(permissions));
            this.message = message;
            this.result = result;
        }

        /**
         * Takes one answer; true when this request is settled.
         */
        boolean onResult(String permission, Permissions answer) {
            if (!waiting.contains(permission)) {
                return false;
            }
            // One denial settles the whole request: the toast shows and result.onGranted is never
            // called.
            if (answer != Permissions.GRANTED) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                return true;
            }
            waiting.remove(permission);
            // E.g. two permissions granted in one answer: the first call leaves one waiting, the
            // second empties the set and runs the callback.
            if (waiting.isEmpty()) {
                result.onGranted();
                return true;
            }
            return false;
        }
    }
}

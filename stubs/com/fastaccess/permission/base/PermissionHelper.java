// Stand-in for the permission library's helper, which is not served. It checks and requests the
// runtime permissions through the Activity, which must implement OnPermissionCallback, and reports
// to it.
package com.fastaccess.permission.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.fastaccess.permission.base.callback.OnPermissionCallback;

import java.util.ArrayList;

public class PermissionHelper {
    public static final int REQUEST_CODE = 1;

    private final Activity activity;
    private final OnPermissionCallback callback;
    private boolean forceAccepting;
    private String[] requested = new String[0];

    private PermissionHelper(Activity activity) {
        this.activity = activity;
        this.callback = (OnPermissionCallback) activity;
    }

    public static PermissionHelper getInstance(Activity activity) {
        return new PermissionHelper(activity);
    }

    public PermissionHelper setForceAccepting(boolean forceAccepting) {
        this.forceAccepting = forceAccepting;
        return this;
    }

    public static String[] declinedPermissions(Context context, String[] permissions) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }

    /**
     * Asks for what is still denied. A permission the user has refused before needs an
     * explanation first, unless explanations are skipped.
     */
    public void request(Object permissions) {
        requested = permissions instanceof String ? new String[]{(String) permissions} : (String[]) permissions;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onNoPermissionNeeded();
            return;
        }
        String[] denied = declinedPermissions(activity, requested);
        if (denied.length == 0) {
            for (String permission : requested) {
                callback.onPermissionPreGranted(permission);
            }
            return;
        }
        for (String permission : denied) {
            if (!forceAccepting && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                callback.onPermissionNeedExplanation(permission);
                return;
            }
        }
        ActivityCompat.requestPermissions(activity, denied, REQUEST_CODE);
    }

    public void requestAfterExplanation(String[] permissions) {
        requested = permissions;
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    /**
     * Back from another screen (such as the app's settings): reports what is granted now.
     */
    public void onActivityForResult(int requestCode) {
        if (requestCode == REQUEST_CODE) {
            report(declinedPermissions(activity, requested));
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        requested = permissions;
        report(denied.toArray(new String[0]));
    }

    /**
     * A denied permission that may not be asked for again can only be granted in the settings.
     */
    private void report(String[] denied) {
        if (denied.length == 0) {
            callback.onPermissionGranted(requested);
            return;
        }
        for (String permission : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                callback.onPermissionReallyDeclined(permission);
                return;
            }
        }
        callback.onPermissionDeclined(denied);
    }
}

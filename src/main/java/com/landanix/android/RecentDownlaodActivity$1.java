package com.landanix.android;

import android.content.DialogInterface;

/**
 * Positive button of the permission dialog. It requests exactly the permissions that were captured
 * when the dialog was last set up.
 */
class RecentDownlaodActivity$1 implements DialogInterface.OnClickListener {
    final RecentDownlaodActivity activity;
    final String[] permissions;

    RecentDownlaodActivity$1(RecentDownlaodActivity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.permissionHelper.requestAfterExplanation(this.permissions);
    }
}

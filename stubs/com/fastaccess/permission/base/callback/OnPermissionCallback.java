// Stand-in for the permission library's callback, which is not served. No permission is needed
// before Android 6; a permission that is declined for good can only be granted in the settings.
package com.fastaccess.permission.base.callback;

public interface OnPermissionCallback {
    void onNoPermissionNeeded();

    void onPermissionPreGranted(String permissionName);

    void onPermissionGranted(String[] permissionNames);

    void onPermissionNeedExplanation(String permissionName);

    void onPermissionDeclined(String[] permissionNames);

    void onPermissionReallyDeclined(String permissionName);
}

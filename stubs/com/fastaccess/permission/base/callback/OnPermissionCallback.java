// Stand-in for the permission library's callback, which is not served. Its members keep the
// one-letter names that the app's activities implement:
// a() no permission needed (before Android 6), a(String) already granted, a(String[]) granted,
// b(String) needs an explanation, b(String[]) declined, c(String) declined for good.
package com.fastaccess.permission.base.callback;

public interface OnPermissionCallback {
    void a();

    void a(String permissionName);

    void a(String[] permissionNames);

    void b(String permissionName);

    void b(String[] permissionNames);

    void c(String permissionName);
}

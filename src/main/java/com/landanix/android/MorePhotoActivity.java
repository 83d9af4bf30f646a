/*
 * Shows a list of photo links passed in the launching intent, with a banner ad, settings and back
 * buttons, and a storage-permission request. onCreate inflates the layout and lets ButterKnife
 * fill recyclerView and wire the buttons. It then loads the ad, parses the JSON "LIST" extra with
 * Gson into a ModelFileTYpe and hands its links to MorePhotoAdapter. Last, it asks
 * PermissionHelper for read and write storage. The helper answers through the OnPermissionCallback
 * methods, and when it wants an explanation a reused dialog's Request button calls
 * requestAfterExplanation.
 */
package com.landanix.android;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fastaccess.permission.base.PermissionHelper;
import com.fastaccess.permission.base.callback.OnPermissionCallback;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.landanix.android.Adapter.MorePhotoAdapter;
import com.landanix.android.AppUtils.ModelFileTYpe;

import java.util.ArrayList;
import java.util.Arrays;

public class MorePhotoActivity extends Activity implements View.OnClickListener, OnPermissionCallback {

    /**
     * Holds this activity once onCreate sets it; ClickMenu, backbtn and showPhotos use it as their
     * Context, so they rely on onCreate having run.
     */
    Activity activity;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Assigned only in requestStoragePermission, at the end of onCreate; onActivityResult, onClick
     * and onRequestPermissionsResult dereference it and so depend on that call having happened.
     */
    PermissionHelper permissionHelper;
    /**
     * Built lazily on first use and kept, so repeated explanation callbacks reuse one dialog
     * instead of stacking new ones.
     */
    private AlertDialog permissionDialog;
    private String[] deniedPermissions;
    /**
     * Both storage permissions are requested together, and this same array is used to work out
     * which of them are still declined.
     */
    private static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    LinearLayoutManager layoutManager;
    MorePhotoAdapter adapter;


    @OnClick(R.id.menu)
    protected void ClickMenu() {
        startActivity(new Intent(activity, SettingActivity.class));
    }


    /**
     * The title is set only when the dialog is first built, but the Request button and message are
     * set on every call. This means the button always requests the latest permissions passed in.
     */
    public AlertDialog showPermissionDialog(final String[] permissions, String permission) {
        if (permissionDialog == null) {
            permissionDialog = new AlertDialog.Builder(this).setTitle("Permission Required ").create();
        }
        permissionDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Request", new RequestPermissionsListener(this, permissions));
        permissionDialog.setMessage("Please Give Permission To Store Your Image and Video File To Your Device ");
        return permissionDialog;
    }

    @OnClick(R.id.backbtn)
    protected void backbtn() {
        activity.finish();
    }

    @Override
    public void onNoPermissionNeeded() {
        Log.i("onNoPermissionNeeded", "Permission(s) not needed");
    }

    @Override
    public void onPermissionPreGranted(String permissionName) {
        Log.i("onPermissionPreGranted", "Permission( " + permissionName + " ) preGranted");
    }

    /**
     * Each call builds a fresh vertical LinearLayoutManager and adapter, replacing whatever the
     * list showed before. all_link is handed to MorePhotoAdapter as it is.
     */
    public void showPhotos(ArrayList all_link, String username, String profile_picture, String main_file_url) {
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MorePhotoAdapter(activity, all_link, username, profile_picture, main_file_url);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onPermissionGranted(String[] permissionName) {
        Log.i("onPermissionGranted", "Permission(s) " + Arrays.toString(permissionName) + " " + "Granted");

    }

    public void requestStoragePermission() {
        // The helper gets this activity, which implements OnPermissionCallback, so the on* methods
        // below receive the request's outcome.
        permissionHelper = PermissionHelper.getInstance(this);
        //here request the storage permission automatically while activity s starting
        permissionHelper.setForceAccepting(false).request(storagePermissions);

    }

    @Override
    public void onPermissionNeedExplanation(String permissionName) {
        Log.i("NeedExplanation", "Permission( " + permissionName + " ) needs Explanation");
        // Rather than using only permissionName, this re-queries every storage permission still
        // declined. For example, if both read and write are missing, the dialog's Request button
        // asks for both again.
        deniedPermissions = PermissionHelper.declinedPermissions(this, storagePermissions);
        // The length is only an initial capacity; the builder grows as each permission name and
        // newline is appended.
        StringBuilder sb = new StringBuilder(deniedPermissions.length);
        if (deniedPermissions.length > 0) {

            for (String permission : deniedPermissions) {
                sb.append(permission).append("\n");

            }
        }
        AlertDialog dialog = showPermissionDialog(deniedPermissions, sb.toString());
        // The dialog is shared, so this check avoids calling show on it again while it is already
        // visible.
        if (!dialog.isShowing()) dialog.show();
    }

    @Override
    public void onPermissionDeclined(String[] permissionName) {
        Log.i("onPermissionDeclined", "Permission(s) " + Arrays.toString(permissionName) + " Declined");


    }

    public void loadAd() {
        // The layout must contain R.id.adView, or findViewById returns null and loadAd fails.
        AdView adView = (AdView) this.findViewById(R.id.adView);
        adView.loadAd(App.buildAdRequest());
    }

    @Override
    public void onPermissionReallyDeclined(String permissionName) {
        Log.i("ReallyDeclined", "Permission " + permissionName + " can only be granted from " + "settingsScreen");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the request code back to the helper; permissionHelper has been set by
        // requestStoragePermission in onCreate by the time a result can arrive.
        permissionHelper.onActivityForResult(requestCode);

    }

    @Override
    public void onClick(View v) {
        // Re-issues the same storage request as requestStoragePermission on any click routed to
        // this listener.
        permissionHelper.setForceAccepting(false).request(storagePermissions);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_photo);
        // Injection follows setContentView so the bound views exist.
        ButterKnife.inject(this);
        // Set before loadAd and showPhotos, which use it.
        activity = this;
        loadAd();
        // "LIST" carries the photo set as JSON; it may be absent or the literal string "NULL".
        String photoSetJson = getIntent().getStringExtra("LIST");
        String username = getIntent().getStringExtra("USERNAME");
        String profile_picture = getIntent().getStringExtra("PROFILE_PIC");
        String main_file_url = getIntent().getStringExtra("MAIN_URL");


        // When LIST is missing or "NULL", no adapter is set and the RecyclerView stays empty.
        if (photoSetJson != null) {
            if (!photoSetJson.equals("NULL")) {
                Gson gson = new Gson();
                ModelFileTYpe fileTYpe = gson.fromJson(photoSetJson, ModelFileTYpe.class);
                showPhotos(fileTYpe.getLinks(), username, profile_picture, main_file_url);
            }
        }
        // Requested after the photos are shown, so the list appears whether or not the permission
        // is granted.
        requestStoragePermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding lets PermissionHelper decide which OnPermissionCallback method to call for
        // this result.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * A static nested class that holds the activity and the permissions explicitly, used as the
     * explanation dialog's Request button.
     */
    static class RequestPermissionsListener implements DialogInterface.OnClickListener {
        final MorePhotoActivity activity;
        final String[] permissions;

        RequestPermissionsListener(MorePhotoActivity activity, String[] permissions) {
            this.activity = activity;
            this.permissions = permissions;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Asks again for the permissions captured when the dialog's button was last bound.
            this.activity.permissionHelper.requestAfterExplanation(this.permissions);
        }
    }
}

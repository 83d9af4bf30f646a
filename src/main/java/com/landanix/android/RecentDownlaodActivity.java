/*
 * Lists downloaded images and videos found in DOWNLOAD_PATH, or shows an empty-state view.
 * onCreate inflates and binds the layout, loads an ad, then calls loadDownloads. That method
 * starts the storage permission request and scans the folder for names containing "IMAGE" or
 * "VIDEO", building a ModelRecentDownlaod for each. An empty result shows defaultviewempltylist;
 * otherwise the RecyclerView is shown with RecentDownloadAdapter. When PermissionHelper later
 * reports a grant, onPermissionGranted scans again and shows the list if anything was found, and
 * declines needing explanation get a reusable dialog.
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
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fastaccess.permission.base.PermissionHelper;
import com.fastaccess.permission.base.callback.OnPermissionCallback;
import com.google.android.gms.ads.AdView;
import com.landanix.android.Adapter.RecentDownloadAdapter;
import com.landanix.android.AppUtils.ModelRecentDownlaod;
import com.landanix.android.AppUtils.Utils;

import java.io.File;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;

public class RecentDownlaodActivity extends Activity implements View.OnClickListener, OnPermissionCallback, Utils {
    Activity activity;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.defaultviewempltylist)
    LinearLayout defaultviewempltylist;
    /**
     * Set on every loadDownloads call; the permission callbacks and onActivityResult use it and so
     * rely on onCreate having called loadDownloads.
     */
    PermissionHelper permissionHelper;
    private AlertDialog permissionDialog;
    private String[] deniedPermissions;
    private static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    LinearLayoutManager layoutManager;
    RecentDownloadAdapter adapter;

    /**
     * Classifies by substring on the whole path: any path containing "VIDEO" is a video and
     * everything else an image, e.g. DOWNLOAD_PATH + "VIDEO_1.mp4" gives "VIDEO".
     */
    private String getFileType(String filePath) {
        String type = "IMAGE";
        if (filePath.contains("VIDEO")) {
            type = "VIDEO";
        }
        return type;

    }


    @OnClick(R.id.backbtn)
    protected void ClickBak() {
        activity.finish();
    }


    /**
     * The title is set once on creation; the Request button is rebound on each call so it requests
     * the permissions passed most recently.
     */
    public AlertDialog showPermissionDialog(final String[] permissions, String permission) {
        if (permissionDialog == null) {
            permissionDialog = new AlertDialog.Builder(this).setTitle("Permission Required ").create();
        }

        permissionDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Request", new RequestPermissionsListener(this, permissions));
        permissionDialog.setMessage("Please Give Permission To Store Your Image and Video File To Your Device ");

        return permissionDialog;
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
     * Builds a new vertical layout manager and adapter on each call, replacing the previous list
     * contents.
     */
    public void showDownloads(ArrayList<ModelRecentDownlaod> list) {

        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);


        adapter = new RecentDownloadAdapter(activity, list);
        recyclerView.setAdapter(adapter);

    }


    @Override
    public void onPermissionGranted(String[] permissionName) {
        Log.i("onPermissionGranted", "Permission(s) " + Arrays.toString(permissionName) + " " + "Granted");
        // onCreate scanned the folder before the grant, so it is scanned again now.
        ArrayList<ModelRecentDownlaod> list = loadDownloads();
        // If the rescan is still empty, the views keep whatever visibility onCreate gave them.
        if (!list.isEmpty()) {
            defaultviewempltylist.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            showDownloads(list);
        }

    }

    /**
     * Every call fetches the helper and issues the storage request before scanning, including the
     * rescan made from onPermissionGranted.
     */
    public ArrayList loadDownloads() {
        permissionHelper = PermissionHelper.getInstance(this);
        permissionHelper.setForceAccepting(false).request(storagePermissions);

        ArrayList<ModelRecentDownlaod> list = new ArrayList<>();
        File dir = new File(DOWNLOAD_PATH);
        // File.list returns null when the directory is missing or cannot be read, which here
        // yields an empty list.
        String[] files_name = dir.list();
        if (files_name != null && files_name.length > 0) {
            for (String file : files_name) {

                Log.v("message", "file are" + file);
                // Only names containing "IMAGE" or "VIDEO" are kept; other files in the folder are
                // skipped.
                if ((DOWNLOAD_PATH + file).contains("IMAGE") || (DOWNLOAD_PATH + file).contains("VIDEO")) {
                    File myfile=new File(DOWNLOAD_PATH + file);
                    long lengh = myfile.length();
                    // Integer division gives whole kilobytes, truncating, e.g. 1536 bytes becomes
                    // 1 and 900 bytes becomes 0.
                    lengh = lengh / 1024;
                    String source = DOWNLOAD_PATH + file;
                    String media_type_show = getFileType(source);
                    // Wraps the file's last-modified milliseconds; File.lastModified gives 0 when
                    // the time cannot be read.
                    Date myfiletime=new Date(myfile.lastModified());
                    // The entry holds the full path, size in kilobytes as a string, bare file
                    // name, media type and modification date.
                    ModelRecentDownlaod mod = new ModelRecentDownlaod(source, "" + lengh, file, media_type_show,myfiletime);
                    list.add(mod);
                }

            }

        }
        return list;
    }


    @Override
    public void onPermissionNeedExplanation(String permissionName) {
        Log.i("NeedExplanation", "Permission( " + permissionName + " ) needs Explanation");
        // Re-queries all storage permissions still declined, so the dialog asks again for every
        // missing one rather than just permissionName.
        deniedPermissions = PermissionHelper.declinedPermissions(this, storagePermissions);
        // The length only sets the initial capacity; appends grow the builder as needed.
        StringBuilder sb = new StringBuilder(deniedPermissions.length);
        if (deniedPermissions.length > 0) {

            for (String permission : deniedPermissions) {
                sb.append(permission).append("\n");

            }
        }
        AlertDialog dialog = showPermissionDialog(deniedPermissions, sb.toString());
        // The dialog is shared, so it is shown only if not already visible.
        if (!dialog.isShowing()) dialog.show();
    }

    @Override
    public void onPermissionDeclined(String[] permissionName) {
        Log.i("onPermissionDeclined", "Permission(s) " + Arrays.toString(permissionName) + " Declined");


    }

    public void loadAd() {
        // The layout must contain R.id.adView or the cast view is null and loadAd fails.
        AdView adView = (AdView) this.findViewById(R.id.adView);
        adView.loadAd(App.buildAdRequest());
    }

    @Override
    public void onPermissionReallyDeclined(String permissionName) {
        Log.i("ReallyDeclined", "Permission " + permissionName + " can only be granted from " + "settingsScreen");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the request code back to the helper, which loadDownloads has already set.
        permissionHelper.onActivityForResult(requestCode);

    }

    @Override
    public void onClick(View v) {
        // Re-issues the storage request on any click routed to this listener.
        permissionHelper.setForceAccepting(false).request(storagePermissions);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_downlaod);
        // Injection must follow setContentView so the bound views exist.
        ButterKnife.inject(this);
        activity = this;
        loadAd();
        // Any exception from scanning or displaying is only printed, leaving the views as the
        // layout defines them.
        try {
            ArrayList<ModelRecentDownlaod> list = loadDownloads();
            Log.v("message", "download list size " + "" + list.size());
            // With no matching files, the empty-state view replaces the list.
            if (list.isEmpty()) {
                defaultviewempltylist.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                defaultviewempltylist.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                showDownloads(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding lets PermissionHelper pick the callback, e.g. onPermissionGranted, which
        // rescans the folder.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * Used as the explanation dialog's Request button; it keeps the activity and the permissions
     * to ask for.
     */
    static class RequestPermissionsListener implements DialogInterface.OnClickListener {
        final RecentDownlaodActivity activity;
        final String[] permissions;

        RequestPermissionsListener(RecentDownlaodActivity activity, String[] permissions) {
            this.activity = activity;
            this.permissions = permissions;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Asks again for the permissions bound when the dialog was last prepared.
            this.activity.permissionHelper.requestAfterExplanation(this.permissions);
        }
    }
}

/*
 * Watches the clipboard and records copied post URLs as placeholder "LOADING" rows, both in the
 * database and in the visible list. A URL is added only if isValidPostUrl accepts it, it is not
 * among the notes from App.loadNotes, and it differs from the stored DELETE_URL preference.
 * onCreate requests storage permissions and registers the clipboard listener. onResume sets up
 * ads, checks the clipboard, rebuilds the list and shows the rate dialog, but only while isRunning
 * is true. isRunning is set in onCreate and cleared in onStop and onDestroy, so a resume after
 * onStop skips this setup.
 */
package com.landanix.android;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.landanix.android.Adapter.MainAdapter;
import com.landanix.android.AppUtils.RateAppExample;
import com.landanix.android.Database.DataAdapter;
import com.landanix.android.Database.ModelFileList;

import java.util.Arrays;

public class MainActivity extends Activity implements View.OnClickListener, OnPermissionCallback {

    Activity activity;
    LinearLayoutManager layoutManager;

    /**
     * Static, so the flag is shared by every MainActivity instance.
     */
    public static boolean isRunning = false;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.defaultviewempltylist)
    LinearLayout defaultviewempltylist;
    MainAdapter adapter;
    PermissionHelper permissionHelper;

    private static final String[] REQUIRED_PERMISSIONS = new String[]  {
           Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };


    @OnClick(R.id.menu)
    protected void ClickMenu() {
        startActivity(new Intent(activity, SettingActivity.class));
    }

    @OnClick(R.id.textGuide)
    protected void ClicktextGuide() {
        startActivity(new Intent(activity, LoadDocumentActivity.class));
    }

    @OnClick(R.id.VideoGuide)
    protected void ClickVideoGuide() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("vnd.youtube:" + "S4js9KxLKw8")));
        } catch (ActivityNotFoundException ex) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://www.youtube.com/watch?v=" + "S4js9KxLKw8")));
        }
    }


    /**
     * Static; set in onCreate before checkClipboard can run.
     */
    static private ClipboardManager clipboardManager;
    private ClipboardManager.OnPrimaryClipChangedListener clipListener;


    /**
     * Switches between the empty-list layout and the list.
     */
    public void setEmptyViewVisible(boolean visible) {
        if (visible) {
            defaultviewempltylist.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            defaultviewempltylist.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Only the first item of the primary clip is read, and only when it has text.
     */
    public void checkClipboard() {
        if ((clipboardManager.getPrimaryClip() != null &&
                clipboardManager.getPrimaryClip().getItemAt(0) != null &&
                clipboardManager.getPrimaryClip().getItemAt(0).getText() != null)) {

            String url = clipboardManager.getPrimaryClip().getItemAt(0).getText().toString();
            Log.v("message", "url copy is " + url);

            SharedPreferences preferences = activity.getSharedPreferences("preference", Context.MODE_PRIVATE);
            String deleteUrl = preferences.getString("DELETE_URL", "");
            boolean valid = false;
            // Re-reads NOTE.txt on every clipboard check; an empty stored DELETE_URL never equals
            // a valid URL.
            if (!App.loadNotes().contains(url) && App.isValidPostUrl(url) && !url.equals(deleteUrl)) {
                valid = true;
            }
            if (valid) {
                DataAdapter mDbHelper = new DataAdapter(activity).open();
                // All columns except the URL get placeholder values. A rowId of -1 is treated as a
                // failed insert.
                long rowId = mDbHelper.insertFile(url, "LOADING", "LOADING", "LOADING", "LOADING", "IMAGE", "LOADING", "FALSE", "LOADING");
                mDbHelper.close();
                // On the first resume, checkClipboard runs before setupRecyclerView, so adapter is
                // still null and the URL is only written to the database.
                if ((adapter != null) && (rowId != -1)) {
                    // Appends at the end of the list and scrolls to that position so the new row
                    // comes into view.
                    int position = adapter.items.size();
                    adapter.items.add(position, new ModelFileList(url, "LOADING", "LOADING", "LOADING", "LOADING", "IMAGE", "LOADING", "FALSE", "LOADING"));
                    adapter.notifyItemInserted(position);
                    layoutManager.scrollToPosition(position);
                    setEmptyViewVisible(false);
                }
            } else {
                setEmptyViewVisible(false);
            }
        } else {
            setEmptyViewVisible(false);

        }

    }


    private AlertDialog permissionDialog;
    private String[] deniedPermissions;


    /**
     * Reuses one dialog. Each call replaces the Request button's listener, so it asks again for
     * the permissions passed in most recently.
     */
    public AlertDialog showPermissionDialog(final String[] permissions ,String message) {
        if (permissionDialog == null) {
            permissionDialog = new AlertDialog.Builder(this)
                    .setTitle("Permission Required ")
                    .create();
        }
        permissionDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Request", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                permissionHelper.requestAfterExplanation(permissions);
            }
        });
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

    @Override
    public void onPermissionGranted(String[] permissionNames) {
        Log.i("onPermissionGranted", "Permission(s) " + Arrays.toString(permissionNames) + " Granted");

    }

    @Override
    public void onPermissionNeedExplanation(String permissionName) {
        /*
         * method to let you notify the user why are you asking for the permission
         */
        Log.i("NeedExplanation", "Permission( " + permissionName + " ) needs Explanation");
        // Lists the required permissions that are still denied, so the dialog asks only for those.
        deniedPermissions = PermissionHelper.declinedPermissions(this, REQUIRED_PERMISSIONS);
        StringBuilder message = new StringBuilder(deniedPermissions.length);
        if (deniedPermissions.length > 0) {
            for (String permission : deniedPermissions) {
                message.append(permission).append("\n");
            }
        }
        AlertDialog dialog =showPermissionDialog(deniedPermissions,message.toString());
        // Guards against showing the same dialog twice when several permissions need explanation.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onPermissionDeclined(String[] permissionNames) {
        Log.i("onPermissionDeclined", "Permission(s) " + Arrays.toString(permissionNames) + " Declined");
    }

    @Override
    public void onPermissionReallyDeclined(String permissionName) {
        Log.i("ReallyDeclined", "Permission " + permissionName + " can only be granted from settingsScreen");
    }

    /**
     * Passes the result to PermissionHelper so it can finish a request it started through another
     * screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        permissionHelper.onActivityForResult(requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the system permission result so PermissionHelper can call back into the
        // OnPermissionCallback methods above.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View view) {
        // Repeats the same request as requestStoragePermissions.
        permissionHelper.setForceAccepting(false).request(REQUIRED_PERMISSIONS);
    }


    public void  requestStoragePermissions(){
        // Binds the helper to this activity, whose OnPermissionCallback methods receive the
        // outcome.
        permissionHelper = PermissionHelper.getInstance(MainActivity.this);
        permissionHelper.setForceAccepting(false).request(REQUIRED_PERMISSIONS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.inject(this);
        activity = this;
        isRunning = true;
        requestStoragePermissions();

        // Stored in the static field that checkClipboard reads.
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Each clipboard change runs checkClipboard while this listener is registered, which is
        // until onDestroy.
        clipboardManager.addPrimaryClipChangedListener(clipListener = new ClipboardManager.OnPrimaryClipChangedListener() {
            public void onPrimaryClipChanged() {
                checkClipboard();
            }
        });
    }

    public void setupAds() {
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = App.buildAdRequest();
        mAdView.loadAd(adRequest);

    }

    /**
     * Reverse layout with stack-from-end anchors the list at the bottom. Each call makes a new
     * adapter, so the list is rebuilt on every qualifying resume.
     */
    public void setupRecyclerView(){
        layoutManager = new LinearLayoutManager(MainActivity.this);
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MainAdapter(activity);
        recyclerView.setAdapter(adapter);
    }




    public void setupRateDialog(){
        RateAppExample.onStart(this);
        RateAppExample.Config config = new RateAppExample.Config(2, 5);
        config.setTitle(R.string.my_own_title);
        config.setMessage(R.string.my_own_message);
        config.setRateButtonText(R.string.my_own_rate);
        config.setCancelButtonText(R.string.my_own_cancel);
        RateAppExample.init(config);
        // All three callbacks are empty, so the choice in the rate dialog triggers nothing in this
        // activity.
        RateAppExample.setCallback(new RateAppExample.Callback() {
            @Override
            public void onYesClicked() {

            }

            @Override
            public void onNoClicked() {

            }

            @Override
            public void onCancelClicked() {

            }
        });
        RateAppExample.showRateDialogIfNeeded(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRunning) {
            setupAds();
            checkClipboard();
            setupRecyclerView();
            setupRateDialog();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        isRunning = false;
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).removePrimaryClipChangedListener(clipListener);
        Log.v("call", "inside:onDestroy ");
    }


    @Override
    protected void onStop() {
        super.onStop();
        isRunning = false;
        Log.v("call", "inside :onStop ");
    }
}

/*
 * Keeps the install time and the launch count in a private preferences file and shows a rate
 * dialog once both thresholds pass. Callers use init and setCallback first for non-default
 * settings, call onStart once per launch and then showRateDialogIfNeeded. Both methods read static
 * state shared across the process. The positive button sets a lasting opt-out and opens the store
 * page, the negative button restarts the countdown, and cancelling changes nothing.
 */
package com.landanix.android.AppUtils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

/**
 * Asks the user to rate the app once it has been installed for the configured days and launched
 * the configured number of times. After the rate button it asks no more.
 */
public class RateAppExample {
    private static final String PREFERENCES = "rate_app";
    private static final String KEY_INSTALL_DATE = "install_date";
    private static final String KEY_LAUNCH_TIMES = "launch_times";
    private static final String KEY_OPT_OUT = "opt_out";
    /**
     * Long, so config.days * DAY_MILLIS is computed in long: 30 days is 2,592,000,000 ms, above
     * the int limit of 2,147,483,647.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Defaults to 7 days and 10 launches until init replaces it. All its resource ids start at 0,
     * so the dialog falls back to no title, no message and the platform ok/cancel labels.
     */
    private static Config config = new Config(7, 10);
    /**
     * May stay null; every click handler checks it before calling.
     */
    private static Callback callback;

    /**
     * Resource ids for the dialog texts; 0 means unset.
     */
    public static class Config {
        int days;
        int launches;
        int title;
        int message;
        int rateButtonText;
        int cancelButtonText;

        public Config(int days, int launches) {
            this.days = days;
            this.launches = launches;
        }

        public void setTitle(int title) {
            this.title = title;
        }

        public void setMessage(int message) {
            this.message = message;
        }

        public void setRateButtonText(int rateButtonText) {
            this.rateButtonText = rateButtonText;
        }

        public void setCancelButtonText(int cancelButtonText) {
            this.cancelButtonText = cancelButtonText;
        }
    }

    public interface Callback {
        void onYesClicked();

        void onNoClicked();

        void onCancelClicked();
    }

    /**
     * Replaces the whole config, so an earlier setTitle or similar call on the old object is lost.
     */
    public static void init(Config config) {
        RateAppExample.config = config;
    }

    public static void setCallback(Callback callback) {
        RateAppExample.callback = callback;
    }

    /**
     * Keeps the date of the first launch and counts every launch.
     */
    public static void onStart(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Written only on the first launch, so later launches keep the original date.
        if (!preferences.contains(KEY_INSTALL_DATE)) {
            editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        }
        // The first launch stores 1.
        editor.putInt(KEY_LAUNCH_TIMES, preferences.getInt(KEY_LAUNCH_TIMES, 0) + 1);
        // commit writes synchronously, so a showRateDialogIfNeeded call right after sees the new
        // count.
        editor.commit();
    }

    public static void showRateDialogIfNeeded(final Context context) {
        final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // A missing install date defaults to now, which makes installed about 0 and keeps the days
        // rule blocking the dialog.
        long installed = System.currentTimeMillis() - preferences.getLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        // Any one condition suppresses the dialog. Example: after 8 days but only 9 of 10
        // launches, it returns early.
        if (preferences.getBoolean(KEY_OPT_OUT, false) || installed < config.days * DAY_MILLIS
                || preferences.getInt(KEY_LAUNCH_TIMES, 0) < config.launches) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (config.title != 0) builder.setTitle(config.title);
        if (config.message != 0) builder.setMessage(config.message);
        builder.setPositiveButton(config.rateButtonText != 0 ? config.rateButtonText : android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The opt-out is stored before leaving the app, so returning never shows
                        // the dialog again.
                        preferences.edit().putBoolean(KEY_OPT_OUT, true).commit();
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                        if (callback != null) callback.onYesClicked();
                    }
                });
        builder.setNegativeButton(config.cancelButtonText != 0 ? config.cancelButtonText : android.R.string.cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Asks again after as many days and launches as before.
                        preferences.edit().putLong(KEY_INSTALL_DATE, System.currentTimeMillis())
                                .putInt(KEY_LAUNCH_TIMES, 0).commit();
                        if (callback != null) callback.onNoClicked();
                    }
                });
        // Back or an outside tap lands here and resets nothing, so the next check shows the dialog
        // again at once.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (callback != null) callback.onCancelClicked();
            }
        });
        builder.show();
    }
}

/*
 * Interface fields are implicitly static final and are evaluated once when Utils loads, fixing the
 * path to that moment's external storage.
 */
package com.landanix.android.AppUtils;

import android.os.Environment;

/**
 * The app keeps everything it saves in one folder on external storage. The three names are the
 * same folder, each ending in '/': App and the adapters save under one name and look under another.
 */
public interface Utils {
    String FOLDER_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Landanix/";
    String DOWNLOAD_PATH = FOLDER_PATH;
    String DOWNLOAD_FOLDER = FOLDER_PATH;
}

/*
 * Value record whose constructor sets all five fields and whose getters only read them, though the
 * package-private fields stay writable within the package.
 */
package com.landanix.android.AppUtils;

import java.util.Date;

/**
 * One saved file of the recent downloads list. The size is in whole kilobytes.
 */
public class ModelRecentDownlaod {
    String path;
    /**
     * Kept as text, so sorting or summing sizes needs parsing first.
     */
    String size;
    String fileName;
    String type;
    Date date;

    public ModelRecentDownlaod(String path, String size, String fileName, String type, Date date) {
        this.path = path;
        this.size = size;
        this.fileName = fileName;
        this.type = type;
        this.date = date;
    }

    public String getPath() {
        return path;
    }

    public String getSize() {
        return size;
    }

    public String getFileName() {
        return fileName;
    }

    public String getType() {
        return type;
    }

    public Date getDate() {
        return date;
    }
}

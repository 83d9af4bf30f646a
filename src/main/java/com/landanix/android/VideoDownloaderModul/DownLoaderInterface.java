/*
 * Callback pair through which page fetches report a found video or a failure.
 */
package com.landanix.android.VideoDownloaderModul;

public interface DownLoaderInterface {
    public void onVideoFound(String videoUrl, String status,String type);
    public void onFailure(String message);

}

/*
 * Mutable holder of one row's nine text columns. The constructor takes them in the order
 * getAllItems reads them from the cursor. Every field but postUrl has a setter, so the post URL
 * stays the identity while the media fields are filled in later. The tests show text markers
 * rather than nulls: "LOADING" as the media URL before resolution, "NULL" for absent values, and
 * "TRUE" or "FALSE" as the download state.
 */
package com.landanix.android.Database;

/**
 * One stored post: its media fields as parsePage resolved them, or LOADING until then.
 */
public class ModelFileList {
    /**
     * No setter: DataAdapter finds, updates and deletes rows by this value.
     */
    String postUrl;
    String mediaUrl;
    String thumbUrl;
    String videoUrl;
    String siteName;
    /**
     * Values seen in tests are IMAGE, VIDEO and PHOTOSET_n, where n is parsed as the photo count.
     */
    String type;
    String uniqueMediaName;
    /**
     * "FALSE" while the row is loading, "TRUE" once resolved; the tests wait on this change.
     */
    String download;
    /**
     * For photosets this holds the JSON of a ModelFileTYpe; otherwise it holds "NULL".
     */
    String photoSetData;

    public ModelFileList(String postUrl, String mediaUrl, String thumbUrl, String videoUrl, String siteName, String type, String uniqueMediaName, String download, String photoSetData) {
        this.postUrl = postUrl;
        this.mediaUrl = mediaUrl;
        this.thumbUrl = thumbUrl;
        this.videoUrl = videoUrl;
        this.siteName = siteName;
        this.type = type;
        this.uniqueMediaName = uniqueMediaName;
        this.download = download;
        this.photoSetData = photoSetData;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUniqueMediaName() {
        return uniqueMediaName;
    }

    public void setUniqueMediaName(String uniqueMediaName) {
        this.uniqueMediaName = uniqueMediaName;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getPhotoSetData() {
        return photoSetData;
    }

    public void setPhotoSetData(String photoSetData) {
        this.photoSetData = photoSetData;
    }
}

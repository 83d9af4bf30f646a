/*
 * Sets up the Fresco image library when the app process starts, and holds static helpers used
 * across the app. saveImage caches a bitmap as a JPEG under FOLDER_PATH, named from a post link by
 * imageFileName. Other helpers pull text out of downloaded HTML and check copied URLs. appendNote
 * adds lines to NOTE/NOTE.txt under FOLDER_PATH and loadNotes reads them back, so MainActivity can
 * skip URLs already recorded there.
 */
package com.landanix.android;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.ads.AdRequest;
import com.landanix.android.AppUtils.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class App extends Application implements Utils {
    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, so Fresco is ready before the first image
        // view draws.
        Fresco.initialize(this);
    }


    /**
     * Plain request with no targeting; both activities load their banner AdView with it.
     */
    public static AdRequest buildAdRequest() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        return adRequest;
    }


    /**
     * Reuses the file if it is already cached under the imageFileName name and leaves the bitmap
     * unwritten; otherwise writes it. Returns a file Uri, or null when writing throws IOException.
     */
    public static Uri saveImage(Bitmap bitmap, String link) {
        Uri url = null;
        try {
            final File imageFile = new File(FOLDER_PATH + imageFileName(link));
            if (imageFile.exists()) {
                Log.v("message", "image not download");
                url = Uri.fromFile(imageFile);
                return url;
            }
            Log.v("message", "image download");
            // Creates FOLDER_PATH if missing, since FileOutputStream does not create parent
            // directories.
            imageFile.getParentFile().mkdirs();
            FileOutputStream fos = new FileOutputStream(imageFile);
            // Quality 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            url = Uri.fromFile(imageFile);

        } catch (IOException e) {
            Log.v("message", "inside IOException" + e.getMessage());
            e.printStackTrace();
        }
        Log.v("message", "url" + url);
        return url;
    }

    public static Bitmap defaultBitmap = null;



    /**
     * Copies the 231 characters that begin 19 past the "og:image" marker, cuts at the first '>',
     * and drops the three characters before it. If '>' sits at index 40 of that window, the first
     * 37 characters are returned.
     */
    public static String extractImageUrl(String result) {
        int start = result.indexOf("og:image");
        String imgUrl = result.substring(start + 19, start + 250);
        int end = imgUrl.indexOf(">");

        String imageUrl = imgUrl.substring(0, end - 1 - 2); //minus 2
        Log.v("message", "IMAGE  is " + imageUrl);
        return imageUrl;
    }


    /**
     * Removes the scheme, then keeps the text before the first dot, so "abc.def/x" gives "abc".
     */
    public static String extractSiteName(String result) {
        result = result.replace("http://", "").replace("https://", "");
        int dot = result.indexOf(".");
        result = result.substring(0, dot);
        return result;
    }

    /**
     * Uses the path segment after "post/", up to the next slash, so a link ending in
     * post/123/title or post/123 gives IMAGE123.jpg. If "post/" is absent, indexOf returns -1 and
     * the name starts at character 4 of the link.
     */
    public static String imageFileName(String link) {
        String name = link.substring(link.indexOf("post/") + 5, link.length());
        if (name.contains("/")) {
            name = "IMAGE" + name.substring(0, name.indexOf("/")) + ".jpg";
        } else {
            name = "IMAGE" + name + ".jpg";
        }
        return name;
    }

    /**
     * Same naming as imageFileName with a VIDEO prefix and .mp4 extension, so an image and a video
     * from the same post get different files.
     */
    public static String videoFileName(String link) {
        String name = link.substring(link.indexOf("post/") + 5, link.length());
        if (name.contains("/")) {
            name = "VIDEO" + name.substring(0, name.indexOf("/")) + ".mp4";
        } else {
            name = "VIDEO" + name + ".mp4";
        }
        return name;

    }

    /**
     * Creates the NOTE folder if needed and returns every line of NOTE.txt longer than 10
     * characters. The list is empty when the file does not exist, and on IOException it holds
     * whatever was read before the failure.
     */
    public static ArrayList loadNotes() {

        ArrayList SdCardData = new ArrayList();
        try {
            File folder = new File(FOLDER_PATH + "NOTE");//directory
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File file = new File(folder, "NOTE.txt");
            if (file.exists()) {

                String line = "";
                BufferedReader reader = new BufferedReader(new FileReader(file));
                while ((line = reader.readLine()) != null) {
                    if (line.length() > 10 && line != "") {
                        SdCardData.add(line);
                    }
                }
                reader.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return SdCardData;
    }

    /**
     * Takes 300 characters from the "shortcut icon" marker, then the text from the first "http" up
     * to the next double quote. Returns the string "NULL" when the marker is absent or any step
     * throws, for example when the window runs past the end of the text.
     */
    public static String extractShortcutIconUrl(String result) {
        String url = "NULL";
        try {
            if (result.contains("shortcut icon")) {
                int icon = result.indexOf("shortcut icon");
                String getLink = result.substring(icon, icon + 300);
                int start = getLink.indexOf("http");
                String link = getLink.substring(start);
                int stop = link.indexOf("\"");
                url = link.substring(0, stop);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Returns capture group 1 of the first match, or an empty string when nothing matches. The
     * pattern needs at least one capturing group, or group(1) throws.
     */
    public static String findRegexGroup(String message, String start_regex) {
        String group = "";
        final Matcher matcher = Pattern.compile(start_regex).matcher(message);
        if (matcher.find()) {
            group = matcher.group(1);
        }
        return group;
    }


    /**
     * Appends the note and a newline to the same NOTE.txt that loadNotes reads. FileWriter creates
     * the file when it is missing.
     */
    public static void appendNote(String note) {
        try {
            File folder = new File(FOLDER_PATH + "NOTE");//directory
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File file = new File(folder, "NOTE.txt");
            FileWriter writer = new FileWriter(file, true);
            writer.append(note + "\n");
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The first six characters must contain "http", which covers both "http:/" and "https:". The
     * URL must also contain "tumblr.com" or "/post/", so a URL starting with "ftp" is rejected
     * even when it contains "/post/".
     */
    public static boolean isValidPostUrl(String url) {
        boolean state = false;
        Log.v("message", "ff");
        String scheme = url.substring(0, Math.min(6, url.length()));
        if (scheme.contains("http")) {
            if (url.contains("tumblr.com") || url.contains("/post/")) {
                state = true;
            }
        }
        return state;
    }

}

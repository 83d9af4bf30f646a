/*
 * Downloads one video file to DOWNLOAD_PATH, inherited from Utils, on an AsyncTask background
 * thread while a notification shows progress. The constructor prepares the notification, and
 * onPreExecute posts it at 0%. doInBackground runs downloadFile, and each published percentage
 * reaches updateProgress through onProgressUpdate. onPostExecute hands the result to
 * showCompletion. The result is null on success, or when the file was already complete, and an
 * error text otherwise; it picks the notification and toast wording.
 */
package com.landanix.android.VideoDownloaderModul;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.landanix.android.AppUtils.Utils;
import com.landanix.android.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class VideoDownloader extends AsyncTask implements Utils {

    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    Context context;
    String url;
    String fileName;
    Activity activity;
    int notificationId ;
    NumberProgressBar progressBar ;

    /**
     * Only Resources.NotFoundException is caught. If the color lookup throws, the builder keeps
     * its title but gets no content text or small icon.
     */
    public VideoDownloader(Activity activity, String url,NumberProgressBar progressBar,String fileName,int notificationId){
        this.activity = activity;
        this.progressBar = progressBar;
        this.url = url;
        this.fileName = fileName;
        this.context = activity;
        progressBar.setVisibility(View.GONE);
        this.notificationId = notificationId;
        try {
            notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationBuilder = new android.support.v7.app.NotificationCompat.Builder(activity);
            notificationBuilder.setContentTitle("TumblarSaver").setColor(activity.getResources().getColor(R.color.highlighted_text_material_dark))
                    .setContentText("Download in progress").setSmallIcon(R.drawable.notification_icon);
        }
        catch (Resources.NotFoundException e){
            e.printStackTrace();
        }

    }

    /**
     * Runs on the background thread. params are ignored and the url field is used. Returns null
     * once the file is in place, else the exception that stopped the download.
     */
    protected String downloadFile(String... params) {
        InputStream input = null;
        OutputStream output = null;
        try {
            URL urlObject = new URL(url);
            URLConnection urlConnection = urlObject.openConnection();
            urlConnection.connect();
            // This is -1 when the server sends no length; then an existing file is never replaced,
            // since its length can't be below -1.
            int fileLength = urlConnection.getContentLength();
            // download the file
            input = new BufferedInputStream(urlConnection.getInputStream());
            File mypath = new File(DOWNLOAD_PATH + fileName);
            // A file at least as long as the reported length is kept and counted as success. A
            // shorter one, e.g. 5 MB against 8 MB reported, is downloaded again and overwritten.
            if (!mypath.exists() || mypath.length() < fileLength)
            {
                if (!(new File(DOWNLOAD_PATH + "delInsta"+ fileName).exists())) {
                    output = new FileOutputStream(mypath);
                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        // total is a long, so total * 100 can't overflow int; with 512000 of
                        // 1024000 bytes read, "50" is published.
                        total += count;
                        // publishing the progress....
                        // Without a reported length there is no percentage to show.
                        if (fileLength > 0)
                            publishProgress(new String[]{"" + (int) (total * 100 / fileLength)});
                        output.write(data, 0, count);
                    }
                    output.flush();
                    output.close();
                    input.close();
                }
                else{
                    // a set-aside copy exists: restore it instead of downloading
                    File old = new File ( DOWNLOAD_PATH + "delInsta"+ fileName);
                    if (!renameFile(old,DOWNLOAD_PATH + fileName))
                        return "Could not restore " + old;
                }
            }
        }
        catch (Exception e){
            Log.v("message","  inside Exception  " +e.getMessage());
            e.getStackTrace();
            // The exception text becomes the result, so showCompletion reports failure; the
            // finally block still runs before it is returned.
            return e.toString();
        }
        finally {
            // Closes what is still open, however the download ended.
            try {
                if (input != null) input.close();
                if (output != null) output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }



        return null;
    }


    /**
     * Runs on the UI thread after the download. setProgress(0,0,false) removes the bar from the
     * notification, and a null or non-null result selects the complete or failed wording.
     */
    protected void showCompletion(String result) {
        super.onPostExecute(result);
        notificationBuilder.setContentText(result == null ? "Download complete" : "Download failed");
        notificationBuilder.setProgress(0,0,false);
        notificationManager.notify(notificationId, notificationBuilder.build());
        progressBar.setVisibility(View.GONE);


        Toast.makeText(activity, result == null ? " File Saved " : " Download failed ", Toast.LENGTH_SHORT).show();

    }

    /**
     * Returns File.renameTo's result: false when the move fails, true once the file is at
     * new_name.
     */
    public boolean renameFile(File from, String new_name) {
        File to = new File(new_name);
        return from.renameTo(to);
    }

    /**
     * values[0] is the percentage string from downloadFile, parsed onto a 0 to 100 notification
     * bar. Re-posting under the same id updates the notification in place.
     */
    protected void updateProgress(String... values) {
        Log.d("ANDRO_ASYNC",values[0]);
        notificationBuilder.setProgress(100,Integer.parseInt(values[0]),false);
        notificationManager.notify(notificationId, notificationBuilder.build());

    }

    @Override
    protected Object doInBackground(Object[] params) {
        return downloadFile();
    }

    @Override
    protected void onPostExecute(Object o) {
        showCompletion((String)o);
    }

    @Override
    protected void onPreExecute() {
        notificationBuilder.setProgress(100, 0, false);
        notificationManager.notify(notificationId, notificationBuilder.build());
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        // The cast holds because downloadFile publishes String arrays.
        updateProgress((String[]) values);
    }
}

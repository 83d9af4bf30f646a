/*
 * Backs a RecyclerView with saved post records read from the DataAdapter database, drawing each
 * row with its image, site icon and name and offering view, play, download, share and delete
 * actions. A row whose download flag is not "TRUE" is unresolved, and binding it calls loadPage.
 * parsePage then reads the page's og tags and calls updateItem, which writes the database and the
 * in-memory items list and notifies the row; a page without og:image is deleted instead. The items
 * list is shared by binds, network callbacks and deletes, so callbacks find their row again by
 * post URL before touching it. Share and delete clicks reach the inner Viewholder through Butter
 * Knife, and sharing dispatches on the action code, via shareByType for local files or shareByTag
 * for link-only videos.
 */
package com.landanix.android.Adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.ShareCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.landanix.android.App;
import com.landanix.android.AppUtils.BitMapFromFressco;
import com.landanix.android.AppUtils.BitMapLoader;
import com.landanix.android.AppUtils.ModelFileTYpe;
import com.landanix.android.AppUtils.TagProperty;
import com.landanix.android.AppUtils.Utils;
import com.landanix.android.Database.DataAdapter;
import com.landanix.android.Database.ModelFileList;
import com.landanix.android.MainActivity;
import com.landanix.android.MorePhotoActivity;
import com.landanix.android.PhotoZoomActivity;
import com.landanix.android.PlayerActivityPopUp;
import com.landanix.android.R;
import com.landanix.android.VideoDownloaderModul.DownLoaderInterface;
import com.landanix.android.VideoDownloaderModul.HTmlDownlaoder;
import com.landanix.android.VideoDownloaderModul.VideoDownloader;
import com.landanix.android.WebViewActivity;

import java.io.File;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MainAdapter extends RecyclerView.Adapter implements Utils {

    /**
     * Attached as EXTRA_TEXT by the file-sharing methods below; the link-only paths for actions 2
     * and 4 in shareByTag send the video link instead.
     */
    private static final String SHARE_TEXT = "DOWNLOAD AND SHARE Tumblr VIDEO & IMAGE WITH Downloader for tumblr ANDROID TO DOWNLOAD https://play.google.com/store/apps/details?id=com.landanix.android";

    /**
     * Holds ModelFileList rows, loaded once in the constructor. List indexes are the adapter
     * positions, so every removal here is paired with a notify call.
     */
    public ArrayList items= null;
    Activity activity;
    /**
     * A reference to this adapter, used for the notify calls made from anonymous callbacks and
     * from the inner Viewholder.
     */
    MainAdapter self;

    /**
     * The activity must be a MainActivity, because the empty-view toggle casts it. The database
     * read runs synchronously on the calling thread, and the DataAdapter is closed straight after
     * getAllItems.
     */
    public MainAdapter(Activity activity) {
        this.activity=activity;
        self=this;
        DataAdapter adapter = new DataAdapter(activity).open();
        items = adapter.getAllItems();
        adapter.close();

         // An empty database shows the activity's empty view from the start; deletes and invalid
         // pages show it again later.
         if(items.isEmpty()){
             ((MainActivity)activity).setEmptyViewVisible(true);
         }else {
             ((MainActivity)activity).setEmptyViewVisible(false);
         }


    }

    // share action codes: 1 Facebook, 2 Google+, 3 Instagram, 4 WhatsApp
    private void shareByTag(TagProperty tagProperty){

        // Reached from click_SHARE only for items whose unique media name is "YOUTUBE". Instead of
        // a file, it shares a watch-page link built from the id that
        // WebViewActivity.extractVideoId returns for the stored video URL.
        String  videoUrl="https://www.youtube.com/watch?v="+WebViewActivity.extractVideoId(tagProperty.getItem().getVideoUrl());
        switch (tagProperty.getAction()){
            case 1:

                try {

                    // getLaunchIntentForPackage gives null when the full app is not installed, and
                    // then the lite package is tried. If neither is present, startActivity throws
                    // ActivityNotFoundException, which the catch below only logs.
                    boolean isFacebookInstalled=activity.getPackageManager().getLaunchIntentForPackage("com.facebook.katana")!=null;

                    if(isFacebookInstalled) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, videoUrl);
                        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, SHARE_TEXT);
                        shareIntent.setPackage("com.facebook.katana");
                        activity.startActivity(shareIntent);

                    }else{


                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, videoUrl);
                        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, SHARE_TEXT);
                        shareIntent.setPackage("com.facebook.lite");
                        activity.startActivity(shareIntent);
                    }

                }catch (Exception e) {
                    Log.v("message","facebook require");
                    e.getMessage();
                }


                break;
            case 2:
                try {
                    // The ShareCompat builder starts the intent with the calling activity's
                    // details; type, extra text, package and action are then set on it directly.
                    Intent shareIntent = ShareCompat.IntentBuilder.from(activity).getIntent();
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, videoUrl);
                    shareIntent.setPackage("com.google.android.apps.plus");
                    shareIntent.setAction(Intent.ACTION_SEND);
                    activity.startActivity(shareIntent);
                }catch (Exception e) {
                    Log.v("message","GooglePlus require");
                    e.printStackTrace();
                }

                break;
            case 3:
                // Action 3 shares nothing for link-only videos; the user only sees a toast.
                Toast.makeText(activity," Sorry Instagram not accept this file \n due to Security of file", Toast.LENGTH_SHORT).show();
                break;

            case 4:
                try {
                    // The intent names the contact picker component directly, so a missing app
                    // surfaces as an exception that is caught below and shown as a toast.
                    ComponentName com=new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
                    Intent waIntent = new Intent();
                    waIntent.setComponent(com);
                    waIntent.putExtra(Intent.EXTRA_TEXT, videoUrl);
                    waIntent.setType("text/*");
                    waIntent.setPackage("com.whatsapp");
                    waIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(waIntent);
                } catch (Exception e) {
                    Toast.makeText(activity, "WhatsApp require..!!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Dispatches a local file Uri to one of the four share methods by action code (1 to 4). Any
     * other code does nothing, and isVideo only matters for action 3.
     */
    public void shareByType(Uri uri, boolean isVideo, TagProperty tagProperty){
        switch (tagProperty.getAction()){
            case 1:
                shareToFacebook(uri);
                break;
            case 2:
                shareToGooglePlus(uri);
                break;
            case 3:
                shareToInstagram(uri, isVideo);
                break;
            case 4:
                shareToWhatsApp(uri);
                break;
        }
    }

    public  void shareToWhatsApp(Uri videoUrl){
        try {

            ComponentName com=new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
            Intent waIntent = new Intent();
            waIntent.setComponent(com);
            waIntent.putExtra(Intent.EXTRA_TEXT, videoUrl);
            waIntent.putExtra(Intent.EXTRA_STREAM, videoUrl);
            // This second EXTRA_TEXT put replaces the one above, so the message body is SHARE_TEXT
            // and the Uri travels only as EXTRA_STREAM.
            waIntent.putExtra(Intent.EXTRA_TEXT, SHARE_TEXT);
            waIntent.setType("image/*");
            waIntent.setPackage("com.whatsapp");
            waIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(waIntent);
        } catch (Exception e) {
            Toast.makeText(activity, "WhatsApp require..!!", Toast.LENGTH_SHORT).show();
        }
    }
    public void shareToInstagram(Uri videoUrl,boolean isVideo){

        try {
            boolean isInstagramInstalled=activity.getPackageManager().getLaunchIntentForPackage("com.instagram.android")!=null;

            if(isInstagramInstalled) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                if (!isVideo)
                    shareIntent.setType("image/*");
                else
                    shareIntent.setType("video/*");

                shareIntent.putExtra(Intent.EXTRA_TEXT, SHARE_TEXT);
                shareIntent.putExtra(Intent.EXTRA_STREAM, videoUrl);
                shareIntent.setPackage("com.instagram.android");
                activity.startActivity(shareIntent);
            }else
            {
                // Unlike action 1 there is no fallback package, so a missing app only produces a
                // toast.
                Toast.makeText(activity, "Instagram require..!!", Toast.LENGTH_SHORT).show();
            }


        }catch(Exception e){
            Log.v("message","insude share insta exception"+e.getMessage());
        }

    }
    public void shareToFacebook(Uri videoUrl){

        try {

            // Same installed check and lite fallback as action 1 in shareByTag, but with the file
            // Uri as the stream.
            boolean isFacebookInstalled=activity.getPackageManager().getLaunchIntentForPackage("com.facebook.katana")!=null;

            if(isFacebookInstalled) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, videoUrl);
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_TEXT, SHARE_TEXT);
                shareIntent.setPackage("com.facebook.katana");
                activity.startActivity(shareIntent);

            }else{


                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, videoUrl);
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_TEXT, SHARE_TEXT);
                shareIntent.setPackage("com.facebook.lite");
                activity.startActivity(shareIntent);
            }

        }catch (Exception e) {
            Log.v("message","facebook require");
            e.getMessage();
        }


    }

    public  void shareToGooglePlus(Uri videoUrl){

        try {
            Intent shareIntent = ShareCompat.IntentBuilder.from(activity).getIntent();
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, SHARE_TEXT);
            shareIntent.putExtra(Intent.EXTRA_STREAM, videoUrl);
            shareIntent.setPackage("com.google.android.apps.plus");
            shareIntent.setAction(Intent.ACTION_SEND);
            activity.startActivity(shareIntent);
        }catch (Exception e) {
            Log.v("message","GooglePlus require");
            e.printStackTrace();
        }
    }

    /**
     * The view type is ignored, so every row uses the same mainlist layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return   inflateViewHolder(viewGroup, i);

    }

    /**
     * Fetches the post page off the main thread and hands the HTML to parsePage with the post's
     * position when the page arrives. On failure nothing happens, so the row stays unresolved and
     * is fetched again on its next bind.
     */
    private void loadPage(final String postUrl){

        // A new client is created per fetch and sends a desktop browser User-Agent. The response
        // handler runs later, after the bind that started the request has returned.
        AsyncHttpClient client=new AsyncHttpClient();
        client.setUserAgent("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_11_3) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/48.0.2564.109 Safari/537.36");
        client.get(postUrl, new TextHttpResponseHandler() {


            @Override
            public void onStart() {
                Log.v("message", "LOading");
            }

            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, String string) {

                // Rows above may have been deleted since the bind; a row that is gone is skipped.
                int current = indexOfPost(postUrl);
                if (current != -1)
                    parsePage(string, postUrl, current);
            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String string, Throwable throwable) {

            }

            @Override
            public void onFinish() {

            }
        });

    }


    /**
     * The position of the post's row now, or -1 once it is gone.
     */
    private int indexOfPost(String postUrl) {
        // Linear scan by post URL using equals, so the first matching row wins when the same URL
        // appears twice. Its cost grows with the list size on every lookup.
        for (int i = 0; i < items.size(); i++) {
            if (((ModelFileList) items.get(i)).getPostUrl().equals(postUrl))
                return i;
        }
        return -1;
    }


    /**
     * Called with the position indexOfPost just returned for postUrl, so position must still point
     * at that post's row. A page counts as valid only if its source contains og:image, and
     * mediaType stays "IMAGE" unless a photoset is found.
     */
    public  void parsePage(final String pageSource,final String postUrl,final int  position){
        String mediaType = "IMAGE";

       if (pageSource.contains("og:image")) {

           String mediaUrl = App.extractImageUrl(pageSource);
           // The literal "NULL" is what gets stored for non-photoset posts.
           String photoSetData="NULL";

           String siteName = App.extractSiteName(postUrl);
           String thumbUrl = App.extractShortcutIconUrl(pageSource);

           // When the icon helper returns the "NULL" marker string, the post's main image stands
           // in as the row icon.
           if (thumbUrl == "NULL") {
               thumbUrl = mediaUrl;
           }

           if(pageSource.contains("content=\"tumblr-feed:photoset")) {


               // indexOf cannot return -1 here because the outer check found og:image. The slice
               // runs from the first occurrence up to, but not including, the last. With a single
               // occurrence the two indexes match, the slice is empty, and the branch below leaves
               // the photoset unset.
               int startFirstString = pageSource.indexOf("og:image");
               int indexOfsecondTime = pageSource.lastIndexOf("og:image");

               String metaTags = pageSource.substring(startFirstString,indexOfsecondTime);
               // unable to find PhotoSet
               if(startFirstString==indexOfsecondTime || !metaTags.contains("content=")){

               }else {
                   //jsoup to get URL
                   Document doc = Jsoup.parse(metaTags);
                   // Only meta elements in that slice that have a property attribute are examined.
                   Elements links = doc.select("meta[property]");

                   final ArrayList photoUrl=new ArrayList();
                   for (Element link : links) {
                       String metaTag = link.toString();
                       // For a tag containing content="http…", the URL is the text after content=
                       // up to the first "/>" in the element's string, with every double quote
                       // removed.
                       int startIndex = metaTag.indexOf("content=\"http");
                       if (metaTag.contains("content=\"http")) {
                           String quotedUrl = metaTag.substring(startIndex + "content=".length(), metaTag.indexOf("/>"));
                           photoUrl.add(quotedUrl.replace("\"", ""));
                           Log.v("message", "jsoup url" + quotedUrl);
                       }
                   }

                   ModelFileTYpe obj = new ModelFileTYpe("photoset", photoUrl);
                   // The type encodes the URL count: 4 collected URLs give "PHOTOSET_4", which
                   // bind later shows as "4\nmore". The Gson JSON of the list is what
                   // MorePhotoActivity receives as LIST.
                   mediaType="PHOTOSET_"+photoUrl.size();

                   Gson gson = new Gson();
                   photoSetData=  gson.toJson(obj);

               }



           }




           // Marks the row resolved in place (newItem is false, so updateRow runs). Download
           // becomes "TRUE", and the video URL and unique name hold "LOADING" until a video is
           // found, so the notified rebind draws the row instead of fetching again.
           updateItem(position, false,postUrl,mediaUrl, thumbUrl, "LOADING", siteName, mediaType, "LOADING", "TRUE",photoSetData);

           // The video step runs only when og:type contains video. Its callback passes newItem
           // true, so insertRow stores it, while the in-memory row of the post is overwritten as
           // VIDEO.
           String ogType = App.findRegexGroup(pageSource, "property=\"og:type\" content=\"([^\"]+)\"");
           if (ogType.contains("video")) {
               // HTmlDownlaoder.detectVideos reports through DownLoaderInterface. Its onFailure is
               // ignored, leaving the row as the image update above left it.
               HTmlDownlaoder.detectVideos(pageSource, new DownLoaderInterface() {
                   @Override
                   public void onVideoFound(String mediaUrl, String status, String uniqueMediaName) {

                       // The image, site and icon are recomputed from the same page source, with
                       // the same "NULL" fallback, rather than taken from the outer scope.
                       String imageUrl = App.extractImageUrl(pageSource);
                       String siteName = App.extractSiteName(postUrl);
                       String thumbUrl = App.extractShortcutIconUrl(pageSource);

                       if (thumbUrl == "NULL") {
                           thumbUrl = imageUrl;
                       }
                       // Some sources answer after further fetches, so the row is looked up again.
                       int current = indexOfPost(postUrl);
                       if (current != -1)
                           updateItem(current, true, postUrl,imageUrl, thumbUrl, mediaUrl, siteName, "VIDEO", uniqueMediaName, "TRUE","NULL");

                   }

                   @Override
                   public void onFailure(String error) {

                   }

               });
           }

       }else{ //delete invalid url from photo list

           App.appendNote(postUrl);
           // Invalid pages are removed from the database and then from items at the given
           // position, and notifyItemRemoved keeps the list view in step. Once the last row is
           // gone, the empty view is shown.
           DataAdapter adapter=new DataAdapter(activity).open();
           adapter.deleteByUrl(postUrl);
           adapter.close();
           items.remove(position);
           self.notifyItemRemoved(position);
           if(items.isEmpty())
              ((MainActivity)activity).setEmptyViewVisible(true);

       }


    }
    /**
     * newItem picks insertRow over updateRow in the database. Either way, the in-memory row at
     * position has every field except its post URL overwritten. position must be in range, or
     * items.get throws IndexOutOfBoundsException.
     */
    public void  updateItem(int position, boolean newItem,String postURl,String mediaUrl, String thumbUrl, String videoURL, String SiteName, String type, String uniqueMediaName, String download,String photoSetData){
        DataAdapter adapter=new DataAdapter(activity).open();
       if(!newItem)
       adapter.updateRow(postURl,mediaUrl,thumbUrl,videoURL,SiteName,type,uniqueMediaName,download,photoSetData);
        else
       adapter.insertRow(postURl,mediaUrl,thumbUrl,videoURL,SiteName,type,uniqueMediaName,download,photoSetData);
        adapter.close();

        ((ModelFileList) items.get(position)).setMediaUrl(mediaUrl);
        ((ModelFileList) items.get(position)).setThumbUrl(thumbUrl);
        ((ModelFileList) items.get(position)).setVideoUrl(videoURL);
        ((ModelFileList) items.get(position)).setSiteName(SiteName);
        ((ModelFileList) items.get(position)).setType(type);
        ((ModelFileList) items.get(position)).setUniqueMediaName(uniqueMediaName);
        ((ModelFileList) items.get(position)).setDownload(download);
        ((ModelFileList) items.get(position)).setPhotoSetData(photoSetData);
        // notifyItemChanged makes the RecyclerView rebind this position with the updated fields.
        self.notifyItemChanged(position);

    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        bindViewHolder((Viewholder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    public Viewholder inflateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.mainlist, parent, false);
        Viewholder reportRow = new Viewholder(v);
        return reportRow;
    }

    /**
     * Runs on every bind, including for recycled holders, so all tags and listeners are set again
     * here and capture this bind's item and position.
     */
    public void bindViewHolder(final Viewholder holder, final int position) {


        final ModelFileList item = (ModelFileList) items.get(position);


        // The profile icon is drawn as a circle with a one-pixel white border; setRoundAsCircle
        // takes over from the corner radius.
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(5);
        roundingParams.setBorder(activity.getResources().getColor(R.color.white), 1);
        roundingParams.setRoundAsCircle(true);
        holder.SimpleDraweeView_profile_image.getHierarchy().setRoundingParams(roundingParams);
        // Each share button carries holder, item and its action code (1 to 4), which
        // click_SHARE reads back from the tag. The delete button carries the item alone.
        // Every bind sets them, so an unresolved or recycled row never acts on another item.
        holder.facebooksharebtn.setTag(new TagProperty(holder,item,1));
        holder.googleplusbtn.setTag(new TagProperty(holder,item,2));
        holder.instagrambtn.setTag(new TagProperty(holder,item,3));
        holder.whatupbtn.setTag(new TagProperty(holder,item,4));
        holder.deleteBTN.setTag(item);
        // Only "TRUE" counts as resolved; any other value sends the row through loadPage.
        if(item.getDownload().equals("TRUE")){
            Log.v("adapter","download true"+position);
            holder.userName.setText(item.getSiteName());

            // Double quotes are stripped from the stored URL before parsing, and setOldController
            // lets Fresco reuse the controller that a recycled view already holds.
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(""+item.getMediaUrl().replace("\"","")))
                    .setProgressiveRenderingEnabled(true)
                    .build();
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setOldController(holder.mSimpleDraweeView.getController())
                    .build();
            holder.mSimpleDraweeView.setController(controller);

            ImageRequest imageRequestIcon = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(""+item.getThumbUrl().replace("\"","")))
                    .setProgressiveRenderingEnabled(true)
                    .build();
            AbstractDraweeController controllerIcon = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequestIcon)
                    .setOldController(holder.SimpleDraweeView_profile_image.getController())
                    .build();
            holder.SimpleDraweeView_profile_image.setController(controllerIcon);

            // contains matches the "VIDEO" type, so the play icon is hidden for images and
            // photosets.
            if(item.getType().contains("VIDEO"))
                holder.videoPlayIcon.setVisibility(View.VISIBLE);
            else
                holder.videoPlayIcon.setVisibility(View.GONE);

            if(item.getType().contains("PHOTOSET")){
                holder.photoset_count.setVisibility(View.VISIBLE);
                String  counts= item.getType();
                // The count comes from the type string: "PHOTOSET_4" becomes "4\nmore".
                holder.photoset_count.setText(counts.replace("PHOTOSET_","").trim()+"\nmore");
            }else{
                holder.photoset_count.setVisibility(View.GONE);
            }
            // Set on every resolved bind, even when the count view is hidden. The photoset JSON,
            // site name, icon and post URL go to MorePhotoActivity as extras.
            holder.photoset_count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent in = new Intent(activity, MorePhotoActivity.class);
                    in.putExtra("LIST",item.getPhotoSetData());
                    in.putExtra("USERNAME",item.getSiteName());
                    in.putExtra("PROFILE_PIC",item.getThumbUrl());
                    in.putExtra("MAIN_URL",item.getPostUrl());
                    activity.startActivity(in);

                }
            });


        }else{
            // Nothing is drawn for an unresolved row here; until parsePage notifies it, the holder
            // keeps whatever it showed before.
            loadPage(item.getPostUrl());

        }


        holder.mSimpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Videos do not open the zoom view. For images, the decoded bitmap is handed over
                // through the static App.defaultBitmap field, not through the intent.
                if (item.getUniqueMediaName().equals("YOUTUBE") || item.getType().equals("VIDEO"))
                    return;

                BitMapFromFressco.loadBitmap(item.getMediaUrl(), activity, holder.mSimpleDraweeView, new BitMapLoader() {


                    @Override
                    public void onBitmapLoaded(Bitmap mybitmap) {


                        App.defaultBitmap = mybitmap;
                        Intent in = new Intent(activity, PhotoZoomActivity.class);
                        in.putExtra("FROM","MAIN");
                        activity.startActivity(in);


                    }

                    @Override
                    public void onError(String s) {


                    }
                });
            }
        });
        // Tapping the site name opens the post itself through openInTumblr.
        holder.userName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               openInTumblr(item.getPostUrl());
            }
        });

        // Downloads only resolved rows. Non-link videos go to VideoDownloader with the row's
        // progress bar and position, link-only videos get a dialog, and images are saved unless a
        // file for the post already exists.
        holder.downloadBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (item.getDownload().equals("TRUE")) {

                    if (item.getType().equals("VIDEO")) {
                        if (!item.getUniqueMediaName().equals("YOUTUBE")) {

                            // The target name comes from App.videoFileName of the post URL, the
                            // same name click_SHARE looks for before sharing a video.
                            VideoDownloader videoDownloader = new VideoDownloader(activity, item.getVideoUrl(), holder.number_progress_bar, App.videoFileName(item.getPostUrl()),position);
                            videoDownloader.execute();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle("Sorry !")
                                    .setMessage("video Cannot download due to Security reasion ")
                                    .setCancelable(false)
                                    .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();

                        }

                    } else {
                        // The saved image path is DOWNLOAD_PATH plus App.imageFileName of the post
                        // URL, the same path click_SHARE checks.
                        boolean isSaved= new File(Utils.DOWNLOAD_PATH + App.imageFileName(item.getPostUrl())).exists();
                        if (isSaved) {
                            Toast.makeText(activity, "File Saved ", Toast.LENGTH_SHORT).show();
                        } else {

                            // A file with the "delInsta" prefix is renamed back into place instead
                            // of fetching the image again. If renameTo returns false, no message
                            // is shown.
                            File deletedFile = new File(Utils.DOWNLOAD_PATH + "delInsta" + App.imageFileName(item.getPostUrl()));
                            if (deletedFile.exists()) {

                                if (deletedFile.renameTo(new File(Utils.DOWNLOAD_PATH + App.imageFileName(item.getPostUrl())))) {
                                    Toast.makeText(activity, "File Saved ", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                    // Otherwise the bitmap is decoded from the media URL and
                                    // written by App.saveImage.
                                    BitMapFromFressco.loadBitmap(item.getMediaUrl(), activity, holder.mSimpleDraweeView, new BitMapLoader() {


                                        @Override
                                        public void onBitmapLoaded(Bitmap mybitmap) {

                                            // saveImage returns null when nothing was written.
                                            if (App.saveImage(mybitmap,  item.getPostUrl()) != null)
                                                Toast.makeText(activity, "File Saved ", Toast.LENGTH_SHORT).show();
                                            else
                                                Toast.makeText(activity, " error come ", Toast.LENGTH_SHORT).show();

                                        }

                                        @Override
                                        public void onError(String s) {
                                            Toast.makeText(activity, " error come ", Toast.LENGTH_SHORT).show();
                                        }
                                    });


                            }

                        }


                    }


                }


            }
        });



        holder.videoPlayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Link-only videos open in WebViewActivity; others play in PlayerActivityPopUp
                // with both the video URL and the post URL.
                if (item.getUniqueMediaName().equals("YOUTUBE")) {
                    Intent in=new Intent(activity,WebViewActivity.class);
                    in.putExtra("URL_VIDEO", item.getVideoUrl());
                    activity.startActivity(in);

                } else {
                    Intent intent = new Intent(activity, PlayerActivityPopUp.class);
                    intent.putExtra("FROM","MAIN");
                    intent.putExtra("URL_VIDEO", item.getVideoUrl());
                    intent.putExtra("MAIN_URL", item.getPostUrl());
                    activity.startActivity(intent);
                }




            }
        });


    }



    /**
     * The first intent is limited to the Tumblr package. If that app is not installed,
     * ActivityNotFoundException leads to a plain VIEW intent that any handler can take, and if no
     * handler exists that second call throws uncaught.
     */
    public void openInTumblr(String url){
        final Intent openInTumblr = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        openInTumblr.setPackage("com.tumblr");
        try {
            activity.startActivity(openInTumblr);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }


    }

    /**
     * Inner rather than static, so its handlers can reach the adapter's activity, items and self.
     */
    public class Viewholder extends RecyclerView.ViewHolder {


        @InjectView(R.id.profile_image)
        SimpleDraweeView SimpleDraweeView_profile_image;
        @InjectView(R.id.user_name)
        TextView userName;
        @InjectView(R.id.download_btn)
        ImageView downloadBtn;

        @InjectView(R.id.insta_photo)
        SimpleDraweeView mSimpleDraweeView;

        @InjectView(R.id.video_play_icon)
        ImageView videoPlayIcon;

        @InjectView(R.id.number_progress_bar)
        NumberProgressBar number_progress_bar;
        @InjectView(R.id.facebooksharebtn)
        ImageView facebooksharebtn;
        @InjectView(R.id.googleplusbtn)
        ImageView googleplusbtn;
        @InjectView(R.id.instagrambtn)
        ImageView instagrambtn;
        @InjectView(R.id.whatupbtn)
        ImageView whatupbtn;
        @InjectView(R.id.delete)
        ImageView deleteBTN;
        @InjectView(R.id.count)
        TextView photoset_count;


        @OnClick({R.id.facebooksharebtn,R.id.googleplusbtn,R.id.instagrambtn,R.id.whatupbtn})
        protected void click_SHARE(View view ){
           // The tag was set on this button by bindViewHolder, so the holder and item it names are
           // the ones from the latest bind. A row that is not yet resolved returns without
           // sharing.
           final TagProperty tagProperty= (TagProperty) view.getTag();
            RecyclerView.ViewHolder holder  =tagProperty.getViewHolder();
            final ModelFileList item =tagProperty.getItem();
            // The drawee is found through the holder named in the tag, which gives the bitmap
            // loader a view to work with.
            SimpleDraweeView mSimpleDraweeView=(SimpleDraweeView)holder.itemView.findViewById(R.id.insta_photo);


            if(!tagProperty.getItem().getDownload().equals("TRUE")){
                return;
            }
            // Images and any PHOTOSET_n share the saved file when it is present. Otherwise the
            // bitmap is decoded and saved through App.saveImage, and the returned Uri is shared.
            if(tagProperty.getItem().getType().equals("IMAGE") || tagProperty.getItem().getType().contains("PHOTOSET")){


                File mediaFile = new File(Utils.DOWNLOAD_PATH+ App.imageFileName(tagProperty.getItem().getPostUrl()));

                if(mediaFile.exists()){

                    Uri uri = Uri.fromFile(mediaFile);
                    shareByType(uri, false,tagProperty);

                }else{

                    BitMapFromFressco.loadBitmap(item.getMediaUrl(), activity, mSimpleDraweeView, new BitMapLoader() {


                        @Override
                        public void onBitmapLoaded(Bitmap mybitmap) {


                            Uri uri = App.saveImage(mybitmap, item.getPostUrl());
                            shareByType(uri, false,tagProperty);

                        }

                        @Override
                        public void onError(String s) {
                            Log.v("message","error click_SHARE method in main adapter");


                        }
                    });
                }
            }else{

                // Other types are treated as video. Downloaded files are shared from
                // DOWNLOAD_PATH, link-only videos go through shareByTag, and a missing file asks
                // the user to download first.
                if(!tagProperty.getItem().getUniqueMediaName().equals("YOUTUBE")){

                    File mediaFile = new File(Utils.DOWNLOAD_PATH+ App.videoFileName(tagProperty.getItem().getPostUrl()));
                    if(mediaFile.exists()){
                        Uri uri =Uri.fromFile(mediaFile);
                        shareByType(uri, false,tagProperty);
                    }
                    else {
                        Toast.makeText(activity,"Please download video first",Toast.LENGTH_SHORT).show();

                    }

                }else
                    shareByTag(tagProperty);

            }




        }



        /**
         * Only the positive button deletes. The tag read here is the ModelFileList that bind
         * placed on the delete view.
         */
        @OnClick(R.id.delete)
        protected  void DeleteRow(View view){

            final ModelFileList item=(ModelFileList) view.getTag();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("")
                    .setMessage("Are You Sure To want to Delete this ?")
                    .setCancelable(false)
                    .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            deleteItem(item,item.getPostUrl());

                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // User cancelled the dialog

                }
            });
            AlertDialog alert = builder.create();
            alert.show();






        }
        /**
         * Removes the post from the database by post URL, then from items; indexOf is taken before
         * remove so that notifyItemRemoved gets the position the row held. The post URL is also
         * written to the "preference" SharedPreferences under DELETE_URL with a synchronous
         * commit.
         */
        public void deleteItem(ModelFileList item,String url){

            DataAdapter adapter=new DataAdapter(activity).open();
            adapter.deleteByUrl(item.getPostUrl());
            adapter.close();
            int indexOf=items.indexOf(item);
            items.remove(item);
            self.notifyItemRemoved(indexOf);

            SharedPreferences prefs = activity.getSharedPreferences("preference", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("DELETE_URL",item.getPostUrl());
            edit.commit();


           if(items.isEmpty())
               ((MainActivity)activity).setEmptyViewVisible(true);


        }




        /**
         * ButterKnife.inject fills every field and click binding, so it must run before
         * bindViewHolder touches the holder.
         */
        public Viewholder(View render) {
            super(render);
            ButterKnife.inject(this, render);


        }

    }




}

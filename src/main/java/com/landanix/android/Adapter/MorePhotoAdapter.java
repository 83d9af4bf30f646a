/*
 * Shows a RecyclerView list of photos from a list of image URLs, each row also carrying one shared
 * user name and round profile picture, with buttons to share, download or zoom the photo.
 * bindPhoto gives each button a small listener object that keeps the adapter, the row's holder and
 * its URL. Share buttons wrap these in a TapforMore with a target number; loadTappedPhoto fetches
 * the bitmap through BitMapFromFressco, and ShareBitmapLoader saves it with saveBitmap and routes
 * it through shareByTarget. Download and zoom use their own loaders, and saved files are named by
 * buildFileName under DOWNLOAD_FOLDER.
 */
package com.landanix.android.Adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.ShareCompat;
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

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.landanix.android.App;
import com.landanix.android.AppUtils.BitMapFromFressco;
import com.landanix.android.AppUtils.BitMapLoader;
import com.landanix.android.AppUtils.TapforMore;
import com.landanix.android.AppUtils.Utils;
import com.landanix.android.PhotoZoomActivity;
import com.landanix.android.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class MorePhotoAdapter extends RecyclerView.Adapter implements Utils{

    Activity activity;
    /**
     * Raw list: bindPhoto casts each element to String and uses it both as the image source and,
     * through buildFileName, as the basis of the saved file's name.
     */
    ArrayList imageUrls;
    String userName;
    String profileImageUrl;
    /**
     * Filled from the constructor's actualModelUrl and read by OpenBlogListener only when the user
     * name is tapped.
     */
    String blogUrl ;
    public MorePhotoAdapter(Activity activity, ArrayList imageUrls, String userName, String profileImageUrl,String actualModelUrl) {
        this.activity = activity;
        this.imageUrls=imageUrls;
        this.userName =userName;
        this.profileImageUrl = profileImageUrl;
        this.blogUrl = actualModelUrl;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one row type exists, so viewType is passed along but never chooses a layout.
        return createPhotoHolder(parent,viewType);
    }


    public ViewholderPhoto createPhotoHolder(ViewGroup parent,int viewType){
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // given so the layout's params are resolved against it.
        View photoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.morephotolist, parent, false);
        return new ViewholderPhoto(this, photoView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Every holder comes from createPhotoHolder, so the cast to ViewholderPhoto holds.
            bindPhoto((ViewholderPhoto)holder,position);
    }


    public void bindPhoto(final ViewholderPhoto holder, final int position) {
        // Any exception here, such as a non-String element in imageUrls, is only printed; steps
        // done before the throw stay applied and the later ones, including the click listeners,
        // are skipped for this row.
        try {
            final String rowId = (String) imageUrls.get(position);

            // Round-as-circle takes over from the 5 corner radius, giving a circular avatar with a
            // 1-pixel white border.
            RoundingParams roundingParams = RoundingParams.fromCornersRadius(5);
            roundingParams.setBorder(activity.getResources().getColor(R.color.white), 1);
            roundingParams.setRoundAsCircle(true);


            holder.SimpleDraweeView_profile_image.getHierarchy().setRoundingParams(roundingParams);



            holder.userName.setText(userName);


            // Progressive rendering lets a progressive JPEG appear in passes while it downloads
            // instead of only once complete.
            ImageRequest request       = ImageRequestBuilder.newBuilderWithSource(Uri.parse(rowId)).setProgressiveRenderingEnabled(true).build();
            // Passing the holder's current controller lets Fresco reuse it when a recycled row is
            // rebound to a new URL.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request )
                    .setOldController(holder.mSimpleDraweeView.getController())
                    .build();
            holder.mSimpleDraweeView.setController(controller);


            // Every row requests the same profileImageUrl; only the main photo differs per
            // position.
            ImageRequest profile_request       = ImageRequestBuilder.newBuilderWithSource(Uri.parse(profileImageUrl)).setProgressiveRenderingEnabled(true).build();
            AbstractDraweeController profile_controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(profile_request  )
                    .setOldController(holder.SimpleDraweeView_profile_image.getController())
                    .build();
            holder.SimpleDraweeView_profile_image.setController(profile_controller);



            // New listeners are made on every bind so they hold this position's URL and holder;
            // each replaces the listener left by the row's earlier binding.
            holder.userName.setOnClickListener(new OpenBlogListener(this));

            holder.facebooksharebtn.setOnClickListener(new FacebookShareListener(this, holder, rowId));

            holder.googleplusbtn.setOnClickListener(new GooglePlusShareListener(this, holder, rowId));

            holder.instagrambtn.setOnClickListener(new InstagramShareListener(this, holder, rowId));

            holder.whatupbtn.setOnClickListener(new WhatsAppShareListener(this, holder, rowId));

            holder.downloadBtn.setOnClickListener(new DownloadListener(this, rowId, holder));

            holder.mSimpleDraweeView.setOnClickListener(new ZoomListener(this, rowId, holder));


        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Loads the tapped row's bitmap from its insta_photo view. ShareBitmapLoader then saves it and shares it to
     * the TapforMore target.
     */
    protected void loadTappedPhoto(TapforMore tapedPhoto)  {
        final RecyclerView.ViewHolder holder = tapedPhoto.getHolder();
        final String url=tapedPhoto.getUrl();
        // The holder is typed as plain RecyclerView.ViewHolder here, so the photo view is found by
        // id in its itemView rather than through the mSimpleDraweeView field.
        SimpleDraweeView imageView=(SimpleDraweeView)holder.itemView.findViewById(R.id.insta_photo);
        BitMapFromFressco.loadBitmap(url, activity, imageView, new ShareBitmapLoader(this, url, tapedPhoto));


    }



    /**
     * Writes the bitmap as a JPEG under DOWNLOAD_FOLDER with the name from buildFileName(url) and
     * returns a file Uri for it. If that file already exists its Uri is returned at once and the
     * bitmap is ignored, so sharing one photo twice reuses the first file. An IOException,
     * including a failed open when the folder cannot be created, is logged and gives null.
     */
    public Uri saveBitmap(final Bitmap bitmap, String url) {
        FileOutputStream outputStream = null;
        Uri uri = null;
        try {

            File file = new File(DOWNLOAD_FOLDER  +buildFileName(url));


            if(file.exists()){
                Log.v("message","image not download");
                uri=Uri.fromFile(file);
                return uri;
            }
            else{
                Log.v("message","image download");
            }

            // The mkdirs result is not checked; a folder that cannot be made surfaces as a
            // FileNotFoundException from the stream on the next line.
            file.getParentFile().mkdirs();
            outputStream = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting; the bytes are JPEG whatever extension
            // buildFileName copied from the URL.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
            uri = Uri.fromFile(file);
        } catch (IOException e) {
            Log.v("message","inside IOException"+e.getMessage());
            e.printStackTrace();


        }
        Log.v("message","url" +uri);

        return uri;
    }

    /**
     * Targets are 1 Facebook, 2 Google+, 3 Instagram and 4 WhatsApp; any other value does nothing.
     * isVideo only affects Instagram.
     */
    public  void shareByTarget(Uri uri,boolean isVideo,int shareTarget){
        switch (shareTarget){
            case 1:
                shareToFacebook(uri);
                break;
            case 2:
                shareToGooglePlus(uri);
                break;
            case 3:
                shareToInstagram(uri,isVideo);
                break;
            case 4:
                shareToWhatsApp (uri);
                break;
        }
    }

    /**
     * Chooses the package by asking PackageManager for the main app's launch intent: non-null
     * means it is installed and receives the send intent, otherwise the same intent goes to the
     * lite package. If neither can take it, startActivity throws and the exception is only logged.
     */
    public void shareToFacebook(Uri uri){

        try{
            PackageManager pm = activity.getPackageManager();
            Intent waIntent = pm.getLaunchIntentForPackage("com.facebook.katana");
            if(waIntent != null){
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // The read grant lets the receiving app open the image Uri; the text extra travels
                // along with the stream.
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_TEXT,"DOWNLOAD AND SHARE Tumblr VIDEO & IMAGE WITH Downloader for tumblr ANDROID TO DOWNLOAD https://play.google.com/store/apps/details?id=com.landanix.android");
                shareIntent.setPackage("com.facebook.katana");
                activity.startActivity(shareIntent);
            }

            else{
                // Facebook app missing: fall back to Facebook Lite
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_TEXT,"DOWNLOAD AND SHARE Tumblr VIDEO & IMAGE WITH Downloader for tumblr ANDROID TO DOWNLOAD https://play.google.com/store/apps/details?id=com.landanix.android");
                shareIntent.setPackage("com.facebook.lite");

                activity.startActivity(shareIntent);

            }


        }catch(Exception e){
            Log.v("message","facebook require");
            e.getMessage();
        }
    }public void shareToGooglePlus(Uri uri){


        try {
            // ShareCompat seeds the intent with details of the calling activity, and the action is
            // set to ACTION_SEND afterwards. Nothing checks that the app is installed, so a
            // missing package shows up as the exception caught below and is only logged.
            Intent shareIntent = ShareCompat.IntentBuilder.from(activity).getIntent();
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "DOWNLOAD AND SHARE Tumblr VIDEO & IMAGE WITH Downloader for tumblr ANDROID TO DOWNLOAD https://play.google.com/store/apps/details?id=com.landanix.android");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setPackage("com.google.android.apps.plus");
            shareIntent.setAction(Intent.ACTION_SEND);

            activity.startActivity(shareIntent);
        }catch (Exception e){

            Log.v("message","GooglePlus require");
            e.printStackTrace();
        }
    }

    public void shareToWhatsApp(Uri uri){
        try{
            // An explicit component aims the intent straight at that app's contact picker,
            // skipping the system chooser; if the app is missing, startActivity throws and the
            // catch shows a toast.
            ComponentName comp= new ComponentName("com.whatsapp", "com.whatsapp"+".ContactPicker");

            Intent shareIntent = new Intent();
            shareIntent.setComponent(comp);
            shareIntent.putExtra(Intent.EXTRA_TEXT, uri);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.putExtra(Intent.EXTRA_TEXT,"DOWNLOAD AND SHARE Tumblr VIDEO & IMAGE WITH Downloader for tumblr ANDROID TO DOWNLOAD https://play.google.com/store/apps/details?id=com.landanix.android");
            shareIntent.setType("image/*");
            shareIntent.setPackage("com.whatsapp");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(shareIntent);
        }catch(Exception e){

            Toast.makeText(activity, "WhatsApp require..!!", Toast.LENGTH_SHORT).show();
        }
    }

    public void shareToInstagram(Uri uri,boolean isVideo){
        try {
            PackageManager pm = activity.getPackageManager();
            Intent waIntent = pm.getLaunchIntentForPackage("com.instagram.android");

            // A null launch intent means the package is not installed, so a toast is shown instead
            // of sending.
            if(waIntent != null){


                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                if(!isVideo){
                shareIntent.setType("image/*");}
                else{
                    shareIntent.setType("video/*");
                }
                //Add a text here to share
                shareIntent.putExtra(Intent.EXTRA_TEXT,"DOWNLOAD AND SHARE Tumblr VIDEO & IMAGE WITH Downloader for tumblr ANDROID TO DOWNLOAD https://play.google.com/store/apps/details?id=com.landanix.android");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

                shareIntent.setPackage("com.instagram.android");
                activity.startActivity(shareIntent);

            }

            else{
                Toast.makeText(activity, "Instagram require..!!", Toast.LENGTH_SHORT).show();
            }


        } catch (Exception e){

            Log.v("message","insude share insta exception" +e.getMessage());
        }

    }


    @Override
    public int getItemCount() {
        return imageUrls.size();
    }


    /**
     * Tries the Tumblr app first by pinning the package; if nothing in it handles the Uri,
     * ActivityNotFoundException triggers a second ACTION_VIEW without a package so any handler,
     * such as a browser, can open it. If nothing handles that either, the second call throws to
     * the caller.
     */
    public void openInTumblr(String uri){
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage("com.tumblr");

        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        }
    }
    /**
     * Derives a file name from the URL's tail. Example: for .../photo_ab12cd34ef.jpg, d is the
     * index of the last dot, the 11 characters before it are _ab12cd34ef, dropping underscores
     * leaves ab12cd34ef, and the result is IMAGEab12cd34ef.jpg. DownloadListener and saveBitmap
     * rely on one URL always giving the same name.
     */
    public  String buildFileName(String imgUrl){
        String fileName="IMAGE"+"_KEYERROR";
        String keyString ="";


        try {


            // With no dot d is -1, and with fewer than 11 characters before the dot the start
            // index is negative; either way substring throws, the catch prints it, and the default
            // IMAGE_KEYERROR name is returned, so all such URLs share one file name.
            int d = imgUrl.lastIndexOf(".");

            // key is built from the 11 characters before the extension
            keyString = imgUrl.substring((d - 11), d);

            keyString = keyString.replace("_", "");

            Log.v("message ","url key is ::"  +"IMAGE"+keyString+imgUrl.substring(d, imgUrl.length()));
            // The tail from the dot to the end, such as .jpg, is kept as the extension and trimmed
            // of surrounding spaces.
            fileName ="IMAGE"+  keyString + imgUrl.substring(d,imgUrl.length()).trim();

        } catch ( Exception e ){
            e.printStackTrace();
        }

        return fileName;
    }


    /**
     * Annotated for ButterKnife; MorePhotoAdapter$$ViewInjector wires it to an instagrambtn looked
     * up in whatever source it is given, and it only shows a short toast.
     */
    @OnClick(R.id.instagrambtn)
    protected void clickinstagrambtn(View view) {
        Toast.makeText(activity, "instagram", Toast.LENGTH_SHORT).show();
    }

    /**
     * Holds one row's views; the annotated fields are filled by ButterKnife.inject in the
     * constructor, so each id must exist in morephotolist or construction fails.
     */
    public static class ViewholderPhoto extends RecyclerView.ViewHolder {
        @InjectView(R.id.profile_image)
        SimpleDraweeView SimpleDraweeView_profile_image;

        @InjectView(R.id.user_name)
        TextView userName;

        @InjectView(R.id.download_btn)
        ImageView downloadBtn;


        @InjectView(R.id.insta_photo)
        SimpleDraweeView mSimpleDraweeView;

        @InjectView(R.id.facebooksharebtn)
        ImageView facebooksharebtn;


        @InjectView(R.id.googleplusbtn)
        ImageView googleplusbtn;



        @InjectView(R.id.instagrambtn)
        ImageView instagrambtn;


        @InjectView(R.id.whatupbtn)
        ImageView whatupbtn;


        public ViewholderPhoto(MorePhotoAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            // Fills all eight @InjectView fields before the holder reaches bindPhoto, which reads
            // them without null checks.
            ButterKnife.inject(this, itemView);

        }


        final MorePhotoAdapter adapter;
    }

    /**
     * Reads adapter.blogUrl at click time and opens it through openInTumblr.
     */
    static class OpenBlogListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            adapter.openInTumblr(adapter.blogUrl);
        }

        OpenBlogListener(MorePhotoAdapter adapter) {
            this.adapter = adapter;
        }

        final MorePhotoAdapter adapter;
    }

    /**
     * Target 1 routes to shareToFacebook; the captured holder is where loadTappedPhoto finds the
     * photo view to load from.
     */
    static class FacebookShareListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            adapter.loadTappedPhoto(new TapforMore(photo,url,1));
        }

        FacebookShareListener(MorePhotoAdapter adapter, ViewholderPhoto viewholderPhoto, String rowId) {
            this.adapter = adapter;
            this.photo = viewholderPhoto;
            this.url = rowId;
        }

        final MorePhotoAdapter adapter;
        final ViewholderPhoto photo;
        final String url;
    }

    /**
     * Google+ button: target 2 makes shareByTarget call shareToGooglePlus.
     */
    static class GooglePlusShareListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            adapter.loadTappedPhoto(new TapforMore(photo,url,2));
        }

        GooglePlusShareListener(MorePhotoAdapter adapter, ViewholderPhoto viewholderPhoto, String rowId) {
            this.adapter = adapter;
            this.photo = viewholderPhoto;
            this.url = rowId;
        }

        final MorePhotoAdapter adapter;
        final ViewholderPhoto photo;
        final String url;
    }

    /**
     * Instagram button: target 3 makes shareByTarget call shareToInstagram, and ShareBitmapLoader always passes
     * isVideo false.
     */
    static class InstagramShareListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            adapter.loadTappedPhoto(new TapforMore(photo,url,3));
        }

        InstagramShareListener(MorePhotoAdapter adapter, ViewholderPhoto viewholderPhoto, String rowId) {
            this.adapter = adapter;
            this.photo = viewholderPhoto;
            this.url = rowId;
        }

        final MorePhotoAdapter adapter;
        final ViewholderPhoto photo;
        final String url;
    }

    /**
     * WhatsApp button: target 4 leads to shareToWhatsApp.
     */
    static class WhatsAppShareListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            adapter.loadTappedPhoto(new TapforMore(photo,url,4));
        }

        WhatsAppShareListener(MorePhotoAdapter adapter, ViewholderPhoto viewholderPhoto, String rowId) {
            this.adapter = adapter;
            this.photo = viewholderPhoto;
            this.url = rowId;
        }

        final MorePhotoAdapter adapter;
        final ViewholderPhoto photo;
        final String url;
    }

    /**
     * Saves the row's photo unless a copy is already there. It checks the buildFileName file
     * first, then a delInsta-prefixed file of the same name which it renames back, and only when
     * neither exists loads the bitmap for DownloadBitmapLoader to write.
     */
    static class DownloadListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {

            File savedFile = new File(Utils.DOWNLOAD_FOLDER +adapter.buildFileName(url));

            if(savedFile.exists()){
                Log.v("message","file exist not download");
                Toast.makeText(adapter.activity,"File Saved ",Toast.LENGTH_SHORT).show();
            }
            else{
                // Same folder and name with delInsta in front; finding it avoids loading the image
                // again.
                File deletedFile = new File(Utils.DOWNLOAD_FOLDER +"delInsta" +adapter.buildFileName(url));

                if(deletedFile.exists()){
                    boolean isRename  =deletedFile.renameTo(new File(Utils.DOWNLOAD_FOLDER +adapter.buildFileName(url)));
                    // A failed rename shows no toast and does not fall back to downloading.
                    if(isRename){
                        Log.v("message","file exist in delinsta not  download");
                        Toast.makeText(adapter.activity,"File Saved ",Toast.LENGTH_SHORT).show();

                    }


                }else {



                    // The row's own photo view is passed to the loader with the URL; the save
                    // happens later in DownloadBitmapLoader's callback.
                    BitMapFromFressco.loadBitmap(url,adapter.activity, photo.mSimpleDraweeView, new DownloadBitmapLoader(this));
                }



            }
        }

        DownloadListener(MorePhotoAdapter adapter, String rowId, ViewholderPhoto viewholderPhoto) {
            this.adapter = adapter;
            this.url = rowId;
            this.photo = viewholderPhoto;
        }

        final MorePhotoAdapter adapter;
        final String url;
        final ViewholderPhoto photo;
    }

    /**
     * Download callback: writes the loaded bitmap under DOWNLOAD_FOLDER with the name from
     * buildFileName(url), then toasts whether it was saved.
     */
    static class DownloadBitmapLoader implements BitMapLoader {
        @Override
        public void onBitmapLoaded(Bitmap bitmap) {
            Log.v("message", "file notn exist so  download");
            // saveBitmap returns null when nothing was written.
            if (downloadListener.adapter.saveBitmap(bitmap, downloadListener.url) != null)
                Toast.makeText(downloadListener.adapter.activity, "File Saved ", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(downloadListener.adapter.activity, " error come ", Toast.LENGTH_SHORT).show();
        }

        /**
         * A failed load gets the same error toast as a failed save.
         */
        @Override
        public void onError(String s) {
            Toast.makeText(downloadListener.adapter.activity, " error come ", Toast.LENGTH_SHORT).show();
        }

        DownloadBitmapLoader(DownloadListener outer) {
            this.downloadListener = outer;
        }

        final DownloadListener downloadListener;

    }

    /**
     * Tapping the photo loads its bitmap through BitMapFromFressco, and ZoomBitmapLoader then opens the zoom
     * screen.
     */
    static class ZoomListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {


            BitMapFromFressco.loadBitmap(url,adapter.activity, photo.mSimpleDraweeView, new ZoomBitmapLoader(this));

        }

        ZoomListener(MorePhotoAdapter adapter, String rowId, ViewholderPhoto viewholderPhoto) {
            this.adapter = adapter;
            this.url = rowId;
            this.photo = viewholderPhoto;
        }

        final MorePhotoAdapter adapter;
        final String url;
        final ViewholderPhoto photo;
    }

    /**
     * Hands the loaded bitmap to PhotoZoomActivity through the static App.defaultBitmap rather
     * than the Intent, and marks the launch with FROM set to MAIN. A load error does nothing, so
     * the zoom screen is simply not opened.
     */
    static class ZoomBitmapLoader implements BitMapLoader {
        @Override
        public void onBitmapLoaded(Bitmap bitmap) {
            App.defaultBitmap = bitmap;
            Intent i = new Intent(zoomListener.adapter.activity, PhotoZoomActivity.class);
            i.putExtra("FROM", "MAIN");
            zoomListener.adapter.activity.startActivity(i);
        }

        @Override
        public void onError(String s) {

        }

        ZoomBitmapLoader(ZoomListener outer) {
            this.zoomListener = outer;
        }

        final ZoomListener zoomListener;

    }

    /**
     * Share callback: saves the bitmap, then passes the resulting Uri, null if the save failed,
     * and the TapforMore target to shareByTarget. A load error is ignored, so nothing is shared or
     * shown then.
     */
    static class ShareBitmapLoader implements BitMapLoader {
        @Override
        public void onBitmapLoaded(Bitmap bitmap) {
            Uri uri =adapter.saveBitmap(bitmap,url);

            adapter.shareByTarget(uri, false, more.getShareTarget());
        }

        @Override
        public void onError(String s) {

        }

        ShareBitmapLoader(MorePhotoAdapter adapter, String s, TapforMore tapforMore) {
            this.adapter = adapter;
            this.url = s;
            this.more = tapforMore;
        }

        final String url;
        final MorePhotoAdapter adapter;
        final TapforMore more;
    }
}

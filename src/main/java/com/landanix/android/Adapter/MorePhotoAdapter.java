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
import android.widget.Toast;

import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.landanix.android.AppUtils.BitMapFromFressco;
import com.landanix.android.AppUtils.TapforMore;
import com.landanix.android.AppUtils.Utils;
import com.landanix.android.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * One row per entry in imageUrls, each showing the same user name and profile image; row buttons
 * share, download or zoom that row's image.
 */
public class MorePhotoAdapter extends RecyclerView.Adapter implements Utils{

    Activity activity;
    /**
     * Raw list: bindPhoto casts every element to String, so a non-String element ends that row's
     * bind in the catch.
     */
    ArrayList imageUrls;
    String userName;
    String profileImageUrl;
    String blogUrl ;
    public MorePhotoAdapter(Activity activity, ArrayList imageUrls, String userName, String profileImageUrl,String actualModelUrl) {
        this.activity = activity;
        this.imageUrls=imageUrls;
        this.userName =userName;
        this.profileImageUrl = profileImageUrl;
        // The constructor's actualModelUrl is stored as blogUrl, which a tap on the user name
        // opens.
        this.blogUrl = actualModelUrl;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row layout; viewType is passed along but never used to pick a layout.
        return createPhotoHolder(parent,viewType);
    }


    public MorePhotoAdapter$ViewholderPhoto createPhotoHolder(ViewGroup parent,int viewType){
        View photoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.morephotolist, parent, false);
        return new MorePhotoAdapter$ViewholderPhoto(this, photoView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // This cast holds because createPhotoHolder is the only place holders are made.
            bindPhoto((MorePhotoAdapter$ViewholderPhoto)holder,position);
    }


    public void bindPhoto(final MorePhotoAdapter$ViewholderPhoto holder, final int position) {
        // Any exception during bind is printed and swallowed. The row then keeps whatever a
        // previous bind left on it, listeners included.
        try {
            // The list entry is the image URL itself. It is what gets loaded, saved and shared for
            // this row.
            final String rowId = (String) imageUrls.get(position);

            RoundingParams roundingParams = RoundingParams.fromCornersRadius(5);
            roundingParams.setBorder(activity.getResources().getColor(R.color.white), 1);
            roundingParams.setRoundAsCircle(true);


            holder.SimpleDraweeView_profile_image.getHierarchy().setRoundingParams(roundingParams);



            holder.userName.setText(userName);


            ImageRequest request       = ImageRequestBuilder.newBuilderWithSource(Uri.parse(rowId)).setProgressiveRenderingEnabled(true).build();
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request )
                    .setOldController(holder.mSimpleDraweeView.getController())
                    .build();
            holder.mSimpleDraweeView.setController(controller);


            ImageRequest profile_request       = ImageRequestBuilder.newBuilderWithSource(Uri.parse(profileImageUrl)).setProgressiveRenderingEnabled(true).build();
            AbstractDraweeController profile_controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(profile_request  )
                    .setOldController(holder.SimpleDraweeView_profile_image.getController())
                    .build();
            holder.SimpleDraweeView_profile_image.setController(profile_controller);



            // Listeners capture this bind's rowId and holder, and the next bind replaces them.
            holder.userName.setOnClickListener(new MorePhotoAdapter$1(this));

            // Share buttons pass targets 1 to 4 through TapforMore, and these numbers must match
            // the cases in shareByTarget.
            holder.facebooksharebtn.setOnClickListener(new MorePhotoAdapter$2(this, holder, rowId));

            holder.googleplusbtn.setOnClickListener(new MorePhotoAdapter$3(this, holder, rowId));

            holder.instagrambtn.setOnClickListener(new MorePhotoAdapter$4(this, holder, rowId));

            holder.whatupbtn.setOnClickListener(new MorePhotoAdapter$5(this, holder, rowId));

            holder.downloadBtn.setOnClickListener(new MorePhotoAdapter$6(this, rowId, holder));

            holder.mSimpleDraweeView.setOnClickListener(new MorePhotoAdapter$7(this, rowId, holder));


        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Loads the tapped row's bitmap from its insta_photo view. $8 then saves it and shares it to
     * the TapforMore target.
     */
    protected void loadTappedPhoto(TapforMore tapedPhoto)  {
        final RecyclerView.ViewHolder holder = tapedPhoto.getHolder();
        final String url=tapedPhoto.getUrl();
        SimpleDraweeView imageView=(SimpleDraweeView)holder.itemView.findViewById(R.id.insta_photo);
        BitMapFromFressco.loadBitmap(url, activity, imageView, new MorePhotoAdapter$8(this, url, tapedPhoto));


    }



    /**
     * The file goes under DOWNLOAD_FOLDER, named by buildFileName. An existing file is returned as
     * is, so two URLs that build the same name share one file. Returns null if writing throws
     * IOException.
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

            // Creates the folder on first save. If it cannot be made, FileOutputStream throws and
            // the method returns null.
            file.getParentFile().mkdirs();
            outputStream = new FileOutputStream(file);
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
     * isTimeLine only affects Instagram.
     */
    public  void shareByTarget(Uri uri,boolean isTimeLine,int position){
        switch (position){
            case 1:
                shareToFacebook(uri);
                break;
            case 2:
                shareToGooglePlus(uri);
                break;
            case 3:
                shareToInstagram(uri,isTimeLine);
                break;
            case 4:
                shareToWhatsApp (uri);
                break;
        }
    }

    /**
     * Goes to the Facebook app when it has a launch intent and to Facebook Lite otherwise. If
     * neither is installed, startActivity throws and the catch only logs.
     */
    public void shareToFacebook(Uri uri){

        try{
            PackageManager pm = activity.getPackageManager();
            Intent waIntent = pm.getLaunchIntentForPackage("com.facebook.katana");
            if(waIntent != null){
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // Lets the receiving app read the stream URI.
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
            // The intent comes from ShareCompat; type, text, stream, package and action are all
            // set on it afterwards.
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
            // Addresses WhatsApp's ContactPicker component directly. If WhatsApp is missing,
            // startActivity throws and a toast is shown.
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

    public void shareToInstagram(Uri uri,boolean isTV){
        try {
            PackageManager pm = activity.getPackageManager();
            Intent waIntent = pm.getLaunchIntentForPackage("com.instagram.android");

            if(waIntent != null){


                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                if(!isTV){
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
        // imageUrls must not be null.
        return imageUrls.size();
    }


    /**
     * Tries the Tumblr app first. If no activity is found, it falls back to any ACTION_VIEW
     * handler, and that call can itself throw.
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
     * The name is "IMAGE", then the 11 characters before the last '.' with underscores removed,
     * then the extension. For example, "pic_ab_cd_efgh.png" gives key "_ab_cd_efgh", then
     * "abcdefgh", so the name is "IMAGEabcdefgh.png". With no dot or fewer than 11 characters
     * before it, substring throws and every such URL gets "IMAGE_KEYERROR".
     */
    public  String buildFileName(String imgUrl){
        String fileName="IMAGE"+"_KEYERROR";
        String keyString ="";


        try {


            // The last dot anywhere in the URL is used, even one after the path.
            int d = imgUrl.lastIndexOf(".");

            // key is built from the 11 characters before the extension
            keyString = imgUrl.substring((d - 11), d);

            keyString = keyString.replace("_", "");

            Log.v("message ","url key is ::"  +"IMAGE"+keyString+imgUrl.substring(d, imgUrl.length()));
            // trim applies only to the extension part.
            fileName ="IMAGE"+  keyString + imgUrl.substring(d,imgUrl.length()).trim();

        } catch ( Exception e ){
            e.printStackTrace();
        }

        return fileName;
    }


    /**
     * MorePhotoAdapter$$ViewInjector wires this to instagrambtn when it is injected against the
     * adapter.
     */
    @OnClick(R.id.instagrambtn)
    protected void clickinstagrambtn(View view) {
        Toast.makeText(activity, "instagram", Toast.LENGTH_SHORT).show();
    }

}

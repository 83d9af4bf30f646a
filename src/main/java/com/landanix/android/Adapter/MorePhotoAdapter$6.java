package com.landanix.android.Adapter;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.landanix.android.AppUtils.BitMapFromFressco;
import com.landanix.android.AppUtils.Utils;

import java.io.File;

/**
 * Three cases, in order: the file already exists; a copy with the "delInsta" prefix exists and is
 * renamed into place; otherwise the bitmap is loaded and saved.
 */
class MorePhotoAdapter$6 implements View.OnClickListener {
    @Override
    public void onClick(View view) {

        File fb_file = new File(Utils.DOWNLOAD_FOLDER +adapter.buildFileName(url));

        if(fb_file.exists()){
            Log.v("message","file exist not download");
            Toast.makeText(adapter.activity,"File Saved ",Toast.LENGTH_SHORT).show();
        }
        else{
            // Same built name with "delInsta" in front. Renaming it saves loading the image again.
            File before_fb_application = new File(Utils.DOWNLOAD_FOLDER +"delInsta" +adapter.buildFileName(url));

            if(before_fb_application.exists()){
                boolean isRename  =before_fb_application.renameTo(new File(Utils.DOWNLOAD_FOLDER +adapter.buildFileName(url)));
                // If the rename fails, the click ends with no toast and no download.
                if(isRename){
                    Log.v("message","file exist in delinsta not  download");
                    Toast.makeText(adapter.activity,"File Saved ",Toast.LENGTH_SHORT).show();

                }


            }else {



                BitMapFromFressco.loadBitmap(url,adapter.activity, photo.mSimpleDraweeView, new MorePhotoAdapter$6$1(this));
            }



        }
    }

    MorePhotoAdapter$6(MorePhotoAdapter adapter, String rowId, MorePhotoAdapter$ViewholderPhoto viewholderPhoto) {
        this.adapter = adapter;
        this.url = rowId;
        this.photo = viewholderPhoto;
    }

    final MorePhotoAdapter adapter;
    final String url;
    final MorePhotoAdapter$ViewholderPhoto photo;
}

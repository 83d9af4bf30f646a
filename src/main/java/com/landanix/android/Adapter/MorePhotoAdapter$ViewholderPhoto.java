package com.landanix.android.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.landanix.android.R;

/**
 * Holds one row's views. ButterKnife.inject fills every field in the constructor, so all of them
 * are set once it returns.
 */
public class MorePhotoAdapter$ViewholderPhoto extends RecyclerView.ViewHolder {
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


        public MorePhotoAdapter$ViewholderPhoto(MorePhotoAdapter adapter, View itemView) {
            // super must run first so itemView is set; injection then looks up each id inside it.
            super(itemView);
            this.adapter = adapter;
            ButterKnife.inject(this, itemView);

        }


    final MorePhotoAdapter adapter;
}

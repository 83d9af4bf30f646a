/*
 * Builds an image request from the URL string and fetches the decoded image through the pipeline,
 * with the activity as the caller context. The subscriber is attached with an executor that runs
 * its callbacks on the main thread, so loaders may touch views directly. A success hands over a
 * copy of the bitmap. A failure hands over a text message instead.
 */
package com.landanix.android.AppUtils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Fetches a decoded bitmap through Fresco's image pipeline, from its caches when the view already
 * shows it, and hands it to the loader on the main thread.
 */
public class BitMapFromFressco {

    public static void loadBitmap(String url, Activity activity, SimpleDraweeView view, final BitMapLoader loader) {
        // The request is built from Uri.parse(url), so a malformed URL string surfaces later
        // through onFailureImpl rather than here.
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline()
                .fetchDecodedImage(ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build(), activity);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                // The pipeline recycles its bitmap once this returns, so the loader gets a copy.
                loader.onBitmapLoaded(bitmap.copy(bitmap.getConfig(), false));
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                Throwable cause = dataSource.getFailureCause();
                // With no failure cause the loader gets "no image". A cause whose message is null
                // gives the text "null" through String.valueOf.
                loader.onError(cause == null ? "no image" : String.valueOf(cause.getMessage()));
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }
}

/*
 * Starts the app for Robolectric with Fresco's native code turned off; Robolectric uses this class
 * in place of App because it is named Test followed by the app class's name, in the same package.
 */
package com.landanix.android;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.soloader.SoLoader;

/**
 * The app under Robolectric: SoLoader has no native library folder here, and the default image
 * pipeline allocates native memory, so Fresco runs again with its native code off.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        // Set before super.onCreate(), whose Fresco start would otherwise try to load native
        // libraries.
        SoLoader.setInTestMode();
        super.onCreate();
        // Runs after super.onCreate() so that this configuration replaces the one the app set up.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).experiment().setNativeCodeDisabled(true).build());
    }
}

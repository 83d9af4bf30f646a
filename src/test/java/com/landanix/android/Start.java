/*
 * Launches MainActivity under Robolectric and prints what the main screen shows. main runs this
 * class through JUnitCore and exits with 0 on success or 1 on failure.
 */
package com.landanix.android;

import android.view.View;
import android.widget.TextView;

import com.landanix.android.Database.ModelFileList;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric, the host, creates the App and launches MainActivity as Android does,
 * then this prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Prints the empty view's first child text only when that view is visible.
        if (activity.defaultviewempltylist.getVisibility() == View.VISIBLE) {
            System.out.println("Main screen, empty view: " + ((TextView) activity.defaultviewempltylist.getChildAt(0)).getText());
        }
        // Every adapter item must be a ModelFileList, otherwise the cast throws and the run fails.
        for (Object item : activity.adapter.items) {
            ModelFileList row = (ModelFileList) item;
            System.out.println("Row: " + row.getSiteName() + " " + row.getType() + " " + row.getPostUrl());
        }
    }
}

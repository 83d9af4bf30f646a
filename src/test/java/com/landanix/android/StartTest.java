/*
 * Checks that MainActivity, launched with no stored rows, shows its empty-list view and hides the
 * list.
 */
package com.landanix.android;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void opensOnTheEmptyViewWhenNothingIsStored() {
        // setup() runs create, start and resume, so both views have their visibility set before
        // the asserts read it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.defaultviewempltylist.getVisibility());
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
    }
}

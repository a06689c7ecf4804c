/*
 * With the network cut, builds the home activity and checks it does not finish and that its Magic,
 * Blur, Collage and settings views are visible.
 */
package com.landevo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.tattoodesign.onbody.tatoophotoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void homeScreenStartsAndShowsItsButtons() {
        // offline: the app's hosts are not reached from a test
        TestSupport.offline();
        NE_MainActivity activity = Robolectric.buildActivity(NE_MainActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        // Each id must exist in the layout, since findViewById returning null would throw here.
        for (int id : new int[] {R.id.tvwMagic, R.id.tvwBlur, R.id.tvwCollage, R.id.more_setting}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
    }
}

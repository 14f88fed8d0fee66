/*
 * Runs the game activity through a full lifecycle and checks that the activity is shared: creation
 * sets androidHelpLib.m_activity, Adunion_init hands the same activity to JoyAd, and destroying it
 * leaves JoyAd with none.
 */
package com.android;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.raldalin.unions.AdunionIns;
import com.raldalin.unions.JoyAd;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsAndGoesThroughItsLifecycle() {
        // Static state outlives a test: begin with no ad layer.
        AdunionIns.GetInstance(null).DestroyAd();
        // Cleared along with the ad layer so Adunion_init below starts uninitialised, not from a
        // state an earlier test left.
        androidHelpLib.m_adUnionInited = false;

        ActivityController<androidHelpLib> controller = Robolectric.buildActivity(androidHelpLib.class).setup();
        androidHelpLib activity = controller.get();
        assertSame(activity, androidHelpLib.m_activity);

        activity.Adunion_init();
        assertSame(activity, JoyAd.getActivity());
        controller.pause().resume().pause().stop().destroy();
        assertNull(JoyAd.getActivity());
    }
}

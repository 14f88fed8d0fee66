/*
 * Drives the ad layer through the game activity's Adunion_ calls and JoyAd4Unity's static calls,
 * then checks the result in two places: AdView banners among the direct children of the activity's
 * content view, and the intents Robolectric records as started. Each test first resets the ad
 * singletons and the inited flag so nothing from an earlier test carries over.
 */
package com.raldalin.unions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.androidHelpLib;
import com.google.android.gms.ads.AdView;
import com.raldalin.unions.ads.JoyAdJoymeng;
import com.raldalin.unions.mix.JoyPropertyConfig;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
    /**
     * Expected target for the gamedefault and gamemore types, compared only as a string.
     */
    private static final String MORE_GAMES = "http://list.sampleapps.example/android?language=en&tag=mobappbox";
    /**
     * Expected target for gamedetail and gamescore.
     */
    private static final String STORE_PAGE = "market://details?id=com.android";

    private ActivityController<androidHelpLib> controller;
    private androidHelpLib activity;

    @Before
    public void startTheGameWithNoAdLayer() {
        // Static state outlives a test.
        AdunionIns.GetInstance(null).DestroyAd();
        androidHelpLib.m_adUnionInited = false;
        JoyAd4Unity.DestroyAds();

        controller = Robolectric.buildActivity(androidHelpLib.class).setup();
        activity = controller.get();
    }

    /**
     * Looks only at content's direct children, which is where addContentView puts banners.
     */
    private static List<AdView> banners(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        List<AdView> banners = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof AdView) {
                banners.add((AdView) content.getChildAt(i));
            }
        }
        return banners;
    }

    private static AdView theOneBanner(Activity activity) {
        List<AdView> banners = banners(activity);
        // Exactly one, so a banner left behind or added twice fails the test.
        assertEquals(1, banners.size());
        return banners.get(0);
    }

    private static int gravity(View banner) {
        // The cast holds because JoyBannerAdAdmob gives its banner FrameLayout.LayoutParams.
        return ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity;
    }

    @Test
    public void showsOneBannerAtEachPlaceInTurn() {
        // Indexed by position; the tenth entry checks that position 9, one past the nine places,
        // shows at top-left.
        int[] places = {
                Gravity.LEFT | Gravity.TOP, Gravity.CENTER_HORIZONTAL | Gravity.TOP, Gravity.RIGHT | Gravity.TOP,
                Gravity.LEFT | Gravity.CENTER_VERTICAL, Gravity.CENTER, Gravity.RIGHT | Gravity.CENTER_VERTICAL,
                Gravity.LEFT | Gravity.BOTTOM, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, Gravity.RIGHT | Gravity.BOTTOM,
                Gravity.LEFT | Gravity.TOP };
        activity.Adunion_init();
        for (int position = 0; position < places.length; position++) {
            // Each call must replace the banner, since theOneBanner allows only one.
            activity.Adunion_ShowBannerAd(position);
            AdView banner = theOneBanner(activity);
            assertEquals("position " + position, places[position], gravity(banner));
            assertEquals(View.VISIBLE, banner.getVisibility());
        }
    }

    @Test
    public void closesTheBannerAndRemovesItWhenTheActivityEnds() {
        activity.Adunion_init();
        // Position 4 is POS_MID_MID, the centered banner.
        activity.Adunion_ShowBannerAd(4);
        activity.Adunion_CloseBannerAd();
        assertEquals(View.GONE, theOneBanner(activity).getVisibility());

        // Destroying the activity must remove the banner view, not only hide it.
        controller.pause().stop().destroy();
        assertTrue(banners(activity).isEmpty());
    }

    @Test
    public void adCallsBeforeInitDoNothing() {
        activity.Adunion_ShowBannerAd(2);
        activity.Adunion_CloseBannerAd();
        activity.Adunion_ShowAds("gamemore");
        JoyAd4Unity.ShowAd("gamemore");
        assertTrue(banners(activity).isEmpty());
        // Null means no page and no full-screen ad was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unityShowsOneBannerThenClosesAndRemovesIt() {
        JoyAd4Unity.InitAdunionUnity(activity);
        JoyAd4Unity.ShowBannerAd(2);
        // The second call moves the single banner: 6 is POS_LEFT_BOTTOM, hence LEFT | BOTTOM
        // below.
        JoyAd4Unity.ShowBannerAd(6);
        AdView banner = theOneBanner(activity);
        assertEquals(Gravity.LEFT | Gravity.BOTTOM, gravity(banner));
        assertEquals(View.VISIBLE, banner.getVisibility());

        JoyAd4Unity.CloseBannerAd();
        assertEquals(View.GONE, banner.getVisibility());
        // Unlike CloseBannerAd, DestroyAds takes the view out of the content.
        JoyAd4Unity.DestroyAds();
        assertTrue(banners(activity).isEmpty());
    }

    @Test
    public void bannerTypeComesFromTheShippedConfig() {
        JoyAd4Unity.InitAdunionUnity(activity);
        // The value comes from the assets/default_conf.properties built into the test app.
        assertEquals("admob", JoyPropertyConfig.getInstance().getDefaultConf("banner_type"));
        assertNull(JoyPropertyConfig.getInstance().getDefaultConf("no_such_key"));
    }

    @Test
    public void showAdsOpensAPageOrTheFullScreenAdByType() {
        activity.Adunion_init();
        // Each type paired with the page it must open: the two more-games types, then the two
        // store types.
        String[][] pages = {
                {"gamedefault", MORE_GAMES}, {"gamemore", MORE_GAMES}, {"gamedetail", STORE_PAGE}, {"gamescore", STORE_PAGE}};
        for (String[] page : pages) {
            activity.Adunion_ShowAds(page[0]);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            // page[0] is the failure message, naming the type that went wrong.
            assertEquals(page[0], page[1], started.getDataString());
        }
        // Any other type opens JoyAdJoymeng, passing the type as its buttonValue.
        activity.Adunion_ShowAds("level_end");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(JoyAdJoymeng.class.getName(), started.getComponent().getClassName());
        assertEquals("level_end", started.getStringExtra("buttonValue"));
    }

    @Test
    public void fullScreenAdShowsItsValueAndClosesOnATap() {
        activity.Adunion_init();
        activity.Adunion_ShowAds("level_end");
        Intent started = shadowOf(activity).getNextStartedActivity();

        // Built from the recorded intent, so it gets the same extra.
        JoyAdJoymeng ad = Robolectric.buildActivity(JoyAdJoymeng.class, started).setup().get();
        // Child 0 of content is the TextView that JoyAdJoymeng passes to setContentView.
        TextView shown = (TextView) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("level_end", shown.getText().toString());
        shown.performClick();
        // isFinishing turns true once the click has run finish.
        assertTrue(ad.isFinishing());
    }

    @Test
    public void unityShowAdOpensTheStorePage() {
        JoyAd4Unity.InitAdunionUnity(activity);
        JoyAd4Unity.ShowAd("gamescore");
        // The Unity call reaches the same store page as Adunion_ShowAds("gamescore").
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}

/*
 * Keeps at most one AdView in mAdView. Init creates it gone and adds it over the activity's
 * content, show and close only switch its visibility, and release detaches it from its parent.
 * Every call but init checks for null, so each does nothing before init or after release.
 */
package com.raldalin.unions.bannerads;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.raldalin.unions.JoyBannerAdPosition;

/**
 * The AdMob banner, laid over the activity's content at the place its position names.
 */
public class JoyBannerAdAdmob implements JoyBannerAdAdapter {
	private static final String TAG = "JoyBannerAdAdmob";

	/**
	 * Indexed by JoyBannerAdPosition's declaration order.
	 */
	private static final int[] GRAVITY = {
			Gravity.LEFT | Gravity.TOP, Gravity.CENTER_HORIZONTAL | Gravity.TOP, Gravity.RIGHT | Gravity.TOP,
			Gravity.LEFT | Gravity.CENTER_VERTICAL, Gravity.CENTER, Gravity.RIGHT | Gravity.CENTER_VERTICAL,
			Gravity.LEFT | Gravity.BOTTOM, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, Gravity.RIGHT | Gravity.BOTTOM };

	private AdView mAdView = null;

	public void initBannerAd(Activity activity, JoyBannerAdPosition pos, String type) {
		// The type is only logged; the same AdView is made whatever it says.
		Log.i(TAG, "init " + type + " at " + pos);

		// Hidden until showBannerAd.
		mAdView = new AdView(activity);
		mAdView.setVisibility(View.GONE);
		// GRAVITY is indexed by ordinal, so POS_LEFT_BOTTOM (6) gives LEFT | BOTTOM; WRAP_CONTENT
		// keeps the banner at its own size within the content frame.
		activity.addContentView(mAdView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, GRAVITY[pos.ordinal()]));
	}

	public void showBannerAd() {
		if (mAdView != null) {
			mAdView.setVisibility(View.VISIBLE);
		}
	}

	public void closeBannerAd() {
		if (mAdView != null) {
			mAdView.setVisibility(View.GONE);
		}
	}

	public void releaseBannerAd() {
		if (mAdView != null) {
			((ViewGroup) mAdView.getParent()).removeView(mAdView);
			mAdView = null;
		}
	}
}

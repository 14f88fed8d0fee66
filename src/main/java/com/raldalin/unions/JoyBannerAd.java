/*
 * Wraps a banner adapter chosen by a configuration value read under the key "<type>_type", for
 * example "banner_type". An empty or missing value falls back to admob, the only type handled. The
 * adapter is kept between calls and is replaced when the position changes. showBannerAd delegates
 * only after an admob init has set mBannerType.
 */
package com.raldalin.unions;

import android.app.Activity;
import android.util.Log;

import com.raldalin.unions.bannerads.JoyBannerAdAdapter;
import com.raldalin.unions.bannerads.JoyBannerAdAdmob;
import com.raldalin.unions.mix.JoyPropertyConfig;

public class JoyBannerAd {
	private static final String TAG = "JoyBannerAd";

	/**
	 * Static, so all instances share it, and the last initBannerAd call sets it.
	 */
	private static Activity mActivity = null;

	private JoyBannerAdAdapter admobBanner = null;

	/**
	 * Starts as "banner", so showBannerAd only logs until an admob init succeeds.
	 */
	private String mBannerType = "banner";
	private boolean mFirstAdmob = true;
	private JoyBannerAdPosition mPosition = JoyBannerAdPosition.POS_LEFT_TOP;

	public void initBannerAd(Activity activity, JoyBannerAdPosition pos) {
		initBannerAd(activity, pos, "banner");
	}

	private void initBannerAd(Activity activity, JoyBannerAdPosition pos,
			String type) {
		Log.i(TAG, ">>>>>>>>>> init BannerAd detail <<<<<<<<<<");
		mActivity = activity;

		String typeString = JoyPropertyConfig.getInstance().getDefaultConf(
				type + "_type");
		if ((typeString == null) || typeString.equals("")) {
			typeString = "admob";
		}

		if (typeString.trim().equals("admob")) {
			if (mFirstAdmob) {
				admobBanner = new JoyBannerAdAdmob();
				mFirstAdmob = false;
			}
			
			// On a position change, the old adapter is released before a new one is made.
			if (!mPosition.equals(pos)) {
				if (admobBanner != null) {
					admobBanner.releaseBannerAd();
				}				
				
				admobBanner = new JoyBannerAdAdmob();
				mFirstAdmob = false;
			}
			
			mPosition = pos;
			// The adapter is initialised again on every call, even when the position is unchanged.
			admobBanner.initBannerAd(mActivity, pos, type);
			mBannerType = "admob";
		}

	}

	public void showBannerAd() {
		Log.i(TAG, "ready to showbanner");

		if (mBannerType.trim().equals("admob")) {
			admobBanner.showBannerAd();
		} else {
			Log.i(TAG, mBannerType);
		}
	}

	public void closeBannerAd() {
		// Null checks allow close and destroy before any init.
		if (admobBanner != null) {
			admobBanner.closeBannerAd();
		}
	}

	public void destroyBannerAd() {
		Log.i(TAG, "destroy banner ad");
		
		if (admobBanner != null) {
			admobBanner.releaseBannerAd();
		}		
	}

	public static Activity getActivity() {
		return mActivity;
	}
}

/*
 * A static facade over JoyAd and JoyBannerAd, with all state held in static fields.
 * InitAdunionUnity creates the ad and the banner once. ShowBannerAd records the requested position
 * and posts work to the UI thread. That work rebuilds the banner when the position changed or no
 * banner exists, then shows it. DestroyAds releases both objects and resets the position marker.
 */
package com.raldalin.unions;

import android.app.Activity;
import android.util.Log;

public class JoyAd4Unity {

	private static final String TAG = "JoyAd4Unity";
		
	private static JoyAd mAd = null;	
	private static JoyBannerAd mBanner = null;
	private static Activity mActivity = null;
	private static JoyBannerAdPosition mShowPosition;
	private static boolean mInitBanner = false;
	/**
	 * Because 9 is outside 0 to 8, the first valid ShowBannerAd call differs from it and flags a
	 * rebuild.
	 */
	private static int mPosInt = 9;   // invalid pos
	
	public static void InitAdunionUnity(Activity act) {
		if (act == null) {
			Log.e(TAG, "Activity is null");
		} else {
			mActivity = act;
			
			if (mAd == null)
			{				   
			   mAd = new JoyAd();    
			   // initAd runs only when the JoyAd is created, so a later call with another activity
			   // updates mActivity here but not JoyAd's stored activity.
			   mAd.initAd(mActivity);
			}
			
			if (mBanner == null)
			{				
				mBanner = new JoyBannerAd();	
				mBanner.initBannerAd(mActivity, JoyBannerAdPosition.POS_LEFT_TOP);
			}
		}
		
		
	}
	
	public static void ShowAd(String type) {
		if (null != mAd) {
			mAd.showAd(type);	
		} else {			
			Log.w(TAG, "mAd is null");
		}	
	}
	
	public static synchronized void ShowBannerAd(int pos) {
		if (mPosInt != pos)
		{
			mInitBanner = true;
		}
		
		mPosInt = pos;
		
		if (pos >= 0 && pos <= 8) {
			// Relies on the declaration order of JoyBannerAdPosition, for example 4 picks
			// values()[4]. Values such as -1 or 9 fall back to left top.
			mShowPosition = JoyBannerAdPosition.values()[pos];
		} else {
			mShowPosition = JoyBannerAdPosition.POS_LEFT_TOP;
		}

		if (mActivity == null) {
			Log.e(TAG, "Activity is null");
		} else {
			mActivity.runOnUiThread(new Runnable() {
				public void run() {
					// The lock keeps a newer ShowBannerAd from setting the flag and position between
					// the read and the reset below.
					synchronized (JoyAd4Unity.class) {
						// A flagged rebuild releases the old banner first, then creates a new one
						// at the current position.
						if (null == mBanner || mInitBanner) {
							if (null != mBanner) {
								mBanner.destroyBannerAd();
							}
							mBanner = new JoyBannerAd();					
							mBanner.initBannerAd(mActivity, mShowPosition);
							mInitBanner = false;
						}
					}
					
					// Called outside the lock, once the rebuild check is done.
					mBanner.showBannerAd();
				}
			});
		}
	}
	
	public static void CloseBannerAd() {
		if (null != mBanner) {
			mBanner.closeBannerAd();
		}
	}
	
	public static void DestroyAds() {
		if (mBanner != null) {
			mBanner.destroyBannerAd();
		}
		if (mAd != null) {
			mAd.destroyAd();
		}
		// Released, so the next init or show builds them anew, and its first show rebuilds.
		mBanner = null;
		mAd = null;
		// Put back to the out-of-range marker, so the next ShowBannerAd counts as a position
		// change.
		mPosInt = 9;
	}
}

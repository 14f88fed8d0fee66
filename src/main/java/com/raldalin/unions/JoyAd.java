/*
 * Holds an activity in a static field and opens one of three destinations, chosen by a type
 * string. Two types open a fixed web address, two open this app's store details page, and every
 * other type starts JoyAdJoymeng with the type attached. initAd must run before showAd, because
 * each branch uses the stored activity.
 */
package com.raldalin.unions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.raldalin.unions.ads.JoyAdJoymeng;

public class JoyAd {

	protected static final String TAG = "JoyAd";

	private static final boolean IS_DEMO = true;
	private static final String VERSION = "ltad-v1.0.0-dev";

	/**
	 * Static, so every JoyAd instance shares it. The last initAd call sets it, and destroyAd
	 * clears it.
	 */
	private static Activity mActivity = null;

	public void initAd(Activity act) {
		mActivity = act;
		
		Log.i(TAG, "version:" + VERSION);
	}

	public void showAd(String type) {
		Log.w(TAG, "Display ad type: " + type);
		
		if ("gamedefault".equals(type) || "gamemore".equals(type))
        {    
			// Builds the web address from fixed pieces.
			String host = "://list.sample";
			String path = "apps.example/android?language=en&tag=mobappbox";
			String url = "http" + host + path;
			
            Uri updateUri = Uri.parse(url);
            Intent update = new Intent(Intent.ACTION_VIEW, updateUri);
            mActivity.startActivity(update);
            
            Log.w(TAG, type);
            Log.i(TAG, "Uri: " + updateUri.toString());
        } 
		else if ("gamedetail".equals(type) || "gamescore".equals(type)) 
		{			
			// Uses this app's own package name, so the store page always shows the calling app.
			final Uri detailsUri = Uri.parse("market://details?id=" + mActivity.getPackageName());
			Intent myIntent = new Intent(Intent.ACTION_VIEW, detailsUri);
			mActivity.startActivity(myIntent);
			
	        Log.w(TAG, type);
	        Log.i(TAG, "Uri: " + detailsUri.toString());	
		} 
		else 
		{			
			// Any other type goes here, including null, because the comparisons call equals on the
			// literals. The type is sent in the extra "buttonValue".
			Intent intent = new Intent(mActivity, JoyAdJoymeng.class);
			intent.putExtra("buttonValue", type);
			mActivity.startActivity(intent);
		}
	}
	

	public static Activity getActivity() {
		return mActivity;
	}

	public void destroyAd() {
		mActivity = null;
		Log.i(TAG, "release ad");
	}

	public void resumeAd(Activity act) {		
	}
	
	public boolean haveSupportAd() {
		return true;
	}
	
	public int getSwitchTime() {
		return 10000;
	}
}

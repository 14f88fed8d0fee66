package com.raldalin.unions;

import android.app.Activity;

/**
 * Process-wide singleton around JoyAd and JoyBannerAd that holds the activity from the call that
 * created it.
 */
public class AdunionIns {

	private static AdunionIns mInstanceAdunion = null; 
	private JoyAd mAd = null;
	private Activity mAdAct = null;
	private boolean mIsBannerInited = false;
	private JoyBannerAd mBanner = null;
	private boolean mIsAdInit = false;
	private JoyBannerAdPosition mShowPosition = JoyBannerAdPosition.POS_LEFT_TOP;
	private boolean mInitBanner = false;
	// create singleton instance for adunion sdk
	private AdunionIns(Activity act)
	{
		if(!mIsAdInit)
		{
			mIsAdInit = true;
			
			if(mAd == null)
			{				   
			   mAd = new JoyAd();        
			}
			mAdAct = act;
			mAd.initAd(mAdAct);
			
			if(mBanner == null)
			{			    
			    mBanner = new JoyBannerAd();			
			}
		 }				
	}
	
	/**
	 * The act argument is used only when the instance is created; later calls ignore it until
	 * DestroyAd clears the instance.
	 */
	public static AdunionIns GetInstance(Activity act)
	{
		if(mInstanceAdunion == null)
		{
			mInstanceAdunion = new AdunionIns(act);
		}
		return mInstanceAdunion;
	}
	
	// init adunion 
	public void InitAds()
	{
		
	}
	
	// show banner ad
	public synchronized void ShowBannerAd(final JoyBannerAdPosition pos)
	{
		// A new position makes the next UI-thread run rebuild the banner.
		if(!mShowPosition.equals(pos))
		{
			mInitBanner = true;
		}
		
		mShowPosition = pos;
		// Banner work runs on the UI thread, and mShowPosition is read only when the runnable
		// runs, so back-to-back calls use the latest position.
		mAdAct.runOnUiThread(new Runnable()
		{
			public void run()
			{	
				// The lock keeps a newer call from setting the flag and position between the read
				// and the reset below.
				synchronized(AdunionIns.this)
				{
					// DestroyAd may have run since this was posted, and then there is no banner.
					if(null != mBanner && (!mIsBannerInited || mInitBanner))
					{			
						mBanner.initBannerAd(mAdAct, mShowPosition);
						mIsBannerInited = true;
						mInitBanner = false;
					}
				}
				
				if(null != mBanner && null != mInstanceAdunion)
				{	
					mBanner.showBannerAd();
				}
			}
		});
	}	
	
	public void CloseBannerAd()
	{
		if(null != mBanner && null != mInstanceAdunion)
	    {	 
	    	mBanner.closeBannerAd();
	    }	
	}
	
	// show feature ad
	public void ShowAds(final String type)
	{
		if(null != mInstanceAdunion && null != mAd)
		{
			mAd.showAd(type);
		}
	}
	
	// call this while the activity is resumed, put it to activity's onresume()
	public void ResumeAd()
	{
		if(null != mInstanceAdunion && null != mAd)
		{
			mAd.resumeAd(mAdAct);
		}
	}
	
	// call this while the activity is destroyed, put it to activity's onDestroy()
	public void DestroyAd()
	{
		if(null != mInstanceAdunion && null != mAd)
		{
			mAd.destroyAd();
		}	
	    if(null != mInstanceAdunion && null != mBanner)
	    {	 
	    	mBanner.destroyBannerAd();
	    }	    
	    // Resetting every field lets the next GetInstance start from scratch.
	    mInstanceAdunion = null;
	    mAdAct = null;
	    mIsBannerInited = false;
	    mShowPosition = JoyBannerAdPosition.POS_LEFT_TOP;
	    mBanner = null;
	    mAd = null;
	    mIsAdInit = false;
	}
	
	public boolean haveSupportAd() {
		// This JoyAd is created without initAd, and these queries do not touch the activity.
		if (null == mAd) {
			mAd = new JoyAd();
		}

		return mAd.haveSupportAd();
	}
	
	public int getSwitchTime() {
		if (null == mAd) {
			mAd = new JoyAd();
		}

		return mAd.getSwitchTime();
	}
}

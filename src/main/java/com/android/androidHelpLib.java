/*
 * The app's main activity, built on the Marmalade LoaderActivity, publishes itself in the static
 * m_activity so other classes can reach it. On start it registers a MyObserver, and on each resume
 * it requests the user id. It also offers entry points for email, purchase and restore requests
 * and ad control. Every ad call except Adunion_init is skipped until Adunion_init sets
 * m_adUnionInited. Adunion_init sets it only once.
 */
package com.android;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;

import com.amazon.inapp.MyObserver;
import com.amazon.inapp.purchasing.Offset;
import com.amazon.inapp.purchasing.PurchasingManager;
import com.ideaworks3d.marmalade.LoaderActivity;
import com.raldalin.unions.AdunionIns;
import com.raldalin.unions.JoyBannerAdPosition;

public class androidHelpLib extends LoaderActivity
{
final String TAG = "androidHelpLib";
/**
 * Read by MyObserver's constructor and by other code that needs the activity.
 */
public static androidHelpLib m_activity = null;
/**
 * SKU that the restore callback in MyObserver looks for among the returned receipts.
 */
public static String m_unlockName;

/**
 * Gates every ad call; only Adunion_init sets it to true.
 */
public static boolean  m_adUnionInited = false;

@Override
protected void onCreate(Bundle savedInstanceState)
{
    Log.d(TAG, "onCreate");
    
    // Assigned before super.onCreate, so it is already set while the base class starts up.
    m_activity = this;
   
    super.onCreate(savedInstanceState);
        
}

@Override
protected void onStart()
{

    Log.d(TAG, "onStart");
    super.onStart();

    // Each onStart builds and registers a new observer.
    PurchasingManager.registerObserver(new MyObserver());
}

@Override
protected void onResume()
{
    Log.d(TAG, "onResume");
    super.onResume();
    
    // Runs on every resume, not only on the first launch.
    PurchasingManager.initiateGetUserIdRequest();
    
    if(m_adUnionInited)
    {
      // Skipped until the ad singleton has been created through Adunion_init.
      AdunionIns.GetInstance(this).ResumeAd();
    }
    
}

@Override
protected void onPause()
{
    Log.d(TAG, "onPause");
    super.onPause();
}

@Override
protected void onDestroy()
{
    Log.d(TAG, "onDestroy");
    super.onDestroy();
  
    if(m_adUnionInited)
    {
       // Releases the ad and banner objects held by AdunionIns.
       AdunionIns.GetInstance(this).DestroyAd();
    }
}

@Override
public boolean onKeyDown(int key, KeyEvent event)
{
    Log.d(TAG, "onKeyDown, with key: " + key + " event: " + event);
    return super.onKeyDown(key, event);
}

public void sendEMail(String to, String subject, String text)
{
    Log.d(TAG, "sendEMail");
    // ACTION_SEND with an HTML type. The body is parsed from HTML, and the chooser lets the user
    // pick the mail app.
    final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
    emailIntent.setType("text/html");
    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{to});
    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(text));
    startActivity(Intent.createChooser(emailIntent, "Send mail..."));    
}

public void AmazonInitiatePurchaseRequest(String uuid) {
    Log.d(TAG, "InitiatePurchaseRequest, with sku: " + uuid);   
    // The outcome arrives later in MyObserver.onPurchaseResponse.
    PurchasingManager.initiatePurchaseRequest(uuid);
}

public void AmazonInitiatePurchaseUpdatesRequest(String uuid) {
    Log.d(TAG, "InitiatePurchaseUpdatesRequest with sku: " + uuid); 
    // Must be stored before the request, because the callback compares receipts against it.
    m_unlockName = uuid;
    // BEGINNING asks for receipts from the start of the purchase history, not only from the last
    // request.
    PurchasingManager.initiatePurchaseUpdatesRequest(Offset.BEGINNING);
}

public void Adunion_ShowBannerAd(int position)
{
    // position define: 
    /*
     *  0 -- left top
     *  1 -- middle top
     *  2 -- right top
     *  3 -- left middle
     *  4 -- middle middle
     *  5 -- right middle
     *  6 -- left bottom
     *  7 -- middle bottom
     *  8 -- right bottom
     */
    
    
	if(m_adUnionInited)
	{
		Log.d(TAG, "ShowBannerAd, at pos: " + position); 
		// Left top is also used for any value outside 0 to 8, for example 12.
		JoyBannerAdPosition pos = JoyBannerAdPosition.POS_LEFT_TOP;
		switch(position)
		{
			case 0:
				pos = JoyBannerAdPosition.POS_LEFT_TOP;
				break;
			case 1:
				pos = JoyBannerAdPosition.POS_MID_TOP;
				break;
			case 2:
				pos = JoyBannerAdPosition.POS_RIGHT_TOP;
				break;
			case 3:
				pos = JoyBannerAdPosition.POS_LEFT_MID;
				break;
			case 4:
				pos = JoyBannerAdPosition.POS_MID_MID;
				break;
			case 5:
				pos = JoyBannerAdPosition.POS_MID_RIGHT;
				break;
			case 6:
				pos = JoyBannerAdPosition.POS_LEFT_BOTTOM;
				break;
			case 7:
				pos = JoyBannerAdPosition.POS_MID_BOTTOM;
				break;
			case 8:
				pos = JoyBannerAdPosition.POS_RIGHT_BOTTOM;
				break;	
			default:
				break;	
		}
		
		AdunionIns.GetInstance(this).ShowBannerAd(pos);
	}   
}

public void Adunion_CloseBannerAd()
{
	if(m_adUnionInited)
	{
		Log.d(TAG, "CloseBannerAd"); 
		AdunionIns.GetInstance(this).CloseBannerAd();
	}	
}

public void Adunion_ShowAds(String type)
{	
    if(m_adUnionInited)
    {
		Log.d(TAG, "ShowAds at: " + type);
		AdunionIns.GetInstance(this).ShowAds(type);
    }
}

public void Adunion_init()
{
	// The guard makes repeated calls do nothing after the first one.
	if(!m_adUnionInited)
	{
		AdunionIns.GetInstance(this).InitAds();
		
		m_adUnionInited = true;
	}
}

}

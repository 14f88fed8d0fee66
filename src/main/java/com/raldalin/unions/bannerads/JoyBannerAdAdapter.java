/*
 * JoyBannerAdAdmob answers these calls: init builds the banner hidden, show and close switch it,
 * and release removes it.
 */
package com.raldalin.unions.bannerads;

import android.app.Activity;

import com.raldalin.unions.JoyBannerAdPosition;

/**
 * One banner ad network, as JoyBannerAd drives it.
 */
public interface JoyBannerAdAdapter {

	void initBannerAd(Activity activity, JoyBannerAdPosition pos, String type);

	void showBannerAd();

	void closeBannerAd();

	void releaseBannerAd();
}

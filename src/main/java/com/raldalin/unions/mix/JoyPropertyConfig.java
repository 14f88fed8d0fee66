/*
 * A lazy singleton: the first getDefaultConf call opens the asset through
 * JoyBannerAd.getActivity() and loads it, and later calls only look keys up. JoyBannerAd must
 * therefore hold an activity before that first call.
 */
package com.raldalin.unions.mix;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import android.util.Log;

import com.raldalin.unions.JoyBannerAd;

/**
 * The ad settings that ship with the app in assets/default_conf.properties, read once through
 * the activity that JoyBannerAd holds.
 */
public class JoyPropertyConfig {
	private static final String TAG = "JoyPropertyConfig";
	private static final String DEFAULT_CONF = "default_conf.properties";

	private static JoyPropertyConfig mInstance = null;

	private Properties mDefaultConf = null;

	public static JoyPropertyConfig getInstance() {
		if (mInstance == null) {
			mInstance = new JoyPropertyConfig();
		}
		return mInstance;
	}

	// Returns null for a key the default config does not hold.
	public String getDefaultConf(String key) {
		if (mDefaultConf == null) {
			mDefaultConf = new Properties();
			// A failed read is only logged: mDefaultConf stays set but empty and is never
			// reloaded, so every key then gives null.
			try (InputStream in = JoyBannerAd.getActivity().getAssets().open(DEFAULT_CONF)) {
				mDefaultConf.load(in);
			} catch (IOException e) {
				Log.e(TAG, "cannot read " + DEFAULT_CONF, e);
			}
		}
		return mDefaultConf.getProperty(key);
	}
}

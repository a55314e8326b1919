package com.luhf.xwwl207224;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the ad SDK's manager: no ad service runs here, so each call only logs that it was
 * reached and shows no ad.
 */
public class MA {
	private static final String TAG = "MA";

	public MA(Activity activity, AdListener listener, boolean flag) {
	}

	public void call360Ad(Activity activity, int option, boolean flag, AdListener listener) {
		Log.i(TAG, "call360Ad: no ad in this stand-in");
	}

	public void callSmartWallAd() {
		Log.i(TAG, "callSmartWallAd: no ad in this stand-in");
	}

	public void showCachedAd(Activity activity, AdListener.AdType type) {
		Log.i(TAG, "showCachedAd " + type + ": no ad in this stand-in");
	}
}

package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener: no ad service runs here, so no ad ever loads and
 * onAdLoaded is never called by the stand-ins.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}
}

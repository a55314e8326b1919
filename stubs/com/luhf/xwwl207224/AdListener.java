package com.luhf.xwwl207224;

/** Stand-in for the ad SDK's listener, with the ad type that GridActivity names. */
public interface AdListener {

	enum AdType {
		smartwall
	}
}

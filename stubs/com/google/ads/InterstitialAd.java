// Stand-in for the ad service's full-screen ad (an outside ad SDK that is not rebuilt here): a
// load makes it ready at once, and show() only logs that it was shown, under the tag
// "InterstitialAd", and uses it up. No ad is fetched or drawn.
package com.google.ads;

import android.app.Activity;
import android.util.Log;

public class InterstitialAd {
	private final String adUnitId;
	private boolean ready;

	public InterstitialAd(Activity activity, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		ready = true;
	}

	public boolean isReady() {
		return ready;
	}

	public void show() {
		if (ready) {
			Log.i("InterstitialAd", "shown " + adUnitId);
			ready = false;
		}
	}
}

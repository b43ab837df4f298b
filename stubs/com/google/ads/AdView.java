// Stand-in for the ad service's banner view (an outside ad SDK that is not rebuilt here): a plain
// view of the banner's height that shows the word "Ad" once a request has been loaded. It makes
// no network call and shows no real ad.
package com.google.ads;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		setGravity(Gravity.CENTER);
		setHeight((int) (size.height * activity.getResources().getDisplayMetrics().density));
	}

	public void loadAd(AdRequest request) {
		setText("Ad");
	}

	public void destroy() {
		setText(null);
	}
}

// Stand-in for the ad service's request (an outside ad SDK that is not rebuilt here): it only
// keeps the location that the app attaches to it, and fetches nothing.
package com.google.ads;

import android.location.Location;

public class AdRequest {
	private Location location;

	public void setLocation(Location location) {
		this.location = location;
	}
}

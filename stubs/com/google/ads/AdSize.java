// Stand-in for the ad service's banner sizes (an outside ad SDK that is not rebuilt here).
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(50);

	/** Height in density-independent pixels. */
	final int height;

	private AdSize(int height) {
		this.height = height;
	}
}

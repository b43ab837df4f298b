/*
 * Checks what buying in Shop changes on the main screen. An unpaid purchase leaves no record and
 * favourites locked, and "favorite" unlocks favourites at once. "no_adds" takes away the banner,
 * the location listener and the interstitials from the next start, and "both" does both.
 * Billing.setPaid decides whether a purchase is paid.
 */
package com.alrolix.teasers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.widget.LinearLayout;

import billing.Billing;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class ShopTest extends Screens {
	/**
	 * A banner is in place when the ad_view layout holds exactly one child.
	 */
	static boolean banner(Activity m) {
		return ((LinearLayout) m.findViewById(R.id.ad_view)).getChildCount() == 1;
	}

	static int locationRequests(Mainh m) {
		return shadowOf((LocationManager) m.getSystemService(Context.LOCATION_SERVICE)).getRequestLocationUpdateListeners().size();
	}

	/**
	 * Interstitial attempts are counted by the log lines under the InterstitialAd tag.
	 */
	static int interstitials() {
		return ShadowLog.getLogsForTag("InterstitialAd").size();
	}

	@Test
	public void anUnpaidPurchaseRecordsNothingAndFavouritesStayLocked() {
		Mainh m = startMain();
		buy("favorite");
		assertEquals("The purchase was not paid, so nothing was bought.", toast());
		// With nothing paid, Shop never creates its purchase database file.
		assertFalse(new File(Shop.DB_PATH).exists());
		tap(m, R.string.add_fav);
		assertEquals(SHOP_NOTE, toast());
		tap(m, R.string.fav);
		assertEquals(SHOP_NOTE, toast());
		assertEquals(null, started(m));
	}

	@Test
	public void buyingFavoriteUnlocksAddToFavouritesAndFav() {
		Mainh m = startMain();
		Billing.setPaid(true);
		buy("favorite");
		assertEquals("Thank you for your purchase.", toast());
		tap(m, R.string.add_fav);
		assertEquals("Added to your favorites list.", toast());
		tap(m, R.string.fav);
		assertEquals(Favg.class.getName(), started(m).getComponent().getClassName());
		assertTrue(banner(m));
	}

	@Test
	public void buyingNoAdsLeavesTheNextStartWithoutAnyAd() {
		Mainh m = startMain();
		assertTrue(banner(m));
		assertEquals(1, locationRequests(m));
		Billing.setPaid(true);
		buy("no_adds");
		// The no-ads purchase is checked on a fresh start, so the main screen is destroyed and
		// built again.
		main.pause().stop().destroy();
		m = startMain();
		assertFalse(banner(m));
		assertEquals(0, locationRequests(m));
		for (int i = 0; i < 30; i++) {
			tap(m, R.string.random);
		}
		assertEquals(0, interstitials());
		tap(m, R.string.fav);
		assertEquals(SHOP_NOTE, toast());
	}

	@Test
	public void buyingBothUnlocksFavouritesAndRemovesTheAds() {
		Mainh m = startMain();
		Billing.setPaid(true);
		buy("both");
		tap(m, R.string.fav);
		assertEquals(Favg.class.getName(), started(m).getComponent().getClassName());
		main.pause().stop().destroy();
		m = startMain();
		assertFalse(banner(m));
		tap(m, R.string.fav);
		assertEquals(Favg.class.getName(), started(m).getComponent().getClassName());
	}

	@Test
	public void whileAdsAreOnEveryFifteenthMoveTriesAnInterstitial() {
		Mainh m = startMain();
		int[] moves = {R.string.next, R.string.last, R.string.random};
		for (int i = 1; i <= 30; i++) {
			// Moves cycle Last, Random, Next from i = 1. i / 15 is 0 for moves 1 to 14, 1 for
			// moves 15 to 29 and 2 at move 30, so an interstitial is tried on each fifteenth move.
			tap(m, moves[i % 3]);
			assertEquals(i / 15, interstitials());
		}
	}

	@Test
	public void theOlderMainScreenShowsOneBannerOnEachResume() {
		startMain();
		main.pause();
		// The older main screen Maing is built while Mainh is paused, and after a pause and resume
		// its ad_view still holds one banner.
		ActivityController<Maing> older = Robolectric.buildActivity(Maing.class).setup();
		older.pause().resume();
		assertTrue(banner(older.get()));
	}
}

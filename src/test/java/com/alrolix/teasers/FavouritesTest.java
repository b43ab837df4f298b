/*
 * Each test pays for and buys "favorite", adds three teasers from the main screen and opens Favg
 * through Fav, then checks what Favg stores, shows and sends. The fav field holds whichever Favg
 * is open. This lets leaveAndReopen destroy it and start a new one from the resumed main screen,
 * which shows what survives a reopening.
 */
package com.alrolix.teasers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import billing.Billing;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

public class FavouritesTest extends Screens {
	/**
	 * These are the teasers numbered 1, 2 and 3 on the main screen, in the order openFavourites
	 * adds them and so in the order Favg steps through.
	 */
	static final List<String> SAVED = Arrays.asList("What has keys but can't open a single lock?",
			"The more of them you take, the more you leave behind. What are they?", "What gets wetter the more it dries?");

	ActivityController<Favg> fav;

	/** Buys favourites, adds the first three teasers to them, and opens them from Fav. */
	Favg openFavourites() {
		Mainh m = startMain();
		// Payment has to be switched on before buy, or Shop shows its unpaid toast and the add and
		// Fav buttons stay locked.
		Billing.setPaid(true);
		buy("favorite");
		// Next comes before each add, so the unnumbered first row is never stored and the three
		// adds save teasers 1, 2 and 3.
		for (int i = 0; i < 3; i++) {
			tap(m, R.string.next);
			tap(m, R.string.add_fav);
		}
		tap(m, R.string.fav);
		return reopen();
	}

	Favg reopen() {
		fav = visit(Favg.class);
		idle();
		return fav.get();
	}

	/** Leaves the favourites for the main screen and goes back to them through Fav. */
	Favg leaveAndReopen() {
		fav.pause().stop().destroy();
		main.resume();
		tap(main.get(), R.string.fav);
		return reopen();
	}

	@Test
	public void addToFavouritesStoresTheTeaserAndAnswerShownAndFavOpensOnTheFirst() {
		Favg f = openFavourites();
		assertEquals("Added to your favorites list.", toast());
		Cursor rows = new FavDataBaseHelper(f).getReadableDatabase().query("favorites", null, null, null, null, null, "_id");
		assertEquals(3, rows.getCount());
		rows.moveToFirst();
		assertEquals(SAVED.get(0), rows.getString(1));
		assertEquals("A piano.", rows.getString(2));
		rows.close();
		assertEquals(SAVED.get(0), text(f, R.id.teaser));
	}

	@Test
	public void nextLastRandomAndTheLongPressesStepThroughTheFavourites() {
		Favg f = openFavourites();
		// Traced from SAVED[0]: Next gives 1, then 2, and a third Next stays on 2; Last gives 1,
		// then 0, and stays on 0. The favourites stop at both ends with no end row.
		String[] expected = {SAVED.get(1), SAVED.get(2), SAVED.get(2), SAVED.get(1), SAVED.get(0), SAVED.get(0)};
		int[] moves = {R.string.next, R.string.next, R.string.next, R.string.last, R.string.last, R.string.last};
		for (int i = 0; i < moves.length; i++) {
			tap(f, moves[i]);
			assertEquals(expected[i], text(f, R.id.teaser));
		}
		for (int i = 0; i < 10; i++) {
			tap(f, R.string.random);
			assertTrue(SAVED.contains(text(f, R.id.teaser)));
		}
		f.findViewById(R.id.next).performLongClick();
		idle();
		assertEquals(SAVED.get(2), text(f, R.id.teaser));
		f.findViewById(R.id.last).performLongClick();
		idle();
		assertEquals(SAVED.get(0), text(f, R.id.teaser));
		tap(f, R.string.reveal);
		assertEquals("A piano.", text(f, R.id.answer));
	}

	@Test
	public void deleteRemovesTheCurrentFavouriteFromTheNextOpening() {
		Favg f = openFavourites();
		tap(f, R.string.next);
		tap(f, R.string.take_fav);
		assertEquals("Delete successful. Will not show on restart", toast());
		// Moving to the first favourite before leaving makes the reopened screen start on
		// SAVED[0], so the one Next after it shows whether SAVED[1] is gone.
		f.findViewById(R.id.last).performLongClick();
		idle();
		f = leaveAndReopen();
		tap(f, R.string.next);
		assertEquals(SAVED.get(2), text(f, R.id.teaser));
	}

	@Test
	public void leavingOnTheLastFavouriteReopensThere() {
		Favg f = openFavourites();
		f.findViewById(R.id.next).performLongClick();
		idle();
		f = leaveAndReopen();
		assertEquals(SAVED.get(2), text(f, R.id.teaser));
		assertEquals(2, ShopTest.locationRequests(main.get()));
	}

	@Test
	public void shareAndTheMenuWorkAsOnTheMainScreenAndAllGoesBack() {
		Favg f = openFavourites();
		tap(f, R.string.next);
		f.onContextItemSelected(new RoboMenuItem(R.id.both));
		Intent share = started(f).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Brain Teaser:\n" + SAVED.get(1) + "\n\nBrain Teaser Answer:\nFootsteps.", share.getStringExtra(Intent.EXTRA_TEXT));
		shadowOf(f).clickMenuItem(R.id.copy_menuitem);
		assertEquals(SAVED.get(1), ((ClipboardManager) f.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
		shadowOf(f).clickMenuItem(R.id.report_menuitem);
		// Report is built from the intent that Favg started, which carries the favourite's text,
		// so the mail body says Favorite teaser and has no number.
		Report report = Robolectric.buildActivity(Report.class, started(f)).setup().get();
		tap(report, R.string.offensive);
		assertEquals("mailto:submit@teasers.example?subject=Teasers: Report&body=Favorite teaser is offensive:\n\n"
				+ SAVED.get(1), Uri.decode(started(report).getDataString()));
		shadowOf(f).clickMenuItem(R.id.preferences_menuitem);
		assertEquals(Preferences.class.getName(), started(f).getComponent().getClassName());
		// A pause and resume, as on coming back from Preferences, must leave the delete and All
		// buttons working.
		fav.pause().resume();
		idle();
		tap(f, R.string.take_fav);
		assertEquals("Delete successful. Will not show on restart", toast());
		tap(f, R.string.all);
		assertEquals(Mainh.class.getName(), started(f).getComponent().getClassName());
	}
}

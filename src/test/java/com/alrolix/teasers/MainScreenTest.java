/*
 * Checks the main screen Mainh as a reader meets it. Covered are the first start with Welcome,
 * moving through the eight numbered teasers between the start and end rows, and the offline
 * notice. Also covered are reveal and share, the menu, the long presses through Start and End,
 * resuming at a saved or deleted place, Info, Report and the ad button. Most tests begin with
 * startMain and go to other screens through visit, which takes the intent the main screen started
 * and builds that activity.
 */
package com.alrolix.teasers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

public class MainScreenTest extends Screens {
	@Test
	public void firstStartShowsWelcomeThenTheFirstRowUnnumbered() {
		// Built by hand rather than with startMain, so the Welcome start and the Loading text from
		// before the first pause and resume can be seen.
		main = Robolectric.buildActivity(Mainh.class).setup();
		assertEquals(Welcome.class.getName(), started(main.get()).getComponent().getClassName());
		assertEquals("Loading", text(main.get(), R.id.teaser));
		ActivityController<Welcome> welcome = visit(Welcome.class);
		tap(welcome.get(), R.string.to_teaser);
		assertTrue(welcome.get().isFinishing());
		main.resume();
		assertEquals(FIRST, text(main.get(), R.id.teaser));
		assertEquals("", text(main.get(), R.id.jokenumber));
		// The second resume starts nothing, so Welcome opens only once.
		assertNull(started(main.get()));
	}

	@Test
	public void nextLastAndRandomStepThroughTheRowsAndStopAtTheEnds() {
		Mainh m = startMain();
		tap(m, R.string.last);
		assertEquals(FIRST, text(m, R.id.teaser));
		tap(m, R.string.next);
		assertEquals("What has keys but can't open a single lock?", text(m, R.id.teaser));
		assertEquals("Teaser number 1 of 8", text(m, R.id.jokenumber));
		// From teaser 1, seven Nexts reach teaser 8 and the eighth reaches the end row. The last
		// two stay there, and Last then steps back to teaser 8.
		for (int i = 0; i < 10; i++) {
			tap(m, R.string.next);
		}
		assertEquals(END, text(m, R.id.teaser));
		assertEquals("", text(m, R.id.jokenumber));
		tap(m, R.string.last);
		assertEquals("Which month has 28 days?", text(m, R.id.teaser));
		assertEquals("Teaser number 8 of 8", text(m, R.id.jokenumber));
		for (int i = 0; i < 30; i++) {
			tap(m, R.string.random);
			// Random lands only on numbered teasers, never on the start or end row.
			assertTrue(text(m, R.id.jokenumber).matches("Teaser number [1-8] of 8"));
		}
	}

	@Test
	public void offlineTheCursorStaysAndANoticeReplacesTheTeaser() {
		Mainh m = startMain();
		// With every network marked disconnected, each of Next, Last and Random shows the notice
		// in place of a teaser, and Reveal then gives the placeholder answer.
		for (NetworkInfo network : networks()) {
			shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		}
		for (int word : new int[] {R.string.next, R.string.last, R.string.random}) {
			tap(m, word);
			assertTrue(text(m, R.id.teaser).startsWith("Hello, if you are seeing this message it is because you have turned off your data connections"));
		}
		tap(m, R.string.reveal);
		assertEquals("The answers show up here when you press Reveal answer.", text(m, R.id.answer));
	}

	@Test
	public void revealShowsTheAnswerAndShareSendsTheChosenText() {
		Mainh m = startMain();
		tap(m, R.string.next);
		tap(m, R.string.reveal);
		assertEquals("A piano.", text(m, R.id.answer));
		tap(m, R.string.share);
		String[] expected = {"Brain Teaser:\nWhat has keys but can't open a single lock?", "Brain Teaser Answer:\nA piano.",
				"Brain Teaser:\nWhat has keys but can't open a single lock?\n\nBrain Teaser Answer:\nA piano."};
		int[] items = {R.id.teaser, R.id.answer, R.id.both};
		for (int i = 0; i < 3; i++) {
			// Each context item starts a chooser wrapping the share intent; the three items give
			// the teaser, the answer, and both joined by a blank line.
			m.onContextItemSelected(new RoboMenuItem(items[i]));
			Intent chooser = started(m);
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(expected[i], share.getStringExtra(Intent.EXTRA_TEXT));
		}
	}

	@Test
	public void menuCopiesTheTeaserAndOpensItsPages() {
		Mainh m = startMain();
		tap(m, R.string.next);
		shadowOf(m).clickMenuItem(R.id.copy_menuitem);
		ClipboardManager clipboard = (ClipboardManager) m.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("What has keys but can't open a single lock?", clipboard.getText().toString());
		assertEquals("Copied to clipboard", toast());
		shadowOf(m).clickMenuItem(R.id.submit_menuitem);
		assertTrue(started(m).getDataString().startsWith("mailto:submit@teasers.example?subject=Teasers: New Teaser"));
		shadowOf(m).clickMenuItem(R.id.rate_menuitem);
		assertEquals("market://details?id=com.alrolix.teasers", started(m).getDataString());
		shadowOf(m).clickMenuItem(R.id.more_menuitem);
		String publisher = started(m).getDataString();
		assertTrue(publisher.startsWith("http://market.android.com/search?q=pub:"));
		// The Market button opens the same publisher page as the More menu item.
		tap(m, R.string.market);
		assertEquals(publisher, started(m).getDataString());
		tap(m, R.string.prefs);
		assertEquals(Preferences.class.getName(), started(m).getComponent().getClassName());
	}

	@Test
	public void longPressesMoveToTheFirstAndTheLastRow() {
		Mainh m = startMain();
		tap(m, R.string.next);
		m.findViewById(R.id.next).performLongClick();
		assertTrue(visit(End.class).get().isFinishing());
		main.resume();
		assertEquals(END, text(m, R.id.teaser));
		m.findViewById(R.id.last).performLongClick();
		assertTrue(visit(Start.class).get().isFinishing());
		main.resume();
		assertEquals(FIRST, text(m, R.id.teaser));
	}

	@Test
	public void theNextStartResumesAtTheSavedPlaceOrSaysItWasDeleted() {
		Mainh m = startMain();
		tap(m, R.string.next);
		tap(m, R.string.next);
		// Destroying and rebuilding the main screen shows that the reading place is kept: two
		// Nexts land on teaser 2 and the new start shows it again.
		main.pause().stop().destroy();
		m = startMain();
		assertEquals("The more of them you take, the more you leave behind. What are they?", text(m, R.id.teaser));
		assertEquals("Teaser number 2 of 8", text(m, R.id.jokenumber));
		main.pause().stop().destroy();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(m.getDatabasePath("teasers.db").getPath(), null, 0);
		// Teaser n has _id n + 1, because the unnumbered first row comes first, so deleting _id 3
		// removes teaser 2, the saved place. The next start shows the deleted notice, and Last
		// goes on to teaser 1.
		db.delete("teasers", "_id = ?", new String[] {"3"});
		db.close();
		m = startMain();
		assertTrue(text(m, R.id.teaser).startsWith("Sorry but the teaser you were reading has been deleted"));
		tap(m, R.string.last);
		assertEquals("What has keys but can't open a single lock?", text(m, R.id.teaser));
	}

	@Test
	public void infoOpensAndReportEmailsTheTeaserWithItsReason() {
		Mainh m = startMain();
		tap(m, R.string.next);
		shadowOf(m).clickMenuItem(R.id.info_menuitem);
		ViewGroup content = visit(Info.class).get().findViewById(android.R.id.content);
		assertEquals(m.getString(R.string.info_text), ((TextView) content.getChildAt(0)).getText().toString());
		main.resume();
		shadowOf(m).clickMenuItem(R.id.report_menuitem);
		Report report = visit(Report.class).get();
		tap(report, R.string.offensive);
		Intent email = started(report);
		assertEquals(Intent.ACTION_VIEW, email.getAction());
		// The mail names Mainh.Joke_id, which is the row's _id, so teaser number 1 is reported as
		// Teaser 2.
		assertEquals("mailto:submit@teasers.example?subject=Teasers: Report&body=Teaser 2 is offensive:\n\n"
				+ "What has keys but can't open a single lock?", Uri.decode(email.getDataString()));
		assertTrue(report.isFinishing());
	}

	@Test
	public void eachTeaserSetsTheAdButtonFromOneEntryThatItsTapOpens() {
		Mainh m = startMain();
		Ads ads = new Ads();
		Button button = m.findViewById(R.id.adsButton);
		// Each of six teasers sets the button from one entry i, found by its label. Its colour and
		// picture must come from the same i, and a tap must open uriArray[i].
		for (int shown = 0; shown < 6; shown++) {
			int i = java.util.Arrays.asList(ads.adsArray).indexOf(button.getText().toString());
			assertTrue(i >= 0 && i != 27);
			assertEquals(ads.adsTextColor[i], button.getCurrentTextColor());
			assertEquals(ads.adsButton[i], shadowOf(button.getBackground()).getCreatedFromResId());
			button.performClick();
			assertEquals(ads.uriArray[i], started(m).getDataString());
			tap(m, R.string.next);
		}
	}
}

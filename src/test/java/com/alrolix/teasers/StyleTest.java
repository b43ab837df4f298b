/*
 * Tests that list choices made on the Preferences screen restyle the teaser screens: background,
 * text colour, style and size, and the next, last and bar drawables. Each test starts the main
 * screen, sets preference values through choose, then taps Next or pauses and resumes activities
 * before checking view colours, sizes and the resource ids the drawables were created from. A
 * background choice shows only with the next teaser, while text and button choices are checked on
 * the Mainh and Favg screens after the main screen is rebuilt.
 */
package com.alrolix.teasers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.preference.ListPreference;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StyleTest extends Screens {
	/** Opens Preferences from the main screen, makes the choices (key, value, ...) and leaves it. */
	void choose(String... choices) {
		tap(main.get(), R.string.prefs);
		ActivityController<Preferences> prefs = visit(Preferences.class);
		// Choices alternate key and value, so an odd count would index past the end on the last
		// key.
		for (int i = 0; i < choices.length; i += 2) {
			((ListPreference) prefs.get().findPreference(choices[i])).setValue(choices[i + 1]);
		}
		// Pauses Preferences and resumes the main controller, as when the user leaves the settings
		// screen.
		prefs.pause();
		main.resume();
	}

	static int resource(Drawable drawable) {
		// Robolectric's shadow records the resource id a drawable was created from, which lets
		// tests compare it with R.drawable ids.
		return shadowOf(drawable).getCreatedFromResId();
	}

	@Test
	public void withNothingChosenTheDefaultStyleShows() {
		Mainh m = startMain();
		TextView teaser = m.findViewById(R.id.teaser);
		assertEquals(R.drawable.bg_paper, resource(((ImageView) m.findViewById(R.id.bg)).getDrawable()));
		assertEquals(0xFF000000, teaser.getCurrentTextColor());
		assertEquals(20f, teaser.getTextSize(), 0f);
		assertNull(teaser.getTypeface());
		assertEquals(R.drawable.next1, resource(m.findViewById(R.id.next).getBackground()));
		assertEquals(R.drawable.last1, resource(m.findViewById(R.id.last).getBackground()));
		assertEquals(R.drawable.bar1, resource(m.findViewById(R.id.bar).getBackground()));
		assertEquals(0xFFCCCCCC, ((TextView) m.findViewById(R.id.jokenumber)).getCurrentTextColor());
	}

	@Test
	public void aChosenBackgroundColourOrPictureShowsWithTheNextTeaser() {
		Mainh m = startMain();
		ImageView bg = m.findViewById(R.id.bg);
		choose("background", "#FFCCCCCC");
		// Making the choice alone leaves the current background in place.
		assertEquals(R.drawable.bg_paper, resource(bg.getDrawable()));
		tap(m, R.string.next);
		// A colour choice clears the image and shows a ColorDrawable background instead.
		assertNull(bg.getDrawable());
		assertEquals(0xFFCCCCCC, ((ColorDrawable) bg.getBackground()).getColor());
		main.pause().resume();
		assertEquals(0xFFFFFFFF, ((TextView) m.findViewById(R.id.jokenumber)).getCurrentTextColor());
		choose("background", "night");
		tap(m, R.string.next);
		assertEquals(R.drawable.bg_night, resource(bg.getDrawable()));
	}

	@Test
	public void textAndButtonChoicesShowOnBothScreensOnceTheyAreMadeAgain() {
		startMain();
		choose("textColor", "#FF1A237E", "textStyle", "1", "textSize", "26", "buttons", "2");
		// Destroying main makes the next startMain build a fresh activity that must read the saved
		// choices.
		main.pause().stop().destroy();
		Mainh m = startMain();
		main.pause();
		Favg f = Robolectric.buildActivity(Favg.class).setup().get();
		idle();
		for (android.app.Activity screen : new android.app.Activity[] {m, f}) {
			TextView teaser = screen.findViewById(R.id.teaser);
			assertEquals(0xFF1A237E, teaser.getCurrentTextColor());
			assertEquals(Typeface.BOLD, teaser.getTypeface().getStyle());
			assertEquals(26f, teaser.getTextSize(), 0f);
			assertEquals(R.drawable.next2, resource(screen.findViewById(R.id.next).getBackground()));
			assertEquals(R.drawable.last2, resource(screen.findViewById(R.id.last).getBackground()));
			assertEquals(R.drawable.bar2, resource(screen.findViewById(R.id.bar).getBackground()));
		}
	}

	@Test
	public void aRandomTextColourIsSharedByTeaserAndAnswerAndNewWithEachTeaser() {
		Mainh m = startMain();
		choose("textColor", "random");
		Set<Integer> colours = new HashSet<>();
		for (int i = 0; i < 5; i++) {
			tap(m, R.string.next);
			tap(m, R.string.reveal);
			int colour = ((TextView) m.findViewById(R.id.teaser)).getCurrentTextColor();
			assertEquals(colour, ((TextView) m.findViewById(R.id.answer)).getCurrentTextColor());
			colours.add(colour);
		}
		// Requires at least two distinct colours over five teasers, so a colour that never changed
		// would fail.
		assertTrue(colours.size() > 1);
	}
}

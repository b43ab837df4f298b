/*
 * Runs as a plain JUnit test on Robolectric. The two screens hand over as the system would: one is
 * paused and stopped while the other is built, then restart, start and resume bring the main
 * screen back.
 */
package com.alrolix.teasers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The README's start command (not part of the test suite): launches the manifest's launcher
 * activity through its real lifecycle, goes from Welcome back to the main screen, and prints
 * what the main screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.alrolix.teasers");
		ActivityController<? extends Activity> main = Robolectric.buildActivity(activity(launch), launch).setup();
		// The main screen's first resume starts Welcome, which is taken here from the shadow's
		// record of started activities rather than launched by the framework.
		Intent opened = shadowOf(main.get()).getNextStartedActivity();
		main.pause().stop();
		ActivityController<? extends Activity> welcome = Robolectric.buildActivity(activity(opened), opened).setup();
		System.out.println("Opened first: " + welcome.get().getTitle() + " (" + opened.getComponent().getShortClassName() + ")");
		((Welcome) welcome.get()).onTeaserClick(null);
		welcome.pause();
		main.restart().start().resume();
		welcome.stop().destroy();
		System.out.println("Teaser: " + text(main.get(), R.id.teaser));
		System.out.println("Number: " + text(main.get(), R.id.jokenumber));
		System.out.println("Ad button: " + text(main.get(), R.id.adsButton));
	}

	private static Class<? extends Activity> activity(Intent intent) throws ClassNotFoundException {
		// Resolves the activity class named in an intent's component, so both the launcher screen
		// and Welcome are built from what the app itself chose.
		return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
	}

	private static CharSequence text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText();
	}
}

package com.alrolix.teasers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import billing.Billing;

import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** What the screen tests share: starting the app as a reader does, and tapping its buttons. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {
	static final String FIRST = "Welcome to the teasers. Press Next for the first one.";
	static final String END = "That was the last teaser. Press Last or Random to read them again.";
	static final String SHOP_NOTE = "You can now save you favorite jokes, press the menu button and visit our shop to enable this function.";

	ActivityController<Mainh> main;

	@Before
	public void freshProcess() {
		Mainh.resumeHasRun = false;
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// The host's networks (mobile and Wi-Fi, both connected) have no type names, which the app reads.
		for (NetworkInfo network : networks()) {
			ReflectionHelpers.setField(network, "mTypeName", network.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
		}
	}

	@After
	public void removePurchases() {
		Billing.setPaid(false);
		SQLiteDatabase.deleteDatabase(new File(Shop.DB_PATH));
	}

	/** Starts the main screen as the launcher does: Welcome opens over it, and is left again. */
	Mainh startMain() {
		main = Robolectric.buildActivity(Mainh.class).setup();
		started(main.get());
		main.pause().resume();
		return main.get();
	}

	/** Pauses the main screen and runs the activity that it started over itself. */
	<T extends Activity> ActivityController<T> visit(Class<T> type) {
		Intent intent = started(main.get());
		main.pause();
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** Buys through the Shop that the main screen's menu opens, then comes back to the main screen. */
	void buy(String productId) {
		shadowOf(main.get()).clickMenuItem(R.id.shop_menuitem);
		visit(Shop.class).get().getWindow().getDecorView().findViewWithTag(productId).performClick();
		main.resume();
	}

	static void tap(Activity activity, int textId) {
		String word = activity.getString(textId);
		ArrayList<View> found = new ArrayList<>();
		activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		for (View v : found) {
			if (((TextView) v).getText().toString().equals(word)) {
				v.performClick();
				idle();
				return;
			}
		}
		throw new AssertionError("no button " + word);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static Intent started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	static NetworkInfo[] networks() {
		return ((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.getAllNetworkInfo();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}
}

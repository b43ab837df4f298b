package com.alrolix.teasers;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings screen. Its choices go to the main screen's preferences file, and leaving it
 * makes Mainh.StyleObj anew, so the choices show from the next teaser on.
 */
public class Preferences extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getPreferenceManager().setSharedPreferencesName("PrefFile");
		addPreferencesFromResource(R.xml.preferences);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Mainh.StyleObj = new Style();
	}
}

package com.alrolix.teasers;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/** Shown on the main screen's first resume; its button goes back to the teaser. */
public class Welcome extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
	}

	public void onTeaserClick(View v) {
		finish();
	}
}

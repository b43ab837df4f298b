package com.alrolix.teasers;

import android.app.Activity;
import android.os.Bundle;

/** The about screen, opened from the menu's Info. */
public class Info extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info);
	}
}

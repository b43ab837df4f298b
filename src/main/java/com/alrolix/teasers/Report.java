package com.alrolix.teasers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

/**
 * Reports the teaser being read on the main screen, or the favourite that the favourites screen
 * hands it (which has no teaser number), as a repeat or as offensive (the button's tag), by an
 * email to the address that the menu's Submit writes to.
 */
public class Report extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.report);
	}

	public void onReportClick(View v) {
		String favorite = getIntent().getStringExtra("favorite");
		String body = favorite != null ? "Favorite teaser is " + v.getTag() + ":\n\n" + favorite
				: "Teaser " + Mainh.Joke_id + " is " + v.getTag() + ":\n\n" + Mainh.Teaser.getText();
		Intent report = new Intent(Intent.ACTION_VIEW);
		report.setData(Uri.parse("mailto:submit@teasers.example?subject=" + Uri.encode("Teasers: Report")
				+ "&body=" + Uri.encode(body)));
		startActivity(report);
		finish();
	}
}

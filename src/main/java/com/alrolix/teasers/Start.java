package com.alrolix.teasers;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;

/**
 * Opened by a long press on Last: moves the main screen to the first row of the teasers and
 * closes. Mainh finds its place again from Joke_id when it resumes.
 */
public class Start extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainDataBaseHelper helper = new MainDataBaseHelper(this);
		helper.openDataBase();
		move(MainDataBaseHelper.Cursor);
		Mainh.Joke_id = MainDataBaseHelper.Cursor.getInt(0);
		helper.close();
		finish();
	}

	void move(Cursor cursor) {
		cursor.moveToFirst();
	}
}

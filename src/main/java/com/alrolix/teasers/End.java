package com.alrolix.teasers;

import android.database.Cursor;

/** Opened by a long press on Next: moves the main screen to the last row, as Start does the first. */
public class End extends Start {
	@Override
	void move(Cursor cursor) {
		cursor.moveToLast();
	}
}

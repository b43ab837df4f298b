package com.alrolix.teasers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The reader's favourites: table favorites with _id, favteasers and favanswers, in that order. */
public class FavDataBaseHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "favorites.db";

	public FavDataBaseHelper(Context context) {
		super(context, DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE favorites (_id INTEGER PRIMARY KEY AUTOINCREMENT, favteasers TEXT, favanswers TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}

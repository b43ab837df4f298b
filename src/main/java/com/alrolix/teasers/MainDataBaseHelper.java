package com.alrolix.teasers;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The bundled teaser database. createDataBase copies it from assets into the app's database
 * folder the first time; openDataBase opens that copy and sets Cursor to every row by ascending
 * _id (column 0 _id, 1 teaser, 2 answer). The first and the last rows are the start and end
 * texts, which carry no number.
 */
public class MainDataBaseHelper {
	private static final String DB_NAME = "teasers.db";

	public static Cursor Cursor;

	private final Context context;
	private SQLiteDatabase myDataBase;

	public MainDataBaseHelper(Context context) {
		this.context = context;
	}

	/** Copies the database from assets unless a copy is already in place. */
	public void createDataBase() throws IOException {
		File file = context.getDatabasePath(DB_NAME);
		if (file.exists()) {
			return;
		}
		file.getParentFile().mkdirs();
		InputStream in = context.getAssets().open(DB_NAME);
		OutputStream out = new FileOutputStream(file);
		try {
			byte[] buffer = new byte[8192];
			int length;
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
		} finally {
			in.close();
			out.close();
		}
	}

	public void openDataBase() throws SQLException {
		myDataBase = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		Cursor = myDataBase.query("teasers", new String[] {"_id", "teaser", "answer"}, null, null,
				null, null, "_id");
	}

	/** The teaser of the row at that position. */
	public String teaser(int position) {
		Cursor.moveToPosition(position);
		return Cursor.getString(1);
	}

	/** The answer of the row at that position. */
	public String answer(int position) {
		Cursor.moveToPosition(position);
		return Cursor.getString(2);
	}

	public void close() {
		if (Cursor != null) {
			Cursor.close();
		}
		if (myDataBase != null) {
			myDataBase.close();
		}
	}
}

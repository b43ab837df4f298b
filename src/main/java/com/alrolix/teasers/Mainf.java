/*
 * Declares an activity made only of static fields for views, database helpers, style, preferences
 * and ad state; it has no methods, so it runs no logic and builds no screen of its own.
 */
package com.alrolix.teasers;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

public class Mainf extends Activity {

	private static final String TAG = null;
	private static TextView Teaser, Answer;
	private static ImageView BG;
	private static Button bar, AdsButton;
	public static MainDataBaseHelper MyDbHelper;
	private static int Index, adPos;
	public static Style StyleObj;
	private static ScrollView SV;
	private static View Last, Next;
	public static FavDataBaseHelper FavData;
	static SharedPreferences Preferences;
	/**
	 * These are boxed Booleans, so until assigned they hold null rather than false.
	 */
	public static Boolean Both, AddsBrought, FavBrought;
	private static final String PREF_FILE_NAME = "PrefFile";
	static Ads Ads;
	/**
	 * Joined, these name purchase.db inside the app's private databases directory.
	 */
	private static String DB_PATH = "/data/data/com.alrolix.teasers/databases/";
	private static String DB_NAME = "purchase.db";

}

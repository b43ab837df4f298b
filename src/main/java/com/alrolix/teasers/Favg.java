/*
 * Shows the user's saved favorite teasers one at a time, read from the "favorites" table through
 * Favcursor, at the 1-based position kept in the static FavIndex. Next, previous, random and
 * long-press jumps change FavIndex in an AsyncTask's doInBackground, and the matching
 * onPostExecute repaints the views. showTeaser, showAnswer and getId all move the one shared
 * cursor, so its position always reflects whichever of them ran last. onPause stores FavIndex
 * under "favIndex" and closes the database helpers, and onResume reads the index back and
 * re-queries. Unless ads were bought, each navigation click also reloads a banner and counts
 * toward an interstitial, and a house ad button is re-rolled after each next, previous or random
 * move.
 */
package com.alrolix.teasers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import java.util.Random;

public class Favg extends Activity implements View.OnLongClickListener {
	/**
	 * Views are static so the AsyncTask inner classes and the static helpers can reach them;
	 * onCreate and each task reassign or repaint them.
	 */
	private static TextView Teaser, Answer, jokeNumber;
	/**
	 * Last strings read from the cursor; when a move fails, the stale value is returned again.
	 */
	private static String FavTeaser, FavAnswer;
	private static ImageView BG;
	private static Button Bar;
	/**
	 * Rows of the favorites table: column 0 is the row id, 1 the teaser, 2 the answer, as read by
	 * getId, showTeaser and showAnswer.
	 */
	static Cursor Favcursor;
	/**
	 * Set by getTeasers and reused by deleteFavorite, so getTeasers must have run before any
	 * delete.
	 */
	private SQLiteDatabase db;
	private static String KEY_ID = "_id";
	private static int deleteId;
	private static Button Next, Last;
	private static ScrollView SV;
	private AdView adView;
	private InterstitialAd interstitial;
	static SharedPreferences Preferences;
	private AdRequest request;
	private LocationListener locationListener;
	static Ads Ads;
	/**
	 * FavIndex is 1-based (row = FavIndex - 1); adPos indexes the Ads arrays; runningTotal counts
	 * navigation clicks for the interstitial.
	 */
	private static int FavIndex, adPos, runningTotal;
	private static Button AdsButton;

	/**
	 * FavIndex must be read before favDatabase and showTeaser, and favDatabase must run before
	 * showTeaser, because showTeaser reads Favcursor at FavIndex.
	 */
	@Override
	/** Called when the activity is first created. */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fav);

		// ****************************** SET INITIAL INDEX TO LAST SAVED VALUE
		// ******************************
		FavIndex = Mainh.Preferences.getInt("favIndex", 1);

		// ******************************* CALL ON DA_BASE TO GET COUNTER NEEDED
		// *******************************
		favDatabase();

		BG = findViewById(R.id.bg);
		Teaser = findViewById(R.id.teaser);
		Answer = findViewById(R.id.answer);
		jokeNumber = findViewById(R.id.jokenumber);
		SV = findViewById(R.id.sv);

		Bar = findViewById(R.id.bar);
		Next = findViewById(R.id.next);
		Last = findViewById(R.id.last);
		Next.setOnLongClickListener(this);
		Last.setOnLongClickListener(this);

		Next.setBackgroundResource(Mainh.StyleObj.nextButton());
		Last.setBackgroundResource(Mainh.StyleObj.lastButton());
		Teaser.setTypeface(null, Mainh.StyleObj.textStyle);
		Teaser.setTextSize(Mainh.StyleObj.textSize);
		Teaser.setText(showTeaser());
		Answer.setText(null);
		Bar.setBackgroundResource(Mainh.StyleObj.bar());
		SV.fullScroll(ScrollView.FOCUS_UP);

		AdsButton = findViewById(R.id.adsButton);

		setBackground();
		setTextColor();
		Teaser.startAnimation(Mainh.fadeIn);

		// Ads must exist before its arrays are indexed with adPos below.
		Ads = new Ads();
		getRandomNewAdPos();
		AdsButton.setBackgroundResource(Ads.adsButton[adPos]);
		AdsButton.setTextColor(Ads.adsTextColor[adPos]);
		AdsButton.setText(Ads.adsArray[adPos]);
		AdsButton.setVisibility(View.VISIBLE);

		// Add Admob Ad - Create an Ad.
		runningTotal = 0;
		// One request object is shared by the banner and every later reload in the click handlers,
		// so a location set by the listener carries into all of them.
		request = new AdRequest();
		if (!Mainh.AddsBrought) {
			// Network location updates are attached to the ad request.
			LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			locationListener = new LocationListener() {
				public void onLocationChanged(Location location) {
					// Called when a new location is found by the network
					// location provider.
					request.setLocation(location);
				}

				@Override
				public void onProviderDisabled(String provider) {
				}

				@Override
				public void onProviderEnabled(String provider) {
				}

				@Override
				public void onStatusChanged(String provider, int status,
						Bundle extras) {
				}
			};
			lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0,
					locationListener);

			// Create the banner AdView and load a request.
			adView = new AdView(this, AdSize.BANNER,
					"ADMOB_BANNER_UNIT_ID");
			LinearLayout layout = findViewById(R.id.ad_view);
			layout.addView(adView);
			adView.loadAd(request);

			loadInterstitial();
		}

	}

	// INTERSTITIAL ADS SECTION
	// Invoke loadInterstitial() when the activity loads.
	private void loadInterstitial() {
		// Load a new interstitial unless ads were removed.

		if (!Mainh.AddsBrought) {
			// A fresh interstitial object replaces the old one on every load.
			interstitial = new InterstitialAd(this,
					"ADMOB_INTERSTITIAL_UNIT_ID");
			AdRequest adRequest = new AdRequest();
			interstitial.loadAd(adRequest);
		}
	}

	// Invoke showInterstitial() when the button is clicked.
	private void showInterstitial() {
		// Show the ad if it's ready, then load the next one.
		if (interstitial.isReady()) {
			// If the ad has not finished loading, this turn is skipped, but a new load is still
			// started.
			interstitial.show();
		}
		loadInterstitial();
	}

	// ADS BUTTONS AND FUNCTIONS;
	public void goToApp(View v) {
		// adPos is the one rolled for the button now on screen, so the link matches its label.
		Intent market = new Intent(Intent.ACTION_VIEW, Uri
				.parse(Ads.uriArray[adPos]));
		startActivity(market);

	}

	// __Behind the scene function ____________________
	public static void getRandomNewAdPos() {
		Random rand = new Random();
		// nextInt(83) gives 0 to 82; 0 to 26 are kept, 27 is rolled again, and 28 to 82 fold in
		// blocks of five onto 28 to 38, so each of those eleven is five times as likely as each
		// lower value. Example: 47 falls in 43 to 47 and becomes 31.
		adPos = rand.nextInt(83);

		// __Below are all the new Ad button possibilities______
		if (adPos == 28 || adPos == 29 || adPos == 30 || adPos == 31
				|| adPos == 32)
			adPos = 28;

		// Each block maps to a value below its own range, so the later checks cannot match it
		// again.
		if (adPos == 33 || adPos == 34 || adPos == 35 || adPos == 36
				|| adPos == 37)
			adPos = 29;

		if (adPos == 38 || adPos == 39 || adPos == 40 || adPos == 41
				|| adPos == 42)
			adPos = 30;

		if (adPos == 43 || adPos == 44 || adPos == 45 || adPos == 46
				|| adPos == 47)
			adPos = 31;

		if (adPos == 48 || adPos == 49 || adPos == 50 || adPos == 51
				|| adPos == 52)
			adPos = 32;

		if (adPos == 53 || adPos == 54 || adPos == 55 || adPos == 56
				|| adPos == 57)
			adPos = 33;
		
		if (adPos == 58 || adPos == 59 || adPos == 60 || adPos == 61
				|| adPos == 62)
			adPos = 34;
		
		if (adPos == 63 || adPos == 64 || adPos == 65 || adPos == 66
				|| adPos == 67)
			adPos = 35;
		
		if (adPos == 68 || adPos == 69 || adPos == 70 || adPos == 71
				|| adPos == 72)
			adPos = 36;
		
		if (adPos == 73 || adPos == 74 || adPos == 75 || adPos == 76
				|| adPos == 77)
			adPos = 37;
		
		if (adPos == 78 || adPos == 79 || adPos == 80 || adPos == 81
				|| adPos == 82)
			adPos = 38;
		
		// Rolls until the result is not 27; the final adPos is always in 0 to 26 or 28 to 38.
		if (adPos == 27)
			getRandomNewAdPos();
		

	}

	// __ Prepare Favorites Database
	public void favDatabase() {

		// Replaces the shared helper each call, so onPause always closes the helper opened most
		// recently.
		Mainh.FavData = new FavDataBaseHelper(this);
		// The cursor of the previous opening is closed before a new one takes its place.
		if (Favcursor != null) {
			Favcursor.close();
		}
		Favcursor = getTeasers();

	}

	// __Favorites Database________________________
	private Cursor getTeasers() {
		// Opens the database writable because deleteFavorite later deletes through the same db
		// field.
		db = Mainh.FavData.getWritableDatabase();
		return db.query("favorites", null, null, null, null, null, null);
	}

	// __Show Teaser___________________________________
	private static String showTeaser() {
		// Out-of-range positions, such as FavIndex 0 on an empty table, fail the move, and the
		// previous FavTeaser is returned.
		if (Favcursor.moveToPosition(FavIndex - 1)) {
			FavTeaser = Favcursor.getString(1);
		}
		return FavTeaser;
	}
	// __Show Teaser___________________________________

	// __Show Answer___________________________________
	private static String showAnswer() {
		// Same position rule as showTeaser, reading column 2.
		if (Favcursor.moveToPosition(FavIndex - 1)) {
			FavAnswer = Favcursor.getString(2);
		}
		return FavAnswer;

	}

	// __Show Answer___________________________________

	// __________________________________________
	// STYLE FUNCTIONS STARTS HERE RELATED TO BACKGROUNDS, TEXTSIZE AND COLORS
	public void setBackground() {
		// The same getter yields a drawable resource when bgchoice is false and a color value when
		// it is true.
		if (!Mainh.StyleObj.bgchoice) {
			BG.setImageResource(Mainh.StyleObj.getbackground());
		} else {
			BG.setImageDrawable(null);
			BG.setBackgroundColor(Mainh.StyleObj.getbackground());
		}
	}

	public void setTextColor() {
		// When textColor equals this one value, a new random color is drawn on every call and
		// shared by both text views.
		if (Mainh.StyleObj.textColor == 71179) {
			int textColor = Mainh.StyleObj.randomTextColor();
			Teaser.setTextColor(textColor);
			Answer.setTextColor(textColor);
		} else {
			Teaser.setTextColor(Mainh.StyleObj.textColor);
			Answer.setTextColor(Mainh.StyleObj.textColor);
		}
	}

	// BUTTON FUNCTIONS
	public void onNextClick(View v) {
		// Navigation only happens when a WIFI or MOBILE network is connected; otherwise the click
		// does nothing.
		if (checkifonline()) {
			// Add Section *****************************
			if (!Mainh.AddsBrought) {
				adView.loadAd(request);
				runningTotal = runningTotal + 1;
				// Every 15th counted click shows an interstitial, e.g. clicks 15 and 30; the count
				// is shared by next, previous and random.
				if (runningTotal % 15 == 0) {
					showInterstitial();
				}

			}
			// Add Section *****************************

			new NextThread().execute();
		}
	}

	/**
	 * Same ad counting and network rule as onNextClick, moving back one row.
	 */
	public void onLastClick(View v) {
		if (checkifonline()) {
			// Add Section *****************************
			if (!Mainh.AddsBrought) {
				adView.loadAd(request);
				runningTotal = runningTotal + 1;
				if (runningTotal % 15 == 0) {
					showInterstitial();
				}
			}
			// Add Section *****************************

			new LastThread().execute();
		}
	}

	public void onInfoClick(View v) {
		openOptionsMenu();
	}

	public void onPrefsClick(View v) {
		startActivity(new Intent(this, Preferences.class));
	}

	/**
	 * Same ad counting and network rule as onNextClick, jumping to a random row.
	 */
	public void onRandomClick(View v) {
		if (checkifonline()) {
			// Add Section *****************************
			if (!Mainh.AddsBrought) {
				adView.loadAd(request);
				runningTotal = runningTotal + 1;
				if (runningTotal % 15 == 0) {
					showInterstitial();
				}
			}
			// Add Section *****************************
			new RandomThread().execute();
		}
	}

	/**
	 * Scans every network and returns true if any of the WIFI or MOBILE type is connected; other
	 * types are ignored.
	 */
	private boolean checkifonline() {
		boolean wifiAvailable = false;
		boolean mobileAvailable = false;
		ConnectivityManager conManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] networkInfo = conManager.getAllNetworkInfo();
		for (NetworkInfo netInfo : networkInfo) {
			if (netInfo.getTypeName().equalsIgnoreCase("WIFI"))
				if (netInfo.isConnected())
					wifiAvailable = true;
			if (netInfo.getTypeName().equalsIgnoreCase("MOBILE"))
				if (netInfo.isConnected())
					mobileAvailable = true;
		}
		return wifiAvailable || mobileAvailable;
	}

	// SHARE FUNCTION
	public void onShareClick(View v) {
		// Registers the view for a context menu on each click, then opens the share menu built in
		// onCreateContextMenu.
		registerForContextMenu(v);
		openContextMenu(v);
	}

	public void onMarketClick(View v) {

		Intent market = new Intent(Intent.ACTION_VIEW, Uri
				.parse("http://market.android.com/search?q=pub:\"Sample Publisher\""));
		startActivity(market);
	}

	/**
	 * Typeface and size are applied at reveal time, so style changes since onCreate take effect.
	 */
	public void onRevealAnswerClick(View v) {
		Answer.setText(showAnswer());
		Answer.setTypeface(null, Mainh.StyleObj.textStyle);
		Answer.setTextSize(Mainh.StyleObj.textSize);
	}

	public void onAllClick(View v) {
		Intent main = new Intent(this, Mainh.class);
		startActivity(main);
	}

	public void onTakeFavClick(View v) {
		// Remove current favorite
		int id = getId();
		// Favcursor is not re-queried here, so the deleted row stays in navigation until
		// favDatabase runs again, as it does in onResume.
		if (deleteFavorite(id)) {
			Toast.makeText(this,
					"Delete successful. Will not show on restart",
					Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(this, "Delete failed.", Toast.LENGTH_LONG).show();
		}
	}

	public void onFavClick(View v) {
		Toast.makeText(this, "Favorites teasers already selected",
				Toast.LENGTH_SHORT).show();
	}

	public void onAddFavClick(View v) {
		Toast.makeText(this,
				"Please first select all to add a teaser to your favorite list.",
				Toast.LENGTH_SHORT).show();
	}

	// *************************************************
	// PULL OUT FAVORITE ID AND DELETE
	public int getId() {

		// If the move fails, the previous deleteId is returned and that row is deleted.
		if (Favcursor.moveToPosition(FavIndex - 1)) {
			deleteId = Favcursor.getInt(0);
		}
		return deleteId;
	}

	public boolean deleteFavorite(int rowId) {
		// Succeeds only when at least one row with that id was removed.
		return db.delete("favorites", KEY_ID + "=" + rowId, null) > 0;
	}

	// *************************************************

	// LONG CLICK METHOD
	@Override
	public boolean onLongClick(View v) {
		// Returning true consumes the long press, so the button's normal click does not also fire;
		// long jumps skip the network check and the ad count.
		switch (v.getId()) {
		case R.id.last:
			new LongLastThread().execute();
			break;
		}
		switch (v.getId()) {
		case R.id.next:
			new LongNextThread().execute();
			break;
		}
		return true;
	}

	// ________________ OPTIONS MENU _________________________________
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		super.onCreateOptionsMenu(menu);

		final MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);

		return true;
	}

	// *************************************************
	// onClick listener for all of the items in the menu.
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Unknown item ids return false so the framework can handle them.
		boolean handled = true;
		Intent intent = null;

		switch (item.getItemId()) {
		case R.id.preferences_menuitem:
			intent = new Intent(this, Preferences.class);
			startActivity(intent);
			break;

		case R.id.submit_menuitem:
			intent = new Intent(Intent.ACTION_VIEW);
			Uri data = Uri
					.parse("mailto:developer@teasers.example?subject=Teasers: New Teaser&body=Submitted by NAME HERE\n\nJOKE HERE");
			intent.setData(data);
			startActivity(intent);
			break;

		case R.id.rate_menuitem:
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.alrolix.teasers"));
			startActivity(intent);
			break;

		case R.id.more_menuitem:
			intent = new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://market.android.com/search?q=pub:\"Sample Publisher\""));
			startActivity(intent);
			break;
		case R.id.copy_menuitem:

			ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			// Copies the teaser at the current FavIndex and moves the shared cursor there.
			clipboard.setText(showTeaser());

			Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT)
					.show();

			break;

		case R.id.info_menuitem:
			intent = new Intent(this, Info.class);
			startActivity(intent);
			break;

		case R.id.shop_menuitem:
			intent = new Intent(this, Shop.class);
			startActivity(intent);
			break;

		case R.id.report_menuitem:
			intent = new Intent(this, Report.class);
			// Sends the current teaser text under the "favorite" extra.
			intent.putExtra("favorite", showTeaser());
			startActivity(intent);
			break;

		default:

			handled = false;
			break;
		}

		return handled;
	}

	// SLIDE 'SHARE' MENU PROPERTIES _________________//
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);

		final MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.context_menu, menu);
		menu.setHeaderTitle("Share");

	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Item ids map to sharewhat codes: teaser 0, answer 1, both 2.
		boolean handled = true;

		switch (item.getItemId()) {

		case R.id.teaser:
			sharewhat(0);
			break;

		case R.id.answer:
			sharewhat(1);
			break;

		case R.id.both:
			sharewhat(2);
			break;

		default:
			// Call super for items not handled here.
			handled = super.onContextItemSelected(item);
			break;
		}
		return handled;
	}

	// SHARE TEXT FUNCTION ___________________//
	public void sharewhat(int what) {
		// Codes other than 0, 1 and 2 start no share.
		if (what == 0) {
			final Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_TEXT,
					"Brain Teaser:\n" + showTeaser());
			startActivity(Intent.createChooser(shareIntent,
					"Share teaser with..."));
		}
		if (what == 1) {
			final Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_TEXT,
					"Brain Teaser Answer:\n" + showAnswer());
			startActivity(Intent.createChooser(shareIntent,
					"Share answer with..."));
		}
		if (what == 2) {
			final Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_TEXT,
					"Brain Teaser:\n" + showTeaser() + "\n\nBrain Teaser Answer:\n"
							+ showAnswer());
			startActivity(Intent.createChooser(shareIntent,
					"Share teaser/answer with..."));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onPause closed the databases: reopen them at the saved index, in the current style.
		new LoadPrefThread().execute();
	}

	@Override
	protected void onPause() {
		// If FavIndex is past the end, it is stored as the row count; with an empty table that
		// stores 0.
		super.onPause();

		// Record current joke index for use on start of app (later)
		SharedPreferences.Editor editor = Mainh.Preferences.edit();

		// *IF* I is currently larger than the maximum number of teasers....
		if (FavIndex > Favcursor.getCount()) {
			// *...SET I TO THE COUNTER, THE 1-BASED INDEX OF THE LAST ONE
			FavIndex = Favcursor.getCount();
		}

		editor.putInt("favIndex", FavIndex);
		editor.commit();

		// Both helpers are closed here, which is why onResume rebuilds the cursor through
		// favDatabase.
		Mainh.MyDbHelper.close();
		Mainh.FavData.close();

	}

	// ADDS CODE___________________
	@Override
	public void onDestroy() {
		// adView and the location listener are null when ads are off, because both are only
		// created in onCreate under that flag.
		if (adView != null) {
			adView.destroy();
			((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
		}
		super.onDestroy();
	}

	// ASYNCS TASKS_________________________________________________

	private class NextThread extends AsyncTask<Void, Void, String> {

		/**
		 * isLast tests wherever the cursor was last moved, which is the row shown when nothing
		 * else moved it; at the last row FavIndex stays put and that row is read again.
		 */
		protected String doInBackground(Void... params) {
			
			String tease = null;

			if (!Favcursor.isLast()) {
				FavIndex = FavIndex + 1;
				tease = showTeaser();
			}
			if (Favcursor.isLast())
				tease = showTeaser();
			return tease;

		}

		protected void onPostExecute(String teasers) {

			// Restyling and scrolling are skipped when the cursor now sits on the last row; text
			// and ad button are still updated.
			if (!Favcursor.isLast()) {
				setBackground();
				setTextColor();
				SV.fullScroll(ScrollView.FOCUS_UP);
			}
			Teaser.setText(teasers);
			Answer.setText(null);

			getRandomNewAdPos();
			AdsButton.setBackgroundResource(Ads.adsButton[adPos]);
			AdsButton.setTextColor(Ads.adsTextColor[adPos]);
			AdsButton.setText(Ads.adsArray[adPos]);
			AdsButton.setVisibility(View.VISIBLE);

		}
	}

	private class LastThread extends AsyncTask<Void, Void, String> {

		/**
		 * Mirror of NextThread: at the first row FavIndex stays put and the same row is read
		 * again.
		 */
		protected String doInBackground(Void... arg0) {

			String tease = null;

			if (!Favcursor.isFirst()) {
				FavIndex = FavIndex - 1;
				tease = showTeaser();
			}
			if (Favcursor.isFirst())
				tease = showTeaser();

			return tease;

		}

		protected void onPostExecute(String teasers) {

			// Restyling is skipped when the cursor now sits on the first row.
			if (!Favcursor.isFirst()) {
				setBackground();
				setTextColor();
				SV.fullScroll(ScrollView.FOCUS_UP);
			}
			Teaser.setText(teasers);
			Answer.setText(null);

			getRandomNewAdPos();
			AdsButton.setBackgroundResource(Ads.adsButton[adPos]);
			AdsButton.setTextColor(Ads.adsTextColor[adPos]);
			AdsButton.setText(Ads.adsArray[adPos]);
			AdsButton.setVisibility(View.VISIBLE);

		}

	}

	private class RandomThread extends AsyncTask<Void, Void, String> {

		protected String doInBackground(Void... params) {

			Random random = new Random();

			// With an empty table index stays 0, the move fails, and the previous teaser is shown.
			int index = 0;

			// FavIndex is 1-based
			if (Favcursor.getCount() >= 1)
				index = random.nextInt(Favcursor.getCount()) + 1;

			FavIndex = index;

			return showTeaser();
		}

		protected void onPostExecute(String teasers) {

			setBackground();
			setTextColor();
			SV.fullScroll(ScrollView.FOCUS_UP);
			Teaser.setText(teasers);
			Answer.setText(null);

			getRandomNewAdPos();
			AdsButton.setBackgroundResource(Ads.adsButton[adPos]);
			AdsButton.setTextColor(Ads.adsTextColor[adPos]);
			AdsButton.setText(Ads.adsArray[adPos]);
			AdsButton.setVisibility(View.VISIBLE);

		}
	}

	private class LoadPrefThread extends AsyncTask<Void, Integer, Void> {

		/**
		 * Only the preference read runs off the main thread; the cursor and views are rebuilt in
		 * onPostExecute.
		 */
		protected Void doInBackground(Void... args) {
			FavIndex = Mainh.Preferences.getInt("favIndex", 1);
			return null;
		}

		protected void onProgressUpdate(Integer... item) {
			setProgress(item[0]);
		}

		protected void onPostExecute(Void result) {

			// Must come before showTeaser, since onPause closed the helper behind the old cursor.
			favDatabase();
			Next.setBackgroundResource(Mainh.StyleObj.nextButton());
			Last.setBackgroundResource(Mainh.StyleObj.lastButton());
			Teaser.setTypeface(null, Mainh.StyleObj.textStyle);
			Teaser.setTextSize(Mainh.StyleObj.textSize);
			Teaser.setText(showTeaser());
			Bar.setBackgroundResource(Mainh.StyleObj.bar());
			SV.fullScroll(ScrollView.FOCUS_UP);

			setBackground();
			setTextColor();

		}
	}

	private class LongNextThread extends AsyncTask<Void, Void, String> {

		protected String doInBackground(Void... params) {

			// Jumps to the last row, since FavIndex is 1-based; with an empty table the move
			// fails.
			FavIndex = Favcursor.getCount();
			return showTeaser();

		}

		protected void onPostExecute(String teasers) {

			setBackground();
			setTextColor();
			SV.fullScroll(ScrollView.FOCUS_UP);
			Teaser.setText(teasers);
			Answer.setText(null);
		}
	}

	private class LongLastThread extends AsyncTask<Void, Void, String> {

		protected String doInBackground(Void... arg0) {

			// Jumps to the first row; restyles and clears the answer but leaves the ad button as
			// it was.
			FavIndex = 1;
			return showTeaser();

		}

		protected void onPostExecute(String teasers) {

			setBackground();
			setTextColor();
			SV.fullScroll(ScrollView.FOCUS_UP);
			Teaser.setText(teasers);
			Answer.setText(null);
		}
	}

}

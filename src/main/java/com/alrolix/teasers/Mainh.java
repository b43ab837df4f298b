/*
 * Shows brain teasers one at a time from a cursor held by MainDataBaseHelper, and lets the user
 * step forward, back or to a random row, reveal the answer, and share, copy or save it as a
 * favourite. onCreate wires the views, styles and animations, and sets up a banner, an
 * interstitial and a network location feed unless ad removal is recorded. onResume rebuilds the
 * database helper, turns purchase records from a separate SQLite file into SharedPreferences flags
 * and, from the second resume on, moves the cursor to the saved teaser id. UI references and state
 * are static so the static helpers can reach them; each navigation handler updates Joke_id, which
 * onPause persists.
 */
package com.alrolix.teasers;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

import java.io.IOException;
import java.util.Random;

/**
 * Listens to every loaded animation so it can scroll to the top when one starts, and handles long
 * presses on the Next and Last buttons.
 */
public class Mainh extends Activity implements Animation.AnimationListener, View.OnLongClickListener {
	/**
	 * Recreated on each onResume; its Cursor is read by column: 0 is the teaser id, 1 the teaser
	 * text, 2 the answer.
	 */
	static MainDataBaseHelper MyDbHelper;
	static SharedPreferences Preferences;
	static FavDataBaseHelper FavData;
	static Style StyleObj;
	static Button AdsButton;
	static Button Next, Last, Bar;
	static ImageView BG;
	static TextView Teaser, Answer, jokeNumber;
	static ScrollView SV;
	static Intent Welcome;
	/**
	 * Id of the teaser on screen; it is loaded from preferences in onCreate, changed by each
	 * navigation and written back in onPause.
	 */
	static int Joke_id;
	/**
	 * Index into the Ads arrays for the promotion currently on AdsButton, chosen by
	 * getRandomNewAdPos and read again by goToApp.
	 */
	static int adPos;

	static Ads Ads;

	/**
	 * File name of the purchase database, looked up in the app's databases directory by
	 * checkDataBase and the three purchase queries.
	 */
	public static final String DB_NAME = "purchase.db";

	static Boolean AddsBrought;
	static Boolean FavBrought;
	static Boolean Both;
	/**
	 * True while a navigation animation should scroll the text to the top; onRevealAnswerClick
	 * clears it so the answer's fade-in leaves the scroll position alone.
	 */
	static Boolean Anim;
	
	
	static Animation fadeIn;
    static Animation rotate;
    static Animation rotateAnti;
    static Animation fromSmall;
    static Animation fromBig;
	static Animation fromTop;
    static Animation fromRight;
    static Animation fromBottom;
    static Animation fromLeft;
    /**
     * False until the first onResume has run; it is kept across recreation through the saved
     * instance state so the welcome screen opens only once.
     */
    static boolean resumeHasRun = false;
    static Animation[] animArray;
    private AdView adView;
    private AdRequest request;
    private LocationListener locationListener;
    /**
     * Counts navigations made while online; each multiple of 15 triggers an interstitial.
     */
    static int runningTotal;
    

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		if (savedInstanceState != null) {
			// Restores the flag so a recreated activity goes straight to loading the teaser
			// instead of opening the welcome screen again.
			resumeHasRun = savedInstanceState.getBoolean("resumeHasRun");
		}
		Preferences = getSharedPreferences("PrefFile", MODE_PRIVATE);
		AddsBrought = Preferences.getBoolean("AddsBrought", false);
		FavBrought = Preferences.getBoolean("FavBrought", false);
		// With no saved position, reading starts at id 1.
		Joke_id = Preferences.getInt("Joke_id", 1);
		
		
		StyleObj = new Style();
		BG = findViewById(R.id.bg);
		Teaser = findViewById(R.id.teaser);
		Answer = findViewById(R.id.answer);
		jokeNumber = findViewById(R.id.jokenumber);
		SV = findViewById(R.id.sv);
		Next = findViewById(R.id.next);
		Last = findViewById(R.id.last);
		AdsButton = findViewById(R.id.adsButton);
		Bar = findViewById(R.id.bar);
		Next.setOnLongClickListener(this);
		Last.setOnLongClickListener(this);
        fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeIn.setAnimationListener(this);
        rotate = AnimationUtils.loadAnimation(this, R.anim.rotate);
        rotate.setAnimationListener(this);
        rotateAnti = AnimationUtils.loadAnimation(this, R.anim.rotate_anti);
        rotateAnti.setAnimationListener(this);
        fromSmall = AnimationUtils.loadAnimation(this, R.anim.from_small);
        fromSmall.setAnimationListener(this);
        fromBig = AnimationUtils.loadAnimation(this, R.anim.from_big);
        fromBig.setAnimationListener(this);
        fromTop = AnimationUtils.loadAnimation(this, R.anim.from_top);
        fromTop.setAnimationListener(this);
        fromRight = AnimationUtils.loadAnimation(this, R.anim.from_right);
        fromRight.setAnimationListener(this);
        fromBottom = AnimationUtils.loadAnimation(this, R.anim.from_bottom);
        fromBottom.setAnimationListener(this);
        fromLeft = AnimationUtils.loadAnimation(this, R.anim.from_left);
        fromLeft.setAnimationListener(this);
		// Button backgrounds, text style, text size and bar come from a fresh Style object, so
		// these settings apply each time the activity is created.
		Next.setBackgroundResource(StyleObj.nextButton());
		Last.setBackgroundResource(StyleObj.lastButton());
		Teaser.setTypeface(null, StyleObj.textStyle);
		Teaser.setTextSize(StyleObj.textSize);
		Answer.setTypeface(null, StyleObj.textStyle);
		Answer.setTextSize(StyleObj.textSize);
		Bar.setBackgroundResource(StyleObj.bar());
		SV.fullScroll(ScrollView.FOCUS_UP);
		setBackground();
		setTextColor();
		// Placeholder until firstTeaser replaces it on a later resume; the promotion button stays
		// hidden until firstTeaser fills it.
		Teaser.setText("Loading");
		Answer.setText(null);
		AdsButton.setVisibility(View.GONE);
		// goAnim picks from this array, so it has to be built before any navigation handler runs.
		animArray = new Animation[]{fadeIn, rotate, rotateAnti, fromSmall, fromBig, fromTop, fromRight, fromBottom, fromLeft};
		Anim = true;
		runningTotal = 0;
		// The request exists before the location listener is registered, because the listener
		// writes each new location into it.
		request = new AdRequest();
		// Only when ad removal has not been bought: the location listener, banner and interstitial
		// are all created inside this block, so adView and locationListener stay null otherwise.
		if(!AddsBrought){
		LocationManager locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);

		   locationListener = new LocationListener() {
		    public void onLocationChanged(Location location) {
		      request.setLocation(location);
		    }

		    public void onStatusChanged(String provider, int status, Bundle extras) {}
		    public void onProviderEnabled(String provider) {}
		    public void onProviderDisabled(String provider) {}
		  };

		  // A minimum time and distance of 0 deliver every network location update to the
		  // listener.
		  locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
		  
	     // Create the adView
	        adView = new AdView(this, AdSize.BANNER, "YOUR_BANNER_AD_UNIT_ID");

	        // Lookup the LinearLayout that holds the banner
	        LinearLayout layout = findViewById(R.id.ad_view);

	        // Add the adView to it
	        layout.addView(adView);

	        // Initiate a generic request to load it with an ad
	        adView.loadAd(request);
	        
	        loadInterstitial();}
	}

	///
	/// Interstitials ad
	///
	
	private void loadInterstitial() {
		// Checked again here because showInterstitial reloads through this method after each
		// display.
		if(!AddsBrought){
        interstitial = new InterstitialAd(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest();
        interstitial.loadAd(adRequest);}
    }

    /**
     * Shows the loaded ad only when it is ready, then always asks for a new one, so the next call
     * has a fresh ad.
     */
    private void showInterstitial() {
    	if(!AddsBrought){
        if (interstitial.isReady()) {
            interstitial.show();

		}
        loadInterstitial();
    	}}
	private InterstitialAd interstitial;
	
	
	/**
	 * Loops through every network the ConnectivityManager reports and returns true if any WIFI or
	 * MOBILE network is connected; other types are ignored.
	 */
	public Boolean checkifonline() {
		// boolean local for holding the value.
		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;

		// connectionmanager creates an array of the networks available
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] netInfo = cm.getAllNetworkInfo();

		// this statement looks through the networks to find if each of them are
		// connected
		for (NetworkInfo ni : netInfo) {
			if (ni.getTypeName().equalsIgnoreCase("WIFI"))
				if (ni.isConnected())
					haveConnectedWifi = true;
			// this statements says the same as the previous but for mobile
			// connections
			if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
				if (ni.isConnected())
					haveConnectedMobile = true;
		}
		// whether or not the user is online is returned at this point. if the
		// previous two statements both equate to false, then they are not
		// online
		return haveConnectedWifi || haveConnectedMobile;
	}

	
	
	/**
	 * Returns one of the nine loaded animations, chosen uniformly at random.
	 */
	static Animation goAnim(){

        Random random = new Random();
        int animNumber = random.nextInt(animArray.length);
        return animArray[animNumber];
    }
	
	public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Each animation registered in onCreate arrives here; scrolling up only while Anim is set
        // keeps a revealed answer in view.
        if(Anim){SV.fullScroll(ScrollView.FOCUS_UP);}
    }
	
	/**
	 * Opens the teaser database and moves the cursor to the row saved in Joke_id; onResume calls
	 * it once the welcome screen has already been shown, after a new helper has been built.
	 */
	static void firstTeaser(){
		 try {
             MyDbHelper.createDataBase();

	 	} catch (IOException ioe) {

	 		// A database that cannot be created is treated as fatal, which stops the app instead
	 		// of showing an empty screen.
	 		throw new Error("Unable to create database");

	 	}

	 	try {

	 		MyDbHelper.openDataBase();

	 	}

	 	catch(SQLException sqle){

	 	       throw sqle;

	 	}
		 					Teaser.startAnimation(goAnim());

	 					
	 					// The loop moves before it tests, so the first row read is the first one
	 					// reached from the starting position, and it stops at the first id not
	 					// below Joke_id. For example, with a saved id of 57 and rows 56 and 58, it
	 					// stops on 58.
	 					do{
	 						MyDbHelper.Cursor.moveToNext();}
	 					while(MyDbHelper.Cursor.getInt(0) < Joke_id);
	 					
	 					// An id larger than the saved one means the saved row is gone; the notice
	 					// is shown, and the cursor stays on the next row for ordinary navigation.
	 					if(MyDbHelper.Cursor.getInt(0) != Joke_id){Teaser.setText("Sorry but the teaser you were reading has been deleted as it has been found to be a repeat or offensive.  Please navigate to the previous or next joke as normal, you will not see this message again.");}
	 					else{
	 					Teaser.setText(MyDbHelper.Cursor.getString(1));}
	 					// Ads is created here, so every later use of Ads and adPos depends on
	 					// firstTeaser having run first.
	 					Ads = new Ads();
	 					getRandomNewAdPos();
		 				AdsButton.setBackgroundResource(Ads.adsButton[adPos]);
		 				AdsButton.setTextColor(Ads.adsTextColor[adPos]);
		 				AdsButton.setText(Ads.adsArray[adPos]);
		 				AdsButton.setVisibility(View.VISIBLE);
		 				// The counter colour is switched away from the background colour when the
		 				// background is light grey.
		 				if (Style.backgroundColor == Color.LTGRAY){jokeNumber.setTextColor(Color.WHITE);}
		 				else {jokeNumber.setTextColor(Color.LTGRAY);}
		 				// The first and last rows are not numbered, and the total leaves them out.
		 				// With 102 rows, position 1 reads "Teaser number 1 of 100".
		 				if(MyDbHelper.Cursor.isFirst() || MyDbHelper.Cursor.isLast()){jokeNumber.setText(null);}
		 				else {jokeNumber.setText("Teaser number " + MyDbHelper.Cursor.getPosition() + " of " + (MyDbHelper.Cursor.getCount() -2));}
	}
	
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		savedInstanceState.putBoolean("resumeHasRun", resumeHasRun);
		super.onSaveInstanceState(savedInstanceState);
	}
		
	@Override
	protected void onResume() {
		super.onResume();
		// A new helper is built on every resume because onPause closes the previous one.
		MyDbHelper = new MainDataBaseHelper(this);
		if(resumeHasRun){firstTeaser();}
		if (!resumeHasRun) {
			resumeHasRun = true;
	
		// On the first resume the welcome activity opens instead of loading a teaser; the flag is
		// set before it starts, so the next resume loads the teaser.
		Welcome = new Intent(this, Welcome.class);
		startActivity(Welcome);}
		
		// Purchases are looked for only while a flag is still false; checkDataBase guards each
		// query because the query helpers open the file without catching a failure.
		if (!AddsBrought){
		if (checkDataBase()){
			if (AddsDataBaseBrought()){
				Editor editor = Preferences.edit();
				AddsBrought = true;
				editor.putBoolean("AddsBrought", AddsBrought);
				editor.commit();}}
		if (checkDataBase()){
			// A "both" record sets both in-memory flags, and the commit writes only the ads key.
			if (BothBrought()){
				Editor editor = Preferences.edit();
				AddsBrought = true;
				FavBrought = true;
				editor.putBoolean("AddsBrought", AddsBrought);
				editor.commit();
				}}}
		// The same checks for the favourites feature, run when that flag is still false.
		if (!FavBrought){		
			if (checkDataBase()){
			if (FavDataBaseBrought()){
				Editor editor = Preferences.edit();
				FavBrought = true;
				editor.putBoolean("FavBrought", FavBrought);
				editor.commit();}}

			if (checkDataBase()){
				if (BothBrought()){
					Editor editor = Preferences.edit();
					AddsBrought = true;
					FavBrought = true;
					editor.putBoolean("AddsBrought", AddsBrought);
					editor.commit();
					}}}}
	
	
	
		

	
	
	/**
	 * Returns true only when the purchase database opens read-only without an SQLiteException; the
	 * handle is closed at once, since this is only a probe.
	 */
	private boolean checkDataBase(){ 
		   SQLiteDatabase checkDB = null;
		   try{
		   checkDB = SQLiteDatabase.openDatabase("/data/data/com.alrolix.teasers/databases/" + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
		   checkDB.close();
		   }catch(SQLiteException e){ 
		   }
		   return checkDB == null ? false : true; 
		   }
	 /**
	  * Returns true when the history table has at least one row whose productId is "no_adds"; the
	  * database is closed on both branches, then the cursor.
	  */
	 private boolean AddsDataBaseBrought() throws SQLException{
		   boolean AddsBrought = true;

		   SQLiteDatabase db = SQLiteDatabase.openDatabase("/data/data/com.alrolix.teasers/databases/" + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
		    String p_query;


		    p_query="select * from history where productId = ?";

		    Cursor mCursor = db.rawQuery(p_query, new String[] {"no_adds"});
		    if(mCursor.moveToFirst()){db.close();}
		    else{
		    AddsBrought = false;
		    db.close();
		    }
		    mCursor.close();



		    return AddsBrought;
		  }
	 
	 /**
	  * Same lookup as AddsDataBaseBrought for the "favorite" product id.
	  */
	 private boolean FavDataBaseBrought() throws SQLException{
		  boolean FavBrought = true;

		   SQLiteDatabase db = SQLiteDatabase.openDatabase("/data/data/com.alrolix.teasers/databases/" + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
		    String p_query;


		    p_query="select * from history where productId = ?";

		    Cursor mCursor = db.rawQuery(p_query, new String[] {"favorite"});
		    if(mCursor.moveToFirst()){db.close();}
		    else{FavBrought = false;
		    db.close();}
		    mCursor.close();



		    return FavBrought;
		  }
	 
	 /**
	  * Same lookup for the "both" product id.
	  */
	 private boolean BothBrought() throws SQLException{
		  boolean BothBrought = true;

		   SQLiteDatabase db = SQLiteDatabase.openDatabase("/data/data/com.alrolix.teasers/databases/" + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
		    String p_query;


		    p_query="select * from history where productId = ?";

		    Cursor mCursor = db.rawQuery(p_query, new String[] {"both"});
		    if(mCursor.moveToFirst()){db.close();}
		    else{BothBrought = false;
		    db.close();}
		    mCursor.close();



		    return BothBrought;
		  }
	 

	/**
	 * While online, moves to the next row unless the cursor is already on the last one, then
	 * refreshes the teaser, promotion, style and counter together. Offline, only the notice text
	 * replaces the teaser and the cursor stays where it is.
	 */
	public void onNextClick(View v) {
		if(checkifonline()){
			runningTotal++;
			// On the 15th, 30th and later online presses the interstitial is shown first.
			if(runningTotal%15 == 0){showInterstitial();}
		Anim = true;
		if (!MyDbHelper.Cursor.isLast()) {
			if(MyDbHelper.Cursor.moveToNext()){


			Teaser.setText(MyDbHelper.Cursor.getString(1));
			// Keeping Joke_id in step with the cursor lets onPause save the exact row.
			Joke_id = MyDbHelper.Cursor.getInt(0);
			getRandomNewAdPos();
			AdsButton.setBackgroundResource(Ads.adsButton[adPos]);
			AdsButton.setTextColor(Ads.adsTextColor[adPos]);
			AdsButton.setText(Ads.adsArray[adPos]);
			AdsButton.setVisibility(View.VISIBLE);
			setBackground();
			setTextColor();
			// The previous answer is cleared so the new teaser shows without one until Reveal is
			// pressed.
			Answer.setText(null);
			SV.startAnimation(goAnim());
			// Reaching the last row clears the counter, just as firstTeaser does.
			if(MyDbHelper.Cursor.isLast()){jokeNumber.setText(null);}
			else {jokeNumber.setText("Teaser number " + MyDbHelper.Cursor.getPosition() + " of " + (MyDbHelper.Cursor.getCount() -2));}
		}}}
		
		else{
			Teaser.setText("Hello, if you are seeing this message it is because you have turned off your data connections, while I understand that the ads are annoying, I hope you can understand that the ads generate the revenue that keep the app free.\n\nPlease turn your data connections back on and you can go ahead and read the teaser.\n\nRemember if you hate the ads that much you can visit the shop and turn them off.  ");
		
		
		}
	}

	/**
	 * Mirror of onNextClick that moves back one row, stopping at the first row and clearing the
	 * counter there.
	 */
	public void onLastClick(View v) {
		if(checkifonline()){
			runningTotal++;
			if(runningTotal%15 == 0){showInterstitial();}
		Anim = true;
		if (!MyDbHelper.Cursor.isFirst()) {
			if (MyDbHelper.Cursor.moveToPrevious()){
			Teaser.setText(MyDbHelper.Cursor.getString(1));
			Joke_id = MyDbHelper.Cursor.getInt(0);
			getRandomNewAdPos();
			AdsButton.setBackgroundResource(Ads.adsButton[adPos]);
			AdsButton.setTextColor(Ads.adsTextColor[adPos]);
			AdsButton.setText(Ads.adsArray[adPos]);
			AdsButton.setVisibility(View.VISIBLE);
			setBackground();
			setTextColor();
			Answer.setText(null);
			SV.startAnimation(goAnim());
			if(MyDbHelper.Cursor.isFirst()){jokeNumber.setText(null);}
			else {jokeNumber.setText("Teaser number " + MyDbHelper.Cursor.getPosition() + " of " + (MyDbHelper.Cursor.getCount() -2));}
		}}}
		else{
			Teaser.setText("Hello, if you are seeing this message it is because you have turned off your data connections, while I understand that the ads are annoying, I hope you can understand that the ads generate the revenue that keep the app free.\n\nPlease turn your data connections back on and you can go ahead and read the teaser.\n\nRemember if you hate the ads that much you can visit the shop and turn them off.  ");
		
		
		}
	}

	public void onInfoClick(View v) {
		this.openOptionsMenu();
	}

	public void onPrefsClick(View v) {
		 Intent p = new Intent(this, Preferences.class);
		 startActivity(p);
	}

	/**
	 * Jumps to a random row in 1 to count-2, which skips the first and last rows. With 102 rows,
	 * nextInt(100) gives 0 to 99, and adding 1 gives positions 1 to 100.
	 */
	public void onRandomClick(View v) {
		if(checkifonline()){
			runningTotal++;
			if(runningTotal%15 == 0){showInterstitial();}
		Anim = true;
		Random random = new Random();
		int cursorPosition = random.nextInt(MyDbHelper.Cursor.getCount()-2) + 1;
		MyDbHelper.Cursor.moveToPosition(cursorPosition);
		Teaser.setText(MyDbHelper.Cursor.getString(1));
		Joke_id = MyDbHelper.Cursor.getInt(0);
		getRandomNewAdPos();
		AdsButton.setBackgroundResource(Ads.adsButton[adPos]);
		AdsButton.setTextColor(Ads.adsTextColor[adPos]);
		AdsButton.setText(Ads.adsArray[adPos]);
		AdsButton.setVisibility(View.VISIBLE);
		setBackground();
		setTextColor();	
		Answer.setText(null);
		SV.startAnimation(goAnim());
		if(MyDbHelper.Cursor.isFirst() || MyDbHelper.Cursor.isLast()){jokeNumber.setText(null);}
		else {jokeNumber.setText("Teaser number " + MyDbHelper.Cursor.getPosition() + " of " + (MyDbHelper.Cursor.getCount() -2));}
	}else{
		Teaser.setText("Hello, if you are seeing this message it is because you have turned off your data connections, while I understand that the ads are annoying, I hope you can understand that the ads generate the revenue that keep the app free.\n\nPlease turn your data connections back on and you can go ahead and read the teaser.\n\nRemember if you hate the ads that much you can visit the shop and turn them off.  ");
	
	
	}
	}

	/**
	 * Reads the answer from the row the cursor is on and fades it in; Anim is cleared first so
	 * onAnimationStart does not scroll.
	 */
	public void onRevealAnswerClick(View v) {
		Anim = false;
		Answer.setText(MyDbHelper.Cursor.getString(2));
		Answer.setTypeface(null, StyleObj.textStyle);
		Answer.setTextSize(StyleObj.textSize);
		Answer.startAnimation(fadeIn);

	}
	

	/**
	 * The menu is registered on the tapped view just before it opens, so long-pressing the view is
	 * not needed to show it.
	 */
	public void onShareClick(View v) {
		registerForContextMenu(v);
		openContextMenu(v);	
	}
	

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
	  super.onCreateContextMenu(menu, v, menuInfo);
	  MenuInflater inflater = getMenuInflater();
	  inflater.inflate(R.menu.context_menu, menu);
	  menu.setHeaderTitle("Share");
	}
	@Override
	public boolean onContextItemSelected (MenuItem item){
		switch(item.getItemId()){
		case R.id.teaser: 
			sharewhat(0);
			return true;
		case R.id.answer:
			sharewhat(1);
			return true;
		case R.id.both:
			sharewhat(2);
			return true;
		default:
			return super.onContextItemSelected(item);}
	}
	
	/**
	 * Builds a plain-text send intent from the current cursor row and opens a chooser; a code
	 * outside 0 to 2 does nothing.
	 */
	public void sharewhat(int what){
		if(what == 0){
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(Intent.EXTRA_TEXT, "Brain Teaser:\n" + MyDbHelper.Cursor.getString(1));
				startActivity(Intent.createChooser(share, "Share teaser with..."));
			}
		if(what == 1) {
			
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(Intent.EXTRA_TEXT, "Brain Teaser Answer:\n" + MyDbHelper.Cursor.getString(2));
				startActivity(Intent.createChooser(share, "Share answer with..."));
			}
		
		if(what == 2) {
			
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(Intent.EXTRA_TEXT, "Brain Teaser:\n" + MyDbHelper.Cursor.getString(1) + "\n\n" + "Brain Teaser Answer:\n" + MyDbHelper.Cursor.getString(2));
				startActivity(Intent.createChooser(share, "Share teaser/answer with..."));
			}
		
	}
	

	public void onMarketClick(View v) {
		Intent market = new Intent(Intent.ACTION_VIEW, Uri
				.parse("http://market.android.com/search?q=pub:\"Example Studio\""));
		startActivity(market);
	}
	

	/**
	 * Only shows a message; which one depends on whether favourites were bought.
	 */
	public void onAllClick(View v) {
		if (FavBrought) {Toast.makeText(this,
				"All jokes already selected",
				Toast.LENGTH_SHORT).show();}
		else {Toast.makeText(this,
		"You can now save you favorite jokes, press the menu button and visit our shop to enable this function.",
		Toast.LENGTH_LONG).show();}
	
	}
	public void onTakeFavClick(View v) {
		if (FavBrought) {Toast.makeText(this,
				"Please first select favorites (Fav) to delete a jokes for your favorite list.",
				Toast.LENGTH_SHORT).show();}
		else {Toast.makeText(this,
		"You can now save you favorite jokes, press the menu button and visit our shop to enable this function.",
		Toast.LENGTH_LONG).show();}
	
	}
			

	public void onFavClick(View v) {
		if (FavBrought) {Intent f = new Intent(this, com.alrolix.teasers.Favg.class);
						startActivity(f);}
		else {Toast.makeText(this,
		"You can now save you favorite jokes, press the menu button and visit our shop to enable this function.",
		Toast.LENGTH_LONG).show();}
	}

	/**
	 * Stores the current row's teaser and answer in the favorites table through a new
	 * FavDataBaseHelper, then closes the writable database.
	 */
	public void onAddFavClick(View v) {
		if (FavBrought) {
			FavData = new FavDataBaseHelper(this);
			SQLiteDatabase db = FavData.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("favteasers", MyDbHelper.Cursor.getString(1));
			values.put("favanswers", MyDbHelper.Cursor.getString(2));
			db.insert("favorites", null, values);
			db.close();
			Toast.makeText(this,
					"Added to your favorites list.",
					Toast.LENGTH_SHORT).show();
		}
		else {
			Toast.makeText(this,
					"You can now save you favorite jokes, press the menu button and visit our shop to enable this function.",
					Toast.LENGTH_LONG).show();
		}
		
	}

	@Override
	public boolean onLongClick(View v) {
		switch(v.getId()) {
		case R.id.last:
			Intent start = new Intent(this, Start.class);
			startActivity(start);
		}
		switch(v.getId()) {
		case R.id.next:
			Intent end = new Intent(this, End.class);
			startActivity(end);
		}
		return true;
	}

	/**
	 * Opens the link that belongs to the promotion now shown, since adPos was last set with the
	 * button's text and colours.
	 */
	public void goToApp(View v) {
		Intent market = new Intent(Intent.ACTION_VIEW, Uri
				.parse(Ads.uriArray[adPos]));
		startActivity(market);
	}
	
	/**
	 * Draws 0 to 82 and folds the values 28 to 82, in groups of five, onto 28 to 38. For example,
	 * 45 becomes 31. A draw of 27 is redrawn recursively, so the result is 0 to 26 or 28 to 38,
	 * and 28 to 38 are each five times as likely. Each Ads array must have at least 39 entries.
	 */
	public static void getRandomNewAdPos(){
		adPos = new Random().nextInt(83);
		if (adPos == 28 || adPos == 29 || adPos == 30 || adPos == 31 || adPos == 32)
			{adPos = 28;}
		if (adPos == 33 || adPos == 34 || adPos == 35 || adPos == 36 || adPos == 37)
			{adPos = 29;}
		if (adPos == 38 || adPos == 39 || adPos == 40 || adPos == 41 || adPos == 42)
		{adPos = 30;}
		if (adPos == 43 || adPos == 44 || adPos == 45 || adPos == 46 || adPos == 47)
		{adPos = 31;}
		if (adPos == 48 || adPos == 49 || adPos == 50 || adPos == 51 || adPos == 52)
		{adPos = 32;}
		if (adPos == 53 || adPos == 54 || adPos == 55 || adPos == 56 || adPos == 57)
		{adPos = 33;}
		if (adPos == 58 || adPos == 59 || adPos == 60 || adPos == 61 || adPos == 62)
		{adPos = 34;}
		if (adPos == 63 || adPos == 64 || adPos == 65 || adPos == 66 || adPos == 67)
		{adPos = 35;}
		if (adPos == 68 || adPos == 69 || adPos == 70 || adPos == 71 || adPos == 72)
		{adPos = 36;}
		if (adPos == 73 || adPos == 74 || adPos == 75 || adPos == 76 || adPos == 77)
		{adPos = 37;}
		if (adPos == 78 || adPos == 79 || adPos == 80 || adPos == 81 || adPos == 82)
		{adPos = 38;}
		if (adPos == 27){getRandomNewAdPos();}
		}

	/**
	 * When bgchoice is false, getbackground is used as an image resource; otherwise the image is
	 * cleared and the same value is used as a colour.
	 */
	public static void setBackground() {
		if (!StyleObj.bgchoice) {
			BG.setImageResource(StyleObj.getbackground());
		} else {
			BG.setImageDrawable(null);
			BG.setBackgroundColor(StyleObj.getbackground());
		}
	}
	
	public static void setTextColor() {
		// When textColor holds this particular value, one random colour is drawn and given to both
		// views so the teaser and answer match.
		if(StyleObj.textColor == 71179) {
			int randomTextColor = StyleObj.randomTextColor();
			Teaser.setTextColor(randomTextColor);
			Answer.setTextColor(randomTextColor);
		}
		else {
			Teaser.setTextColor(StyleObj.textColor);
			Answer.setTextColor(StyleObj.textColor);
		}
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each entry starts its own screen or external intent; the default returns false so the
		// system can handle ids not listed here.
		switch (item.getItemId()) {
			case R.id.preferences_menuitem:
				 Intent p = new Intent(this, Preferences.class);
				 startActivity(p);
				 return true;
			case R.id.rate_menuitem:
				Intent i = new Intent(Intent.ACTION_VIEW);
				   i.setData(Uri.parse("market://details?id=com.alrolix.teasers"));
				 startActivity(i);
				 return true;
			case R.id.more_menuitem:
				Intent market = new Intent(Intent.ACTION_VIEW, Uri
				.parse("http://market.android.com/search?q=pub:\"Example Studio\""));
				startActivity(market);
				return true;
			case R.id.copy_menuitem:
			    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
 			    // Copies the teaser text only, from column 1 of the current row.
 			    clipboard.setText(MyDbHelper.Cursor.getString(1));
 			    Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
				return true;
			case R.id.info_menuitem:
				 Intent info = new Intent(this, Info.class);
				 startActivity(info);
				return true;
			case R.id.report_menuitem:
				 startActivity(new Intent(this, Report.class));
				return true;
			case R.id.submit_menuitem:
				Intent submitT = new Intent(Intent.ACTION_VIEW);
				Uri data = Uri.parse("mailto:submit@teasers.example?subject=Teasers: New Teaser&body=Submitted by NAME HERE\n\nJOKE HERE");
				submitT.setData(data);
				startActivity(submitT);
				return true;
			case R.id.shop_menuitem:
				 Intent shop = new Intent(this, Shop.class);
				 startActivity(shop);
				return true;
			default:
				return false;
		}
	}

	/**
	 * Saves the current teaser id for the next onCreate and closes the helper; onResume builds a
	 * new one.
	 */
	protected void onPause() {
		super.onPause();
	Editor editor = Preferences.edit();
	editor.putInt("Joke_id", Joke_id);
	editor.commit();
	MyDbHelper.close();}
	
	@Override
	public void onDestroy() {
	  // The banner and the location listener are set up together, only while ads are on.
	  if (adView != null) {
	    adView.destroy();
	    ((LocationManager)getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
	  }
	  super.onDestroy();
	}
}

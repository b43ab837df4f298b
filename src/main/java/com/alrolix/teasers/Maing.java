/*
 * Shows brain teasers one at a time from a database read through MainDataBaseHelper, with buttons
 * that step forward, back or to a random row, reveal the answer, and share, copy or save the
 * current teaser as a favourite. The current row, Index, and every view sit in static fields that
 * all handlers read; Index is written to SharedPreferences on pause and read back on create. Each
 * resume reopens the teaser database, shows the teaser at Index with an ad button filled from the
 * Ads arrays at a random position, checks a separate purchase database for bought products, and
 * loads a banner unless ad removal was bought. Stepping to another teaser requires a connected
 * Wi-Fi or mobile network.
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
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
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

import java.io.IOException;
import java.util.Random;

/**
 * Serves as the listener for all nine animations and for long clicks on the next and last buttons.
 */
public class Maing extends Activity implements AnimationListener, OnLongClickListener {

	private AdView adView;

	/**
	 * Set by the first resume that opens the welcome screen. It survives recreation through the
	 * saved instance state and, being static, survives new instances in the same process.
	 */
	static boolean resumeHasRun = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		// Null on a fresh launch, in which case the static value is kept as is.
		if (savedInstanceState != null) {
            resumeHasRun = savedInstanceState.getBoolean("resumeHasRun");
    	}
		
		Preferences = getSharedPreferences("PrefFile", MODE_PRIVATE); 
 		AddsBrought = Preferences.getBoolean("AddsBrought", false);
 		FavBrought = Preferences.getBoolean("FavBrought", false);
 		// storedInt holds the row saved by onPause, so the reader reopens at the last teaser
 		// shown; it is 0 on first launch.
 		Index = Preferences.getInt("storedInt", 0); 
 		
 		
		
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
	
        
        
		
		
		// Each animation reports to this activity, so onAnimationStart runs whichever one goAnim
		// picks.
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
		fromBottom .setAnimationListener(this);
		fromLeft = AnimationUtils.loadAnimation(this, R.anim.from_left);
		fromLeft.setAnimationListener(this);

		Next.setBackgroundResource(StyleObj.nextButton()); 
		Last.setBackgroundResource(StyleObj.lastButton());
        Teaser.setTypeface(null,StyleObj.textStyle);
        Teaser.setTextSize(StyleObj.textSize);
        Answer.setTypeface(null,StyleObj.textStyle);
        Answer.setTextSize(StyleObj.textSize);
        Bar.setBackgroundResource(StyleObj.bar());
        
		// Starts the reader at the top of the scroll view.
		SV.fullScroll(ScrollView.FOCUS_UP);
		
		setBackground();
		setTextColor();
		
		// Shown only until onResume calls firstTeaser, which fills the teaser from the database.
		Teaser.setText("Loading");
		Answer.setText(null);
		
		
		// Kept hidden until firstTeaser has picked an ad position and filled the button.
		AdsButton.setVisibility(View.GONE);
		
		// goAnim picks from this array, so it must exist before any teaser is shown; onResume
		// always runs after onCreate, which keeps that order.
		animArray = new Animation[]{fadeIn, rotate, rotateAnti, fromSmall, fromBig, fromTop, fromRight, fromBottom, fromLeft};
		
		// While Anim is true, each animation start scrolls the view back to the top.
		Anim = true;
	}

	public static final  String DB_NAME  = "purchase.db";
	
	static int Index;
	
	static Button Next, Last, AdsButton, Bar;
	/**
	 * Boxed Booleans, unboxed in each if test; AddsBrought and FavBrought come from preferences in
	 * onCreate and are updated by onResume.
	 */
	static Boolean Anim, AddsBrought, Both, FavBrought;
	
	static SharedPreferences Preferences;
	
	static MainDataBaseHelper MyDbHelper;
	static FavDataBaseHelper FavData;
	/**
	 * Purchase database read by checkDataBase and by the three product queries, separate from the
	 * teaser database that MyDbHelper opens.
	 */
	private static final String DB_PATH = "/data/data/com.alrolix.teasers/databases/purchase.db";
	
	static ScrollView SV;
	
	static TextView Teaser, Answer, jokeNumber;
	static Style StyleObj;
	
	static Ads Ads;
	static ImageView BG;
	static Intent Welcome;
	
	static Animation fadeIn, rotate, rotateAnti, fromSmall, fromBig, fromTop, fromRight, fromBottom, fromLeft;
	static Animation[] animArray;
	
	/**
	 * Returns true when any network reported with type name WIFI or MOBILE is connected; networks
	 * of other types are ignored.
	 */
	public Boolean checkifonline()
	{
	    
	    
	    ConnectivityManager cm =
	        (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

	    NetworkInfo[] netInfo = cm.getAllNetworkInfo();
	    boolean haveConnectedWifi = false;
	    boolean haveConnectedMobile = false;

	    for (NetworkInfo ni : netInfo) {
	        if (ni.getTypeName().equalsIgnoreCase("WIFI"))
	            if (ni.isConnected())
	                haveConnectedWifi = true;
	        if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
	            if (ni.isConnected())
	                haveConnectedMobile = true;
	    }
	    return haveConnectedWifi || haveConnectedMobile;
	}
	
	/**
	 * Index into the Ads arrays. It is set by getRandomNewAdPos and read both when the ad button
	 * is filled and by goToApp, so a tap opens the ad that is shown.
	 */
	static int adPos;
	
	
	/**
	 * Picks one of the nine loaded animations uniformly at random.
	 */
	static Animation goAnim()
	{
		Random random = new Random();
		int animNumber = random.nextInt(animArray.length);
		return animArray[animNumber];
	}
	
	public void onAnimationEnd(Animation anim) {
	
	}

	public void onAnimationRepeat(Animation animation) {
	
	}

	/**
	 * onRevealAnswerClick clears Anim first, so the answer's fade-in does not scroll the page away
	 * from it.
	 */
	public void onAnimationStart(Animation animation) {
		if (Anim)
			SV.fullScroll(ScrollView.FOCUS_UP);	
	}
	
	/**
	 * Creates and opens the teaser database, shows the teaser at Index, creates Ads, fills the ad
	 * button and sets the numbering label. It is called from onResume after a new MyDbHelper has
	 * been built.
	 */
	static void firstTeaser()
	{
		try {
 			MyDbHelper.createDataBase();
 	 	} catch (IOException ioe) {
 	 		// An IOException is rethrown as an Error, which ends the app rather than showing a
 	 		// screen without data.
 	 		throw new Error("Unable to create database");
 	 	}
		
		try {
 			MyDbHelper.openDataBase();
 		}
 		catch (SQLException sqle)
 		{
 			throw sqle;
 		}
		
		Teaser.startAnimation(goAnim());
		Teaser.setText(MyDbHelper.teaser(Index));
		
		Ads = new Ads();
		getRandomNewAdPos();
		AdsButton.setBackgroundResource(Ads.adsButton[adPos]);
		AdsButton.setTextColor(Ads.adsTextColor[adPos]);
		AdsButton.setText(Ads.adsArray[adPos]);
		AdsButton.setVisibility(View.VISIBLE);
		
		
		// White is used on a light gray background and light gray otherwise, so the label
		// contrasts with it.
		if (Style.backgroundColor == Color.LTGRAY)
			jokeNumber.setTextColor(Color.WHITE);
		else
			jokeNumber.setTextColor(Color.LTGRAY);
		// Only rows 1 to count minus 2 are numbered; for a count of 102, Index 5 shows "Teaser
		// number 5 of 100", while rows 0 and 101 show no label.
		if (Index > 0 && Index <= MainDataBaseHelper.Cursor.getCount() - 2)
			jokeNumber.setText("Teaser number "+Index+" of "+(MainDataBaseHelper.Cursor.getCount() - 2));
		else
			jokeNumber.setText(null);
	}
	
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {

		// Stores the flag so a recreated activity does not open the welcome screen again.
		savedInstanceState.putBoolean("resumeHasRun", resumeHasRun);
		super.onSaveInstanceState(savedInstanceState);
	}
		
	@Override
	protected void onResume() {
		super.onResume();
		// A new helper is built each time because onPause closes the previous one.
		MyDbHelper = new MainDataBaseHelper(this);
		// Both branches show the teaser; only the first resume also sets the flag and opens the
		// welcome screen on top.
		if (resumeHasRun)
		{
			firstTeaser();
		}
		if(!resumeHasRun)
		{
		    // first run: show the welcome screen
			resumeHasRun = true;
			firstTeaser();
			Welcome = new Intent(Maing.this, Welcome.class);
 			startActivity(Welcome);
		    
		}
		// test if purchases were brought
		
		if (!AddsBrought){
			// checkDataBase runs before each query so that a purchase database that does not exist
			// yet is skipped, because opening it directly would raise an exception.
			if (checkDataBase()){
				if (AddsDataBaseBrought()){
					Editor edit = Preferences.edit(); 
					AddsBrought = true;
			 		edit.putBoolean("AddsBrought", AddsBrought); 
			 		edit.commit(); 	
				}
			}
			if (checkDataBase()){
				// A "both" purchase unlocks ad removal and favourites at once.
				if (BothBrought()){
					Editor edit = Preferences.edit(); 
					AddsBrought = true;
					FavBrought = true;
			 		edit.putBoolean("AddsBrought", AddsBrought); 
			 		edit.commit(); 	
				}
			}
		}
		if (!FavBrought){
			if (checkDataBase()){
				if (FavDataBaseBrought()){
					Editor edit = Preferences.edit(); 
					FavBrought = true;
					edit.putBoolean("FavBrought", FavBrought); 
			 		edit.commit(); 	
				}
			}
			if (checkDataBase()){
				if (BothBrought()){
					Editor edit = Preferences.edit(); 
					AddsBrought = true;
					FavBrought = true;
			 		edit.putBoolean("AddsBrought", AddsBrought); 
			 		edit.commit(); 	
				}
			}
		}

		// The banner is loaded only while ad removal is not bought, so once it is bought later
		// resumes skip this block.
		if(!AddsBrought){
			// The banner is made and added on the first resume with ads on; later resumes reload it.
			if (adView == null) {
				adView = new AdView(this, AdSize.BANNER, "YOUR_BANNER_AD_UNIT_ID");
				LinearLayout layout = findViewById(R.id.ad_view);
				layout.addView(adView);
			}
			adView.loadAd(new AdRequest());
		}
	}
		
	/**
	 * Returns true only if openDatabase succeeded; an SQLiteException leaves checkDB null and the
	 * method returns false.
	 */
	private boolean checkDataBase(){
        SQLiteDatabase checkDB = null;
        try{
                checkDB = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READONLY);

                checkDB.close();
        }catch(SQLiteException e){
                //database doesn't exist yet.
        }
        return checkDB != null ? true : false;
	}
	
	/**
	 * Returns true if at least one history row has productId no_adds; a missing history table
	 * makes rawQuery throw.
	 */
	private boolean AddsDataBaseBrought() throws SQLException{
        //Open the database
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READONLY);
        String query = "select * from history where productId = ?";
        Cursor cursor = db.rawQuery(query, new String[]{"no_adds"});
        boolean check;
        if (cursor.moveToFirst())
        {
          check = true;
          db.close();
        }else{
        	db.close();
            check = false;      
        }
        cursor.close();
        return check;
	}
	
	/**
	 * Does the same check as AddsDataBaseBrought for the favorite product.
	 */
	private boolean FavDataBaseBrought() throws SQLException{
        //Open the database
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READONLY);
        String query = "select * from history where productId = ?";
        Cursor cursor = db.rawQuery(query, new String[]{"favorite"});
        boolean check;
        if (cursor.moveToFirst())
        {
          check = true;
          db.close();
        }else{
        	db.close();
            check = false;      
        }
        cursor.close();
        return check;
	}
	
	/**
	 * Does the same check for the both product, which onResume treats as buying ads removal and
	 * favourites together.
	 */
	private boolean BothBrought() throws SQLException{
        //Open the database
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READONLY);
        String query = "select * from history where productId = ?";
        Cursor cursor = db.rawQuery(query, new String[]{"both"});
        boolean check;
        if (cursor.moveToFirst())
        {
          check = true;
          db.close();
        }else{
        	db.close();
            check = false;      
        }
        cursor.close();
        return check;
	}
	
	 
	/**
	 * Moves to the next row and refreshes the ad, background, text colour, teaser and label. The
	 * answer is cleared, so it must be revealed again.
	 */
	public void onNextClick(View v) 
	 { 
		 if (checkifonline()){
         
			 Anim = true;
	         int  n = Index + 1;  
	         int last = MainDataBaseHelper.Cursor.getCount();
	         
	        
	         
	         
	           // The last row, count minus 1, is the upper limit; for a count of 102, Index 101
	           // gives n = 102, and nothing changes.
	           if (n < last)
	    	 		{
	           		Index = n;
	           		
	           		getRandomNewAdPos();
	           		AdsButton.setBackgroundResource(Ads.adsButton[adPos]);
	           		AdsButton.setTextColor(Ads.adsTextColor[adPos]);
	           		AdsButton.setText(Ads.adsArray[adPos]);
	           		AdsButton. setVisibility(View.VISIBLE);
	           		
	           		
	           		setBackground();
	           		setTextColor();
	           		
	           		Teaser.setText(MyDbHelper.teaser(Index));
	           		Answer.setText(null);
	           		SV.startAnimation(goAnim());
	           		// Row count minus 1 can be reached by stepping forward but is left unnumbered,
	           		// matching firstTeaser.
	           		if (Index <= MainDataBaseHelper.Cursor.getCount() - 2)
	           			jokeNumber.setText("Teaser number "+Index+" of "+(MainDataBaseHelper.Cursor.getCount() - 2));
	           		else
	           			jokeNumber.setText(null);
	    	 		}
         }else{
        	 
        		 // Index is left unchanged, so the teaser comes back once the network does and a
        		 // button is pressed.
        		 Teaser.setText("Hello, if you are seeing this message it is because you have turned off your data connections, while I understand that the ads are annoying, I hope you can understand that the ads generate the revenue that keep the app free.\n\nPlease turn your data connections back on and you can go ahead and read the teaser.\n\nRemember if you hate the ads that much you can visit the shop and turn them off.  ");
      	 		 
         }
	 } 
	
	/**
	 * Moves back one row, stopping at row 0, and refreshes the screen in the same order as
	 * onNextClick.
	 */
	public void onLastClick(View v) 
	 { 
		 if (checkifonline()){
       
    			Anim = true;
    			
        		int n = Index - 1; 
           
        		if (n >= 0)
        			{
        	   		Index = n;
        	   		
        	   		getRandomNewAdPos();
        	   		AdsButton.setBackgroundResource(Ads.adsButton[adPos]);
        	   		AdsButton.setTextColor(Ads.adsTextColor[adPos]);
        	   		AdsButton.setText(Ads.adsArray[adPos]);
        	   		AdsButton. setVisibility(View.VISIBLE);
        	   		
        	   		setBackground();
        	   		setTextColor();
        	   		
        	   		Teaser.setText(MyDbHelper.teaser(Index));
        	   		Answer.setText(null);
        	   		SV.startAnimation(goAnim());
        	   	// Row 0 is shown without a number.
        	   	if (Index > 0)
        	   		jokeNumber.setText("Teaser number "+Index+" of "+(MainDataBaseHelper.Cursor.getCount() - 2));
        		else
        			jokeNumber.setText(null);
        			}
		 	}else{
		 		
        		 Teaser.setText("Hello, if you are seeing this message it is because you have turned off your data connections, while I understand that the ads are annoying, I hope you can understand that the ads generate the revenue that keep the app free.\n\nPlease turn your data connections back on and you can go ahead and read the teaser.\n\nRemember if you hate the ads that much you can visit the shop and turn them off.  ");
      	 		 
		 	}
	 } 
	
	public void onInfoClick(View v) 
	 { 
			Intent info = new Intent(Maing.this, Info.class);
 			startActivity(info);				
	 } 
	
	public void onPrefsClick(View v) 
	 { 
			// Opens the style settings; setBackground and setTextColor apply them when the next
			// teaser is shown.
			startActivity(new Intent(this, Preferences.class));		
	 } 
	
	/**
	 * Jumps to a random row and refreshes the screen the same way as onNextClick.
	 */
	public void onRandomClick(View v)
	 { 
		if (checkifonline()){
	         
			Anim = true;
			Random rand = new Random();
         	// nextInt(count - 2) + 1 gives rows 1 to count minus 2, so rows 0 and count minus 1
         	// are never drawn; for a count of 102, nextInt(100) returns 0 to 99, giving rows 1 to
         	// 100. A count of 2 or less makes nextInt throw.
         	Index = rand.nextInt(MainDataBaseHelper.Cursor.getCount() - 2) + 1;

         	getRandomNewAdPos();
         	AdsButton.setBackgroundResource(Ads.adsButton[adPos]);
         	AdsButton.setTextColor(Ads.adsTextColor[adPos]);
         	AdsButton.setText(Ads.adsArray[adPos]);
         	AdsButton. setVisibility(View.VISIBLE);
         	
         	setBackground();
         	setTextColor();
         	
         	Teaser.setText(MyDbHelper.teaser(Index));
         	Answer.setText(null);
         	SV.startAnimation(goAnim()); 
         	if (Index > 0 && Index <= MainDataBaseHelper.Cursor.getCount() - 2)
         		jokeNumber.setText("Teaser number "+Index+" of "+(MainDataBaseHelper.Cursor.getCount() - 2));
         	else
         		jokeNumber.setText(null);
			}else{			
        		 Teaser.setText("Hello, if you are seeing this message it is because you have turned off your data connections, while I understand that the ads are annoying, I hope you can understand that the ads generate the revenue that keep the app free.\n\nPlease turn your data connections back on and you can go ahead and read the teaser.\n\nRemember if you hate the ads that much you can visit the shop and turn them off.  ");
      	 		 
			}
	 } 
	
	/**
	 * Clearing Anim before the fade-in keeps onAnimationStart from scrolling the newly shown
	 * answer out of view.
	 */
	public void onRevealAnswerClick(View v) 
	 { 
			Anim = false;
			Answer.setText(MyDbHelper.answer(Index));
			Answer.setTypeface(null,StyleObj.textStyle);
			Answer.setTextSize(StyleObj.textSize);
			Answer.startAnimation(fadeIn);
	 } 
	
	public void onShareClick(View v) 
	 { 
					 
		// Registering the tapped view here lets openContextMenu build the menu through
		// onCreateContextMenu; the choice reaches onContextItemSelected.
		registerForContextMenu(v);
	    openContextMenu(v);
	 } 
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.context_menu, menu);
		menu.setHeaderTitle("Share");
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
	
		boolean handled;
		// The three items map to sharewhat codes 0, 1 and 2; any other item goes to the
		// superclass.
		switch (item.getItemId()) {
		    case R.id.teaser:
		    	sharewhat(0);
		        handled = true;
		        break;

		    case R.id.answer:
		    	 sharewhat(1);
		    	 handled = true;
		        break;

		    case R.id.both:
		    	sharewhat(2);
		        handled = true;
		        break;

		    default:
		        handled = super.onContextItemSelected(item);
		        break;
		}
		return handled;
	}
	
	/**
	 * Sends the teaser (0), the answer (1) or both (2) for Index as plain text through a chooser;
	 * any other code does nothing.
	 */
	public void sharewhat(int what){
        
		if (what == 0){
			 Intent shareIntent = new Intent(Intent.ACTION_SEND);
	    	 shareIntent.setType("text/plain");
	    	 shareIntent.putExtra(Intent.EXTRA_TEXT, ("Brain Teaser:"+"\n"+MyDbHelper.teaser(Index)));
	    	 startActivity(Intent.createChooser(shareIntent, "Share teaser with..."));
		}
		if (what == 1){
			 Intent shareIntent = new Intent(Intent.ACTION_SEND);
	    	 shareIntent.setType("text/plain");
	    	 shareIntent.putExtra(Intent.EXTRA_TEXT, ("Brain Teaser Answer:"+"\n"+MyDbHelper.answer(Index)));
	    	 startActivity(Intent.createChooser(shareIntent, "Share answer with..."));
		}
		if (what == 2){
			 Intent shareIntent = new Intent(Intent.ACTION_SEND);
	    	 shareIntent.setType("text/plain");
	    	 shareIntent.putExtra(Intent.EXTRA_TEXT, ("Brain Teaser:"+"\n"+MyDbHelper.teaser(Index)+"\n\n"+"Brain Teaser Answer:"+"\n"+MyDbHelper.answer(Index)));
	    	 startActivity(Intent.createChooser(shareIntent, "Share teaser/answer with..."));
		}
	}
	
	public void onMarketClick(View v) 
	 {
					 
	// Opens a store search for the publisher's apps in whichever app handles the link.
	Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://market.android.com/search?q=pub:\"Sample Publisher\""));
    startActivity(goToMarket);
	 
	 } 
	
	public void onAllClick(View v) 
	 {
		// Only shows a toast; the message depends on whether favourites were bought.
		if (FavBrought){
			Toast.makeText(this,"All jokes already selected",Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(this,"You can now save you favorite jokes, press the menu button and visit our shop to enable this function.",Toast.LENGTH_LONG).show();
		}
	 } 
	
	public void onTakeFavClick(View v) 
	 {
		// Also only shows a toast, chosen by the same purchase flag.
		if (FavBrought){
			Toast.makeText(this,"Please first select favorites (Fav) to delete a jokes for your favorite list.",Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(this,"You can now save you favorite jokes, press the menu button and visit our shop to enable this function.",Toast.LENGTH_LONG).show();
		}
	 } 
	
	public void onFavClick(View v) 
	 {
		// The favourites list opens only after favourites have been bought; otherwise a toast
		// points to the shop.
		if (FavBrought){
			Intent favorites = new Intent(Maing.this, Favg.class);
 			startActivity(favorites);
		}else{
			Toast.makeText(this,"You can now save you favorite jokes, press the menu button and visit our shop to enable this function.",Toast.LENGTH_LONG).show();
		}
	 } 
	
	
	public void onAddFavClick(View v) 
	 {
		// Inserts the current teaser and answer into the favorites table. Adding the same teaser
		// twice stores two rows, because no existing row is looked up first.
		if (FavBrought){
			FavData = new FavDataBaseHelper(this);
        	 SQLiteDatabase db = FavData.getWritableDatabase();
        	 ContentValues values = new ContentValues();
        	 values.put("favteasers",MyDbHelper.teaser(Index));
        	 values.put("favanswers",MyDbHelper.answer(Index));
        	 
        	 db.insert("favorites",null,values);
        	 db.close();
        	 Toast.makeText(this,"Added to your favorites list.",Toast.LENGTH_SHORT).show();

		}else{
			Toast.makeText(this,"You can now save you favorite jokes, press the menu button and visit our shop to enable this function.",Toast.LENGTH_LONG).show();
		}
	 } 

	@Override
	public boolean onLongClick(View v) {
	    // A long press on last opens Start and one on next opens End. Returning true consumes the
	    // long press.
	    switch(v.getId()){
	        case R.id.last:
	        //handle last long click
	        Intent start = new Intent(Maing.this, Start.class);
 			startActivity(start);
	    }
	    switch(v.getId()){
        case R.id.next:
        //handle next long click
	    Intent end = new Intent(Maing.this, End.class);
 		startActivity(end);
}
	    return true;
	}
	
	
	public void goToApp(View v) {

		// Opens the link stored at the same adPos used to fill the button.
		Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(Ads.uriArray[adPos]));
	    startActivity(goToMarket);
	    }
	
	
	/**
	 * Draws 0 to 76. Draws 28 to 76 fall into five bands of ten, mapped to 28 to 32, so each of
	 * those five is ten times as likely as any of 0 to 26. For example, 45 becomes 29.
	 */
	public static void getRandomNewAdPos(){
		
		Random rand = new Random();
		adPos = rand.nextInt(77);
		
		if (adPos == 28 || adPos == 29 || adPos == 30 || adPos == 31 || adPos == 32 || adPos == 33 || adPos == 34 || adPos == 35 || adPos == 36 || adPos == 37){
			adPos = 28;
		}
		if (adPos == 38 || adPos == 39 || adPos == 40 || adPos == 41 || adPos == 42 || adPos == 43 || adPos == 44 || adPos == 45 || adPos == 46 || adPos == 47){
			adPos = 29;
		}
		if (adPos == 48 || adPos == 49 || adPos == 50 || adPos == 51 || adPos == 52 || adPos == 53 || adPos == 54 || adPos == 55 || adPos == 56 || adPos == 57){
			adPos = 30;
		}
		if (adPos == 58 || adPos == 59 || adPos == 60 || adPos == 61 || adPos == 62 || adPos == 63 || adPos == 64 || adPos == 65 || adPos == 66 || adPos == 67){
			adPos = 31;
		}
		if (adPos == 68 || adPos == 69 || adPos == 70 || adPos == 71 || adPos == 72 || adPos == 73 || adPos == 74 || adPos == 75 || adPos == 76 || adPos == 77){
			adPos = 32;
		}
		// A draw of 27 is redrawn, so 27 is never returned.
		if (adPos == 27){
			getRandomNewAdPos();
		}
	}
	
	
	/**
	 * bgchoice selects between an image resource (false) and a colour value (true), both taken
	 * from the same getter.
	 */
	public static void setBackground() {
		if (!StyleObj.bgchoice)
			BG.setImageResource(StyleObj.getbackground());
		else
			BG.setBackgroundColor(StyleObj.getbackground());
	}
	
	public static void setTextColor(){
		// 71179 marks the "random colour" text setting
		if (StyleObj.textColor == 71179){
			
			// One colour is drawn for both text views so the teaser and answer match.
			int color = StyleObj.randomTextColor();
			
			Teaser.setTextColor(color);
			Answer.setTextColor(color);
			
		}else{
			Teaser.setTextColor(StyleObj.textColor);
			Answer.setTextColor(StyleObj.textColor);
		}
	}
		
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {//creates options menu
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true;
	}
	
	 @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        // Items not listed leave handled false, which tells the system the selection was not
	        // consumed.
	        boolean handled = false;
	            switch (item.getItemId())
	            {
	            case R.id.preferences_menuitem:
	            	startActivity(new Intent(this, Preferences.class));
	            	handled = true;
	                break;
	             
	            case R.id.submit_menuitem:
	            {
	         			Intent intent = new Intent(Intent.ACTION_VIEW);
	         			Uri data = Uri.parse("mailto:submit@mailbox.example"+ "?subject=" + "Teasers: New Teaser" + "&body=" + "Submitted by NAME HERE\n\nTEASER HERE\n\nANSWER HERE");
	         			intent.setData(data);
	         			startActivity(intent);
	            	handled = true;
	                break;
	            }
	            case R.id.rate_menuitem:
	            	 Intent intent = new Intent(Intent.ACTION_VIEW);
	            	 intent.setData(Uri.parse(
	            	 "market://details?id=com.alrolix.teasers"));
	            	 startActivity(intent); 
	            	 handled = true;
	            	 break;
	            case R.id.more_menuitem:
	            	Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://market.android.com/search?q=pub:\"Sample Publisher\""));
	        	    startActivity(goToMarket);
	        	    handled = true;
	        	    break;
	            case R.id.copy_menuitem:
	            	ClipboardManager clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
	            	// Copies only the teaser text, not the answer.
	            	clipboard.setText(MyDbHelper.teaser(Index));
	            	Toast.makeText(this,"Copied to clipboard",Toast.LENGTH_SHORT).show();
	            	handled = true;
	            	break;
	            case R.id.shop_menuitem:
	     			startActivity(new Intent(this, Shop.class));
	     			
	     			
	            	handled = true;
	            	break;
	            }
	        return handled;
	    }
	
	
	/**
	 * Saving Index here is what lets onCreate reopen at the same teaser. The helper is closed
	 * because onResume builds a new one.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		
		Editor edit = Preferences.edit();
 		edit.putInt("storedInt", Index); 
 		edit.commit();       	
     	
		
		MyDbHelper.close();
	}

	/** Called before the activity is destroyed. */
	@Override
	public void onDestroy() {
		// The banner exists only if some resume ran with ads on, hence the null check before it is
		// destroyed.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
}

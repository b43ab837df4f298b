package com.alrolix.teasers;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import billing.Billing;

import java.io.File;

/**
 * Sells "no_adds", "favorite" and "both" (the button's tag) through the store's billing. A paid
 * product is recorded as a row of history in the purchase database that the main screen reads
 * on its next resume; an unpaid one records nothing.
 */
public class Shop extends Activity {
	static final String DB_PATH = "/data/data/com.alrolix.teasers/databases/" + Mainh.DB_NAME;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop);
	}

	public void onBuyClick(View v) {
		String productId = (String) v.getTag();
		if (!Billing.purchase(productId)) {
			Toast.makeText(this, "The purchase was not paid, so nothing was bought.", Toast.LENGTH_LONG).show();
			return;
		}
		new File(DB_PATH).getParentFile().mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS history (_id INTEGER PRIMARY KEY AUTOINCREMENT, productId TEXT)");
		db.execSQL("INSERT INTO history (productId) VALUES (?)", new Object[] {productId});
		db.close();
		Toast.makeText(this, "Thank you for your purchase.", Toast.LENGTH_LONG).show();
	}
}

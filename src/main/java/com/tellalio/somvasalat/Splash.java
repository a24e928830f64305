/*
 * Shows the splash screen. It sets the database file name, prepares the database on the UI thread,
 * and then schedules four steps: the background at 700 ms, the first logo at 2000 ms, the second
 * logo at 2500 ms and the main screen at 5000 ms. onDestroy removes any step still waiting.
 */
package com.tellalio.somvasalat;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.tellalio.somvasalat.utils.db.DatabaseHelper;

public class Splash extends Activity {
	Animation fadeAnimation, slideAnimation;
	ImageView backgroundView, logoView, logo2View;
	/**
	 * Created while the activity is built on the main thread, so the posted steps run there.
	 */
	final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		// The name is assigned just before prepare runs.
		DatabaseHelper.dbName = "user.sqlite";
		DatabaseHelper.prepare(this, 0);
		// Every delay counts from onCreate, not from the step before, so the logo comes 1300 ms
		// after the background.
		handler.postDelayed(new ShowBackgroundRunnable(this), 700);
		handler.postDelayed(new ShowLogoRunnable(this), 2000);
		handler.postDelayed(new ShowLogo2Runnable(this), 2500);

		handler.postDelayed(new StartMainRunnable(this), 5000);
	}

	@Override
	protected void onDestroy() {
		// Steps still waiting would open the main menu after the user has left the splash.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

}

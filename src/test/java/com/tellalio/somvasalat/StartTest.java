/*
 * Runs Splash alone and checks what it does over its first five seconds. The database file on
 * external storage holds the user, namaz and done tables as soon as setup returns. Three images
 * then appear one after another, and only then is the menu started.
 */
package com.tellalio.somvasalat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashPreparesTheDatabaseShowsItsArtAndOpensTheMenuAtFiveSeconds() {
		Splash splash = AppDriver.startSplash();

		// The file is looked up by its place under external storage, so the test also pins where
		// Splash puts it.
		File file = new File(Environment.getExternalStorageDirectory(), "somvasalat/user.sqlite");
		assertTrue(file.exists());
		SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name IN ('user', 'namaz', 'done') ORDER BY name", null);
		List<String> tables = new ArrayList<>();
		while (c.moveToNext()) {
			tables.add(c.getString(0));
		}
		c.close();
		db.close();
		assertEquals(List.of("done", "namaz", "user"), tables);

		View bg = splash.findViewById(R.id.bg), logo = splash.findViewById(R.id.logo), logo2 = splash.findViewById(R.id.logo2);
		assertEquals(View.INVISIBLE, bg.getVisibility());
		// The waits add up: bg shows by 700 ms, logo by 2000 ms and logo2 by 2500 ms, and each is
		// still hidden at the step before.
		AppDriver.wait(Duration.ofMillis(700));
		assertEquals(View.VISIBLE, bg.getVisibility());
		assertEquals(View.INVISIBLE, logo.getVisibility());
		AppDriver.wait(Duration.ofMillis(1300));
		assertEquals(View.VISIBLE, logo.getVisibility());
		assertEquals(View.INVISIBLE, logo2.getVisibility());
		AppDriver.wait(Duration.ofMillis(500));
		assertEquals(View.VISIBLE, logo2.getVisibility());
		assertFalse(splash.isFinishing());

		// At 5000 ms in total, Splash finishes itself and has started MainActivity.
		AppDriver.wait(Duration.ofMillis(2500));
		assertTrue(splash.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}
}

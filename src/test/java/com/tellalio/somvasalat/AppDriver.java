package com.tellalio.somvasalat;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.tellalio.somvasalat.utils.db.DatabaseHelper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowView;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app as a phone would: Splash first, then each activity that the previous one starts.
 */
final class AppDriver {

	private AppDriver() {
	}

	/** Starts the launcher activity, with view animations taking their real time. */
	static Splash startSplash() {
		// With real animations, Splash's timed changes show only when the looper clock is
		// advanced, which lets StartTest check them at set points.
		ShadowView.setUseRealViewAnimations(true);
		return Robolectric.buildActivity(Splash.class).setup().get();
	}

	/**
	 * Advances the paused main looper's clock by duration and runs everything that falls due in
	 * that time.
	 */
	static void wait(Duration duration) {
		shadowOf(Looper.getMainLooper()).idleFor(duration);
	}

	/** Starts the app and returns the main menu that Splash opens. */
	static MainActivity startApp() {
		Splash splash = startSplash();
		// Five seconds covers Splash's delay: StartTest shows it still open at 2.5 s and finishing
		// at 5 s.
		wait(Duration.ofSeconds(5));
		return (MainActivity) follow(splash);
	}

	/** Builds and shows the activity that {@code from} asked Android to start. */
	static Activity follow(Activity from) {
		// getNextStartedActivity removes the intent it returns, so each start can be followed only
		// once; null fails the assert.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing was started", intent);
		return open(intent);
	}

	static Activity open(Intent intent) {
		try {
			// Only explicit intents can be opened here, because getComponent() must name the
			// class.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The rows of a query on the app's database, each row's columns joined by "|". */
	static List<String> rows(String sql) {
		// This opens its own read-only handle and closes it before returning, so it adds nothing
		// to the count from openDatabaseFiles.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(DatabaseHelper.dbPath + DatabaseHelper.dbName,
				null, SQLiteDatabase.OPEN_READONLY);
		Cursor c = db.rawQuery(sql, null);
		List<String> rows = new ArrayList<>();
		while (c.moveToNext()) {
			// A null column shows as "null" both here and in append; for example, id 1 and owner
			// "Owner" give "1|Owner".
			StringBuilder row = new StringBuilder(String.valueOf(c.getString(0)));
			for (int i = 1; i < c.getColumnCount(); i++) {
				row.append('|').append(c.getString(i));
			}
			rows.add(row.toString());
		}
		c.close();
		db.close();
		return rows;
	}

	/** How many handles on the app's database file this process holds open (Linux's /proc). */
	static int openDatabaseFiles() throws IOException {
		// toRealPath resolves links so the path compares equal to the targets of /proc/self/fd; it
		// throws if the file does not exist.
		Path file = Paths.get(DatabaseHelper.dbPath + DatabaseHelper.dbName).toRealPath();
		int open = 0;
		try (DirectoryStream<Path> fds = Files.newDirectoryStream(Paths.get("/proc/self/fd"))) {
			for (Path fd : fds) {
				try {
					// A descriptor can close between listing and reading its link; such a
					// descriptor is skipped.
					open += Files.readSymbolicLink(fd).equals(file) ? 1 : 0;
				} catch (IOException closedMeanwhile) {
				}
			}
		}
		return open;
	}

	/**
	 * Adds a person through the menu and Add_user: type 0 rented, 1 individual; counts holds
	 * years, months and days for each kind in turn, null leaving a field blank.
	 */
	static void addPerson(MainActivity menu, int type, String owner, String name, String father,
			String number, String... counts) {
		Add_user screen = (Add_user) openFromMenu(menu, R.id.btn_add_user);
		((Spinner) screen.findViewById(R.id.type)).setSelection(type);
		// Lets the spinner's selection take effect on the screen before the fields are typed.
		idle();
		type(screen, R.id.name_o, owner);
		type(screen, R.id.name, name);
		type(screen, R.id.name_f, father);
		type(screen, R.id.number, number);
		String[] kinds = { "sobh", "zohr", "asr", "maghreb", "asha", "rooze" };
		String[] parts = { "year_", "month_", "day_" };
		// Entry i fills part i % 3 of kind i / 3; for example, entry 8 is day_asr and entry 17 is
		// day_rooze. More than 18 entries runs past kinds.
		for (int i = 0; i < counts.length; i++) {
			int id = screen.getResources().getIdentifier(parts[i % 3] + kinds[i / 3], "id", screen.getPackageName());
			type(screen, id, counts[i]);
		}
		screen.findViewById(R.id.btn_save).performClick();
		// Saving a new person goes back to the main menu.
		assertTrue(follow(screen) instanceof MainActivity);
	}

	static void type(Activity screen, int id, String text) {
		// null leaves a field's text as it is, while "" clears it.
		if (text != null) {
			((EditText) screen.findViewById(id)).setText(text);
		}
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks the main menu's button and returns the screen that it opens. */
	static Activity openFromMenu(MainActivity menu, int buttonId) {
		menu.findViewById(buttonId).performClick();
		return follow(menu);
	}
}

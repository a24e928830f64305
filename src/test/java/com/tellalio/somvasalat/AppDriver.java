package com.tellalio.somvasalat;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;

/**
 * Drives the app as a phone would: Splash first, then each activity that the previous one starts.
 */
final class AppDriver {

	private AppDriver() {
	}

	/** Starts the launcher activity, with view animations taking their real time. */
	static Splash startSplash() {
		ShadowView.setUseRealViewAnimations(true);
		return Robolectric.buildActivity(Splash.class).setup().get();
	}

	static void wait(Duration duration) {
		shadowOf(Looper.getMainLooper()).idleFor(duration);
	}

	/** Starts the app and returns the main menu that Splash opens. */
	static MainActivity startApp() {
		Splash splash = startSplash();
		wait(Duration.ofSeconds(5));
		return (MainActivity) follow(splash);
	}

	/** Builds and shows the activity that {@code from} asked Android to start. */
	static Activity follow(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing was started", intent);
		return open(intent);
	}

	static Activity open(Intent intent) {
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Clicks the main menu's button and returns the screen that it opens. */
	static Activity openFromMenu(MainActivity menu, int buttonId) {
		menu.findViewById(buttonId).performClick();
		return follow(menu);
	}
}

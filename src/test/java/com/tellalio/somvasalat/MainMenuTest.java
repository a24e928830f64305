/*
 * Clicks each of the main menu's seven buttons in turn. It checks the class that each started
 * intent names, and that only the reports button sets the "report" extra.
 */
package com.tellalio.somvasalat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void eachButtonOpensItsScreen() {
		MainActivity menu = AppDriver.startApp();
		int[] buttons = { R.id.btn_add_user, R.id.btn_done, R.id.btn_edit, R.id.btn_reports,
				R.id.btn_all_reports, R.id.btn_learn, R.id.btn_about };
		Class<?>[] screens = { Add_user.class, UserListActivity.class, EditUserListActivity.class,
				EditUserListActivity.class, ReportListActivity.class, LearnListActivity.class, About_us.class };
		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			// getNextStartedActivity takes the intent off Robolectric's queue, so each pass sees
			// only the intent from its own click.
			Intent intent = shadowOf(menu).getNextStartedActivity();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			assertEquals(buttons[i] == R.id.btn_reports, intent.getBooleanExtra("report", false));
		}
	}
}

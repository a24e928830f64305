/*
 * Exercises adding, editing and deleting people through the real screens, then checks the database
 * rows directly with AppDriver.rows. Counts are typed as years, months and days and stored as
 * days. Done records are inserted straight through DoneTable, so the edit and delete screens find
 * existing records. A person's type decides which name fields are used, and an individual's hidden
 * fields are stored as "-".
 */
package com.tellalio.somvasalat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.tellalio.somvasalat.utils.db.DoneTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PersonJobsTest {

	@Test
	public void addSavesARentedAndAnIndividualPersonWithTheirCountsInDays() {
		MainActivity menu = AppDriver.startApp();
		// A year is 365 days and a month 30; a blank or non-numeric field counts as 0.
		AppDriver.addPerson(menu, 0, "Owner", "Ali", "Reza", "0912",
				"1", "2", "3", "0", "0", "10", null, "x", "5", "", "", "", "", "", "", "2", "1", "0");
		// The latest toast must be the save message from the first person's save.
		assertEquals("اعمال محاسبه و ثبت شد", ShadowToast.getTextOfLatestToast());
		AppDriver.addPerson(menu, 1, "Zahra", "typed", "typed", "typed", "0", "0", "7");

		// Sobh at 1 year 2 months 3 days is 365 + 60 + 3 = 428. Asr's blank year and "x" month
		// leave 5 days. Rooze at 2 years 1 month is 730 + 30 = 760. The individual's three typed
		// name fields are saved as "-" because that type hides them.
		assertEquals(List.of("1|Owner|0912|Ali|Reza|استیجاری", "2|Zahra|-|-|-|فردي"),
				AppDriver.rows("SELECT id, name_o, number, name, p_name, type FROM user ORDER BY id"));
		assertEquals(List.of("1|428|10|5|0|0|760|1", "2|7|0|0|0|0|0|2"), AppDriver.rows(
				"SELECT id, sobh_count, zohr_count, asr_count, maghreb_count, asha_count, rooze_count, user_id FROM namaz ORDER BY id"));
		String date = AppDriver.rows("SELECT date FROM user WHERE id = 1").get(0);
		// The creation date is stored as a four-digit year starting 13 or 14, then a two-digit
		// month and day, separated by slashes.
		assertTrue(date, date.matches("1[34]\\d\\d/\\d\\d/\\d\\d"));
	}

	@Test
	public void editShowsWhatRemainsAndSavesTheChanges() throws Exception {
		MainActivity menu = AppDriver.startApp();
		AppDriver.addPerson(menu, 0, "Owner", "Ali", "Reza", "0912",
				"1", "2", "3", "2", "11", "29", "", "", "40", "", "", "3");
		AppDriver.addPerson(menu, 1, "Zahra", null, null, null, "0", "1", "0");
		DoneTable done = new DoneTable();
		// Kind numbers follow the order of the count fields, so 0 is sobh and 2 is asr.
		done.addDone(1, 0, "1405/01/01", "8:0");
		done.addDone(1, 0, "1405/01/02", "8:0");
		done.addDone(1, 2, "1405/01/02", "8:0");
		done.addDone(2, 0, "1405/01/02", "8:0");

		EditUserListActivity list = (EditUserListActivity) AppDriver.openFromMenu(menu, R.id.btn_edit);
		ListView rows = (ListView) list.findViewById(R.id.list2);
		assertEquals(2, rows.getCount());
		rows.performItemClick(null, 0, 0);
		Add_user edit = (Add_user) AppDriver.follow(list);
		AppDriver.idle();
		assertEquals("Owner|Ali|Reza|0912", text(edit, R.id.name_o) + "|" + text(edit, R.id.name) + "|"
				+ text(edit, R.id.name_f) + "|" + text(edit, R.id.number));
		// 1 year 2 months 3 days less two done: 1 year 2 months 1 day.
		assertEquals("1|2|1", ymd(edit, R.id.year_sobh, R.id.month_sobh, R.id.day_sobh));
		// Zohr has no done records, so its 1089 days show unchanged as 2 years 11 months 29 days.
		assertEquals("2|11|29", ymd(edit, R.id.year_zohr, R.id.month_zohr, R.id.day_zohr));
		// Asr's 40 days less one done record leave 39: one 30-day month and 9 days.
		assertEquals("0|1|9", ymd(edit, R.id.year_asr, R.id.month_asr, R.id.day_asr));
		assertEquals("0|0|3", ymd(edit, R.id.year_maghreb, R.id.month_maghreb, R.id.day_maghreb));
		assertEquals("0|0|0", ymd(edit, R.id.year_rooze, R.id.month_rooze, R.id.day_rooze));

		AppDriver.type(edit, R.id.name_f, "Hasan");
		AppDriver.type(edit, R.id.day_sobh, "5");
		AppDriver.type(edit, R.id.day_rooze, "6");
		// Day 5 makes sobh 1 year 2 months 5 days, which is 430 days still owed. The save adds the
		// two done records back, so the stored count becomes 432; rooze becomes 6.
		edit.findViewById(R.id.btn_save).performClick();
		assertTrue(AppDriver.follow(edit) instanceof EditUserListActivity);
		assertEquals("اعمال ثبت شده در سیستم بروز رسانی شد", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("1|Owner|0912|Ali|Hasan|استیجاری", "2|Zahra|-|-|-|فردي"),
				AppDriver.rows("SELECT id, name_o, number, name, p_name, type FROM user ORDER BY id"));
		// What is owed is saved: the done records come off once, in the lists, not again here.
		assertEquals(List.of("1|432|1089|40|3|0|6", "2|30|0|0|0|0|0"), AppDriver.rows(
				"SELECT id, sobh_count, zohr_count, asr_count, maghreb_count, asha_count, rooze_count FROM namaz ORDER BY id"));

		// The individual keeps its type and hidden fields.
		rows.performItemClick(null, 1, 0);
		Add_user individual = (Add_user) AppDriver.follow(list);
		AppDriver.idle();
		assertEquals(View.GONE, individual.findViewById(R.id.name).getVisibility());
		assertEquals("0|0|29", ymd(individual, R.id.year_sobh, R.id.month_sobh, R.id.day_sobh));
		individual.findViewById(R.id.btn_save).performClick();
		// The 29 shown plus the one done record are saved again as 30, so saving unchanged keeps
		// the count as it was.
		assertEquals(List.of("30"), AppDriver.rows("SELECT sobh_count FROM namaz WHERE user_id = 2"));
		// Each screen's queries have let go of the database again.
		assertEquals(0, AppDriver.openDatabaseFiles());
	}

	@Test
	public void deleteRemovesOnlyThatPersonWithCountsAndRecords() {
		MainActivity menu = AppDriver.startApp();
		AppDriver.addPerson(menu, 0, "Owner", "Ali", "Reza", "0912", "0", "0", "5");
		AppDriver.addPerson(menu, 1, "Zahra", null, null, null, "0", "0", "5");
		DoneTable done = new DoneTable();
		done.addDone(2, 0, "1405/01/01", "8:0");
		// Done ids follow insert order: 1 and 3 belong to person 2, and 2 belongs to person 1. The
		// later done assertion depends on this.
		done.addDone(1, 0, "1405/01/01", "8:0");
		done.addDone(2, 0, "1405/01/02", "8:0");

		EditUserListActivity list = (EditUserListActivity) AppDriver.openFromMenu(menu, R.id.btn_edit);
		ListView rows = (ListView) list.findViewById(R.id.list2);
		longPress(rows, 0);
		// The long press asks about the delete and opens no edit screen under the dialog.
		assertNull(shadowOf(list).getNextStartedActivity());
		// The positive button confirms the delete, and idling lets the list reload before the
		// checks.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.idle();

		assertEquals("Ali حذف شد", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("2"), AppDriver.rows("SELECT id FROM user"));
		assertEquals(List.of("2"), AppDriver.rows("SELECT user_id FROM namaz"));
		// Only record 2, the deleted person's, is gone; the other person's counts row and records
		// stay.
		assertEquals(List.of("1|2", "3|2"), AppDriver.rows("SELECT id, user_id FROM done ORDER BY id"));
		assertEquals(1, rows.getAdapter().getCount());

		// The reloaded list's first row is now the other person.
		rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.idle();
		// The toast starts with "-" because the individual's name was stored as "-".
		assertEquals("- حذف شد", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of(), AppDriver.rows("SELECT id FROM user"));
	}

	/** Holds a finger on the row past the long-press time, then lifts it, as a user does. */
	private static void longPress(ListView list, int position) {
		// The child index equals the list position only while the list is scrolled to its top, as
		// it is here.
		View row = list.getChildAt(position);
		float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		// Advancing the main looper one second lets the long-press timeout pass while the finger
		// is still down.
		AppDriver.wait(Duration.ofSeconds(1));
		// The up event keeps the same down time, so both events form one gesture.
		list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		AppDriver.idle();
	}

	private static String text(Add_user screen, int id) {
		return ((EditText) screen.findViewById(id)).getText().toString();
	}

	private static String ymd(Add_user screen, int year, int month, int day) {
		return text(screen, year) + "|" + text(screen, month) + "|" + text(screen, day);
	}
}

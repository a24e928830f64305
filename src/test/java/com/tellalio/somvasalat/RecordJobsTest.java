/*
 * Covers the recording screens. These are the list of one person's owed kinds reached through the
 * done button, the per-person report with its full record list, and the list of all records. Setup
 * goes through addPerson, plus DoneTable where fixed dates are needed. Each check then reads
 * either the visible rows or the database. Kind numbers follow the count order, so 0 is sobh, 2
 * asr and 5 rooze.
 */
package com.tellalio.somvasalat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tellalio.somvasalat.utils.date.PersianCalendar;
import com.tellalio.somvasalat.utils.db.DoneTable;
import com.tellalio.somvasalat.utils.db.UserTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordJobsTest {

	@Test
	public void recordingAMadeUpPrayerStoresItAndRefreshesTheList() throws Exception {
		MainActivity menu = AppDriver.startApp();
		AppDriver.addPerson(menu, 0, "Owner", "Ali", "Reza", "0912", "0", "0", "2", "", "", "", "", "", "1");
		AppDriver.addPerson(menu, 1, "Zahra", null, null, null, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "3");

		ListView list = doneList(menu, 0);
		// Only the kinds with something owed are listed, each with placeholder date and time.
		assertEquals(List.of("نماز صبح|0 خوانده\n2 باقیمانده|تاریخ\nزمان", "نماز عصر|0 خوانده\n1 باقیمانده|تاریخ\nزمان"), rows(list));

		// Asr is confirmed first, so its done record gets the lower id, as the database check at
		// the end expects.
		confirm(list, 1);
		confirm(list, 0);
		String today = PersianCalendar.today().toString();
		List<String> shown = rows(list);
		// After a confirm, the row counts one read and one left. It shows today's Persian date and
		// a time whose hour and minute have one or two digits.
		assertTrue(shown.get(0), shown.get(0).matches("نماز صبح\\|1 خوانده\n1 باقیمانده\\|" + today + "\n\\d{1,2}:\\d{1,2}"));
		assertTrue(shown.get(1), shown.get(1).startsWith("نماز عصر|انجام شد|" + today));
		// A finished kind asks nothing.
		list.getChildAt(1).findViewById(R.id.img).performClick();
		// confirm reset the dialog shadow, so null here proves the tap opened no dialog at all.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// A person with no counts row owes nothing, whoever's list was open before.
		new UserTable().addUser("Hamid", "-", "-", "-", "فردي", today, "8:0");
		assertEquals(List.of(), rows(doneList(menu, 2)));

		ListView second = doneList(menu, 1);
		assertEquals(List.of("روزه|0 خوانده\n3 باقیمانده|تاریخ\nزمان"), rows(second));
		confirm(second, 0);
		// Rows are in insert order: Ali's asr (kind 2), Ali's sobh (kind 0), then Zahra's rooze
		// (kind 5), each dated today.
		assertEquals(List.of("1|2|" + today, "1|0|" + today, "2|5|" + today),
				AppDriver.rows("SELECT user_id, kind, date FROM done ORDER BY id"));
		assertEquals(0, AppDriver.openDatabaseFiles());
	}

	@Test
	public void reportsShowAPersonsFiguresAndEveryRecord() throws Exception {
		MainActivity menu = AppDriver.startApp();
		AppDriver.addPerson(menu, 0, "Owner", "Ali", "Reza", "0912", "0", "0", "3", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "2");
		AppDriver.addPerson(menu, 1, "Zahra", null, null, null, "0", "0", "4");
		DoneTable done = new DoneTable();
		done.addDone(1, 5, "1405/09/20", "7:5");
		done.addDone(2, 0, "1405/09/20", "9:0");
		done.addDone(1, 0, "1405/09/21", "8:30");

		EditUserListActivity persons = (EditUserListActivity) AppDriver.openFromMenu(menu, R.id.btn_reports);
		((ListView) persons.findViewById(R.id.list2)).performItemClick(null, 0, 0);
		Reports report = (Reports) AppDriver.follow(persons);
		// The report title joins owner, name and father on three lines, with fixed words before
		// the name and the father.
		assertEquals("Owner\nمرحوم Ali\nفرزند Reza", text(report, R.id.titr_des));
		int[] figures = { R.id.sobh_done, R.id.sobh_remain, R.id.zohr_done, R.id.zohr_remain, R.id.asr_done,
				R.id.asr_remain, R.id.maghreb_done, R.id.maghreb_remain, R.id.asha_done, R.id.asha_remain,
				R.id.rooze_done, R.id.rooze_remain };
		StringBuilder shown = new StringBuilder();
		for (int id : figures) {
			shown.append(text(report, id)).append(' ');
		}
		// Ali owes 3 sobh and 2 rooze with one record of each. So sobh reads 1 done and 2
		// remaining, rooze 1 and 1, and the other kinds are zero.
		assertEquals("1 2 0 0 0 0 0 0 0 0 1 1 ", shown.toString());

		report.findViewById(R.id.show_all_detail).performClick();
		FullReportListActivity full = (FullReportListActivity) AppDriver.follow(report);
		// Only Ali's two records appear, in insert order, each as kind, date and time.
		assertEquals(List.of("روزه \n 1405/09/20\n7:5", "نماز صبح \n 1405/09/21\n8:30"), texts(full));

		ReportListActivity all = (ReportListActivity) AppDriver.openFromMenu(menu, R.id.btn_all_reports);
		assertEquals(List.of("1405/09/20 / 5/", "1405/09/20 / 0/", "1405/09/21 / 0/"), texts(all));
		// The third record, id 3, is Ali's: a tap opens his edit screen.
		((ListView) all.findViewById(R.id.list2)).performItemClick(null, 2, 2);
		assertEquals("Owner", text(AppDriver.follow(all), R.id.name_o));
		assertEquals(0, AppDriver.openDatabaseFiles());
	}

	private static ListView doneList(MainActivity menu, int person) {
		// Opens the person list from the menu each time, so the chosen person's list comes from a
		// fresh screen.
		UserListActivity persons = (UserListActivity) AppDriver.openFromMenu(menu, R.id.btn_done);
		((ListView) persons.findViewById(R.id.list2)).performItemClick(null, person, person);
		return (ListView) AppDriver.follow(persons).findViewById(R.id.list3);
	}

	/** Taps the row's image and confirms the dialog that it opens. */
	private static void confirm(ListView list, int position) {
		list.getChildAt(position).findViewById(R.id.img).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.idle();
		// Clearing the latest dialog lets the next lookup tell whether a new dialog opened.
		ShadowAlertDialog.reset();
	}

	private static List<String> rows(ListView list) {
		// Idling first lets queued list updates, such as the refresh after a confirm, reach the
		// views being read.
		AppDriver.idle();
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			rows.add(text(row, R.id.kind) + "|" + text(row, R.id.text2) + "|" + text(row, R.id.date_time));
		}
		return rows;
	}

	private static List<String> texts(android.app.Activity screen) {
		ListView list = (ListView) screen.findViewById(R.id.list2);
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			texts.add(text(list.getChildAt(i), R.id.text));
		}
		return texts;
	}

	private static String text(Object parent, int id) {
		// Accepts either a row view or an activity; both offer findViewById but share no type that
		// declares it.
		View view = parent instanceof View ? ((View) parent).findViewById(id) : ((android.app.Activity) parent).findViewById(id);
		return ((TextView) view).getText().toString();
	}
}

/*
 * Shows one user's list of the six kinds, skipping any kind whose required count is zero, with
 * done and remaining numbers for each. onCreate reads the user id, then setupList loads the
 * required counts from the namaz table and has fillItems build one DoneItem per kind from the done
 * table. All state is static, so refresh() can rebuild the list from outside the activity. refresh
 * uses adapter and listView, which stay null until setupList has run.
 */
package com.tellalio.somvasalat;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.tellalio.somvasalat.utils.DoneItem;
import com.tellalio.somvasalat.utils.adapter.DoneListAdapter;
import com.tellalio.somvasalat.utils.db.DoneTable;
import com.tellalio.somvasalat.utils.db.NamazTable;

import java.util.Vector;

@SuppressWarnings("rawtypes")
public class DoneListActivity extends Activity {
	private static ListView listView;
	private static DoneListAdapter adapter;
	/**
	 * Required count per kind, indexes 0 to 5 in the column order setupList reads: sobh, zohr,
	 * asr, maghreb, asha, rooze.
	 */
	private static int[] counts = new int[6];
	private static Vector items = new Vector();
	private static int userId;
	/**
	 * Kind number for each list row, in row order; with counts {3,0,5,0,0,0} it holds [0,2], so
	 * row 1 is kind 2.
	 */
	private static Vector kinds = new Vector();

	/**
	 * An index at or past the number of rows throws.
	 */
	public static int getKind(int index) {
		return (Integer) kinds.get(index);
	}

	/**
	 * Re-queries the done records against the counts already held; the counts themselves are not
	 * reloaded here.
	 */
	public static void refresh() {
		items.clear();
		fillItems(items);
		adapter.notifyDataSetChanged();
		listView.setAdapter(adapter);
	}

	private static void fillItems(Vector<DoneItem> vector) {

		kinds.clear();
		vector.clear();
		for (int i = 0; i < 6; i++) {
			// Zero-count kinds get no row, which is why kinds is needed to map positions back.
			if (counts[i] == 0)
				continue;
			kinds.add(i);
			Cursor cursor = new DoneTable().query(
					"date, time, count(*) ",
					"user_id = " + userId + " AND kind = " + i, null);
			String date = "", time = "";
			int num = 0;
			// Only the last returned row's values are kept; with no row, date and time stay empty
			// and num stays 0.
			while (cursor.moveToNext()) {
				date = cursor.getString(0);
				time = cursor.getString(1);
				num = cursor.getInt(2);
			}
			cursor.close();
			// Remaining is required minus done: a count of 10 with 3 done records gives 7, and it
			// goes negative if done exceeds the count.
			vector.add(new DoneItem(i, num, counts[i] - num, date, time));
		}

	}

	private void setupList() {
		// The static counts start again from zero, so a user with no counts row keeps none of the
		// previous user's.
		counts = new int[6];
		Cursor cursor = new NamazTable()
				.query("sobh_count, zohr_count, asr_count, maghreb_count, asha_count, rooze_count",
						"user_id = " + userId, null);
		// If several rows match the user, the last row's values win.
		while (cursor.moveToNext()) {
			counts[0] = cursor.getInt(0);
			counts[1] = cursor.getInt(1);
			counts[2] = cursor.getInt(2);
			counts[3] = cursor.getInt(3);
			counts[4] = cursor.getInt(4);
			counts[5] = cursor.getInt(5);
		}
		cursor.close();

		fillItems(items);
		adapter = new DoneListAdapter(this, items, userId);
		listView.setAdapter(adapter);

		// The listener gets this activity.
		listView.setOnItemClickListener(new DoneItemClickListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lists3);

		Intent intent = getIntent();
		userId = intent.getIntExtra("UserId", 0);

		listView = (ListView) findViewById(R.id.list3);

		setupList();

		TextView titleView = (TextView) findViewById(R.id.titr);
		titleView.setText("انجام فرائض");
		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"font/font.ttf");
		titleView.setTypeface(typeface);

	}
}

/*
 * Lists every done record of one user, one row per record, showing the kind's name, the date and
 * the time. The user id comes from the "userID" extra and defaults to 0. loadReport reads the
 * records and sets up the adapter in a single pass; kindName turns the stored kind number into its
 * label.
 */
package com.tellalio.somvasalat;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.tellalio.somvasalat.utils.adapter.NamazListAdapter;
import com.tellalio.somvasalat.utils.adapter.RowItem;
import com.tellalio.somvasalat.utils.db.DoneTable;

import java.util.Vector;

public class FullReportListActivity extends Activity {

	private ListView listView;
	private NamazListAdapter adapter;

	private int userId;

	private Vector reportIds = new Vector();

	/**
	 * Parses the kind as a number: "0" to "5" map to the five prayers and the fast, any other
	 * number leaves the name null, and text that is not a number throws NumberFormatException.
	 */
	private String kindName(String kind) {
		String name = null;
		switch (Integer.valueOf(kind)) {
		case 0:
			name = "نماز صبح";
			break;
		case 1:
			name = "نماز ظهر";
			break;

		case 2:
			name = "نماز عصر";
			break;
		case 3:
			name = "نماز مغرب";
			break;
		case 4:
			name = "نماز عشا";
			break;
		case 5:
			name = "روزه";
			break;
		}
		return name;
	}

	@SuppressWarnings("unchecked")
	private void loadReport() {
		Vector vector = new Vector();
		Cursor cursor = new DoneTable().query("kind, date, time, id",
				"user_id = " + userId, "id");
		while (cursor.moveToNext()) {
			String kind = kindName(cursor.getString(0));
			String date = cursor.getString(1);
			String time = cursor.getString(2);
			int id = cursor.getInt(3);

			// Record ids are kept one per row, in the same order as the rows.
			reportIds.add(id);

			// A row shows the kind name, then the date on the next line, then the time.
			vector.add(new RowItem((kind + " \n " + date + "\n" + time),
					R.drawable.clean));
		}
		cursor.close();
		adapter = new NamazListAdapter(this, vector);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lists2);
		Intent intent = getIntent();
		userId = intent.getIntExtra("userID", 0);
		listView = (ListView) findViewById(R.id.list2);
		loadReport();
		TextView titleView = (TextView) findViewById(R.id.titr);
		titleView.setText("گزارشات کامل");
		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"font/font.ttf");
		titleView.setTypeface(typeface);
	}
}

/*
 * Lists every done record of all users, one row each, showing its date and raw kind number.
 * userIds holds each record's user_id in row order, and a tap uses it to open Add_user for that
 * record's person. The title text is set here, but unlike the other list screens this one sets no
 * custom font.
 */
package com.tellalio.somvasalat;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.tellalio.somvasalat.utils.adapter.NamazListAdapter;
import com.tellalio.somvasalat.utils.adapter.RowItem;
import com.tellalio.somvasalat.utils.db.DoneTable;

import java.io.Serializable;
import java.util.Vector;

public class ReportListActivity extends Activity implements AdapterView.OnItemClickListener {

	private ListView listView;
	private NamazListAdapter adapter;

	private Vector userIds = new Vector();

	@SuppressWarnings("unchecked")
	private void loadReports() {
		Vector vector = new Vector();
		// No filter is given, so records of all users are included.
		Cursor cursor = new DoneTable().query("date, kind, user_id", null, null);
		while (cursor.moveToNext()) {
			String date = cursor.getString(0);
			String kind = cursor.getString(1);
			int userId = cursor.getInt(2);

			// Entry n is the user_id behind row n, and onItemClick looks it up by position.
			userIds.add(userId);

			// The kind appears as its stored number, not as a name.
			vector.add(new RowItem(date + " / " + kind
					+ "/", R.drawable.clean));
		}
		cursor.close();
		adapter = new NamazListAdapter(this, vector);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lists2);

		listView = (ListView) findViewById(R.id.list2);
		loadReports();

		TextView titleView = (TextView) findViewById(R.id.titr);
		titleView.setText("جزئیات گزارش");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, Add_user.class);
		// Sends the record's user_id under the "userID" key, opening its person's edit screen.
		intent.putExtra("userID", (Serializable) userIds.get(position));
		startActivity(intent);

	}
}

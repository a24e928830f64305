/*
 * Lists every user from the user table. A tap opens Reports or Add_user for that user, depending
 * on the "report" extra, and passes the user's id under "userID". A long press shows a
 * confirmation dialog whose positive button is handled by DeleteClickListener with the row
 * position. userIds and userNames are filled by loadUsers in cursor order, one entry per row, so a
 * list position indexes both. reload runs RefreshRunnable on the UI thread so that it can be
 * called from another thread.
 */
package com.tellalio.somvasalat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.tellalio.somvasalat.utils.adapter.NamazListAdapter;
import com.tellalio.somvasalat.utils.adapter.RowItem;
import com.tellalio.somvasalat.utils.db.UserTable;

import java.io.Serializable;
import java.util.Vector;

public class EditUserListActivity extends Activity implements
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	ListView listView;
	NamazListAdapter adapter;
	private boolean reportMode;
	/**
	 * Entry n holds the id of the user shown at list position n; userNames is kept the same way
	 * for the delete prompt.
	 */
	Vector userIds = new Vector();
	Vector userNames = new Vector();

	@SuppressWarnings("rawtypes")
	private void setupList() {

		Vector vector = loadUsers();

		adapter = new NamazListAdapter(this, vector);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);

	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	final Vector loadUsers() {
		Vector vector = new Vector();
		Cursor cursor = new UserTable()
				.query("p_name, name,name_o, type, id", null, null);

		while (cursor.moveToNext()) {
			String p_name = cursor.getString(0);
			String name = cursor.getString(1);
			String name_o = cursor.getString(2);
			String type = cursor.getString(3);
			int id = cursor.getInt(4);
			userIds.add(id);
			userNames.add(name);
			// Each row shows name_o on its first line, then name/p_name, then type; all rows use
			// the same icon.
			vector.add(new RowItem(name_o + " \n " + name + "/" + p_name + "\n"
					+ type, R.drawable.clean));

		}
		cursor.close();
		return vector;

	}

	final void reload() {
		// runOnUiThread runs the runnable at once when already on the UI thread and posts it
		// otherwise.
		runOnUiThread(new RefreshRunnable(this));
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
		// Without the extra, taps open the edit screen.
		reportMode = getIntent().getBooleanExtra("report", false);
		listView = (ListView) findViewById(R.id.list2);

		setupList();
		TextView titleView = (TextView) findViewById(R.id.titr);
		titleView.setText("لیست اشخاص");

		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"font/font.ttf");
		titleView.setTypeface(typeface);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		if (reportMode) {
			Intent intent = new Intent(this, Reports.class);
			// The id is stored as an Integer, which is passed as a Serializable extra.
			intent.putExtra("userID", (Serializable) userIds.get(position));
			this.startActivity(intent);
		} else {
			Intent intent = new Intent(this, Add_user.class);
			intent.putExtra("userID", (Serializable) userIds.get(position));
			this.startActivity(intent);
		}

	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {

		AlertDialog.Builder ad = new AlertDialog.Builder(this);
		// The prompt names the user at the pressed position, taken from userNames.
		ad.setMessage(
				"آیا مایل به حذف "
						+ userNames
								.elementAt(position) + " هستید؟ ").setPositiveButton("تایید",
				new DeleteClickListener(this, position));
		// A null listener means the cancel button only closes the dialog.
		ad.setNegativeButton("انصراف", null);
		ad.show();

		// Returning true consumes the long press, so no click opens a screen over the dialog.
		return true;
	}
}

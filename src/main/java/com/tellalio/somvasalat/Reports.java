/*
 * Shows one user's summary: a heading with the user's name, then the done and remaining numbers
 * for each of the six kinds. onCreate has to run its steps in order. It reads the user id, binds
 * the views, loads the required counts and then fills the summaries, and only after that populates
 * the views and sets the font. populate reads summaries at indexes 0 to 5, which works because
 * fillSummaries adds one entry for every kind, in kind order, even when a count is zero. The
 * show-all button opens FullReportListActivity for the same user id.
 */
package com.tellalio.somvasalat;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tellalio.somvasalat.utils.DoneItem;
import com.tellalio.somvasalat.utils.db.DoneTable;
import com.tellalio.somvasalat.utils.db.NamazTable;
import com.tellalio.somvasalat.utils.db.UserTable;

import java.util.Vector;

public class Reports extends Activity implements View.OnClickListener {
	private int userId;
	private TextView titleView;
	/**
	 * Static and shared by all instances, but cleared and refilled by fillSummaries on each
	 * onCreate.
	 */
	private static Vector summaries = new Vector();
	private TextView sobhDone, sobhRemain, zohrDone, zohrRemain, asrDone,
			asrRemain;
	private TextView maghrebDone, maghrebRemain, ashaDone, ashaRemain,
			roozeDone, roozeRemain;
	private ImageButton showAllButton;
	/**
	 * Required count per kind, indexes 0 to 5 as sobh, zohr, asr, maghreb, asha, rooze; a user
	 * with no counts row keeps all zeros.
	 */
	private int[] counts = new int[6];
	private TextView namazSobh;
	private TextView namazZohr;
	private TextView namazAsr;
	private TextView namazMaghreb;
	private TextView namazAsha;
	private TextView sec1;
	private TextView sec2;
	private TextView read;
	private TextView remainNamaz;
	private TextView remainRooze;
	private TextView doneRooze;
	private TextView namaz;

	/**
	 * Assumes summaries holds six entries, with entry i describing kind i.
	 */
	private void populate() {

		titleView.setText(loadName());

		sobhDone.setText(String.valueOf(((DoneItem) summaries.get(0))
				.getCount()));
		sobhRemain.setText(String.valueOf(((DoneItem) summaries.get(0))
				.getRemaining()));
		zohrDone.setText(String.valueOf(((DoneItem) summaries.get(1)).getCount()));
		zohrRemain.setText(String.valueOf(((DoneItem) summaries.get(1))
				.getRemaining()));
		asrDone.setText(String.valueOf(((DoneItem) summaries.get(2)).getCount()));
		asrRemain.setText(String.valueOf(((DoneItem) summaries.get(2))
				.getRemaining()));
		maghrebDone.setText(String.valueOf(((DoneItem) summaries.get(3))
				.getCount()));
		maghrebRemain.setText(String.valueOf(((DoneItem) summaries.get(3))
				.getRemaining()));
		ashaDone.setText(String.valueOf(((DoneItem) summaries.get(4)).getCount()));
		ashaRemain.setText(String.valueOf(((DoneItem) summaries.get(4))
				.getRemaining()));
		roozeDone.setText(String.valueOf(((DoneItem) summaries.get(5))
				.getCount()));
		roozeRemain.setText(String.valueOf(((DoneItem) summaries.get(5))
				.getRemaining()));
	}

	/**
	 * Runs one done-table query per kind, and unlike DoneListActivity it never skips one. For
	 * example, counts[2] = 30 with 12 done records adds DoneItem(2, 12, 18, date, time).
	 */
	private void fillSummaries(Vector<DoneItem> vector) {

		vector.clear();
		for (int i = 0; i < 6; i++) {

			Cursor cursor = new DoneTable().query("date, time, count(*) ",
					"user_id = " + userId + " AND kind = " + i, null);
			String date = "", time = "";
			int num = 0;
			// Keeps the last returned row's values; with no row, num stays 0 and the remaining
			// number equals the full count.
			while (cursor.moveToNext()) {
				date = cursor.getString(0);
				time = cursor.getString(1);
				num = cursor.getInt(2);
			}
			cursor.close();
			vector.add(new DoneItem(i, num, counts[i] - num, date, time));
		}
	}

	/**
	 * Builds three lines: name_o, then the "مرحوم " prefix with name, then the "فرزند " prefix
	 * with p_name. It returns an empty string if no user has this id, and the last row wins if
	 * several do.
	 */
	private CharSequence loadName() {
		String name = "";
		Cursor cursor = new UserTable().query("name_o, name, p_name",
				"id = " + userId, null);
		while (cursor.moveToNext()) {
			name = cursor.getString(0) + "\n" + "مرحوم "
					+ cursor.getString(1) + "\n" + "فرزند "
					+ cursor.getString(2);
		}
		cursor.close();
		return name;
	}

	/**
	 * Must run before populate, since fillSummaries uses the counts read here and populate reads
	 * the summaries.
	 */
	private void loadCounts() {

		Cursor cursor = new NamazTable()
				.query("sobh_count, zohr_count, asr_count, maghreb_count, asha_count, rooze_count",
						"user_id = " + userId, null);

		while (cursor.moveToNext()) {
			counts[0] = cursor.getInt(0);
			counts[1] = cursor.getInt(1);
			counts[2] = cursor.getInt(2);
			counts[3] = cursor.getInt(3);
			counts[4] = cursor.getInt(4);
			counts[5] = cursor.getInt(5);
		}
		cursor.close();

		// Refilled only after every count is read, because each remaining number subtracts from
		// counts[i].
		fillSummaries(summaries);

	}

	/**
	 * Must follow setContentView, or every lookup returns null; the heading is the titr_des view.
	 */
	private void bindViews() {
		titleView = (TextView) findViewById(R.id.titr_des);
		sobhDone = (TextView) findViewById(R.id.sobh_done);
		sobhRemain = (TextView) findViewById(R.id.sobh_remain);

		zohrDone = (TextView) findViewById(R.id.zohr_done);
		zohrRemain = (TextView) findViewById(R.id.zohr_remain);

		asrDone = (TextView) findViewById(R.id.asr_done);
		asrRemain = (TextView) findViewById(R.id.asr_remain);

		maghrebDone = (TextView) findViewById(R.id.maghreb_done);
		maghrebRemain = (TextView) findViewById(R.id.maghreb_remain);

		ashaDone = (TextView) findViewById(R.id.asha_done);
		ashaRemain = (TextView) findViewById(R.id.asha_remain);

		roozeDone = (TextView) findViewById(R.id.rooze_done);
		roozeRemain = (TextView) findViewById(R.id.rooze_remain);

		showAllButton = (ImageButton) findViewById(R.id.show_all_detail);
		showAllButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.show_all_detail:
			Intent intent = new Intent(this, FullReportListActivity.class);
			// Passed as a plain int under "userID", matching the getIntExtra read on the receiving
			// screen.
			intent.putExtra("userID", userId);
			this.startActivity(intent);
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reports);

		Intent intent = getIntent();
		userId = intent.getIntExtra("userID", 0);

		bindViews();

		loadCounts();

		populate();

		// The font is applied after populate; setting a typeface does not change the text already
		// shown.
		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"font/font.ttf");

		// These labels are looked up only so that the font can be applied to them.
		namazSobh = (TextView) findViewById(R.id.namaz_sobh);
		namazZohr = (TextView) findViewById(R.id.namaz_zohr);
		namazAsr = (TextView) findViewById(R.id.namaz_asr);
		namazMaghreb = (TextView) findViewById(R.id.namaz_maghreb);
		namazAsha = (TextView) findViewById(R.id.namaz_asha);
		sec1 = (TextView) findViewById(R.id.sec1);
		sec2 = (TextView) findViewById(R.id.sec2);
		read = (TextView) findViewById(R.id.read);
		remainNamaz = (TextView) findViewById(R.id.remain_namaz);
		remainRooze = (TextView) findViewById(R.id.remain_rooze);
		doneRooze = (TextView) findViewById(R.id.done_rooze);
		namaz = (TextView) findViewById(R.id.namaz);

		titleView.setTypeface(typeface);
		sobhDone.setTypeface(typeface);
		sobhRemain.setTypeface(typeface);
		zohrDone.setTypeface(typeface);
		zohrRemain.setTypeface(typeface);
		asrDone.setTypeface(typeface);
		asrRemain.setTypeface(typeface);
		maghrebDone.setTypeface(typeface);
		maghrebRemain.setTypeface(typeface);
		ashaDone.setTypeface(typeface);
		ashaRemain.setTypeface(typeface);
		roozeDone.setTypeface(typeface);
		roozeRemain.setTypeface(typeface);
		namazSobh.setTypeface(typeface);
		namazZohr.setTypeface(typeface);
		namazAsr.setTypeface(typeface);
		namazMaghreb.setTypeface(typeface);
		namazAsha.setTypeface(typeface);
		sec1.setTypeface(typeface);
		sec2.setTypeface(typeface);
		read.setTypeface(typeface);
		remainNamaz.setTypeface(typeface);
		remainRooze.setTypeface(typeface);
		doneRooze.setTypeface(typeface);
		namaz.setTypeface(typeface);

	}

}

/*
 * Runs when the confirmation is accepted: stamps the current Persian date and clock time, inserts
 * a done row for the adapter's user, then asks the activity to refresh.
 */
package com.tellalio.somvasalat.utils.adapter;

import android.content.DialogInterface;

import com.tellalio.somvasalat.DoneListActivity;
import com.tellalio.somvasalat.utils.date.PersianCalendar;
import com.tellalio.somvasalat.utils.db.DoneTable;

import java.util.Calendar;

class ConfirmDialogListener implements DialogInterface.OnClickListener{
	final ConfirmClickListener parent;
	private final int position;

	ConfirmDialogListener(ConfirmClickListener parent,int position){
		this.parent = parent;
		this.position = position;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		String date = PersianCalendar.today().toString();
		// Hour and minute are not zero-padded, so 05:09 is stored as 5:9.
		String time = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)+":"+Calendar.getInstance().get(Calendar.MINUTE);
		new DoneTable().addDone(parent.adapter.user_id, DoneListActivity.getKind(position), date, time);
		DoneListActivity.refresh();
	}
	
}

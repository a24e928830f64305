/*
 * Reads the add-user form, turns each prayer and fast count from years, months and days into one
 * day total, and writes the user and counts rows through the tables. In edit mode it updates the
 * rows of addUser.userId, adding back doneCounts, and returns to the user list. Otherwise it
 * inserts a new user, keys the counts by the newest user id and goes to the main screen.
 */
package com.tellalio.somvasalat;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tellalio.somvasalat.utils.db.NamazTable;
import com.tellalio.somvasalat.utils.db.UserTable;
import com.tellalio.somvasalat.utils.date.PersianCalendar;

import java.util.Calendar;

class SaveClickListener implements View.OnClickListener
{
	final Add_user addUser;
	
	SaveClickListener(Add_user activity)
	{
		this.addUser = activity;
	}

	/**
	 * Any parse failure, such as empty text, letters or a value past the int range, yields 0, so a
	 * blank field adds nothing to a total; negative input is kept as typed.
	 */
	private int parseIntOrZero(EditText edit) {
		int value;
		try {
			value = Integer.valueOf(edit.getText().toString());
		}catch(Exception ex){
			value = 0;
		}
		return value;
	}
	
	@Override
	public void onClick(View v) {

		String name_o = addUser.ownerNameEdit.getText().toString();
		String name = addUser.nameEdit.getText().toString();
		String p_name = addUser.fatherNameEdit.getText().toString();
		String number = addUser.numberEdit.getText().toString();
		// The type label comes from the activity's current choice between the individual and
		// rented names.
		String type = addUser.isIndividual ? 
				addUser.individualTypeName : 
				addUser.rentedTypeName;

		// each count is converted to days: a year as 365 days, a month as 30 days
		int sobhDays = parseIntOrZero(addUser.yearSobhEdit)*360+parseIntOrZero(addUser.yearSobhEdit)*5+parseIntOrZero(addUser.monthSobhEdit)*30 + parseIntOrZero(addUser.daySobhEdit);
		// Worked example: 2 years, 3 months and 4 days gives 2*360 + 2*5 + 3*30 + 4 = 824 days;
		// the year field is parsed twice, once for each of the two year terms.
		int zohrDays = parseIntOrZero(addUser.yearZohrEdit)*360+parseIntOrZero(addUser.yearZohrEdit)*5+parseIntOrZero(addUser.monthZohrEdit)*30 + parseIntOrZero(addUser.dayZohrEdit);
		int asrDays = parseIntOrZero(addUser.yearAsrEdit)*360+parseIntOrZero(addUser.yearAsrEdit)*5+parseIntOrZero(addUser.monthAsrEdit)*30 + parseIntOrZero(addUser.dayAsrEdit);
		int maghrebDays = parseIntOrZero(addUser.yearMaghrebEdit)*360+parseIntOrZero(addUser.yearMaghrebEdit)*5+parseIntOrZero(addUser.monthMaghrebEdit)*30 + parseIntOrZero(addUser.dayMaghrebEdit);
		int ashaDays = parseIntOrZero(addUser.yearAshaEdit)*360+parseIntOrZero(addUser.yearAshaEdit)*5+parseIntOrZero(addUser.monthAshaEdit)*30 + parseIntOrZero(addUser.dayAshaEdit);
		int roozeDays = parseIntOrZero(addUser.yearRoozeEdit)*360+parseIntOrZero(addUser.yearRoozeEdit)*5+parseIntOrZero(addUser.monthRoozeEdit)*30 + parseIntOrZero(addUser.dayRoozeEdit);
		
		if (addUser.isEditMode) {
			// For the individual type the name, father name and number are stored as "-" and
			// the typed values are discarded.
			if (addUser.isIndividual) {
				number = "-";
				p_name = "-";
				name = "-";
			}

			String date = PersianCalendar.today().toString();
			// Hour and minute are not zero-padded, so 9:05 is stored as "9:5".
			String time = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)+
			":"+Calendar.getInstance().get(Calendar.MINUTE);
			// Here time comes before date, while addUser below takes date before time.
			new UserTable().updateUser(
					name_o, // name_o
					number, // number
					name, // name
					p_name, // p_name
					type, // type
					addUser.userId,
					time, //time
					date //date
					);
			// The form shows what remains; adding the done records back stores what is owed.
			new NamazTable().updateCounts(
					sobhDays + addUser.doneCounts[0],
					zohrDays + addUser.doneCounts[1],
					asrDays + addUser.doneCounts[2],
					maghrebDays + addUser.doneCounts[3],
					ashaDays + addUser.doneCounts[4],
					roozeDays + addUser.doneCounts[5],
					addUser.userId);
			Toast.makeText(addUser.getApplicationContext(), "اعمال ثبت شده در سیستم بروز رسانی شد", Toast.LENGTH_LONG).show();
			Intent i = new Intent(addUser, EditUserListActivity.class);
			addUser.startActivity(i);
		
		} else {
			
			if (addUser.isIndividual) {
				number = "-";
				p_name = "-";
				name = "-";
			}

			String date = PersianCalendar.today().toString();
			String time = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)+
			":"+Calendar.getInstance().get(Calendar.MINUTE);
			// The user row is inserted before getLastUserId is called, and that id keys the counts
			// row, so these two calls must keep this order.
			new UserTable().addUser(name_o, number, name, p_name, type, date, time);
			new NamazTable().addCounts(
					sobhDays,
					zohrDays, 
					asrDays,
					maghrebDays,
					ashaDays, 
					roozeDays,
					addUser.getLastUserId());
			Toast.makeText(addUser.getApplicationContext(), "اعمال محاسبه و ثبت شد", Toast.LENGTH_LONG).show();
			Intent i = new Intent(addUser, MainActivity.class);
			addUser.startActivity(i);
		}

	}
	
}

/*
 * Writes user rows from a seven-string array in the column order of fillValues.
 */
package com.tellalio.somvasalat.utils.db;

import android.content.ContentValues;

public class UserTable extends DatabaseTable {

	public UserTable() {
		super();
		this.tableName = "user";
		this.keyColumn = "id";
	}

	@Override
	protected int fillValues(ContentValues c, Object o) {
		String[] row = (String[]) o;
		c.put("name_o", row[0]);
		c.put("number", row[1]);
		c.put("name", row[2]);
		c.put("p_name", row[3]);
		c.put("type", row[4]);
		c.put("date", row[5]);
		c.put("time", row[6]);
		return 0;
	}
	public void updateUser(String nameO,String number,String name,String pName,String type,int userId,String time,String date){
		// The parameters take time before date, but the array puts date at index 5 and time at
		// index 6 to match the date and time columns.
		update(new String[] { nameO, number, name, pName, type, date, time}, userId);
	}
	public void addUser(String nameO,String number,String name,String pName,String type,String date,String time){
		insert(new String[] { nameO, number, name, pName, type, date, time});
	}
}

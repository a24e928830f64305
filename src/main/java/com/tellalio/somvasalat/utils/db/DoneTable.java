/*
 * Writes rows to the done table from a four-string array of user id, kind, date and time.
 */
package com.tellalio.somvasalat.utils.db;

import android.content.ContentValues;

public class DoneTable extends DatabaseTable {

	public DoneTable() {
		super();
		this.tableName = "done";
		this.keyColumn = "id";
	}

	@Override
	protected int fillValues(ContentValues c, Object o) {
		String[] row = (String[]) o;
		// user_id and kind are parsed back to integers, so a non-numeric string throws
		// NumberFormatException.
		c.put("user_id", Integer.valueOf(row[0]));
		c.put("kind", Integer.valueOf(row[1]));
		c.put("date", row[2]);
		c.put("time", row[3]);
		return 0;
	}
	public void addDone(int user_id,int kind,String date,String time) {
		insert(new String[] { String.valueOf(user_id), String.valueOf(kind), date ,time});
	}
	public void deleteByUserId(int userId) {
		open();
		// Unlike deleteById, this passes the user id as a bound argument.
		db.delete(tableName, "user_id = ?", new String[] { String.valueOf(userId) });
		close();
	}
}

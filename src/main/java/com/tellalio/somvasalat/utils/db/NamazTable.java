/*
 * Writes per-user counts to the namaz table from a seven-string array: six counts in the order of
 * the columns below, then the user id.
 */
package com.tellalio.somvasalat.utils.db;

import android.content.ContentValues;

public class NamazTable extends DatabaseTable {

	public NamazTable() {
		super();
		this.tableName = "namaz";
		this.keyColumn = "id";
	}

	@Override
	protected int fillValues(ContentValues c, Object o) {
		String[] row = (String[]) o;
		c.put("sobh_count", row[0]);
		c.put("zohr_count", row[1]);
		c.put("asr_count", row[2]);
		c.put("maghreb_count", row[3]);
		c.put("asha_count", row[4]);
		c.put("rooze_count", row[5]);
		// All seven values, counts included, are passed to ContentValues as strings.
		c.put("user_id", row[6]);
		return 0;
	}
	public void updateCounts(int sobh,int zohr,int asr,int maghreb,int asha,int rooze,int userId){
		// The row updated is the one whose id column equals userId, and user_id in that row is
		// also rewritten to userId.
		update(new String[] { String.valueOf(sobh), String.valueOf(zohr), String.valueOf(asr),
							  String.valueOf(maghreb), String.valueOf(asha), String.valueOf(rooze),
							  String.valueOf(userId) }, userId);
	}
	public void addCounts(int sobh,int zohr,int asr,int maghreb,int asha,int rooze,String userId){
		insert(new String[] { String.valueOf(sobh), String.valueOf(zohr), String.valueOf(asr),
							  String.valueOf(maghreb), String.valueOf(asha), String.valueOf(rooze),
							  userId });
	}
}

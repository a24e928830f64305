/*
 * Holds one row of the done list: a kind code, counts read and remaining, and date and time
 * strings, all set through the setters in the constructor. Only the getters and a lookup from kind
 * to label are read back.
 */
package com.tellalio.somvasalat.utils;

public class DoneItem {
	private int kind;
	private String date;
	private int count,remaining;
	private String time;
	public DoneItem(int kind,int count,int remaining,String date,String time) {
		setKind(kind);
		setCount(count);
		setRemaining(remaining);
		setDate(date);
		setTime(time);
	}
	public int getKind() {
		return kind;
	}
	public void setKind(int kind) {
		this.kind = kind;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public int getRemaining() {
		return remaining;
	}
	public void setRemaining(int remaining) {
		this.remaining = remaining;
	}
	public String getDate() {
		return date;
	}
	/**
	 * Maps the kind passed in, not the stored field, to a fixed label for codes 0 to 5, and
	 * returns null for any other code. Callers pass getKind() and should expect null outside that
	 * range.
	 */
	public String getPrayerName(int kind){
		String name = null;
		switch (kind) {
			case 0:
				name="نماز صبح";
				break;
			case 1:
				name="نماز ظهر";
				break;
			case 2:
				name="نماز عصر";
				break;
			case 3:
				name="نماز مغرب";
				break;
			case 4:
				name="نماز عشاء";
				break;
			case 5:
				name="روزه";
				break;
			default:
				break;
		}
		return name;
	}
	public String getTime() {
		return time;
	}
	
}

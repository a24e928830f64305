/*
 * Mutable year, month and day triple, used both for Persian dates and, through DateUtil, for
 * Gregorian ones. The no-argument constructor fills it from PersianCalendar.today and normalizes
 * it when the calendar is initialized. toString writes year/month/day with a two-digit month and
 * day.
 */
package com.tellalio.somvasalat.utils.date;

public class PersianDate{
	public int year;
	public int month;
	public int day;
	public PersianDate() {
		setToToday();
	}
	public PersianDate(int year, int month, int day) {
		this.year = year;
		this.month = month;
		this.day = day;
	}
	private void setToToday(){
		PersianDate date = PersianCalendar.today();
		//copying the newly obtained information to this object 
		this.year = date.year;
		this.month = date.month;
		this.day = date.day;
		//normalize once the calendar has been initialized
		if(com.ralrazo.persian.PersianCalendar.isInitialized)
			PersianCalendar.normalize(this);
	}
	public String toString(){
		StringBuffer resultBuffer = new StringBuffer();
		resultBuffer.append(year + "/");
		if(month < 10) resultBuffer.append("0");
		resultBuffer.append(month + "/");
		if(day < 10) resultBuffer.append("0");
		// For month 7 and day 5 the result ends in /07/05; the year is not padded.
		resultBuffer.append(day);
		return resultBuffer.toString();
	}
}

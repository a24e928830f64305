/*
 * Builds today's Gregorian date inside a PersianDate holder, adding one to Calendar.MONTH because
 * it counts months from zero.
 */
package com.tellalio.somvasalat.utils.date;

import java.util.Calendar;

public class DateUtil {
	/**
	 * get gregorian today date 
	 */
	public static PersianDate getToday() {
		Calendar cal = Calendar.getInstance();
		return new PersianDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)+1, cal.get(Calendar.DAY_OF_MONTH));
	}
}

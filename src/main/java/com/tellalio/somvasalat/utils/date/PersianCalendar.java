package com.tellalio.somvasalat.utils.date;

public class PersianCalendar {
		

	/**
	 * returns number of days in a Persian month.
	 * 
	 * @param year
	 *            the year of which the month is in
	 * @param month
	 *            the month of which the number of days is being calculated
	 * @return the number of days in the specified month
	 */
	public static int daysInMonth(int year, int month) {
		// Months 1-11 come from the shared table, indexed month-1. Month 12 depends on the leap
		// rule. Month values under 1 index out of range.
		if(month < 12)
			return com.ralrazo.persian.PersianCalendar.persianMonthDays[month-1];
		else if(isLeapYear(year))
			return 30;
		else
			return 29;
	}

	/** 
	 * Moves a day number outside its month into the next or previous month.
	 * Once the calendar is initialized, dates outside the current year are
	 * 		reset to its first or last day.
	 * @return 1 if moved to the next month, -1 if moved to the previous month,
	 * 		0 if unchanged, 2 if reset into the current year
	 */
	public static int normalize(PersianDate date) {
		// Stays 2 for the clamping paths, which return early or reset without changing the code.
		int returnCode = 2;
		//current year
		int todayYear = com.ralrazo.persian.PersianCalendar.currentPersianYear;
		
		//normalize the month number
		if (date.month > 12) {
			date.year += 1;
			date.month = 1;
		}
		
		// The clamps apply only after initialization. Before that, dates in any year pass through.
		if(com.ralrazo.persian.PersianCalendar.isInitialized){
			//before the current year: first day of the current year
			if(date.year <= todayYear  - 1){
				date.year = todayYear;
				date.month = 1;
				date.day = 1;
				return returnCode;
			}
			//after the current year: last day of the current year
			if(date.year >= todayYear + 1){
				date.year = todayYear;
				date.month = 12;
				if(isLeapYear(date.year)) 
					date.day = 30;
				else
					date.day = 29;			
				return returnCode;
			}
		}
		int dayCount;
		// Positive means past the month's end, e.g. day 33 in a 31-day month gives day 2 of the
		// next month. Only one month is moved per call.
		dayCount = date.day - daysInMonth(date.year, date.month);
		if (dayCount > 0) {
			//day number exceeds the number of days in the month.
			//Thus, increase the month number by one and decrease the number of days by the total number of days in the month. 
			date.year += (date.month == 12)? 1: 0;
			// Setting month to 0 before the increment wraps December into January.
			date.month = (date.month == 12)? 0: date.month;
			date.day = dayCount;
			date.month++;
			//moved past the current year: last day of the current year
			if(com.ralrazo.persian.PersianCalendar.isInitialized && date.year == todayYear + 1){
				date.year = todayYear;
				date.month = 12;
				if(isLeapYear(date.year)) 
					date.day = 30;
				else
					date.day = 29;			
			} else {
				returnCode = 1;
			}
		} else if (date.day < 1) {
			date.year -= (date.month == 1)? 1: 0;
			// Setting month to 13 before the decrement wraps January into December of the year
			// before.
			date.month = (date.month == 1)? 13: date.month;
			date.month--;
			// A day of 0 becomes the last day of the previous month, e.g. 0 → 31.
			date.day = daysInMonth(date.year, date.month) + date.day;
			//moved before the current year: first day of the current year
			if(com.ralrazo.persian.PersianCalendar.isInitialized && date.year == todayYear - 1){
				date.year = todayYear;
				date.month = 1;
				date.day = 1;
			} else {
				returnCode = -1;
			}
		} else {
			returnCode = 0;
		}
		return returnCode;
	}
	
	/**
	 * returns the run-time Persian date object
	 * @return Persian current date
	 */
	public static PersianDate today(){
		// The Gregorian date from DateUtil is converted, then clamped into the current Persian
		// year.
		PersianDate todayPersianDate = com.ralrazo.persian.PersianCalendar.gregorianToPersian(DateUtil.getToday());
		//normalized once the calendar has been initialized
		if(com.ralrazo.persian.PersianCalendar.isInitialized)
			normalize(todayPersianDate);
		return todayPersianDate;
	}

	/** Given the year of a Persian date, this method returns
	 * true if this year contains 30 days in its last month
	 * false if this year contains 29 days in its last month
	 */ 
	public static boolean isLeapYear(int year){
		// True when the year-based term, mod 2816, falls under 682. In that case Esfand has 30 days.
		return ((((((year - ((year > 0) ? 474 : 473)) % 2820) + 474 + 38)
				* 682) % 2816) < 682);
	}
}

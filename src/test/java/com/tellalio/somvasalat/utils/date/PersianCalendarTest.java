/*
 * Checks the Persian calendar helpers against fixed cases. These are conversion from Gregorian
 * through com.ralrazo.persian.PersianCalendar, today's date, leap years and month lengths, and
 * normalize, which moves an out-of-range day or month into range in place and returns a code.
 */
package com.tellalio.somvasalat.utils.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;

public class PersianCalendarTest {

	private static String persian(int year, int month, int day) {
		return com.ralrazo.persian.PersianCalendar.gregorianToPersian(new PersianDate(year, month, day)).toString();
	}

	/**
	 * Checks the code and returns the normalized text. The code is 1 when the day moved into a
	 * later month and -1 when day 0 moved back. It is 0 otherwise, even when month 13 moved into
	 * the next year.
	 */
	private static String normalized(int year, int month, int day, int expectedCode) {
		PersianDate date = new PersianDate(year, month, day);
		assertEquals(expectedCode, PersianCalendar.normalize(date));
		return date.toString();
	}

	@Test
	public void gregorianDatesConvertAcrossMonthYearAndLeapBoundaries() {
		// The cases cross year starts, the change from 31-day to 30-day months, a Gregorian leap
		// day, and day 30 of month 12 in a leap year.
		assertEquals("1357/11/22", persian(1979, 2, 11));
		assertEquals("1378/12/10", persian(2000, 2, 29));
		assertEquals("1399/12/30", persian(2021, 3, 20));
		assertEquals("1400/01/01", persian(2021, 3, 21));
		assertEquals("1402/06/31", persian(2023, 9, 22));
		assertEquals("1402/07/01", persian(2023, 9, 23));
		assertEquals("1403/01/01", persian(2024, 3, 20));
		assertEquals("1403/12/30", persian(2025, 3, 20));
		assertEquals("1404/01/01", persian(2025, 3, 21));
		assertEquals("1405/09/21", persian(2026, 12, 12));
		assertEquals("1405/12/29", persian(2027, 3, 20));
	}

	@Test
	public void todayIsTheConversionOfTheGregorianToday() {
		Calendar now = Calendar.getInstance();
		// Calendar months count from 0, hence the +1 before conversion.
		String expected = persian(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
		assertEquals(expected, PersianCalendar.today().toString());
		assertEquals(expected, new PersianDate().toString());
	}

	@Test
	public void leapYearsGiveEsfandThirtyDays() {
		assertTrue(PersianCalendar.isLeapYear(1395));
		assertTrue(PersianCalendar.isLeapYear(1399));
		assertFalse(PersianCalendar.isLeapYear(1400));
		assertFalse(PersianCalendar.isLeapYear(1402));
		// Months 1 and 6 give 31 days and 7 and 11 give 30. Month 12 gives 30 in a leap year and
		// 29 otherwise.
		assertEquals(31, PersianCalendar.daysInMonth(1400, 1));
		assertEquals(31, PersianCalendar.daysInMonth(1400, 6));
		assertEquals(30, PersianCalendar.daysInMonth(1400, 7));
		assertEquals(30, PersianCalendar.daysInMonth(1400, 11));
		assertEquals(30, PersianCalendar.daysInMonth(1399, 12));
		assertEquals(29, PersianCalendar.daysInMonth(1400, 12));
	}

	@Test
	public void normalizeMovesADayOutsideItsMonthIntoTheNeighbour() {
		assertEquals("1402/03/15", normalized(1402, 3, 15, 0));
		assertEquals("1402/02/02", normalized(1402, 1, 33, 1));
		assertEquals("1402/08/01", normalized(1402, 7, 31, 1));
		assertEquals("1400/01/01", normalized(1399, 12, 31, 1));
		assertEquals("1401/01/01", normalized(1400, 13, 1, 0));
		assertEquals("1402/06/31", normalized(1402, 7, 0, -1));
		// Day 0 of month 1 goes to the last day of the previous year's month 12: 29 when that year
		// is not leap, 30 when it is.
		assertEquals("1400/12/29", normalized(1401, 1, 0, -1));
		assertEquals("1399/12/30", normalized(1400, 1, 0, -1));
	}
}

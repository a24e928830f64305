/*
 * Holds fixed calendar tables (month lengths and lists of month and weekday names) and converts a
 * Gregorian year, month and day to the Persian calendar using only integer arithmetic.
 * gregorianToPersian counts days from 1 January 1600 using gregorianMonthDays and a leap-year
 * formula, and moves that count so day 0 is the first day of Persian year 979. It then takes off
 * 33-year cycles, four-year groups and single years, and walks persianMonthDays to find the month
 * and day. The conversion reads only the two month-length tables and its argument, and keeps no
 * state between calls.
 */
package com.ralrazo.persian;

import com.tellalio.somvasalat.utils.date.PersianDate;

public class PersianCalendar {

    /**
     * Month lengths for a non-leap year, starting with January; gregorianToPersian adds February's
     * leap day itself.
     */
    public static final byte gregorianMonthDays[] = {
            31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    /**
     * Persian month lengths, first month first. The last month's 29 becomes 30 in the first year
     * of each four-year group: there the remaining count can reach 365, the first eleven months
     * take 336, and 29 is left, which gives day 30.
     */
    public static final byte persianMonthDays[] = {
            31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 29};
    public static final String persianWeekdayNames[] = {
            "شنبه",
            "يکشنبه",
            "دوشنبه",
            "سه شنبه",
            "چهارشنبه",
            "پنجشنبه",
            "جمعه"
    };
    public static final String persianWeekdayInitials[] = {
            "ش",
            "ي",
            "د",
            "س",
            "چ",
            "پ",
            "ج"
    };

    public static final String englishWeekdayNames[] = {
            "Sun",
            "Mon",
            "Tue",
            "Wed",
            "Thu",
            "Fri",
            "Sat"
    };

    public static final String englishMonthNames[] = {
            "Jan",
            "Feb",
            "Mar",
            "Apr",
            "May",
            "Jun",
            "Jul",
            "Aug",
            "Sep",
            "Oct",
            "Nov",
            "Dec"
    };

    public static final String gregorianMonthNamesFa[] = {
            "ژانويه",
            "فوريه",
            "مارس",
            "آوريل",
            "مي",
            "ژوئن",
            "جولاي",
            "آگوست",
            "سپتامبر",
            "اکتبر",
            "نوامبر",
            "دسامبر"
    };

    public static final String islamicMonthNames[] = {
            "محرم",
            "صفر",
            "ربيع الاول",
            "ربيع الثاني",
            "جمادي الاول",
            "جمادي الثاني",
            "رجب",
            "شعبان",
            "رمضان",
            "شوال",
            "ذي القعده",
            "ذي الحجه"
    };

    public static final String persianMonthNames[] = {
            "فروردين",
            "ارديبهشت",
            "خرداد",
            "تير",
            "مرداد",
            "شهريور",
            "مهر",
            "آبان",
            "آذر",
            "دي",
            "بهمن",
            "اسفند"
    };

    public static int currentPersianYear = 1390;
    public static boolean isInitialized = false;

    public static final short[][] encodedTableL = {
            {71, 140, 130, 73},
            {115, 90, 130},
            {131, 165, 48, 100, -2, 169, 75, 168, 65, 77},
            {131, 165, 48, 100, -2, 169, 75, 152, 168, 67, 50},
            {149, 70, 168, 135, 51, -2, 169, 75, 168, 65, 77},
            {149, 70, 168, 135, 51, -2, 169, 75, 152, 168, 67, 50},
            {131, 149, 166},
            {119, 98, 164, 168, 69},
            {131, 71, 110, 168, 69},
            {119, 64, 169, 77},
            {133, 51, -2, 169, 75, 86, 98, 134, 61},
            {133, 51, -2, 169, 75, 140, 148, 60},
            {71, 140, 130, 73},
            {115, 90, 130},
            {131, 165, 48, 100, -2, 169, 75, 168, 65, 77},
            {131, 165, 48, 100, -2, 169, 75, 152, 168, 67, 50},
            {149, 70, 168, 135, 51, -2, 169, 75, 168, 65, 77},
            {149, 70, 168, 135, 51, -2, 169, 75, 152, 168, 67, 50},
            {131, 149, 166},
            {119, 98, 164, 168, 69},
            {131, 71, 110, 168, 69},
            {119, 64, 169, 77},
            {133, 51, -2, 169, 75, 86, 98, 134, 61},
            {133, 51, -2, 169, 75, 140, 148, 60}
    };

    public static final short[][] encodedTableM = {
            {91, 130, 65, 131, 135, 49, 68},
            {169, 131, 135, 49, 164, 58, 118, 158},
            {137, 130, 135, 169, 135},
            {157, 48, 130},
            {71, 130, 135, 169, 135},
            {119, 58, 130, 49, 64, 131},
            {71, 58, 130},
            {175, 165, 168, 69},
            {175, 133, 131},
            {135, 51},
            {165, 58, 70, 68},
            {169, 123, 90, 66, 134}
    };

    public static final short[][] encodedTableN = {
            {119, 66, 164, 60},
            {49, 82, 118, 66, 164, 60},
            {135, 65, 119, 66, 164, 60},
            {123, 60, -2, 119, 66, 164, 60},
            {145, 58, 168, 131, 119, 66, 164, 60},
            {161, 66, 148, 118, 66, 164, 60},
            {149, 70, 98, 60}
    };

    // Converts a Gregorian date to the Persian (Jalali) calendar.
    public static PersianDate gregorianToPersian(PersianDate date) {
        // Zero-based offsets from 1600. Because 1600 is divisible by 400, gy follows the same
        // leap-year pattern as the real year. Month must be 1 to 12 and day start at 1, and the
        // date must not be earlier than 20 March 1600 or the counts below go negative.
        int gy = date.year - 1600;
        int gm = date.month - 1;
        int gd = date.day - 1;
        // Days from 1 January 1600 to 1 January of the given year: 365 per year plus the leap
        // years before it. For example, gy = 1 gives 365 + 1 - 1 + 1 = 366, because 1600 itself
        // was a leap year.
        int gday_no = 365 * gy + (gy + 3) / 4 - (gy + 99) / 100 + (gy + 399) / 400;
        int i;
        for (i = 0; i < gm; i++)
            gday_no += gregorianMonthDays[i];
        // Adds the leap day only for dates after February, meaning gm is 2 or more.
        if (gm > 1 && ((gy % 4 == 0 && gy % 100 != 0) || (gy % 400 == 0)))
            gday_no++;
        gday_no += gd;
        int py = 979;
        // Makes day 79 of 1600 (20 March) day 0, the first day of Persian year 979. Trace:
        // 1600-03-20 gives 31 + 28 + 1 leap day + 19 = 79, so the result is 979/1/1.
        gday_no -= 79;
        // 12053 days is one 33-year cycle (33 × 365 + 8 leap days), and 1461 days is one four-year
        // group (4 × 365 + 1).
        int cycles = gday_no / 12053;
        gday_no %= 12053;
        py += 33 * cycles + 4 * (gday_no / 1461);
        gday_no %= 1461;
        // The first year of each group has 366 days and the others have 365, so one day is taken
        // off before dividing. For example, 366 gives year +1, day 0, and 1460 gives year +3, day
        // 364.
        if (gday_no >= 366) {
            py += (gday_no - 1) / 365;
            gday_no = (gday_no - 1) % 365;
        }
        i = 0;
        // Stops at index 11, so the last month takes whatever is left, including its day 30.
        while (i < 11 && gday_no >= persianMonthDays[i]) {
            gday_no -= persianMonthDays[i];
            i++;
        }
        int pm = i + 1;
        int pd = gday_no + 1;
        return new PersianDate(py, pm, pd);
    }
}

package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * Shows dates in the Persian (solar hijri) calendar: format gives "1402/03/07 09:05:07" and
 * formatShort "1402/03/07".
 */
public class DateFormatter {

    /**
     * Days before the first of each Gregorian month in a common year, with January at index 0. The
     * leap day is counted through gy2.
     */
    private static final int[] DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    public static String format(Date date) {
        return toCalendarDate(date).toString();
    }

    public static String formatShort(Date date) {
        return toCalendarDate(date).toSlashString();
    }

    /**
     * Converts the local Gregorian date to the Persian calendar by counting days in the 33-year
     * cycles of 12053 days.
     */
    static CalendarDate toCalendarDate(Date date) {
        // Uses the default time zone, so the result follows the phone's local time.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int gy = c.get(Calendar.YEAR);
        int gm = c.get(Calendar.MONTH) + 1;
        // From March on, this year's February counts in the leap terms below, so the next year is
        // used.
        int gy2 = gm > 2 ? gy + 1 : gy;
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400
                + c.get(Calendar.DAY_OF_MONTH) + DAYS_BEFORE_MONTH[gm - 1];
        // A 33-year cycle has 12053 days. The remainder is split into 4-year groups of 1461 days.
        int jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        // The first year of a group has 366 days (0..365). Later days are counted in 365-day years
        // after removing that extra day.
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        // days is zero-based. The first six months have 31 days (186 in all) and the rest have 30.
        // Example: day 190 gives month 7, day 5.
        int jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        int jd = days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30;
        return new CalendarDate(jy, jm, jd, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE),
                c.get(Calendar.SECOND));
    }
}

package unnamed;

/**
 * Holds a calendar date plus a time of day. The time part is stored in a field named
 * gregorianDate.
 */
public class CalendarDate {

    private int year;

    private int month;

    private int day;

    private TimeOfDay gregorianDate;

    /**
     * Defaults to 1/01/01 00:00:00.
     */
    public CalendarDate() {
        year = 1;
        month = 1;
        day = 1;
        gregorianDate = new TimeOfDay(0, 0, 0);
    }

    /**
     * Constructor
     *
     * @param y  year
     * @param m  month
     * @param d  day
     * @param gy hour
     * @param gm minute
     * @param gd second
     */
    public CalendarDate(int y, int m, int d, int gy, int gm, int gd) {
        gregorianDate = new TimeOfDay(gy, gm, gd);
        year = y;
        month = m;
        day = d;
    }

    /**
     * @return the year
     */
    public int getYear() {
        return year;
    }

    /**
     * @return the month
     */
    public int getMonth() {
        return month;
    }

    /**
     * @return the day
     */
    public int getDay() {
        return day;
    }

    /**
     * @return the time part
     */
    public TimeOfDay getGregorianDate() {
        return gregorianDate;
    }

    public String toString() {
        return formatFull("/", ":", " ");
    }

    public String toSlashString() {
        return formatWithSeparator("/");
    }

    /**
     * Formats date and time info in string
     *
     * @param splitter1 separator between day, month and year
     * @param splitter2 separator between hour, minute and second
     * @param time      separator between time part and date part
     * @return date string
     */
    public String formatFull(String splitter1, String splitter2, String time) {
        StringBuffer sb = new StringBuffer("");
        sb.append(formatWithSeparator(splitter1));
        sb.append(time);
        // Each time part is padded to two digits. Example: 9:5:7 becomes "09:05:07".
        if (gregorianDate.getHour() < 10) {
            sb.append("0");
        }
        sb.append(gregorianDate.getHour());
        sb.append(splitter2);
        if (gregorianDate.getMinute() < 10) {
            sb.append("0");
        }
        sb.append(gregorianDate.getMinute());
        sb.append(splitter2);
        if (gregorianDate.getSecond() < 10) {
            sb.append("0");
        }
        sb.append(gregorianDate.getSecond());
        return sb.toString();
    }

    /**
     * The year is not padded, but month and day are. Example: (1402, 3, 7) with "/" gives
     * "1402/03/07".
     */
    public String formatWithSeparator(String splitter1) {
        StringBuffer sb = new StringBuffer("");
        sb.append(year);
        sb.append(splitter1);
        if (month < 10) {
            sb.append("0");
        }
        sb.append(month);
        sb.append(splitter1);
        if (day < 10) {
            sb.append("0");
        }
        sb.append(day);
        return sb.toString();
    }
}

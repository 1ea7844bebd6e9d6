/*
 * Immutable holder of an hour, minute and second, set once in the constructor and only read
 * afterwards; the values are stored as given, with no range checks.
 */
package unnamed;

/**
 * The time part of a CalendarDate.
 */
public class TimeOfDay {

    private int hour;
    private int minute;
    private int second;

    public TimeOfDay(int hour, int minute, int second) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }
}

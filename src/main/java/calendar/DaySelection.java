package calendar;

/**
 * The selected days of one month, as 0-based day indexes: firstDay/lastDay bound the selected days
 * shown in the month, startDay/endDay mark the range's own start and end when they fall in it.
 * Each is -1 while unset.
 */
public class DaySelection {
    private int firstDay = -1;
    private int lastDay = -1;
    private int startDay = -1;
    private int endDay = -1;

    public int getFirstDay() {
        return firstDay;
    }

    public void setFirstDay(int firstDay) {
        this.firstDay = firstDay;
    }

    public int getLastDay() {
        return lastDay;
    }

    public void setLastDay(int lastDay) {
        this.lastDay = lastDay;
    }

    public int getStartDay() {
        return startDay;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public int getEndDay() {
        return endDay;
    }

    public void setEndDay(int endDay) {
        this.endDay = endDay;
    }
}

package calendar;

/**
 * A range between a start and an end; either side may be null (open).
 */
public class DateRange<T> {
    private T start;
    private T end;

    public DateRange() {
    }

    public DateRange(T start, T end) {
        this.start = start;
        this.end = end;
    }

    public T getStart() {
        return start;
    }

    public void setStart(T start) {
        this.start = start;
    }

    public T getEnd() {
        return end;
    }

    public void setEnd(T end) {
        this.end = end;
    }
}

package schedulers;

import Ad.e_2;

import java.util.concurrent.TimeUnit;

/**
 * Container holding a value and timestamp.
 *
 * @param <T> the value type that gets timestamped (tagged) with the time
 */
public final class Timed<T> {

    public final T value;

    public final long time;

    public final TimeUnit unit;


    /**
     * Constructs an instance with the given value, time and time unit.
     *
     * @param value the value
     * @param time the time
     * @param unit the time unit, not null
     */
    public Timed(@e_2 T value, long time, @e_2 TimeUnit unit) {
        this.value = value;
        this.time = time;
        // The unit must not be null. The value may be null, and the time is stored exactly as
        // given.
        Gd.a_2.a(unit, "unit is null");
        this.unit = unit;
    }

    /**
     * @return the encapsulated time, in the unit returned by {@link #getUnit()}
     */
    public long getTime() {
        return time;
    }

    /**
     * @return the time unit of the current item.
     */
    @e_2
    public TimeUnit getUnit() {
        return unit;
    }

    /**
     * @return the value
     */
    @e_2
    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        // Equal only when the value, the raw time and the unit all match. 1 SECONDS is not equal
        // to 1000 MILLISECONDS.
        if (other instanceof Timed) {
            Timed<?> that = (Timed<?>)other;
            return Gd.a_2.a(value, that.value)
                    && time == that.time
                    && Gd.a_2.a(unit, that.unit);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = value != null ? value.hashCode() : 0;
        // Folds the 64-bit time into the hash with a 31-bit shift. A time of 1 contributes 0 ^ 1 =
        // 1.
        h = h * 31 + (int)((time >>> 31) ^ time);
        return h * 31 + unit.hashCode();
    }

    /**
     * Converts the time to the given time unit via
     * {@link java.util.concurrent.TimeUnit#convert(long, TimeUnit)}.
     * @param unit the unit of conversion
     * @return the long conversion result
     */
    public long convert(@e_2 TimeUnit unit) {
        // Follows TimeUnit.convert, which truncates when moving to a coarser unit: 1500 ms becomes
        // 1 second.
        return unit.convert(time, this.unit);
    }

    @Override
    public String toString() {
        return "Timed[time=" + time
                + ", unit=" + unit
                + ", value=" + value
                + "]";
    }
}

package schedulers;

import io.reactivex.annotations.NonNull;
import io.reactivex.internal.functions.ObjectHelper;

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
    public Timed(@NonNull T value, long time, @NonNull TimeUnit unit) {
        this.value = value;
        this.time = time;
        // The unit must not be null. The value may be null, and the time is stored exactly as
        // given.
        ObjectHelper.requireNonNull(unit, "unit is null");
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
    @NonNull
    public TimeUnit getUnit() {
        return unit;
    }

    /**
     * @return the value
     */
    @NonNull
    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        // Equal only when the value, the raw time and the unit all match. 1 SECONDS is not equal
        // to 1000 MILLISECONDS.
        if (other instanceof Timed) {
            Timed<?> that = (Timed<?>)other;
            return ObjectHelper.equals(value, that.value)
                    && time == that.time
                    && ObjectHelper.equals(unit, that.unit);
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
    public long convert(@NonNull TimeUnit unit) {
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

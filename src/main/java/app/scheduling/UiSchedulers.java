package app.scheduling;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Schedulers for the UI thread.
 */
public final class UiSchedulers {

    private UiSchedulers() {
    }

    /** The scheduler that runs work on the main looper. */
    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}

/*
 * Base class for cancellable work whose cleanup, execute(), must run on the main thread. The
 * AtomicBoolean makes cancel() idempotent across threads, and calls made off the main thread are
 * posted to a main-thread worker wrapped in MainThreadTask.
 */
package app.mainthread;

import android.os.Looper;

import app.reactive.Cancellable;
import app.scheduling.UiSchedulers;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SingleRunTask implements Cancellable {

    public final AtomicBoolean cancelled;

    public SingleRunTask() {
        cancelled = new AtomicBoolean();
    }

    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().getName());
        }
    }

    @Override
    public final boolean isCancelled() {
        return cancelled.get();
    }

    // Runs execute() at most once, always on the main thread.
    @Override
    public final void cancel() {
        // compareAndSet lets exactly one caller flip false to true; any later cancel from any
        // thread returns without doing anything.
        if (cancelled.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                execute();
            } else {
                UiSchedulers.mainThread().createWorker().schedule(new MainThreadTask(this));
            }
        }
    }

    public abstract void execute();
}

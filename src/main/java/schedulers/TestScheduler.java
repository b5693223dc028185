package schedulers;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.Queue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;

/**
 * Scheduler that works with a virtual-time concept where one can control when a job gets executed.
 * <p>Use the {@link #advanceTimeBy(long, TimeUnit)} and {@link #advanceTimeTo(long, TimeUnit)} methods
 * to move the (virtual) clock forward by a certain amount, executing actions and thus letting any
 * subscriptions to proceed.
 */
public final class TestScheduler extends Scheduler {

    /**
     * Tasks are ordered by due time, then by sequence, so tasks due at the same moment run in the
     * order they were submitted. A capacity of 11 is the default for PriorityBlockingQueue.
     */
    public final Queue<TimedRunnable> queue = new PriorityBlockingQueue<TimedRunnable>(11);

    /**
     * The virtual clock is kept in nanoseconds and starts at zero unless a constructor sets it. It
     * is volatile, so other threads read the latest value.
     */
    public volatile long time;

    public long sequence;

    /**
     * Constructs a TestScheduler with initial virtual time of zero.
     */
    public TestScheduler() {
        // do nothing
    }

    /**
     * Constructs a TestScheduler with a specific virtual time.
     * @param delayTime the point in time to move the Scheduler's clock to
     * @param unit the units of time that {@code delayTime} is expressed in
     */
    public TestScheduler(long delayTime, TimeUnit unit) {
        time = unit.toNanos(delayTime);
    }

    @Override
    public long now(@NonNull TimeUnit unit) {
        return unit.convert(time, TimeUnit.NANOSECONDS);
    }

    @Override
    @NonNull
    public Scheduler.Worker createWorker() {
        return new InnerWorker();
    }

    /**
     * Moves the Scheduler's clock forward by a given amount of time.
     * @param delayTime the amount of time to move the Scheduler's clock forward
     * @param unit the units of time that {@code delayTime} is expressed in
     */
    public void advanceTimeBy(long delayTime, TimeUnit unit) {
        // The move is relative. At 5 s, advanceTimeBy(2, SECONDS) targets 7,000,000,000 ns.
        advanceTimeTo(time + unit.toNanos(delayTime), TimeUnit.NANOSECONDS);
    }

    /**
     * Moves the Scheduler's clock to a particular moment in time.
     * @param delayTime the point in time to move the Scheduler's clock to
     * @param unit the units of time that {@code delayTime} is expressed in
     */
    public void advanceTimeTo(long delayTime, TimeUnit unit) {
        long targetTime = unit.toNanos(delayTime);
        triggerActions(targetTime);
    }

    /**
     * Triggers any actions that have not yet been triggered and that are scheduled to be triggered at or
     * before this Scheduler's present time.
     */
    public void triggerActions() {
        triggerActions(time);
    }

    /**
     * Runs every queued task due at or before the target, earliest first. While each task runs,
     * the clock shows that task's own due time.
     */
    private void triggerActions(long targetTimeInNanoseconds) {
        while (true) {
            TimedRunnable current = queue.peek();
            if (current == null) {
                break;
            }
            if (current.time > targetTimeInNanoseconds) {
                break;
            }
            // Immediate tasks have time 0. They leave the clock where it is instead of rewinding
            // it to zero.
            time = current.time == 0 ? time : current.time;
            // The task is removed before it runs. Anything it schedules that is due by the target
            // also runs in this same loop.
            queue.remove(current);

            // Only execute if the worker has not been disposed
            if (!current.worker.disposed) {
                current.run.run();
            }
        }
        // The clock ends at the target even when no task ran. An earlier target moves the clock
        // backwards.
        time = targetTimeInNanoseconds;
    }

    final class InnerWorker extends Scheduler.Worker {
        public volatile boolean disposed;

        @Override
        @NonNull
        public Disposable schedule(@NonNull Runnable run, long delayTime, @NonNull TimeUnit unit) {

            // Once the worker is disposed, new work is refused and an empty handle is returned.
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            // The due time is absolute: the current clock plus the delay. At 1,000 ns, a 500 µs
            // delay gives 501,000 ns.
            TimedRunnable timedAction = new TimedRunnable(this, time + unit.toNanos(delayTime), run, sequence++);
            queue.add(timedAction);

            // This handle removes only this one task from the queue. Other tasks from the same
            // worker stay queued.
            return Disposables.fromRunnable(new RemoveTask(timedAction));
        }

        @Override
        @NonNull
        public Disposable schedule(@NonNull Runnable run) {

            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            // A due time of 0 sorts ahead of later delayed tasks, so this runs at the next trigger
            // whatever the clock reads.
            final TimedRunnable timedAction = new TimedRunnable(this, 0, run, sequence++);
            queue.add(timedAction);

            return Disposables.fromRunnable(new RemoveTask(timedAction));
        }

        @Override
        public void dispose() {
            // Disposing leaves queued tasks in place. triggerActions removes them without running
            // them when they come due.
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public long now(@NonNull TimeUnit unit) {
            return TestScheduler.this.now(unit);
        }

        final class RemoveTask implements Runnable {
            public final TimedRunnable timedTask;

            RemoveTask(TimedRunnable timedTask) {
                this.timedTask = timedTask;
            }

            @Override
            public void run() {
                queue.remove(timedTask);
            }
        }
    }

    static final class TimedRunnable implements Comparable<TimedRunnable> {
        public final long time;
        public final Runnable run;
        public final InnerWorker worker;
        public final long sequence; // The sequence number is used to make the ordering stable with the FIFO behavior.

        TimedRunnable(InnerWorker worker, long time, Runnable run, long sequence) {
            this.time = time;
            this.run = run;
            this.worker = worker;
            this.sequence = sequence;
        }



        @Override
        public int compareTo(TimedRunnable that) {
            // Equal due times fall back to sequence, which keeps submission order.
            if (time == that.time) {
                return ObjectHelper.compare(sequence, that.sequence);
            }
            return ObjectHelper.compare(time, that.time);
        }

        @Override
        public String toString() {
            return String.format("TimedRunnable(time = %d, run = %s)", time, run.toString());
        }
    }

}

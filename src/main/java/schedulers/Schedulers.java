package schedulers;

import io.reactivex.annotations.NonNull;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SchedulerPoolFactory;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.internal.schedulers.ExecutorScheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import io.reactivex.Scheduler;

/**
 * Static factory methods for returning standard Scheduler instances.
 */
public final class Schedulers {

    @NonNull
    public static final Scheduler SINGLE;

    @NonNull
    public static final Scheduler COMPUTATION;

    @NonNull
    public static final Scheduler IO;

    @NonNull
    public static final Scheduler TRAMPOLINE;

    @NonNull
    public static final Scheduler NEW_THREAD;

    static {
        // Each standard scheduler goes through RxJavaPlugins with a Callable. The matching holder creates
        // the real instance only when that Callable first reads it.
        COMPUTATION = RxJavaPlugins.initComputationScheduler(new ComputationCallable());

        IO = RxJavaPlugins.initIoScheduler(new IoCallable());

        SINGLE = RxJavaPlugins.initSingleScheduler(new SingleCallable());

        // TRAMPOLINE is the only one taken directly from TrampolineScheduler, without a Callable or holder.
        TRAMPOLINE = TrampolineScheduler.instance();

        NEW_THREAD = RxJavaPlugins.initNewThreadScheduler(new NewThreadCallable());
    }

    /**
     * The constructor is public but always throws, so the class is usable only through its static
     * members.
     */
    public Schedulers() {
        throw new IllegalStateException("No instances!");
    }

    @NonNull
    public static Scheduler single() {
        // The accessors pass the stored field through RxJavaPlugins again on every call, rather than
        // returning the field directly.
        return RxJavaPlugins.onSingleScheduler(SINGLE);
    }

    @NonNull
    public static Scheduler computation() {
        return RxJavaPlugins.onComputationScheduler(COMPUTATION);
    }

    @NonNull
    public static Scheduler io() {
        return RxJavaPlugins.onIoScheduler(IO);
    }

    @NonNull
    public static Scheduler trampoline() {
        return TRAMPOLINE;
    }

    /**
     * Creates and returns a scheduler backed by the given Executor.
     *
     * @param executor
     *            the Executor to wrap
     * @return the new scheduler wrapping the given {@code executor}
     */
    @NonNull
    public static Scheduler from(@NonNull Executor executor) {
        return new ExecutorScheduler(executor, false);
    }

    @NonNull
    public static Scheduler newThread() {
        return RxJavaPlugins.onNewThreadScheduler(NEW_THREAD);
    }

    /**
     * Shuts down the standard Schedulers.
     */
    public static void shutdown() {
        // shutdown() and start() act on the same five schedulers in the same order, and each
        // touches SchedulerPoolFactory last.
        io().shutdown();
        single().shutdown();
        newThread().shutdown();

        computation().shutdown();
        trampoline().shutdown();

        SchedulerPoolFactory.shutdown();
    }

    /**
     * Restarts the standard Schedulers after {@link #shutdown()}.
     */
    public static void start() {
        io().start();
        single().start();
        newThread().start();

        computation().start();
        trampoline().start();

        SchedulerPoolFactory.start();
    }

    static final class SingleCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return SingleHolder.INSTANCE;
        }
    }

    /**
     * Java initializes a nested class lazily and thread-safely, so INSTANCE is built only on first
     * access.
     */
    static final class SingleHolder {
        public static final Scheduler INSTANCE = new SingleScheduler();
    }

    static final class ComputationCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return ComputationHolder.INSTANCE;
        }
    }

    static final class ComputationHolder {
        public static final Scheduler INSTANCE = new ComputationScheduler();
    }

    static final class IoCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return IoHolder.INSTANCE;
        }
    }

    static final class IoHolder {
        public static final Scheduler INSTANCE = new IoScheduler();
    }

    static final class NewThreadCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return NewThreadHolder.INSTANCE;
        }
    }

    static final class NewThreadHolder {
        public static final Scheduler INSTANCE = new NewThreadScheduler();
    }
}

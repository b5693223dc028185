package schedulers;

import Ad.e_2;
import Rd.j_2;
import Rd.k_2;
import Rd.l_2;

import io.reactivex.internal.schedulers.ExecutorScheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import wd.I_2;

/**
 * Static factory methods for returning standard Scheduler instances.
 */
public final class Schedulers {

    @e_2
    public static final I_2 SINGLE;

    @e_2
    public static final I_2 COMPUTATION;

    @e_2
    public static final I_2 IO;

    @e_2
    public static final I_2 TRAMPOLINE;

    @e_2
    public static final I_2 NEW_THREAD;

    static {
        // Each standard scheduler goes through Xd.a_2 with a Callable. The matching holder creates
        // the real instance only when that Callable first reads it.
        COMPUTATION = Xd.a_2.e(new ComputationCallable());

        IO = Xd.a_2.b(new IoCallable());

        SINGLE = Xd.a_2.c(new SingleCallable());

        // TRAMPOLINE is the only one taken directly from l_2, without a Callable or holder.
        TRAMPOLINE = l_2.e();

        NEW_THREAD = Xd.a_2.d(new NewThreadCallable());
    }

    /**
     * The constructor is public but always throws, so the class is usable only through its static
     * members.
     */
    public Schedulers() {
        throw new IllegalStateException("No instances!");
    }

    @e_2
    public static I_2 single() {
        // The accessors pass the stored field through Xd.a_2 again on every call, rather than
        // returning the field directly.
        return Xd.a_2.b(SINGLE);
    }

    @e_2
    public static I_2 computation() {
        return Xd.a_2.d(COMPUTATION);
    }

    @e_2
    public static I_2 io() {
        return Xd.a_2.a(IO);
    }

    @e_2
    public static I_2 trampoline() {
        return TRAMPOLINE;
    }

    /**
     * Creates and returns a scheduler backed by the given Executor.
     *
     * @param executor
     *            the Executor to wrap
     * @return the new scheduler wrapping the given {@code executor}
     */
    @e_2
    public static I_2 from(@e_2 Executor executor) {
        return new ExecutorScheduler(executor);
    }

    @e_2
    public static I_2 newThread() {
        return Xd.a_2.c(NEW_THREAD);
    }

    /**
     * Shuts down the standard Schedulers.
     */
    public static void shutdown() {
        // shutdown() and start() act on the same five schedulers in the same order, and each
        // touches j_2 last.
        io().c();
        single().c();
        newThread().c();

        computation().c();
        trampoline().c();

        j_2.a();
    }

    /**
     * Restarts the standard Schedulers after {@link #shutdown()}.
     */
    public static void start() {
        io().d();
        single().d();
        newThread().d();

        computation().d();
        trampoline().d();

        j_2.b();
    }

    static final class SingleCallable implements Callable<I_2> {
        @Override
        public I_2 call() throws Exception {
            return SingleHolder.INSTANCE;
        }
    }

    /**
     * Java initializes a nested class lazily and thread-safely, so INSTANCE is built only on first
     * access.
     */
    static final class SingleHolder {
        public static final I_2 INSTANCE = new Rd.e_2();
    }

    static final class ComputationCallable implements Callable<I_2> {
        @Override
        public I_2 call() throws Exception {
            return ComputationHolder.INSTANCE;
        }
    }

    static final class ComputationHolder {
        public static final I_2 INSTANCE = new k_2();
    }

    static final class IoCallable implements Callable<I_2> {
        @Override
        public I_2 call() throws Exception {
            return IoHolder.INSTANCE;
        }
    }

    static final class IoHolder {
        public static final I_2 INSTANCE = new Rd.a_2();
    }

    static final class NewThreadCallable implements Callable<I_2> {
        @Override
        public I_2 call() throws Exception {
            return NewThreadHolder.INSTANCE;
        }
    }

    static final class NewThreadHolder {
        public static final I_2 INSTANCE = new Rd.f();
    }
}

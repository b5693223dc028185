/*
 * Tests this package's TestScheduler and Schedulers. The first test checks that a TestScheduler
 * worker runs nothing until the test moves its virtual clock, then runs only tasks that are due,
 * skipping disposed ones and anything scheduled after the worker is disposed. The second test
 * checks, through threadOf, the name of the thread each standard scheduler uses.
 */
package schedulers;

import static org.junit.Assert.*;
import io.reactivex.Scheduler;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;

public class SchedulersTest {
    @Test
    public void testSchedulerRunsActionsOnlyAsItsClockAdvances() {
        TestScheduler scheduler = new TestScheduler();
        Scheduler.Worker worker = scheduler.createWorker();
        List<String> log = new ArrayList<>();
        // Tasks are scheduled out of time order; the log below shows they still run in order of
        // due time.
        worker.schedule(() -> log.add("2s"), 2, TimeUnit.SECONDS);
        worker.schedule(() -> log.add("1s"), 1, TimeUnit.SECONDS);
        // Disposed at once, so the 5s task never runs, even after the clock passes 10 seconds.
        worker.schedule(() -> log.add("5s"), 5, TimeUnit.SECONDS).dispose();
        worker.schedule(() -> log.add("now"));
        assertEquals("[]", log.toString());
        // Runs only what is due at virtual time 0, which is the undelayed task.
        scheduler.triggerActions();
        assertEquals("[now]", log.toString());
        // At 1500 ms the 1s task is due but the 2s task is not.
        scheduler.advanceTimeBy(1500, TimeUnit.MILLISECONDS);
        assertEquals("[now, 1s]", log.toString());
        assertEquals(1500, scheduler.now(TimeUnit.MILLISECONDS));
        // Moving to 10 s runs the 2s task; the disposed 5s task stays out.
        scheduler.advanceTimeTo(10, TimeUnit.SECONDS);
        worker.dispose();
        // Scheduled on a disposed worker, so the trigger below runs nothing new.
        worker.schedule(() -> log.add("after dispose"));
        scheduler.triggerActions();
        assertEquals("[now, 1s, 2s]", log.toString());
    }

    @Test
    public void standardSchedulersRunWorkOnTheirThreads() throws Exception {
        // The thread factory names the thread "own-1"; threadOf strips the "-1".
        ExecutorService executor = Executors.newSingleThreadExecutor(r -> new Thread(r, "own-1"));
        assertEquals("RxComputationThreadPool", threadOf(Schedulers.computation()));
        assertEquals("RxCachedThreadScheduler", threadOf(Schedulers.io()));
        assertEquals("RxSingleScheduler", threadOf(Schedulers.single()));
        assertEquals("RxNewThreadScheduler", threadOf(Schedulers.newThread()));
        assertEquals("own", threadOf(Schedulers.from(executor)));
        // Trampoline runs the task on the calling thread, so its name must match the test thread's
        // name, stripped the same way.
        assertEquals(threadOf(Schedulers.trampoline()), Thread.currentThread().getName().replaceAll("-\\d+$", ""));
        executor.shutdown();
    }

    /**
     * Schedules one task that records its thread name with any trailing "-digits" removed:
     * "RxComputationThreadPool-3" becomes "RxComputationThreadPool". The method then waits up to 5
     * seconds for the task, failing the test if it never runs.
     */
    static String threadOf(Scheduler scheduler) throws InterruptedException {
        AtomicReference<String> name = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        scheduler.scheduleDirect(() -> {
            name.set(Thread.currentThread().getName().replaceAll("-\\d+$", ""));
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return name.get();
    }
}

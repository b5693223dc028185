/*
 * Checks that toSerialized makes a processor that is unsafe across threads (Plain, which forwards
 * every call to a PublishProcessor) deliver values from four threads at once. All values must
 * arrive, and each thread's values must come in the order sent. The test also checks that a
 * serialized processor isn't wrapped again, that an error after completion goes to the
 * RxJavaPlugins error handler, and that an onNext after completion is dropped.
 */
package rx.processor;

import static org.junit.Assert.*;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.subscribers.TestSubscriber;
import java.util.*;
import org.junit.Test;
import org.reactivestreams.*;

public class SerializedProcessorTest {
    /** Not thread safe on its own: forwards to a PublishProcessor. */
    static final class Plain<T> extends FlowableProcessor<T> {
        final PublishProcessor<T> inner = PublishProcessor.create();
        protected void subscribeActual(Subscriber<? super T> s) { inner.subscribe(s); }
        public void onSubscribe(Subscription s) { inner.onSubscribe(s); }
        public void onNext(T t) { inner.onNext(t); }
        public void onError(Throwable t) { inner.onError(t); }
        public void onComplete() { inner.onComplete(); }
        public Throwable getThrowable() { return inner.getThrowable(); }
        public boolean hasSubscribers() { return inner.hasSubscribers(); }
        public boolean hasThrowable() { return inner.hasThrowable(); }
        public boolean hasComplete() { return inner.hasComplete(); }
    }

    @Test
    public void deliversInOrderFromSeveralThreads() throws Exception {
        FlowableProcessor<Integer> processor = new Plain<Integer>().toSerialized();
        // Serializing an already serialized processor returns the same instance.
        assertSame(processor, processor.toSerialized());
        TestSubscriber<Integer> subscriber = processor.test();
        Thread[] threads = new Thread[4];
        for (int t = 0; t < threads.length; t++) {
            // Thread t sends t*10000 through t*10000+1999, so for any value v, v/10000 gives its
            // thread and v%10000 its position. For example, 31999 is the 2000th value of thread 3.
            int base = t * 10000;
            threads[t] = new Thread(() -> { for (int i = 0; i < 2000; i++) processor.onNext(base + i); });
            threads[t].start();
        }
        // All threads are joined before onComplete, so all 8000 values are sent before completion.
        for (Thread thread : threads) thread.join();
        processor.onComplete();
        List<Throwable> late = new ArrayList<>();
        // An error that arrives after completion is routed to this handler instead of the
        // subscriber; the handler collects it.
        RxJavaPlugins.setErrorHandler(late::add);
        processor.onError(new RuntimeException("after complete"));
        // The global handler is reset at once so it does not leak into other tests.
        RxJavaPlugins.reset();
        // Sent after completion; the count of 8000 below shows it was dropped.
        processor.onNext(-1);
        assertEquals(1, late.size());
        subscriber.assertValueCount(8000).assertComplete().assertNoErrors();
        // Each thread's entry starts at -1, so its first value, position 0, passes the check.
        int[] last = {-1, -1, -1, -1};
        for (int v : subscriber.values()) {
            // Positions must rise strictly within each thread, while values from different threads
            // may interleave.
            assertTrue("out of order: " + v, v % 10000 > last[v / 10000]);
            last[v / 10000] = v % 10000;
        }
    }
}

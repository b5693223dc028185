package rx.processor;

import Ad.f;

import be.c_2;
import be.d_2;

import io.reactivex.internal.util.NotificationLite;

import Td.a_2;

/**
 * Serializes the signals sent to the wrapped processor; signals arriving while
 * another one is being emitted are queued and replayed afterwards.
 */
public final class SerializedProcessor<T> extends FlowableProcessor<T> {

    public final FlowableProcessor<T> processor;

    /**
     * emitting and queue change only under this object's lock. done is volatile so the checks made
     * before locking see it.
     */
    public boolean emitting;
    public a_2<Object> queue;
    public volatile boolean done;

    public SerializedProcessor(FlowableProcessor<T> processor) {
        this.processor = processor;
    }

    @f
    @Override
    public Throwable getThrowable() {
        return processor.getThrowable();
    }

    @Override
    public boolean V() {
        return processor.V();
    }

    @Override
    public boolean W() {
        return processor.W();
    }

    @Override
    public boolean X() {
        return processor.X();
    }

    /**
     * While emitting is set, the queue may be non-empty. It is cleared only under the lock once
     * the queue is empty, so a signal queued concurrently is never stranded.
     */
    public void drainQueue() {
        for (; ; ) {
            a_2<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            // This replay runs outside the lock. Signals arriving meanwhile land in a fresh queue
            // that the next pass picks up.
            q.a(processor);
        }
    }

    @Override
    public void a(d_2 s) {
        boolean cancel;
        // After termination the argument is cancelled rather than forwarded.
        if (done) {
            cancel = true;
        } else {
            synchronized (this) {
                if (done) {
                    cancel = true;
                } else {
                    if (emitting) {
                        a_2<Object> q = queue;
                        if (q == null) {
                            q = new a_2<Object>(4);
                            queue = q;
                        }
                        q.a(NotificationLite.a(s));
                        return;
                    }
                    emitting = true;
                    cancel = false;
                }
            }
        }

        if (cancel) {
            s.cancel();
        } else {
            processor.a(s);
            drainQueue();
        }
    }

    @Override
    public void e(c_2<? super T> s) {
        processor.a(s);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            // done is set before queuing, so later signals are dropped even while this completion
            // still waits in the queue.
            done = true;

            if (emitting) {
                a_2<Object> q = queue;
                if (q == null) {
                    q = new a_2<Object>(4);
                    queue = q;
                }
                q.a(NotificationLite.b());
                return;
            }
            emitting = true;
        }

        // When not emitting the queue is always empty, so no drain is needed after this terminal
        // signal.
        processor.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            // A second terminal error goes to Xd.a_2.b rather than to the processor.
            Xd.a_2.b(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                done = true;

                if (emitting) {
                    a_2<Object> q = queue;
                    if (q == null) {
                        q = new a_2<Object>(4);
                        queue = q;
                    }
                    q.b(NotificationLite.a(t));
                    return;
                }

                reportError = false;
                emitting = true;
            }
        }

        if (reportError) {
            Xd.a_2.b(t);
            return;
        }
        processor.onError(t);
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }

            if (emitting) {
                a_2<Object> q = queue;
                if (q == null) {
                    q = new a_2<Object>(4);
                    queue = q;
                }
                NotificationLite.i(t);
                q.a(t);
                return;
            }
            emitting = true;
        }

        // This call is made outside the lock. The drain then forwards anything other threads
        // queued in the meantime.
        processor.onNext(t);
        drainQueue();
    }

}

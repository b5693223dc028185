/*
 * Wraps a FlowableProcessor so that onSubscribe, onNext, onError and onComplete reach it one at a
 * time even when callers race. A caller that finds no emission running claims it under the lock,
 * delivers straight to the wrapped processor outside the lock, then drains whatever other threads
 * queued meanwhile. The done flag makes the first terminal signal final: later values are dropped
 * and a later error goes to the plugins hook. Status queries and subscriptions go straight to the
 * wrapped processor.
 */
package rx.processor;

import io.reactivex.annotations.Nullable;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.internal.util.NotificationLite;

import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Serializes the signals sent to the wrapped processor; signals arriving while
 * another one is being emitted are queued and replayed afterwards.
 */
public final class SerializedProcessor<T> extends FlowableProcessor<T> {

    /**
     * Receives every signal. The status queries and subscribeActual delegate to it unchanged.
     */
    public final FlowableProcessor<T> processor;

    /**
     * True while some thread owns delivery to the processor; read and written only under the lock
     * on this.
     */
    public boolean emitting;
    /**
     * Signals held back while another thread is emitting. It is null when nothing is waiting and
     * is created with capacity 4 on first need.
     */
    public AppendOnlyLinkedArrayList<Object> queue;
    /**
     * Volatile so the unlocked check at the top of each signal method sees a terminal signal set
     * by another thread.
     */
    public volatile boolean done;

    public SerializedProcessor(FlowableProcessor<T> processor) {
        this.processor = processor;
    }

    @Nullable
    @Override
    public Throwable getThrowable() {
        return processor.getThrowable();
    }

    @Override
    public boolean hasSubscribers() {
        return processor.hasSubscribers();
    }

    @Override
    public boolean hasThrowable() {
        return processor.hasThrowable();
    }

    @Override
    public boolean hasComplete() {
        return processor.hasComplete();
    }

    /**
     * Takes the whole queue under the lock and replays it outside the lock, so new signals can be
     * queued during replay. When it finds no queue it clears emitting and returns, so the next
     * caller can emit directly.
     */
    public void drainQueue() {
        for (; ; ) {
            AppendOnlyLinkedArrayList<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            q.accept(processor);
        }
    }

    @Override
    public void onSubscribe(Subscription s) {
        boolean cancel;
        // Unlocked fast path; done is checked again inside the lock because a terminal signal can
        // arrive between the two reads.
        if (done) {
            cancel = true;
        } else {
            synchronized (this) {
                if (done) {
                    cancel = true;
                } else {
                    if (emitting) {
                        AppendOnlyLinkedArrayList<Object> q = queue;
                        if (q == null) {
                            q = new AppendOnlyLinkedArrayList<Object>(4);
                            queue = q;
                        }
                        q.add(NotificationLite.subscription(s));
                        return;
                    }
                    emitting = true;
                    cancel = false;
                }
            }
        }

        // A subscription that arrives after termination is cancelled instead of being passed on.
        if (cancel) {
            s.cancel();
        } else {
            processor.onSubscribe(s);
            drainQueue();
        }
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        processor.subscribe(s);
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
            // Setting done before delivery makes any later onNext or onComplete return at once.
            done = true;

            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                // Completion is appended behind queued entries, so the emitting thread's drain
                // delivers them first.
                q.add(NotificationLite.complete());
                return;
            }
            emitting = true;
        }

        // Emitting stays true afterwards. This does no harm because done already stops every later
        // signal, and a late onSubscribe is cancelled.
        processor.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            // A second terminal error goes to RxJavaPlugins.onError rather than to the processor.
            RxJavaPlugins.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                done = true;

                if (emitting) {
                    AppendOnlyLinkedArrayList<Object> q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<Object>(4);
                        queue = q;
                    }
                    // The error goes into the queue's first slot rather than being appended, so
                    // the drain reaches it before later queued entries.
                    q.setFirst(NotificationLite.error(t));
                    return;
                }

                reportError = false;
                emitting = true;
            }
        }

        // reportError is true only when done was set between the unlocked check and taking the
        // lock.
        if (reportError) {
            RxJavaPlugins.onError(t);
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
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                NotificationLite.next(t);
                // The raw value is queued as is; the drain tells it apart from the wrapped
                // subscription, error and completion markers.
                q.add(t);
                return;
            }
            emitting = true;
        }

        // Delivery happens outside the lock so the processor's subscribers never run while it is
        // held; the drain then replays what other threads queued.
        processor.onNext(t);
        drainQueue();
    }

}

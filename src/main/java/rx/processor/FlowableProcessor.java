/*
 * Abstract Flowable that is also a Reactive Streams Processor and subscriber, so it takes signals
 * in and re-emits them to its own subscribers. Subclasses report their terminal state through the
 * abstract queries. toSerialized wraps an instance so that signals sent from several threads reach
 * it one at a time.
 */
package rx.processor;

import io.reactivex.annotations.CheckReturnValue;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import org.reactivestreams.Processor;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;

public abstract class FlowableProcessor<T> extends Flowable<T> implements Processor<T, T>, FlowableSubscriber<T> {

    @CheckReturnValue
    @NonNull
    public final FlowableProcessor<T> toSerialized() {
        // An existing wrapper is returned as is, so a second serializing layer is never stacked
        // over the first.
        if (this instanceof SerializedProcessor) {
            return this;
        }
        return new SerializedProcessor<T>(this);
    }

    @Nullable
    public abstract Throwable getThrowable();

    public abstract boolean hasSubscribers();

    public abstract boolean hasThrowable();

    public abstract boolean hasComplete();
}

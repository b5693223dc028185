package rx.processor;

import Ad.c_2;
import Ad.e_2;
import Ad.f;

import be.a_2;

import wd.j_2;
import wd.o_2;

public abstract class FlowableProcessor<T> extends j_2<T> implements a_2<T, T>, o_2<T> {

    @c_2
    @e_2
    public final FlowableProcessor<T> toSerialized() {
        // Wrap at most once. An already serialized processor is returned as is, which avoids a
        // second layer of locking and queueing.
        if (this instanceof SerializedProcessor) {
            return this;
        }
        return new SerializedProcessor<T>(this);
    }

    @f
    public abstract Throwable getThrowable();

    public abstract boolean V();

    public abstract boolean W();

    public abstract boolean X();
}

package app.reactive;

/**
 * Something that can be cancelled once; isCancelled tells whether cancel has been called.
 */
public interface Cancellable {

    void cancel();

    boolean isCancelled();
}

package app.tasks;

/**
 * A unit of work that can be handed to anything taking a Runnable: run() calls call().
 */
public interface Task extends Runnable {

    void call();

    @Override
    default void run() {
        call();
    }
}

package target;

import app.lifecycle.LifecycleListener;

/**
 * A load target holding a resource of type R that follows its page's lifecycle
 * (start, stop, destroy), so a TargetTracker can forward those events to it.
 */
public interface LifecycleTarget<R> extends LifecycleListener {
}

package app.lifecycle;

/**
 * Receives the start, stop and destroy events of a page's lifecycle.
 */
public interface LifecycleListener {

    void onStart();

    void onStop();

    void onDestroy();
}

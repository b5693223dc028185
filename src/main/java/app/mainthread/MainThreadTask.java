/*
 * Task whose call() runs the owning SingleRunTask's execute(), posted when cancel happens off the
 * main thread.
 */
package app.mainthread;

import app.tasks.Task;

public class MainThreadTask implements Task {

    public final SingleRunTask owner;

    public MainThreadTask(SingleRunTask owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        owner.execute();
    }
}

/*
 * Checks that cancel runs execute exactly once, always on the main looper. From another thread
 * execute is only posted, so isCancelled is true before it runs. Two cancels still give one run, a
 * later cancel adds none, and on the main thread execute runs at once.
 */
package app.mainthread;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import com.bravira.shortrent.operator.LibTest;
import org.junit.Test;

public class SingleRunTaskTest extends LibTest {
    @Test
    public void cancelRunsExecuteOnceOnTheMainLooper() throws Exception {
        int[] runs = {0};
        SingleRunTask task = new SingleRunTask() {
            public void execute() { assertMainThread(); runs[0]++; }
        };
        Thread other = new Thread(() -> { task.cancel(); task.cancel(); });
        other.start();
        other.join();
        assertTrue(task.isCancelled());
        assertEquals(0, runs[0]); // queued for the main looper
        shadowOf(Looper.getMainLooper()).idle();
        task.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs[0]);
        SingleRunTask onMain = new SingleRunTask() {
            public void execute() { runs[0]++; }
        };
        onMain.cancel();
        assertEquals(2, runs[0]); // on the main thread it runs at once
    }
}

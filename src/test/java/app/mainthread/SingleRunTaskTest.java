package app.mainthread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SingleRunTaskTest {
    @Test
    public void cancelRunsExecuteOnceOnTheMainLooper() throws Exception {
        List<Boolean> runs = new ArrayList<>();
        SingleRunTask task = new SingleRunTask() {
            @Override
            public void execute() {
                assertMainThread();
                runs.add(Looper.myLooper() == Looper.getMainLooper());
            }
        };
        assertFalse(task.isCancelled());
        Thread other = new Thread(() -> { task.cancel(); task.cancel(); });
        other.start();
        other.join();
        assertTrue(task.isCancelled());
        assertEquals(0, runs.size()); // queued for the main looper, not run on the caller
        shadowOf(Looper.getMainLooper()).idle();
        task.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[true]", runs.toString());

        SingleRunTask onMain = new SingleRunTask() {
            @Override
            public void execute() { runs.add(false); }
        };
        onMain.cancel();
        assertEquals(2, runs.size()); // on the main thread it runs at once
    }
}

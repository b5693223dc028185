/*
 * Records the lifecycle calls each target receives. After the tracker forwards start, stop and
 * destroy to a, b is added and a is removed, so the next start reaches only b, and after
 * clearTargets a stop reaches nobody.
 */
package app.lifecycle;

import static org.junit.Assert.assertEquals;
import java.util.*;
import org.junit.Test;
import target.LifecycleTarget;

public class TargetTrackerTest {
    static LifecycleTarget<String> recorder(List<String> log, String name) {
        return new LifecycleTarget<String>() {
            public void onStart() { log.add(name + ".start"); }
            public void onStop() { log.add(name + ".stop"); }
            public void onDestroy() { log.add(name + ".destroy"); }
        };
    }

    @Test
    public void trackerForwardsStartStopDestroyToTrackedTargets() {
        List<String> log = new ArrayList<>();
        LifecycleTarget<String> a = recorder(log, "a");
        LifecycleTarget<String> b = recorder(log, "b");
        TargetTracker tracker = new TargetTracker();
        tracker.addTarget(a);
        tracker.onStart();
        tracker.onStop();
        tracker.onDestroy();
        tracker.addTarget(b);
        tracker.removeTarget(a);
        tracker.onStart();
        tracker.clearTargets();
        tracker.onStop();
        // The expected log shows calls in the order they were made.
        assertEquals("[a.start, a.stop, a.destroy, b.start]", log.toString());
    }
}

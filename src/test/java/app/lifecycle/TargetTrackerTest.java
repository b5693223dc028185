package app.lifecycle;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import target.LifecycleTarget;

public class TargetTrackerTest {
    static final class Recorder implements LifecycleTarget<String> {
        final List<String> log;
        final String name;
        Recorder(List<String> log, String name) { this.log = log; this.name = name; }
        public void onStart() { log.add(name + ".start"); }
        public void onStop() { log.add(name + ".stop"); }
        public void onDestroy() { log.add(name + ".destroy"); }
    }

    @Test
    public void trackerForwardsStartStopDestroyToTrackedTargets() {
        List<String> log = new ArrayList<>();
        Recorder a = new Recorder(log, "a");
        Recorder b = new Recorder(log, "b");
        TargetTracker tracker = new TargetTracker();
        tracker.addTarget(a);
        tracker.onStart();
        tracker.onStop();
        tracker.onDestroy();
        assertEquals("[a.start, a.stop, a.destroy]", log.toString());
        tracker.addTarget(b);
        tracker.removeTarget(a);
        log.clear();
        tracker.onStart();
        assertEquals("[b.start]", log.toString());
        tracker.clearTargets();
        tracker.onStop();
        assertEquals(1, log.size());
        assertEquals(0, tracker.getTargets().size());
    }
}

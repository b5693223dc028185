/*
 * Keeps a set of LifecycleTarget objects and passes each lifecycle callback it receives (start,
 * stop, destroy) to every target currently in the set. The callbacks and getTargets loop over what
 * CollectionUtil.getSnapshot returns, not over the live set. clearTargets empties the set without
 * calling any target.
 */
package app.lifecycle;

import target.LifecycleTarget;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import util.CollectionUtil;

public final class TargetTracker implements LifecycleListener {
    /**
     * The set's entries are weak keys, so the garbage collector may drop a target that nothing
     * else references, even without removeTarget. Targets that are equal to each other count as a
     * single entry.
     */
    public final Set<LifecycleTarget<?>> targets = Collections.newSetFromMap(new WeakHashMap<>());

    public void addTarget(@NonNull LifecycleTarget<?> target) {
        this.targets.add(target);
    }

    public void removeTarget(@NonNull LifecycleTarget<?> target) {
        this.targets.remove(target);
    }

    @Override
    public void onDestroy() {
        for (LifecycleTarget<?> target : CollectionUtil.getSnapshot(this.targets)) {
            target.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (LifecycleTarget<?> target : CollectionUtil.getSnapshot(this.targets)) {
            target.onStart();
        }
    }

    @Override
    public void onStop() {
        for (LifecycleTarget<?> target : CollectionUtil.getSnapshot(this.targets)) {
            target.onStop();
        }
    }

    public void clearTargets() {
        this.targets.clear();
    }

    @NonNull
    public List<LifecycleTarget<?>> getTargets() {
        return CollectionUtil.getSnapshot(this.targets);
    }
}

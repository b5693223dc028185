/*
 * Resetter that leaves objects as they are; FactoryPools shares it for pools that need no cleanup.
 */
package app.pool;

import androidx.annotation.NonNull;

public class NoOpResetter implements FactoryPools.Resetter<Object> {
    @Override
    public void reset(@NonNull Object object) {
        // Do nothing
    }
}

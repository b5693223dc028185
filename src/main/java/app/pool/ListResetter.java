/*
 * Resetter for list pools that clears each list on release, so an acquired list starts empty.
 */
package app.pool;

import androidx.annotation.NonNull;

import java.util.List;

public class ListResetter implements FactoryPools.Resetter {
    @Override
    public void reset(@NonNull Object object) {
        clearList((List) object);
    }

    public void clearList(@NonNull List object) {
        object.clear();
    }
}

/*
 * Factory that gives each pool miss a fresh empty ArrayList; createListPool uses it.
 */
package app.pool;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ListFactory implements FactoryPools.Factory {
    @NonNull
    @Override
    public List create() {
        return new ArrayList<>();
    }
}

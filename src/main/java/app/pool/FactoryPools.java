/*
 * Builds object pools whose acquire never comes up empty. Each pool wraps an androidx Pool, so
 * acquire creates a new object through a Factory when the pool has none, and release runs a
 * Resetter before offering the object back. Poolable objects also have their StateVerifier flag
 * updated on acquire and on release. List pools pair ListFactory with ListResetter, so a returned
 * list comes back empty.
 */
package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;
import androidx.core.util.Pools.SynchronizedPool;

import java.util.List;

public final class FactoryPools {
    /**
     * Default capacity for createDefaultListPool: up to 20 idle lists are kept, and further
     * releases are refused by the underlying pool.
     */
    public static final int MAX_POOL_SIZE = 20;
    public static final String TAG = "FactoryPools";
    public static final Resetter<Object> NO_OP_RESETTER = new NoOpResetter();

    @NonNull
    public static <T extends Poolable> Pool<T> createSimplePool(int size, @NonNull Factory<T> factory) {
        return wrapPool(new SimplePool<T>(size), factory);
    }

    @NonNull
    public static <T extends Poolable> Pool<T> createSynchronizedPool(int size,
                                                                      @NonNull Factory<T> factory) {
        return wrapPool(new SynchronizedPool<T>(size), factory);
    }

    @NonNull
    public static <T> Pool<List<T>> createListPool(int size) {
        Pool<List<T>> pool = new SynchronizedPool<>(size);
        Factory<List<T>> factory = new ListFactory();
        Resetter<List<T>> resetter = new ListResetter();
        return wrapPoolWithResetter(pool, factory, resetter);
    }

    @NonNull
    public static <T> Pool<List<T>> createDefaultListPool() {
        return createListPool(MAX_POOL_SIZE);
    }

    @NonNull
    public static <T extends Poolable> Pool<T> wrapPool(@NonNull Pool<T> pool, @NonNull Factory<T> factory) {
        return wrapPoolWithResetter(pool, factory, FactoryPools.<T>getNoOpResetter());
    }

    @NonNull
    public static <T> Pool<T> wrapPoolWithResetter(@NonNull Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
        return new FactoryPool<T>(pool, factory, resetter);
    }

    @NonNull
    public static <T> Resetter<T> getNoOpResetter() {
        // One shared instance serves every T because reset ignores its argument, so the unchecked
        // cast has no effect at run time.
        return (Resetter<T>) NO_OP_RESETTER;
    }

    private static final class FactoryPool<T> implements Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final Pool<T> pool;

        public FactoryPool(@NonNull Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Created new " + result.getClass());
                }
            }
            // The instanceof check is needed because wrapPoolWithResetter accepts any T, such as
            // plain lists that carry no verifier.
            if (result instanceof Poolable) {
                ((Poolable) result).getVerifier().setReleased(false);
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getVerifier().setReleased(true);
            }
            // Reset comes after marking the object released and before handing it back. If the
            // inner pool is full, release returns false and the reset object is dropped.
            // SimplePool also throws if the same instance is released twice while still pooled.
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

    public interface Poolable {
        @NonNull
        StateVerifier getVerifier();
    }

    public interface Resetter<T> {
        void reset(@NonNull T object);
    }


    public interface Factory<T> {
        T create();
    }
}

package app.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.core.util.Pools.Pool;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FactoryPoolsTest {
    static final class Item implements FactoryPools.Poolable {
        final StateVerifier verifier = StateVerifier.create();
        public StateVerifier getVerifier() { return verifier; }
    }

    @Test
    public void poolsHandBackReleasedObjects() {
        int[] created = {0};
        Pool<Item> pool = FactoryPools.createSimplePool(1, () -> { created[0]++; return new Item(); });
        Item first = pool.acquire();
        assertTrue(pool.release(first));
        try {
            first.verifier.throwIfReleased();
            fail("a released item must say so");
        } catch (IllegalStateException expected) {
        }
        assertSame(first, pool.acquire());
        first.verifier.throwIfReleased();
        Item second = pool.acquire();
        assertNotSame(first, second);
        assertEquals(2, created[0]);
        pool.release(first);
        assertEquals(false, pool.release(second)); // pool of one is full

        Pool<List<String>> lists = FactoryPools.createDefaultListPool();
        List<String> list = lists.acquire();
        list.add("x");
        lists.release(list);
        List<String> again = lists.acquire();
        assertSame(list, again);
        assertTrue(again.isEmpty());
    }
}

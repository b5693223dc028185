/*
 * Checks that a pool from FactoryPools hands a released object back on the next acquire and marks
 * it released in between through its StateVerifier. It calls the factory only when the pool is
 * empty and refuses a release once full. The default list pool gives its lists back emptied.
 */
package app.pool;

import static org.junit.Assert.*;
import androidx.core.util.Pools.Pool;
import java.util.List;
import com.bravira.shortrent.operator.LibTest;
import org.junit.Test;

public class FactoryPoolsTest extends LibTest {
    static final class Item implements FactoryPools.Poolable {
        final StateVerifier verifier = StateVerifier.create();
        public StateVerifier getVerifier() { return verifier; }
    }

    @Test
    public void poolsHandBackReleasedObjects() {
        // The one-element array lets the factory lambda count its calls. The first acquire creates
        // one item, the reacquire reuses it, and the acquire of second creates the other, so the
        // count ends at 2.
        int[] created = {0};
        Pool<Item> pool = FactoryPools.createSimplePool(1, () -> { created[0]++; return new Item(); });
        // An empty pool falls through to the factory here, so first is a new Item.
        Item first = pool.acquire();
        assertTrue(pool.release(first));
        try {
            first.verifier.throwIfReleased();
            fail("released");
        } catch (IllegalStateException expected) {
        }
        assertSame(first, pool.acquire());
        first.verifier.throwIfReleased();
        Item second = pool.acquire();
        assertEquals(2, created[0]);
        pool.release(first);
        assertFalse(pool.release(second)); // a pool of one is full

        Pool<List<String>> lists = FactoryPools.createDefaultListPool();
        List<String> list = lists.acquire();
        list.add("x");
        lists.release(list);
        assertSame(list, lists.acquire());
        assertTrue(list.isEmpty());
    }
}

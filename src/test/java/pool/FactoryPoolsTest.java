/*
 * Checks, under Robolectric, that a sized pool calls its factory only when it is empty, flags a
 * released item as recycled and clears the flag on reuse, and that a list pool empties each
 * released list even when it is full and refuses the list.
 */
package pool;

import static org.junit.Assert.*;

import androidx.core.util.Pools;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the library needs no app
public class FactoryPoolsTest {
    static class Item implements FactoryPools.Poolable {
        final StateHolder holder = new StateHolder();

        @Override
        public StateHolder getStateHolder() {
            return holder;
        }
    }

    @Test
    public void sizedPoolCreatesWhenEmptyAndMarksRecycled() {
        int[] created = {0};
        // The creation count lives in a one-element array because a lambda can capture only
        // effectively final locals.
        Pools.Pool<Item> pool = FactoryPools.createSizedPool(1, () -> { created[0]++; return new Item(); });
        Item item = pool.acquire();
        assertEquals(1, created[0]);
        assertTrue(pool.release(item));
        assertTrue(item.holder.isRecycled());
        // Getting the same item back shows it was reused, so the factory count below stays at 1.
        assertSame(item, pool.acquire());
        assertFalse(item.holder.isRecycled());
        assertEquals(1, created[0]);
    }

    @Test
    public void releasedListsComeBackEmptyEvenWhenThePoolIsFull() {
        Pools.Pool<List<String>> pool = FactoryPools.createSizedListPool(1);
        List<String> a = pool.acquire(), b = pool.acquire();
        a.add("x");
        b.add("y");
        assertTrue(pool.release(a));
        // The pool holds one list, so releasing b returns false, yet b is still expected to come
        // back empty.
        assertFalse(pool.release(b));
        assertTrue(b.isEmpty());
        assertSame(a, pool.acquire());
        assertTrue(a.isEmpty());
    }
}

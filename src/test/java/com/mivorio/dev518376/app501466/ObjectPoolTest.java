/*
 * Exercises ObjectPool through a minimal subclass that makes plain Objects and records every
 * recycled one. The dense case expects one item per position, and those items survive growth. The
 * sparse case expects positions to share slots: a displaced item is recycled and handed to the new
 * position, and growth remaps existing items.
 */
package com.mivorio.dev518376.app501466;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ObjectPoolTest {

    static final class Pool extends ObjectPool<Object> {
        /**
         * Counts recycleItem calls, which is how the tests tell reuse from fresh creation.
         */
        final List<Object> recycled = new ArrayList<>();

        Pool() {
            super(4, 4);
        }

        @Override
        protected Object[] newArray(int len) {
            return new Object[len];
        }

        @Override
        protected Object createItem() {
            return new Object();
        }

        @Override
        protected void recycleItem(Object item) {
            recycled.add(item);
        }
    }

    @Test
    public void densePoolHandsOutOneItemPerPositionAndKeepsThemWhenGrown() {
        Pool pool = new Pool();
        pool.ensureCapacity(0, 3);
        Object first = pool.obtain(0);
        Object last = pool.obtain(2);
        assertNotSame(first, last);
        assertSame(first, pool.obtain(0));

        pool.ensureCapacity(6, 6);
        assertSame(first, pool.obtain(0));
        assertSame(last, pool.obtain(2));
        assertEquals(0, pool.recycled.size());
    }

    @Test
    public void sparsePoolRecyclesASharedSlotAndRehashesWhenGrown() {
        Pool pool = new Pool();
        pool.ensureCapacity(0, 10);
        Object item = pool.obtain(1);
        assertSame(item, pool.obtain(1));
        assertEquals(0, pool.recycled.size());

        // With 4 slots, position 5 shares slot 1: its item is recycled and reused.
        assertSame(item, pool.obtain(5));
        assertEquals(1, pool.recycled.size());

        pool.ensureCapacity(6, 10);
        assertSame(item, pool.obtain(5));
        assertEquals(1, pool.recycled.size());
        // After growth, position 1 no longer shares a slot with position 5, so it gets a fresh
        // item rather than a recycled one.
        assertNotSame(item, pool.obtain(1));
    }
}

/*
 * Builds object pools that wrap a fixed-capacity androidx SynchronizedPool. acquire creates an
 * object with a factory when the pool is empty, and release runs a resetter before handing the
 * object back. Poolable objects carry a recycled flag, cleared on acquire and set on release. List
 * pools clear each list as it is released.
 */
package pool;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {
    // Leaves released objects unchanged.
    private static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object obj) {
        }
    };

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T t);
    }

    public interface Poolable {
        StateHolder getStateHolder();
    }

    private static <T extends Poolable> Pools.Pool<T> createPool(Pools.Pool<T> pool, Factory<T> factory) {
        return createPoolWithResetter(pool, factory, getEmptyResetter());
    }

    private static <T> Pools.Pool<T> createPoolWithResetter(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new ResettingPool<>(pool, factory, resetter);
    }

    private static <T> Resetter<T> getEmptyResetter() {
        // The unchecked cast holds because this resetter never uses its argument.
        return (Resetter<T>) EMPTY_RESETTER;
    }

    public static <T extends Poolable> Pools.Pool<T> createSizedPool(int size, Factory<T> factory) {
        // The size limits how many released objects the pool keeps, not how many the factory can
        // create.
        return createPool(new Pools.SynchronizedPool<>(size), factory);
    }

    public static <T> Pools.Pool<List<T>> createListPool() {
        // Lists use a default capacity of 20.
        return createSizedListPool(20);
    }

    // Creates missing objects with the factory and resets them on release.
    private static final class ResettingPool<T> implements Pools.Pool<T> {
        private final Factory<T> factory;
        private final Resetter<T> resetter;
        private final Pools.Pool<T> wrapped;

        ResettingPool(Pools.Pool<T> wrapped, Factory<T> factory, Resetter<T> resetter) {
            this.wrapped = wrapped;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T instance = this.wrapped.acquire();
            // An empty pool falls back to the factory. Creation is logged only when verbose
            // logging is enabled.
            if (instance == null) {
                // The wrapped pool never stores factory-made objects until they are released.
                instance = this.factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + instance.getClass());
                }
            }
            // Marks the object as in use again, whether it was reused or just created.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateHolder().setRecycled(false);
            }
            return instance;
        }

        @Override
        public boolean release(T instance) {
            // The object is flagged and reset before the wrapped release. If that pool is full, it
            // is dropped but has still been reset.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateHolder().setRecycled(true);
            }
            this.resetter.reset(instance);
            // SynchronizedPool returns false when full and throws if the same instance is already
            // pooled.
            return this.wrapped.release(instance);
        }
    }

    public static <T> Pools.Pool<List<T>> createSizedListPool(int size) {
        // Each new list is an ArrayList, and each one is emptied on release so the next user gets
        // an empty list.
        return createPoolWithResetter(new Pools.SynchronizedPool<>(size), new Factory<List<T>>() {
            @Override
            public List<T> create() {
                return new ArrayList<>();
            }
        }, new Resetter<List<T>>() {
            @Override
            public void reset(List<T> list) {
                list.clear();
            }
        });
    }
}

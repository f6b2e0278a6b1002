/*
 * Builds pools that create objects on demand. FactoryPool wraps a fixed-capacity pool, asks a
 * Factory for a new instance when that pool is empty, and runs a Resetter on each instance before
 * storing it. Objects implementing Poolable have their StateVerifier marked released on release
 * and unreleased on acquire, so later code can detect use after release. Thread-safe pools of
 * Poolable objects get a do-nothing resetter, while list pools clear each list on release.
 */
package util.pool;

import android.util.Log;

import androidx.annotation.NonNull;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SynchronizedPool;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {
  private static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
    @Override public void reset(@NonNull Object object) {
      // do nothing
    }
  };

  private static <T extends Poolable> Pool<T> attachNoOpResetter(@NonNull Pool<T> pool,
      @NonNull Factory<T> factory) {
    return createFactoryPool(pool, factory, FactoryPools.<T>getNoOpResetter());
  }

  private static <T> Pool<T> createFactoryPool(@NonNull Pool<T> pool,
      @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
    return new FactoryPool<>(pool, factory, resetter);
  }

  /**
   * One shared instance serves every element type because its reset ignores its argument.
   */
  @SuppressWarnings("unchecked")
  private static <T> Resetter<T> getNoOpResetter() {
    return (Resetter<T>) NO_OP_RESETTER;
  }

  @NonNull
  public static <T extends Poolable> Pool<T> createThreadSafePool(int maxPoolSize,
      @NonNull Factory<T> factory) {
    return attachNoOpResetter(new SynchronizedPool<T>(maxPoolSize), factory);
  }

  @NonNull
  public static <T> Pool<List<T>> createThreadSafeListPool() {
    // Keeps at most 20 idle lists.
    return createSizedListPool(20);
  }

  @NonNull
  public static <T> Pool<List<T>> createSizedListPool(int maxSize) {
    return createFactoryPool(new SynchronizedPool<List<T>>(maxSize),
            new Factory<List<T>>() {
              @NonNull
              @Override
              public List<T> create() {
                return new ArrayList<>();
              }
            }, new Resetter<List<T>>() {
              @Override
              public void reset(@NonNull List<T> list) {
                list.clear();
              }
            });
  }

  public interface Poolable {
    @NonNull
    StateVerifier getStateVerifier();
  }

  public interface Resetter<T> {
    void reset(@NonNull T object);
  }

  public interface Factory<T> {
    T create();
  }

  private static final class FactoryPool<T> implements Pool<T> {
    private final Factory<T> factory;
    private final Resetter<T> resetter;
    private final Pool<T> pool;

    FactoryPool(@NonNull Pool<T> pool, @NonNull Factory<T> factory,
                @NonNull Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      T result = pool.acquire();
      // An empty pool yields null, so a fresh instance is built. The verbose log line runs only
      // when that level is enabled for the FactoryPools tag.
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      if (result instanceof Poolable) {
        ((Poolable) result).getStateVerifier().setReleased(false);
      }
      return result;
    }

    @Override
    public boolean release(@NonNull T instance) {
      if (instance instanceof Poolable) {
        ((Poolable) instance).getStateVerifier().setReleased(true);
      }
      // Resetting runs before the instance goes back to the pool. If the pool is full, release
      // returns false and the instance is dropped, already marked released and reset.
      resetter.reset(instance);
      return pool.release(instance);
    }
  }
}

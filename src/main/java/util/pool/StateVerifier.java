/*
 * Tracks whether a pooled object has been released: FactoryPools sets the flag, and
 * throwIfReleased throws IllegalStateException while the flag is set. The private constructor
 * restricts subclasses to the nested default.
 */
package util.pool;

import androidx.annotation.NonNull;

public abstract class StateVerifier {
  @NonNull
  public static StateVerifier create() {
    return new DefaultStateVerifier();
  }

  private StateVerifier() {
  }

  abstract void setReleased(boolean isReleased);

  public abstract void throwIfReleased();

  private static class DefaultStateVerifier extends StateVerifier {
    /**
     * volatile, so a release on one thread is seen by checks on another.
     */
    private volatile boolean isReleased;

    DefaultStateVerifier() {
    }

    @Override
    public void setReleased(boolean isReleased) {
      this.isReleased = isReleased;
    }

    @Override
    public void throwIfReleased() {
      if (isReleased) {
        throw new IllegalStateException("Already released");
      }
    }
  }
}

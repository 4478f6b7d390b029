/*
 * Creates FullScreenVideoViewModel for Dagger. The view model takes no constructor arguments, so
 * get just calls newInstance. Because the factory is stateless, one instance is shared through the
 * holder class.
 */
package se.dorvivia.bandbond.ui.main.detailedpost;

import dagger.internal.Factory;

public final class FullScreenVideoViewModel_Factory implements Factory<FullScreenVideoViewModel> {
  @Override
  public FullScreenVideoViewModel get() {
    return newInstance();
  }

  public static FullScreenVideoViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FullScreenVideoViewModel newInstance() {
    return new FullScreenVideoViewModel();
  }

  private static final class InstanceHolder {
    /**
     * Built on the first access to InstanceHolder, and JVM class initialization makes that
     * thread-safe.
     */
    private static final FullScreenVideoViewModel_Factory INSTANCE = new FullScreenVideoViewModel_Factory();
  }
}

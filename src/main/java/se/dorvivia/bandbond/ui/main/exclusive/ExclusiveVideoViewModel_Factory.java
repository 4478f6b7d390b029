/*
 * Creates ExclusiveVideoViewModel instances for Dagger without any dependencies. get calls
 * newInstance, and create returns one shared factory held by InstanceHolder.
 */
package se.dorvivia.bandbond.ui.main.exclusive;

import dagger.internal.Factory;

public final class ExclusiveVideoViewModel_Factory implements Factory<ExclusiveVideoViewModel> {
  @Override
  public ExclusiveVideoViewModel get() {
    // A new view model is created on every call.
    return newInstance();
  }

  public static ExclusiveVideoViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExclusiveVideoViewModel newInstance() {
    return new ExclusiveVideoViewModel();
  }

  private static final class InstanceHolder {
    private static final ExclusiveVideoViewModel_Factory INSTANCE = new ExclusiveVideoViewModel_Factory();
  }
}

/*
 * Exposes KeyModule's MyFeedViewModel key string as a Factory. create hands out one shared
 * instance from a nested holder class, which is initialised on first use. provide passes the
 * module's result through checkNotNullFromProvides, so a null key fails at once.
 */
package se.dorvivia.bandbond.ui.main.myfeed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyFeedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyFeedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyFeedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyFeedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyFeedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

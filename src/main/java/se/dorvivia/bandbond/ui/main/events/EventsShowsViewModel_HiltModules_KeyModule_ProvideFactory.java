/*
 * Exposes the EventsShowsViewModel key from KeyModule.provide as a Dagger Factory of String. get
 * delegates to the static provide, which passes the value through a null check.
 */
package se.dorvivia.bandbond.ui.main.events;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventsShowsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EventsShowsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared, stateless instance, which InstanceHolder creates the first time it is
    // used.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This never fails, because the wrapped method returns a constant.
    return Preconditions.checkNotNullFromProvides(EventsShowsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EventsShowsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventsShowsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

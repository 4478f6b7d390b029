/*
 * Wraps KeyModule.provide as a Dagger Factory of String. Both get and the static provide return
 * the EventsReleasesViewModel key string after Preconditions.checkNotNullFromProvides has checked
 * it for null.
 */
package se.dorvivia.bandbond.ui.main.events;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventsReleasesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EventsReleasesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so one instance is shared. InstanceHolder creates it lazily when
    // the holder class first loads.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The check can't fail here, because KeyModule.provide returns a string literal.
    return Preconditions.checkNotNullFromProvides(EventsReleasesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EventsReleasesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventsReleasesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

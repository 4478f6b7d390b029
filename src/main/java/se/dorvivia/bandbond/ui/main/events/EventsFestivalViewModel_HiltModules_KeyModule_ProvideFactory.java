/*
 * Adapts EventsFestivalViewModel_HiltModules.KeyModule.provide to Dagger's Factory interface, with
 * create() returning a single lazily built shared instance.
 */
package se.dorvivia.bandbond.ui.main.events;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventsFestivalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EventsFestivalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module's provide ever yields null, so get() never returns
    // null.
    return Preconditions.checkNotNullFromProvides(EventsFestivalViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EventsFestivalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventsFestivalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

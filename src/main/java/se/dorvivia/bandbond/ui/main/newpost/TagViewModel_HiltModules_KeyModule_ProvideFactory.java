/*
 * Hands out the String key from TagViewModel_HiltModules.KeyModule.provide through a Dagger
 * Factory, whose get and static provide share one path.
 */
package se.dorvivia.bandbond.ui.main.newpost;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless, so create() always returns one shared instance.
 */
public final class TagViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TagViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null, so no caller receives a
    // null key.
    return Preconditions.checkNotNullFromProvides(TagViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built on first use of InstanceHolder, by the JVM's lazy class initialization.
     */
    private static final TagViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TagViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

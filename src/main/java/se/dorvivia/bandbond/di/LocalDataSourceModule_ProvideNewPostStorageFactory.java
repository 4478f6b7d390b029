/*
 * Supplies NewPostStorage for Dagger from a module method that takes no inputs.
 */
package se.dorvivia.bandbond.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import se.dorvivia.bandbond.ui.main.newpost.NewPostStorage;

public final class LocalDataSourceModule_ProvideNewPostStorageFactory implements Factory<NewPostStorage> {
  @Override
  public NewPostStorage get() {
    return provideNewPostStorage();
  }

  public static LocalDataSourceModule_ProvideNewPostStorageFactory create() {
    // The factory has no state, so every call returns the same holder instance.
    return InstanceHolder.INSTANCE;
  }

  public static NewPostStorage provideNewPostStorage() {
    // Throws if the module hands back null.
    return Preconditions.checkNotNullFromProvides(LocalDataSourceModule.INSTANCE.provideNewPostStorage());
  }

  /**
   * The holder class is loaded only on first use of create, which delays building the single
   * factory until then.
   */
  private static final class InstanceHolder {
    private static final LocalDataSourceModule_ProvideNewPostStorageFactory INSTANCE = new LocalDataSourceModule_ProvideNewPostStorageFactory();
  }
}

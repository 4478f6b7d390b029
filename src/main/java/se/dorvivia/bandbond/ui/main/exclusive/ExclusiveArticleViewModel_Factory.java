/*
 * Creates ExclusiveArticleViewModel instances for Dagger. The view model takes no dependencies, so
 * get only calls newInstance, and create returns one shared factory.
 */
package se.dorvivia.bandbond.ui.main.exclusive;

import dagger.internal.Factory;

public final class ExclusiveArticleViewModel_Factory implements Factory<ExclusiveArticleViewModel> {
  @Override
  public ExclusiveArticleViewModel get() {
    // Each call builds a new view model.
    return newInstance();
  }

  public static ExclusiveArticleViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExclusiveArticleViewModel newInstance() {
    return new ExclusiveArticleViewModel();
  }

  private static final class InstanceHolder {
    private static final ExclusiveArticleViewModel_Factory INSTANCE = new ExclusiveArticleViewModel_Factory();
  }
}

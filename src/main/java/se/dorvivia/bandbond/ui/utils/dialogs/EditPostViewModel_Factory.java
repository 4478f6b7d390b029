/*
 * Supplies EditPostViewModel instances to Dagger. Each get call asks the stored FeedRepo provider
 * for a repository and passes it to newInstance, so every call builds a new view model.
 */
package se.dorvivia.bandbond.ui.utils.dialogs;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo;

public final class EditPostViewModel_Factory implements Factory<EditPostViewModel> {
  private final Provider<FeedRepo> feedRepoProvider;

  public EditPostViewModel_Factory(Provider<FeedRepo> feedRepoProvider) {
    this.feedRepoProvider = feedRepoProvider;
  }

  @Override
  public EditPostViewModel get() {
    return newInstance(feedRepoProvider.get());
  }

  public static EditPostViewModel_Factory create(Provider<FeedRepo> feedRepoProvider) {
    return new EditPostViewModel_Factory(feedRepoProvider);
  }

  /**
   * Can also be called directly with a FeedRepo already in hand.
   */
  public static EditPostViewModel newInstance(FeedRepo feedRepo) {
    return new EditPostViewModel(feedRepo);
  }
}

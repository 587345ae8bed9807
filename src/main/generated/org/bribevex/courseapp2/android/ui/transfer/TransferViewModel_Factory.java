/*
 * Builds TransferViewModel instances for Dagger: get() asks the stored provider for a
 * CourseRepository and hands it to the constructor through the static newInstance, which create()
 * pairs with a new factory.
 */
package org.bribevex.courseapp2.android.ui.transfer;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.bribevex.courseapp2.android.data.courses.CourseRepository;

public final class TransferViewModel_Factory implements Factory<TransferViewModel> {
  private final Provider<CourseRepository> courseRepositoryProvider;

  public TransferViewModel_Factory(Provider<CourseRepository> courseRepositoryProvider) {
    this.courseRepositoryProvider = courseRepositoryProvider;
  }

  @Override
  public TransferViewModel get() {
    // The repository is fetched on each call rather than when the factory is built, so its
    // lifetime follows the provider's scoping.
    return newInstance(courseRepositoryProvider.get());
  }

  public static TransferViewModel_Factory create(
      Provider<CourseRepository> courseRepositoryProvider) {
    return new TransferViewModel_Factory(courseRepositoryProvider);
  }

  public static TransferViewModel newInstance(CourseRepository courseRepository) {
    return new TransferViewModel(courseRepository);
  }
}

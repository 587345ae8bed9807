/*
 * Builds GradebookViewModel instances for Dagger. The static create wraps a repository provider in
 * a factory, and get pulls a repository from that provider and hands it to the static newInstance,
 * which calls the view model's constructor directly.
 */
package org.bribevex.courseapp2.android.ui.dashboard.facilitator;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.bribevex.courseapp2.android.data.gradebook.GradebookRepository;

public final class GradebookViewModel_Factory implements Factory<GradebookViewModel> {
  /**
   * The provider is queried on each get call, so whether repositories are shared depends on how
   * GradebookRepository is bound.
   */
  private final Provider<GradebookRepository> gradebookRepositoryProvider;

  public GradebookViewModel_Factory(
      Provider<GradebookRepository> gradebookRepositoryProvider) {
    this.gradebookRepositoryProvider = gradebookRepositoryProvider;
  }

  @Override
  public GradebookViewModel get() {
    // No instance is cached here, so every call yields a new GradebookViewModel.
    return newInstance(gradebookRepositoryProvider.get());
  }

  public static GradebookViewModel_Factory create(
      Provider<GradebookRepository> gradebookRepositoryProvider) {
    return new GradebookViewModel_Factory(gradebookRepositoryProvider);
  }

  public static GradebookViewModel newInstance(GradebookRepository gradebookRepository) {
    return new GradebookViewModel(gradebookRepository);
  }
}

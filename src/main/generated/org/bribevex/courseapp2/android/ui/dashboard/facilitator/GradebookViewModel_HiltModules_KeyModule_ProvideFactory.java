/*
 * Supplies GradebookViewModel's name key to Dagger's string set. Both get and the static provide
 * go through KeyModule.provide, whose result is passed through a non-null check before it is
 * returned.
 */
package org.bribevex.courseapp2.android.ui.dashboard.facilitator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GradebookViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GradebookViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GradebookViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * By JVM class-initialization rules, the single shared factory is created only when create first
   * reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final GradebookViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GradebookViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies TicketsViewModel's name key to Dagger's string set. Both get and the static provide
 * call KeyModule.provide and pass its result through a non-null check.
 */
package org.bribevex.courseapp2.android.ui.ticket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicketsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TicketsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TicketsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * By JVM class-initialization rules, the single shared factory is created only when create first
   * reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final TicketsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TicketsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

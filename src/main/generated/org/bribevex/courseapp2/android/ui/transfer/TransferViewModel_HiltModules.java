/*
 * Registers TransferViewModel with Hilt: BindsModule puts the view model into a string-keyed
 * ViewModel map, while KeyModule adds the same fully qualified name to a string set, so a name
 * found in the set also keys the map entry.
 */
package org.bribevex.courseapp2.android.ui.transfer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TransferViewModel_HiltModules {
  /**
   * The outer class only groups the two modules and cannot be instantiated.
   */
  private TransferViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.bribevex.courseapp2.android.ui.transfer.TransferViewModel")
    public abstract ViewModel binds(TransferViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.bribevex.courseapp2.android.ui.transfer.TransferViewModel";
    }
  }
}

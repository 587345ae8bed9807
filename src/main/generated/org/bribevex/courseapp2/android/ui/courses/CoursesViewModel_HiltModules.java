/*
 * Registers CoursesViewModel with Hilt's view-model multibindings. BindsModule adds the injected
 * instance to a map of ViewModel bindings keyed by the class's full name, and KeyModule adds that
 * same name to a set of string keys.
 */
package org.bribevex.courseapp2.android.ui.courses;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CoursesViewModel_HiltModules {
  private CoursesViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("org.bribevex.courseapp2.android.ui.courses.CoursesViewModel")
    public abstract ViewModel binds(CoursesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // This string equals the StringKey on BindsModule.binds, so the key set and the map name the
      // same entry.
      return "org.bribevex.courseapp2.android.ui.courses.CoursesViewModel";
    }
  }
}

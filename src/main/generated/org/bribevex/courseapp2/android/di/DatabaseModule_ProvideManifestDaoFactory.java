/*
 * Links Dagger to DatabaseModule.provideManifestDao: the factory keeps an AppDatabase provider,
 * and each get() resolves it and returns the module's ManifestDao after a non-null check.
 */
package org.bribevex.courseapp2.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.bribevex.courseapp2.android.data.AppDatabase;
import org.bribevex.courseapp2.android.data.courses.ManifestDao;

public final class DatabaseModule_ProvideManifestDaoFactory implements Factory<ManifestDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideManifestDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ManifestDao get() {
    return provideManifestDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideManifestDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideManifestDaoFactory(appDatabaseProvider);
  }

  /**
   * Static path that takes an AppDatabase directly instead of a provider; it throws if the module
   * returns null.
   */
  public static ManifestDao provideManifestDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideManifestDao(appDatabase));
  }
}

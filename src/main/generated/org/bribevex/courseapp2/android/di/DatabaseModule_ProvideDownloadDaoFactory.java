/*
 * Supplies DownloadDao instances to Dagger by fetching an AppDatabase from the held provider on
 * every get() call and passing it to DatabaseModule.provideDownloadDao; create() and the static
 * provideDownloadDao let callers build the factory or skip it.
 */
package org.bribevex.courseapp2.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.bribevex.courseapp2.android.data.AppDatabase;
import org.bribevex.courseapp2.android.data.courses.DownloadDao;

public final class DatabaseModule_ProvideDownloadDaoFactory implements Factory<DownloadDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideDownloadDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public DownloadDao get() {
    return provideDownloadDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideDownloadDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideDownloadDaoFactory(appDatabaseProvider);
  }

  public static DownloadDao provideDownloadDao(AppDatabase appDatabase) {
    // A null result from the module becomes a NullPointerException here rather than a null
    // dependency.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDownloadDao(appDatabase));
  }
}

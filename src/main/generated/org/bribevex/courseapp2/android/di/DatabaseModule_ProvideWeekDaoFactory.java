/*
 * Dagger factory whose get() pulls an AppDatabase from the stored provider and returns
 * DatabaseModule.provideWeekDao for it, checked for null.
 */
package org.bribevex.courseapp2.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.bribevex.courseapp2.android.data.AppDatabase;
import org.bribevex.courseapp2.android.data.courses.WeekDao;

public final class DatabaseModule_ProvideWeekDaoFactory implements Factory<WeekDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideWeekDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public WeekDao get() {
    return provideWeekDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideWeekDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    // Only wraps the provider; the database is not requested until get() runs.
    return new DatabaseModule_ProvideWeekDaoFactory(appDatabaseProvider);
  }

  public static WeekDao provideWeekDao(AppDatabase appDatabase) {
    // Calls the module's singleton INSTANCE directly, so no module object is passed into this
    // factory.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideWeekDao(appDatabase));
  }
}

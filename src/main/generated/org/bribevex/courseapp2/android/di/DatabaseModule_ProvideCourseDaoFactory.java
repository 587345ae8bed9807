/*
 * Dagger factory for CourseDao: each get() asks the AppDatabase provider for a database and hands
 * it to DatabaseModule.provideCourseDao, so how often a database or DAO is built depends on that
 * provider and on the module.
 */
package org.bribevex.courseapp2.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.bribevex.courseapp2.android.data.AppDatabase;
import org.bribevex.courseapp2.android.data.courses.CourseDao;

public final class DatabaseModule_ProvideCourseDaoFactory implements Factory<CourseDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideCourseDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CourseDao get() {
    return provideCourseDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideCourseDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideCourseDaoFactory(appDatabaseProvider);
  }

  public static CourseDao provideCourseDao(AppDatabase appDatabase) {
    // checkNotNullFromProvides throws if the module returns null, so a null DAO is never injected.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCourseDao(appDatabase));
  }
}

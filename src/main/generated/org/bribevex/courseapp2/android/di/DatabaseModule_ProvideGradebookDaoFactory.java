/*
 * Dagger factory that turns an AppDatabase into a GradebookDao: get() reads the database from its
 * provider each time and passes it through DatabaseModule.provideGradebookDao, whose result must
 * be non-null.
 */
package org.bribevex.courseapp2.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.bribevex.courseapp2.android.data.AppDatabase;
import org.bribevex.courseapp2.android.data.gradebook.GradebookDao;

public final class DatabaseModule_ProvideGradebookDaoFactory implements Factory<GradebookDao> {
  /**
   * Kept as a provider rather than resolved in the constructor, so the database is requested only
   * when get() runs, once per call.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideGradebookDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public GradebookDao get() {
    return provideGradebookDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideGradebookDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideGradebookDaoFactory(appDatabaseProvider);
  }

  public static GradebookDao provideGradebookDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideGradebookDao(appDatabase));
  }
}

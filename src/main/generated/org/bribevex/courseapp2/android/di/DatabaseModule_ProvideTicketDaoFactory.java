/*
 * Provides TicketDao for injection by resolving the AppDatabase provider on each get() and
 * forwarding the database to DatabaseModule.provideTicketDao.
 */
package org.bribevex.courseapp2.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.bribevex.courseapp2.android.data.AppDatabase;
import org.bribevex.courseapp2.android.data.tickets.TicketDao;

public final class DatabaseModule_ProvideTicketDaoFactory implements Factory<TicketDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideTicketDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public TicketDao get() {
    // The factory caches no result; each call repeats both the provider lookup and the module
    // call.
    return provideTicketDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideTicketDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideTicketDaoFactory(appDatabaseProvider);
  }

  public static TicketDao provideTicketDao(AppDatabase appDatabase) {
    // Fails with an exception when the module yields null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideTicketDao(appDatabase));
  }
}

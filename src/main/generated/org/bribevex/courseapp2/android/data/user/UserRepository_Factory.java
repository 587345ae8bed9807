/*
 * Builds UserRepository objects for injection from a provider of the user data source and a
 * provider of the DAO. create() wraps the two providers in a new factory, and get() draws one
 * value from each and passes them to newInstance(), which calls the constructor.
 */
package org.bribevex.courseapp2.android.data.user;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserDataSource> userRemoteDataSourceProvider;

  private final Provider<UserDao> userDaoProvider;

  public UserRepository_Factory(Provider<UserDataSource> userRemoteDataSourceProvider,
      Provider<UserDao> userDaoProvider) {
    this.userRemoteDataSourceProvider = userRemoteDataSourceProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public UserRepository get() {
    // Java evaluates the arguments left to right, so the data source provider is asked before the
    // DAO provider; nothing is cached here, so each call constructs a new repository.
    return newInstance(userRemoteDataSourceProvider.get(), userDaoProvider.get());
  }

  public static UserRepository_Factory create(
      Provider<UserDataSource> userRemoteDataSourceProvider, Provider<UserDao> userDaoProvider) {
    return new UserRepository_Factory(userRemoteDataSourceProvider, userDaoProvider);
  }

  public static UserRepository newInstance(UserDataSource userRemoteDataSource, UserDao userDao) {
    return new UserRepository(userRemoteDataSource, userDao);
  }
}

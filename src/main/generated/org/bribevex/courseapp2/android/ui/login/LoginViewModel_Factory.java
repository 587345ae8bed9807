/*
 * Builds LoginViewModel instances for Dagger from three providers: a login data source, a
 * SaintDataSource and a user repository. The static create stores the providers in a new factory.
 * Each get resolves all three providers and passes the results to the static newInstance, which
 * calls the constructor directly.
 */
package org.bribevex.courseapp2.android.ui.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.bribevex.courseapp2.android.data.auth.LoginDataSource;
import org.bribevex.courseapp2.android.data.saint.SaintDataSource;
import org.bribevex.courseapp2.android.data.user.UserRepository;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginDataSource> loginDataSourceProvider;

  private final Provider<SaintDataSource> saintDataSourceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The providers are only stored here; no dependency is created until get runs.
   */
  public LoginViewModel_Factory(Provider<LoginDataSource> loginDataSourceProvider,
      Provider<SaintDataSource> saintDataSourceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.loginDataSourceProvider = loginDataSourceProvider;
    this.saintDataSourceProvider = saintDataSourceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // The providers are resolved in constructor-argument order, and each call returns a new
    // LoginViewModel, since nothing is cached.
    return newInstance(loginDataSourceProvider.get(), saintDataSourceProvider.get(), userRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginDataSource> loginDataSourceProvider,
      Provider<SaintDataSource> saintDataSourceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new LoginViewModel_Factory(loginDataSourceProvider, saintDataSourceProvider, userRepositoryProvider);
  }

  /**
   * Callers that already hold the three dependencies can build the view model here without any
   * providers.
   */
  public static LoginViewModel newInstance(LoginDataSource loginDataSource,
      SaintDataSource saintDataSource, UserRepository userRepository) {
    return new LoginViewModel(loginDataSource, saintDataSource, userRepository);
  }
}

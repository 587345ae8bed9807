/*
 * Builds an HttpClient through NetworkModule.provideKtorClient, which receives another HttpClient
 * resolved from tokenClientProvider on each get(); the token client therefore comes first, then
 * the client built from it.
 */
package org.bribevex.courseapp2.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class NetworkModule_ProvideKtorClientFactory implements Factory<HttpClient> {
  private final Provider<HttpClient> tokenClientProvider;

  public NetworkModule_ProvideKtorClientFactory(Provider<HttpClient> tokenClientProvider) {
    this.tokenClientProvider = tokenClientProvider;
  }

  @Override
  public HttpClient get() {
    return provideKtorClient(tokenClientProvider.get());
  }

  public static NetworkModule_ProvideKtorClientFactory create(
      Provider<HttpClient> tokenClientProvider) {
    return new NetworkModule_ProvideKtorClientFactory(tokenClientProvider);
  }

  public static HttpClient provideKtorClient(HttpClient tokenClient) {
    // Throws if the module returns null, so a missing client shows up at injection time.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideKtorClient(tokenClient));
  }
}

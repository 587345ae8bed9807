/*
 * Dagger factory for the token HttpClient, which needs no inputs: get() calls
 * NetworkModule.provideTokenClient directly and rejects a null result.
 */
package org.bribevex.courseapp2.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

public final class NetworkModule_ProvideTokenClientFactory implements Factory<HttpClient> {
  @Override
  public HttpClient get() {
    return provideTokenClient();
  }

  public static NetworkModule_ProvideTokenClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpClient provideTokenClient() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTokenClient());
  }

  /**
   * Loaded on the first create(), so every create() caller shares one lazily built factory; each
   * get() still calls the module.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideTokenClientFactory INSTANCE = new NetworkModule_ProvideTokenClientFactory();
  }
}

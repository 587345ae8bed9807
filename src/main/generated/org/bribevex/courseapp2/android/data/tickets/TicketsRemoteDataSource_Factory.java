/*
 * Supplies TicketsRemoteDataSource objects to the dependency injector. get() defers to
 * newInstance(), which builds a new data source on each call, while create() returns one factory
 * shared by every caller and kept in a lazily initialised holder class.
 */
package org.bribevex.courseapp2.android.data.tickets;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TicketsRemoteDataSource_Factory implements Factory<TicketsRemoteDataSource> {
  @Override
  public TicketsRemoteDataSource get() {
    return newInstance();
  }

  public static TicketsRemoteDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TicketsRemoteDataSource newInstance() {
    return new TicketsRemoteDataSource();
  }

  private static final class InstanceHolder {
    private static final TicketsRemoteDataSource_Factory INSTANCE = new TicketsRemoteDataSource_Factory();
  }
}

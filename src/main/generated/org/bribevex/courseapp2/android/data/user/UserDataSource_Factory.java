/*
 * Hands out UserDataSource objects for injection: get() and newInstance() construct a new one on
 * every call, and create() returns the single factory that InstanceHolder builds when it is first
 * touched.
 */
package org.bribevex.courseapp2.android.data.user;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserDataSource_Factory implements Factory<UserDataSource> {
  @Override
  public UserDataSource get() {
    return newInstance();
  }

  public static UserDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserDataSource newInstance() {
    return new UserDataSource();
  }

  private static final class InstanceHolder {
    private static final UserDataSource_Factory INSTANCE = new UserDataSource_Factory();
  }
}

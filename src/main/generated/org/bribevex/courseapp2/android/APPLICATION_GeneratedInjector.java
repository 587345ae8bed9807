/*
 * Declares a single injection method for APPLICATION, and SingletonC in APPLICATION_HiltComponents
 * extends this interface.
 */
package org.bribevex.courseapp2.android;

public interface APPLICATION_GeneratedInjector {
  void injectAPPLICATION(APPLICATION application);
}

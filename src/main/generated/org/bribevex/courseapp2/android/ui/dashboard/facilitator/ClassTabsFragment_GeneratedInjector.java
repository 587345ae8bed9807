/*
 * One method through which a Dagger component injects dependencies into a ClassTabsFragment.
 */
package org.bribevex.courseapp2.android.ui.dashboard.facilitator;

public interface ClassTabsFragment_GeneratedInjector {
  void injectClassTabsFragment(ClassTabsFragment classTabsFragment);
}

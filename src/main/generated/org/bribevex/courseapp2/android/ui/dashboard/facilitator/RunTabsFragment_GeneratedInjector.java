/*
 * One method through which a Dagger component injects dependencies into a RunTabsFragment.
 */
package org.bribevex.courseapp2.android.ui.dashboard.facilitator;

public interface RunTabsFragment_GeneratedInjector {
  void injectRunTabsFragment(RunTabsFragment runTabsFragment);
}

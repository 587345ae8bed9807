/*
 * One method through which a Dagger component injects dependencies into a ClassFragment.
 */
package org.bribevex.courseapp2.android.ui.dashboard.facilitator;

public interface ClassFragment_GeneratedInjector {
  void injectClassFragment(ClassFragment classFragment);
}

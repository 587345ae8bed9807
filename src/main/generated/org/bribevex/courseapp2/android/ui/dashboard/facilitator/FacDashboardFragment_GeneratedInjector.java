/*
 * One method through which a Dagger component injects dependencies into a FacDashboardFragment.
 */
package org.bribevex.courseapp2.android.ui.dashboard.facilitator;

public interface FacDashboardFragment_GeneratedInjector {
  void injectFacDashboardFragment(FacDashboardFragment facDashboardFragment);
}

/*
 * One method through which a Dagger component injects dependencies into a DashboardActivity.
 */
package org.bribevex.courseapp2.android.ui.dashboard;

public interface DashboardActivity_GeneratedInjector {
  void injectDashboardActivity(DashboardActivity dashboardActivity);
}

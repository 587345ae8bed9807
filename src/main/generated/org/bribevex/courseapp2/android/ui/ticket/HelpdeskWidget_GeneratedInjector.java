/*
 * One method through which a Dagger component injects dependencies into a HelpdeskWidget.
 */
package org.bribevex.courseapp2.android.ui.ticket;

public interface HelpdeskWidget_GeneratedInjector {
  void injectHelpdeskWidget(HelpdeskWidget helpdeskWidget);
}

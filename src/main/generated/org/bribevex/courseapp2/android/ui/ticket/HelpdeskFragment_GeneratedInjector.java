/*
 * One method through which a Dagger component injects dependencies into a HelpdeskFragment.
 */
package org.bribevex.courseapp2.android.ui.ticket;

public interface HelpdeskFragment_GeneratedInjector {
  void injectHelpdeskFragment(HelpdeskFragment helpdeskFragment);
}

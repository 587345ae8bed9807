/*
 * One method through which a Dagger component injects dependencies into a TicketFormFragment.
 */
package org.bribevex.courseapp2.android.ui.ticket;

public interface TicketFormFragment_GeneratedInjector {
  void injectTicketFormFragment(TicketFormFragment ticketFormFragment);
}

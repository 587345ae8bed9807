/*
 * One method through which a Dagger component injects dependencies into a TicketFragment.
 */
package org.bribevex.courseapp2.android.ui.ticket;

public interface TicketFragment_GeneratedInjector {
  void injectTicketFragment(TicketFragment ticketFragment);
}

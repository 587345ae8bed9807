/*
 * Builds TicketsViewModel instances for Dagger. The static create wraps a ticket repository
 * provider in a factory, and get resolves that provider and hands the repository to the static
 * newInstance, which calls the constructor directly.
 */
package org.bribevex.courseapp2.android.ui.ticket;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.bribevex.courseapp2.android.data.tickets.TicketRepository;

public final class TicketsViewModel_Factory implements Factory<TicketsViewModel> {
  /**
   * The provider is queried on each get call, so whether repositories are shared depends on how
   * TicketRepository is bound.
   */
  private final Provider<TicketRepository> ticketRepositoryProvider;

  public TicketsViewModel_Factory(Provider<TicketRepository> ticketRepositoryProvider) {
    this.ticketRepositoryProvider = ticketRepositoryProvider;
  }

  @Override
  public TicketsViewModel get() {
    // Nothing is cached, so each call returns a new TicketsViewModel.
    return newInstance(ticketRepositoryProvider.get());
  }

  public static TicketsViewModel_Factory create(
      Provider<TicketRepository> ticketRepositoryProvider) {
    return new TicketsViewModel_Factory(ticketRepositoryProvider);
  }

  public static TicketsViewModel newInstance(TicketRepository ticketRepository) {
    return new TicketsViewModel(ticketRepository);
  }
}

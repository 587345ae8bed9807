/*
 * Sets the three repository fields of an APPLICATION instance from Dagger providers. The
 * constructor or create stores the providers, and injectMembers then calls each provider and hands
 * the result to a static setter that assigns the field directly, so those fields must be visible
 * from this package.
 */
package org.bribevex.courseapp2.android;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.bribevex.courseapp2.android.data.courses.CourseRepository;
import org.bribevex.courseapp2.android.data.tickets.TicketRepository;
import org.bribevex.courseapp2.android.data.user.UserRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class APPLICATION_MembersInjector implements MembersInjector<APPLICATION> {
  private final Provider<CourseRepository> courseRepositoryProvider;

  private final Provider<TicketRepository> ticketRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public APPLICATION_MembersInjector(Provider<CourseRepository> courseRepositoryProvider,
      Provider<TicketRepository> ticketRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.courseRepositoryProvider = courseRepositoryProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<APPLICATION> create(
      Provider<CourseRepository> courseRepositoryProvider,
      Provider<TicketRepository> ticketRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new APPLICATION_MembersInjector(courseRepositoryProvider, ticketRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(APPLICATION instance) {
    // Each call fetches from all three providers again, in the order course, ticket, user; whether
    // that gives new or shared objects depends on the bindings' scopes, not on this class.
    injectCourseRepository(instance, courseRepositoryProvider.get());
    injectTicketRepository(instance, ticketRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  // Static, so generated component code can set one field without building an injector; there is
  // no null check, so a null argument is stored as it is.
  public static void injectCourseRepository(APPLICATION instance,
      CourseRepository courseRepository) {
    instance.courseRepository = courseRepository;
  }

  public static void injectTicketRepository(APPLICATION instance,
      TicketRepository ticketRepository) {
    instance.ticketRepository = ticketRepository;
  }

  public static void injectUserRepository(APPLICATION instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}

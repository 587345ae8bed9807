/*
 * Lists the eight menu entries, in declaration order.
 */
package org.bribevex.courseapp2.android.model

enum class MenuItem {
    Dashboard,
    Courses,
    Itinerary,
    Helpdesk,
    Connection,
    Archive,
    Cleanup,
    Transfer
}

/*
 * Four connection states, declared in this order, with no behaviour attached.
 */
package org.bribevex.courseapp2.android.model

enum class ConnectionType {
    OFFLINE,
    LOCAL_OFF,
    LOCAL_ON,
    INTERNET
}

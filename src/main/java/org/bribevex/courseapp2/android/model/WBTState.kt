/*
 * Defines four WBTState values; their ordinals follow declaration order, starting at AVAILABLE.
 */
package org.bribevex.courseapp2.android.model

enum class WBTState {
    AVAILABLE, DOWNLOADED, UPGRADEABLE, UNAVAILABLE
}

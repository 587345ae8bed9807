/*
 * A NestedScrollView that declines every touch: interception and handling both return false, so
 * children still receive events and unconsumed touches fall through past the overlay.
 */
package org.bribevex.courseapp2.android.helpers.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

class MenuOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : NestedScrollView(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false
    override fun onTouchEvent(event: MotionEvent): Boolean = false
}

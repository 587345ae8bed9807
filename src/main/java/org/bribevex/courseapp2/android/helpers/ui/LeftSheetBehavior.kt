/*
 * Lets a CoordinatorLayout child move between a collapsed left position and left 0, by drag or by
 * setting state. Each layout lets the parent place the sheet, recomputes collapsedLeft and then
 * shifts the sheet to the spot for the current state. Touches go through a ViewDragHelper that is
 * created on the first layout; dragCallback keeps the sheet between the two ends and chooses a
 * target on release. SettleRunnable drives each move frame by frame and sets the target state when
 * the motion stops. Callbacks hear of a state change only when the state differs, and they get a
 * slide offset on every layout and position change.
 */
package org.bribevex.courseapp2.android.helpers.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper

import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.lang.ref.WeakReference

/**
 * Side sheet that slides in from the left edge of its CoordinatorLayout. Collapsed, only its right
 * `behavior_peekHeight` pixels (read as the collapsed width) stay on screen; expanded, the whole
 * sheet shows. States use the values of [BottomSheetBehavior] (STATE_COLLAPSED, STATE_EXPANDED,
 * STATE_DRAGGING, STATE_SETTLING).
 */
class LeftSheetBehavior<V : View>(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<V>(context, attrs) {

    abstract class LeftSheetCallback {
        abstract fun onStateChanged(leftSheet: View, newState: Int)

        /**
         * slideOffset runs from 0 (collapsed) to -1 (expanded).
         */
        abstract fun onSlide(leftSheet: View, slideOffset: Float)
    }

    private val peekWidth: Int
    /**
     * Zero or negative: a 300 px wide sheet with a peek of 60 gives -240; when the peek is at
     * least the width it is 0 and both ends coincide.
     */
    private var collapsedLeft = 0
    /**
     * Null until the first layout, which is why the state setter only records the value before
     * then.
     */
    private var viewRef: WeakReference<V>? = null
    private var dragHelper: ViewDragHelper? = null
    private val callbacks = ArrayList<LeftSheetCallback>()

    private var currentState = BottomSheetBehavior.STATE_COLLAPSED
    /**
     * Read by SettleRunnable when the motion stops; startSettling may replace it while the
     * animation is running.
     */
    private var settleTarget = BottomSheetBehavior.STATE_COLLAPSED
    private var settleRunning = false

    init {
        val a = context.obtainStyledAttributes(attrs, com.google.android.material.R.styleable.BottomSheetBehavior_Layout)
        // getLayoutDimension also accepts the "auto" value of the attribute (-1), taken as no peek.
        peekWidth = maxOf(0, a.getLayoutDimension(com.google.android.material.R.styleable.BottomSheetBehavior_Layout_behavior_peekHeight, 0))
        a.recycle()
    }

    /**
     * Setting STATE_COLLAPSED or STATE_EXPANDED moves the sheet there, animated once it is laid
     * out; other values are ignored.
     */
    var state: Int
        get() = currentState
        set(value) {
            if (value != BottomSheetBehavior.STATE_COLLAPSED && value != BottomSheetBehavior.STATE_EXPANDED) return
            val child = viewRef?.get()
            if (child == null) {
                // Not laid out yet: onLayoutChild places the sheet for this state.
                currentState = value
                return
            }
            settle(child, value)
        }

    fun addLeftSheetCallback(callback: LeftSheetCallback) {
        if (!callbacks.contains(callback)) callbacks.add(callback)
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        // Taken before the parent lays the child out, since that puts the child back at its layout
        // position and a drag or settle in progress would lose its place.
        val savedLeft = child.left
        parent.onLayoutChild(child, layoutDirection)
        viewRef = WeakReference(child)
        if (dragHelper == null) {
            dragHelper = ViewDragHelper.create(parent, dragCallback)
        }
        collapsedLeft = minOf(0, peekWidth - child.width)
        val left = when (currentState) {
            // A moving sheet keeps its place; the drag or the settling goes on from there.
            BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_SETTLING -> savedLeft
            BottomSheetBehavior.STATE_EXPANDED -> 0
            else -> collapsedLeft
        }
        // Shifts by the difference; for example, if the parent places the sheet at 0 and
        // collapsedLeft is -240, a collapsed sheet moves by -240.
        ViewCompat.offsetLeftAndRight(child, left - child.left)
        dispatchOnSlide(child)
        return true
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        if (!child.isShown) return false
        return dragHelper?.shouldInterceptTouchEvent(event) ?: false
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        if (!child.isShown) return false
        dragHelper?.processTouchEvent(event)
        // While dragging, the event is claimed even outside the sheet, so the drag goes on when
        // the finger leaves it; otherwise only touches inside the sheet are consumed.
        return currentState == BottomSheetBehavior.STATE_DRAGGING ||
                parent.isPointInChildBounds(child, event.x.toInt(), event.y.toInt())
    }

    private fun settle(child: View, targetState: Int) {
        val targetLeft = if (targetState == BottomSheetBehavior.STATE_EXPANDED) 0 else collapsedLeft
        // smoothSlideViewTo returns false when the sheet is already at the target, and then the
        // state is set without animating.
        if (dragHelper?.smoothSlideViewTo(child, targetLeft, child.top) == true) {
            startSettling(child, targetState)
        } else {
            setStateInternal(targetState)
        }
    }

    /**
     * One runnable drives the settling; a new target while it runs only replaces the target.
     */
    private fun startSettling(child: View, targetState: Int) {
        settleTarget = targetState
        setStateInternal(BottomSheetBehavior.STATE_SETTLING)
        if (!settleRunning) {
            settleRunning = true
            ViewCompat.postOnAnimation(child, SettleRunnable(child))
        }
    }

    private fun setStateInternal(newState: Int) {
        // A repeated state sends no callback; before the first layout the state still changes, but
        // no callback is told.
        if (currentState == newState) return
        currentState = newState
        val child = viewRef?.get() ?: return
        callbacks.toList().forEach { it.onStateChanged(child, newState) }
    }

    private fun dispatchOnSlide(child: View) {
        val range = -collapsedLeft
        // With a range of 0 the division would be by zero, so the offset stays 0. Example:
        // collapsedLeft -240 and left -120 give (-240 + 120) / 240 = -0.5.
        val offset = if (range == 0) 0F else (collapsedLeft - child.left).toFloat() / range
        callbacks.toList().forEach { it.onSlide(child, offset) }
    }

    private val dragCallback = object : ViewDragHelper.Callback() {
        // No capture while settling, so a touch cannot interrupt the animation.
        override fun tryCaptureView(child: View, pointerId: Int): Boolean =
            child === viewRef?.get() && currentState != BottomSheetBehavior.STATE_SETTLING

        override fun onViewDragStateChanged(state: Int) {
            // Only the start of a drag is reported here; the end state comes from onViewReleased
            // and SettleRunnable.
            if (state == ViewDragHelper.STATE_DRAGGING) {
                setStateInternal(BottomSheetBehavior.STATE_DRAGGING)
            }
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            dispatchOnSlide(changedView)
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // A fling decides the direction; a slow release goes to the nearer end.
            val target = when {
                xvel > 0 -> BottomSheetBehavior.STATE_EXPANDED
                xvel < 0 -> BottomSheetBehavior.STATE_COLLAPSED
                // collapsedLeft / 2 is the midpoint: with -240, a release at -100 expands and one
                // at -150 collapses.
                releasedChild.left > collapsedLeft / 2 -> BottomSheetBehavior.STATE_EXPANDED
                else -> BottomSheetBehavior.STATE_COLLAPSED
            }
            val targetLeft = if (target == BottomSheetBehavior.STATE_EXPANDED) 0 else collapsedLeft
            if (dragHelper?.settleCapturedViewAt(targetLeft, releasedChild.top) == true) {
                startSettling(releasedChild, target)
            } else {
                setStateInternal(target)
            }
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int =
            left.coerceIn(collapsedLeft, 0)

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int = child.top

        // 0 when the peek covers the whole sheet, which leaves no horizontal travel.
        override fun getViewHorizontalDragRange(child: View): Int = -collapsedLeft
    }

    private inner class SettleRunnable(private val view: View) : Runnable {
        override fun run() {
            // continueSettling returns true while the view is still moving, so the runnable
            // reposts itself each frame.
            if (dragHelper?.continueSettling(true) == true) {
                ViewCompat.postOnAnimation(view, this)
            } else {
                settleRunning = false
                // Checked first, so a state set directly while the animation ran is not
                // overwritten.
                if (currentState == BottomSheetBehavior.STATE_SETTLING) setStateInternal(settleTarget)
            }
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): LeftSheetBehavior<V> {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            return params.behavior as? LeftSheetBehavior<V>
                ?: throw IllegalArgumentException("The view is not associated with LeftSheetBehavior")
        }
    }
}

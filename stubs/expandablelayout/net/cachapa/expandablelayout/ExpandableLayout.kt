package net.cachapa.expandablelayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Stand-in for the net.cachapa expandablelayout library, which no registry serves: a FrameLayout
 * that shows its content when expanded and takes no height when collapsed. It starts collapsed and
 * switches at once, without the library's height animation; it holds only the members the app uses.
 */
class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var isExpanded = false
        private set

    fun toggle() {
        isExpanded = !isExpanded
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Collapsed, the content is still measured but the layout is zero high, so it is clipped
        // away and takes no room in its parent.
        if (!isExpanded) setMeasuredDimension(measuredWidth, 0)
    }
}

package org.bribevex.courseapp2.android.helpers.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a one-column list: the outer edges get the grid's spacing, so a list lines up with
 * the grid it replaces, and the rows are set apart by the smaller list spacing.
 */
class ListDecoration(private val edgeSpacing: Int, private val rowSpacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        outRect.left = edgeSpacing
        outRect.right = edgeSpacing
        // For example, 3 rows with edge 16 and gap 8 give tops 16, 8, 8 and bottoms 0, 0, 16.
        outRect.top = if (position == 0) edgeSpacing else rowSpacing
        outRect.bottom = if (position == state.itemCount - 1) edgeSpacing else 0
    }
}

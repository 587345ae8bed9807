package org.bribevex.courseapp2.android.helpers.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the same spacing between the cells of a grid and around its outer edge. The span count is
 * read from the layout manager on every pass, so a changed span count or a new layout manager is
 * followed; any other layout manager counts as one column.
 */
class GridDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view without an adapter position keeps the offsets it was given.
        if (position == RecyclerView.NO_POSITION) return

        val grid = parent.layoutManager as? GridLayoutManager
        val spanCount = grid?.spanCount ?: 1
        // spanIndex is -1 before layout assigns it. The fallback, position % spanCount, holds only
        // while every item takes one span.
        val column = (view.layoutParams as? GridLayoutManager.LayoutParams)?.spanIndex
            ?.takeIf { it >= 0 } ?: (position % spanCount)
        // The span group index counts rows with span sizes. Without a grid, only the first
        // spanCount positions count as the first row.
        val firstRow = grid?.spanSizeLookup?.getSpanGroupIndex(position, spanCount)?.let { it == 0 }
            ?: (position < spanCount)

        // Each column gives up an equal share, so all cells keep the same width: with 3 columns and
        // 12 px the left/right offsets are 12/4, 8/8 and 4/12.
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount
        outRect.top = if (firstRow) spacing else 0
        // Every cell adds its own bottom spacing. Rows are then one spacing apart, and the last
        // row also gets the outer edge.
        outRect.bottom = spacing
    }
}

/*
 * Highlights whichever of two icon buttons matches the current courses list mode. The matching
 * icon gets the primary-colour tint and the other gets the default menu-icon tint. Both colours
 * are resolved once at construction, so tint can run on every mode change without new resource
 * lookups.
 */
package org.bribevex.courseapp2.android.helpers.ui

import android.content.res.ColorStateList
import android.content.res.Resources
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat

import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.ui.courses.CoursesViewModel

class ButtonTinter(res: Resources, private val grid: ImageView, private val list: ImageView) {

    private var colDefault: ColorStateList = ColorStateList.valueOf(
        ResourcesCompat.getColor(res,
        R.color.colorMenuIcon, null)
    )
    private var colTint: ColorStateList = ColorStateList.valueOf(
        ResourcesCompat.getColor(res,
        R.color.colorPrimary, null)
    )

    /**
     * A null or unmatched mode resets both icons to the default tint, so neither appears selected.
     */
    fun tint(mode: CoursesViewModel.ListMode?) {
        when (mode) {
            CoursesViewModel.ListMode.GRID -> {
                grid.imageTintList = colTint
                list.imageTintList = colDefault
            }
            CoursesViewModel.ListMode.LIST -> {
                grid.imageTintList = colDefault
                list.imageTintList = colTint
            }
            else -> {
                grid.imageTintList = colDefault
                list.imageTintList = colDefault
            }
        }
    }

}

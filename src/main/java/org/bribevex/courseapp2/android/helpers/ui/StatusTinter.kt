/*
 * Colours a text view by an integer status code, using three colours resolved once when the tinter
 * is built.
 */
package org.bribevex.courseapp2.android.helpers.ui

import android.content.res.ColorStateList
import android.content.res.Resources
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import org.bribevex.courseapp2.android.R

class StatusTinter(res: Resources, private val tv: TextView) {

    private val colOpen: ColorStateList = ColorStateList.valueOf(
        ResourcesCompat.getColor(
        res, R.color.ticketOpen, null)
    )
    private val colProgress: ColorStateList = ColorStateList.valueOf(
        ResourcesCompat.getColor(res, R.color.ticketProgress, null)
    )
    private val colClosed: ColorStateList = ColorStateList.valueOf(
        ResourcesCompat.getColor( res, R.color.ticketClosed, null)
    )

    /**
     * Codes 3 and 8 share the progress colour, and 4 and 5 share the closed colour. Code 2 and any
     * other code, including unknown ones, fall back to the open colour.
     */
    fun tint(status: Int) {
        tv.setTextColor(
            when(status) {
                2 -> colOpen
                3, 8 -> colProgress
                4, 5 -> colClosed
                else -> colOpen
            }
        )
    }
}

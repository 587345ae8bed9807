/*
 * Shows an optional Unit as a title, a submitted-progress line and a row of coloured task markers.
 * Layout toggles the three views together and then always rebuilds the row. FillTasks clears the
 * row first, so repeated calls never stack markers.
 */
package org.bribevex.courseapp2.android.helpers.ui

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.databinding.ViewStudentTaskBinding
import org.bribevex.courseapp2.android.model.Unit

class StudentUnitsLayouter(
    private val res: Resources,
    private val uTitle: TextView,
    private val uSubmitted: TextView,
    private val uTasks: LinearLayoutCompat,
    private val unit: Unit?
){
    fun layout() {
        if(unit != null) {
            uTitle.visibility = View.VISIBLE
            uSubmitted.visibility = View.VISIBLE
            uTasks.visibility = View.VISIBLE

            uTitle.text = unit.title
            uSubmitted.text = res.getString(R.string.student_submitted, unit.progress)
        }
        else {
            // INVISIBLE keeps the views' space, so the surrounding layout does not shift when
            // there is no unit.
            uTitle.visibility = View.INVISIBLE
            uSubmitted.visibility = View.INVISIBLE
            uTasks.visibility = View.INVISIBLE
        }
        fillTasks()
    }

    private fun fillTasks() {
        uTasks.removeAllViews()
        // bail out if no unit
        if(unit == null)
            return

        // init count
        uTasks.weightSum = unit.tasks.size.toFloat()

        unit.tasks.forEach {
            // An unparsable status colour falls back to gray instead of failing the row.
            val col = try { Color.parseColor(it.statusColor) } catch(ignored: Exception) { Color.GRAY }
            val v = ViewStudentTaskBinding.inflate(LayoutInflater.from(uTasks.context), uTasks, false)
            (v.blob.background?.mutate() as? GradientDrawable)?.let { bg -> if(it.outlined) {
                    bg.setColor(Color.WHITE)
                    bg.setStroke(3, col)
                } else {
                    bg.setColor(col)
                    bg.setStroke(3, col)
                }
            }
            uTasks.addView(v.root)
        }
    }
}

/*
 * Tells DiffUtil how a student list changed: two rows are the same student when their jwlId values
 * match, and that row needs rebinding unless the two Student objects are equal.
 */
package org.bribevex.courseapp2.android.ui.dashboard.facilitator

import androidx.recyclerview.widget.DiffUtil
import org.bribevex.courseapp2.android.model.Student

class StudentsDiff(private val oldList: List<Student>, private val newList: List<Student>) :
    DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Matching on jwlId lets DiffUtil report a change or move instead of a removal plus an
     * insertion when other fields differ.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].jwlId == newList[newItemPosition].jwlId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]

        // Every field is compared, so changed points, last login or units rebind the row.
        return old == new
    }
}

package org.bribevex.courseapp2.android.ui.clean

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.bribevex.courseapp2.android.databinding.ItemCourseCleanBinding
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.model.StoredItem

/**
 * One row per course with downloaded units: its title, code, the size its files take on disk and a
 * checkbox. The selection is kept in each item's checked flag, which the fragment reads from data.
 */
class CleanUpAdapter(
    val data: List<StoredItem>,
    private val selectionChanged: () -> Unit
) : RecyclerView.Adapter<CleanUpAdapter.VH>() {

    inner class VH(private val b: ItemCourseCleanBinding) : RecyclerView.ViewHolder(b.root) {
        fun bind(item: StoredItem) {
            b.courseTitle.text = item.title
            b.courseCode.text = item.code
            // The size is recomputed on every bind by walking the item's folders.
            b.courseSize.text = Tools.readableByteSize(sizeL = sizeOf(item))
            // The listener is cleared first, so restoring a recycled row's state reports nothing.
            b.cbCourse.setOnCheckedChangeListener(null)
            b.cbCourse.isChecked = item.checked
            b.cbCourse.setOnCheckedChangeListener { _, checked ->
                item.checked = checked
                selectionChanged()
            }
            // A row click goes through the checkbox listener, so it is reported like a direct tap.
            b.root.setOnClickListener { b.cbCourse.toggle() }
        }
    }

    /**
     * Checks or unchecks every row; selectionChanged is not called, since the change does not come
     * from a single row.
     */
    fun toggleSelect(select: Boolean) {
        data.forEach { it.checked = select }
        // Rebinding clears each listener before setting the box, so this reports nothing.
        notifyItemRangeChanged(0, data.size)
    }

    // Regular files found recursively under the item's folders, e.g. 3 and 5 bytes give 8
    private fun sizeOf(item: StoredItem): Long =
        item.files.sumOf { folder ->
            folder.walkTopDown().filter { it.isFile }.sumOf { it.length() }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(ItemCourseCleanBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(data[position])

    override fun getItemCount() = data.size
}

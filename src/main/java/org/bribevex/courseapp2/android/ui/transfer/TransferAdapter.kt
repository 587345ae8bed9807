/*
 * Shows one expandable row per course with a checkbox for each of its units, and keeps the chosen
 * units in one set that all rows share. Unit boxes edit that set and report it through
 * selectionChanged. A course box sets every unit box in its row, and those boxes' own listeners
 * then do the editing and reporting.
 */
package org.bribevex.courseapp2.android.ui.transfer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArraySet
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import org.bribevex.courseapp2.android.databinding.ViewTransferCourseBinding
import org.bribevex.courseapp2.android.databinding.ViewTransferUnitBinding
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.model.GroupData
import org.bribevex.courseapp2.android.model.LocalWBT

class TransferAdapter(
    private val mData: List<GroupData>,
    private val selectionChanged: (Set<LocalWBT>) -> Unit
) :
    RecyclerView.Adapter<TransferAdapter.VH>() {
    /**
     * Shared by every holder and passed as is, not copied, to selectionChanged.
     */
    private val unitSelection = ArraySet<LocalWBT>()

    inner class VH(val binding: ViewTransferCourseBinding) : RecyclerView.ViewHolder(binding.root) {
        private val inflater = LayoutInflater.from(binding.root.context)
        private val toggles = mutableListOf<MaterialCheckBox>()
        fun bind(item: GroupData) {
            binding.courseTitle.text = item.courseTitle
            binding.courseCode.text = item.courseCode
            binding.tileCourse.setOnClickListener {
                binding.tileUnits.toggle()
                // Adds half a turn on each tap, so the arrow flips each time the unit list is
                // toggled.
                binding.arrow.rotation += 180f
            }
            // Holders are reused for other courses, so the previous course's unit boxes and views
            // are dropped; otherwise the course box would also flip units of another course.
            toggles.clear()
            binding.unitContainer.removeAllViews()
            binding.cbCourseOuter.setOnClickListener {
                binding.cbCourse.toggle()
            }
            // The course box shows whether all of this course's units are chosen; the previous
            // course's listener is dropped first, so setting it changes no selection.
            binding.cbCourse.setOnCheckedChangeListener(null)
            // containsAll is true for a course with no units, so that course's box starts checked.
            binding.cbCourse.isChecked = unitSelection.containsAll(item.units)
            binding.cbCourse.setOnCheckedChangeListener { _, checked ->
                if (checked) unitSelection.addAll(item.units) else unitSelection.removeAll(item.units)
                // Each unit box whose state changes runs its own listener, so selectionChanged
                // fires once per changed unit, for example three calls when checking a course with
                // three unchosen units.
                toggles.forEach { it.isChecked = checked }
            }
            item.units.forEach { binding.unitContainer.addView(buildUnitView(it)) }
        }

        private fun buildUnitView(wbt: LocalWBT): View {
            val unitBinding = ViewTransferUnitBinding.inflate(inflater, binding.unitContainer, false)
            unitBinding.unitTitle.text = wbt.title
            unitBinding.unitCode.text = wbt.code
            unitBinding.unitSize.text = Tools.readableByteSize(sizeL = wbt.size)
            unitBinding.root.setOnClickListener { unitBinding.cbUnit.toggle() }
            // Set before the listener is attached, so restoring the shown state neither edits the
            // set nor reports anything.
            unitBinding.cbUnit.isChecked = unitSelection.contains(wbt)
            unitBinding.cbUnit.setOnCheckedChangeListener { _, checked ->
                if (checked) unitSelection.add(wbt) else unitSelection.remove(wbt)
                selectionChanged(unitSelection)
            }
            toggles.add(unitBinding.cbUnit)
            return unitBinding.root
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ViewTransferCourseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(mData[position])
    }

    override fun getItemCount() = mData.size

}

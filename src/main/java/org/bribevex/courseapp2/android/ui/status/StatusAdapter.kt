/*
 * Renders CourseProgress rows as a title, a percent label and a progress bar tinted with the
 * course colour. The backing list belongs to the adapter, and addItems replaces its contents
 * wholesale.
 */
package org.bribevex.courseapp2.android.ui.status

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.LinearProgressIndicator
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.model.CourseProgress

class StatusAdapter(private val mData: ArrayList<CourseProgress> = arrayListOf()) :
    RecyclerView.Adapter<StatusAdapter.VH>() {

    fun addItems(data: List<CourseProgress>) {
        mData.clear()
        mData.addAll(data)
        // The entire list is swapped, so every row is redrawn rather than diffed.
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int = mData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_course_status, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(mData[position])

    inner class VH(view: View): RecyclerView.ViewHolder(view) {
        // Child views are looked up once per holder and reused on each bind.
        private val courseTitle = view.findViewById<TextView>(R.id.courseTitle)
        private val percent = view.findViewById<TextView>(R.id.percent)
        private val progressBar = view.findViewById<LinearProgressIndicator>(R.id.progressBar)

        fun bind(data: CourseProgress) {
            courseTitle.text = data.title
            // A negative progress marks a value that could not be computed.
            percent.text = if (data.progress < 0) "N/A" else "${data.progress}%"
            progressBar.progress = data.progress
            progressBar.setIndicatorColor(data.color)
        }
    }
}

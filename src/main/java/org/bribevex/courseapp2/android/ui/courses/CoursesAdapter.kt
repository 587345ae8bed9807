/*
 * Shows course rows in a RecyclerView and reports taps as an id, a type and a position. The owner
 * swaps in the whole list through addItems. Each bind fills a row from its CourseItem and sets a
 * click listener. When the list holds an EXTRA item, that listener shifts the other rows'
 * positions down by one, so regular courses count from zero.
 */
package org.bribevex.courseapp2.android.ui.courses

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.model.CourseItem
import org.bribevex.courseapp2.android.model.CourseType

/**
 * The adapter changes courses in place, so a list passed in here is cleared by the first addItems.
 */
class CoursesAdapter(
  private val courses: ArrayList<CourseItem> = ArrayList(),
  private val onClick: (courseId: String, courseType: CourseType?, pos: Int) -> Unit
) : RecyclerView.Adapter<CoursesAdapter.VH>() {

  /**
   * Replaces every row rather than merging, then redraws the whole list; empty data leaves no
   * rows.
   */
  fun addItems(data: List<CourseItem>) {
    courses.apply {
      clear()
      addAll(data)
      notifyDataSetChanged()
    }
  }

  override fun getItemCount(): Int = courses.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
    VH(
      LayoutInflater.from(parent.context).inflate(
        R.layout.item_course_list,
        parent,
        false
      )
    )

  override fun onBindViewHolder(holder: VH, position: Int) =
    holder.bind(courses[position])

  inner class VH(view: View) : RecyclerView.ViewHolder(view) {
    val bgTile: ViewGroup = view.findViewById(R.id.bgTile)
    val title: TextView = view.findViewById(R.id.courseTitle)
    val code: TextView = view.findViewById(R.id.courseCode)
    // Views are recycled, so an EXTRA row keeps the emergency background from whatever row it
    // last showed; its code is cleared.
    fun bind(course: CourseItem) {
      if (course.type == CourseType.EXTRA) {
        title.text = title.resources.getString(R.string.course_additional)
        code.text = ""
      } else {
        title.text = course.title
        code.text = course.code
      }
      itemView.setOnClickListener {
        // Checked against the current list at tap time. Example: with an EXTRA item at row 0,
        // tapping row 2 reports pos 1; with no EXTRA item it reports 2.
        if (courses.none { it.type == CourseType.EXTRA }) {
          // No additional course
          onClick(course.id, course.type, adapterPosition)
        } else if (course.type == CourseType.EXTRA) {
          onClick(course.id, course.type, adapterPosition)
        } else {
          // The additional course occupies the first row
          onClick(course.id, course.type, adapterPosition - 1)
        }
      }
      if (Tools.emergency()) {
        bgTile.setBackgroundResource(R.drawable.background_course_tile_emergency)
      }
    }
  }
}

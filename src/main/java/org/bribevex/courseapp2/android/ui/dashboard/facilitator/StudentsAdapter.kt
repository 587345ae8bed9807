/*
 * Binds a list of students to RecyclerView rows. addItems diffs the current list against new data
 * with StudentsDiff, swaps the contents and dispatches the minimal updates. Each row loads an
 * avatar with a bearer token header, fills text fields and two unit sections, and forwards taps to
 * the callbacks passed in.
 */
package org.bribevex.courseapp2.android.ui.dashboard.facilitator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import org.bribevex.courseapp2.android.APPLICATION
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.databinding.ItemStudentBinding
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.helpers.ui.StudentUnitsLayouter
import org.bribevex.courseapp2.android.model.Student

class StudentsAdapter(
    private val students: ArrayList<Student> = arrayListOf(),
    private val onActionClick: (v: View, student: Student) -> Unit,
    private val onDetailClick: () -> Unit
) : RecyclerView.Adapter<StudentsAdapter.VH>() {

    fun addItems(data: List<Student>) {

        // The diff must be calculated before the clear below, because StudentsDiff holds this same
        // ArrayList as its old list.
        val studentsDiff = StudentsDiff(students, data)
        val diffResult = DiffUtil.calculateDiff(studentsDiff)

        students.clear()
        students.addAll(data)

        // Dispatching after the swap means any rebind triggered here reads the new data.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = students.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {

        val binding =
            ItemStudentBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(students[position])
    }

    inner class VH(private val binding: ItemStudentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var unitsLayouter: StudentUnitsLayouter? = null

        fun bind(
            student: Student
        ) {

            val res = binding.root.resources

            // With a profileImage URL the request carries an Authorization header and shows the
            // fallback drawable on error; without one the fallback loads directly.
            student.profileImage?.let {

                val glideUrl = GlideUrl(
                    it, LazyHeaders.Builder().addHeader(
                        "Authorization",
                        "Bearer ${APPLICATION.mToken?.accessToken}"
                    ).build()
                )

                Glide.with(binding.root)
                    .load(glideUrl)
                    .circleCrop()
                    .error(R.drawable.ic_user_fallback).into(binding.avatar)
            } ?: run {
                Glide.with(binding.root).load(R.drawable.ic_user_fallback)
                    .into(binding.avatar)
            }

            binding.studentDisplayName.text = student.displayName
            binding.studentFullName.text = student.name
            binding.studentID.text = res.getString(R.string.student_id, student.jwlId)

            binding.lastLogin.text = res.getString(
                R.string.student_login,
                Tools.readableDateShort(student.lastLogin)
            )
            binding.points.text = res.getString(R.string.student_points, student.totalPoints)

            // Listeners are set on every bind so a recycled row reports the student it now shows,
            // not an earlier one.
            binding.actionMore.setOnClickListener {
                onActionClick(binding.actionMore, student)
            }
            binding.clickArea.setOnClickListener {
                onDetailClick()
            }
            // The first two units each get their own views; firstOrNull and getOrNull(1) pass null
            // when a student has fewer, e.g. a student with one unit gives null to the second
            // layouter.
            unitsLayouter = StudentUnitsLayouter(
                res,
                binding.unit1Title,
                binding.unit1Submitted,
                binding.unit1Tasks,
                student.units.firstOrNull()
            ).apply { layout() }
            unitsLayouter = StudentUnitsLayouter(
                res,
                binding.unit2Title,
                binding.unit2Submitted,
                binding.unit2Tasks,
                student.units.getOrNull(1)
            ).apply { layout() }
        }
    }
}

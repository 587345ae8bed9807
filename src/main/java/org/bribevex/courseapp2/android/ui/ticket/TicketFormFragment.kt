/*
 * Builds a multi-step support ticket form whose visible section depends on the issue type passed
 * in the arguments, and fills one shared TicketRequest as the user edits fields. onCreateView
 * picks the type, shows one of the feedback, course or error forms, and wires listeners that write
 * topic, description, priority, feedback and device details into the ticket or into the deviceInfo
 * and descriptionSuffix fields. Pressing submit runs validate, which adds fixed platform and
 * locale fields, checks the description length and appends the extra details. Only a ticket that
 * passes the check is handed to the view model, whose submit result drives a loading state and
 * then a success or error dialog that closes the screen.
 */
package org.bribevex.courseapp2.android.ui.ticket

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.bribevex.courseapp2.android.APPLICATION
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.databinding.FragmentTicketFormBinding
import org.bribevex.courseapp2.android.databinding.ViewFormRadioBinding
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.helpers.androidVersion
import org.bribevex.courseapp2.android.helpers.appVersion
import org.bribevex.courseapp2.android.helpers.ui.ViewHelper
import org.bribevex.courseapp2.android.model.CourseItem
import org.bribevex.courseapp2.android.model.IssueType
import org.bribevex.courseapp2.android.model.Result
import org.bribevex.courseapp2.android.model.TicketRequest
import org.bribevex.courseapp2.android.ui.courses.CoursesViewModel
import androidx.fragment.app.Fragment

// ticket form with few steps
@AndroidEntryPoint(Fragment::class)
class TicketFormFragment : Hilt_TicketFormFragment() {

    /**
     * Set in onCreateView; every access goes through safe calls, so code that runs while it is
     * null does nothing instead of throwing.
     */
    private var binding: FragmentTicketFormBinding? = null

    /**
     * Fragment-scoped view model that sends the ticket and publishes the outcome as a pair read in
     * observeTicketSend.
     */
    private val viewModel: TicketsViewModel by viewModels()
    /**
     * Scoped to the activity, so its course list is shared with other fragments of the same
     * activity rather than reloaded for this form.
     */
    private val courseViewModel: CoursesViewModel by activityViewModels()

    /**
     * One request filled in place by all listeners; validate reads and extends it just before it
     * is sent.
     */
    private val ticket = TicketRequest()
    /**
     * Appended to the description by validate; it stays "-" until a course option changes, then
     * holds the checked title or an empty string.
     */
    private var descriptionSuffix = "-"

    /**
     * Assigned once near the start of onCreateView, before any listener or validate can read it.
     */
    private lateinit var type: IssueType

    /**
     * Device details in fixed slots: 0 operating system, 1 connection mode, 2 free device text;
     * empty slots still add blank lines to the description.
     */
    private val deviceInfo = arrayOf("", "", "")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTicketFormBinding.inflate(inflater, container, false)
        // Starts the new view out of the loading state: form shown, progress bar hidden.
        showLoading(false)

        // issue requested to report
        type = when (arguments?.getInt("issueType")) {
            // A null arguments bundle falls to ERROR, but a bundle without the key makes getInt
            // return 0 and so selects FEEDBACK; e.g. issueType 5 also gives ERROR.
            0 -> IssueType.FEEDBACK
            1 -> IssueType.COURSE
            2 -> IssueType.ERROR_MANUAL
            else -> IssueType.ERROR
        }

        // initialize the form according the requested issue type
        ticket.customFields.category = when (type) {
            // Exactly one of the three forms becomes visible, and the branch's last expression
            // becomes the ticket category.
            IssueType.FEEDBACK -> {
                binding?.formFeedback?.root?.isVisible = true
                binding?.formCourses?.root?.isVisible = false
                binding?.formError?.root?.isVisible = false
                "Feedback"
            }
            IssueType.COURSE -> {
                binding?.formFeedback?.root?.isVisible = false
                binding?.formCourses?.root?.isVisible = true
                binding?.formError?.root?.isVisible = false
                "Course Material"
            }
            IssueType.ERROR, IssueType.ERROR_MANUAL -> {
                binding?.formFeedback?.root?.isVisible = false
                binding?.formCourses?.root?.isVisible = false
                binding?.formError?.root?.isVisible = true
                // Both error variants preset the topic to App; the error form has no control that
                // changes it later.
                ticket.customFields.topic = "App"
                "Error"
            }
        }

        // show prefilled information like name and email
        val userData = APPLICATION.appUser?.run {
            "First Name " + firstName + "\n" +
                "Last Name: " + lastName + "\n" +
                "Display name: " + displayName + "\n" +
                "JWL-ID: " + username + "\n" +
                "E-Mail: " + email + "\n" +
                "Clc: " + clc + "\n" +
                "App version: " + appVersion + "\n" +
                "Android version: " + androidVersion + "\n"
        }
        // Null when no app user is loaded, because run is reached through a safe call.
        ticket.customFields.userData = userData

        // feedback form
        binding?.formFeedback?.run {
            step1Feedback.run {
                this.userInfo.setText(userData)
                anon.setOnCheckedChangeListener { _, b ->
                    userInfoContainer.isGone = b
                    // Checking hides the prefilled data and sends Anonymous instead; unchecking
                    // restores the text built above, not anything edited in the field.
                    ticket.customFields.userData = if (b) "Anonymous" else userData
                }

                // The order of these entries fixes the indexes handled below: 0 technical, 1
                // course, anything else the last entry.
                dropdown.setAdapter(ArrayAdapter(requireContext(), R.layout.spinner_item,
                    arrayListOf(
                        getString(R.string.ticket_technical),
                        getString(R.string.ticket_course),
                        getString(R.string.ticket_other)
                    )))

                dropdown.setOnItemClickListener { _, _, i, _ ->
                    when(i) {
                        0 -> {
                            // The technical branch leaves the topic as it was until one of its
                            // buttons is checked.
                            step2Technical.root.isVisible = true
                            step2Courses.root.isVisible = false
                            step2Other.root.isVisible = false
                        }
                        1 -> {
                            step2Technical.root.isVisible = false
                            step2Courses.root.isVisible = true
                            step2Other.root.isVisible = false

                            ticket.customFields.topic = "Courses"
                        }
                        else -> {
                            step2Technical.root.isVisible = false
                            step2Courses.root.isVisible = false
                            step2Other.root.isVisible = true

                            // Switching to Other drops any topic set earlier, e.g. Courses or one
                            // chosen in the technical step.
                            ticket.customFields.topic = null
                        }
                    }
                }
            }

            step2Technical.run {
                // Several buttons share one topic string, so Windows and Android both send App;
                // whichever button was checked last decides the topic.
                onCheckTopic(this.saint, "SAINT")
                onCheckTopic(this.windows, "App")
                onCheckTopic(this.android, "App")
                onCheckTopic(this.lms, "LMS")
                onCheckTopic(this.jwldevices, "JWL/CLC")
                onCheckTopic(this.clc, "JWL/CLC")
                onCheckTopic(this.sis, "SIS")

                // Each step has its own description field but all write the same
                // ticket.description, so the field edited last decides what is sent; a null
                // editable becomes an empty string.
                step2Description.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) { ticket.description = s?.toString() ?: "" }
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                })

                btnUpload.setOnClickListener {

                }

                cbPrivacy.setOnCheckedChangeListener { _, b ->

                }
            }

            step2Courses.run {
                // Rebuilds the options on each successful emission, clearing old views first so
                // options are not doubled; other statuses leave the current list in place.
                courseViewModel.coursesModel.observe(viewLifecycleOwner) {
                    if (it.status == Result.Status.SUCCESS) {
                        coursesContainer.removeAllViews()
                        it.data?.forEach {
                            coursesContainer.addView(buildCourseOption(it))
                        }
                    }
                }

                step2Description.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) { ticket.description = s?.toString() ?: "" }
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                })

                btnUpload.setOnClickListener {

                }

                cbPrivacy.setOnCheckedChangeListener { _, b ->

                }
            }

            step2Other.run {
                step2Description.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) { ticket.description = s?.toString() ?: "" }
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                })

                btnUpload.setOnClickListener {

                }

                cbPrivacy.setOnCheckedChangeListener { _, b ->

                }
            }
        }

        // course form
        binding?.formCourses?.let { form ->
            form.step1Course.run {
                this.userInfo.setText(userData)

                this.dropdown.setAdapter(ArrayAdapter(requireContext(), R.layout.spinner_item,
                    arrayListOf(
                        getString(R.string.ticket_app),
                        getString(R.string.ticket_other)
                    )))

                // Index 0 is the app entry and sets topic App; the other entry clears the topic.
                this.dropdown.setOnItemClickListener { _, _, i, _ ->
                    when(i) {
                        0 -> {
                            form.step2App.root.isVisible = true
                            form.step2Other.root.isVisible = false
                            ticket.customFields.topic = "App"
                        }
                        else -> {
                            form.step2App.root.isVisible = false
                            form.step2Other.root.isVisible = true
                            ticket.customFields.topic = null
                        }
                    }
                }
            }

            form.step2App.run {
                this.dropdownOS.setAdapter(ArrayAdapter(requireContext(), R.layout.spinner_item,
                    arrayListOf(
                        getString(R.string.ticket_android),
                        getString(R.string.ticket_windows),
                        getString(R.string.ticket_unknown)
                    )))

                this.dropdownOS.setOnItemClickListener { _, _, i, _ ->
                    deviceInfo[0] = when(i) {
                        0 -> "Android"
                        1 -> "Windows"
                        else -> ""
                    }
                }

                this.dropdownConnection.setAdapter(ArrayAdapter(requireContext(), R.layout.spinner_item,
                    arrayListOf(
                        getString(R.string.ticket_online),
                        getString(R.string.ticket_offline),
                        getString(R.string.ticket_local)
                    )))

                this.dropdownConnection.setOnItemClickListener { _, _, i, _ ->
                    deviceInfo[1] = when(i) {
                        0 -> "ONLINE"
                        1 -> "OFFLINE"
                        else -> "LOCAL"
                    }
                }

                this.step2Device.addTextChangedListener(object : TextWatcher {
                    // Device text is stored as typed in slot 2 and only reaches the ticket through
                    // validate.
                    override fun afterTextChanged(s: Editable?) { deviceInfo[2] = s?.toString() ?: "" }
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                })

                step2Description.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) { ticket.description = s?.toString() ?: "" }
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                })

                btnUpload.setOnClickListener {

                }

                cbPrivacy.setOnCheckedChangeListener { _, b ->

                }
            }

            form.step2Other.run {
                step2Description.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) { ticket.description = s?.toString() ?: "" }
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                })

                btnUpload.setOnClickListener {

                }

                cbPrivacy.setOnCheckedChangeListener { _, b ->

                }
            }
        }

        // error form
        binding?.formError?.run {
            step1Auto.run {
                // ERROR shows the prefilled automatic step, while ERROR_MANUAL shows the manual
                // entry step whose fields validate reads.
                root.isVisible = type == IssueType.ERROR
                this.userInfo.setText(userData)
            }

            step1Manual.root.isVisible = type == IssueType.ERROR_MANUAL

            step2Info.run {
                step2Description.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) { ticket.description = s?.toString() ?: "" }
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                })

                btnUpload.setOnClickListener {
                }

                cbPrivacy.setOnCheckedChangeListener { _, b ->
                }
            }
        }

        // footer with button to submit form
        binding?.step3Footer?.run {
            // Priority numbers run opposite to the button names: prio4 sets 1 and prio1 sets 4.
            // Only checking sets a value, so with none checked the ticket keeps the priority
            // TicketRequest starts with.
            onCheckPrio(prio4, 1)
            onCheckPrio(prio3, 2)
            onCheckPrio(prio2, 3)
            onCheckPrio(prio1, 4)

            etPositive.addTextChangedListener(object : TextWatcher {
                // Unlike description, a null editable leaves this field null rather than empty.
                override fun afterTextChanged(s: Editable?) { ticket.customFields.positiveFeedback = s?.toString() }
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            })

            etNegative.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) { ticket.customFields.negativeFeedback = s?.toString() }
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            })

            btnSubmit.setOnClickListener {
                // reset error label
                labelError.isGone = true
                // The error label is hidden first so a stale message disappears when validation
                // now passes.
                validate()
            }
        }

        return binding?.root
    }

    /**
     * Inflates one radio option, using the feedback courses container only as the parent for
     * layout params; the caller adds the returned view.
     */
    internal fun buildCourseOption(course: CourseItem): View {
        val inflater = LayoutInflater.from(context)
        val courseContainer = binding?.formFeedback?.step2Courses?.coursesContainer
        val optionBinding = ViewFormRadioBinding.inflate(inflater, courseContainer, false)

        optionBinding.root.text = course.title
        // Checking stores the title, or Unnamed Course when it is null; unchecking stores an empty
        // string, so the last change event decides the suffix.
        optionBinding.root.setOnCheckedChangeListener { button, b ->
            descriptionSuffix = if (b) (course.title?: "Unnamed Course") else ""
        }

        return optionBinding.root
    }

    /**
     * Fills fixed fields, checks the description, then either submits or shows the error message
     * in the footer.
     */
    private fun validate() {
        ticket.customFields.platform = "App"
        ticket.customFields.appSource = "Android"

        // Any language code other than ar, es and fr maps to English.
        ticket.customFields.locale = when(Tools.appLanguage) {
            "ar" -> "Arabic"
            "es" -> "Spanish"
            "fr" -> "French"
            else -> "English"
        }

        // Empty string when no user is loaded.
        ticket.email = APPLICATION.appUser?.email ?: ""
        ticket.subject = "App Support Request"

        var error = ""

        // description needs at least 25 characters
        if (ticket.description.count() < 25)
            // count() is the character length, e.g. 24 characters fail and 25 pass; the check uses
            // the text before anything is appended.
            error = getString(R.string.ticket_description_error)

        // additional information
        if (error.isEmpty())
            // E.g. 30 typed characters with no course option touched and no device details become
            // the text followed by \n\n-\n\n\n\n, since each empty slot still adds its newline.
            ticket.description = ticket.description + "\n\n" + descriptionSuffix  + "\n\n" + deviceInfo[0] + "\n" + deviceInfo[1] + "\n" + deviceInfo[2]

        // update user informations for manual input
        if (type == IssueType.ERROR_MANUAL) {
            // Replaces the user data set in onCreateView with the values typed in the manual step.
            binding?.formError?.step1Manual?.run {
                val jwlid = this.jwlId.text?.toString()
                val firstName = this.firstName.text?.toString()
                val lastName = this.lastName.text?.toString()
                val displayName = this.displayName.text?.toString()
                val email = this.email.text?.toString()

                ticket.customFields.userData =
                    "JWL ID: " + jwlid + "\n" +
                    "First Name: " + firstName + "\n" +
                    "Last Name: " + lastName + "\n" +
                    "Display Name: " + displayName + "\n" +
                    "E-Mail Address: " + email + "\n"
            }
        }

        // submit only when there is no error
        if (error.isEmpty())
            observeTicketSend()
        else
            showError(error)
    }

    /**
     * Returns the label it updated, or null when there is no binding.
     */
    private fun showError(err: String): TextView? = binding?.step3Footer?.labelError?.let {
        it.text = err
        it.isVisible = true
        it
    }

    private fun observeTicketSend() {
        // The observer is registered before submitTicket so the LOADING state is seen; first is
        // the status and second the recoverable flag.
        viewModel.ticketSubmitModel.observe(viewLifecycleOwner) { result ->
            result?.run {
                when (first) {
                    Result.Status.LOADING -> showLoading(true)
                    Result.Status.SUCCESS -> {
                        showLoading(false)
                        showSuccessDialog()
                    }
                    Result.Status.ERROR -> {
                        showLoading(false)

                        // The second value is read as a recoverable flag. A null one is treated
                        // as not recoverable and shows the second error message.
                        showErrorDialog(second ?: false)
                    }
                }
            }
        }
        viewModel.submitTicket(ticket)
    }

    /**
     * Dismissing pops the back stack, leaving the form after a successful send.
     */
    private fun showSuccessDialog() = ViewHelper.showConfirmationDialog(
        R.string.ticket_dialog_success,
        icon = R.drawable.ic_success,
        btnDismiss = R.string.dialog_close,
        onDismiss = {
            findNavController().popBackStack()
        }
    )

    /**
     * The recoverable flag picks one of two messages; both versions close the form on dismiss.
     */
    private fun showErrorDialog(recoverable: Boolean) = ViewHelper.showConfirmationDialog(
        text = if (recoverable) R.string.ticket_dialog_error else R.string.ticket_dialog_error2,
        icon = R.drawable.ic_menu_close,
        btnDismiss = R.string.dialog_close,
        onDismiss = {
            findNavController().popBackStack()
        }
    )

    private fun onCheckTopic(button: CompoundButton, topic: String) {
        // Only a check writes the topic; unchecking keeps it, and a later check of another button
        // overwrites it.
        button.setOnCheckedChangeListener { _, b ->
            if (b)
                ticket.customFields.topic = topic
        }
    }

    private fun onCheckPrio(button: CompoundButton, prio: Int) {
        button.setOnCheckedChangeListener { _, b ->
            if (b)
                ticket.priority = prio
        }
    }

    /**
     * true hides the whole form and shows the progress bar; false reverses both.
     */
    private fun showLoading(show: Boolean) = binding?.apply {
        formContainer.isVisible = !show
        progressBar.isVisible = show
    }
}

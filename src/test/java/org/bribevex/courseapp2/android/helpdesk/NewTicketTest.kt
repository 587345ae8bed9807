/*
 * Opens the helpdesk as the student, fills in the feedback, course-material and error forms, and
 * checks the tickets that StubServers receives. Every ticket shares the email and subject; the
 * category, topic, user data and description differ by form. The second test finds the description
 * minimum: 24 characters show the form's error and send nothing, while 25 characters are accepted.
 */
package org.bribevex.courseapp2.android.helpdesk

import android.view.View
import org.bribevex.courseapp2.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.server.StubServers

/** Job: the feedback, course-material and error forms send their tickets; the form's minimum description. */
class NewTicketTest : HelpdeskTest() {

    /** Submits the form; the helpdesk then lists [count] tickets of the student. */
    private fun submit(count: Int) {
        // Sending succeeds when the dialog shows the success title and no shown text; after it is
        // dismissed, the helpdesk's count must reach the expected value.
        view<View>(R.id.btnSubmit).performClick()
        waitUntil("sent") { dialogTexts() == listOf(activity.getString(R.string.ticket_dialog_success), null) }
        latestDialog()!!.findViewById<View>(R.id.btnDismiss).performClick()
        waitUntil("$count tickets listed") { text(R.id.issuesCount) == "($count)" }
    }

    @Test
    fun eachFormSubmitsItsTicket() {
        openHelpdesk()
        openForm(R.id.btnFeedback)
        choose(0, R.id.formFeedback, R.id.step1Feedback, R.id.dropdown)
        // The anonymous switch makes cf_userdata "Anonymous"; the other forms send the student's
        // ID and email instead.
        view<View>(R.id.formFeedback, R.id.step1Feedback, R.id.anon).performClick()
        view<View>(R.id.formFeedback, R.id.step2Technical, R.id.lms).performClick()
        type("The course page in the LMS stays blank", R.id.formFeedback, R.id.step2Technical, R.id.step2Description)
        submit(1)

        openForm(R.id.btnCourses)
        choose(0, R.id.formCourses, R.id.step1Course, R.id.dropdown)
        choose(0, R.id.formCourses, R.id.step2App, R.id.dropdownOS)
        // Item 1 of the connection dropdown becomes "OFFLINE" in the description.
        choose(1, R.id.formCourses, R.id.step2App, R.id.dropdownConnection)
        type("Pixel 7", R.id.formCourses, R.id.step2App, R.id.step2Device)
        type("Unit 3 of FND101 misses its last page", R.id.formCourses, R.id.step2App, R.id.step2Description)
        submit(2)

        openForm(R.id.btnError)
        type("The app closes when I open a unit", R.id.formError, R.id.step2Info, R.id.step2Description)
        submit(3)

        val sent = StubServers.tickets.toList()
        assertTrue(sent.all { it["email"].asString == email && it["subject"].asString == "App Support Request" })
        val fields = sent.map { it["custom_fields"].asJsonObject }
        assertEquals(listOf("Feedback", "Course Material", "Error"), fields.map { it["cf_category"]?.asString })
        assertEquals(listOf("LMS", "App", "App"), fields.map { it["cf_topic"]?.asString })
        assertEquals("Anonymous", fields[0]["cf_userdata"].asString)
        assertTrue(fields.drop(1).all { it["cf_userdata"].asString.contains("JWL-ID: student\nE-Mail: $email\n") })
        // A description is the typed text, a blank line, "-", a blank line, then the lines for OS,
        // connection and device; these stay empty on forms that do not ask for them.
        assertEquals(listOf("The course page in the LMS stays blank\n\n-\n\n\n\n",
            "Unit 3 of FND101 misses its last page\n\n-\n\nAndroid\nOFFLINE\nPixel 7",
            "The app closes when I open a unit\n\n-\n\n\n\n"), sent.map { it["description"].asString })
    }

    @Test
    fun aDescriptionUnderTheMinimumShowsTheFormsErrorAndSendsNothing() {
        openHelpdesk()
        openForm(R.id.btnError)
        // At 24 characters, the click shows the error label.
        type("x".repeat(24), R.id.formError, R.id.step2Info, R.id.step2Description)
        view<View>(R.id.btnSubmit).performClick()
        assertEquals(activity.getString(R.string.ticket_description_error), text(R.id.labelError))
        assertTrue(view<View>(R.id.labelError).isShown)

        type("x".repeat(25), R.id.formError, R.id.step2Info, R.id.step2Description)
        submit(1)
        // Only one ticket reached the server, so the rejected attempt sent nothing.
        assertEquals(1, StubServers.tickets.size)
    }
}

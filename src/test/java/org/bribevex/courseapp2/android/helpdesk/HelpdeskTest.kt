package org.bribevex.courseapp2.android.helpdesk

import android.net.ConnectivityManager
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.google.gson.JsonObject
import java.util.Date
import org.bribevex.courseapp2.android.AppTest
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.model.ConnectionType
import org.bribevex.courseapp2.android.ui.dashboard.DashboardActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.shadows.ShadowNetwork
import stubs.server.StubServers

/** The helpdesk reached as a user does: signed in as the student, through the dashboard's helpdesk widget. */
abstract class HelpdeskTest : AppTest() {
    lateinit var activity: DashboardActivity
    val email = "student@learning.example"

    fun openHelpdesk() {
        activity = startDashboard().get()
        // The widget is ready only once it has a click listener; an earlier click would do
        // nothing.
        waitFor("helpdesk widget") { activity.findViewById<View>(R.id.titleTickets)?.takeIf { it.hasOnClickListeners() } }.performClick()
        waitFor("helpdesk screen") { activity.findViewById<View>(R.id.btnFeedback) }
    }

    fun openForm(button: Int) {
        view<View>(button).performClick()
        waitFor("ticket form") { activity.findViewById<View>(R.id.btnSubmit) }
    }

    /** The view at the end of [ids], each looked up inside the one before. */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> view(vararg ids: Int): T = ids.fold(activity.window.decorView) { v, id -> v.findViewById(id)!! } as T

    fun text(id: Int) = activity.findViewById<TextView>(id)?.text?.toString()

    fun type(value: String, vararg ids: Int) = view<TextView>(*ids).setText(value)

    /** Opens the dropdown at [ids] and taps its item [index]. */
    fun choose(index: Int, vararg ids: Int) {
        view<AutoCompleteTextView>(*ids).showDropDown()
        // The popup fills its list lazily, so the test waits until the row at index exists.
        val list = waitFor("dropdown") { ShadowListPopupWindow.getLatestListPopupWindow()?.listView?.takeIf { it.childCount > index } }
        // Passes the item's view, position and id, as a tap would.
        list.performItemClick(list.getChildAt(index), index, list.adapter.getItemId(index))
    }

    /** The texts the latest dialog shows (title, text). */
    fun dialogTexts() = latestDialog()?.let { d -> listOf(R.id.dialogTitle, R.id.dialogText).map { d.findViewById<TextView>(it).takeIf { it.isShown }?.text?.toString() } }

    /** A ticket as the helpdesk keeps it. */
    fun stored(id: Long, subject: String, status: Int, updated: Date = Date(1_717_000_000_000), to: String = email) =
        JsonObject().apply {
            addProperty("id", id)
            addProperty("requester_id", 5001)
            addProperty("subject", subject)
            addProperty("status", status)
            addProperty("updated_at", StubServers.date(updated))
            add("custom_fields", JsonObject())
            addProperty("email", to)
        }
}

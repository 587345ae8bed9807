/*
 * Signs in as a facilitator and checks the facilitator dashboard built from the gradebook. The
 * dashboard nests three pagers: course tabs hold run pages, a run page holds class tabs, and a
 * class page lists students in a RecyclerView. The helpers walk down this chain by taking the
 * resumed child fragment at each level. StubServers switches decide what the gradebook request
 * returns (an edit hook, or a failure), and the last test reuses one sign-in intent across three
 * dashboards to check that the stored gradebook is shown when a fetch fails.
 */
package org.bribevex.courseapp2.android.facilitator

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerImpl
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import java.util.Date
import org.bribevex.courseapp2.android.AppTest
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.ui.dashboard.DashboardActivity
import org.bribevex.courseapp2.android.ui.dashboard.facilitator.ClassFragment
import org.bribevex.courseapp2.android.ui.dashboard.facilitator.FacDashboardFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import stubs.server.StubServers

/** Job 21: the facilitator dashboard with runs, classes and students from the gradebook. */
@Config(qualifiers = "h1000dp") // a phone tall enough to show a class's students at once
class FacilitatorTest : AppTest() {

    /** Signs in as the facilitator and chooses the facilitator role: the dashboard's start intent. */
    private fun facilitatorSignIn(): Intent {
        // The role dialog is picked out by its title text, so any other dialog shown first is
        // ignored, and its dismiss button chooses the facilitator role.
        val login = signIn("facilitator", "guide2024")
        waitFor("role dialog") {
            latestDialog()?.takeIf { it.findViewById<TextView>(R.id.dialogText)?.text == app.getString(R.string.dialog_role_title) }
        }.findViewById<View>(R.id.btnDismiss).performClick()
        // Returns the intent the login screen started, and the dashboard is built from it.
        return waitFor("dashboard started") { shadowOf(login).nextStartedActivity }
    }

    /**
     * Each call signs in again unless it is given an intent, which lets one test open several
     * dashboards on the same sign-in.
     */
    private fun dashboard(intent: Intent = facilitatorSignIn()): DashboardActivity =
        closeAtEnd(Robolectric.buildActivity(DashboardActivity::class.java, intent).setup()).get()

    private fun DashboardActivity.navHost() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * Polls until the nav host's primary fragment is the facilitator dashboard.
     */
    private fun DashboardActivity.facDashboard() =
        waitFor("facilitator dashboard") { navHost().childFragmentManager.primaryNavigationFragment as? FacDashboardFragment }

    /** The page a pager of this fragment shows. */
    private fun Fragment.shown(): Fragment? = childFragmentManager.fragments.firstOrNull { it.isResumed }

    /**
     * Returns the tab texts in order, or null when the fragment has no view yet or no tab layout
     * with that id.
     */
    private fun Fragment.tabs(id: Int) = view?.findViewById<TabLayout>(id)?.let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }

    /** The class shown first (first course, run and class), once it lists its two students. */
    private fun DashboardActivity.firstClass(): ClassFragment {
        val fac = facDashboard()
        // Walks three levels down (course, run, class), taking the resumed page at each level,
        // until it reaches a ClassFragment.
        val students = waitFor("class page") { fac.shown()?.shown()?.shown() as? ClassFragment }
        // childCount counts the laid-out rows; the h1000dp height lets both students be laid out
        // together.
        waitUntil("students") { students.requireView().findViewById<RecyclerView>(R.id.studentsRv).childCount == 2 }
        return students
    }

    /**
     * Returns the i-th laid-out child, which is the i-th student only while every row fits on
     * screen.
     */
    private fun ClassFragment.row(i: Int) = requireView().findViewById<RecyclerView>(R.id.studentsRv).getChildAt(i)

    /** A date of the stand-in's data (days from now) as the app shows it. */
    private fun day(days: Int) = Tools.readableDateShort(Date(System.currentTimeMillis() + days * 86_400_000L))

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun opensTheFacilitatorDashboard() {
        val dashboard = dashboard()
        val fac = dashboard.facDashboard()
        // The dashboard must be the navigation graph's current destination, not only a fragment
        // that happens to be on screen.
        assertEquals(R.id.fragmentFacDashboard, dashboard.navHost().navController.currentDestination?.id)
        // One tab per current course with runs: the archived and the extra course have none.
        waitUntil("course tabs") { fac.tabs(R.id.courseTabs) == listOf("Foundations of Learning", "Communication Skills") }
    }

    @Test
    fun aRunShowsItsClassesAndAClassItsStudents() {
        val dashboard = dashboard()
        val students = dashboard.firstClass()
        val classTabs = students.requireParentFragment()
        // Run tabs use a custom view that holds the run's title and its date range.
        val run = classTabs.requireParentFragment().requireView().findViewById<TabLayout>(R.id.runsTabs).getTabAt(0)!!.customView!!
        assertEquals("FND101-R1", run.text(R.id.tabTitle))
        // The run spans from 30 days before now to 60 days after.
        assertEquals("${day(-30)} - ${day(60)}", run.text(R.id.tabDate))
        // The class page's parent lists its classes under the runsTabs id.
        assertEquals(listOf("FND101 Class A", "FND101 Class B"), classTabs.tabs(R.id.runsTabs))

        val sam = students.row(0)
        assertEquals("Sam R.", sam.text(R.id.studentDisplayName))
        assertEquals("Sam Rivera", sam.text(R.id.studentFullName))
        assertEquals("ID: JWL-20001", sam.text(R.id.studentID))
        assertEquals("Last sign-in: " + day(-1), sam.text(R.id.lastLogin))
        assertEquals("Points: 140", sam.text(R.id.points))
        assertEquals("Unit 1: Getting started", sam.text(R.id.unit1Title))
        assertEquals("Submitted: 1/3", sam.text(R.id.unit2Submitted))
        // Each task blob has its own colour (filled, or white with the colour as outline).
        fun blobs(row: View, tasks: Int) = row.findViewById<ViewGroup>(tasks).let { g ->
            (0 until g.childCount).map { (g.getChildAt(it).background as GradientDrawable).color!!.defaultColor }
        }
        // Each blob's background is a GradientDrawable, and the test compares its fill colour.
        val green = Color.parseColor("#43A047")
        assertEquals(listOf(green, green, green, green), blobs(sam, R.id.unit1Tasks))
        assertEquals(listOf(green, Color.WHITE, Color.WHITE), blobs(sam, R.id.unit2Tasks))
        // The second student's third task in unit 1 has its own colour.
        assertEquals(Color.parseColor("#E53935"), blobs(students.row(1), R.id.unit1Tasks)[2])
        // Fetched again with new points, the row shows them.
        StubServers.editGradebook = { run ->
            run.getAsJsonArray("classrooms")[0].asJsonObject.getAsJsonArray("students")[0].asJsonObject.addProperty("totalPoints", "150")
        }
        // The gradebook button fetches again, and the row updates without a new screen.
        students.requireView().findViewById<View>(R.id.fabGradeBook).performClick()
        waitUntil("new points") { students.row(0).text(R.id.points) == "Points: 150" }

        // Another course's run picks its own gradebook among the stored ones.
        val fac = dashboard.facDashboard()
        // The second course has its own run, which must choose its own gradebook from the stored
        // ones.
        fac.requireView().findViewById<TabLayout>(R.id.courseTabs).getTabAt(1)!!.select()
        waitUntil("classes of the second course's run") { fac.shown()?.shown()?.tabs(R.id.runsTabs) == listOf("COM102 Class A") }
    }

    @Test
    fun contactsStartEmails() {
        val dashboard = dashboard()
        val students = dashboard.firstClass()
        // Takes the next activity the dashboard started, checks that it is a VIEW intent and
        // returns its mailto address.
        fun mailTo(): String = shadowOf(dashboard).nextStartedActivity.also { assertEquals(Intent.ACTION_VIEW, it.action) }.dataString!!
        fun contact(item: Int): String {
            students.row(0).findViewById<View>(R.id.actionMore).performClick()
            // The row's popup menu is a separate window, so the test finds it among the window
            // manager's views; the last one added is the menu.
            val windows = Shadow.extract<ShadowWindowManagerImpl>(dashboard.getSystemService(WindowManager::class.java) as WindowManagerImpl)
            waitFor("contact menu") { windows.views.lastOrNull()?.let { menuList(it) } }.performItemClick(null, item, 0)
            return mailTo()
        }
        assertEquals("mailto:student@learning.example", contact(0))
        assertEquals("mailto:facilitator@learning.example", contact(1))
        students.requireView().findViewById<View>(R.id.fabContactAll).performClick()
        // Contacting everyone joins the class's student addresses with commas into one mailto
        // address.
        assertEquals("mailto:student@learning.example,amina.karimi@learning.example", mailTo())
    }

    /**
     * Searches depth-first and returns the first ListView in the popup's view tree, or null.
     */
    private fun menuList(v: View): ListView? = v as? ListView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { menuList(g.getChildAt(it)) } }

    @Test
    fun failingGradebookFetchShowsTheStoredOne() {
        // One sign-in serves all three dashboards, so they share the same stored data.
        val intent = facilitatorSignIn()
        StubServers.failGradebook = true
        // The fetch fails before anything has been stored, so only the error toast can appear.
        dashboard(intent)
        // Nothing stored yet: the error, no classes.
        waitUntil("error") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.error_studentdata) }

        StubServers.failGradebook = false
        // A successful fetch stores the gradebook, and the next failing fetch shows that stored
        // copy with both students.
        dashboard(intent).firstClass()
        StubServers.failGradebook = true
        val again = dashboard(intent).firstClass()
        assertEquals("Amina K.", again.row(1).text(R.id.studentDisplayName))
    }
}

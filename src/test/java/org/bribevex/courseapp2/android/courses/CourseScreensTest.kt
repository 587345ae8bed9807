package org.bribevex.courseapp2.android.courses

import android.app.Dialog
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.bribevex.courseapp2.android.AppTest
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.ui.courses.CoursesOverviewFragment
import org.bribevex.courseapp2.android.ui.courses.CoursesTabsFragment
import org.bribevex.courseapp2.android.ui.dashboard.DashboardActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowWifiInfo
import java.io.File

/** The course screens, reached from the dashboard through its side menu. */
abstract class CourseScreensTest : AppTest() {
    /**
     * Set by openDashboard, which every helper reading it needs first.
     */
    lateinit var dashboard: DashboardActivity

    fun openDashboard(): DashboardActivity = startDashboard().get().also { dashboard = it }

    fun menu(group: Int) = dashboard.findViewById<View>(group).performClick()

    /** The fragment of the navigation graph shown now, once its view is there. */
    fun <T : Fragment> screen(type: Class<T>): T = waitFor(type.simpleName) {
        // The primary navigation fragment of the nav host is the screen shown. One without a view
        // yet is not returned, so callers can read its views at once.
        dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment
            ?.takeIf { type.isInstance(it) && it.view != null }?.let(type::cast)
    }

    /** The rows a list shows, once it shows [count] of them. */
    fun rows(list: () -> RecyclerView?, count: Int): List<View> = waitFor("$count rows") {
        // Both the laid-out children and the adapter must equal count, so a list still binding or
        // showing stale rows keeps the wait going.
        list()?.takeIf { it.childCount == count && it.adapter?.itemCount == count }
            ?.let { rv -> (0 until count).map(rv::getChildAt) }
    }

    fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** The dialog shown now with this title. */
    fun dialog(title: Int): Dialog = waitFor(app.getString(title)) {
        // The dialog title is compared as text, so an older dialog of another title keeps the wait
        // going. There is no dialog before the first one is shown.
        latestDialog()?.takeIf { it.findViewById<TextView>(R.id.dialogTitle)?.text.toString() == app.getString(title) }
    }

    /** The course page the tabs show now. */
    fun coursePage(): View = waitFor("course page") {
        // The resumed child of the tabs is taken as the page on screen.
        screen(CoursesTabsFragment::class.java).childFragmentManager.fragments
            .firstOrNull { it.isResumed }?.view
    }

    /** The unit tiles of the course page shown now. */
    fun units(page: () -> View, count: Int) = rows({ page().findViewById(R.id.courseRv) }, count)

    /** The device's free space for the app's files. */
    fun freeSpace(bytes: Long) = ShadowStatFs.registerStats(app.filesDir, 1 shl 20, (bytes / 4096).toInt(), (bytes / 4096).toInt())

    fun unitFolder(name: String) = File(app.filesDir, "courses/$name")

    /** The downloads registered in the app's database. */
    fun registered(): List<String> =
        SQLiteDatabase.openDatabase(app.getDatabasePath("app.db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT main FROM local_wbt ORDER BY main", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
            }
        }

    /** The device's networks change, as its connectivity service tells the app's listener. */
    fun networksChange() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Calls the registered callbacks directly, as the device would on a change. The network
        // handed over is only an available one.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
    }

    /** The device joins the learning centre's hotspot. */
    fun joinHotspot() {
        // SSID and COMPLETED state are both set before the callbacks are told, so the app finds
        // the hotspot when it checks.
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("SAINT-Hotspot")
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED)
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
        networksChange()
    }

    fun openCourse(row: Int) {
        menu(R.id.groupCourses)
        val overview = screen(CoursesOverviewFragment::class.java)
        // Row indexes follow the overview order that CoursesTest asserts: 0 Additional courses, 1
        // Communication Skills, 2 Foundations of Learning.
        rows({ overview.view?.findViewById(R.id.coursesRv) }, 3)[row].performClick()
    }

    /** Taps a unit tile and waits until its folder is there and it is registered. */
    fun download(tile: View, name: String) {
        tile.performClick()
        // Waits for both the folder and the database row, so callers can rely on each.
        waitUntil("$name downloaded") { unitFolder(name).isDirectory && name in registered() }
    }
}

/*
 * Checks how the dashboard follows the device's connection. The connection screen shows exactly
 * one of its online, SAINT and offline sections, and a notice dialog appears once for each change.
 * After an offline sign-in with the last session, coming back online asks whether to sign in again
 * or stay offline. Network and wifi changes are driven through the DeviceTest helpers, and
 * dialogsOf gives the texts of only the dialogs an action showed.
 */
package org.bribevex.courseapp2.android.dashboard

import android.view.View
import com.pixplicity.easyprefs.library.Prefs
import org.bribevex.courseapp2.android.APPLICATION
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.model.ConnectionType
import org.bribevex.courseapp2.android.ui.dashboard.DashboardActivity
import org.bribevex.courseapp2.android.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Job 16 (connection screen) and job 24 (connection notices on the dashboard). */
class ConnectionTest : DeviceTest() {

    @Test
    fun connectionScreenShowsTheSectionOfTheConnection() {
        val a = startDashboard().get()
        phoneMenu(a, R.id.groupNetwork)
        val sections = listOf(R.id.layoutOnline, R.id.layoutSaint, R.id.layoutOffline)
        // Waits until exactly one of the three sections is visible and returns its id.
        // singleOrNull gives null while none or several are shown, which keeps the wait going.
        fun shown() = waitFor("connection screen") { sections.filter { a.findViewById<View?>(it)?.visibility == View.VISIBLE }.singleOrNull() }

        assertEquals(R.id.layoutOnline, shown())
        assertEquals(color(R.color.networkInternet), textColor(a, R.id.optionOnline))
        joinWifi("SAINT-Hotspot-Room2")
        // On a SAINT-Hotspot wifi with the local server answering, the screen moves to the SAINT
        // section, and it stays there when the local server is lost.
        networkBack(ConnectionType.LOCAL_ON)
        assertEquals(R.id.layoutSaint, shown())
        networkLost(ConnectionType.LOCAL_OFF)
        assertEquals(R.id.layoutSaint, shown())
        joinWifi("Home")
        networkLost()
        assertEquals(R.id.layoutOffline, shown())
        // Tapping an option explains that option.
        a.findViewById<View>(R.id.optionOnline).performClick()
        assertEquals(R.id.layoutOnline, shown())
    }

    @Test
    fun noticesFollowTheConnection() {
        val a = startDashboard().get()
        fun text(res: Int) = a.getString(res)

        // Each dialogsOf call compares the dialogs shown before and after its action, so a list of
        // one text means exactly one notice for that change.
        assertEquals(listOf(text(R.string.dialog_offline)), dialogsOf { networkLost() })
        joinWifi("SAINT-Hotspot-Room2")
        assertEquals(listOf(text(R.string.dialog_saint_on_info)), dialogsOf { networkBack(ConnectionType.LOCAL_ON) })
        assertEquals(listOf(text(R.string.dialog_saint_off_info)), dialogsOf { networkLost(ConnectionType.LOCAL_OFF) })
        // Once per change: another scan in the same state tells nothing.
        assertEquals(emptyList<String>(), dialogsOf { wifiScanFound("Home") })
        joinWifi("Home")
        assertEquals(emptyList<String>(), dialogsOf { networkBack() })

        // SAINT nearby while online: told once while it stays in reach, again when it comes back.
        assertEquals(listOf(text(R.string.dialog_saint_available)), dialogsOf { wifiScanFound("Home", "SAINT-Hotspot-Room2") })
        assertEquals(emptyList<String>(), dialogsOf { wifiScanFound("SAINT-Hotspot-Room2") })
        // This scan no longer finds SAINT, so the sighting in the next scan counts as its return.
        assertEquals(emptyList<String>(), dialogsOf { wifiScanFound("Home") })
        assertEquals(listOf(text(R.string.dialog_saint_available)), dialogsOf { wifiScanFound("SAINT-Hotspot-Room2") })
    }

    @Test
    fun afterAnOfflineSignInComingOnlineAsksToSignInOrStayOffline() {
        val online = startDashboard().get()
        // A downloaded unit gives the offline session stored content, and the last assertion
        // checks that choosing to sign in again removes it.
        downloadUnit(online)
        networkLost()

        // The app starts again offline: the login continues with the last session.
        appEnded()
        val login = closeAtEnd(Robolectric.buildActivity(LoginActivity::class.java).setup()).get()
        login.findViewById<View>(R.id.offlineButton).performClick()
        waitUntil("last session dialog") { latestDialog()?.findViewById<View>(R.id.btnPositive) != null }
        clickInDialog(R.id.btnPositive)
        val dashboard = started(DashboardActivity::class.java)
        // The dashboard is built from the intent the login started, after the finished login is
        // closed.
        closeFinished(login)
        closeAtEnd(Robolectric.buildActivity(DashboardActivity::class.java, dashboard).setup())
        assertTrue(Prefs.getBoolean("oauth.bypass", false))

        val ask = app.getString(R.string.dialog_stay_offline)
        assertEquals(listOf(ask), dialogsOf { networkBack() })
        clickInDialog(R.id.btnDismiss)
        // Dismissing keeps the app offline, and the same question comes back on the next network
        // change.
        assertEquals(ConnectionType.OFFLINE, APPLICATION.mConnectionType)
        assertEquals(listOf(ask), dialogsOf { networkBack() })
        clickInDialog(R.id.btnPositive)
        started(LoginActivity::class.java)
        assertTrue(storedUnits.isEmpty())
    }
}

package org.bribevex.courseapp2.android

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.bribevex.courseapp2.android.model.ConnectionType
import org.bribevex.courseapp2.android.ui.dashboard.DashboardActivity
import org.bribevex.courseapp2.android.ui.login.LoginActivity
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import stubs.server.StubServers

/**
 * Base of the app's tests: the stand-in servers run, the app's session state starts empty, and the
 * test waits for the app's background work through [waitUntil].
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * Tests run under APPLICATION, so this cast fails if another application class is configured.
     */
    val app: APPLICATION get() = RuntimeEnvironment.getApplication() as APPLICATION
    private val connectivity get() = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Before
    fun startStandIns() {
        // Each test starts from a reset server state.
        StubServers.start()
        StubServers.reset()
        // APPLICATION keeps session and connection state in static fields that outlive each test.
        // Clearing them keeps one test's login, emergency or connection from leaking into the
        // next.
        APPLICATION.mToken = null
        APPLICATION.appUser = null
        APPLICATION.facilitatorMode = false
        APPLICATION.mEmergency = null
        APPLICATION.netManager = null
        APPLICATION.mConnectionType = null
        APPLICATION.mSaintDetected = false
    }

    /**
     * Every controller registered here is closed in closeActivities.
     */
    private val activities = mutableListOf<ActivityController<*>>()

    /** Keeps [controller]'s activity until the test ends; then it is closed, like the activities the helpers start. */
    fun <T : ActivityController<*>> closeAtEnd(controller: T): T = controller.also { activities += it }

    /** Closes the test's activities, so they no longer follow the app's state in later tests. */
    @After
    fun closeActivities() {
        activities.forEach { it.close() }
        activities.clear()
    }

    /** [activity] finished itself: the system destroys it (Robolectric leaves that to the test). */
    fun closeFinished(activity: Activity) = activities.filter { it.get() === activity }.forEach {
        it.close()
        activities.remove(it)
    }

    fun grantLocation() = shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** Runs the main looper until [condition] holds (background threads may still be working). */
    fun waitUntil(what: String = "condition", timeoutMs: Long = 15_000, condition: () -> Boolean) {
        // Polls every 20 ms for up to timeoutMs (15 s by default). The condition is checked before
        // the deadline, so a last-moment success still passes.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // The main looper is idled first, so main-thread work posted since the last round has
            // run when the condition is read.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** The network is gone (the stand-ins drop every request), so the app's probe fails; the app then finds [expected]. */
    fun networkLost(expected: ConnectionType = ConnectionType.OFFLINE) {
        // Set before the callbacks fire, so the app's probe already sees requests dropped.
        StubServers.offline = true
        networkChanged(expected) { it.onLost(ShadowNetwork.newInstance(1)) }
    }

    /** The network is back, so the app's probe answers; the app then finds [expected]. */
    fun networkBack(expected: ConnectionType = ConnectionType.INTERNET) {
        StubServers.offline = false
        networkChanged(expected) { it.onAvailable(ShadowNetwork.newInstance(1)) }
    }

    private fun networkChanged(expected: ConnectionType, report: (ConnectivityManager.NetworkCallback) -> Unit) {
        // Every callback the app registered receives the report.
        shadowOf(connectivity).networkCallbacks.forEach(report)
        waitForConnection(expected)
        // Idled once more after the type is found, so observers of the change have run before the
        // test continues.
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun waitForConnection(type: ConnectionType) =
        waitUntil("connection $type") { APPLICATION.mConnectionType == type }

    /**
     * Only a dialog still on screen counts; a dismissed one gives null.
     */
    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Opens the login screen (location granted, connection found) and signs in through its form. */
    fun signIn(user: String, password: String): LoginActivity {
        // Location is granted before the login screen starts, because connection monitoring begins
        // only once it is granted.
        grantLocation()
        val login = closeAtEnd(Robolectric.buildActivity(LoginActivity::class.java).setup()).get()
        waitForConnection(ConnectionType.INTERNET)
        // The !! fails the test at once if the form's views are missing.
        login.findViewById<TextView>(R.id.etUser)!!.text = user
        login.findViewById<TextView>(R.id.etPassword)!!.text = password
        login.findViewById<View>(R.id.loginButton)!!.performClick()
        return login
    }

    /** Signs in as the student and starts the dashboard the login screen asked for. */
    fun startDashboard(user: String = "student", password: String = "learn2024"): ActivityController<DashboardActivity> {
        val login = signIn(user, password)
        val intent = waitFor("dashboard started") { shadowOf(login).nextStartedActivity }
        // The login screen finished itself, so it is closed here before the dashboard starts.
        closeFinished(login)
        return closeAtEnd(Robolectric.buildActivity(DashboardActivity::class.java, intent).setup())
    }

    fun <T> waitFor(what: String, timeoutMs: Long = 15_000, value: () -> T?): T {
        var result: T? = null
        waitUntil(what, timeoutMs) { value().also { result = it } != null }
        // waitUntil returns only after value() gave non-null, so this !! can't throw.
        return result!!
    }
}

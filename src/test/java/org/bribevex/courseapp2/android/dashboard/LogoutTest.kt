/*
 * Checks the two ways a session ends: a logout confirmed from the phone menu, and a forced logout
 * after token renewal fails. Each test starts the dashboard, drives the menu and dialogs, and then
 * checks what is left: the started LoginActivity, the "oauth.loggedin" preference, the stored
 * units and courses, and the application's token and user.
 */
package org.bribevex.courseapp2.android.dashboard

import com.pixplicity.easyprefs.library.Prefs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.bribevex.courseapp2.android.APPLICATION
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServers

/** Job 22: logout from the menu, and the logout of a session that can't be renewed. */
class LogoutTest : DeviceTest() {

    /**
     * Blocks on the first value the courses flow emits and treats null as empty, so the checks
     * below only test for emptiness.
     */
    private fun storedCourses() = runBlocking { app.courseRepository.getCourses().first() }.orEmpty()

    @Test
    fun logoutAsksThenWipesTheDataAndShowsTheLogin() {
        val a = startDashboard().get()
        downloadUnit(a)
        // The data must be stored first; otherwise the later empty check would not show that
        // logout removed it.
        waitUntil("courses stored") { storedCourses().isNotEmpty() }

        // Exactly one dialog opens, and it shows the logout question.
        assertEquals(listOf(a.getString(R.string.logout_dialog_text)), dialogsOf { phoneMenu(a, R.id.groupLogout) })
        clickInDialog(R.id.btnDismiss)
        // Dismissing the dialog starts no activity and keeps the login flag.
        assertNull(shadowOf(app).peekNextStartedActivity())
        assertTrue(Prefs.getBoolean("oauth.loggedin", false))

        phoneMenu(a, R.id.groupLogout)
        clickInDialog(R.id.btnPositive)
        started(LoginActivity::class.java)
        assertFalse(Prefs.getBoolean("oauth.loggedin", false))
        assertTrue(storedUnits.isEmpty() && storedCourses().isEmpty())
        assertTrue(APPLICATION.mToken == null && APPLICATION.appUser == null)
    }

    @Test
    fun aSessionThatCannotBeRenewedEndsInALogout() {
        val a = startDashboard().get()
        // Expired tokens force a renewal on the next call, and the refused refresh makes that
        // renewal fail.
        StubServers.expireTokens()
        StubServers.refuseRefresh = true

        phoneMenu(a, R.id.groupSync)
        // Sync runs asynchronously, so the test polls until the forced-logout text appears.
        waitUntil("session dialog") { dialogTexts().contains(a.getString(R.string.logout_dialog_force)) }
        clickInDialog(R.id.btnDismiss)
        started(LoginActivity::class.java)
        assertFalse(Prefs.getBoolean("oauth.loggedin", false))
        assertNull(APPLICATION.mToken)
    }
}

/*
 * Drives LoginActivity under Robolectric against StubServers, whose flags (offline, emergency,
 * refuseRefresh, expireTokens) decide how the sign-in and course endpoints answer in each test.
 * Each test starts with signIn or with a freshly built LoginActivity passed to closeAtEnd. It then
 * polls with waitFor or waitUntil for a dialog, a field error or the next started activity instead
 * of asserting at once. Checks read both the in-memory session on APPLICATION and what Prefs
 * stored, because the offline start relies only on the stored values.
 */
package org.bribevex.courseapp2.android.login

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.pixplicity.easyprefs.library.Prefs
import java.io.File
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.bribevex.courseapp2.android.APPLICATION
import org.bribevex.courseapp2.android.AppTest
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.data.courses.ManifestService
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.model.ConnectionType
import org.bribevex.courseapp2.android.model.Result
import org.bribevex.courseapp2.android.ui.dashboard.DashboardActivity
import org.bribevex.courseapp2.android.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServers

/** Jobs 2-6: signing in online, offline and in emergency mode, the language and the links out. */
class LoginTest : AppTest() {

    /**
     * Matches the newest dialog by the text of one of its views, the title by default, so a dialog
     * that is still open but unrelated is not taken; it keeps polling until such a dialog appears.
     */
    private fun dialogWith(text: Int, view: Int = R.id.dialogTitle): Dialog = waitFor("dialog ${app.getString(text)}") {
        latestDialog()?.takeIf { it.findViewById<TextView>(view)?.text?.toString() == app.getString(text) }
    }

    /**
     * Robolectric's nextStartedActivity removes the intent it returns, so each call sees only
     * activities started since the previous call; a null keeps waitFor polling.
     */
    private fun dashboardStartedBy(login: LoginActivity) =
        assertEquals(DashboardActivity::class.java.name,
            waitFor("dashboard started") { shadowOf(login).nextStartedActivity }.component?.className)

    @Test
    fun studentSignsInOnline() {
        val login = signIn("student", "learn2024")
        dashboardStartedBy(login)
        // The Prefs checks below compare against this in-memory token, so the stored pair must be
        // the one the session is actually using.
        val token = APPLICATION.mToken!!
        assertTrue(Prefs.getBoolean("oauth.loggedin", false))
        assertEquals(token.accessToken!!, Prefs.getString("oauth.accesstoken", null))
        assertEquals(token.refreshToken!!, Prefs.getString("oauth.refreshtoken", null))
        assertEquals("student", APPLICATION.appUser?.username)
        assertEquals("student", runBlocking { app.userRepository.getCurrentUser() }.username)
        // The Prefs default is true, so this passes only if the app really wrote false for a
        // student, not merely because the key is absent.
        assertFalse(APPLICATION.facilitatorMode)
        assertFalse(Prefs.getBoolean("mode.facilitator", true))
    }

    @Test
    fun facilitatorChoosesTheMode() {
        val login = signIn("facilitator", "guide2024")
        // The role dialog is found by its text view, not its title.
        val roles = dialogWith(R.string.dialog_role_title, R.id.dialogText)
        roles.findViewById<MaterialButton>(R.id.btnDismiss).apply {
            // The dismiss button carries the facilitator choice; the label check ensures the click
            // below picks facilitator mode.
            assertEquals(app.getString(R.string.dialog_role_fac), text.toString())
        }.performClick()
        dashboardStartedBy(login)
        assertTrue(APPLICATION.facilitatorMode)
        // A default of false means the stored value must really be true.
        assertTrue(Prefs.getBoolean("mode.facilitator", false))
    }

    @Test
    fun showsFieldErrorsAndTheServersMessage() {
        // Empty fields fail the form check, so both layouts show their errors.
        val login = signIn("", "")
        val user = login.findViewById<TextInputLayout>(R.id.tipUser)
        waitUntil("field errors") { user.error != null }
        assertEquals(app.getString(R.string.error_invalid_user), user.error)
        assertEquals(app.getString(R.string.error_invalid_password), login.findViewById<TextInputLayout>(R.id.tipPassword).error)

        login.findViewById<TextView>(R.id.etUser).text = "student"
        login.findViewById<TextView>(R.id.etPassword).text = "wrong"
        login.findViewById<View>(R.id.loginButton).performClick()
        val label = login.findViewById<TextView>(R.id.labelError)
        waitUntil("error under the form") { label.visibility == View.VISIBLE }
        // The label shows the server's message followed by the HTTP status in parentheses; for a
        // wrong password the platform answers 401 "Invalid credentials."
        assertEquals("Invalid credentials. (401)", label.text.toString())
        // A refused sign-in must leave no session behind.
        assertNull(APPLICATION.mToken)
    }

    /** Offline: the stand-ins drop every request, so the connectivity probe fails as on a device without network. */
    @Test
    fun continuesTheLastSessionOffline() {
        // The online sign-in stores the token, user and login date in Prefs; the offline start
        // below depends on them.
        dashboardStartedBy(signIn("student", "learn2024"))
        StubServers.offline = true
        // A new start of the app: the session is known only from what was stored.
        APPLICATION.mToken = null
        APPLICATION.appUser = null
        val login = closeAtEnd(Robolectric.buildActivity(LoginActivity::class.java).setup()).get()
        // The offline dialogs appear only after the connectivity probe has reported OFFLINE.
        waitForConnection(ConnectionType.OFFLINE)

        // Signed in before, but no unit stored: no previous session.
        dialogWith(R.string.login_offline_title).findViewById<View>(R.id.btnDismiss).performClick()

        // An unpacked unit folder counts as a stored unit, which makes a previous session
        // available.
        File(app.filesDir, "courses/fnd101-u1-en").mkdirs()
        login.findViewById<View>(R.id.offlineButton).performClick()
        val last = dialogWith(R.string.login_lastsession_title)
        // The text is built from the user's display name and the login date saved at the online
        // sign-in.
        assertEquals(app.getString(R.string.login_lastsession_text_off, "Sam R.", Prefs.getString("oauth.logindate", "")),
            last.findViewById<TextView>(R.id.dialogText).text.toString())
        last.findViewById<View>(R.id.btnPositive).performClick()
        dashboardStartedBy(login)
        // Continuing offline is recorded in Prefs as a bypass of the online sign-in.
        assertTrue(Prefs.getBoolean("oauth.bypass", false))
    }

    @Test
    fun emergencyWithoutSessionFallsBack() {
        // The emergency endpoint now reports enabled; with no earlier sign-in there is no session,
        // so the app offers the fallback dialog.
        StubServers.emergency = true
        grantLocation()
        val login = closeAtEnd(Robolectric.buildActivity(LoginActivity::class.java).setup()).get()
        dialogWith(R.string.login_fallback_title).findViewById<View>(R.id.btnPositive).performClick()
        dashboardStartedBy(login)
        assertTrue(Tools.emergency())
    }

    @Test
    fun changesTheLanguage() {
        val login = closeAtEnd(Robolectric.buildActivity(LoginActivity::class.java).setup()).get()
        // Choosing a language stores its code and restarts LoginActivity through a new intent
        // while finishing this one.
        login.findViewById<View>(R.id.btn3).performClick()
        assertEquals("fr", Prefs.getString("LANGUAGE_CODE", null))
        val restart = shadowOf(login).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, restart.component?.className)
        assertTrue(login.isFinishing)

        // The activity is built from the restart intent, as the system would start it, so it must
        // pick up the stored locale.
        val again = closeAtEnd(Robolectric.buildActivity(LoginActivity::class.java, restart).setup()).get()
        assertEquals("fr", again.resources.configuration.locales[0].language)
        val languages = listOf(R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4)
            .map { again.findViewById<MaterialButton>(it).text.toString() }
        assertEquals(listOf("Français", "English", "Español", "العربية"), languages)
    }

    @Test
    fun linksOpenTheBrowser() {
        val login = closeAtEnd(Robolectric.buildActivity(LoginActivity::class.java).setup()).get()
        // Taps the view and returns the URL of the VIEW intent it fired, consuming that intent so
        // the next call sees only its own.
        fun opened(view: Int): String {
            login.findViewById<View>(view).performClick()
            return shadowOf(login).nextStartedActivity.also { assertEquals(Intent.ACTION_VIEW, it.action) }.dataString!!
        }
        assertEquals("https://learning.courseplatform.example/en/forgot-password", opened(R.id.forgotPassword))
        assertEquals("https://learning.courseplatform.example/en/support/", opened(R.id.fabSupport))
    }

    /** AuthInterceptor: an expired token is refreshed, stored as the session's token, and the call retried. */
    @Test
    fun expiredTokenIsRefreshed() {
        dashboardStartedBy(signIn("student", "learn2024"))
        // The old token is kept so the test can prove a new one replaced it.
        val old = APPLICATION.mToken!!.accessToken
        StubServers.expireTokens()
        // last() waits for the flow to complete, so the status is the final one after any loading
        // emission and the retried call.
        val manifest = runBlocking { app.courseRepository.fetchManifest().last() }
        assertEquals(Result.Status.SUCCESS, manifest.status)
        assertNotEquals(old, APPLICATION.mToken?.accessToken)
    }

    /** AuthInterceptor: a not-found answer in a valid session reaches the caller, with no refresh or logout. */
    @Test
    fun aNotFoundAnswerKeepsTheSession() {
        dashboardStartedBy(signIn("student", "learn2024"))
        val token = APPLICATION.mToken!!.accessToken
        // Any refresh attempt now gets 401. If the 404 set off a refresh or logout, the session's
        // token would change or become null, and the check below would fail.
        StubServers.refuseRefresh = true
        // The run id is expected to be missing from the gradebook data, so the server answers 404
        // while the token is still valid.
        assertEquals(404, runBlocking { ManifestService.getInstance().getGradebook("en", "run-none") }.code())
        assertEquals(token, APPLICATION.mToken?.accessToken)
    }
}

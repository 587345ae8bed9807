/*
 * Two tests run against the login screen. The first checks the language buttons and the location
 * prompt, then denies the permission. The second grants location first and waits for the app to
 * find the internet connection. Both rely on AppTest, which resets the app's session state before
 * each test and closes the activities afterwards.
 */
package org.bribevex.courseapp2.android

import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import org.bribevex.courseapp2.android.model.ConnectionType
import org.bribevex.courseapp2.android.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 1: the app starts at its login screen; the README's start command runs this class. */
class StartTest : AppTest() {

    @Test
    fun startsAtLoginAndAsksForLocation() {
        val login = closeAtEnd(Robolectric.buildActivity(LoginActivity::class.java).setup()).get()
        // Checks that the static instance is the application Robolectric created.
        assertSame(app, APPLICATION.INSTANCE)
        val languages = listOf(R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4)
            .map { login.findViewById<MaterialButton>(it).text.toString() }
        assertEquals(listOf("English", "Español", "Français", "العربية"), languages)

        waitUntil("location prompt") { latestDialog() != null }
        val text = latestDialog()!!.findViewById<TextView>(R.id.dialogText).text.toString()
        assertEquals(login.getString(R.string.permission_text), text)

        // Denied for good (the system shows no rationale): the prompt doesn't come back.
        latestDialog()!!.findViewById<View>(R.id.btnDismiss).performClick()
        val request = shadowOf(login).lastRequestedPermission
        // The test answers the permission request itself, denying every permission that was asked
        // for.
        login.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(latestDialog())
    }

    @Test
    fun monitorsTheConnectionOnceLocationIsGranted() {
        grantLocation()
        closeAtEnd(Robolectric.buildActivity(LoginActivity::class.java).setup())
        waitForConnection(ConnectionType.INTERNET)
        // AppTest clears netManager before each test, so a value here was set during this start.
        assertTrue(APPLICATION.netManager != null)
    }
}

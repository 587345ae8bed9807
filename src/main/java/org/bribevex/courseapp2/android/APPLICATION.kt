/*
 * Starts the app process and keeps its session state in companion fields that any code can read or
 * write. onCreate records the instance, sets up Prefs and debug logging, and tracks the front
 * activity through lifecycle callbacks. Assigning the connection type or mSaintDetected calls
 * Tools.updateConnection. showLogout picks one of three dialogs, and each dialog's confirm action
 * calls logout, which clears stored data and the session before the login screen opens as a fresh
 * task.
 */
package org.bribevex.courseapp2.android

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.pixplicity.easyprefs.library.Prefs
import dagger.hilt.android.HiltAndroidApp
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.bribevex.courseapp2.android.data.courses.CourseRepository
import org.bribevex.courseapp2.android.data.tickets.TicketRepository
import org.bribevex.courseapp2.android.data.user.UserRepository
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.helpers.files.StorageHelper
import org.bribevex.courseapp2.android.helpers.network.NetworkReachability
import org.bribevex.courseapp2.android.helpers.ui.ViewHelper
import org.bribevex.courseapp2.android.model.AccessTokenResponse
import org.bribevex.courseapp2.android.model.ConnectionType
import org.bribevex.courseapp2.android.model.User
import org.bribevex.courseapp2.android.ui.login.LoginActivity
import timber.log.Timber

/**
 * The application: Hilt root, and holder of the session state (token, user, mode, connection)
 * that the screens and the data layer read and write.
 */
@HiltAndroidApp(Application::class)
class APPLICATION : Hilt_APPLICATION() {

    /**
     * Filled in by Hilt and used only by logout, so they must not be read before onCreate has run.
     */
    @Inject lateinit var courseRepository: CourseRepository
    @Inject lateinit var ticketRepository: TicketRepository
    @Inject lateinit var userRepository: UserRepository

    companion object {
        /**
         * Set as the first step of onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var INSTANCE: APPLICATION

        /**
         * These fields live only in memory for the life of the process; logout resets the token,
         * user, emergency flag and facilitator mode, but not the network fields or the current
         * activity.
         */
        var mToken: AccessTokenResponse? = null
        var appUser: User? = null
        var facilitatorMode = false
        var mEmergency: Boolean? = null
        var netManager: NetworkReachability? = null
        /**
         * Held weakly so a finished activity is not kept in memory; the callbacks in onCreate keep
         * it on the latest created or resumed activity.
         */
        var currentActivity: WeakReference<Activity>? = null

        /** Posted on every new connection state, so observers re-read Tools.connectionType(). */
        val connectionChange = MutableLiveData<Boolean>()

        var mConnectionType: ConnectionType? = null
            set(value) {
                field = value
                Tools.updateConnection()
            }

        var mSaintDetected = false
            set(value) {
                field = value
                Tools.updateConnection()
            }
    }

    override fun onCreate() {
        // Before super.onCreate, so INSTANCE already exists while the base class's onCreate runs.
        INSTANCE = this
        super.onCreate()
        Prefs.initPrefs(this)
        if (BuildConfig.DEBUG) Timber.plant(Timber.DebugTree())
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { currentActivity = WeakReference(activity) }
            override fun onActivityResumed(activity: Activity) { currentActivity = WeakReference(activity) }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                // Only the tracked activity clears it: if A is resumed, B is created on top and A
                // is destroyed later, the reference stays on B.
                if (currentActivity?.get() == activity) currentActivity = null
            }
        })
    }

    /**
     * Asks before logging out; a forced logout (the session could not be refreshed) only tells.
     */
    fun showLogout(force: Boolean = false) {
        // The forced case is checked first, so it wins over emergency mode; emergency mode gets
        // its own wording before the normal dialog.
        if (force) {
            ViewHelper.showConfirmationDialog(
                R.string.logout_dialog_title, R.string.logout_dialog_force, R.drawable.ic_menu_logout,
                R.string.dialog_ok, null, false, { logout() }, null)
        } else if (Tools.emergency()) {
            ViewHelper.showTwoOptionDialog(
                R.string.dialog_emergency_logout_title, R.string.dialog_emergency_logout_text, null,
                R.drawable.ic_menu_logout, R.string.dialog_emergency_logout_positive, R.string.dialog_cancel,
                null, true, true, null, { logout() }, null)
        } else {
            ViewHelper.showTwoOptionDialog(
                R.string.logout_dialog_title, R.string.logout_dialog_text, null, R.drawable.ic_menu_logout,
                R.string.logout, R.string.dialog_cancel, null, false, true, null, { logout() }, null)
        }
    }

    /**
     * Wipes the session, the stored data and the downloaded units, then goes back to the login.
     */
    fun logout() {
        // A new scope on the IO dispatcher, not tied to any screen, so the wipe goes on after the
        // dialog is gone; the steps run in order, and the login screen opens only from
        // clearStorage's callback.
        CoroutineScope(Dispatchers.IO).launch {
            courseRepository.delete()
            courseRepository.wipeDownloads()
            ticketRepository.delete()
            userRepository.delete()
            listOf("oauth.loggedin", "oauth.logindate", "oauth.accesstoken", "oauth.refreshtoken",
                "oauth.bypass", "mode.facilitator").forEach { Prefs.remove(it) }
            mToken = null
            appUser = null
            mEmergency = null
            facilitatorMode = false
            StorageHelper().clearStorage {
                // NEW_TASK is needed to start an activity from the application context, and
                // CLEAR_TASK drops the old back stack so Back cannot return to screens of the
                // ended session.
                startActivity(Intent(this@APPLICATION, LoginActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
        }
    }
}

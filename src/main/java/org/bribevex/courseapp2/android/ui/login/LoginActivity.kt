/*
 * Runs the login screen: it offers language buttons, asks for location permission, and then logs
 * in online or resumes a stored session offline. Pressing login only records a pending LOGIN
 * action in nextAction and calls Tools.checkConnection. The observer of
 * APPLICATION.connectionChange then uses the current connection type to choose between online
 * login, offline login and the offline error. The view model reports emergency status and login
 * tokens through LiveData observers. On a successful login the tokens go to Prefs, facilitator
 * mode is chosen, and continueToMain opens the dashboard and finishes this screen.
 */
package org.bribevex.courseapp2.android.ui.login

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.button.MaterialButton
import com.pixplicity.easyprefs.library.Prefs
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import org.bribevex.courseapp2.android.APPCONFIG
import org.bribevex.courseapp2.android.APPLICATION
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.databinding.ActivityLoginBinding
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.helpers.network.NetworkReachability
import org.bribevex.courseapp2.android.helpers.ui.ViewHelper
import org.bribevex.courseapp2.android.model.ConnectionType
import org.bribevex.courseapp2.android.model.Result
import org.bribevex.courseapp2.android.ui.dashboard.DashboardActivity
import org.bribevex.courseapp2.android.ui.BaseActivity

@AndroidEntryPoint(BaseActivity::class)
class LoginActivity : Hilt_LoginActivity() {
    private lateinit var binding: ActivityLoginBinding
    /**
     * True while one of the offline or fallback dialogs is up; preCheckUI reads it so a second
     * connection change does not stack another dialog.
     */
    private var showing = false
    private val viewModel: LoginViewModel by viewModels()
    /**
     * Pending user intent; the connectionChange observer acts on it once and resets it to NONE.
     */
    private var nextAction = LoginAction.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewHelper.applySystemBarsPadding(binding.root)

        // These three calls run after binding is assigned because each reads it, and the listeners
        // are set before any observer can fire.
        populateUI()
        setupPermissions()
        observeVm()
    }

    private fun importPreload() {
        MaterialDialog(this)
            .title(null, "Do you want to import the preloaded English courses now?")
            .positiveButton(null, null, {
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        showOverlay(true)
                        copyDirectoryFromAssets("courses", File(filesDir, "courses"))
                        showOverlay(false)
                    }
                }
            })
            .negativeButton()
            .show()
    }

    private suspend fun showOverlay(show: Boolean) = withContext(Dispatchers.Main) {
        binding.importOverlay.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Copies an asset folder tree into destinationDir, creating missing folders. A null listing
     * copies nothing. An entry counts as a folder only when listing it returns at least one name;
     * every other entry is opened and copied as a file, so nesting of any depth is handled by
     * recursion.
     */
    private fun copyDirectoryFromAssets(assetDirPath: String, destinationDir: File) {
        val assetFiles: Array<String>? = assets.list(assetDirPath)
        if (assetFiles != null) {
            if (!destinationDir.exists()) {
                destinationDir.mkdirs()
            }

            for (fileName in assetFiles) {
                val assetName = "$assetDirPath/$fileName"
                val destinationFile = File(destinationDir, fileName)

                // Check if it's a directory or file in the asset tree
                if (assets.list(assetName)?.isEmpty() == false) {
                    // It's a directory, recurse
                    copyDirectoryFromAssets(assetName, destinationFile)
                } else {
                    // It's a file, copy it
                    copyFileFromAssets(assetName, destinationFile)
                }
            }
        }
    }

    /**
     * The nested use blocks close both streams even if copyTo throws, and FileOutputStream
     * replaces any existing file at destinationFile.
     */
    private fun copyFileFromAssets(assetFileName: String, destinationFile: File) {
        assets.open(assetFileName).use { inputStream ->
            FileOutputStream(destinationFile).use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }
    }

    /**
     * Request code that onRequestPermissionsResult matches to recognise this screen's location
     * request.
     */
    private val reqCodeLocation = 2010
    /**
     * With permissions already granted, network tracking starts at once; otherwise the explanation
     * dialog and system request come first, and network setup waits for
     * onRequestPermissionsResult.
     */
    private fun setupPermissions() {
        if (!hasPermissions()) {
            requestPermissions()
        } else {
            initNetworkManager()
            Tools.checkConnection()
        }
    }

    /**
     * The result is View.post's flag for whether the dialog runnable was queued, not whether
     * permission was granted. The dialog's OK action launches the system request for both fine and
     * coarse location under reqCodeLocation.
     */
    private fun requestPermissions(): Boolean {
        return binding.root.post {
            ViewHelper.showConfirmationDialog(
                null,
                R.string.permission_text,
                R.drawable.ic_info,
                R.string.dialog_ok,
                null,
                false,
                { ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                    reqCodeLocation) })
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked. A denial asks for permissions again while the
        // system still shows its request; a denial for good (no rationale) isn't asked again.
        if (requestCode == reqCodeLocation && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                // Re-enabled here because earlier paths may have disabled the button while
                // permission was missing.
                binding.loginButton.isEnabled = true
                initNetworkManager()
                Tools.checkConnection()
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestPermissions()
        }
    }

    private fun initNetworkManager() {
        // A new NetworkReachability replaces any earlier one on each grant or setup pass.
        APPLICATION.netManager = NetworkReachability(APPLICATION.INSTANCE)
    }

    /**
     * Wires every control on the screen. It returns the binding, which callers ignore.
     */
    private fun populateUI(): ActivityLoginBinding {
        // Language
        val lang = Tools.appLanguage
        // Puts the current language first. Example: with "fr" the list becomes fr, en, es, ar. A
        // code outside the four is put first and pushes "ar" off the fourth button, and
        // setupLangButton labels it as English.
        val localeList = arrayListOf("en", "es", "fr", "ar")
        localeList.remove(lang)
        localeList.add(0, lang)

        setupLangButton(binding.btn1, localeList[0])
        setupLangButton(binding.btn2, localeList[1])
        setupLangButton(binding.btn3, localeList[2])
        setupLangButton(binding.btn4, localeList[3])

        binding.loginButton.setOnClickListener { pressedLogin() }
        binding.loginButton.setOnLongClickListener {
            true
        }

        binding.offlineButton.setOnClickListener { attemptOfflineLogin() }
        // Both links build the web address from APPCONFIG.LMS_URL plus the current language code.
        binding.forgotPassword.setOnClickListener { Tools.linkOut(this, APPCONFIG.LMS_URL + "/" + Tools.appLanguage + "/forgot-password") }
        binding.fabSupport.setOnClickListener { Tools.linkOut(this, APPCONFIG.LMS_URL + "/" + Tools.appLanguage + "/support/") }
        // Refresh asks again for the emergency status and runs a new connection check, which in
        // turn drives the connectionChange observer.
        binding.fabRefresh.setOnClickListener {
            viewModel.getEmergencyStatus()
            Tools.checkConnection()
        }

        // Typing clears the error that login() set on this field, so stale validation messages
        // disappear.
        binding.etUser.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tipUser.isErrorEnabled = false
                binding.tipUser.error = null
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tipPassword.isErrorEnabled = false
                binding.tipPassword.error = null
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // The keyboard's Done action behaves like the login button; returning true consumes the
        // event, and false lets other actions through.
        binding.etPassword.setOnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                pressedLogin()
                return@setOnEditorActionListener true
            }
            false
        }

        return binding
    }

    private fun observeVm() {
        // preCheckUI runs on every change. The pending action is reset before dispatch so a later
        // change cannot repeat it. The INTERNET and LOCAL_ON cases return early because login()
        // and the token observer take over the button and spinner from there.
        APPLICATION.connectionChange.observe(this) {
            preCheckUI()

            if (nextAction != LoginAction.NONE) {
                nextAction = LoginAction.NONE
                when (Tools.connectionType()) {
                    ConnectionType.INTERNET, ConnectionType.LOCAL_ON -> {
                        login()
                        return@observe
                    }
                    // LOCAL_OFF tries the stored session. Every other type, such as OFFLINE, shows
                    // the offline error.
                    ConnectionType.LOCAL_OFF -> attemptOfflineLogin()
                    else -> showOfflineError()
                }
                binding.loginButton.isEnabled = true
                showLoading(false)
            }
        }

        viewModel.emergency.observe(this) { response ->
            when (response.status) {
                Result.Status.SUCCESS -> {
                    // Emergency mode turns on only when the server flag equals 1 and no earlier
                    // session exists. For example, enabled = 1 with a stored session gives false.
                    APPLICATION.mEmergency = response.data?.enabled == 1 && !Tools.hasPreviousSession()
                    binding.loginButton.isEnabled = true

                    if (Tools.emergency()) showOfflineError()
                }
                // The button stays disabled while the status request is in flight, so a login
                // cannot start meanwhile.
                Result.Status.LOADING -> {
                    binding.loginButton.isEnabled = false
                }
                Result.Status.ERROR -> {
                    // A failed status request leaves the emergency state unknown (null) rather
                    // than false.
                    APPLICATION.mEmergency = null
                    binding.loginButton.isEnabled = true
                }
            }
        }

        viewModel.token.observe(this) { response ->
            when (response.status) {
                Result.Status.SUCCESS -> {
                    // Stores the login flag, a readable login date (shown later in the
                    // last-session dialog), and both tokens, then clears emergency mode.
                    response.data?.let { token ->
                        Prefs.putBoolean("oauth.loggedin", true)
                        Prefs.putString("oauth.logindate", Tools.readableDate(Date()))
                        Prefs.putString("oauth.accesstoken", token.accessToken)
                        Prefs.putString("oauth.refreshtoken", token.refreshToken)
                        APPLICATION.mEmergency = null

                        // When appUser is null nothing navigates; the spinner is still hidden
                        // below.
                        APPLICATION.appUser?.let { appUser ->
                            // Show facilitator mode selection if appropriate
                            if (appUser.roles.size > 1 && appUser.roles.contains("facilitator")) {
                                // Only users with several roles, one of them "facilitator", are
                                // asked to choose. For example, roles [student, facilitator] show
                                // the dialog, while [facilitator] alone sets facilitator mode
                                // directly.
                                ViewHelper.showTwoOptionDialog(
                                    null,
                                    R.string.dialog_role_title,
                                    null,
                                    null,
                                    R.string.dialog_role_student,
                                    R.string.dialog_role_fac,
                                    null,
                                    false,
                                    false,
                                    null,
                                    {
                                        APPLICATION.facilitatorMode = false
                                        continueToMain()
                                    },
                                    {
                                        APPLICATION.facilitatorMode = true
                                        continueToMain()
                                    })
                            } else {
                                // Set facilitator mode
                                APPLICATION.facilitatorMode = appUser.roles.contains("facilitator")
                                continueToMain()
                            }
                        }
                    }

                    showLoading(false)
                }
                Result.Status.LOADING -> {
                    showLoading(true)
                }
                Result.Status.ERROR -> {
                    response.message?.let { showError(it) }
                    binding.loginButton.isEnabled = true
                    showLoading(false)
                }
            }
        }
    }

    /**
     * For LOCAL_OFF and OFFLINE it swaps the login button for the offline one, dimmed to half
     * opacity. The automatic offline dialog appears only if none is showing, no earlier session
     * exists and permissions are granted. Other connection types restore full opacity and enable
     * login.
     */
    private fun preCheckUI(): ActivityLoginBinding {
        when (Tools.connectionType()) {
            ConnectionType.LOCAL_OFF, ConnectionType.OFFLINE -> {
                binding.offlineButton.visibility = View.VISIBLE
                binding.loginButton.alpha = 0.5F
                binding.loginButton.isEnabled = false

                if (!showing && !Tools.hasPreviousSession() && hasPermissions())
                    showOfflineError()
                return binding
            }

            else -> {
                binding.offlineButton.visibility = View.GONE
                binding.loginButton.alpha = 1F
                binding.loginButton.isEnabled = true
                return binding
            }
        }
    }

    /**
     * Without permissions nothing is shown, because the permission flow has priority. In emergency
     * mode with no stored session, the fallback dialog lets the user continue online via
     * continueToMain(). Otherwise a plain offline notice is shown. The dialog callbacks keep the
     * showing flag in step.
     */
    private fun showOfflineError() {
        if (!hasPermissions()) {
            return
        } else if (Tools.emergency() && !Tools.hasPreviousSession()) {
            ViewHelper.showTwoOptionDialog(
                R.string.login_fallback_title,
                R.string.login_fallback_text,
                null,
                R.drawable.ic_menu_network_emergency,
                R.string.login_fallback_continue,
                R.string.dialog_close,
                R.layout.dialog_fallback_saint,
                false,
                false,
                { showing = true },
                { continueToMain() },
                { showing = false }
            )
        } else {
            ViewHelper.showConfirmationDialog(
                R.string.login_offline_title,
                R.string.login_offline_text,
                R.drawable.ic_network_noaccess,
                R.string.dialog_close,
                R.layout.dialog_login_error,
                false,
                { showing = false },
                { showing = true }
            )
        }
    }

    /**
     * Returns the label, which callers ignore.
     */
    private fun showError(err: String): TextView {
        binding.labelError.let {
            it.text = err
            it.visibility = View.VISIBLE
            return it
        }
    }

    private fun showLoading(show: Boolean): ActivityLoginBinding {
        // Starting a load hides any old error. The spinner is set INVISIBLE rather than GONE so
        // its layout space stays and the screen does not shift.
        if (show) binding.labelError.visibility = View.GONE
        binding.progressBar.visibility = if (show) View.VISIBLE else View.INVISIBLE
        return binding
    }

    /**
     * Both fine and coarse location must be granted; either one missing counts as no permission.
     */
    private fun hasPermissions(): Boolean {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Disables the button and sets the pending action before the connection check, so the
     * connectionChange observer knows a login was requested. Without permissions it restarts the
     * permission flow instead.
     */
    private fun pressedLogin() {
        if (hasPermissions()) {
            showLoading(true)
            binding.loginButton.isEnabled = false
            nextAction = LoginAction.LOGIN
            Tools.checkConnection()
        } else {
            setupPermissions()
        }
    }

    private fun login() {
        val user = binding.etUser.text?.toString()?: ""
        val password = binding.etPassword.text?.toString()?: ""

        // All three checks run before deciding, so an empty user and an empty password are both
        // flagged in one pass. The view model is called only if none failed.
        var cancel = false
        if (user.isEmpty()) {
            binding.tipUser.isErrorEnabled = true
            binding.tipUser.error = getString(R.string.error_invalid_user)
            cancel = true
        }
        if (password.isEmpty()) {
            binding.tipPassword.isErrorEnabled = true
            binding.tipPassword.error = getString(R.string.error_invalid_password)
            cancel = true
        }
        if (!hasPermissions()) {
            showError(getString(R.string.error_permission))
            cancel = true
        }

        if (cancel) {
            showLoading(false)
        } else {
            viewModel.login(user, password)
        }
    }

    /**
     * Only a stored session allows offline entry. Otherwise the spinner is hidden and the offline
     * error shown.
     */
    private fun attemptOfflineLogin() {
        showLoading(true)
        if (Tools.hasPreviousSession()) {
            // The connection type is read before loadLastUser's callback, so the dialog's text and
            // icon match the state at request time. OFFLINE selects the offline text and icon; any
            // other type uses the alternate pair.
            val conn = Tools.connectionType()
            viewModel.loadLastUser {
                ViewHelper.showTwoOptionDialog(
                    R.string.login_lastsession_title,
                    null,
                    getString(if (conn == ConnectionType.OFFLINE) R.string.login_lastsession_text_off else R.string.login_lastsession_text,
                        APPLICATION.appUser?.displayName,
                        Prefs.getString("oauth.logindate", "")),
                    if (conn == ConnectionType.OFFLINE) R.drawable.ic_menu_network_offline else R.drawable.ic_network_saint_off,
                    R.string.login_lastsession_continue,
                    R.string.dialog_cancel,
                    null,
                    false,
                    false,
                    null,
                    { continueToMain(true) },
                    { showLoading(false) }
                )
            }
        } else {
            showLoading(false)
            showOfflineError()
        }
    }

    /**
     * Saves the code under LANGUAGE_CODE and relaunches, so populateUI reads Tools.appLanguage
     * again on the new screen.
     */
    private fun changeLanguage(code: String) {
        Prefs.putString("LANGUAGE_CODE", code)
        restartApp()
    }

    /**
     * Codes other than es, fr and ar are labelled with the English string.
     */
    private fun setupLangButton(button: MaterialButton, lang: String) {
        button.setOnClickListener { changeLanguage(lang) }
        button.setText(when(lang) {
            "es" -> R.string.login_lang_es
            "fr" -> R.string.login_lang_fr
            "ar" -> R.string.login_lang_ar
            else -> R.string.login_lang_en
        })
    }

    /**
     * The offline flag is saved as oauth.bypass. An online entry first saves the chosen
     * facilitator mode; an offline entry keeps the last saved one. In both cases the mode is then
     * read back from Prefs, defaulting to false.
     */
    private fun continueToMain(offline: Boolean = false) {
        Prefs.putBoolean("oauth.bypass", offline)
        if (!offline) Prefs.putBoolean("mode.facilitator", APPLICATION.facilitatorMode)
        APPLICATION.facilitatorMode = Prefs.getBoolean("mode.facilitator", false)

        startActivity(Intent(this, DashboardActivity::class.java))
        finishAfterTransition()
    }

    private fun restartApp() {
        startActivity(Intent(this, LoginActivity::class.java))
        // finishAffinity closes every activity in this task below the new login screen, so no
        // screen built with the old language remains.
        finishAffinity()
    }

    /**
     * NONE means no pending request; LOGIN is set by pressedLogin and consumed by the
     * connectionChange observer.
     */
    private enum class LoginAction { NONE, LOGIN }

    private fun showLogins() {
        // Array of options to choose from
        val options: Array<CharSequence> = arrayOf(
            "sample.learner",
            "learner02",
            "learner03"
        )

        // Create and show the dialog
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Choose login")
        builder.setItems(options) { _, which ->
            var user = ""
            var password = ""

            // Handle the selected option
            when (which) {
                0 -> {
                    user = "sample.learner"
                    password = "PASSWORD_PLACEHOLDER"
                }

                1 -> {
                    user = "learner02"
                    password = "PASSWORD_PLACEHOLDER"
                }

                2 -> {
                    user = "learner03"
                    password = "PASSWORD_PLACEHOLDER"
                }
            }

            findViewById<TextView>(R.id.etUser).text = user
            findViewById<TextView>(R.id.etPassword).text = password
            pressedLogin()
        }

        // Create and display the dialog
        val dialog = builder.create()
        dialog.show()
    }
}

/*
 * Runs the main screen: it inflates the dashboard layout, hosts the navigation graph and keeps the
 * side-menu icons in step with the current destination and the connection state. On creation it
 * starts a manifest fetch, begins a chain that submits stored tickets one at a time, wires
 * navigation and menu observers, may show an emergency-launch dialog, and subscribes to the
 * application-wide connection LiveData. Each connection emission runs the connected-state dialog
 * check, the hotspot check, menu visibility and the network icon tint, in that order. The fields
 * lastConnection, showing and saintSeen carry state between emissions so a dialog is not repeated
 * on every emission.
 */
package org.bribevex.courseapp2.android.ui.dashboard

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import com.pixplicity.easyprefs.library.Prefs
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import org.bribevex.courseapp2.android.APPLICATION
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.databinding.ActivityDashboardBinding
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.helpers.ui.ConnectionTinter
import org.bribevex.courseapp2.android.helpers.ui.ViewHelper
import org.bribevex.courseapp2.android.model.ConnectionType
import org.bribevex.courseapp2.android.model.MenuItem
import org.bribevex.courseapp2.android.model.Result
import org.bribevex.courseapp2.android.ui.courses.CoursesViewModel
import org.bribevex.courseapp2.android.ui.ticket.TicketsViewModel
import org.bribevex.courseapp2.android.ui.BaseActivity

/**
 * Main dashboard activity for the application.
 * Handles navigation, connection status, and retries unsent ticket submissions.
 */
@AndroidEntryPoint(BaseActivity::class)
class DashboardActivity: Hilt_DashboardActivity() {

    /**
     * Assigned in onCreate before any helper reads it, so calling toggleMenu from outside before
     * onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityDashboardBinding
    private lateinit var tinter: ConnectionTinter
    private val sharedViewModel: SharedViewModel by viewModels()
    private val coursesViewModel: CoursesViewModel by viewModels()
    private val ticketViewModel: TicketsViewModel by viewModels()
    /**
     * Set when the hotspot dialog is shown and cleared only when Tools.saintAvailable() turns
     * false, so that dialog appears once per appearance of the hotspot.
     */
    private var saintSeen = false
    /**
     * Connection type last announced by saintConnectedCheck; starting as null makes the first
     * emission always differ from it, and fromOffToOn treats null as not being off.
     */
    var lastConnection: ConnectionType? = null
    /**
     * True while the login-or-stay-offline dialog is pending; only the stay-offline callback
     * clears it.
     */
    var showing = false
    /**
     * Id of the ticket currently being submitted, read by the success handler to delete that
     * stored request; empty until a first unsent ticket is picked.
     */
    private var currentTicketId: String = ""

    /**
     * Initializes the dashboard activity.
     * Sets up UI, syncs data, initiates unsent ticket retries, and observes connection changes.
     *
     * @param savedInstanceState the saved state of the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewHelper.applySystemBarsPadding(binding.root)
        // Built after the binding exists because it needs the network icon view it tints.
        tinter = ConnectionTinter(resources, binding.includeIcons.menuNetwork)

        syncManifest()
        // Registers the ticket observers and triggers the first fetch, so the retry chain starts
        // as soon as the activity is created.
        retryUnsentTickets()
        setupNavigationListener()
        checkEmergency()
        observeConnection()
    }

    /**
     * Scans for WiFi networks when the activity resumes.
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first start.
        Tools.scanWifi()
    }

    /**
     * Shows or hides the side menu.
     */
    fun toggleMenu(show: Boolean): ActivityDashboardBinding  {
        binding.sideMenu.visibility = if (show) View.VISIBLE else View.GONE
        // The burger view is nullable in the binding, so layouts without it skip this line; the
        // burger is hidden while the menu is shown and the reverse.
        binding.phoneMenuBurger?.visibility = if (show) View.GONE else View.VISIBLE
        return binding
    }

    /**
     * Triggers manifest synchronization.
     */
    fun syncManifest(): Job = coursesViewModel.fetchManifest()

    /**
     * Handles retrying pending ticket submissions.
     * Observes ticket submission status and retries unsent tickets automatically.
     */
    private fun retryUnsentTickets() {
        // On success the submitted request is deleted, and only after that job completes is the
        // unsent list refetched, which re-emits openTicketsModel and submits the next one.
        // Example: stored A, B, C gives submit A, delete A, fetch [B, C], submit B, and so on
        // until fetch returns an empty list. A non-success status neither deletes nor refetches,
        // so the chain waits for the next fetch.
        ticketViewModel.ticketSubmitModel.observe(this) { result ->
            if (result != null && result.first == Result.Status.SUCCESS) {
                ticketViewModel.deleteRequest(currentTicketId).invokeOnCompletion { ticketViewModel.fetchUnsentTickets() }
            }
        }

        ticketViewModel.openTicketsModel.observe(this) { requests ->
            val request = requests.firstOrNull()
            request?.let {
                // Recorded before submitting so the success handler deletes the same request that
                // was sent.
                currentTicketId = request.id
                ticketViewModel.submitTicket(it)
            }
        }

        // Called after both observers are registered so its first emission is handled.
        ticketViewModel.fetchUnsentTickets()
    }

    /**
     * Sets up navigation controller and handles side menu updates.
     */
    private fun setupNavigationListener() {
        // The cast throws if the container is missing or is not a NavHostFragment.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        val navController = navHostFragment.navController
        // In emergency mode the graph is re-inflated with the courses overview as start
        // destination, and Courses is highlighted right away.
        if (Tools.emergency()) {
            val navInflater = navController.navInflater
            val graph = navInflater.inflate(R.navigation.mobile_navigation)
            graph.setStartDestination(R.id.fragmentCoursesOverview)
            navController.graph = graph
            setMenu(MenuItem.Courses)
        }

        binding.phoneMenuBurger?.setOnClickListener {
            toggleMenu(true)
        }

        // Maps each destination to its menu entry; destinations not listed leave the current
        // highlight unchanged.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.fragmentDashboard, R.id.fragmentFacDashboard -> setMenu(MenuItem.Dashboard)
                R.id.fragmentCoursesOverview, R.id.fragmentCoursesTabs -> {
                    setMenu(MenuItem.Courses)
                }

                R.id.fragmentItinerary -> setMenu(MenuItem.Itinerary)
                R.id.fragmentHelpdesk, R.id.fragmentTicketForm -> setMenu(MenuItem.Helpdesk)
                R.id.fragmentConnection -> setMenu(MenuItem.Connection)
                R.id.fragmentArchiveOverview, R.id.fragmentArchive -> setMenu(MenuItem.Archive)
                R.id.fragmentCleanup -> setMenu(MenuItem.Cleanup)
                R.id.fragmentTransfer -> setMenu(MenuItem.Transfer)
            }
        }

        sharedViewModel.menuScroll.observe(this) {
            // Scrolls the icon column vertically to the offset published by the shared view model;
            // the horizontal offset stays 0.
            binding.nestyIcons.scrollTo(0, it)
        }

        // A null value is treated as closed; the secondary icons are hidden with alpha only, so
        // they keep their place in the layout.
        sharedViewModel.menuOpen.observe(this) {
            binding.includeIcons.menuBurger.setImageResource(if (it == true) R.drawable.ic_menu_close else R.drawable.ic_menu_burger)
            binding.includeIcons.menuSync.alpha = if (it == true) 1F else 0F
            binding.includeIcons.menuArchive.alpha = if (it == true) 1F else 0F
            binding.includeIcons.menuCleanup.alpha = if (it == true) 1F else 0F
            binding.includeIcons.menuTransfer.alpha = if (it == true) 1F else 0F
            binding.includeIcons.menuTerms.alpha = if (it == true) 1F else 0F
        }
    }

    /**
     * Hides menu items depending on emergency mode and connection state.
     */
    private fun menuItemsCheck() {
        // Emergency mode hides a fixed set of icons and returns before any connection-based rule,
        // so this method never shows them again while emergency mode holds.
        if (Tools.emergency()) {
            binding.includeIcons.menuDashboard.visibility = View.GONE
            binding.includeIcons.menuHelpdesk.visibility = View.GONE
            binding.includeIcons.menuLogout.visibility = View.GONE
            binding.includeIcons.menuSync.visibility = View.GONE
            binding.includeIcons.menuArchive.visibility = View.GONE
            binding.includeIcons.menuCleanup.visibility = View.GONE
            binding.includeIcons.menuTransfer.visibility = View.GONE
            return
        }

        when (Tools.connectionType()) {
            // These states make every child visible, undoing hides from earlier states.
            ConnectionType.INTERNET, ConnectionType.LOCAL_ON -> {
                binding.includeIcons.root.children.forEach {
                    it.visibility = View.VISIBLE
                }
            }
            // LOCAL_OFF and OFFLINE only hide icons; after OFFLINE then LOCAL_OFF, sync and
            // archive stay hidden until INTERNET or LOCAL_ON.
            ConnectionType.LOCAL_OFF -> {
                binding.includeIcons.menuLms.visibility = View.GONE
                binding.includeIcons.menuHelpdesk.visibility = View.GONE
            }
            ConnectionType.OFFLINE -> {
                binding.includeIcons.menuLms.visibility = View.GONE
                binding.includeIcons.menuHelpdesk.visibility = View.GONE
                binding.includeIcons.menuSync.visibility = View.GONE
                binding.includeIcons.menuArchive.visibility = View.GONE
            }
            else -> {}
        }
    }

    /**
     * Highlights the selected menu item and publishes it to the shared view model.
     *
     * @param menu the [MenuItem] to highlight.
     */
    private fun setMenu(menu: MenuItem) {
        // postValue delivers asynchronously on the main thread; Connection calls tint(null), which
        // clears every highlight.
        sharedViewModel.menuItem.postValue(menu)
        when (menu) {
            MenuItem.Dashboard -> tint(binding.includeIcons.menuDashboard)
            MenuItem.Courses -> tint(binding.includeIcons.menuCourses)
            MenuItem.Itinerary -> tint(binding.includeIcons.menuItinerary)
            MenuItem.Helpdesk -> tint(binding.includeIcons.menuHelpdesk)
            MenuItem.Connection -> tint(null)
            MenuItem.Archive -> tint(binding.includeIcons.menuArchive)
            MenuItem.Cleanup -> tint(binding.includeIcons.menuCleanup)
            MenuItem.Transfer -> tint(binding.includeIcons.menuTransfer)
            else -> {}
        }
    }

    /**
     * Tints the active menu item icon.
     *
     * @param selectedIcon the [ImageView] to highlight, or null for no active icon.
     * @return the updated [LinearLayoutCompat] containing all menu icons.
     */
    private fun tint(selectedIcon: ImageView?): LinearLayoutCompat {
        val iconsContainer = binding.includeIcons.iconsContainer
        val colorNonActive = ResourcesCompat.getColor(iconsContainer.resources, R.color.colorMenuIcon, null)
        // The active highlight colour depends on emergency mode; inactive icons always use the
        // menu icon colour.
        val colorActive = ResourcesCompat.getColor(iconsContainer.resources, if (Tools.emergency()) R.color.colorEmergency else R.color.colorPrimary, null)
        // Resets every ImageView child except the network icon, whose tint ConnectionTinter
        // controls, before the selected icon is coloured.
        iconsContainer.children.forEach { icon ->
            if (icon.id != R.id.menuNetwork && icon is ImageView) {
                icon.imageTintList = ColorStateList.valueOf(colorNonActive)
            }
        }
        selectedIcon?.imageTintList = ColorStateList.valueOf(colorActive)

        return iconsContainer
    }

    /**
     * Displays an emergency-mode launch dialog if needed.
     */
    private fun checkEmergency() {
        if (Tools.emergency()) {
            // Posting defers the dialog until the root view's queue runs, after onCreate has
            // returned.
            binding.root.post {
                ViewHelper.showConfirmationDialog(
                    R.string.dialog_emergency_launch_title,
                    R.string.dialog_emergency_launch_text,
                    R.drawable.ic_emergency_circle,
                    R.string.dialog_ok,
                    null, true, null, null
                )
            }
        }
    }

    /**
     * Observes connection changes and performs relevant UI actions.
     */
    private fun observeConnection() {
        // The observer is bound to this activity's lifecycle, so emissions stop once it is
        // destroyed.
        APPLICATION.connectionChange.observe(this) { _ ->
            saintConnectedCheck()
            saintHotspotCheck()
            menuItemsCheck()
            tinter.tint()
        }
    }

    /**
     * Displays notification when connected to SAINT, disconnected from it, or offline.
     *
     */
    private fun saintConnectedCheck() {
        // Emergency mode suppresses all connection dialogs and leaves lastConnection untouched.
        if (Tools.emergency()) return
        // offOnCheck runs only when the type changed; if it shows its dialog, lastConnection is
        // not updated. Example: lastConnection OFFLINE, now INTERNET with the bypass flag set
        // gives the login dialog and lastConnection stays OFFLINE; if that dialog is already
        // showing, lastConnection becomes INTERNET and no dialog appears.
        if (lastConnection != Tools.connectionType() && !offOnCheck()) {
            lastConnection = Tools.connectionType()
            when (Tools.connectionType()) {
                ConnectionType.LOCAL_ON -> binding.root.post {
                    ViewHelper.showConfirmationDialog(
                        null, R.string.dialog_saint_on_info, null, R.string.dialog_ok, null, false, null, null)
                }
                ConnectionType.LOCAL_OFF -> binding.root.post {
                    ViewHelper.showConfirmationDialog(
                        null, R.string.dialog_saint_off_info, null, R.string.dialog_ok, null, false, null, null)
                }
                ConnectionType.OFFLINE -> binding.root.post {
                    ViewHelper.showConfirmationDialog(
                        null, R.string.dialog_offline, null, R.string.dialog_ok, null, false, null, null)
                }
                else -> {}
            }
        }
    }

    /**
     * True when the current type is LOCAL_ON or INTERNET and the last announced one was OFFLINE or
     * LOCAL_OFF; a null lastConnection makes it false.
     */
    private fun fromOffToOn() = (Tools.connectionType() == ConnectionType.LOCAL_ON || Tools.connectionType() == ConnectionType.INTERNET) && (lastConnection == ConnectionType.OFFLINE  || lastConnection == ConnectionType.LOCAL_OFF)

    /**
     * Displays notification when a SAINT hotspot becomes available while on the internet.
     *
     */
    private fun saintHotspotCheck() {
        // If the hotspot is available and already seen, nothing happens. If it vanished after
        // being seen, the flag is reset. If it is not yet seen and the device is on INTERNET while
        // it is available, the dialog is shown once.
        if (!Tools.saintAvailable() || !saintSeen) {
            if (!Tools.saintAvailable() && saintSeen) {
                saintSeen = false
            }
            if (Tools.connectionType() == ConnectionType.INTERNET && Tools.saintAvailable()) {
                saintSeen = true
                binding.root.post {
                    ViewHelper.showConfirmationDialog(
                        null, R.string.dialog_saint_available, null, R.string.dialog_ok, null, false, null, null)
                }
            }
        }
    }

    /**
     * Manages the on-off connection change logic: when coming back online with the
     * OAuth bypass active, asks whether to log in or stay offline.
     *
     */
    private fun offOnCheck(): Boolean {
        // The bypass flag defaults to false, and the showing check prevents a second dialog while
        // one is pending.
        if (fromOffToOn() && Prefs.getBoolean("oauth.bypass", false) && !showing) {
            // Set before posting so emissions arriving before the dialog appears cannot queue
            // another.
            showing = true
            binding.root.post {
                ViewHelper.showTwoOptionDialog(
                    null,
                    if (Tools.connectionType() == ConnectionType.LOCAL_ON || Tools.connectionType() == ConnectionType.LOCAL_OFF) {
                        R.string.dialog_stay_offline_saint
                    } else {
                        R.string.dialog_stay_offline
                    },
                    null,
                    null,
                    R.string.dialog_stay_btn_login,
                    R.string.dialog_stay_btn_offline,
                    null, false, false, null, {
                        // Choosing login logs out; showing is not cleared on this path.
                        APPLICATION.INSTANCE.logout()
                    }, {
                        // Choosing to stay offline writes the previous offline or local-off type
                        // back into the application's connection type, then allows the dialog
                        // again.
                        APPLICATION.mConnectionType = lastConnection
                        showing = false
                    })
            }
            // True tells saintConnectedCheck to skip its own update and dialog for this emission.
            return true
        }
        return false
    }
}

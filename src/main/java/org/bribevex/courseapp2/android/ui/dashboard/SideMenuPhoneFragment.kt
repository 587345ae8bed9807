/*
 * Builds the phone side menu and keeps it in step with app state. onCreateView inflates the
 * binding, creates a ConnectionTinter for the network icon and fills the label and icon sets, then
 * wires the row clicks and the two observers. Every click handler first calls the activity's
 * toggleMenu(false), then navigates, opens a link, syncs, logs out or shows the terms. The
 * connection observer retints the network icon and shows or hides rows, while the menu-item
 * observer highlights the selected row. The binding, tinter and both sets belong to the current
 * view and are released in onDestroyView.
 */
package org.bribevex.courseapp2.android.ui.dashboard

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArraySet
import androidx.collection.arraySetOf
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import org.bribevex.courseapp2.android.APPCONFIG
import org.bribevex.courseapp2.android.APPLICATION
import org.bribevex.courseapp2.android.BuildConfig
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.databinding.ActivityDashboardBinding
import org.bribevex.courseapp2.android.databinding.FragmentSidemenuPhoneBinding
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.helpers.ui.ConnectionTinter
import org.bribevex.courseapp2.android.model.ConnectionType
import org.bribevex.courseapp2.android.model.MenuItem

class SideMenuPhoneFragment : Fragment() {
    // MENUVIEW
    private var _binding: FragmentSidemenuPhoneBinding? = null
    /**
     * Tints the network icon on every connection change; it exists only between onCreateView and
     * onDestroyView.
     */
    private var tinter: ConnectionTinter? = null

    private val viewModel: SharedViewModel by activityViewModels()

    /**
     * Together with allIcons, lets tint reset every row to the base colour before it highlights
     * one. The network label is included, but no network icon is in allIcons, because
     * ConnectionTinter owns that icon's tint.
     */
    private val allLabels = ArraySet<TextView>()
    private val allIcons = ArraySet<ImageView>()

    // LIFECYCLE
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        _binding = FragmentSidemenuPhoneBinding.inflate(inflater, container, false)
        binding?.let { menu ->
            tinter = ConnectionTinter(
                resources,
                menu.menuNetwork)
            menu.labelVersion.text = getString(R.string.menu_version, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE)

            // Clearing first keeps the sets holding only the widgets of the view just inflated.
            allLabels.clear()
            allLabels.addAll(arraySetOf(menu.labelDashboard, menu.labelCourses,
                menu.labelItinerary, menu.labelLms, menu.labelHelpdesk, menu.labelNetwork,
                menu.labelArchive, menu.labelCleanup, menu.labelTransfer))

            allIcons.clear()
            allIcons.addAll(arraySetOf(menu.menuDashbard, menu.menuCourses,
                menu.menuItinerary, menu.menuLms, menu.menuHelpdesk, menu.menuArchive,
                menu.menuCleanup, menu.menuTransfer))
        }

        // These run after inflation because each acts through binding and does nothing while it is
        // null.
        setupMenuClicks()
        observeNetworkStatus()
        observeMenuSelection()

        // The connection observer never touches the terms or network groups, so hiding them here
        // holds for the whole life of the view.
        if (Tools.whitelabeled) {
            binding?.groupTerms?.visibility = View.GONE
            binding?.groupNetwork?.visibility = View.GONE
        }

        return binding?.root
    }

    // VIEWLOGIC
    private val binding: FragmentSidemenuPhoneBinding?
        get() = _binding

    private fun setupMenuClicks(): FragmentSidemenuPhoneBinding? {
        return binding?.let { menu ->
            menu.groupBurger.setOnClickListener { toggleMenu() }
            clickNavigate(menu.groupDashboard, R.id.fragmentDashboard)
            clickNavigate(menu.groupCourses, R.id.fragmentCoursesOverview)
            clickNavigate(menu.groupItinerary, R.id.fragmentItinerary)
            // The link is the configured LMS base URL with the current app language appended as a
            // path segment.
            clickLinkout(menu.groupLms, "${APPCONFIG.LMS_URL}/${Tools.appLanguage}")
            clickNavigate(menu.groupHelpdesk, R.id.fragmentHelpdesk)

            // ONLY PHONES
            clickNavigate(menu.groupNetwork, R.id.fragmentConnection)

            // CUSTOM SYNC
            menu.groupSync.setOnClickListener {
                // The safe cast makes the sync a no-op when the host is not a DashboardActivity;
                // the menu still closes.
                toggleMenu()
                (activity as? DashboardActivity)?.syncManifest()
            }
            // OTHER ACTIONS
            clickNavigate(menu.groupArchive, R.id.fragmentArchiveOverview)
            clickNavigate(menu.groupCleanup, R.id.fragmentCleanup)
            clickNavigate(menu.groupTransfer, R.id.fragmentTransfer)

            menu.groupLogout.setOnClickListener {
                toggleMenu()
                APPLICATION.INSTANCE.showLogout()
            }
            menu.groupTerms.setOnClickListener {
                toggleMenu()
                // USE PDF VIEWER WHEN OFFLINE
                when (Tools.connectionType()) {
                    // When there is no connection, or the type is LOCAL_OFF, the bundled PDF opens
                    // through navigation with its name under ARG_PDF; any other type opens the web
                    // page.
                    ConnectionType.LOCAL_OFF, ConnectionType.OFFLINE -> findNavController().navigate(R.id.activityPdf,
                        bundleOf("ARG_PDF" to "privacy_policy.pdf"))
                    else -> Tools.linkOut(context, "https://www.learning.example/en/greater-good-principles")
                }
            }
            return menu
        }
    }

    /**
     * Paints all labels and listed icons in colorMenuIcon, then paints the chosen pair in
     * colorEmergency when Tools.emergency() is true, otherwise colorPrimary. A null img highlights
     * only the label, which is used for the network row. It also closes the menu, so every
     * selection change closes it.
     */
    private fun tint(img: ImageView?, selectedLabel: TextView): FragmentSidemenuPhoneBinding? {
        return binding?.let { menu ->
            val iconColor = ResourcesCompat.getColor(resources, R.color.colorMenuIcon, null)
            val highlightColor = ResourcesCompat.getColor(resources,
                if (Tools.emergency()) R.color.colorEmergency
                else R.color.colorPrimary, null)

            allLabels.forEach { label -> label.setTextColor(iconColor) }
            allIcons.forEach { icon -> icon.imageTintList = ColorStateList.valueOf(iconColor) }

            if (img != null) {
                img.imageTintList = ColorStateList.valueOf(highlightColor)
            }

            selectedLabel.setTextColor(highlightColor)
            toggleMenu()

            return menu
        }
    }

    /**
     * Returns whatever the activity's toggleMenu returns, or null when the host is not a
     * DashboardActivity.
     */
    private fun toggleMenu() : ActivityDashboardBinding? {
        return (activity as? DashboardActivity)?.toggleMenu(false)
    }

    // HELPERS
    private fun clickNavigate(view: View, targetId: Int) {
        view.setOnClickListener {
            toggleMenu()
            findNavController().navigate(targetId)
        }
    }

    private fun clickLinkout(view: View, target: String) {
        view.setOnClickListener {
            toggleMenu()
            Tools.linkOut(it.context, target)
        }
    }

    private fun observeNetworkStatus() {
        // Bound to the view lifecycle, so updates stop once the view is destroyed.
        APPLICATION.connectionChange.observe(viewLifecycleOwner) {
            tinter?.tint()
            binding?.let { menu ->
                if (Tools.emergency()) {
                    menu.groupDashboard.visibility = View.GONE
                    menu.groupHelpdesk.visibility = View.GONE
                    menu.groupLogout.visibility = View.GONE
                    menu.groupSync.visibility = View.GONE
                    menu.groupArchive.visibility = View.GONE
                    menu.groupCleanup.visibility = View.GONE
                    // In an emergency, six groups are hidden and the connection type is ignored.
                    // Courses, Itinerary, LMS and Transfer keep their last visibility.
                    return@observe // SHORTCUT: nothing else to change when emergency exists
                }

                // Only INTERNET and LOCAL_ON make groups visible again, which also undoes an
                // earlier emergency. The other branches only hide. For example, after OFFLINE
                // hides Sync and Archive, a switch to LOCAL_OFF leaves them hidden. They return
                // only with INTERNET or LOCAL_ON.
                when (Tools.connectionType()) {
                    ConnectionType.INTERNET, ConnectionType.LOCAL_ON -> {
                        menu.groupDashboard.visibility = View.VISIBLE
                        menu.groupCourses.visibility = View.VISIBLE
                        menu.groupLms.visibility = View.VISIBLE
                        menu.groupHelpdesk.visibility = View.VISIBLE
                        menu.groupSync.visibility = View.VISIBLE
                        menu.groupArchive.visibility = View.VISIBLE
                        menu.groupCleanup.visibility = View.VISIBLE
                        menu.groupLogout.visibility = View.VISIBLE
                    }
                    ConnectionType.LOCAL_OFF -> {
                        menu.groupLms.visibility = View.GONE
                        menu.groupHelpdesk.visibility = View.GONE
                    }
                    ConnectionType.OFFLINE -> {
                        menu.groupLms.visibility = View.GONE
                        menu.groupHelpdesk.visibility = View.GONE
                        menu.groupSync.visibility = View.GONE
                        menu.groupArchive.visibility = View.GONE
                    }
                    else -> { /* DO NOTHING */ }
                }
            }
        }
    }

    private fun observeMenuSelection() {
        // Maps each selected MenuItem to its icon and label pair. Other values change no colours
        // and do not close the menu.
        viewModel.menuItem.observe(viewLifecycleOwner) {
            binding?.let { menu ->
                when (it) {
                    MenuItem.Dashboard -> tint(menu.menuDashbard, menu.labelDashboard)
                    MenuItem.Courses -> tint(menu.menuCourses, menu.labelCourses)
                    MenuItem.Itinerary -> tint(menu.menuItinerary, menu.labelItinerary)
                    MenuItem.Helpdesk -> tint(menu.menuHelpdesk, menu.labelHelpdesk)
                    // Passes no icon because the network icon's colour shows connection state
                    // rather than selection.
                    MenuItem.Connection -> tint(null, menu.labelNetwork)
                    MenuItem.Archive -> tint(menu.menuArchive, menu.labelArchive)
                    MenuItem.Cleanup -> tint(menu.menuCleanup, menu.labelCleanup)
                    MenuItem.Transfer -> tint(menu.menuTransfer, menu.labelTransfer)
                    else -> {}
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding and tinter lets callbacks that arrive late fall through their null
        // checks. Clearing the sets releases the old view's widgets.
        _binding = null
        tinter = null
        allLabels.clear()
        allIcons.clear()
    }
}

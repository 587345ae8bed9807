/*
 * Hosts a side menu that slides in from the left, turning taps on its entries into navigation,
 * external links, sync or logout, and keeping its look in step with app state. onCreateView
 * inflates the binding, attaches the sheet behaviour and its callback, collects the nine entry
 * labels into allLabels, then wires clicks and two observers. The sheet callback fades labels
 * while sliding and reports the open state to the shared view model. The observers rework entry
 * visibility on connection changes and highlight the selected entry. onDestroyView drops the
 * binding and the label set.
 */
package org.bribevex.courseapp2.android.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.collection.ArraySet
import androidx.collection.arraySetOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import org.bribevex.courseapp2.android.APPCONFIG
import org.bribevex.courseapp2.android.APPLICATION
import org.bribevex.courseapp2.android.BuildConfig
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.databinding.FragmentSidemenuBinding
import org.bribevex.courseapp2.android.databinding.LayoutSidemenuExpandedBinding
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.helpers.ui.LeftSheetBehavior
import org.bribevex.courseapp2.android.model.ConnectionType
import org.bribevex.courseapp2.android.model.MenuItem

class SideMenuFragment : Fragment() {
    /**
     * Scoped to the activity, so menuOpen and menuScroll posted here and menuItem set elsewhere
     * are shared with other fragments of the same activity.
     */
    private val viewModel: SharedViewModel by activityViewModels()
    /**
     * Null outside the view lifecycle; every callback reaches views through safe calls, so a late
     * event after onDestroyView does nothing.
     */
    private var binding: FragmentSidemenuBinding? = null

    /**
     * Assigned in onCreateView before any click listener is set, since most listeners and
     * toggleMenu read its state.
     */
    private lateinit var sheetBehavior: LeftSheetBehavior<FrameLayout>
    private val sheetCallback = object : LeftSheetBehavior.LeftSheetCallback() {
        override fun onSlide(leftSheet: View, slideOffset: Float) {
            //slide > -0.1 is invisible, slide < -0.1 is visible
            binding?.includeLabels?.labelContainer?.children?.forEach { view ->
                if (view is RelativeLayout) {
                    // Visibility is all-or-nothing rather than proportional: an offset of -0.5
                    // gives alpha 1, while -0.05 gives alpha 0.
                    view.alpha = if (slideOffset < -.1f) 1F else 0F
                }
                if(view.id == R.id.labelVersion || view.id == R.id.labelCopyright) {
                    view.alpha = if (slideOffset < -.1f) 1F else 0F
                }
            }
        }

        override fun onStateChanged(leftSheet: View, newState: Int) {
            // Only the expanded constant counts as open; every other state, including dragging or
            // settling, posts false and shows the burger icon.
            val expandedState = newState == BottomSheetBehavior.STATE_EXPANDED
            viewModel.menuOpen.postValue(expandedState)
            binding?.includeLabels?.anchorClose?.setImageResource(if(expandedState) R.drawable.ic_menu_close else R.drawable.ic_menu_burger)
        }
    }

    /**
     * The nine menu entry labels that tint recolours together; it is refilled on each view
     * creation and emptied on destruction so it never holds views from a destroyed layout.
     */
    private val allLabels: ArraySet<TextView> = ArraySet()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSidemenuBinding.inflate(inflater, container, false)

        binding?.let { safeBinding ->
            sheetBehavior = LeftSheetBehavior.from(safeBinding.nestyMenu)
            sheetBehavior.addLeftSheetCallback(sheetCallback)
            // Each scroll of the menu posts its vertical offset to the shared view model; the
            // listener is attached after casting nestyMenu to NestedScrollView.
            val yChange = NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                viewModel.menuScroll.postValue(scrollY)
            }
            (safeBinding.nestyMenu as NestedScrollView).setOnScrollChangeListener(yChange)

            // Fills the version label with the build's version name and version code.
            safeBinding.includeLabels.labelVersion.text = getString(R.string.menu_version, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE)

            // Cleared first so labels from an earlier view do not stay in the set when the view is
            // recreated.
            allLabels.clear()
            val dash = safeBinding.includeLabels.labelDashboard
            val courses = safeBinding.includeLabels.labelCourses
            val itinerary = safeBinding.includeLabels.labelItinerary
            val lms = safeBinding.includeLabels.labelLms
            val helpdesk = safeBinding.includeLabels.labelHelpdesk
            val connection = safeBinding.includeLabels.labelNetwork
            val archive = safeBinding.includeLabels.labelArchive
            val cleanup = safeBinding.includeLabels.labelCleanup
            val transfer = safeBinding.includeLabels.labelTransfer


            allLabels.addAll(arraySetOf(dash, courses, itinerary, lms, helpdesk, connection, archive, cleanup, transfer))
        }

        // Runs after the binding and sheet behaviour exist, since the listeners and observers set
        // up here depend on both.
        setupMenuClicks()
        observeNetworkStatus()
        observeMenuSelection()
        // Hides these groups at once, before the first connection update reaches the observer.
        if(Tools.whitelabeled){
            binding?.includeLabels?.groupTerms?.visibility = View.GONE
            binding?.includeLabels?.groupNetwork?.visibility = View.GONE
        }
        return binding?.root
    }

    private fun observeNetworkStatus() {
        APPLICATION.connectionChange.observe(viewLifecycleOwner) { status ->
            binding?.includeLabels?.let { labels ->
                if(Tools.emergency()){
                    labels.groupDashboard.visibility = View.GONE
                    labels.groupItinerary.visibility = View.GONE
                    labels.groupHelpdesk.visibility = View.GONE
                    labels.groupSync.visibility = View.GONE
                    labels.groupLogout.visibility = View.GONE
                    labels.groupArchive.visibility = View.GONE
                    labels.groupCleanup.visibility = View.GONE
                    labels.groupTransfer.visibility= View.GONE
                    return@observe
                }
                // The offline and local-off branches only hide groups; groups they do not name
                // keep whatever visibility an earlier update gave them. For example, sync and
                // archive hidden by an offline update stay hidden after a local-off update.
                when (Tools.connectionType()) {
                    ConnectionType.OFFLINE -> {
                        labels.groupItinerary.visibility = View.GONE
                        labels.groupLms.visibility = View.GONE
                        labels.groupHelpdesk.visibility = View.GONE
                        labels.groupSync.visibility = View.GONE
                        labels.groupArchive.visibility = View.GONE
                    }
                    ConnectionType.LOCAL_OFF -> {
                        labels.groupItinerary.visibility = View.GONE
                        labels.groupLms.visibility = View.GONE
                        labels.groupHelpdesk.visibility = View.GONE
                    }
                    ConnectionType.LOCAL_ON -> {
                        // Online states first show every child of the labels root, then hide the
                        // itinerary again for facilitators.
                        labels.root.children.forEach { child ->
                            child.visibility = View.VISIBLE
                        }
                        labels.groupItinerary.visibility = if (Tools.isFacilitator()) View.GONE else View.VISIBLE
                    }
                    ConnectionType.INTERNET -> {
                        labels.root.children.forEach { child ->
                            child.visibility = View.VISIBLE
                        }
                        labels.groupItinerary.visibility = if (Tools.isFacilitator()) View.GONE else View.VISIBLE
                    }
                }
                // Whitelabeled builds keep the terms and network groups hidden.
                if (Tools.whitelabeled) {
                    labels.groupTerms.visibility = View.GONE
                    labels.groupNetwork.visibility = View.GONE
                }
            }
        }
    }

    private fun observeMenuSelection() {
        viewModel.menuItem.observe(viewLifecycleOwner) { selected ->
            binding?.includeLabels?.let { labels ->
                when (selected) {
                    MenuItem.Dashboard -> tint(labels.labelDashboard)
                    MenuItem.Courses -> tint(labels.labelCourses)
                    MenuItem.Itinerary -> tint(labels.labelItinerary)
                    MenuItem.Helpdesk -> tint(labels.labelHelpdesk)
                    MenuItem.Connection -> tint(labels.labelNetwork)
                    MenuItem.Archive -> tint(labels.labelArchive)
                    MenuItem.Cleanup -> tint(labels.labelCleanup)
                    MenuItem.Transfer -> tint(labels.labelTransfer)
                    else -> return@observe
                }
            }
        }
    }

    /**
     * Returns the labels binding when the view exists, or null otherwise.
     */
    private fun setupMenuClicks(): LayoutSidemenuExpandedBinding? {
        return binding?.let { safeBinding ->
            val labels = safeBinding.includeLabels

            labels.groupBurger.setOnClickListener { toggleMenu() }
            clickNavigate(labels.groupDashboard, R.id.fragmentDashboard)
            clickNavigate(labels.groupCourses, R.id.fragmentCoursesOverview)
            clickNavigate(labels.groupItinerary, R.id.fragmentItinerary)
            // The link target is built once here from the configured LMS address and the current
            // language, so a later language change applies only after the view is rebuilt.
            clickLinkout(labels.groupLms, APPCONFIG.LMS_URL + "/" + Tools.appLanguage)
            clickNavigate(labels.groupHelpdesk, R.id.fragmentHelpdesk)
            clickNavigate(labels.groupNetwork, R.id.fragmentConnection)
            // Sync acts only on a fully expanded menu; it collapses the sheet and starts the
            // manifest sync when hosted by DashboardActivity.
            labels.groupSync.setOnClickListener {
                if(sheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                    return@setOnClickListener
                }
                toggleMenu(true)
                if (activity is DashboardActivity) {
                    (activity as DashboardActivity).syncManifest()
                }
            }
            // Archive, cleanup and transfer pass onlyExpanded, so taps while the menu is collapsed
            // or moving are ignored.
            clickNavigate(labels.groupArchive, R.id.fragmentArchiveOverview, true)
            clickNavigate(labels.groupCleanup, R.id.fragmentCleanup, true)
            clickNavigate(labels.groupTransfer, R.id.fragmentTransfer, true)
            // Logout runs whatever the sheet state, collapsing it before showing the logout
            // prompt.
            labels.groupLogout.setOnClickListener {
                toggleMenu(true)
                APPLICATION.INSTANCE.showLogout()
            }

            labels.groupTerms.setOnClickListener {
                if(sheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                    return@setOnClickListener
                }
                toggleMenu(true)
                // Without internet the privacy policy opens as a bundled PDF through navigation;
                // in other states it opens as an external web page.
                when (Tools.connectionType()) {
                    ConnectionType.OFFLINE,
                    ConnectionType.LOCAL_OFF -> {
                        findNavController().navigate(
                            R.id.activityPdf, bundleOf(
                                "ARG_PDF" to "privacy_policy.pdf"
                            )
                        )
                    }
                    else -> {
                        Tools.linkOut(context, "https://www.courses.example/en/greater-good-principles")
                    }
                }
            }
            labels
        }
    }

    /**
     * Resets every label in allLabels to the icon colour, then marks the chosen label with the
     * emergency or primary colour and collapses the menu. Returns the label container, or null
     * when the binding or container is absent.
     */
    private fun tint(label: TextView): ConstraintLayout? {
        return binding?.let { safeBinding ->
            val labels = safeBinding.includeLabels
            labels.labelContainer?.let { container ->
                val iconColor = ResourcesCompat.getColor(container.resources, R.color.colorMenuIcon, null)
                val color = ResourcesCompat.getColor(container.resources, if (Tools.emergency()) R.color.colorEmergency else R.color.colorPrimary, null)
                allLabels.forEach { menuLabel ->
                    menuLabel.setTextColor(iconColor)
                }
                label.setTextColor(color)
                toggleMenu(close = true)
                return container
            }
        }
    }


    // Any explicit argument collapses the menu; without one it toggles between collapsed and expanded
    private fun toggleMenu(close: Boolean? = null) {
        // With no argument, the current sheet state decides: collapsed becomes expanded, and any
        // other state becomes collapsed.
        val state = close ?: sheetBehavior.state
        sheetBehavior.state = if (state == STATE_COLLAPSED) STATE_EXPANDED else STATE_COLLAPSED
    }

    /**
     * Sets a listener that collapses the menu and then navigates to the destination id. With
     * onlyExpanded true, a tap does nothing unless the sheet is fully expanded.
     */
    private fun clickNavigate(view: View, destination: Int, onlyExpanded : Boolean = false) {
        view.setOnClickListener {
            if(onlyExpanded && sheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                return@setOnClickListener
            }
            toggleMenu(true)
            findNavController().navigate(destination)
        }
    }

    /**
     * Collapses the menu, then opens the target through Tools.linkOut using the tapped view's
     * context.
     */
    private fun clickLinkout(view: View, target: String) {
        view.setOnClickListener {
            toggleMenu(true)
            Tools.linkOut(it.context, target)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both the binding and the label set stops the fragment from keeping views of the
        // destroyed layout while it lives on.
        binding = null
        allLabels.clear()
    }
}

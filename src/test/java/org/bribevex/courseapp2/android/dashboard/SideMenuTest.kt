/*
 * Drives the dashboard's side menu on a phone and on a tablet (sw600dp), and in emergency mode
 * after a fallback login. For each entry in the shared table, the tests click the menu group and
 * then check three things: the navigation destination, that only that entry's label has the
 * highlight colour, and on tablets the icon's tint. They also cut and restore the network to check
 * which groups stay visible offline. On a tablet the sheet must be expanded before each click, and
 * it collapses again once the screen opens.
 */
package org.bribevex.courseapp2.android.dashboard

import android.view.View
import android.widget.ImageView
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.ui.dashboard.DashboardActivity
import org.bribevex.courseapp2.android.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServers

/** Job 8: the side menu on phones (SideMenuPhoneFragment) and tablets (SideMenuFragment with LeftSheetBehavior). */
class SideMenuTest : DeviceTest() {

    /** Menu entry, the screen it opens, its label and its icon in the tablet's icon column. */
    private class Entry(val group: Int, val screen: Int, val label: Int, val icon: Int?)

    /**
     * The network entry has no icon in the tablet's icon column, so its icon is null and the tint
     * check skips it.
     */
    private val entries = listOf(
        Entry(R.id.groupCourses, R.id.fragmentCoursesOverview, R.id.labelCourses, R.id.menuCourses),
        Entry(R.id.groupItinerary, R.id.fragmentItinerary, R.id.labelItinerary, R.id.menuItinerary),
        Entry(R.id.groupHelpdesk, R.id.fragmentHelpdesk, R.id.labelHelpdesk, R.id.menuHelpdesk),
        Entry(R.id.groupNetwork, R.id.fragmentConnection, R.id.labelNetwork, null),
        Entry(R.id.groupArchive, R.id.fragmentArchiveOverview, R.id.labelArchive, R.id.menuArchive),
        Entry(R.id.groupCleanup, R.id.fragmentCleanup, R.id.labelCleanup, R.id.menuCleanup),
        Entry(R.id.groupTransfer, R.id.fragmentTransfer, R.id.labelTransfer, R.id.menuTransfer),
        Entry(R.id.groupDashboard, R.id.fragmentDashboard, R.id.labelDashboard, R.id.menuDashboard))

    /** Only [label] of the menu's labels has the highlight colour. */
    private fun assertHighlighted(a: DashboardActivity, label: Int) =
        entries.forEach { assertEquals(color(if (it.label == label) R.color.colorPrimary else R.color.colorMenuIcon), textColor(a, it.label)) }

    /**
     * Hidden groups must be GONE, not just invisible, so they take no space in the menu.
     */
    private fun assertShown(a: DashboardActivity, groups: List<Int>, hidden: List<Int>) {
        groups.forEach { assertTrue(visible(a, it)) }
        hidden.forEach { assertEquals(View.GONE, a.findViewById<View>(it).visibility) }
    }

    @Test
    fun phoneEntriesOpenTheirScreens() {
        val a = startDashboard().get()
        // The burger opens the menu and hides itself; the menu's own burger group closes it and
        // brings the first one back.
        a.findViewById<View>(R.id.phoneMenuBurger).performClick()
        assertTrue(visible(a, R.id.sideMenu) && !visible(a, R.id.phoneMenuBurger))
        a.findViewById<View>(R.id.groupBurger).performClick()
        assertTrue(!visible(a, R.id.sideMenu) && visible(a, R.id.phoneMenuBurger))

        for (entry in entries) {
            phoneMenu(a, entry.group)
            // Navigation is asynchronous, so the test waits for the label's colour to change
            // before it reads the destination.
            waitUntil("${a.resources.getResourceEntryName(entry.screen)} highlighted") { textColor(a, entry.label) == color(R.color.colorPrimary) }
            assertEquals(entry.screen, destination(a))
            assertHighlighted(a, entry.label)
            assertTrue(!visible(a, R.id.sideMenu))
        }
        // This entry opens a browser with a web address instead of a screen in the app.
        phoneMenu(a, R.id.groupLms)
        assertEquals("https://learning.courseplatform.example/en", browserOpened())

        // On the phone these groups stay visible offline, while the groups in the next list are
        // hidden until the network returns.
        val all = listOf(R.id.groupDashboard, R.id.groupCourses, R.id.groupItinerary, R.id.groupNetwork, R.id.groupCleanup,
            R.id.groupTransfer, R.id.groupTerms, R.id.groupLogout)
        val online = listOf(R.id.groupLms, R.id.groupHelpdesk, R.id.groupSync, R.id.groupArchive)
        networkLost()
        assertShown(a, all, online)
        networkBack()
        assertShown(a, all + online, emptyList())
    }

    @Test
    fun phoneMenuInEmergencyMode() {
        // In emergency mode the login offers a fallback, and confirming it starts the dashboard
        // without a normal sign-in.
        StubServers.emergency = true
        grantLocation()
        val login = closeAtEnd(Robolectric.buildActivity(LoginActivity::class.java).setup()).get()
        waitUntil("fallback dialog") { latestDialog()?.findViewById<View>(R.id.btnPositive) != null }
        clickInDialog(R.id.btnPositive)
        val dashboard = started(DashboardActivity::class.java)
        closeFinished(login)
        // The dashboard is built from the intent that the login started, so it gets the same
        // extras a real start would.
        val a = closeAtEnd(Robolectric.buildActivity(DashboardActivity::class.java, dashboard).setup()).get()

        assertEquals(R.id.fragmentCoursesOverview, destination(a))
        // In emergency mode the highlight uses the emergency colour instead of the primary colour.
        waitUntil("courses highlighted") { textColor(a, R.id.labelCourses) == color(R.color.colorEmergency) }
        assertShown(a, listOf(R.id.groupCourses, R.id.groupNetwork, R.id.groupTerms),
            listOf(R.id.groupDashboard, R.id.groupHelpdesk, R.id.groupSync, R.id.groupArchive, R.id.groupCleanup, R.id.groupLogout))
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun tabletSheetExpandsAndItsEntriesOpenTheirScreens() {
        val a = startDashboard().get()
        // nestyMenu is the sheet; it is collapsed when its left edge is offset off-screen (left <
        // 0) and expanded when left is 0.
        val sheet = a.findViewById<View>(R.id.nestyMenu)
        val icons = a.findViewById<View>(R.id.includeIcons)
        fun burger() = a.findViewById<View>(R.id.groupBurger).performClick()
        // Expanded and collapsed also require the archive group and its icon to be fully shown
        // (alpha 1) or fully faded (alpha 0), so the check waits for the animation to end.
        fun expanded() = sheet.left == 0 && a.findViewById<View>(R.id.groupArchive).alpha == 1f && icons.findViewById<View>(R.id.menuArchive).alpha == 1f
        fun collapsed() = sheet.left < 0 && a.findViewById<View>(R.id.groupArchive).alpha == 0f && icons.findViewById<View>(R.id.menuArchive).alpha == 0f
        // A tablet starts with the sheet collapsed.
        assertTrue(a.resources.getBoolean(R.bool.isTablet) && collapsed())
        burger()
        waitUntil("expanded") { expanded() }
        burger()
        waitUntil("collapsed") { collapsed() }

        // Archive (like cleanup, transfer, sync and terms) opens only from the expanded sheet.
        a.findViewById<View>(R.id.groupArchive).performClick()
        // While the sheet is collapsed, a click on archive leaves the dashboard as the
        // destination.
        assertEquals(R.id.fragmentDashboard, destination(a))

        // Each entry needs the sheet expanded first; the wait after the click also requires the
        // sheet to collapse again.
        for (entry in entries) {
            burger()
            waitUntil("expanded") { expanded() }
            a.findViewById<View>(entry.group).performClick()
            waitUntil("${a.resources.getResourceEntryName(entry.screen)} highlighted") { textColor(a, entry.label) == color(R.color.colorPrimary) && collapsed() }
            assertEquals(entry.screen, destination(a))
            assertHighlighted(a, entry.label)
            // The tablet's icon column shows the same highlight through the icon's tint.
            entry.icon?.let { assertEquals(color(R.color.colorPrimary), icons.findViewById<ImageView>(it).imageTintList?.defaultColor) }
        }

        // Unlike on the phone, the tablet also hides itinerary offline, and the matching icons in
        // the icon column go away as well.
        networkLost()
        assertShown(a, listOf(R.id.groupDashboard, R.id.groupCourses, R.id.groupNetwork, R.id.groupCleanup, R.id.groupTransfer),
            listOf(R.id.groupItinerary, R.id.groupLms, R.id.groupHelpdesk, R.id.groupSync, R.id.groupArchive))
        listOf(R.id.menuLms, R.id.menuHelpdesk, R.id.menuSync, R.id.menuArchive).forEach { assertEquals(View.GONE, icons.findViewById<View>(it).visibility) }
    }
}

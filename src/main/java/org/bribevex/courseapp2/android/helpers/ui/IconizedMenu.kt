package org.bribevex.courseapp2.android.helpers.ui

import android.content.Context
import android.view.Gravity
import android.view.MenuItem
import android.view.View

import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.view.menu.MenuPresenter

/**
 * Popup menu over an anchor view that forces item icons to show, which a plain popup menu does not
 * do.
 */
class IconizedMenu(private val context: Context, private val anchor: View) : MenuBuilder.Callback, MenuPresenter.Callback {
    interface OnMenuItemClickListener {
        /**
         * Called when a menu item is clicked.
         *
         * @param item the menu item that was clicked
         * @return `true` if the event was handled, `false` otherwise
         */
        fun onMenuItemClick(item: MenuItem): Boolean
    }
    interface OnDismissListener {
        /**
         * Called when the associated menu has been dismissed.
         *
         * @param menu the receiver
         */
        fun onDismiss(menu: IconizedMenu)
    }

    val menuInflater: SupportMenuInflater = SupportMenuInflater(context)
    val menu: MenuBuilder = MenuBuilder(context)
    private val popup: MenuPopupHelper = MenuPopupHelper(context, menu, anchor)
    var itemClickListener: OnMenuItemClickListener? = null
    var dismissListener: OnDismissListener? = null

    /**
     * The menu must route selections here and the popup must report closes here, or neither
     * listener is ever called.
     */
    init {
        menu.setCallback(this)
        popup.setPresenterCallback(this)
        popup.setForceShowIcon(true)
        popup.gravity = Gravity.RIGHT
    }

    fun show() { popup.show() }
    fun dismiss() { popup.dismiss() }

    // region CALLBACKS
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem) : Boolean {
        // Without a listener the click counts as unhandled.
        return itemClickListener?.onMenuItemClick(item) ?: false
    }

    /**
     * Fires for every close, including closes caused by choosing an item, not only outside taps.
     */
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        dismissListener?.onDismiss(this)
    }
    override fun onMenuModeChange(menu: MenuBuilder) {}
    /**
     * Sub-menus open as a separate popup on the same anchor; returning true marks the request as
     * handled even when nothing is shown.
     */
    override fun onOpenSubMenu(subMenu: MenuBuilder) : Boolean {
        if(!subMenu.hasVisibleItems())
            return true
        MenuPopupHelper(context, subMenu, anchor).show()
        return true
    }
    // endregion
}

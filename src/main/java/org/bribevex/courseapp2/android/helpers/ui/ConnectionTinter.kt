/*
 * Sets a status icon's drawable and tint from three values that each tint call reads through
 * Tools: the connection type, saintAvailable and emergency. Colours are resolved once in the
 * constructor. Tint first picks a colour by connection type, then picks a drawable, and emergency
 * overrides both.
 */
package org.bribevex.courseapp2.android.helpers.ui

import android.content.res.ColorStateList
import android.content.res.Resources
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat

import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.model.ConnectionType

class ConnectionTinter(res: Resources, private val iv: ImageView) {

    private val colOffline: ColorStateList = ColorStateList.valueOf(
        ResourcesCompat.getColor(res,
        R.color.networkOffline, null)
    )
    private val colLocal: ColorStateList = ColorStateList.valueOf(
        ResourcesCompat.getColor(res,
        R.color.networkLocal, null)
    )
    private val colOnline: ColorStateList = ColorStateList.valueOf(
        ResourcesCompat.getColor(res,
        R.color.networkInternet, null)
    )
    private val colEmergency: ColorStateList = ColorStateList.valueOf(
        ResourcesCompat.getColor(res,
        R.color.colorEmergency, null)
    )

    fun tint() {
        val ct = Tools.connectionType()
        val av = Tools.saintAvailable()
        val em = Tools.emergency()

        // The when covers every ConnectionType without an else, so a new type must be mapped here
        // before this compiles. On INTERNET with saintAvailable true, the null tint shows the
        // drawable's own colours.
        iv.imageTintList = when(ct) {
            ConnectionType.OFFLINE -> colOffline
            ConnectionType.INTERNET -> if(av) null else colOnline
            ConnectionType.LOCAL_ON, ConnectionType.LOCAL_OFF -> colLocal
        }

        // LOCAL_OFF shares the alert drawable with emergency but keeps the local tint.
        if(em) {
            iv.imageTintList = colEmergency
            iv.setImageResource(R.drawable.ic_menu_network_alert)
        } else
            when(ct) {
                ConnectionType.OFFLINE -> iv.setImageResource(R.drawable.ic_menu_network_offline)
                ConnectionType.INTERNET -> iv.setImageResource(if(av)
                    R.drawable.ic_menu_network_detected else R.drawable.ic_menu_network)
                ConnectionType.LOCAL_ON -> iv.setImageResource(R.drawable.ic_menu_network)
                ConnectionType.LOCAL_OFF -> iv.setImageResource(R.drawable.ic_menu_network_alert)
            }
    }
}

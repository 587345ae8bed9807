/*
 * Reuses ItineraryFragment's loading, filtering and selection logic with the widget layout by
 * overriding its three layout hooks.
 */
package org.bribevex.courseapp2.android.ui.itinerary

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import org.bribevex.courseapp2.android.databinding.WidgetItineraryBinding

class ItineraryWidget : ItineraryFragment() {
    /**
     * The other two overrides cast to this same binding type; if it differed they would find
     * nothing and do nothing.
     */
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return WidgetItineraryBinding.inflate(inflater, container, false)
    }

    override fun showLoading(show: Boolean) {
        (binding as? WidgetItineraryBinding)?.progressBar?.visibility = if (show) VISIBLE else GONE
        (binding as? WidgetItineraryBinding)?.container?.visibility = if (show) GONE else VISIBLE
    }

    override fun dropdown(): MaterialAutoCompleteTextView? {
        return (binding as? WidgetItineraryBinding)?.dropdown
    }
}

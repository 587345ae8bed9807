/*
 * Shows the dashboard headline, a button that opens the itinerary, two connection status tiles and
 * an embedded itinerary widget. onCreateView inflates the binding, fills the headline, wires the
 * button and, when Tools.isFacilitator() is true and Tools.emergency() is false, navigates to
 * fragmentFacDashboard. Each connectionChange event then refreshes the tiles and the widget. The
 * binding is cleared in onDestroyView, so every later access goes through a null check.
 */
package org.bribevex.courseapp2.android.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.bribevex.courseapp2.android.APPLICATION
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.databinding.FragmentDashboardBinding
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.model.ConnectionType
import org.bribevex.courseapp2.android.ui.itinerary.ItineraryWidget

class DashboardFragment : Fragment() {

    private var binding: FragmentDashboardBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentDashboardBinding.inflate(inflater, container, false)

        // The Elvis fallback still gives the format string an argument when appUser or its
        // displayName is null.
        binding?.headline?.text = getString(R.string.dashboard_welcome, APPLICATION.appUser?.displayName ?: "")


        binding?.fabItinerary?.setOnClickListener {
            findNavController().navigate(R.id.fragmentItinerary)
        }

        // The navigation does not return early, so the observer is still registered and the root
        // view is still returned.
        if (Tools.isFacilitator() && !Tools.emergency()) {
            findNavController().navigate(R.id.fragmentFacDashboard)
        }
        observeVm()

        return binding?.root
    }

    private fun observeVm() {

        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, while
        // the fragment itself may live on.
        APPLICATION.connectionChange.observe(viewLifecycleOwner) {

            binding?.let {

                it.tileConnectionSaint.widgetConnectionLocalOff.visibility =
                    if (Tools.connectionType() == ConnectionType.LOCAL_OFF) View.VISIBLE else View.GONE
                it.tileConnectionOffline.widgetConnectionOffline.visibility =
                    if (Tools.connectionType() == ConnectionType.OFFLINE) View.VISIBLE else View.GONE

                // replace, not add, keeps one ItineraryWidget in the tile even though every
                // connection change creates a new one.
                childFragmentManager.beginTransaction()
                    .replace(R.id.tileItinerary, ItineraryWidget()).commit()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

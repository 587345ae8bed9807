package org.bribevex.courseapp2.android.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import org.bribevex.courseapp2.android.APPLICATION
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.databinding.FragmentConnectionBinding
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.model.ConnectionType

/**
 * Explains the ways of connecting: online, through a SAINT server, offline. The section of the
 * current connection is shown; tapping an option shows that option's section.
 */
class ConnectionFragment : Fragment() {

    private var binding: FragmentConnectionBinding? = null

    /**
     * LOCAL_ON and LOCAL_OFF both map to SAINT, so there are three sections for four connection
     * types.
     */
    private enum class Option { ONLINE, SAINT, OFFLINE }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentConnectionBinding.inflate(inflater, container, false)

        binding?.apply {
            optionOnline.setOnClickListener { show(Option.ONLINE) }
            optionSaint.setOnClickListener { show(Option.SAINT) }
            optionOffline.setOnClickListener { show(Option.OFFLINE) }
        }

        observeConnection()

        return binding?.root
    }

    private fun observeConnection() {
        // Each change of connection shows the section of the new connection; emergency mode runs
        // on the SAINT server.
        APPLICATION.connectionChange.observe(viewLifecycleOwner) {
            // Emergency is checked before the connection type, so it shows SAINT even on an
            // INTERNET or OFFLINE connection.
            show(
                if (Tools.emergency()) Option.SAINT
                else when (Tools.connectionType()) {
                    // This when is an expression and must cover every ConnectionType; a new type
                    // won't compile until it is mapped here.
                    ConnectionType.INTERNET -> Option.ONLINE
                    ConnectionType.LOCAL_ON, ConnectionType.LOCAL_OFF -> Option.SAINT
                    ConnectionType.OFFLINE -> Option.OFFLINE
                }
            )
        }
    }

    /**
     * Exactly one section is visible at a time, and only its label takes a connection colour.
     */
    private fun show(option: Option) = binding?.apply {
        layoutOnline.root.visibility = if (option == Option.ONLINE) View.VISIBLE else View.GONE
        layoutSaint.root.visibility = if (option == Option.SAINT) View.VISIBLE else View.GONE
        layoutOffline.root.visibility = if (option == Option.OFFLINE) View.VISIBLE else View.GONE

        tint(optionOnline, option == Option.ONLINE, R.color.networkInternet)
        // While emergency is on, the SAINT label takes the emergency colour, also when it was
        // selected by a tap.
        tint(optionSaint, option == Option.SAINT, if (Tools.emergency()) R.color.colorEmergency else R.color.networkLocal)
        tint(optionOffline, option == Option.OFFLINE, R.color.networkOffline)
    }

    /**
     * The shown option takes the colour of its connection, the others the menu icon colour.
     */
    private fun tint(label: TextView, selected: Boolean, color: Int) {
        // The colour is resolved without a theme.
        label.setTextColor(
            ResourcesCompat.getColor(resources, if (selected) color else R.color.colorMenuIcon, null)
        )
    }
}

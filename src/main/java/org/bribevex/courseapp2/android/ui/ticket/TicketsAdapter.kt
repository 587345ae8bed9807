/*
 * Lists tickets in a RecyclerView. Each row shows the ticket number, the subject and a tinted
 * status label, and tapping a row passes that ticket's id to onClick. The adapter keeps its
 * tickets in one list. addItems replaces the whole list and rebinds every row.
 */
package org.bribevex.courseapp2.android.ui.ticket

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.helpers.ui.StatusTinter
import org.bribevex.courseapp2.android.model.Ticket

/**
 * When a caller passes its own list, addItems clears and refills that same list object.
 */
class TicketsAdapter(
    private val tickets: ArrayList<Ticket> = arrayListOf(),
    private val onClick: (Long) -> Unit
) : RecyclerView.Adapter<TicketsAdapter.VH>() {
    inner class VH(private val view: View) : RecyclerView.ViewHolder(view) {
        private val title = view.findViewById<TextView>(R.id.ticketTitle)
        private val subject = view.findViewById<TextView>(R.id.ticketSubject)
        private val status: TextView = view.findViewById<TextView>(R.id.ticketStatus)

        fun bind(ticket: Ticket) {
            // A new tinter is made on every bind, wrapping this row's status view.
            val tinter = StatusTinter(view.resources, status)
            title.text = view.context.getString(R.string.ticket_nr, ticket.id)
            subject.text = ticket.subject
            // Status codes: 2 open, 3 in progress, 4 and 5 resolved
            status.text = when (ticket.status) {
                2 -> Tools.str(R.string.ticket_open)
                3 -> Tools.str(R.string.ticket_progress)
                4, 5 -> Tools.str(R.string.ticket_resolved)
                else -> null
            }
            tinter.tint(ticket.status)
            // The listener is replaced on every bind, so a recycled row reports the ticket it
            // currently shows.
            itemView.setOnClickListener { onClick(ticket.id) }
        }
    }

    fun addItems(data: List<Ticket>) {
        tickets.clear()
        tickets.addAll(data)
        // Rebinds every visible row with no per-item change animation.
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return tickets.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ticket, parent, false)
        return VH(itemView)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(tickets[position])
    }
}

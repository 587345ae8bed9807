/*
 * A RecyclerView adapter that shows week items either as grid tiles or as list rows, chosen from
 * the layout manager's span count. Each holder sets a week's texts, colors and button visibility
 * from its state, and passes taps to the listener unless that week is downloading. Callers report
 * download changes through setDownloading and setProgress. Progress arrives as a Bundle payload,
 * which the payload-aware bind routes to bindProgress after the normal bind. Delete asks for
 * confirmation in a dialog, then clears storage and refreshes the row.
 */
package org.bribevex.courseapp2.android.ui.courses

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.databinding.ItemWbtBinding
import org.bribevex.courseapp2.android.databinding.ItemWbtListBinding
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.helpers.files.StorageHelper
import org.bribevex.courseapp2.android.helpers.ui.ViewHelper
import org.bribevex.courseapp2.android.model.WBTState
import org.bribevex.courseapp2.android.model.WeekItem

class WBTAdapter(
    private var data: MutableList<WeekItem>,
    colorHex: String? = null, colorLight: String? = null,
    private val layoutManager: LinearLayoutManager,
    private val listener: (WeekItem, Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Parsed once here, so a malformed string throws from Color.parseColor when the adapter is
     * built; null lets each holder fall back to the week's own colors.
     */
    private val colorMain = colorHex?.let { Color.parseColor(it) }
    private val colorFaded = colorLight?.let { Color.parseColor(it) }

    /**
     * Tile holder; its bind and bindProgress match VHList's, except that it also fills a code
     * label.
     */
    inner class VHGrid(private val b: ItemWbtBinding) : RecyclerView.ViewHolder(b.root) {
        fun bind(week: WeekItem) {
            tint(week)
            b.labelUnit.text = week.tileTitleShort
            b.labelCode.text = week.code
            b.labelTitle.text = week.title
            b.labelSize.text = Tools.readableByteSize(week.currentFileSize)
            b.progressDownload.visibility = View.GONE

            // Any other state changes no button visibility, so a recycled view keeps what its last
            // bind set.
            when(week.getItemState()) {
                WBTState.AVAILABLE -> {
                    b.btnDownload.visibility = View.VISIBLE
                    b.btnDelete.visibility = View.GONE
                    b.btnStart.visibility = View.GONE
                    b.labelSize.visibility = View.VISIBLE
                }
                WBTState.DOWNLOADED -> {
                    b.btnDownload.visibility = View.GONE
                    b.btnDelete.visibility = View.VISIBLE
                    b.btnStart.visibility = View.VISIBLE
                    b.labelSize.visibility = View.GONE
                }
                else -> {}
            }

            // The downloading flag is read from the adapter's own list item with the same id,
            // because setDownloading and setProgress update that item; the listener still gets the
            // week that was bound and its downloaded flag.
            b.root.setOnClickListener {
                val item = getWeek(week)
                if(item != null) {
                    if(!item.isDownloading)
                        listener(week, week.downloaded)
                }
            }
            b.btnDelete.setOnClickListener {
                showDeleteDialog {
                    StorageHelper().clearWBT(week) {
                        // adapterPosition is read when the clear finishes, so it is the row's
                        // position at that moment.
                        notifyItemChanged(adapterPosition)
                    }
                }
            }
        }
        fun bindProgress(progress: Float) {
            // Below 99 the bar shows; at 99 or above it hides. For 42.5 the bar gets 43 after
            // roundToInt and the label reads "42.50%", and for 5.3 the zero-padded width gives
            // "05.30%".
            b.progressDownload.visibility = if(progress < 99f) View.VISIBLE else View.GONE
            b.progressDownload.progress = progress.roundToInt()
            b.labelProgress.text = String.format("%05.2f%%", progress)
        }

        private fun tint(week: WeekItem) {
            // An adapter-wide color overrides the week's own color; the week's strings must then
            // parse as colors.
            val main = colorMain ?: Color.parseColor(week.colorHex)
            val faded = colorFaded ?: Color.parseColor(week.colorLight)
            b.cardBack.setBackgroundColor(faded)
            b.labelUnit.setTextColor(main)
            // The bar keeps its layout tint when no adapter color was given.
            colorMain?.let { b.progressDownload.progressTintList = ColorStateList.valueOf(it) }
        }
    }

    /**
     * Row holder that mirrors VHGrid on the list binding, without the code label.
     */
    inner class VHList(private val b: ItemWbtListBinding) : RecyclerView.ViewHolder(b.root) {
        fun bind(week: WeekItem) {
            tint(week)
            b.labelUnitList.text = week.tileTitleShort
            b.labelTitleList.text = week.title
            b.labelSizeList.text = Tools.readableByteSize(week.currentFileSize)
            b.progressDownloadList.visibility = View.GONE

            when(week.getItemState()) {
                WBTState.AVAILABLE -> {
                    b.btnDownloadList.visibility = View.VISIBLE
                    b.btnDeleteList.visibility = View.GONE
                    b.btnStartList.visibility = View.GONE
                    b.labelSizeList.visibility = View.VISIBLE
                }
                WBTState.DOWNLOADED -> {
                    b.btnDownloadList.visibility = View.GONE
                    b.btnDeleteList.visibility = View.VISIBLE
                    b.btnStartList.visibility = View.VISIBLE
                    b.labelSizeList.visibility = View.GONE
                }
                else -> {}
            }

            b.root.setOnClickListener {
                val item = getWeek(week)
                if(item != null) {
                    if(!item.isDownloading)
                        listener(week, week.downloaded)
                }
            }
            b.btnDeleteList.setOnClickListener {
                showDeleteDialog {
                    StorageHelper().clearWBT(week) {
                        notifyItemChanged(adapterPosition)
                    }
                }
            }
        }
        fun bindProgress(progress: Float) {
            b.progressDownloadList.visibility = if(progress < 99f) View.VISIBLE else View.GONE
            b.progressDownloadList.progress = progress.roundToInt()
            b.labelProgressList.text = String.format("%05.2f%%", progress)
        }

        private fun tint(week: WeekItem) {
            val main = colorMain ?: Color.parseColor(week.colorHex)
            val faded = colorFaded ?: Color.parseColor(week.colorLight)
            b.cardBackList.setBackgroundColor(faded)
            b.labelUnitList.setTextColor(main)
            colorMain?.let { b.progressDownloadList.progressTintList = ColorStateList.valueOf(it) }
        }
    }

    override fun getItemCount() = data.size

    // 0 = grid tile, 1 = list row (a plain LinearLayoutManager counts as grid)
    override fun getItemViewType(position: Int): Int {
        // Every position gets the same type. A spanCount of 3 gives 0 and a spanCount of 1 gives
        // 1.
        return if (((layoutManager as? GridLayoutManager)?.spanCount ?: 2) > 1) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) VHGrid(ItemWbtBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else VHList(ItemWbtListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is VHGrid -> holder.bind(data[position])
            is VHList -> holder.bind(data[position])
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        // The base implementation calls the two-argument onBindViewHolder, so a full bind that
        // hides the bar always runs first, and bindProgress then shows it again.
        super.onBindViewHolder(holder, position, payloads)
        // Only the first payload counts, and a non-Bundle payload is ignored; a Bundle without the
        // key yields 0f.
        val payload = payloads.firstOrNull() as? Bundle
        payload?.let {
            val progress = it.getFloat("progress")
            when(holder) {
                is VHGrid -> holder.bindProgress(progress)
                is VHList -> holder.bindProgress(progress)
            }
        }
    }

    /**
     * The flag is set on the list item matched by id, but the row to refresh is found with
     * indexOf, which uses equals on the given week.
     */
    fun setDownloading(week: WeekItem, downloading: Boolean) {
        val item = getWeek(week)
        if(item != null)
            item.isDownloading = downloading
        notifyItemChanged(data.indexOf(week))
    }

    /**
     * Any progress report also marks the item as downloading; the Bundle payload makes the refresh
     * take the progress-only path.
     */
    fun setProgress(week: WeekItem, currProgress: Float) {
        val item = getWeek(week)
        if(item != null) {
            item.progress = currProgress
            item.isDownloading = true
        }
        notifyItemChanged(data.indexOf(week), bundleOf("progress" to currProgress))
    }

    /**
     * Matches by id, so a different instance of the same week finds the adapter's copy; with
     * duplicate ids the first one wins.
     */
    private fun getWeek(week: WeekItem): WeekItem? {
        return data.firstOrNull { it.id == week.id }
    }

    /**
     * onConfirm runs only from the positive button; cancel does nothing.
     */
    private fun showDeleteDialog(onConfirm: () -> Unit) {
        ViewHelper.showTwoOptionDialog(
            title = R.string.course_dialog_delete_title,
            text = R.string.course_dialog_delete,
            btnPositive = R.string.dialog_yes,
            btnDismiss = R.string.dialog_cancel,
            onPositive = onConfirm
        )
    }
}

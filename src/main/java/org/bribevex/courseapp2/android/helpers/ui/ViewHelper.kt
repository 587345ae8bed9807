/*
 * Shows Material dialogs over the app's current activity and pads views clear of the system bars.
 * Both dialog functions get the activity from APPLICATION.currentActivity and inflate either the
 * caller's layout or a default one. They reveal only the title, text and icon views that were
 * passed in, make each button dismiss before running its callback, and recolor for emergencies.
 * All view work happens inside runOnUiThread, so callers may use any thread. When there is no
 * activity the functions return null and show nothing.
 */
package org.bribevex.courseapp2.android.helpers.ui

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.android.material.button.MaterialButton
import org.bribevex.courseapp2.android.APPLICATION
import org.bribevex.courseapp2.android.R

object ViewHelper {

    /**
     * Shows a one-button dialog. A non-null Unit only means an activity was found. The dialog may
     * appear later, once the UI thread runs the posted block.
     */
    fun showConfirmationDialog(
        @StringRes title: Int? = null,
        @StringRes text: Int? = null,
        @DrawableRes icon: Int? = null,
        @StringRes btnDismiss: Int? = null,
        @LayoutRes customLayout: Int? = null,
        emergency: Boolean = false,
        onDismiss: (() -> Unit)? = null,
        onShow: (() -> Unit)? = null
    ): Unit? {
        return APPLICATION.currentActivity?.get()?.run {
            // The dialog is built and its views are touched here on the UI thread, whatever thread
            // called the function.
            runOnUiThread {
                val dialog = MaterialDialog(this)
                    .customView(viewRes = customLayout ?: R.layout.dialog_confirmation)
                    .onCancel {
                        // Cancelling by back press or an outside touch also reaches onDismiss, so
                        // callers get one callback for both ways of closing.
                        it.dismiss()
                        onDismiss?.invoke()
                    }
                    .onShow {
                        onShow?.invoke()
                    }
                    .cornerRadius(literalDp = 8f)

                // A custom layout must reuse the default ids. The lookups below are not
                // null-checked: btnDismiss is always looked up, bgTile only for emergencies, and
                // the others only when their argument is given.
                val view = dialog.getCustomView()

                // Apply contents
                title?.let { view.findViewById<TextView>(R.id.dialogTitle).apply { visibility = View.VISIBLE; setText(it) } }
                // A view is made visible only when its argument is non-null. A null leaves the
                // layout's own visibility as it is.
                text?.let { view.findViewById<TextView>(R.id.dialogText).apply { visibility = View.VISIBLE; setText(it) } }
                icon?.let { view.findViewById<ImageView>(R.id.dialogIcon).apply { visibility = View.VISIBLE; setImageResource(it) } }

                // Apply buttons
                view.findViewById<MaterialButton>(R.id.btnDismiss).apply {
                    // A null label keeps the text defined in the layout.
                    btnDismiss?.let { setText(it) }
                    // Dismiss runs before onDismiss, so the callback can open another dialog
                    // without this one still showing.
                    setOnClickListener { dialog.dismiss(); onDismiss?.invoke() }
                    if (emergency) {
                        // One emergency color fills and outlines the button.
                        ColorStateList.valueOf(
                            ResourcesCompat.getColor(
                                context.resources,
                                R.color.colorEmergency,
                                null
                            )
                        ).let {
                            backgroundTintList = it
                            strokeColor = it
                        }
                    }
                }

                // Emergency also swaps the tile background, so the whole card changes color along
                // with the button.
                if (emergency) {
                    view.findViewById<ViewGroup>(R.id.bgTile).setBackgroundResource(R.drawable.background_course_tile_emergency_filled)
                }

                dialog.show()
            }
        }
    }

    /**
     * Shows a dialog with a positive and a dismiss button. Either button, or a cancel, closes it,
     * and only the matching callback runs.
     */
    fun showTwoOptionDialog(
        @StringRes title: Int? = null,
        @StringRes text: Int? = null,
        textStr: String? = null,
        @DrawableRes icon: Int? = null,
        @StringRes btnPositive: Int? = null,
        @StringRes btnDismiss: Int? = null,
        @LayoutRes customLayout: Int? = null,
        emergency: Boolean = false,
        cancelable: Boolean = true,
        onShow: (() -> Unit)? = null,
        onPositive: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null
    ): Unit? {
        return APPLICATION.currentActivity?.get()?.run {
            runOnUiThread {
                val dialog = MaterialDialog(this)
                    .customView(viewRes = customLayout ?: R.layout.dialog_two_options)
                    .onCancel {
                        // With cancelable = false, back press and outside touches do not cancel,
                        // so onDismiss comes only from the dismiss button.
                        it.dismiss()
                        onDismiss?.invoke()
                    }
                    .cancelable(cancelable)
                    .onShow {
                        onShow?.invoke()
                    }
                    .cornerRadius(literalDp = 8f)

                val view = dialog.getCustomView()

                // Apply contents
                title?.let { view.findViewById<TextView>(R.id.dialogTitle).apply { visibility = View.VISIBLE; setText(it) } }
                text?.let { view.findViewById<TextView>(R.id.dialogText).apply { visibility = View.VISIBLE; setText(it) } }
                // textStr is applied after text on the same view. If both are passed, textStr is
                // what shows.
                textStr?.let { view.findViewById<TextView>(R.id.dialogText).apply { visibility = View.VISIBLE; setText(it) } }
                icon?.let { view.findViewById<ImageView>(R.id.dialogIcon).apply { visibility = View.VISIBLE; setImageResource(it) } }

                // Apply buttons
                view.findViewById<MaterialButton>(R.id.btnPositive).apply {
                    btnPositive?.let { setText(it) }
                    // onPositive runs without onDismiss, so a caller sees exactly one of the two.
                    setOnClickListener { dialog.dismiss(); onPositive?.invoke() }
                    if (emergency) {
                        ColorStateList.valueOf(
                            ResourcesCompat.getColor(
                                context.resources,
                                R.color.colorEmergency,
                                null
                            )
                        ).let {
                            backgroundTintList = it
                            strokeColor = it
                        }
                    }
                }

                view.findViewById<MaterialButton>(R.id.btnDismiss).apply {
                    btnDismiss?.let { setText(it) }
                    setOnClickListener { dialog.dismiss(); onDismiss?.invoke() }
                    if (emergency) {
                        // In emergency mode the dismiss button keeps its fill and recolors only
                        // its outline, text and ripple. This leaves it as the secondary-looking
                        // choice beside the filled positive button.
                        setStrokeColorResource(R.color.colorEmergency)
                        setTextColor(
                            ResourcesCompat.getColor(
                                context.resources,
                                R.color.colorEmergency,
                                null
                            )
                        )
                        setRippleColorResource(R.color.colorEmergency)
                    }
                }

                if (emergency) {
                    view.findViewById<ViewGroup>(R.id.bgTile).setBackgroundResource(R.drawable.background_course_tile_emergency_filled)
                }

                dialog.show()
            }
        }
    }

    fun applySystemBarsPadding(view: View) {
        // Each time insets are dispatched, the view's padding is replaced by the system-bar
        // insets. For example, a 24px status bar and a 48px navigation bar give padding (0, 24, 0,
        // 48). Any padding the view had before is lost.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }
    }
}

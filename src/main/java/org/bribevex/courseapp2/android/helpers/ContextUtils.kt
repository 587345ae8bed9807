/*
 * Builds a context whose resources resolve in a chosen locale and returns it wrapped in
 * ContextUtils. On API 24 and above the locale becomes a one-entry LocaleList that is also made
 * the process-wide default list.
 */
package org.bribevex.courseapp2.android.helpers

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.LocaleList

import java.util.Locale

class ContextUtils(base: Context) : ContextWrapper(base) {

    companion object {
        fun updateLocale(c: Context, localeToSwitchTo: Locale): ContextWrapper {
            var context = c
            val resources = context.resources
            val configuration = resources.configuration
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val localeList = LocaleList(localeToSwitchTo)
                LocaleList.setDefault(localeList)
                configuration.setLocales(localeList)
            } else {
                configuration.setLocale(localeToSwitchTo)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                // From API 25 a separate configuration context is returned. Below that, the passed
                // context's own resources are changed in place.
                context = context.createConfigurationContext(configuration)
            } else {
                resources.updateConfiguration(configuration, resources.displayMetrics)
            }
            return ContextUtils(context)
        }
    }
}

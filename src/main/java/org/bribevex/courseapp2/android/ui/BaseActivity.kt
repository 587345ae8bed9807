/*
 * Base activity that draws content edge to edge and applies the language code saved in preferences
 * as the default locale. The locale is applied before the activity's context is attached, and
 * English is used when no code is saved.
 */
package org.bribevex.courseapp2.android.ui

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.pixplicity.easyprefs.library.Prefs
import java.util.Locale
import org.bribevex.courseapp2.android.helpers.ContextUtils

open class BaseActivity() : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    override fun attachBaseContext(newBase: Context) {
        // The elvis fallback covers a null stored value, so Locale never gets a null code.
        val languageCode = Prefs.getString("LANGUAGE_CODE", "en") ?: "en"
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        super.attachBaseContext(ContextUtils.updateLocale(newBase, locale))
    }
}

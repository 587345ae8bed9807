/*
 * Helpers for opening links, formatting durations, byte sizes and dates, and reading login state
 * from preferences and stored files. They also read connection and mode flags held on APPLICATION
 * and build an OkHttp client builder. That builder's TLS trust comes only from a certificate in
 * raw resources. Most members read global state instead of taking parameters, so they rely on
 * APPLICATION and the storage context already being set up.
 */
package org.bribevex.courseapp2.android.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.pixplicity.easyprefs.library.Prefs

import java.io.InputStream
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient

import org.bribevex.courseapp2.android.APPLICATION
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.helpers.files.StorageHelper
import org.bribevex.courseapp2.android.helpers.files.StorageTools
import org.bribevex.courseapp2.android.model.ConnectionType

import timber.log.Timber

@Suppress("SameParameterValue")
object Tools {

    val whitelabeled = false

    /**
     * A null context does nothing. Any failure to start the activity, such as no app handling the
     * URL, is logged and swallowed.
     */
    fun linkOut(context: Context?, url: String) = try {
        context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: Exception) {
        Timber.e(e)
    }

    /**
     * Returns "en" both when the key is absent and when the stored value is null.
     */
    val appLanguage: String get() = Prefs.getString("LANGUAGE_CODE", "en") ?: "en"

    fun str(res: Int): String = StorageTools.getGlobalContext().getString(res)

    /**
     * Example: 3725000 ms gives hours 1, minutes 2, seconds 5, so "01:02:05". 65000 ms gives
     * "01:05". Hours wrap modulo 24, so whole days are dropped.
     */
    fun getTimeString(millis: Int): String {
        val seconds = (millis / 1000 % 60).toLong()
        val minutes = (millis / (1000 * 60) % 60).toLong()
        val hours = (millis / (1000 * 60 * 60) % 24).toLong()

        return if (hours != 0L) String.format(Locale.GERMANY, "%02d:%02d:%02d", hours, minutes, seconds) else
            String.format(Locale.GERMANY, "%02d:%02d", minutes, seconds)
    }

    /**
     * A non-null sizeL takes precedence over the string. An unparsable string becomes -1 and so
     * "N/A". Example: 1536 gives 1536 / 1024 = 1.5, so "1.5 KB". Values past the last threshold
     * also give "N/A". The decimal separator follows the default locale.
     */
    fun readableByteSize(size: String = "-1L", sizeL: Long? = null): String {
        val bytes: Long = try {
            if (sizeL != null) sizeL else size.toLong()
        } catch (e: NumberFormatException) {
            -1
        }
        return when {
            bytes == Long.MIN_VALUE || bytes < 0 -> "N/A"
            bytes < 1024 -> "$bytes B"
            bytes <= 1048524 -> String.format("%.1f KB", bytes / 1024.toDouble())
            bytes <= 1073689395 -> String.format("%.1f MB", bytes / (1024 * 1024).toDouble())
            bytes <= 1099457940684 -> String.format("%.1f GB", bytes / (1024 * 1024 * 1024).toDouble())
            else -> "N/A"
        }
    }

    fun readableDate(date: Date): String {
        return try {
            // Any formatting failure yields an empty string.
            SimpleDateFormat("dd.MM.yyyy, HH.mm").format(date)
        } catch (e: Exception) {
            ""
        }
    }

    fun readableDateShort(date: Date?): String {
        return try {
            // A null date passes "" to format, which throws for a non-Date argument. The catch
            // then turns that into an empty string.
            SimpleDateFormat("dd.MM.yyyy").format(date ?: "")
        } catch (e: Exception) {
            ""
        }
    }

    fun hasPreviousSession(): Boolean {
        // True only when the login flag is set and at least one stored file exists; a null file
        // list counts as empty.
        val validSession = Prefs.getBoolean("oauth.loggedin", false)
        val storedFiles = StorageHelper().getStoredFiles()
        return validSession && !storedFiles.isNullOrEmpty()
    }

    /**
     * An unset connection type is treated as OFFLINE.
     */
    fun connectionType(): ConnectionType = APPLICATION.mConnectionType ?: ConnectionType.OFFLINE

    /**
     * Comparing with true makes a null flag count as false.
     */
    fun emergency(): Boolean = APPLICATION.mEmergency == true

    fun saintAvailable(): Boolean = APPLICATION.mSaintDetected

    fun updateConnection() = APPLICATION.connectionChange.postValue(true)

    /**
     * Both network calls yield null when netManager is not set.
     */
    fun checkConnection() = APPLICATION.netManager?.hasInternetConnected()

    fun scanWifi() = APPLICATION.netManager?.scanWifi()

    fun isTablet(): Boolean = APPLICATION.INSTANCE.applicationContext.resources.getBoolean(R.bool.isTablet)

    fun isFacilitator(): Boolean = APPLICATION.facilitatorMode

    // OkHttp builder that trusts the bundled ISRG Root X1 certificate.
    fun legacyOkHttpClient(): OkHttpClient.Builder {
        val context = APPLICATION.INSTANCE.applicationContext

        val certFac = CertificateFactory.getInstance("X.509")

        val caInput: InputStream = context.resources.openRawResource(R.raw.isrgrootx1)

        // use closes the raw resource stream once the certificate is parsed.
        val ca: Certificate = caInput.use {
            certFac.generateCertificate(it)
        }

        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())

        // Loading with null creates an empty keystore, so the raw certificate becomes the only
        // trust anchor.
        keyStore.load(null, null)

        keyStore.setCertificateEntry("isrg_root_x1", ca)

        val trustMgrFact = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())

        trustMgrFact.init(keyStore)

        // Takes the first trust manager from the factory and casts it to X509.
        val trustMng = trustMgrFact.trustManagers[0] as X509TrustManager

        val sc = SSLContext.getInstance("TLS")

        sc.init(null, arrayOf(trustMng), null)

        // The same trust manager that backs the socket factory is handed to OkHttp alongside it.
        return OkHttpClient.Builder().sslSocketFactory(sc.socketFactory, trustMng)
    }
}

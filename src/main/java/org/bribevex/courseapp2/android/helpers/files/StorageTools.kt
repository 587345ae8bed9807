/*
 * StorageTools is a singleton of helpers for course storage in the application context. It checks
 * whether a file opens as a zip, unpacks archives into filesDir/courses through Zippy, tests
 * whether a course folder exists, and reports free bytes on internal and secondary external
 * storage.
 */
package org.bribevex.courseapp2.android.helpers.files

import android.annotation.SuppressLint
import android.content.Context
import android.os.StatFs
import androidx.core.content.ContextCompat
import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.bribevex.courseapp2.android.APPLICATION

object StorageTools {

    fun getGlobalContext(): Context {
        return APPLICATION.INSTANCE.applicationContext
    }

    fun isValidZip(file: File): Boolean {
        // Opening the file with ZipFile reads its directory. Any exception counts as invalid, and
        // the file is closed again straight away.
        return try {
            val zipFile = ZipFile(file)
            zipFile.close()
            true
        } catch (e: Exception) {
            false
        }
    }


    /**
     * This is a cold flow: unzipping starts only when it is collected, and it relays each value
     * Zippy emits.
     */
    fun unzip(zipFilePath: File): Flow<String?> = flow {

        val unzipAt = "${getGlobalContext().filesDir.absolutePath}/courses/"

        Zippy.unzip(zipFilePath.absolutePath, unzipAt).collect {
            emit(it)
        }
    }

    fun directoryExists(directoryName: String): Boolean {

        val internalFolder = "${getGlobalContext().filesDir.absolutePath}/courses/$directoryName"

        return File(internalFolder).isDirectory
    }

    fun hasEnoughSpace(size: String): Boolean {

        // An unparseable size keeps the value -1. For example, "abc" gives free space > -1, which
        // is true.
        var value = -1L

        try {
            value = size.toLong()
        } catch (_: NumberFormatException) {
        }

        return getFreeSpace() > value
    }

    @SuppressLint("NewApi")
    fun getFreeSpace(): Long {

        val stat = StatFs(getGlobalContext().filesDir.path)

        return stat.availableBytes
    }

    @SuppressLint("NewApi")
    fun getSDFreeSpace(): Long {

        return try {
            var dirList = ContextCompat.getExternalFilesDirs(getGlobalContext(), "courses")

            // Index 1 is the second external files directory. If there is no such entry, or it is
            // null, the exception is caught and 0 is returned.
            val sdcard = dirList[1].absolutePath

            StatFs(sdcard).availableBytes

        } catch (e: Exception) {
            0L
        }
    }
}

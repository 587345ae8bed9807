/*
 * StorageHelper manages the app's internal files directory, where "courses" holds unpacked course
 * folders and "packages" holds zip files. The delete methods run on the shared IO coroutine scope,
 * remove entries depth-first and then call onComplete on the Main dispatcher. saveToDisk streams
 * an OkHttp response body into filesDir in 4 KB chunks, and stores progress in the percentage
 * field as it goes.
 */
package org.bribevex.courseapp2.android.helpers.files

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.bribevex.courseapp2.android.APPLICATION
import org.bribevex.courseapp2.android.model.WeekItem
import timber.log.Timber

class StorageHelper {

    private val IO = CoroutineScope(Dispatchers.IO)
    private var baseContext: Context = APPLICATION.INSTANCE.applicationContext
    private var percentage: Int = 0

    /**
     * An IOException raised while opening or writing the file is logged by the inner catch and is
     * not passed to the caller.
     */
    private fun saveToDisk(body: ResponseBody, filename: String, callback: Any) {

        try {
            val destinationFile = File("${baseContext.filesDir.absolutePath}/$filename")

            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null

            try {
                val fileReader = ByteArray(4096)
                val fileSize = body.contentLength()
                var fileSizeDownloaded: Long = 0

                inputStream = body.byteStream()
                outputStream = FileOutputStream(destinationFile)

                while (true) {
                    val read = inputStream.read(fileReader)

                    if (read == -1)
                        break

                    outputStream.write(fileReader, 0, read)

                    fileSizeDownloaded += read.toLong()

                    // As an example, 2048 bytes out of a 4096-byte body gives 2048 * 100 / 4096 =
                    // 50.
                    var newPercentage = ((fileSizeDownloaded.toFloat() * 100) / fileSize).toInt()

                    if (percentage != newPercentage) {
                        percentage = newPercentage
                    }
                }

                outputStream.flush()

                Timber.d("File saved successfully!")

            } catch (e: IOException) {
                e.printStackTrace()
                Timber.d("Failed to save the file!")
            } finally {
                // The finally block closes both streams after a success or a failure, and either
                // may still be null if setup failed.
                inputStream?.close()

                outputStream?.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * The packages folder is emptied first, then the courses folder. onComplete runs on Main only
     * after both are done.
     */
    fun clearStorage(onComplete: () -> Unit) = IO.launch {

        clearZipFolder()

        var courseFolder = "${baseContext.filesDir.absolutePath}/courses"

        deleteRecursive(File(courseFolder))

        withContext(Dispatchers.Main) {
            onComplete()
        }
    }

    fun clearWBT(item: WeekItem, onComplete: () -> Unit) {

        // For example, a currentFile of "week1.zip" is matched against a course folder named
        // "week1".
        var fileName: String = item.currentFile.replace(".zip", "")

        var file: File? = getStoredFiles().firstOrNull { it -> it.name.equals(fileName) }

        // If no folder matches, nothing is deleted and onComplete is called at once.
        file?.let {
            clearStorageSelected(arrayListOf(it), onComplete)
        } ?: onComplete()
    }

    fun clearStorageSelected(items: List<File>, onComplete: () -> Unit) = IO.launch {

        items.forEach {
            deleteRecursive(it)
        }

        withContext(Dispatchers.Main) {
            onComplete()
        }
    }

    fun clearZipFolder() {

        var folder = "${baseContext.filesDir.absolutePath}/packages"

        deleteRecursive(File(folder))
    }

    fun getStoredNames(): List<String> {

        return getStoredFiles().map { file -> file.name }
    }

    fun getStoredFiles(): List<File> {

        // listFiles returns null when courses does not exist, and that case becomes an empty list.
        return File("${baseContext.filesDir.absolutePath}/courses").listFiles()?.toCollection(ArrayList()) ?: ArrayList()
    }

    /**
     * Children are deleted before their parent because File.delete fails on a directory that is
     * not empty.
     */
    private fun deleteRecursive(fileOrDirectory: File) {
        if (fileOrDirectory.isDirectory) {
            fileOrDirectory.listFiles().forEach { child ->
                deleteRecursive(child)
            }
        }

        fileOrDirectory.delete()
    }

}

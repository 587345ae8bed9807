/*
 * Extracts a zip archive into a directory as a cold Flow. Each collection creates the output
 * directory, copies every entry whose resolved path stays inside it, then deletes the archive.
 * Archive work runs on the IO dispatcher, while emission happens in the collector's context. A
 * collector sees a single null on success, or an error message followed by null on failure.
 */
package org.bribevex.courseapp2.android.helpers.files

import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object Zippy {

    // Unzip the file at zipPath into outPath and delete the zip afterwards.
    // returns a Flow<String?>, which emits the localizedMessage of any Exception, followed by null
    fun unzip(zipPath: String, outPath: String): Flow<String?> = flow {
        dirChecker(outPath, "")
        var contentZip: File? = null
        try {
            contentZip = File(zipPath)
            withContext(Dispatchers.IO) {
                ZipFile(contentZip).use { zip ->
                    val outDir = File(outPath).canonicalPath
                    zip.entries().asSequence().forEach { zipEntry ->
                        val outFile = File(outPath + "/" + zipEntry.name)

                        // Skip entries that would end up outside outPath
                        val target = outFile.canonicalPath
                        // Canonical paths resolve .. segments and links. The separator suffix
                        // stops a sibling such as /out2 from passing as inside /out, and an entry
                        // like ../x that resolves outside is skipped.
                        if (target != outDir && !target.startsWith(outDir + File.separator)) {
                            return@forEach
                        }

                        if (zipEntry.isDirectory) {
                            dirChecker(outPath, zipEntry.name)
                        } else {
                            outFile.parentFile?.let {
                                if (!it.exists()) {
                                    it.mkdirs()
                                }
                            }
                            zip.getInputStream(zipEntry).use { input ->
                                FileOutputStream(outFile).use { output ->
                                    input.copyTo(output)
                                }
                            }
                        }
                    }
                }
            }

            // The archive is removed here after every entry is written, and the catch below also
            // removes it on failure.
            contentZip.delete()
        } catch (e: Exception) {
            contentZip?.let {
                if (it.exists()) {
                    it.delete()
                }
            }
            // localizedMessage may be null, so a failed unzip can reach the collector as two
            // nulls.
            emit(e.localizedMessage) // unzip failed, emit the error.
        }
        emit(null) // unzip finished, emit null.
    }

    private fun dirChecker(location: String, dirInZip: String) {
        val dir = File(location + dirInZip)
        if (!dir.isDirectory) {
            dir.mkdirs()
        }
    }
}

/*
 * Describes one week item as a Room row: course metadata plus derived locations under the app's
 * files directory. Local state is inferred from currentFile. getItemState strips ".zip", trims the
 * result and asks StorageTools whether that directory exists. The downloaded property wraps that
 * check. zipFile, assetDir and contentAssetDir build paths from the same global context.
 */
package org.bribevex.courseapp2.android.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.File
import java.util.Date

import org.bribevex.courseapp2.android.helpers.files.StorageTools

@Entity(tableName = "week_item")
data class WeekItem(
    @PrimaryKey @ColumnInfo(name = "WBT_ID") val id: String,
    val title: String?,
    val shortTitle: String?,
    val code: String?,
    val description: String?,
    val startDate: Date?,
    val endDate: Date?,
    val downloadable: Boolean,
    val currentVersion: String,
    val currentFile: String,
    val currentFileSize: String,
    val availableFiles: ArrayList<FileList>,
    val language: String,

    var concentration: String? = null,
    var colorHex: String?,
    var colorLight: String?,

    var type: CourseType? = null,

    var courseId: String? = null,
    var courseTitle: String? = null,
    var courseCode: String? = null
) {

    data class FileList(
        val fileName: String,
        val fileSize: String,
        val version: String,
        val language: String
    )

    val tileTitleShort: String?
        get() {
            return shortTitle
        }

    // Download state, kept outside the data class properties
    var isDownloading: Boolean = false
    var progress: Float = 0f

    val downloaded: Boolean
        get() = getItemState() == WBTState.DOWNLOADED

    val zipFile: File
        get() = File(StorageTools.getGlobalContext().filesDir.absolutePath, this.currentFile)

    val assetDir: File
        get() {
            // replace drops every ".zip" occurrence, so "week1.zip" maps to courses/week1/assets.
            val fileName = currentFile.replace(".zip", "")
            val filesDir = StorageTools.getGlobalContext().filesDir.absolutePath
            return File(filesDir, "courses/" + fileName + "/" + "assets")
        }
    val contentAssetDir: File
        get() {
            val fileName = currentFile.replace(".zip", "")
            val filesDir = StorageTools.getGlobalContext().filesDir.absolutePath
            return File(filesDir, "courses/" + fileName + "/" + "content/" + "assets")
        }

    fun getItemState(): WBTState {
        var fileName = currentFile.replace(".zip", "")
        // A blank name short-circuits to AVAILABLE without querying storage.
        fileName = fileName.trim { it <= ' ' }
        return if (fileName.isNotEmpty() && StorageTools.directoryExists(fileName)) WBTState.DOWNLOADED else WBTState.AVAILABLE
    }
}

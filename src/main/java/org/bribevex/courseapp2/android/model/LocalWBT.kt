/*
 * Room row in table local_wbt, keyed by id stored in column main, which also derives where the
 * unit's files lie under the app's files directory.
 */
package org.bribevex.courseapp2.android.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.File
import org.bribevex.courseapp2.android.helpers.files.StorageTools

@Entity(tableName = "local_wbt")
data class LocalWBT(
    @PrimaryKey @ColumnInfo(name = "main") val id: String,
    val unitId: String,
    val title: String,
    val shortTitle: String?,
    val code: String?,
    val size: Long,
    var courseId: String? = null,
    var courseTitle: String? = null,
    var courseCode: String? = null
){
    val fileDir: File
        get() {
            // Rebuilt on every read from the global context as filesDir/courses/<id>, with id as
            // given, so a.zip gives courses/a.zip.
            return File(StorageTools.getGlobalContext().filesDir.absolutePath + "/courses", id)
        }
    val folderDir: File
        get() {
            // Same base, but every ".zip" in id is removed, so a.zip gives courses/a.
            return File(StorageTools.getGlobalContext().filesDir.absolutePath + "/courses", id.replace(".zip", ""))
        }
}

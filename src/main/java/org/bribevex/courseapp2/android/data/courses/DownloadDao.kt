/*
 * Room access to the local_wbt table. Single lookups and single deletes use its main column,
 * inserts overwrite on a key clash, and deleteAll empties the table.
 */
package org.bribevex.courseapp2.android.data.courses

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import org.bribevex.courseapp2.android.model.LocalWBT

@Dao
interface DownloadDao {
    @Query("SELECT * FROM local_wbt")
    suspend fun getAll(): List<LocalWBT>

    @Query("SELECT * FROM local_wbt WHERE main = :id")
    suspend fun getById(id: String): LocalWBT

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(wbt: LocalWBT)

    /**
     * Deletes by the main value directly, so callers only need the id, not a loaded LocalWBT.
     */
    @Query("DELETE FROM local_wbt WHERE main = :id")
    suspend fun delete(id: String)

    @Query("DELETE FROM local_wbt")
    suspend fun deleteAll()
}

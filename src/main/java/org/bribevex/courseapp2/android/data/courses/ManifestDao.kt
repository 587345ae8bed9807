/*
 * Room access to the manifest table, used as a single Manifest that is read, upserted or cleared.
 */
package org.bribevex.courseapp2.android.data.courses

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import org.bribevex.courseapp2.android.model.Manifest

@Dao
interface ManifestDao {
    /**
     * With a single-object return type, Room maps only the first row of the result.
     */
    @Query("SELECT * FROM manifest")
    suspend fun getAll(): Manifest

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(manifest: Manifest)

    @Query("DELETE FROM manifest")
    suspend fun deleteAll()
}

/*
 * Room access to the week_item table. Callers can read all rows or one by WBT_ID, upsert a list,
 * and delete one item or the whole table.
 */
package org.bribevex.courseapp2.android.data.courses

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import org.bribevex.courseapp2.android.model.WeekItem

@Dao
interface WeekDao {
    @Query("SELECT * FROM week_item")
    suspend fun getAll(): List<WeekItem>

    @Query("SELECT * FROM week_item WHERE WBT_ID = :id")
    suspend fun getById(id: String): WeekItem

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(courses: List<WeekItem>)

    /**
     * Room matches the row to delete by the primary key of the passed WeekItem.
     */
    @Delete
    suspend fun delete(course: WeekItem)

    @Query("DELETE FROM week_item")
    suspend fun deleteAll()
}

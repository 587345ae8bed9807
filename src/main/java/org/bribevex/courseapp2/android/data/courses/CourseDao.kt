/*
 * Room access to the course_item table. Callers can read all rows, read one row by run_course_id,
 * upsert a list, or delete one row or the whole table, all as suspend calls.
 */
package org.bribevex.courseapp2.android.data.courses

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import org.bribevex.courseapp2.android.model.CourseItem

@Dao
interface CourseDao {
    @Query("SELECT * FROM course_item")
    suspend fun getAll(): List<CourseItem>

    @Query("SELECT * FROM course_item WHERE run_course_id = :id")
    suspend fun getById(id: String): CourseItem

    /**
     * An incoming item whose primary key matches an existing row replaces that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(courses: List<CourseItem>)

    @Delete
    suspend fun delete(course: CourseItem)

    @Query("DELETE FROM course_item")
    suspend fun deleteAll()
}

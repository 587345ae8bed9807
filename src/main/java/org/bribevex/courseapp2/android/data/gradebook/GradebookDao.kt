/*
 * Room access to the Gradebook table of GradebookStatusResponse rows, keyed by run_course_id for
 * single reads and deletes. GradebookRepository clears one course's row with deleteById before
 * inserting its fresh copy.
 */
package org.bribevex.courseapp2.android.data.gradebook

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import org.bribevex.courseapp2.android.model.GradebookStatusResponse

@Dao
interface GradebookDao {
    @Query("SELECT * FROM Gradebook")
    suspend fun getAll(): List<GradebookStatusResponse>

    @Query("SELECT * FROM Gradebook WHERE run_course_id = :id")
    suspend fun getById(id: String): GradebookStatusResponse

    /**
     * Replaces any row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(gradebook: GradebookStatusResponse)

    @Query("DELETE FROM Gradebook WHERE run_course_id = :id")
    suspend fun deleteById(id: String)

    @Query("DELETE FROM Gradebook")
    suspend fun deleteAll()
}

/*
 * Room DAO for the cached user. It inserts with replace on conflict, reads the first row of the
 * user table and clears the whole table.
 */
package org.bribevex.courseapp2.android.data.user

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import org.bribevex.courseapp2.android.model.User

@Dao
interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(user: User)

    @Query("SELECT * FROM user LIMIT 1")
    suspend fun getUser(): User

    @Query("DELETE FROM user")
    suspend fun delete()

}

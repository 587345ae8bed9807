/*
 * Combines the remote user fetch with the local Room cache. The fetch is exposed as a Flow that
 * emits loading and then the final Result, and the cached user can also be read or cleared.
 */
package org.bribevex.courseapp2.android.data.user

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import org.bribevex.courseapp2.android.APPLICATION
import org.bribevex.courseapp2.android.model.Result
import org.bribevex.courseapp2.android.model.User

class UserRepository @Inject constructor(
  private val userRemoteDataSource: UserDataSource,
  private val userDao: UserDao
) {

  suspend fun fetchUser(): Flow<Result<User>> {
    // flowOn moves the network and database work onto the IO dispatcher, while collectors still
    // receive values in their own context.
    return flow {
      emit(Result.loading())
      val result: Result<User> = userRemoteDataSource.fetchUser()

      // Only a successful result with non-null data touches the cache. Failures are emitted
      // unchanged and leave the stored user and APPLICATION.appUser as they were.
      if (result.status == Result.Status.SUCCESS) {
        val user = result.data
        if (user != null) {
          // Clearing the table before inserting keeps at most one row, so getUser with LIMIT 1
          // returns this user.
          userDao.delete()
          userDao.insertUser(user)
          APPLICATION.appUser = user
        }
      }
      emit(result)

    }.flowOn(Dispatchers.IO)
  }

  suspend fun getCurrentUser() = userDao.getUser()

  suspend fun delete() {
    userDao.delete()
  }

}

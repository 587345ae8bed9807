/*
 * Fetches the signed-in user's data from the auth service. It sends the stored access token as a
 * Bearer header and wraps the response in a Result through the inherited getResponse helper.
 */
package org.bribevex.courseapp2.android.data.user

import javax.inject.Inject

import org.bribevex.courseapp2.android.APPLICATION
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.data.RemoteDataSource
import org.bribevex.courseapp2.android.data.auth.AuthService
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.model.Result
import org.bribevex.courseapp2.android.model.User

class UserDataSource @Inject constructor(): RemoteDataSource() {
  
  private val service = AuthService.getInstance()

  /**
   * The default error message is read from a string resource each time this is called.
   */
  suspend fun fetchUser(): Result<User> = getResponse(
    request = { service.getUserData("Bearer ${APPLICATION.mToken?.accessToken}") },
    defaultErrorMessage = Tools.str(R.string.error_userdata))
  
}

/*
 * Fetches an access token for login credentials through the shared AuthService and returns
 * getResponse's Result, falling back to a login-specific error message.
 */
package org.bribevex.courseapp2.android.data.auth

import javax.inject.Inject

import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.data.RemoteDataSource
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.model.LoginCredentials

class LoginDataSource @Inject constructor() : RemoteDataSource() {
    /**
     * Resolved once per instance, so a later AuthService.delete does not change the service this
     * instance holds.
     */
    private val service: AuthService = AuthService.getInstance()

    suspend fun fetchToken(credentials: LoginCredentials) = getResponse({ service.getAccessToken(credentials) }, Tools.str(R.string.error_login))
}

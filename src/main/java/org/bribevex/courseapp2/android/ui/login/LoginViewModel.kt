/*
 * Drives the login screen: on creation it requests the emergency mode status, and login requests a
 * token and then fetches the user before publishing the outcome. Each request is a flow that runs
 * on the IO dispatcher, emits a loading result and then the data source's result. Each flow is
 * collected in viewModelScope, so the LiveData values are set on the main thread. A successful
 * token is stored in APPLICATION.mToken before the user fetch, and token reports success only
 * after that fetch succeeds.
 */
package org.bribevex.courseapp2.android.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import org.bribevex.courseapp2.android.APPLICATION
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.data.auth.LoginDataSource
import org.bribevex.courseapp2.android.data.saint.SaintDataSource
import org.bribevex.courseapp2.android.data.user.UserRepository
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.model.AccessTokenResponse
import org.bribevex.courseapp2.android.model.EmergencyStatus
import org.bribevex.courseapp2.android.model.LoginCredentials
import org.bribevex.courseapp2.android.model.Result

/**
 * ViewModel handling login, the emergency mode status and the last user
 *
 * @property _token token acquired upon login
 * @property _emergency emergency mode
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val loginDataSource: LoginDataSource,
    private val saintDataSource: SaintDataSource,
    private val userRepository: UserRepository) : ViewModel() {

    /**
     * Set directly only for non-success token results; otherwise its value is mapped from the user
     * fetch.
     */
    private val _token = MutableLiveData<Result<AccessTokenResponse>>()
    private val _emergency = MutableLiveData<Result<EmergencyStatus>>()

    val token : LiveData<Result<AccessTokenResponse>> = _token
    val emergency : LiveData<Result<EmergencyStatus>> = _emergency

    /**
     * Runs on construction, so the emergency status request starts without the screen having to
     * call it.
     */
    init {
        getEmergencyStatus()
    }

    /**
     * check for an emergency mode status
     */
    fun getEmergencyStatus() = viewModelScope.launch {
        fetchEmergencyStatus().collect {
            _emergency.value = it
        }
    }

    /**
     * launch token request. If successful, fetch basic user information
     */
    fun login(user: String, pass: String) {
        viewModelScope.launch {
            fetchToken(LoginCredentials(user, pass)).collect {
                // A successful token is not posted here, so observers see success only after
                // fetchUser succeeds; a valid token followed by a failed user fetch appears as an
                // error.
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        // Stored globally before fetchUser runs, so it stays set even if the user
                        // fetch then fails.
                        APPLICATION.mToken = it.data
                        fetchUser(it.data)
                    }
                    else -> {
                        _token.value = it
                    }
                }
            }
        }
    }

    /**
     * load last actively logged in user from cache
     */
    fun loadLastUser(cb: ()-> Unit) = viewModelScope.launch {
        // cb runs once this coroutine completes, whether it finished normally, failed or was
        // cancelled.
        userRepository.getCurrentUser().let { result ->
            APPLICATION.appUser = result
        }

    }.invokeOnCompletion { cb.invoke() }

    private fun fetchEmergencyStatus(): Flow<Result<EmergencyStatus>> =
        flow {
            emit(Result.loading())
            emit(saintDataSource.fetchEmergencyMode())
        }.flowOn(Dispatchers.IO)

    /**
     * Only builds a cold flow; nothing is requested until login collects it.
     */
    private suspend fun fetchToken(credentials: LoginCredentials): Flow<Result<AccessTokenResponse>> =
        flow {
            emit(Result.loading())
            emit(loginDataSource.fetchToken(credentials))
        }.flowOn(Dispatchers.IO)

    /**
     * fetch basic user information
     */
    private suspend fun fetchUser(token: AccessTokenResponse?) {
        // A user success becomes a success carrying the earlier token, and a loading result stays
        // loading. An error keeps its message or falls back to the error_userdata string.
        userRepository.fetchUser().collect { result ->
            _token.value = when (result.status) {
                Result.Status.SUCCESS -> Result.success(token)
                Result.Status.LOADING -> Result.loading()
                Result.Status.ERROR -> Result.error(
                    result.message ?: Tools.str(R.string.error_userdata),
                    result.error
                )
            }
        }
    }

}

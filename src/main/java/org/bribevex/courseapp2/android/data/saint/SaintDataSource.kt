/*
 * Wraps the two SaintService calls for injected callers, passing each request lambda and a
 * string-resource error message to the inherited getResponse, which turns the response into a
 * Result. The service is taken once at construction, so a later SaintService.delete leaves this
 * instance on its old client.
 */
package org.bribevex.courseapp2.android.data.saint

import javax.inject.Inject
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.data.RemoteDataSource
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.model.EmergencyStatus
import org.bribevex.courseapp2.android.model.Manifest
import org.bribevex.courseapp2.android.model.Result

class SaintDataSource @Inject constructor(): RemoteDataSource() {
    private val service = SaintService.getInstance()

    suspend fun fetchEmergencyMode(): Result<EmergencyStatus> {
        return getResponse(
            request = { service.getEmergencyStatus() },
            defaultErrorMessage = Tools.str(R.string.error_saint))
    }

    suspend fun fetchManifest(): Result<Manifest> {
        return getResponse(
            request = { service.getManifest() },
            defaultErrorMessage = Tools.str(R.string.error_manifest))
    }

}

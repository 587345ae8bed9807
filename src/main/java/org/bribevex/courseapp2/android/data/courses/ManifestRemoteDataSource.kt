/*
 * Fetches the manifest and one course's gradebook status through the shared ManifestService. Each
 * call passes a request lambda and a localized fallback error message to
 * RemoteDataSource.getResponse, which builds the Result.
 */
package org.bribevex.courseapp2.android.data.courses

import javax.inject.Inject

import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.data.RemoteDataSource
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.model.GradebookStatusResponse
import org.bribevex.courseapp2.android.model.Manifest
import org.bribevex.courseapp2.android.model.Result

class ManifestRemoteDataSource @Inject constructor(): RemoteDataSource() {
    private val service = ManifestService.getInstance()

    suspend fun fetchManifest(): Result<Manifest> {
        return getResponse(
            request = { service.getManifest(Tools.appLanguage) },
            defaultErrorMessage = Tools.str(R.string.error_manifest)
        )
    }

    /**
     * Calls the same gradebook-status endpoint as GradebookDataSource.fetchGradebook; only the
     * default error text differs.
     */
    suspend fun fetchClassroom(runCourseId: String): Result<GradebookStatusResponse> {
        return getResponse(
            request = { service.getGradebook(Tools.appLanguage, runCourseId) },
            defaultErrorMessage = Tools.str(R.string.error_classroom)
        )
    }
}

/*
 * Fetches one course's gradebook status through the shared ManifestService singleton, passing the
 * app language and runCourseId as path segments. RemoteDataSource.getResponse wraps the Response
 * in a Result, with a student-data error message as fallback.
 */
package org.bribevex.courseapp2.android.data.gradebook

import javax.inject.Inject

import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.data.RemoteDataSource
import org.bribevex.courseapp2.android.data.courses.ManifestService
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.model.GradebookStatusResponse
import org.bribevex.courseapp2.android.model.Result

class GradebookDataSource @Inject constructor(): RemoteDataSource() {
    private val service = ManifestService.getInstance()

    suspend fun fetchGradebook(runCourseId: String): Result<GradebookStatusResponse> {
        return getResponse(
            request = { service.getGradebook(Tools.appLanguage, runCourseId) },
            defaultErrorMessage = Tools.str(R.string.error_studentdata)
        )
    }
}

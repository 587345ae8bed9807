/*
 * Combines the remote gradebook fetch with the Room cache: a successful download is tagged, stored
 * for its course, and then the whole local table is emitted.
 */
package org.bribevex.courseapp2.android.data.gradebook

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.bribevex.courseapp2.android.model.GradebookStatusResponse
import org.bribevex.courseapp2.android.model.Result

class GradebookRepository @Inject constructor(
    private val gradebookRemoteDataSource: GradebookDataSource,
    private val gradebookDao: GradebookDao
) {
    /**
     * Cold flow, so nothing runs until it is collected and each collection repeats the request. It
     * emits loading and then always the local list, so a failed fetch still yields cached
     * gradebooks while the remote error is not emitted.
     */
    suspend fun fetchGradebook(runCourseId: String, runCode: String): Flow<Result<List<GradebookStatusResponse>>> = flow {
        emit(Result.loading())

        val result = gradebookRemoteDataSource.fetchGradebook(runCourseId)
        if (result.status == Result.Status.SUCCESS) {
            result.data?.let {
                // The id and each classroom's runCode are set here so the stored row carries the
                // caller's keys.
                it.id = runCourseId
                for (classroom in it.classrooms) {
                    classroom.runCode = runCode
                }
                // Deleting first removes the course's old row before the fresh one is written.
                gradebookDao.deleteById(runCourseId)
                gradebookDao.insert(it)
            }
        }
        emit(fetchGradebooksLocal())
    }

    /**
     * Wraps every stored gradebook, for all courses, in a success Result; an empty table gives
     * success with an empty list.
     */
    private suspend fun fetchGradebooksLocal() = gradebookDao.getAll()?.let { response ->
        Result.success(response)
    } ?: Result.loading()

    suspend fun delete() {
        gradebookDao.deleteAll()
    }
}

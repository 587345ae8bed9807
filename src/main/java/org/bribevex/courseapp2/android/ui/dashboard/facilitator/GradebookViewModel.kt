/*
 * Loads gradebook status for a course run into observable state. fetchGradebook launches a
 * coroutine in viewModelScope that collects the repository flow and writes each emitted Result
 * into a private MutableLiveData. The UI reads it through the read-only gradebooksModel.
 */
package org.bribevex.courseapp2.android.ui.dashboard.facilitator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.bribevex.courseapp2.android.data.gradebook.GradebookRepository
import org.bribevex.courseapp2.android.model.GradebookStatusResponse
import org.bribevex.courseapp2.android.model.Result

@HiltViewModel
class GradebookViewModel @Inject constructor(private val gradebookRepository: GradebookRepository) :
    ViewModel() {

    private val _gradebooksModel = MutableLiveData<Result<List<GradebookStatusResponse>>>()
    val gradebooksModel: LiveData<Result<List<GradebookStatusResponse>>> = _gradebooksModel

    fun fetchGradebook(
        runCourseId: String,
        runCode: String
    ): Job {
        // The returned Job lets the caller cancel collection, and viewModelScope cancels it when
        // the ViewModel is cleared. Each call starts a separate collector.
        return viewModelScope.launch {
            gradebookRepository.fetchGradebook(
                runCourseId, runCode
            ).collect {
                // Assigning value needs the main thread; viewModelScope runs on the main
                // dispatcher, so collect resumes there.
                _gradebooksModel.value = it
            }
        }
    }
}

/*
 * Holds the state shared by the transfer screens: which panel is shown, which way the step flow
 * should move, the chosen units, and the course and download lists loaded from the course
 * repository. Fragments fetch one instance from a common ancestor fragment, so a step that calls
 * goNext or goBack is seen by whatever observes stepDirection.
 */
package org.bribevex.courseapp2.android.ui.transfer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.bribevex.courseapp2.android.data.courses.CourseRepository
import org.bribevex.courseapp2.android.model.CourseItem
import org.bribevex.courseapp2.android.model.LocalWBT

@HiltViewModel
class TransferViewModel @Inject constructor (
    private val courseRepository: CourseRepository,
) : ViewModel() {

    private val _coursesModel: MutableLiveData<List<CourseItem>> = MutableLiveData()
    private val _downloadsModel: MutableLiveData<List<LocalWBT>> = MutableLiveData()

    val routineShown: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * True means move forward a step and false means move back; reset also writes false.
     */
    val stepDirection: MutableLiveData<Boolean> = MutableLiveData(false)

    // Exposing read-only LiveData objects to which observers can attach.
    val coursesModel: LiveData<List<CourseItem>> = _coursesModel
    val downloadsModel: LiveData<List<LocalWBT>> = _downloadsModel

    var unitSelection: MutableLiveData<Set<LocalWBT>> = MutableLiveData(emptySet())

    fun openRoutine() {
        routineShown.postValue(true)
    }

    fun openOverview() {
        routineShown.postValue(false)
    }

    fun goBack(){
        stepDirection.postValue(false)
    }

    fun goNext(){
        stepDirection.postValue(true)
    }

    /**
     * Runs on viewModelScope's main dispatcher, so plain value assignment works here. The course
     * list is collected only after the downloads collection returns, and every call launches
     * another coroutine.
     */
    fun getCourses() = viewModelScope.launch {
        // Getting the list of registered downloads and binding it to the UI
        courseRepository.getRegisteredDownloads()
            .collect{ _downloadsModel.value = it }

        // Getting the course list and binding it to the UI
        courseRepository.getCourses()
            .collect { _coursesModel.value = it }
    }

    fun bookImport(item: LocalWBT) = viewModelScope.launch{
        // Registering the item as a download
        courseRepository.registerDownload(item)
    }

    fun reset(){
        goBack()
        unitSelection.postValue(emptySet())
    }
}

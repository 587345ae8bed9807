/*
 * Exposes courses, units, weeks and facilitator dashboard runs to the UI as LiveData of Result
 * values, each fed by collecting a CourseRepository flow inside viewModelScope. fetchManifest is
 * the entry point: on success it starts collecting courses and units, plus dashboard runs for
 * facilitators, and fetchCourses and fetchDashboardRuns are reachable only through it. Each fetch
 * launches its own coroutine and overwrites its LiveData on every emission, so later repository
 * updates reach observers without another call. Download methods build or name local records and
 * delegate storage to the repository.
 */
package org.bribevex.courseapp2.android.ui.courses

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.util.Date

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.data.courses.CourseRepository
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.model.ConnectionType
import org.bribevex.courseapp2.android.model.CourseItem
import org.bribevex.courseapp2.android.model.DashboardItem
import org.bribevex.courseapp2.android.model.DownloadResult
import org.bribevex.courseapp2.android.model.LocalWBT
import org.bribevex.courseapp2.android.model.Result
import org.bribevex.courseapp2.android.model.WeekItem

@HiltViewModel
class CoursesViewModel @Inject constructor(
		private val courseRepository: CourseRepository,
) : ViewModel () {

	/**
	 * Only this class writes these backing fields, using .value, which is allowed because
	 * viewModelScope runs on the main dispatcher; observers get the read-only views below.
	 */
	private val _coursesModel: MutableLiveData<Result<List<CourseItem>>> = MutableLiveData ()
	private val _courseModel: MutableLiveData<Result<CourseItem>> = MutableLiveData ()
	private val _weekModel: MutableLiveData<Result<WeekItem>> = MutableLiveData ()
	private val _unitsModel: MutableLiveData<Result<List<WeekItem>>> = MutableLiveData ()
	private val _dashboardModel: MutableLiveData<Result<List<DashboardItem>>> = MutableLiveData ()

	val coursesModel: LiveData<Result<List<CourseItem>>> = _coursesModel
	val courseModel: LiveData<Result<CourseItem>> = _courseModel
	val weekModel: LiveData<Result<WeekItem>> = _weekModel
	val unitsModel: LiveData<Result<List<WeekItem>>> = _unitsModel
	val dashboardModel: LiveData<Result<List<DashboardItem>>> = _dashboardModel

	enum class ListMode {
		GRID, LIST
	}

	/**
	 * Starts as GRID and is public and mutable, so views may also set it directly instead of
	 * calling toggleMode.
	 */
	val listMode = MutableLiveData(ListMode.GRID)

	/**
	 * Every SUCCESS emission launches fresh collectors for courses, units and dashboard, and
	 * LOADING resets only coursesModel.
	 */
	fun fetchManifest () = viewModelScope.launch {
		courseRepository.fetchManifest ().collect {
			when (it.status) {
				Result.Status.SUCCESS -> {
					fetchCourses ()
					fetchUnits ()
					// For non-facilitators dashboardModel is never set and observers receive
					// nothing.
					if (Tools.isFacilitator ()) fetchDashboardRuns ()
				}
				Result.Status.LOADING -> {
					_coursesModel.value = Result.loading ()
				}
				Result.Status.ERROR -> {
					// The error keeps the manifest's status, error and message but carries no
					// data; only coursesModel reflects manifest loading and errors. The stored
					// courses are read again after it, so screens opened later still show them.
					_coursesModel.value = Result (it.status, null, it.error, it.message)
					fetchCourses ()
				}
				else -> {}
			}
		}
	}

	/**
	 * Sets no loading state of its own; fetchManifest's LOADING branch supplies it.
	 */
	private fun fetchCourses () = viewModelScope.launch {
		courseRepository.getCourses ().collect {
			_coursesModel.value = Result.success (it)
		}
	}

	fun fetchCourse (id: String) = viewModelScope.launch {
		_courseModel.value = Result.loading ()
		courseRepository.getCourseById (id).collect {
			// A null emission means no course has this id and becomes an error with a localized
			// message.
			if (it != null) {
				_courseModel.value = Result.success (it)
			} else {
				_courseModel.value = Result.error (Tools.str (R.string.error_nocourse), null)
			}
		}
	}

	fun fetchWeek (id: String) = viewModelScope.launch {
		_weekModel.value = Result.loading ()
		courseRepository.getWeekById (id).collect {
			if (it != null) {
				_weekModel.value = Result.success (it)
			} else {
				_weekModel.value = Result.error (Tools.str (R.string.error_nounit), null)
			}
		}
	}

	fun fetchUnits () = viewModelScope.launch {
		_unitsModel.value = Result.loading ()
		courseRepository.getUnits ().collect {
			if (it != null) {
				_unitsModel.value = Result.success (it
						.filter { weekItem ->
							val now = Date ()
							// A unit stays only when now lies strictly between a non-null
							// startDate and endDate and it has at least one file; a unit starting
							// yesterday, ending tomorrow with one file stays, one that ended
							// yesterday is dropped.
							weekItem.startDate?.before (now) == true &&
									weekItem.endDate?.after (now) == true &&
									weekItem.availableFiles?.isNotEmpty () == true
						}
						.filterByMode ()
				)
			} else {
				_unitsModel.value = Result.error (Tools.str (R.string.error_nounits), null)
			}
		}
	}

	private fun fetchDashboardRuns () = viewModelScope.launch {
		_dashboardModel.value = Result.loading ()
		courseRepository.getDashboardRuns ().collect {
			if (it != null) {
				_dashboardModel.value = Result.success (it)
			} else {
				_dashboardModel.value = Result.error (Tools.str (R.string.error_dashboard), null)
			}
		}
	}

	// Without a connection only downloaded units are shown
	private fun List<WeekItem>.filterByMode (): List<WeekItem> =
			when (Tools.connectionType ()) {
				// Other connection types, including unknown ones, return the list unchanged.
				ConnectionType.OFFLINE -> {
					filter { it.downloaded }
				}
				else                   -> this
			}

	/**
	 * Streams progress for the unit's currentFile only; the caller collects the flow, and nothing
	 * here calls bookDownload.
	 */
	suspend fun downloadWeekItem (weekItem: WeekItem): Flow<DownloadResult> =
			courseRepository.downloadFile (weekItem, weekItem.currentFile)

	fun bookDownload (weekItem: WeekItem) = viewModelScope.launch {
		// The id is the file name before its first dot, so "abc.zip" gives "abc", and a name
		// without a dot is kept whole.
		val localWBT = LocalWBT (
				id = weekItem.currentFile.substringBefore ("."),
				unitId = weekItem.id,
				title = weekItem.title ?: "",
				shortTitle = weekItem.shortTitle,
				code = weekItem.code,
				size = try {
					// A size that is not a whole number, such as an empty string, is stored as -1.
					weekItem.currentFileSize.toLong ()
				} catch (nfe: NumberFormatException) {
					-1L
				},
				courseId = weekItem.courseId,
				courseTitle = weekItem.courseTitle,
				courseCode = weekItem.courseCode
		)
		// No LiveData changes here, so observers see the new download only if a repository flow
		// emits it.
		courseRepository.registerDownload (localWBT)
	}

	fun discardDownload (id: String) = viewModelScope.launch {
		courseRepository.removeDownload (id)
	}

	fun wipeDownloads () = viewModelScope.launch {
		courseRepository.wipeDownloads ()
	}

	fun toggleMode (mode: ListMode) {
		// postValue may be called from any thread, but the value reaches observers only after a
		// later main-thread pass.
		listMode.postValue (mode)
	}

}

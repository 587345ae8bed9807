package org.bribevex.courseapp2.android.data.courses

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readBytes
import javax.inject.Inject
import kotlin.io.appendBytes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.bribevex.courseapp2.android.R
import org.bribevex.courseapp2.android.data.saint.SaintDataSource
import org.bribevex.courseapp2.android.di.DownloadClient
import org.bribevex.courseapp2.android.helpers.Tools
import org.bribevex.courseapp2.android.helpers.files.StorageTools
import org.bribevex.courseapp2.android.model.ConnectionType
import org.bribevex.courseapp2.android.model.CourseItem
import org.bribevex.courseapp2.android.model.CourseType
import org.bribevex.courseapp2.android.model.DashboardItem
import org.bribevex.courseapp2.android.model.DownloadResult
import org.bribevex.courseapp2.android.model.LocalWBT
import org.bribevex.courseapp2.android.model.Manifest
import org.bribevex.courseapp2.android.model.Result
import org.bribevex.courseapp2.android.model.WeekItem

/*
* Repository for courses.
* Acts as the dispatcher for fetching the manifest depending if its emergency or not.
* Also repository containing the zip downloader */
class CourseRepository @Inject constructor(
    private val manifestRemoteDataSource: ManifestRemoteDataSource,
    private val saintDataSource: SaintDataSource,
    private val manifestDao: ManifestDao,
    private val courseDao: CourseDao,
    private val weekDao: WeekDao,
    private val downloadDao: DownloadDao,
    @DownloadClient private val ktor: HttpClient
) {

    /*
    * Fetching the manifest */
    suspend fun fetchManifest(): Flow<Result<Manifest>> {
        // Emits up to three values in order: the cached manifest, or loading if none is cached,
        // then loading, then the remote result, so collectors can see success followed by loading.
        return flow {

            // Getting locally saved manifest courses first
            emit(fetchManifestLocal())
            emit(Result.loading())

            // Fetching remote manifest/s depending on the emergency situation
            val result: Result<Manifest> = if (Tools.emergency()) {
                saintDataSource.fetchManifest()
            } else {
                manifestRemoteDataSource.fetchManifest()
            }

            // If successfully fetched save everything to Room database
            if (result.status == Result.Status.SUCCESS) {
                // With null data nothing is saved or wiped, and the cached tables stay as they
                // were.
                result.data?.apply {

                    // Making sure all data types are correct
                    extra = extra.mapTypes(CourseType.EXTRA)
                    current = current.mapTypes(CourseType.CURRENT)
                    archived = archived.mapTypes(CourseType.ARCHIVED)

                    // Wiping and Reinserting the manifests
                    manifestDao.deleteAll()
                    manifestDao.insertAll(this)

                    // Inserting the individual courses for accessing them anywhere
                    courseDao.deleteAll()
                    // Must run after mapTypes so each stored course carries its type;
                    // getDashboardRuns filters on CURRENT.
                    courseDao.insertAll(getAllCourses())

                    // Inserting all weeks
                    weekDao.deleteAll()
                    weekDao.insertAll(getAllWeeks())
                }
            }
            // The remote result is emitted even on failure, so an error can follow cached data
            // already shown.
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getCourses(): Flow<List<CourseItem>?> {
        return flow { emit(courseDao.getAll()) }
    }

    suspend fun getCourseById(id: String): Flow<CourseItem> {
        return flow { emit(courseDao.getById(id)) }
    }

    suspend fun getWeekById(id: String): Flow<WeekItem> {
        return flow { emit(weekDao.getById(id)) }
    }

    suspend fun getUnits(): Flow<List<WeekItem>> {
        return flow { emit(weekDao.getAll()) }
    }

    suspend fun getDashboardRuns(): Flow<List<DashboardItem>?> {
        return flow {
            // Only CURRENT courses with at least one run reach the dashboard; a null title becomes
            // an empty string.
            val runs = courseDao.getAll()
                ?.filter {
                    it.runs != null &&
                    it.runs.isNotEmpty() &&
                    it.type == CourseType.CURRENT
                }
                ?.map{ DashboardItem(it.id, it.title ?: "", it.runs) }
            emit(runs)
        }
    }

    /*
    * Getting locally saved manifest ONLY */
    private suspend fun fetchManifestLocal(): Result<Manifest> {
        // An empty cache yields loading rather than an error, so the first emission is never a
        // failure.
        return manifestDao.getAll()?.let {
            Result.success(it)
        } ?: Result.loading()
    }

    /*
    * Wiping Room */
    suspend fun delete() {
        manifestDao.deleteAll()
        courseDao.deleteAll()
        weekDao.deleteAll()
    }

    /*
    * Helper to map the corresponding types to the respective courses as
    * the mapping isn't coming from the server; null entries are dropped. */
    private fun List<CourseItem?>.mapTypes(type: CourseType) = ArrayList(mapNotNull {
        // Sets the type on the existing item in place; null entries are dropped by mapNotNull.
        it?.type = type
        it
    })

    /*
    * File downloader:
    * Used to download the course material ZIP into the week's zip file,
    * from the local server in emergency or on a local connection,
    * and manual tracking of the progress and possible failures. */
    suspend fun downloadFile(weekItem: WeekItem, currentFile: String): Flow<DownloadResult> {
        return flow {
            val downloadFile = weekItem.zipFile

            // Checking if emergency or on a local connection
            val isEmergency = Tools.emergency()
                    || Tools.connectionType() == ConnectionType.LOCAL_OFF
                    || Tools.connectionType() == ConnectionType.LOCAL_ON

            // Streaming inside execute keeps the response open until the body has been read from
            // the channel.
            HttpStatement(
                client = ktor,
                builder = HttpRequestBuilder().apply {

                    // The local server takes the file id without the extension; replace strips
                    // every ".zip" occurrence, not only the suffix.
                    url(
                        if (isEmergency) {
                            "http://local-server.example/?fileId=${currentFile.replace(".zip", "")}"
                        } else {
                            "https://downloads.example/api/2.0/download-wbt/$currentFile"
                        }
                    )
                    method = HttpMethod.Get
                }
            ).execute { response: HttpResponse ->

                // Emitting an error if the status code isn't a successful one
                if (!response.status.isSuccess()) {
                    emit(DownloadResult.Error(message = response.status.description))
                    // Leaving execute here ends the flow with an Error and no Success.
                    return@execute
                }

                val channel: ByteReadChannel = response.body()
                val fileSize = weekItem.currentFileSize.toInt()

                // Starting to manually write the data (bytes) into an initially empty zip file
                while (!channel.isClosedForRead) {
                    // Each packet holds at most DEFAULT_BUFFER_SIZE (8192) bytes.
                    val packet = channel.readRemaining(DEFAULT_BUFFER_SIZE.toLong())
                    while (!packet.endOfInput) {
                        val bytes = packet.readBytes()
                        // Bytes are appended, so anything already in the file is kept ahead of the
                        // new data.
                        downloadFile.appendBytes(bytes)
                        // Percent of the expected size, e.g. 4096 of 16384 bytes read gives 25.0;
                        // it moves in packet-sized steps.
                        val progress = (channel.totalBytesRead * 100f / fileSize)
                        emit(DownloadResult.Progress(progress))
                    }
                }

                // Handling an unsuccessful response
                if (!response.status.isSuccess()) {
                    emit(DownloadResult.Error(Tools.str(R.string.error_download)))
                    return@execute
                }

                // Verifying the zip after writing and unzip if expected
                if (StorageTools.isValidZip(downloadFile)) {
                    // Each unzip emission becomes its own result, so a null followed by an error
                    // yields Success and then Error.
                    StorageTools.unzip(downloadFile).collect { error -> if (error != null) emit(DownloadResult.Error(error)) else emit(DownloadResult.Success) }
                } else {
                    emit(DownloadResult.Error(Tools.str(R.string.error_zip)))
                }
            }
        }
    }

    /* Database Downloads */
    suspend fun registerDownload(wbt: LocalWBT) { downloadDao.insert(wbt) }
    suspend fun removeDownload(id: String) { downloadDao.delete(id) }
    suspend fun wipeDownloads() { downloadDao.deleteAll() }
    suspend fun getRegisteredDownloads() = flow { emit(downloadDao.getAll()) }
}

package ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder.room

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder.model.FlightPreviewResponse
import ai.evtalix.aircontrol2.feature.media_library.models.DateFilter
import ai.evtalix.aircontrol2.feature.mission.room.remote_keys.RemoteKeyEntity
import ai.evtalix.aircontrol2.services.aircraft.AircraftMediaService

import android.util.Log

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

@OptIn(ExperimentalPagingApi::class)
class MediaFlightRemoteMediator(
    private val appDatabase: AppDatabase,
    private val aircraftMediaService: AircraftMediaService,
    private val pageSizeLimit: Int,
    private val dateFilter: DateFilter
) : RemoteMediator<Int, MediaFlightEntity>() {

    companion object {
        private const val TAG = "MediaFlightRemoteMediator"
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, MediaFlightEntity>
    ): MediatorResult {

        try {
            // The hash of the date filter keys the stored next page, so each filter keeps its own
            // cursor and a refresh clears only that filter's key.
            val query = dateFilter.hashCode().toString()
            val result: List<FlightPreviewResponse>

            var pageKey: Int? = when (loadType) {
                LoadType.REFRESH -> 0
                // Pages only ever grow at the end, so there is never anything to load before the
                // first item.
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> {
                    val remoteKey = appDatabase.withTransaction {
                        appDatabase.remoteKeyDao()
                            .remoteKeyByQuery(query)
                    }

                    // check to see if we're at the end of pagination
                    // We do this by keeping all the next keys as null when there's no more pages to show

                    // The stored nextPageKey in our remoteKey is null so we know we can't get any more
                    // data from the network.
                    if (remoteKey?.nextKey == null) {
                        return MediatorResult.Success(endOfPaginationReached = true)
                    }

                    remoteKey.nextKey
                }
            }

            // a key of 0 requests the first page
            if (pageKey == 0) {
                // The service takes null as a request for the first page, so the REFRESH key of 0
                // is turned into null before the call.
                pageKey = null
            }
            result = aircraftMediaService.getFlightImageThumbnails(pageKey, dateFilter, pageSizeLimit)

            // create unique id for each media item
            var id = getLastMediaDatabaseId(state) ?: -1
            val databaseModels = result.map {
                id += 1
                MediaFlightEntity(
                    id = id,
                    flightDate = it.flightDate,
                    startOfFlightDate = it.startOfFlightDate,
                    folderName = it.folderName,
                    folderIndex = it.folderIndex,
                    flightThumbnailPath = it.flightThumbnailPath,
                    files = it.files
                )
            }

            // update database
            appDatabase.withTransaction {
                // clear data in the database
                if (loadType == LoadType.REFRESH) {
                    // If we're about to insert new items and we had done a REFRESH before, we clear all the data
                    // in the database to avoid storing unnecessary data (for example, user could do N refresh operations during the app lifetime).
                    appDatabase.remoteKeyDao().deleteByQuery(query)
                    // Clearing happens in the same transaction as the insert, so the list never
                    // shows an empty table between the two.
                    appDatabase.mediaFlightDao().clearAll()
                }

                // The next page key is the file index of the last file in the last flight; an
                // empty result or a flight without files stores null, which makes the next APPEND
                // stop.
                val nextKey = result.lastOrNull()?.files?.lastOrNull()?.fileIndex

                // insertOrReplace the next key for this query
                val remoteKeys =
                    RemoteKeyEntity(
                        query,
                        nextKey = nextKey
                    )
                appDatabase.remoteKeyDao().insertOrReplace(remoteKeys)
                // Insert new media flights into database, which invalidates the current PagingData, allowing Paging to present the updates.
                appDatabase.mediaFlightDao().upsertAll(databaseModels)
            }

            // An empty page is taken as the end of the data, even when the stored next key is not
            // null.
            return MediatorResult.Success(endOfPaginationReached = databaseModels.isEmpty())
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d(TAG, "load: error: " + e.message)
            // Any failure, including one from the service, is handed to Paging as an error instead
            // of being thrown.
            return MediatorResult.Error(e)
        }
    }

    private fun getLastMediaDatabaseId(state: PagingState<Int, MediaFlightEntity>): Int? {
        return state.lastItemOrNull()?.id
    }
}

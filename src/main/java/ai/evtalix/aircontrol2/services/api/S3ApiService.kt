package ai.evtalix.aircontrol2.services.api

import ai.evtalix.aircontrol2.services.api.s3.models.S3BucketContentDto

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Lists the objects of the upgrade bucket (S3 ListObjectsV2); prefix narrows the listing.
 */
interface S3ApiService {

    @GET("/")
    suspend fun getBucketContents(
        @Query("list-type") listType: Int = 2,
        @Query("prefix") prefix: String? = null
    ): Response<S3BucketContentDto>
}

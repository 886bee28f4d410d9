package ai.evtalix.aircontrol2.services.api

import ai.evtalix.aircontrol2.services.api.advisories.model.EvtalixAdvisoriesResponse
import ai.evtalix.aircontrol2.services.api.mapbox.model.EvtalixMapboxResponse

import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for the airspace service of a signed-in account. The Authorization header is
 * the full "Bearer <id_token>" value. The source spec comes back wrapped in a "data" field.
 */
interface EvtalixAuthenticatedService {

    @GET("account/{account_id}/advisories")
    fun getAuthenticatedAdvisories(
        @Path("account_id") accountId: Int,
        @Query("lat") latitude: Double,
        @Query("lng") longitude: Double,
        @Header("Authorization") authHeader: String
    ): Call<EvtalixAdvisoriesResponse>

    @GET("account/{account_id}/mapbox")
    suspend fun getAuthenticatedMapboxData(
        @Path("account_id") accountId: Int,
        @Header("Authorization") authHeader: String
    ): Response<EvtalixMapboxResponse>

    /**
     * sources is one bracketed value, such as "[a,b]".
     */
    @GET("account/{account_id}/mapbox/spec")
    suspend fun getAuthenticatedMapboxSourceSpec(
        @Path("account_id") accountId: Int,
        @Header("Authorization") authHeader: String,
        @Query("style") style: String?,
        @Query("sources") sources: String
    ): Response<JsonObject>
}

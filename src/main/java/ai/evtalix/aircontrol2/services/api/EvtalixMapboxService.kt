package ai.evtalix.aircontrol2.services.api

import ai.evtalix.aircontrol2.services.api.mapbox.model.EvtalixMapboxResponse

import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit interface for the public map service, used when no account is signed in. Unlike the
 * authenticated service, the source spec comes back whole.
 */
interface EvtalixMapboxService {

    @GET("mapbox")
    fun getMapboxData(): Call<EvtalixMapboxResponse>

    /**
     * sources is one bracketed value, such as "[a,b]".
     */
    @GET("mapbox/spec")
    fun getMapboxSourceSpec(
        @Query("style") style: String?,
        @Query("sources") sources: String
    ): Call<JsonObject>
}

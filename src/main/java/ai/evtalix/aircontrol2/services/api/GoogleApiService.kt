package ai.evtalix.aircontrol2.services.api

import ai.evtalix.aircontrol2.services.api.google_cloud.TextToSpeechBody
import ai.evtalix.aircontrol2.services.api.google_cloud.TextToSpeechResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Google Cloud text-to-speech. The audio comes back base64 encoded in audioContent.
 */
interface GoogleApiService {

    @POST("v1/text:synthesize")
    suspend fun convertTextToSpeech(@Body body: TextToSpeechBody): Response<TextToSpeechResponse>
}

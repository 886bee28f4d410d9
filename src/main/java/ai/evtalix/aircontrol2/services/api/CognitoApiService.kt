package ai.evtalix.aircontrol2.services.api

import ai.evtalix.aircontrol2.services.api.native_login.model.CognitoLoginBody

import com.google.gson.JsonElement

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Cognito's identity provider API. The operation is named by the X-Amz-Target header; errors come
 * back as a JSON body whose "__type" names the error kind.
 */
interface CognitoApiService {

    @Headers(
        "X-Amz-Target: AWSCognitoIdentityProviderService.InitiateAuth",
        "Content-Type: application/x-amz-json-1.1"
    )
    @POST("/")
    suspend fun cognitoLogin(@Body body: CognitoLoginBody): Response<JsonElement>
}

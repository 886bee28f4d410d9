package ai.evtalix.aircontrol2.services.api

import ai.evtalix.aircontrol2.services.api.login.model.EvtalixLoginToken

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The sign-in service's token endpoint. A refresh answers with new id and access tokens; the
 * refresh token itself is not sent back, so refresh_token is null in the result.
 */
interface EvtalixCognitoService {

    @FormUrlEncoded
    @POST("oauth2/token")
    suspend fun getRefreshedToken(
        @Field("client_id") clientId: String,
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String = "refresh_token"
    ): Response<EvtalixLoginToken>
}

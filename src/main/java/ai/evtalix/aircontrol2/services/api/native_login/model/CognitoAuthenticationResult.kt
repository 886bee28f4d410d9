/*
 * Holds the token set from a login reply, and Gson maps each capitalized JSON key onto its
 * camel-case property through SerializedName.
 */
package ai.evtalix.aircontrol2.services.api.native_login.model

import com.google.gson.annotations.SerializedName

data class CognitoAuthenticationResult(
    @SerializedName("AccessToken")
    val accessToken: String,
    @SerializedName("IdToken")
    val idToken: String,
    @SerializedName("RefreshToken")
    val refreshToken: String,
    @SerializedName("TokenType")
    val tokenType: String,
    @SerializedName("ExpiresIn")
    val expiresIn: Long
)

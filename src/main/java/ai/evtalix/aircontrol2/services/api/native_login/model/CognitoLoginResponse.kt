/*
 * Wraps the login reply, whose tokens arrive nested under the AuthenticationResult key.
 */
package ai.evtalix.aircontrol2.services.api.native_login.model

import com.google.gson.annotations.SerializedName

data class CognitoLoginResponse(
    @SerializedName("AuthenticationResult")
    val authenticationResult: CognitoAuthenticationResult
)

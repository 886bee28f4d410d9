/*
 * Builds the login request body, where only authParameters must be given and Gson writes the three
 * fields under capitalized keys.
 */
package ai.evtalix.aircontrol2.services.api.native_login.model

import com.google.gson.annotations.SerializedName

data class CognitoLoginBody(
    @SerializedName("AuthFlow")
    val authFlow: String = "USER_PASSWORD_AUTH",
    @SerializedName("ClientId")
    val clientId: String = "YOUR_COGNITO_CLIENT_ID",
    @SerializedName("AuthParameters")
    val authParameters: CognitoAuthParameters
)

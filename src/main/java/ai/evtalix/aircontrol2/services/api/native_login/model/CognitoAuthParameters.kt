package ai.evtalix.aircontrol2.services.api.native_login.model

import com.google.gson.annotations.SerializedName

/**
 * The USER_PASSWORD_AUTH flow's parameters, under Cognito's upper-case keys.
 */
data class CognitoAuthParameters(
    @SerializedName("USERNAME")
    val username: String,
    @SerializedName("PASSWORD")
    val password: String
)

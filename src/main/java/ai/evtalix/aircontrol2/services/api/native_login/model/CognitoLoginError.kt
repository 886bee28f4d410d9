/*
 * Shape of an error reply, where Gson reads the error kind from the JSON key __type.
 */
package ai.evtalix.aircontrol2.services.api.native_login.model

import com.google.gson.annotations.SerializedName

data class CognitoLoginError(
    @SerializedName("__type")
    val type: String,
    @SerializedName("message")
    val message: String,
)

/*
 * Request metadata that Gson writes under the plain key language, with en as its default.
 */
package ai.evtalix.aircontrol2.services.api.native_login.model

data class CognitoClientMetadata(
    val language: String = "en"
)

/*
 * Builds a Cognito login request from the username and password, sends it through
 * CognitoApiService, and turns the HTTP result into either a parsed CognitoLoginResponse or an
 * exception. Successful bodies are mapped with the injected Gson. Failed bodies are parsed as
 * CognitoLoginError, and its type picks the exception thrown.
 */
package ai.evtalix.aircontrol2.feature.login.native_repository

import ai.evtalix.aircontrol2.services.api.CognitoApiService
import ai.evtalix.aircontrol2.services.api.native_login.model.CognitoAuthParameters
import ai.evtalix.aircontrol2.services.api.native_login.model.CognitoLoginBody
import ai.evtalix.aircontrol2.services.api.native_login.model.CognitoLoginError
import ai.evtalix.aircontrol2.services.api.native_login.model.CognitoLoginResponse
import ai.evtalix.aircontrol2.services.api.native_login.model.InvalidEmailException
import ai.evtalix.aircontrol2.services.api.native_login.model.InvalidPasswordException

import com.google.gson.Gson
import com.google.gson.JsonObject

import java.io.IOException

class NativeLoginRepositoryImp(
    private val cognitoApiService: CognitoApiService,
    private val gson: Gson
) : NativeLoginRepository {

    companion object {
        private const val TAG = "NativeLoginRepositoryIm"
    }

    @Throws(InvalidEmailException::class, InvalidPasswordException::class, IOException::class)
    override suspend fun login(username: String, password: String): CognitoLoginResponse {

        val cognitoBody = CognitoLoginBody(
            authParameters = CognitoAuthParameters(
                username = username,
                password = password
            )
        )
        val error = "Failed to login"
        // A null response from the service gets the same generic failure message as an
        // unrecognized error.
        val response = cognitoApiService.cognitoLogin(cognitoBody) ?: throw Exception(error)

        if (response.isSuccessful) {

            // The body is taken as a JsonObject and handed back to the injected Gson, which maps
            // its fields onto CognitoLoginResponse.
            val json = response.body() as JsonObject

            return gson.fromJson(json, CognitoLoginResponse::class.java)
        } else {
            val errorBody = response.errorBody()?.string()
            val cognitoLoginError = gson.fromJson(errorBody, CognitoLoginError::class.java)

            // NotAuthorizedException becomes InvalidPasswordException and UserNotFoundException
            // becomes InvalidEmailException, so callers can tell a bad password from an unknown
            // user.
            if (cognitoLoginError.type == "NotAuthorizedException") {
                throw InvalidPasswordException("Incorrect username or password.")
            } else if (cognitoLoginError.type == "UserNotFoundException") {
                throw InvalidEmailException("Could not find user.")
            }

            // Any other error type ends here as a plain Exception with the generic message.
            throw Exception(error)
        }
    }
}

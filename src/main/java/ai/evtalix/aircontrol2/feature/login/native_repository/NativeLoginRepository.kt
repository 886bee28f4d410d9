/*
 * Declares a suspending username-and-password login that returns a Cognito login response or
 * throws typed exceptions for an unknown email or a wrong password.
 */
package ai.evtalix.aircontrol2.feature.login.native_repository

import ai.evtalix.aircontrol2.services.api.native_login.model.CognitoLoginResponse
import ai.evtalix.aircontrol2.services.api.native_login.model.InvalidEmailException
import ai.evtalix.aircontrol2.services.api.native_login.model.InvalidPasswordException

interface NativeLoginRepository {

    @Throws(InvalidEmailException::class, InvalidPasswordException::class, Exception::class)
    suspend fun login(username: String, password: String): CognitoLoginResponse
}

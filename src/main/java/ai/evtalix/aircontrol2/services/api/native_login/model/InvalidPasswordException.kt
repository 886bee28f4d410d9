/*
 * Exception subclass that adds no state beyond the message it passes up.
 */
package ai.evtalix.aircontrol2.services.api.native_login.model

class InvalidPasswordException(message: String): Exception(message)

/*
 * Exception subclass that only passes its message up to Exception.
 */
package ai.evtalix.aircontrol2.services.api.native_login.model

class InvalidEmailException(message: String): Exception(message)

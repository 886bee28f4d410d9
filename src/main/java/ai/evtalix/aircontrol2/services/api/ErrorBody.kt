package ai.evtalix.aircontrol2.services.api

/**
 * Error body of the account API: each key of errors names a field, with the messages about it.
 */
data class ErrorBody(
    val code: Int,
    val success: Boolean,
    val errors: Map<String, List<String>>?
)

/**
 * True when the server refused the request because the record named by key already exists.
 */
fun checkDuplicate(errorBody: ErrorBody?, key: String, message: String): Boolean =
    errorBody?.errors?.get(key)?.any { it.startsWith(message) } == true

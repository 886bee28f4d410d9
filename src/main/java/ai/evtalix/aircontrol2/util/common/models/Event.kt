/*
 * Wraps a payload so it can be consumed once: each subclass passes its id or message up as the
 * content, and a handled flag controls whether that content is handed out again.
 */
package ai.evtalix.aircontrol2.util.common.models

sealed class Event<T>(private val content: T) {

    /**
     * Set to true by the first getContentIfNotHandled call; every later call returns null, while
     * peekContent still returns the content.
     */
    var hasBeenHandled = false
        private set

    data class Action(val id: Int, val flag: Boolean? = false, val data: Any? = null) :
        Event<Int>(id)

    data class Alert(val id: Int, val data: Any? = false, val cancel: Boolean? = false) :
        Event<Int>(id)

    data class Error(val msg: String, val code: Int? = -1) : Event<String>(msg)

    data class Step(val step: String) : Event<String>(step)

    // Returns the content only the first time it is requested
    fun getContentIfNotHandled(): T? = when (hasBeenHandled) {
        true -> null
        else -> content.also { hasBeenHandled = true }
    }
    fun peekContent() = content
}

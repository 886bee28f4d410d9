package ai.evtalix.aircontrol2.architecuture

/**
 * Wraps a payload so the first reader consumes it; later reads through getContentIfNotHandled get
 * null, peekContent still returns it.
 */
sealed class Event<T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            // Not synchronized, so two threads reading at once could both receive the content.
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content

    data class Step(val step: String) : Event<String>(step)
    /**
     * The id is the wrapped content; flag and data ride alongside and are not gated by the handled
     * state.
     */
    data class Action(val id: Int, val flag: Boolean? = false, val data: Any? = null) : Event<Int>(id)
    data class Error(val msg: String, val code: Int? = -1) : Event<String>(msg)
    data class Alert(val id: Int, val data: Any? = false, val cancel: Boolean? = false) : Event<Int>(id)
}

package ai.evtalix.aircontrol2.architecuture.navigation

//Used to represent values that represent an event that should only be handled once like
//navigation
open class SingleEvent<out T>(val content: T) {

    /**
     * Becomes true on the first read, so a LiveData replay after rotation does not navigate again.
     */
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else {
        hasBeenHandled = true
        content
    }

    /**
     * Returns the content without marking it handled, for reads that must not consume the event.
     */
    fun peekContent(): T = content
}

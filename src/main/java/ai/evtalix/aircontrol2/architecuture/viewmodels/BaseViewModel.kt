package ai.evtalix.aircontrol2.architecuture.viewmodels

import ai.evtalix.aircontrol2.architecuture.Event
import ai.evtalix.aircontrol2.architecuture.navigation.NavEvent
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.ui.Constants
import ai.evtalix.aircontrol2.util.toValue
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Base for screens that report state as plain Ints (STATE_DEFAULT initially, STATE_ERROR after an
 * uncaught coroutine error) plus an error string, events and navigation.
 */
abstract class BaseViewModel(
    application: Application,
) : AndroidViewModel(application) {

    //<editor-fold desc="EVENTS">
    internal val mutableEvents = MutableLiveData<Event<Any>>()
    val events: LiveData<Event<Any>> get() = mutableEvents

    // Any uncaught coroutine error switches the view to the unknown-error state (STATE_ERROR)
    open val loggingExceptionHandler = CoroutineExceptionHandler { _, _ ->
        mutableErrorMessage.toValue("Unknown error, please try again later")
        mutableViewState.toValue(Constants.STATE_ERROR)
    }

    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        body: suspend () -> Unit
    ): Job = viewModelScope.launch(context + loggingExceptionHandler) {
        // Every coroutine started here carries loggingExceptionHandler, so failures end in the
        // error state rather than crashing; cancelled with viewModelScope when the model is
        // cleared.
        body()
    }

    /**
     * Posts this event to [mutableEvents] on the main thread, optionally after [delayInMillis].
     */
    fun Event<Any>.sendEvent(name: String, delayInMillis: Long = 0): Job = launch(Dispatchers.Main.immediate) {
        // Zero or negative delays post at once; a delay is cancelled if the model is cleared
        // first.
        if (delayInMillis > 0) delay(delayInMillis)
        // Main.immediate runs this inline when already on the main thread, so the event is set
        // without a frame's wait.
        mutableEvents.toValue(this@sendEvent)
    }
    //</editor-fold>

    //<editor-fold desc="VIEW STATE">
    val mutableViewState = MutableLiveData(Constants.STATE_DEFAULT)
    val viewState: LiveData<Int> get() = mutableViewState

    /**
     * Starts with the same text the exception handler sets, so the message is never empty.
     */
    val mutableErrorMessage = MutableLiveData("Unknown error, please try again later")
    val errorMessage:LiveData<String> get() = mutableErrorMessage
    //</editor-fold>


    //<editor-fold desc="NAVIGATION">
    fun restartJob() {
    }

    private val mutableNavEvent = MutableLiveData<SingleEvent<NavEvent>>()
    val navEvent: LiveData<SingleEvent<NavEvent>> = mutableNavEvent

    fun navigate(event:SingleEvent<NavEvent>) {
        // postValue may be called from any thread; if several are posted before the main thread
        // runs, only the last is delivered.
        mutableNavEvent.postValue(event)
    }
    //</editor-fold>
}

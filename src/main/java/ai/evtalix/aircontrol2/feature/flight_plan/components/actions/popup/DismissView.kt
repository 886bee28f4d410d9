/*
 * Draws an empty box that fills the available space and calls onDismiss when it sees a down or
 * outside touch event. It uses a motion event spy, which watches raw events without taking them
 * from other handlers.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components.actions.popup

import android.view.MotionEvent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.motionEventSpy

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun DismissView(
  onDismiss: () -> Unit
) {
  val modifier = Modifier
    .fillMaxSize()

  // Keyed on onDismiss, so the spy lambda is rebuilt only when a different callback is passed, not
  // on every recomposition.
  val motionEventSpy = remember(onDismiss) {
    { motionEvent: MotionEvent ->
      when (motionEvent.action) {
        // Move and up events are ignored, so a gesture triggers onDismiss at most once, at its
        // start.
        MotionEvent.ACTION_DOWN,
        MotionEvent.ACTION_OUTSIDE -> onDismiss()
      }
    }
  }
  Box(
    modifier
      .motionEventSpy(motionEventSpy)
  )
}

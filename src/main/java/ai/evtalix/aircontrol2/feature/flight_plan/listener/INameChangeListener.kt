/*
 * Receives each name edit, then a separate signal when name editing finishes.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.listener

interface INameChangeListener {
  fun onNameUpdate(name: String)
  fun onNameDone()
}

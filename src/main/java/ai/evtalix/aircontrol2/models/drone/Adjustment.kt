/*
 * Two-value enum naming a direction for stepping a value.
 */
package ai.evtalix.aircontrol2.models.drone

enum class Adjustment {
    Increment,
    Decrement
}

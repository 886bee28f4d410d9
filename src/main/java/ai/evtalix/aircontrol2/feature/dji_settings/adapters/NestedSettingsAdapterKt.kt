/*
 * Declares an empty class with no members, state or behavior.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.adapters

class NestedSettingsAdapterKt {
}

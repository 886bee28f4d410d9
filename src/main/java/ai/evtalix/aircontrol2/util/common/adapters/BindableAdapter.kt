/*
 * Contract for adapters that accept a nullable set of items of type T.
 */
package ai.evtalix.aircontrol2.util.common.adapters

interface BindableAdapter<T> {
	fun setItems(items: T?)
}

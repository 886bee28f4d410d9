// Stands in for Mapbox's bindgen Expected (not served here): a result that holds either an error or a value.
package com.mapbox.bindgen

class Expected<E, V> private constructor(val error: E?, val value: V?) {

    val isValue: Boolean get() = error == null
    val isError: Boolean get() = error != null

    fun onValue(action: (V) -> Unit): Expected<E, V> {
        @Suppress("UNCHECKED_CAST")
        if (isValue) action(value as V)
        return this
    }

    fun onError(action: (E) -> Unit): Expected<E, V> {
        if (error != null) action(error)
        return this
    }

    companion object {
        fun <E, V> value(value: V): Expected<E, V> = Expected(null, value)
        fun <E, V> error(error: E): Expected<E, V> = Expected(error, null)
    }
}

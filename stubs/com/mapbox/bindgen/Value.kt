// Stands in for Mapbox's bindgen Value (not served here): a plain holder for an option value.
package com.mapbox.bindgen

class Value(val contents: Any?) {
    override fun toString() = contents.toString()
}

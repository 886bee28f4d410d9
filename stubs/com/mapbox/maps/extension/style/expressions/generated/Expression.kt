// Stands in for the Mapbox Maps SDK's style expressions (not served here): the operators the app builds,
// evaluated against a feature's properties when the map answers a query.
package com.mapbox.maps.extension.style.expressions.generated

import com.google.gson.JsonPrimitive
import com.mapbox.geojson.Feature

class Expression private constructor(val operator: String, val arguments: List<Any>) {

    /**
     * literal gives its value, has whether the feature has the property, eq whether its arguments agree. A string
     * literal is sent as a plain string, so eq of two literals is the legacy filter ["==", key, value]: whether the
     * feature's property key holds the string value.
     */
    fun evaluate(feature: Feature): Any? = when (operator) {
        "literal" -> arguments.first()
        "has" -> feature.hasProperty(arguments.first() as String)
        "==" -> arguments.map { it as Expression }.let { args ->
            if (args.all { it.operator == "literal" }) feature.getProperty(args[0].evaluate(feature) as String) == JsonPrimitive(args[1].evaluate(feature) as String)
            else args.map { it.evaluate(feature) }.distinct().size == 1
        }
        else -> throw IllegalArgumentException("Unknown expression $operator")
    }

    override fun toString() = "[\"$operator\"" + arguments.joinToString("") { ", $it" } + "]"

    companion object {
        fun literal(value: String) = Expression("literal", listOf(value))
        fun has(property: String) = Expression("has", listOf(property))
        fun eq(vararg expressions: Expression) = Expression("==", expressions.toList())
    }
}

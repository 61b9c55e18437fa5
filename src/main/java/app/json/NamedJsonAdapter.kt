/*
 * Base Moshi adapter whose final toString returns the string given to its constructor.
 */
package app.json

import com.squareup.moshi.JsonAdapter

abstract class NamedJsonAdapter<T> protected constructor(private val toString: String) : JsonAdapter<T>() {
    final override fun toString(): String {
        return toString
    }
}

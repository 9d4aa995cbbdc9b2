// Stand-in for Mapbox Common (com.mapbox.bindgen) written for this project.
package com.mapbox.bindgen

/** Either a value or an error. */
class Expected<E, V> private constructor(val error: E?, val value: V?) {
    companion object {
        fun <E, V> value(value: V): Expected<E, V> = Expected(null, value)

        fun <E, V> error(error: E): Expected<E, V> = Expected(error, null)
    }
}

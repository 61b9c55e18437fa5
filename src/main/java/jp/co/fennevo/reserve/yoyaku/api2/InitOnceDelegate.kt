/*
 * Supplies a property delegate that starts with a given value and takes only the first later
 * assignment; writes after that have no effect.
 */
package jp.co.fennevo.reserve.yoyaku.api2

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object InitOnceDelegate {
    fun <T> initOnce(initialValue: T): ReadWriteProperty<Any?, T> = OnceValue(initialValue)

    private class OnceValue<T>(initialValue: T) : ReadWriteProperty<Any?, T> {
        private var initialized: Boolean = false
        private var value: T? = initialValue

        // Reading throws only when the held value is null, for example when a nullable T was given
        // or set to null.
        override fun getValue(thisRef: Any?, property: KProperty<*>): T = value
            ?: throw IllegalStateException("${property.name} not initialized")

        // Only the first assignment replaces the initial value; later ones are ignored.
        @Synchronized
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            if (!initialized) {
                this.value = value
                initialized = true
            }
        }
    }
}

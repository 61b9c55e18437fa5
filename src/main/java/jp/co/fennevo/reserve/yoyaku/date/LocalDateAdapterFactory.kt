/*
 * Declares a Moshi adapter factory for Kotshi's annotation processor to implement, with
 * defaultFactory holding one shared instance of the generated class.
 */
package jp.co.fennevo.reserve.yoyaku.date

import com.squareup.moshi.JsonAdapter

import se.ansman.kotshi.KotshiJsonAdapterFactory

@KotshiJsonAdapterFactory
abstract class LocalDateAdapterFactory : JsonAdapter.Factory {

    companion object {
        // instance to use
        @JvmStatic
        val defaultFactory: LocalDateAdapterFactory = KotshiLocalDateAdapterFactory()
    }
}

/*
 * Stand-in for the Crashlytics ktx extension setCustomKeys and its KeyValueBuilder
 * (com.google.firebase.crashlytics.ktx; Firebase is not served here). Each key() goes to the
 * stand-in FirebaseCrashlytics.setCustomKey, which keeps it in memory and sends nothing. Only the
 * members the app calls are present.
 */
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics

fun FirebaseCrashlytics.setCustomKeys(init: KeyValueBuilder.() -> Unit) {
    KeyValueBuilder(this).init()
}

class KeyValueBuilder(private val crashlytics: FirebaseCrashlytics) {

    fun key(key: String, value: String) = crashlytics.setCustomKey(key, value)

    fun key(key: String, value: Long) = crashlytics.setCustomKey(key, value)
}

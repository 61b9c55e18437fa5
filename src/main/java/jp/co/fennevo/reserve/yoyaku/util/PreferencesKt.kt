/*
 * Read and write helpers over one private SharedPreferences file, which every function opens by
 * name. Lists are saved as one comma-joined string and split on commas when read, so an element
 * that contains a comma comes back as several elements. Both setters remove the key instead of
 * storing an empty value, matching the getters, which treat a missing key as empty.
 */
package jp.co.fennevo.reserve.yoyaku.util

import android.content.Context

/**
 *  List getter for SharedPreferences
 **/
fun getStringList(context: Context, key: String): List<String> {
    val sharedPref = context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Context.MODE_PRIVATE)
    val value: String? = sharedPref.getString(key, "")
    val valueList: List<String>
    if (!value.isNullOrEmpty()) {
        // Example: "a,b" gives [a, b]. A list saved as [""] is stored as an empty string and read
        // back as an empty list.
        valueList = value.split(',')
    } else {
        valueList = ArrayList()
    }
    return valueList
}

/**
 *  String getter for SharedPreferences
 **/
fun getString2(context: Context, key: String, default: String) : String {
    val sharedPref = context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Context.MODE_PRIVATE)
    return sharedPref.getString(key, default)!!
}

/**
 *  Remove to SharedPreferences
 **/
fun removeValue(context: Context, key: String) {
    val sharedPref = context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Context.MODE_PRIVATE)
    sharedPref.edit().remove(key).apply()
}

/**
 *  List setter for SharedPreferences
 **/
fun putStringList(context: Context, key: String, value: List<String>) {
    val sharedPref = context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Context.MODE_PRIVATE)
    if (value.isEmpty()) {
        // apply updates memory at once and writes to disk in the background, so a getter called
        // right after sees the change.
        sharedPref.edit().remove(key).apply()
    } else {
        sharedPref.edit().putString(key, value.joinToString(",")).apply()
    }
}

/**
 *  String setter for SharedPreferences
 **/
fun putString(context: Context, key: String, value: String) {
    val sharedPref = context.getSharedPreferences("jp.co.fennevo.reserve.yoyaku.data", Context.MODE_PRIVATE)
    if (value.isEmpty()) {
        sharedPref.edit().remove(key).apply()
    } else {
        sharedPref.edit().putString(key, value).apply()
    }
}

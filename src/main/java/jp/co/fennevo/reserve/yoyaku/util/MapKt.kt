/*
 * Joins entries as ?k=v&k=v, for example {a=1, b=2} gives ?a=1&b=2; an empty map gives an empty
 * string, and nothing is URL-encoded.
 */
package jp.co.fennevo.reserve.yoyaku.util

fun Map<String, String>.toQueryString(): String {
    var res = ""
    entries.forEachIndexed { index, (key, value) ->
        res += (if (index == 0) {
            '?'
        } else {
            '&'
        }).toString() + "$key=$value"
    }
    return res
}

/*
 * Four plain constants; their names are the only values they carry.
 */
package jp.co.fennevo.reserve.yoyaku.common

enum class EventFirebase {
    ADD_TO_FAVORITE,
    SEARCH,
    SELECT_CONTENT,
    SHARE
}

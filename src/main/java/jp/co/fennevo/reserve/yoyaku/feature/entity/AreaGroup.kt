/*
 * Plain holder for a named area group and its prefecture entries.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

data class AreaGroup(val code: Int, val nameGroup: String, val prefList: List<AreaPref>)

/*
 * Serializable named group holding a list of AreaChild entries.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.area

import java.io.Serializable

class AreaGroup2(
    val name: String,
    val children: List<AreaChild>
) : Serializable

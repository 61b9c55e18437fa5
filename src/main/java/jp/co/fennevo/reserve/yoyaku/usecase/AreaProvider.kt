/*
 * Builds the area hierarchy from resources: seven fixed pairs of an "id|name" group string and a
 * string array of pipe-delimited prefecture rows, returned in area1 to area7 order.
 */
package jp.co.fennevo.reserve.yoyaku.usecase

import android.content.Context
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.feature.entity.AreaGroup
import jp.co.fennevo.reserve.yoyaku.feature.entity.AreaPref

/**
 * リソースから地域データを読み込む供給器
 */
class AreaProvider(private val context: Context) {

    fun getAreaGroups(): List<AreaGroup> {
        return listOf(
            loadAreaGroup(R.string.area1, R.array.area1),
            loadAreaGroup(R.string.area2, R.array.area2),
            loadAreaGroup(R.string.area3, R.array.area3),
            loadAreaGroup(R.string.area4, R.array.area4),
            loadAreaGroup(R.string.area5, R.array.area5),
            loadAreaGroup(R.string.area6, R.array.area6),
            loadAreaGroup(R.string.area7, R.array.area7)
        )
    }

    fun loadAreaGroup(groupId : Int, arrayId : Int):AreaGroup{
        // Splits on "|"; field 0 must parse as an Int and field 1 is the name, so "5|X" gives id
        // 5, while fewer fields or a non-numeric id throws.
        val rec = context.resources.getString(groupId).split("|")
        return AreaGroup(rec[0].toInt(),rec[1],loadAreaPrefs(arrayId))
    }

    fun loadAreaPrefs(id : Int) : List<AreaPref>{
        return context.resources.getStringArray(id).map{
            // Row fields are code, name, area code and flag in that order; the flag is true only
            // for "true" in any letter case.
            it.split("|").let{ s ->
                AreaPref(code = s[0], areaName = s[1], all = s[3].toBoolean(), areaCode = s[2].toInt())
            }
        }
    }

}

/*
 * Distance choice that starts as 指定なし; isDefaultValues reports whether it is still that value.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

data class IcDistance(
    var distance:String = DISTANCE
){
    companion object{
        const val DISTANCE = "指定なし"
    }
    fun isDefaultValues() : Boolean {
        return this.distance == DISTANCE
    }
}

/*
 * Holds a chosen highway and interchange as two HighwayBase values, which start with empty ids and
 * the 指定なし name. isDefaultValues compares them with the companion constants to tell whether the
 * user has picked anything.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

data class Highway(
    var highway: HighwayBase = HighwayBase("", "指定なし", "", ""),
    var ic: HighwayBase = HighwayBase("", "指定なし", "", "指定なし"),
    var icListString: String? = null
){
    companion object {
        const val HIGHWAY_ID = ""
        const val HIGHWAY_NAME = "指定なし"

        const val IC_ID = ""
        const val IC_NAME = "指定なし"

        const val TO_IC_ID = ""
        const val TO_IC_NAME = "指定なし"
    }

    /**
     * Does not check highway.toId, highway.toName or icListString, so changing only those still
     * counts as default.
     */
    fun isDefaultValues(): Boolean {
        return this.highway.id == HIGHWAY_ID && this.highway.name == HIGHWAY_NAME
                && this.ic.id == IC_ID
                && this.ic.name == IC_NAME && this.ic.toId == TO_IC_ID
                && this.ic.toName == TO_IC_NAME
    }

    class HighwayBase(
        var id: String,
        var name: String,
        var toId: String,
        var toName: String
    )
}

/*
 * Holds a highway and two chosen ICs, restores them from a Bundle, and turns them into a result
 * Intent. applySelectionToIntent orders the two ICs by their position in icList, and builds a
 * comma-separated list of names for the span between them. If no highway is chosen, it clears
 * everything. It then writes the extras and copies the values into fields of the application
 * instance, depending on target.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.co.fennevo.reserve.yoyaku.ReserveApplication
import jp.co.fennevo.reserve.yoyaku.common.Target
import jp.co.fennevo.reserve.yoyaku.presentation.icselect.IcItem
import jp.co.fennevo.reserve.yoyaku.ui.base.BaseViewModel

class HighwayIcSelectViewModel(context: Context) : BaseViewModel() {
    /**
     * lateinit, so restoreFromBundle must run before applySelectionToIntent reads it.
     */
    lateinit var target: Target
    var highwayId = ""
    var highwayName = "指定なし"
    var icId = ""
    var icName = "指定なし"
    var toIcId = ""
    var toIcName = "指定なし"
    private var selectedIcList: String? = null
    /**
     * Not restored from the Bundle; it must be set separately, or the ordering and name-list steps
     * are skipped.
     */
    var icList: ArrayList<IcItem>? = null

    /**
     * Every key except the IC list must hold a string, or the !! throws.
     */
    fun restoreFromBundle(bundle: Bundle) {
        target = bundle.getSerializable("Target") as Target
        highwayId = bundle.getString("KEY_SELECTED_HIGHWAY_ID")!!
        highwayName = bundle.getString("KEY_SELECTED_HIGHWAY_NAME")!!
        icId = bundle.getString("KEY_SELECTED_IC_ID")!!
        icName = bundle.getString("KEY_SELECTED_IC_NAME")!!
        toIcId = bundle.getString("KEY_SELECTED_TO_IC_ID")!!
        toIcName = bundle.getString("KEY_SELECTED_TO_IC_NAME")!!
        selectedIcList = bundle.getString("KEY_SELECTED_IC_LIST")
    }

    fun applySelectionToIntent(intent: Intent): Intent {
        val icList = this.icList
        if (icId.isNotEmpty() && toIcId.isNotEmpty() && !icList.isNullOrEmpty()) {
            // For example, with ids [A,B,C], icId=C and toIcId=A, icMaxNum becomes 2 and icMinNum
            // becomes 0; since 0 < 2, they swap to give icId=A and toIcId=C.
            var icMinNum = 0
            var icMaxNum = 0
            // Each index ends at the last item whose id equals that value; an id matched by no
            // item leaves its index at 0.
            for (i in icList.indices) {
                // An item with a null id throws here.
                val ic = icList[i].idLiveData.get()
                if (ic!! == icId) icMaxNum = i
                if (ic == toIcId) icMinNum = i
            }
            // Keep the start IC before the destination IC in list order
            if (icMinNum < icMaxNum) {
                val num = icId
                val icUnicodeJp2 = icName
                icId = toIcId
                icName = toIcName
                toIcId = num
                toIcName = icUnicodeJp2
            }
        }

        // If a referenced id is in no item, selectedIcList keeps whatever was restored.
        if (!icList.isNullOrEmpty()) {
            if (icId.isEmpty()) {
                // With only a destination, the list runs from index 1 through the destination; a
                // destination at index 0 gives subList(1,1), an empty string.
                if (toIcId.isNotEmpty()) {
                    val ici = icList.firstOrNull { it.idLiveData.get() == toIcId }
                    ici?.let {
                        val list = icList.subList(1, icList.indexOf(it) + 1)
                        selectedIcList = list.joinToString(",") { it.nameLiveData.get() ?: "" }
                    }

                }
            } else {
                val ici1 = icList.firstOrNull { it.idLiveData.get() == icId }
                if (toIcId.isEmpty()) {
                    ici1?.let {
                        // With only a start, the list runs from the start to the end of the list.
                        val list = icList.subList(icList.indexOf(it), icList.lastIndex+1)
                        selectedIcList = list.joinToString(",") { it.nameLiveData.get() ?: "" }
                    }

                } else {
                    val ici2 = icList.firstOrNull { it.idLiveData.get() == toIcId }
                    if (ici1 != null && ici2 != null) {
                        // With both set, the list runs from the start through the destination
                        // inclusive, so indices 1 and 3 yield the names of items 1, 2 and 3; a
                        // null name becomes an empty string.
                        val list = icList.subList(
                            icList.indexOf(ici1),
                            icList.indexOf(ici2) + 1
                        )
                        selectedIcList = list.joinToString(",") { it.nameLiveData.get() ?: "" }
                    }
                }
            }
        }

        // The "指定なし" highway name means no highway, which overrides every result above and drops
        // the IC list.
        if (highwayName == "指定なし") {
            highwayId = ""
            icId = ""
            icName = "指定なし"
            toIcId = ""
            toIcName = "指定なし"
            selectedIcList = null
        }

        // These are the same keys restoreFromBundle reads, so the result can be fed back in.
        intent.putExtra("KEY_SELECTED_HIGHWAY_ID", highwayId)
        intent.putExtra("KEY_SELECTED_HIGHWAY_NAME", highwayName)
        intent.putExtra("KEY_SELECTED_IC_ID", icId)
        intent.putExtra("KEY_SELECTED_IC_NAME", icName)
        intent.putExtra("KEY_SELECTED_TO_IC_ID", toIcId)
        intent.putExtra("KEY_SELECTED_TO_IC_NAME", toIcName)
        intent.putExtra("KEY_SELECTED_IC_LIST", selectedIcList)

        // COMPE copies every value except the IC list; other targets leave the application fields
        // unchanged.
        when (target) {
            Target.COURCE -> {
                ReserveApplication.getInstance().searchArea = highwayId
                ReserveApplication.getInstance().searchCity = highwayName
                ReserveApplication.getInstance().searchPrefecture = icId
                ReserveApplication.getInstance().searchCourse = icName
                ReserveApplication.getInstance().screenName = toIcId
                ReserveApplication.getInstance().lastScreenClass = toIcName
                ReserveApplication.getInstance().savedDeepLink = selectedIcList
            }
            Target.COMPE -> {
                ReserveApplication.getInstance().searchDate = highwayId
                ReserveApplication.getInstance().searchKeyword = highwayName
                ReserveApplication.getInstance().gcId = icId
                ReserveApplication.getInstance().gcName = icName
                ReserveApplication.getInstance().isswitchParam = toIcId
                ReserveApplication.getInstance().pushNotification = toIcName
            }
            else -> {}
        }

        return intent
    }

}

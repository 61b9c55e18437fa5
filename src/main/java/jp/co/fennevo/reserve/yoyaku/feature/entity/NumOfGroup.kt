/*
 * Holds group-booking search settings whose consecutive default depends on the target (3 for
 * COMPE, otherwise 1), and checks whether they still equal those defaults.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import jp.co.fennevo.reserve.yoyaku.common.Target

data class NumOfGroup(
    var target: Target,
    var consecutive: Int = if (target == Target.COMPE) CONSECUTIVE_COMPE else NO_ONSECUTIVE,
    var compePlan: Boolean = COMPE_PLAN,
    var withParty: Boolean = WITH_PARTY
) {
    /**
     * Uses the passed target rather than the stored one; e.g. COMPE with consecutive 3 and both
     * flags false gives true.
     */
    fun isDefaultValues(target: Target): Boolean {
        return when (target) {
            Target.COMPE -> {
                consecutive == CONSECUTIVE_COMPE && compePlan == COMPE_PLAN && withParty == WITH_PARTY
            }
            else -> {
                consecutive == NO_ONSECUTIVE && compePlan == COMPE_PLAN && withParty == WITH_PARTY
            }
        }
    }
    companion object {
        const val NO_ONSECUTIVE = 1
        const val CONSECUTIVE_COMPE = 3
        const val COMPE_PLAN = false
        const val WITH_PARTY = false
    }
}

/*
 * Turns search condition code strings into state on filter view models and into region entries.
 * Each apply or set method matches one code against a fixed table, writes one observable field on
 * the model passed in (a true flag, a star value or distance text) and returns that same instance.
 * Callers can therefore feed codes one at a time into one model, and the flags build up.
 * toAreaPrefs and getAreaName share the same prefecture-code ranges to derive a region number or a
 * region name. The companion holds one shared mapper that is created lazily.
 */
package jp.co.fennevo.reserve.yoyaku.util

import jp.co.fennevo.reserve.yoyaku.common.AreaInfoValues
import jp.co.fennevo.reserve.yoyaku.feature.entity.AreaPref
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.CourseTypeOptions
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.ExclusionOptions
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.IcDistance2
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.NumOfGroup2
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.PlayStyleViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.PlayerStarsViewModel
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.ServiceOptions
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.SpecialPlanFilter
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.StartTimeFilter
/**
 * Maps search condition codes onto filter view models. Each apply method sets flags on the
 * model it is given and returns that same instance.
 */
class AreaMapper {

    /**
     * Flags are only ever set to true, never cleared. A code outside the six listed leaves the
     * model unchanged.
     */
    fun applyCourseType(code: String, model: CourseTypeOptions): CourseTypeOptions {
        when (code) {
            "1866" -> model.hill2.set(true)
            "1867" -> model.mountain2.set(true)
            "1868" -> model.forest2.set(true)
            "1869" -> model.seaside2.set(true)
            "1870" -> model.riverBed2.set(true)
            "1871" -> model.other2.set(true)
        }
        return model
    }

    /**
     * For each input code, scans every AreaInfoValues entry. On a matching code it builds an
     * AreaPref with the entry's label, its region number and whether it is that region's default.
     * Output keeps input order, and codes with no match or with region 0 are dropped. Example:
     * "1194" gives region 2 with isDefault true, and "1195" gives region 2 with isDefault false.
     */
    fun toAreaPrefs(areaList: ArrayList<String>): ArrayList<AreaPref> {
        val result = arrayListOf<AreaPref>()
        for (code in areaList) {
            for (info in AreaInfoValues.values()) {
                if (code == info.code) {
                    val label = info.valName
                    val value = info.code.toInt()
                    // Region number by prefecture code range; 0 means not a listed region
                    val areaCode = when {
                        value in 1186..1193 -> 1
                        value in 1194..1205 -> 2
                        value in 1206..1212 -> 3
                        value in 1213..1219 -> 4
                        value in 1220..1229 -> 5
                        value in 1230..1237 || value == 4619 -> 6
                        else -> 0
                    }
                    // The lowest code in regions 1 to 5 is the default. Region 6 uses 4619 instead
                    // of 1230, so 1230 is not a default.
                    val isDefault = when (value) {
                        1186, 1194, 1206, 1213, 1220, 4619 -> true
                        else -> false
                    }
                    if (areaCode != 0) {
                        result.add(AreaPref(info.code, label, isDefault, areaCode))
                    }
                }
            }
        }
        return result
    }

    fun applyPlayStyle(code: String, model: PlayStyleViewModel): PlayStyleViewModel {
        when (code) {
            "1862" -> model.twosome2.set(true)
            "1873" -> model.self2.set(true)
            "1874" -> model.caddie2.set(true)
            "1876" -> model.cart2.set(true)
            "1878" -> model.walk2.set(true)
            "2819" -> model.openCompe3.set(true)
            "3906" -> model.stay2.set(true)
            "5338" -> model.onePointFiveRound2.set(true)
            "5372" -> model.halfPlay3.set(true)
            "50002" -> model.throughPlay3.set(true)
        }
        return model
    }

    /**
     * Routes each code to whichever model owns its flag: 1864 and 5999 go to the play style model,
     * and the other codes go to the special plan model. Both instances come back unchanged as a
     * pair, so callers may keep their own references.
     */
    fun applySpecialPlan(code: String, model: SpecialPlanFilter, playStyleModel: PlayStyleViewModel): Pair<SpecialPlanFilter, PlayStyleViewModel> {
        val filterSpecialPlanViewModel = model
        val filterPlayStyleViewModel = playStyleModel
        when (code) {
            "1864" -> filterPlayStyleViewModel.withLunch2.set(true)
            "5364" -> filterSpecialPlanViewModel.hospitality2.set(true)
            "5365" -> filterSpecialPlanViewModel.juniorPlan3.set(true)
            "5519" -> filterSpecialPlanViewModel.discount2.set(true)
            "5999" -> filterPlayStyleViewModel.twosomeNoPremium2.set(true)
            "50200" -> filterSpecialPlanViewModel.nighterPlay2.set(true)
            "50308" -> filterSpecialPlanViewModel.dreamCampaign2.set(true)
        }
        return Pair(filterSpecialPlanViewModel, filterPlayStyleViewModel)
    }

    fun applyCompePlan(code: String, model: NumOfGroup2): NumOfGroup2 {
        when (code) {
            "5337" -> model.compePlan3.set(true)
            "50260" -> model.withParty2.set(true)
        }
        return model
    }

    /**
     * The codes are not in hour order: 4640 maps to hour5, and 4621 to 4627 map to hour6 through
     * hour12.
     */
    fun applyStartTime(
        code: String,
        model: StartTimeFilter
    ): StartTimeFilter {
        when (code) {
            "4640" -> model.hour5.set(true)
            "4621" -> model.hour6.set(true)
            "4622" -> model.hour7.set(true)
            "4623" -> model.hour8.set(true)
            "4624" -> model.hour9.set(true)
            "4625" -> model.hour10.set(true)
            "4626" -> model.hour11.set(true)
            "4627" -> model.hour12.set(true)
        }

        return model
    }

    /**
     * This overwrites a single value rather than setting a flag, so with several codes the last
     * matching one wins. An unmatched code keeps the previous value.
     */
    fun setRatingForCode(code: String, model: PlayerStarsViewModel): PlayerStarsViewModel {
        when (code) {
            "1899" -> model.starsValue.set(4.5f)
            "1900" -> model.starsValue.set(4.0f)
            "1901" -> model.starsValue.set(3.5f)
            "1902" -> model.starsValue.set(3.0f)
        }
        return model
    }

    fun applyService(code: String, model: ServiceOptions): ServiceOptions {
        val filterViewModel = model
        when(code){
            "5400" -> filterViewModel.transferBus2.set(true)
            "5404" -> filterViewModel.pointsAndCoupons2.set(true)
        }
        return filterViewModel
    }

    /**
     * These flags are separate fields from the similarly named ones on PlayStyleViewModel,
     * SpecialPlanFilter and NumOfGroup2, and they are reached through different codes.
     */
    fun applyExclusion(code: String, model: ExclusionOptions): ExclusionOptions {
        when (code) {
            "3910" -> model.halfPlay2.set(true)
            "3913" -> model.compePlan2.set(true)
            "5366" -> model.openCompe2.set(true)
            "5397" -> model.fourSomeOnly2.set(true)
            "5406" -> model.throughPlay2.set(true)
            "5409" -> model.juniorPlan2.set(true)
            "50201" -> model.nightGame2.set(true)
            "65393" -> model.onepReservation2.set(true)
        }
        return model
    }

    /**
     * The distance is stored as text. The last matching code wins, for example "2816" sets "15".
     */
    fun setValueForCode(code: String, model: IcDistance2): IcDistance2 {
        when (code) {
            "1888" -> model.distanceText = "5"
            "1889" -> model.distanceText = "10"
            "2816" -> model.distanceText = "15"
            "40001" -> model.distanceText = "20"
            "40002" -> model.distanceText = "25"
            "40003" -> model.distanceText = "30"
        }
        return model
    }

    companion object {
        /**
         * Stays null until getOrCreateInstance first runs, and becomes null again after
         * setCurrentInstance(null).
         */
        private var instance: AreaMapper? = null

        /**
         * Creates and stores a mapper only when none is stored, then returns the stored one.
         */
        fun getOrCreateInstance(): AreaMapper {
            if (getCurrentInstance() == null) {
                setCurrentInstance(AreaMapper())
            }
            return getCurrentInstance()!!
        }

        fun getCurrentInstance(): AreaMapper? {
            return instance
        }

        fun setCurrentInstance(instance: AreaMapper?) {
            Companion.instance = instance
        }

        /**
         * Returns a name where toAreaPrefs returns a region number from 1 to 6. A null code
         * matches no range and yields null, as does an unlisted code such as 1300.
         */
        fun getAreaName(areaCode: Int?): String? {
            when {
                areaCode in 1186..1193 -> return "hokkaido"
                areaCode in 1194..1205 -> return "kanto"
                areaCode in 1206..1212 -> return "chubu"
                areaCode in 1213..1219 -> return "kinki"
                areaCode in 1220..1229 -> return "chugoku"
                areaCode in 1230..1237 || areaCode == 4619 -> return "kyushu"
            }
            return null
        }
    }


}

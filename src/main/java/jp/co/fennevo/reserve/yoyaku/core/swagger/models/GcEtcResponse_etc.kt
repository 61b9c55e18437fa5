/*
 * Miscellaneous settings held as integer flag fields plus a souvenir text; every field is nullable
 * with a null default.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

data class GcEtcResponse_etc (

        val entrustsPetFlag: Int?= null,
        val roundWithPetFlag: Int?= null,
        val dayCareCenterFlag: Int?= null,
        val autoAdjustmentFlag: Int?= null,
        val souvenir: String?= null

)

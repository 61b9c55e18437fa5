/*
 * Pairs a gcId with one facility record; either may be null when absent.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

data class GcFacilityResponse (


        val gcId: Int? = null,
        val facility: GcFacilityResponse_facility? = null

)

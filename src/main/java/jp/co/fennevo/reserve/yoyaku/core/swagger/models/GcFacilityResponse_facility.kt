/*
 * Groups the optional facility sections of a facility response. Each section defaults to null, so
 * a missing section stays null.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

/**
 * As a data class, equality and copy cover all five sections.
 */
data class GcFacilityResponse_facility (
    val practice: GcFacilityResponse_facility_practice? = null,
    val bath: GcFacilityResponse_facility_bath? = null,
    val restaurant: GcFacilityResponse_facility_restaurant? = null,
    val competitionRoom: GcFacilityResponse_facility_competitionRoom? = null,
    val accommodation: GcFacilityResponse_facility_accommodation? = null
    )

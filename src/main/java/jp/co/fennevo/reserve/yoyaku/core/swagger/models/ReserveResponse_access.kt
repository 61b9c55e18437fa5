/*
 * Location text for a course: a state name and road text.
 */
package jp.co.fennevo.reserve.yoyaku.core.swagger.models

data class ReserveResponse_access(
        val stateName: String,
        val road: String
)

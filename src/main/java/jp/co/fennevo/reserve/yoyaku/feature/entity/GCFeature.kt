/*
 * Flattens the optional feature section of a GcFeatureResponse into non-null properties at
 * construction time. Any missing level of a nested path is replaced by a default: 0 for the green
 * count, -1 for the other counts and the distance, and an empty string or empty array otherwise.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcFeatureResponse

class GCFeature (gcFeatureResponse: GcFeatureResponse) {
    /**
     * A present count is raised by one, so a count of 1 yields 2, while a missing count yields 0
     * rather than -1.
     */
    val greenCount = if (gcFeatureResponse.feature?.green?.count == null) 0 else gcFeatureResponse.feature.green.count.toInt() + 1
    val greenGrass = if (gcFeatureResponse.feature?.green?.grass == null) "" else gcFeatureResponse.feature.green.grass
    val greenSpeed = if (gcFeatureResponse.feature?.green?.speed == null) "" else gcFeatureResponse.feature.green.speed
    val fairwayGrass = if (gcFeatureResponse.feature?.fairway?.grass == null) "" else gcFeatureResponse.feature.fairway.grass
    val fairwayCut = if (gcFeatureResponse.feature?.fairway?.cut == null) arrayOf<String>() else gcFeatureResponse.feature.fairway.cut
    val roughGrass = if (gcFeatureResponse.feature?.rough?.grass == null) "" else gcFeatureResponse.feature.rough.grass
    val bunkerCount = if (gcFeatureResponse.feature?.hazard?.bunkerCount == null) -1 else gcFeatureResponse.feature.hazard.bunkerCount.toInt()
    val pondHoleCount = if (gcFeatureResponse.feature?.hazard?.pondHoleCount == null) -1 else gcFeatureResponse.feature.hazard.pondHoleCount.toInt()
    val regular = if (gcFeatureResponse.feature?.distance?.regular == null) -1 else gcFeatureResponse.feature.distance.regular.toInt()
}

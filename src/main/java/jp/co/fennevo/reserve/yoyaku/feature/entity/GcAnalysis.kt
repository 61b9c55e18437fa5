/*
 * Flattens a GcAnalysisResponse into non-null values: the gc id as an Int, the analysis period
 * dates, and four Average records built from the score85, score86, score96 and score106 groups.
 * Every missing number becomes 0 or 0.0 at construction time, so an absent value reads the same as
 * a real zero.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity

import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcAnalysisResponse
import org.threeten.bp.LocalDate

/**
 * ゴルフ場アナライス情報
 *
 */
class GcAnalysis(private val gcAnalysis: GcAnalysisResponse) {

    /**
     * A null gcId becomes 0; otherwise it is converted with toInt.
     */
    val gcId: Int = gcAnalysis.gcId?.toInt() ?: 0

    /**
     * Unlike the numeric fields, the period dates stay nullable, so callers must handle a missing
     * start or end date.
     */
    val periodFrom: LocalDate? = gcAnalysis.analysis?.periodFrom

    val periodTo: LocalDate? = gcAnalysis.analysis?.periodTo

    /**
     * Each of the four score properties reads the same eight fields from its own group, the last
     * three from that group's nested national block. If the group is null, all eight values become
     * 0.0.
     */
    val score85: Average = run {
        val s = gcAnalysis.analysis?.average?.score85
        Average(
            getDouble(s?.score),
            getDouble(s?.putt),
            getDouble(s?.fairway),
            getDouble(s?.birdie),
            getDouble(s?.parOn),
            getDouble(s?.national?.fairway),
            getDouble(s?.national?.birdie),
            getDouble(s?.national?.parOn)
        )
    }

    val score86: Average = run {
        val s = gcAnalysis.analysis?.average?.score86
        Average(
            getDouble(s?.score),
            getDouble(s?.putt),
            getDouble(s?.fairway),
            getDouble(s?.birdie),
            getDouble(s?.parOn),
            getDouble(s?.national?.fairway),
            getDouble(s?.national?.birdie),
            getDouble(s?.national?.parOn)
        )
    }

    val score96: Average = run {
        val s = gcAnalysis.analysis?.average?.score96
        Average(
            getDouble(s?.score),
            getDouble(s?.putt),
            getDouble(s?.fairway),
            getDouble(s?.birdie),
            getDouble(s?.parOn),
            getDouble(s?.national?.fairway),
            getDouble(s?.national?.birdie),
            getDouble(s?.national?.parOn)
        )
    }

    val score106: Average = run {
        val s = gcAnalysis.analysis?.average?.score106
        Average(
            getDouble(s?.score),
            getDouble(s?.putt),
            getDouble(s?.fairway),
            getDouble(s?.birdie),
            getDouble(s?.parOn),
            getDouble(s?.national?.fairway),
            getDouble(s?.national?.birdie),
            getDouble(s?.national?.parOn)
        )
    }

    /**
     * Gives the single null-to-zero default used for every Average field, for example a null putt
     * becomes 0.0.
     */
    private fun getDouble(d: Double?): Double {
        return d ?: 0.0
    }

    /**
     * The first five values are the group's own figures and the last three the matching national
     * ones. All eight are Double, so swapping two constructor arguments still compiles.
     */
    data class Average(
        val score: Double,
        val putt: Double,
        val fairway: Double,
        val birdie: Double,
        val parOn: Double,
        val nationalFairway: Double,
        val nationalBirdie: Double,
        val nationalParOn: Double
    )

}

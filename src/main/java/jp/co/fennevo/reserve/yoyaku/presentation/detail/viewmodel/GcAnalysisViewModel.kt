/*
 * Holds course analysis figures for data binding, filled in two steps. setAnalysis builds the
 * period text and copies the four score bands out of a GcAnalysis into Average values. setAverage
 * then pushes one chosen band into the score, putt and rate fields that a layout reads. Until
 * setAnalysis runs, every band holds all-zero defaults, so it must be called before a band is
 * passed to setAverage.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel

import android.content.Context
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.feature.entity.GcAnalysis
import jp.co.fennevo.reserve.yoyaku.util.toDate

class GcAnalysisViewModel : androidx.databinding.BaseObservable() {
    val periodText = androidx.databinding.ObservableField<String>()
    val scoreText = androidx.databinding.ObservableField<String>()
    val puttText = androidx.databinding.ObservableField<String>()
    private val fairway = androidx.databinding.ObservableField<Double>()
    private val birdie = androidx.databinding.ObservableField<Double>()
    private val parOn = androidx.databinding.ObservableField<Double>()
    private val nationalFairway = androidx.databinding.ObservableField<Double>()
    private val nationalBirdie = androidx.databinding.ObservableField<Double>()
    private val nationalParOn = androidx.databinding.ObservableField<Double>()

    /**
     * The private setter means only setAnalysis replaces a band; callers read one and hand it to
     * setAverage.
     */
    var score85 = Average()
        private set
    var score86 = Average()
        private set
    var score96 = Average()
        private set
    var score106 = Average()
        private set

    /**
     * Every field defaults to 0.0, which is what a band shows before setAnalysis has run.
     */
    data class Average(
        val score: Double = 0.0,
        val putt: Double = 0.0,
        val fairway: Double = 0.0,
        val birdie: Double = 0.0,
        val parOn: Double = 0.0,
        val nationalFairway: Double = 0.0,
        val nationalBirdie: Double = 0.0,
        val nationalParOn: Double = 0.0
    )

    /**
     * Replaces all four bands on every call and sets periodText, but leaves the score, putt and
     * rate fields unchanged until setAverage is called.
     */
    fun setAnalysis(gcAnalysis: GcAnalysis, context: Context) {
        // No period text when neither bound of the analysis period is known
        val period = if (gcAnalysis.periodFrom == null && gcAnalysis.periodTo == null) "" else
            context.getString(
                R.string.cource_analysis_period,
                gcAnalysis.periodFrom.toDate(),
                gcAnalysis.periodFrom.toDate(),
                gcAnalysis.periodTo.toDate(),
                gcAnalysis.periodTo.toDate()
            )
        periodText.set(period)

        /**
         * Values are passed by position in constructor order: score, putt, fairway, birdie, parOn,
         * then the three national values. All are Double, so reordering the Average parameters
         * would swap values with no compile error.
         */
        score85 = Average(
            gcAnalysis.score85.score,
            gcAnalysis.score85.putt,
            gcAnalysis.score85.fairway,
            gcAnalysis.score85.birdie,
            gcAnalysis.score85.parOn,
            gcAnalysis.score85.nationalFairway,
            gcAnalysis.score85.nationalBirdie,
            gcAnalysis.score85.nationalParOn)
        score86 = Average(
            gcAnalysis.score86.score,
            gcAnalysis.score86.putt,
            gcAnalysis.score86.fairway,
            gcAnalysis.score86.birdie,
            gcAnalysis.score86.parOn,
            gcAnalysis.score86.nationalFairway,
            gcAnalysis.score86.nationalBirdie,
            gcAnalysis.score86.nationalParOn)
        score96 = Average(
            gcAnalysis.score96.score,
            gcAnalysis.score96.putt,
            gcAnalysis.score96.fairway,
            gcAnalysis.score96.birdie,
            gcAnalysis.score96.parOn,
            gcAnalysis.score96.nationalFairway,
            gcAnalysis.score96.nationalBirdie,
            gcAnalysis.score96.nationalParOn)
        score106 = Average(
            gcAnalysis.score106.score,
            gcAnalysis.score106.putt,
            gcAnalysis.score106.fairway,
            gcAnalysis.score106.birdie,
            gcAnalysis.score106.parOn,
            gcAnalysis.score106.nationalFairway,
            gcAnalysis.score106.nationalBirdie,
            gcAnalysis.score106.nationalParOn)
    }

    /**
     * Overwrites every bound field at once. Passing a band that is still at its defaults shows
     * "0.0" texts and zero rates.
     */
    fun setAverage(average: Average) {
        // One decimal place with half-up rounding, so 87.46 becomes "87.5". The default locale
        // decides the decimal separator.
        scoreText.set(String.format("%1$.1f", average.score))
        puttText.set(String.format("%1$.1f", average.putt))
        // The rate values stay raw doubles; only score and putt are turned into text here.
        fairway.set(average.fairway)
        birdie.set(average.birdie)
        parOn.set(average.parOn)
        nationalFairway.set(average.nationalFairway)
        nationalBirdie.set(average.nationalBirdie)
        nationalParOn.set(average.nationalParOn)
    }
}
